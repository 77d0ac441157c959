/*
 * Checks which screen MainActivity opens at launch: the downloader while files/book/index.html is
 * missing, and the player once that file exists and the last update time equals the fixed clock.
 */
package com.EvvaRia.KungFuPandaTrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * A fixed clock value, shared with DownloadTest, to which SystemClock is set.
	 */
	static final long NOW = 1781000000000L;

	private Intent launch() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// MainActivity is expected to start the next screen and finish during setup.
		assertTrue(main.isFinishing());
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void opensTheDownloaderWhileTheBookIsNotUnpacked() {
		assertEquals(DownloaderActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void opensThePlayerOnceTheBookIsUnpackedAndNoUpdateIsDue() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		File player = new File(app.getFilesDir(), "book/index.html");
		player.getParentFile().mkdirs();
		player.createNewFile();
		SystemClock.setCurrentTimeMillis(NOW);
		// A last update at the current time means no update check is due, so no server is needed.
		Global.setSharedPreferencesLong(app, Global.LAST_UPDATE_KEY, NOW);
		assertEquals(PlayerActivity.class.getName(), launch().getComponent().getClassName());
	}
}
