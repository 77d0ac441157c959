/*
 * Drives DownloaderActivity and MainActivity on Robolectric against Host's local HTTP server. It
 * checks that the book zip is fetched, resumed, unpacked and followed by the player, and which
 * dialog each failure shows. setUp starts a fresh server, fixes the clock at LaunchTest.NOW and
 * presets Global's update state, and tearDown stops the server. Download tests build the
 * downloader with open, place files with Host.serve, then press a button and wait on the main
 * looper until the activity finishes or a new dialog appears. Version tests instead launch
 * MainActivity over an unpacked book and read which screen it started.
 */
package com.EvvaRia.KungFuPandaTrial;

import static org.junit.Assert.assertArrayEquals;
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
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/**
	 * Set by open; press, setNetwork, notFoundMessage and assertPlayerOpened all read it, so open
	 * must run first in each test.
	 */
	private DownloaderActivity downloader;
	private File files;

	@Before
	public void setUp() throws Exception {
		Host.startServer();
		SystemClock.setCurrentTimeMillis(LaunchTest.NOW);
		// Global's fields are static and outlive a test, so they are preset here; downloadsTheBook
		// expects this newVersion of 2 to end up stored as the current version.
		Global.isContentUpdated = true;
		Global.newVersion = 2;
		// The application files folder, under which the tests look for the downloader's temp/ and
		// book/ folders.
		files = RuntimeEnvironment.getApplication().getFilesDir();
	}

	@After
	public void tearDown() {
		Host.stopServer();
	}

	private AlertDialog open(Intent intent) {
		downloader = Robolectric.buildActivity(DownloaderActivity.class, intent).setup().get();
		// Setup runs create, start and resume, so the welcome dialog is already showing when this
		// returns.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button and waits for the download to open the player or show another dialog. */
	private AlertDialog press(AlertDialog dialog, int button) throws Exception {
		Host.click(dialog, button);
		// Waiting for a dialog other than the pressed one skips the moment right after the click,
		// when it is still the latest. A download that ends by reusing that same dialog would
		// instead run the full wait of about ten seconds.
		Host.idleUntil(() -> downloader.isFinishing() || shown() != null && shown() != dialog);
		return shown();
	}

	/** The latest alert dialog other than the progress dialog. */
	private AlertDialog shown() {
		AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog is a subclass of AlertDialog, so while the download runs the latest alert
		// dialog would otherwise be the progress bar.
		return latest instanceof ProgressDialog ? null : latest;
	}

	private void assertPlayerOpened() {
		assertTrue(downloader.isFinishing());
		// getNextStartedActivity pops the intent, so this can be checked only once per started
		// activity.
		Intent next = shadowOf(downloader).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
	}

	/** Sets the active network and answers the one before. */
	private NetworkInfo setNetwork(NetworkInfo network) {
		ConnectivityManager cm = (ConnectivityManager) downloader.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo before = cm.getActiveNetworkInfo();
		// Passing null makes the device look offline to anything asking the ConnectivityManager.
		shadowOf(cm).setActiveNetworkInfo(network);
		return before;
	}

	/** Leaves a partial download in the temp file. */
	private File partial(byte[] data) throws Exception {
		// The path the tests expect the downloader to use for its temp file, so a resumed download
		// finds these bytes.
		File temp = new File(files, "temp/book.zip");
		temp.getParentFile().mkdirs();
		Files.write(temp.toPath(), data);
		return temp;
	}

	private String notFoundMessage() {
		Display display = downloader.getWindowManager().getDefaultDisplay();
		// The width and height fill the string's #res slot, so the expected text follows whatever
		// screen Robolectric reports.
		return downloader.getString(R.string.fileNotFound).replace("#res", display.getWidth() + "X" + display.getHeight());
	}

	@Test
	public void downloadsTheBookUnpacksItAndOpensThePlayer() throws Exception {
		AlertDialog welcome = open(null);
		assertEquals(downloader.getString(R.string.downloaderWelcome), shadowOf(welcome).getMessage());
		// Served only after open, since bookPath needs the built activity to read the screen size.
		Host.serve(Host.bookPath(downloader), Host.book());
		press(welcome, AlertDialog.BUTTON_POSITIVE);

		assertPlayerOpened();
		assertTrue(new File(files, "book/index.html").exists());
		assertTrue(new File(files, "book/pages/1.html").exists());
		assertFalse("an entry aiming outside the book folder is skipped", new File(files, "outside.txt").exists());
		assertFalse(new File(files, "temp/book.zip").exists());
		// The last-update time is the fixed clock from setUp, and the stored version is the
		// newVersion preset there.
		assertEquals(LaunchTest.NOW, Global.getSharedPreferencesLong(downloader, Global.LAST_UPDATE_KEY));
		assertEquals(2, Global.getSharedPreferencesLong(downloader, Global.CURRENT_VERSION));
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(4, progress.getMax()); // the entries hold 4135 bytes, counted in whole KiB
		// Progress equal to max shows that unpacking reached the last entry.
		assertEquals(4, progress.getProgress());
	}

	@Test
	public void laterFinishes() {
		// Host.click is enough here: no download starts, so there is nothing to wait for.
		Host.click(open(null), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(downloader.isFinishing());
	}

	@Test
	public void resumesAPartialDownloadFromItsLength() throws Exception {
		AlertDialog welcome = open(null);
		byte[] book = Host.book();
		int half = book.length / 2;
		// The first half sits in the temp file before the button is pressed.
		partial(Arrays.copyOf(book, half));
		byte[] served = book.clone();
		Arrays.fill(served, 0, half, (byte) 'x'); // only the rest after the partial file makes a whole zip
		Host.serve(Host.bookPath(downloader), served);
		// Had the downloader fetched from byte 0, the temp file would begin with x bytes and fail
		// to unzip.
		press(welcome, AlertDialog.BUTTON_POSITIVE);

		assertPlayerOpened();
		assertTrue(new File(files, "book/index.html").exists());
	}

	@Test
	public void aServerIgnoringTheRangeReplacesThePartialFile() throws Exception {
		open(null);
		byte[] book = Host.book();
		File temp = partial(Arrays.copyOf(book, book.length / 2));
		// A plain 200 carrying the whole body, whatever range was asked, from a one-shot socket
		// with no hold.
		Host.answerOnce("HTTP/1.1 200 OK\r\nContent-Length: " + book.length + "\r\n\r\n", book, 0);
		// Called directly, skipping the welcome dialog, because nothing is clicked.
		downloader.startDownload();
		// Joining the private download thread waits until the write has finished, without running
		// the main looper.
		ReflectionHelpers.<Thread>getField(downloader, "downloadThread").join();
		// Equal bytes show the partial half was dropped rather than kept in front of the full
		// body.
		assertArrayEquals(book, Files.readAllBytes(temp.toPath()));
	}

	@Test
	public void backDuringAStalledReadClosesAtOnce() throws Exception {
		open(null);
		// Promises 100000 bytes, sends 2048 and holds the socket open for ten seconds, so the
		// reader blocks mid-body.
		Host.answerOnce("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n", new byte[2048], 10000);
		downloader.startDownload();
		File temp = new File(files, "temp/book.zip");
		// Waits up to 5 s (500 × 10 ms) for the 2048 bytes to reach the temp file, so back arrives
		// while the read is stalled.
		for (int i = 0; i < 500 && temp.length() < 2048; i++) {
			Thread.sleep(10);
		}
		long start = System.currentTimeMillis();
		downloader.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(downloader.isFinishing());
		// Finishing within 5 s means back did not wait out the 10 s hold.
		assertTrue(System.currentTimeMillis() - start < 5000);
	}

	@Test
	public void aBodyTooSmallForABookShowsNotFound() throws Exception {
		AlertDialog welcome = open(null);
		// Ten bytes; for a body this small the test expects the not-found message, not an unpack
		// error.
		Host.serve(Host.bookPath(downloader), "not a book".getBytes());
		assertEquals(notFoundMessage(), shadowOf(press(welcome, AlertDialog.BUTTON_POSITIVE)).getMessage());
	}

	@Test
	public void aBookThatCannotBeUnpackedShowsAnErrorAndTryAgainDownloadsItAnew() throws Exception {
		AlertDialog welcome = open(null);
		// 2048 zero bytes are no zip, so the download ends in an unpack error dialog.
		Host.serve(Host.bookPath(downloader), new byte[2048]);
		AlertDialog error = press(welcome, AlertDialog.BUTTON_POSITIVE);
		// The bad temp file is gone, so the retry below fetches from byte 0 instead of resuming
		// after it.
		assertFalse(new File(files, "temp/book.zip").exists());

		Host.serve(Host.bookPath(downloader), Host.book());
		press(error, AlertDialog.BUTTON_POSITIVE);
		assertPlayerOpened();
	}

	@Test
	public void errorDialogShowsTheMessageItIsHanded() throws Exception {
		// Nothing is served at the book path, so the first attempt ends in the not-found dialog.
		AlertDialog error = press(open(null), AlertDialog.BUTTON_POSITIVE);
		assertEquals(notFoundMessage(), shadowOf(error).getMessage());

		setNetwork(null);
		Host.click(error, AlertDialog.BUTTON_POSITIVE); // Try again
		// The same dialog object now carries the connection message, so the error dialog is reused
		// with its text replaced.
		assertEquals(downloader.getString(R.string.connectionError), shadowOf(error).getMessage());
		Host.click(error, AlertDialog.BUTTON_NEGATIVE); // Cancel
		assertTrue(downloader.isFinishing());
	}

	@Test
	public void offlineShowsTheConnectionErrorAndTryAgainDownloads() throws Exception {
		AlertDialog welcome = open(null);
		// The previous network is kept so it can be restored before the retry.
		NetworkInfo network = setNetwork(null);
		AlertDialog error = press(welcome, AlertDialog.BUTTON_POSITIVE);
		assertEquals(downloader.getString(R.string.connectionError), shadowOf(error).getMessage());

		setNetwork(network);
		Host.serve(Host.bookPath(downloader), Host.book());
		press(error, AlertDialog.BUTTON_POSITIVE);
		assertPlayerOpened();
	}

	private Intent launchWithServerVersion(String version) throws Exception {
		// The launch check reads this file; an unpacked book is then put in place before
		// MainActivity starts.
		Host.serve("Books/Trial/Android/version.txt", version.getBytes());
		return launchWithTheBook();
	}

	private Intent launchWithTheBook() throws Exception {
		// An existing book/index.html marks the book as unpacked and version 2 as current, so the
		// launch outcome depends only on the update check.
		new File(files, "book").mkdirs();
		new File(files, "book/index.html").createNewFile();
		Global.setSharedPreferencesLong(RuntimeEnvironment.getApplication(), Global.CURRENT_VERSION, 2);
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void aNewerServerVersionIsDownloadedAfterTheUpdateWelcome() throws Exception {
		Intent next = launchWithServerVersion("3");
		assertEquals(DownloaderActivity.class.getName(), next.getComponent().getClassName());
		// The intent from MainActivity goes to the downloader, which then shows the update welcome
		// instead of the first-time one.
		AlertDialog welcome = open(next);
		assertEquals(downloader.getString(R.string.downloaderUpdateWelcome), shadowOf(welcome).getMessage());
		Host.serve(Host.bookPath(downloader), Host.book());
		press(welcome, AlertDialog.BUTTON_POSITIVE);

		assertPlayerOpened();
		// 3, not the 2 preset in setUp, shows that the version offered at launch is the one
		// stored.
		assertEquals(3, Global.getSharedPreferencesLong(downloader, Global.CURRENT_VERSION));
	}

	@Test
	public void theSameServerVersionOpensThePlayer() throws Exception {
		Intent next = launchWithServerVersion("2");
		assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void noCheckIsMadeWithinTwoWeeksOfTheLast() throws Exception {
		// 24 × 60 × 60 × 1000 = 86,400,000 ms, one day before NOW, inside the window the test name
		// gives, so the newer version 3 does not lead to the downloader.
		Global.setSharedPreferencesLong(RuntimeEnvironment.getApplication(), Global.LAST_UPDATE_KEY, LaunchTest.NOW - 24 * 60 * 60 * 1000L);
		assertEquals(PlayerActivity.class.getName(), launchWithServerVersion("3").getComponent().getClassName());
	}

	@Test
	public void anEmptyVersionKeepsTheKnownOneAndAPaddedOneIsRead() throws Exception {
		// An empty body keeps version 2 and the player opens. The second launch in the same test
		// still checks, so the first left no recent update time behind, and " 3 " is read as 3
		// despite its spaces.
		assertEquals(PlayerActivity.class.getName(), launchWithServerVersion("").getComponent().getClassName());
		assertEquals(DownloaderActivity.class.getName(), launchWithServerVersion(" 3 ").getComponent().getClassName());
	}

	@Test
	public void aVersionCutOffMidDownloadIsNotUsed() throws Exception {
		// A chunked reply whose only chunk holds 3 but lacks the closing zero-size chunk; the
		// connection closes at once, so the version arrives cut off.
		Host.answerOnce("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n", "1\r\n3\r\n".getBytes(), 0);
		assertEquals(PlayerActivity.class.getName(), launchWithTheBook().getComponent().getClassName());
	}
}
