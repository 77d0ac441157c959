package com.EvvaRia.KungFuPandaTrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.Display;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	private DownloaderActivity downloader;
	private File files;

	@Before
	public void setUp() throws Exception {
		Host.startServer();
		SystemClock.setCurrentTimeMillis(LaunchTest.NOW);
		Global.isContentUpdated = true;
		Global.newVersion = 2;
		files = RuntimeEnvironment.getApplication().getFilesDir();
	}

	@After
	public void tearDown() {
		Host.stopServer();
	}

	private AlertDialog open(Intent intent) {
		downloader = Robolectric.buildActivity(DownloaderActivity.class, intent).setup().get();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button and waits for the download to open the player or show another dialog. */
	private AlertDialog press(AlertDialog dialog, int button) throws Exception {
		Host.click(dialog, button);
		Host.idleUntil(() -> downloader.isFinishing() || shown() != null && shown() != dialog);
		return shown();
	}

	/** The latest alert dialog other than the progress dialog. */
	private AlertDialog shown() {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		return latest instanceof ProgressDialog ? null : latest;
	}

	private void assertPlayerOpened() {
		assertTrue(downloader.isFinishing());
		Intent next = shadowOf(downloader).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
	}

	/** Sets the active network and answers the one before. */
	private NetworkInfo setNetwork(NetworkInfo network) {
		ConnectivityManager cm = (ConnectivityManager) downloader.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo before = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(network);
		return before;
	}

	@Test
	public void downloadsTheBookUnpacksItAndOpensThePlayer() throws Exception {
		AlertDialog welcome = open(null);
		assertEquals(downloader.getString(R.string.downloaderWelcome), shadowOf(welcome).getMessage());
		Host.serve(Host.bookPath(downloader), Host.book());
		press(welcome, AlertDialog.BUTTON_POSITIVE);

		assertPlayerOpened();
		assertTrue(new File(files, "book/index.html").exists());
		assertTrue(new File(files, "book/pages/1.html").exists());
		assertFalse("an entry aiming outside the book folder is skipped", new File(files, "outside.txt").exists());
		assertFalse(new File(files, "temp/book.zip").exists());
		assertEquals(LaunchTest.NOW, Global.getSharedPreferencesLong(downloader, Global.LAST_UPDATE_KEY));
		assertEquals(2, Global.getSharedPreferencesLong(downloader, Global.CURRENT_VERSION));
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(4, progress.getMax()); // the entries hold 4135 bytes, counted in whole KiB
		assertEquals(4, progress.getProgress());
	}

	@Test
	public void laterFinishes() {
		Host.click(open(null), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(downloader.isFinishing());
	}

	@Test
	public void resumesAPartialDownloadFromItsLength() throws Exception {
		AlertDialog welcome = open(null);
		byte[] book = Host.book();
		int half = book.length / 2;
		File temp = new File(files, "temp/book.zip");
		temp.getParentFile().mkdirs();
		Files.write(temp.toPath(), Arrays.copyOf(book, half));
		byte[] served = book.clone();
		Arrays.fill(served, 0, half, (byte) 'x'); // only the rest after the partial file makes a whole zip
		Host.serve(Host.bookPath(downloader), served);
		press(welcome, AlertDialog.BUTTON_POSITIVE);

		assertPlayerOpened();
		assertTrue(new File(files, "book/index.html").exists());
	}

	@Test
	public void errorDialogShowsTheMessageItIsHanded() throws Exception {
		AlertDialog error = press(open(null), AlertDialog.BUTTON_POSITIVE);
		Display display = downloader.getWindowManager().getDefaultDisplay();
		assertEquals(downloader.getString(R.string.fileNotFound).replace("#res",
				display.getWidth() + "X" + display.getHeight()), shadowOf(error).getMessage());

		setNetwork(null);
		Host.click(error, AlertDialog.BUTTON_POSITIVE); // Try again
		assertEquals(downloader.getString(R.string.connectionError), shadowOf(error).getMessage());
		Host.click(error, AlertDialog.BUTTON_NEGATIVE); // Cancel
		assertTrue(downloader.isFinishing());
	}

	@Test
	public void offlineShowsTheConnectionErrorAndTryAgainDownloads() throws Exception {
		AlertDialog welcome = open(null);
		NetworkInfo network = setNetwork(null);
		AlertDialog error = press(welcome, AlertDialog.BUTTON_POSITIVE);
		assertEquals(downloader.getString(R.string.connectionError), shadowOf(error).getMessage());

		setNetwork(network);
		Host.serve(Host.bookPath(downloader), Host.book());
		press(error, AlertDialog.BUTTON_POSITIVE);
		assertPlayerOpened();
	}

	private Intent launchWithServerVersion(String version) throws Exception {
		new File(files, "book").mkdirs();
		new File(files, "book/index.html").createNewFile();
		Global.setSharedPreferencesLong(RuntimeEnvironment.getApplication(), Global.CURRENT_VERSION, 2);
		Host.serve("Books/Trial/Android/version.txt", version.getBytes());
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void aNewerServerVersionIsDownloadedAfterTheUpdateWelcome() throws Exception {
		Intent next = launchWithServerVersion("3");
		assertEquals(DownloaderActivity.class.getName(), next.getComponent().getClassName());
		AlertDialog welcome = open(next);
		assertEquals(downloader.getString(R.string.downloaderUpdateWelcome), shadowOf(welcome).getMessage());
		Host.serve(Host.bookPath(downloader), Host.book());
		press(welcome, AlertDialog.BUTTON_POSITIVE);

		assertPlayerOpened();
		assertEquals(3, Global.getSharedPreferencesLong(downloader, Global.CURRENT_VERSION));
	}

	@Test
	public void theSameServerVersionOpensThePlayer() throws Exception {
		Intent next = launchWithServerVersion("2");
		assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
	}
}
