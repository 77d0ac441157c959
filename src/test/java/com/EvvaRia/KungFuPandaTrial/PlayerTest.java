/*
 * Exercises PlayerActivity on Robolectric: the prompt shown when a required package is missing,
 * the WebView that loads the unpacked book, and the actions the page triggers by requesting
 * specially named URLs. open decides whether that package is installed before the activity is
 * built. action feeds a resource URL to the WebView's client and idles the main looper, and the
 * helpers read back started intents, log lines and private media fields of player.audioManager.
 * Every media source reports a 3500 ms duration, which the recording tests rely on.
 */
package com.EvvaRia.KungFuPandaTrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	private PlayerActivity player;
	private File recordings;

	@Before
	public void setUp() {
		// files/book/recordings, where the recording actions put their files.
		recordings = new File(RuntimeEnvironment.getApplication().getFilesDir(), "book/recordings");
		// MediaInfo(3500, 0): every source lasts 3500 ms and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3500, 0));
	}

	private void open(boolean withFlash) {
		if (withFlash) {
			// Installing a package under this name and version code before the build lets the
			// activity find it and skip the prompt.
			PackageInfo flash = new PackageInfo();
			flash.packageName = "com.adobe.flashplayer";
			flash.versionCode = 111111005;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(flash);
		}
		player = Robolectric.buildActivity(PlayerActivity.class).setup().get();
	}

	private LinearLayout wrapper() {
		return (LinearLayout) player.findViewById(R.id.webPlayerWrapper);
	}

	private WebView webView() {
		// Exactly one child is required, so a second WebView or none fails here.
		assertEquals(1, wrapper().getChildCount());
		return (WebView) wrapper().getChildAt(0);
	}

	/** The page asks for a resource, as the WebView tells its client. */
	private void action(String action) {
		shadowOf(webView()).getWebViewClient().onLoadResource(webView(), "file:///page_-_action_-_" + action);
		// Idling runs the work the action posts to the main thread, such as dialogs and toasts,
		// before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String started() {
		// Pops the next started intent, so each call consumes one; null means none was started.
		Intent next = shadowOf(player).getNextStartedActivity();
		return next == null ? null : next.getAction() + " " + next.getData();
	}

	private boolean logged(String message) {
		// Matches the whole message under the app's log tag.
		return ShadowLog.getLogsForTag("***ofirbt***").stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void withoutFlashTheSplashAndPromptShowAndDownloadOpensTheMarket() {
		open(false);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(player.getString(R.string.incompatible_flash_version_message), shadowOf(prompt).getTitle());
		// A background on the wrapper is the splash shown while the prompt is up.
		assertNotNull(wrapper().getBackground());

		Host.click(prompt, AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(player).getNextStartedActivityForResult().intent;
		assertEquals("market://details?id=com.adobe.flashplayer", market.getDataString());
		// Even a cancelled return from the market leads to the WebView being added and the splash
		// removed.
		shadowOf(player).receiveResult(market, Activity.RESULT_CANCELED, null);
		webView();
		assertNull(wrapper().getBackground());
	}

	@Test
	public void notNowFinishes() {
		open(false);
		Host.click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(player.isFinishing());
	}

	@Test
	public void withFlashTheWebViewLoadsThePlayerFileOnceAndSwallowsMoves() {
		open(true);
		File filesDir = player.getFilesDir();
		assertEquals("file://" + filesDir.getAbsolutePath() + "/book/index.html", shadowOf(webView()).getLastLoadedUrl());
		// A second result must not add another WebView; webView() below still requires a single
		// child.
		player.onActivityResult(1, Activity.RESULT_OK, null);
		View.OnTouchListener touch = shadowOf(webView()).getOnTouchListener();
		// Move events are consumed, so the page cannot scroll, while a down event passes on to the
		// WebView.
		assertTrue(touch.onTouch(webView(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0)));
		assertFalse(touch.onTouch(webView(), MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)));
	}

	@Test
	public void thePagesActionsRun() {
		open(true);
		action("log_-_hello");
		assertTrue(logged("Flash log: hello"));
		action("toast_-_Well done");
		assertEquals("Well done", ShadowToast.getTextOfLatestToast());

		action("hideLoading");
		// Hiding with no dialog shown logs an error instead of failing.
		assertTrue("a hide with nothing shown is only logged",
				ShadowLog.getLogsForTag("***ofirbt***").stream().anyMatch(log -> log.type == Log.ERROR));
		action("showLoading");
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog && loading.isShowing());
		action("hideLoading");
		assertFalse(loading.isShowing());

		action("openUrl_-_example.org/a");
		assertEquals(Intent.ACTION_VIEW + " http://example.org/a", started());
		action("shareToFacebook_-_facebook.example/p");
		assertEquals(Intent.ACTION_VIEW + " http://facebook.example/p", started());
		action("shareToTwitter_-_http://twitter.example/p");
		assertEquals(Intent.ACTION_VIEW + " http://twitter.example/p", started());
		action("shareToEmail_-_reader@example.org");
		// An email action opens a mailto: URI.
		assertEquals(Intent.ACTION_VIEW + " mailto:reader@example.org", started());
		action("dance_-_now");
		// An unknown action starts nothing.
		assertNull(started());

		action("close");
		assertTrue(player.isFinishing());
	}

	@Test
	public void aRepeatedUrlIsSkippedIgnoringCase() {
		open(true);
		action("openUrl_-_example.org");
		action("OPENURL_-_EXAMPLE.ORG");
		// Only the first of the two starts an activity, since the repeat differs only in case.
		assertNotNull(started());
		assertNull(started());
	}

	@Test
	public void recordsAndPlaysBack() throws Exception {
		open(true);
		action("startRec_-_take1");
		// The recorder is a private field of player.audioManager, read by reflection.
		MediaRecorder recorder = ReflectionHelpers.getField(player.audioManager, "recorder");
		File take = new File(recordings, "take1.3gp");
		assertEquals(take.getAbsolutePath(), shadowOf(recorder).getOutputPath());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
		Files.write(take.toPath(), new byte[] {1, 2, 3}); // what the device's recorder writes
		action("stopRec");
		// stopRec writes the take's length in ms to take1.meta: 3500, the duration set in setUp.
		assertEquals("3500", new String(Files.readAllBytes(new File(recordings, "take1.meta").toPath())));

		action("playAudio_-_take1_-_1000");
		MediaPlayer media = ReflectionHelpers.getField(player.audioManager, "player");
		assertTrue(media.isPlaying());
		// The third part of the action is the start offset in ms.
		assertEquals(1000, media.getCurrentPosition());
		action("pauseAudio");
		assertFalse(media.isPlaying());
		action("resumeAudio");
		assertTrue(media.isPlaying());
		action("setVol_-_0.5");
		assertEquals(0.5f, shadowOf(media).getLeftVolume(), 0);
		action("stopAudio");
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(media).getState());

		action("playAudio_-_take1_-_3500");
		// The player field is read again after the new playAudio; an offset of 3500 equals the
		// duration, so nothing plays.
		media = ReflectionHelpers.getField(player.audioManager, "player");
		assertFalse("an offset at the end plays nothing", media.isPlaying());
	}

	@Test
	public void aRecordingThatCannotStartFailsTheAction() throws Exception {
		open(true);
		// A plain file written at files/book blocks making the recordings folder beneath it.
		Files.write(recordings.getParentFile().toPath(), new byte[0]); // no recording folder can be made
		action("startRec_-_take1");
		assertTrue(logged("Error applying action: Path to file could not be created."));
	}

	@Test
	public void namesLeavingTheRecordingFolderAndMissingArgumentsAreRefused() {
		open(true);
		action("startRec_-_../x");
		// A name of "." and, on the next line, a play without its offset must create no player
		// either.
		action("playAudio_-_._-_0");
		action("playAudio_-_take1");
		assertNull(ReflectionHelpers.getField(player.audioManager, "recorder"));
		assertNull(ReflectionHelpers.getField(player.audioManager, "player"));
		// x.3gp would land directly in files/book if ../x were accepted.
		assertFalse(new File(recordings.getParentFile(), "x.3gp").exists());
		assertTrue(logged("Error applying action: Invalid recording file name: ../x"));
	}
}
