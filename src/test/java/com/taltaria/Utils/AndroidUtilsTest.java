/*
 * Unit tests for the com.taltaria.Utils helpers on Robolectric: unzip with its progress reports,
 * the MD5 check, typed shared preferences, screen and package queries, activity starts and toasts,
 * EnumSet bit packing and LogWriter's choice of tag and level. Each test builds its own inputs in
 * temp files, the package manager's shadow or the log shadow, so tests share nothing but the
 * application context. The qualifiers pin an xhdpi screen of 480 × 800 dp, on which the pixel and
 * dp numbers below are computed.
 */
package com.taltaria.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * xhdpi is a density of 2, so 480 × 800 dp is 960 × 1600 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-xhdpi")
public class AndroidUtilsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void unzipExtractsUnderTheDestinationSkipsOutsideEntriesAndReportsProgress() throws Exception {
		File source = File.createTempFile("pages", ".zip");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(source))) {
			for (String name : new String[] {"a.txt", "d/e/b.txt"}) {
				zip.putNextEntry(new ZipEntry(name));
				zip.write("1234".getBytes());
			}
			// An entry naming the parent folder, with no data, which unzip must skip.
			zip.putNextEntry(new ZipEntry("../out.txt"));
		}
		File destination = Files.createTempDirectory("book").toFile();
		List<String> updates = new ArrayList<>();
		// The test idles the main looper before reading updates, so the reports arrive through the
		// handler on that looper.
		AndroidUtils.unzip(source, destination, new ProgressUpdateHandler(new IProgressUpdater() {
			public void startProgress(String action) {}
			public void updateProgress(int current, int max) { updates.add(current + "/" + max); }
			public void finishProgress() {}
		}));
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(new File(destination, "a.txt").exists());
		assertTrue(new File(destination, "d/e/b.txt").exists());
		assertFalse(new File(destination.getParentFile(), "out.txt").exists());
		// Max is the 8 bytes of the two entries and current rises by 4 after each; the outside
		// entry adds no report.
		assertEquals("[4/8, 8/8]", updates.toString());
	}

	@Test
	public void checksumIsTheFilesLowercaseMd5() throws Exception {
		File file = File.createTempFile("book", ".zip");
		Files.write(file.toPath(), "abc".getBytes());
		// The digest is compared as lowercase hex, so the same digest in uppercase fails, and a
		// missing file gives false rather than throwing.
		assertTrue(AndroidUtils.IsChecksumOK(file.getPath(), "900150983cd24fb0d6963f7d28e17f72"));
		assertFalse(AndroidUtils.IsChecksumOK(file.getPath(), "900150983CD24FB0D6963F7D28E17F72"));
		assertFalse(AndroidUtils.IsChecksumOK(file.getPath() + ".missing", "900150983cd24fb0d6963f7d28e17f72"));
	}

	@Test
	public void preferencesKeepEachType() {
		AndroidUtils.setSharedPreferences(context, "s", "v");
		AndroidUtils.setSharedPreferencesInt(context, "i", 7);
		AndroidUtils.setSharedPreferencesFloat(context, "f", 1.5f);
		AndroidUtils.setSharedPreferencesBool(context, "b", true);
		assertEquals("v", AndroidUtils.getSharedPreferences(context, "s"));
		assertEquals(7, AndroidUtils.getSharedPreferencesInt(context, "i"));
		assertEquals(1.5f, AndroidUtils.getSharedPreferencesFloat(context, "f"), 0);
		assertTrue(AndroidUtils.getSharedPreferencesBool(context, "b"));
		AndroidUtils.removeSharedPreferences(context, "s");
		// A removed string reads back as the empty string, not null.
		assertEquals("", AndroidUtils.getSharedPreferences(context, "s"));
	}

	@Test
	public void deviceAndPackageInfo() {
		// 960 × 1600 px is the qualifiers' 480 × 800 dp at density 2; at that density 10 dp is 20
		// px and 20 px is 10 dp.
		assertEquals(new Point(960, 1600), AndroidUtils.getScreenResolution(Robolectric.setupActivity(Activity.class)));
		assertEquals(20f, AndroidUtils.convertDpToPixel(10, context), 0);
		assertEquals(10f, AndroidUtils.convertPixelsToDp(20, context), 0);

		PackageInfo viewer = new PackageInfo();
		viewer.packageName = "org.example.viewer";
		viewer.versionName = "2.1";
		viewer.versionCode = 21;
		shadowOf(context.getPackageManager()).installPackage(viewer);
		assertEquals("2.1", AndroidUtils.getPackageVersionName(context, "org.example.viewer"));
		assertEquals(21, AndroidUtils.getPackageVersionCode(context, "org.example.viewer"));
		// A package that isn't installed gives null for the name and 0 for the code.
		assertNull(AndroidUtils.getPackageVersionName(context, "org.example.missing"));
		assertEquals(0, AndroidUtils.getPackageVersionCode(context, "org.example.missing"));

		assertFalse(AndroidUtils.isIntentAvailable(context, "org.example.SHOW"));
		ResolveInfo show = new ResolveInfo();
		show.activityInfo = new ActivityInfo();
		show.activityInfo.packageName = "org.example.viewer";
		show.activityInfo.name = "Show";
		// An intent counts as available once the package manager resolves it to an activity.
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("org.example.SHOW"), show);
		assertTrue(AndroidUtils.isIntentAvailable(context, "org.example.SHOW"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(AndroidUtils.isSdCardMounted());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(AndroidUtils.isSdCardMounted());
	}

	@Test
	public void navigationCallsAndToasts() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ShadowActivity shadow = shadowOf(activity);
		NavUtils.StartActivity(activity, Activity.class, new int[] {Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TOP});
		Intent started = shadow.getNextStartedActivity();
		assertEquals(Activity.class.getName(), started.getComponent().getClassName());
		// The flags in the array are ORed into the intent.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());

		ArrayList<Pair<String, String>> extras = new ArrayList<>();
		extras.add(new Pair<>("book", "1"));
		NavUtils.StartActivityForResult(activity, Activity.class, null, extras);
		ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
		// The request code is 1, null flags leave the intent's flags at 0, and each Pair becomes a
		// string extra.
		assertEquals(1, forResult.requestCode);
		assertEquals("1", forResult.intent.getStringExtra("book"));
		assertEquals(0, forResult.intent.getFlags());

		AndroidUtils.call(activity, "0730000001");
		started = shadow.getNextStartedActivity();
		// call starts ACTION_CALL with a tel: URI built from the number.
		assertEquals(Intent.ACTION_CALL, started.getAction());
		assertEquals("tel:0730000001", started.getDataString());

		AndroidUtils.popToast(context, "Saved");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}

	enum Page { COVER, TEXT, PICTURE }

	@Test
	public void enumSetsEncodeAsBitsAndDecodeBack() {
		// Bit i stands for ordinal i: COVER is 1 and PICTURE is 4, so 1 + 4 = 5.
		assertEquals(5, EnumSetUtils.encode(EnumSet.of(Page.COVER, Page.PICTURE)));
		assertEquals(EnumSet.of(Page.COVER, Page.PICTURE), EnumSetUtils.decode(5, Page.class));
		// 8 is bit 3, an ordinal past the three constants, so decode throws.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> EnumSetUtils.decode(8, Page.class));
	}

	@Test
	public void logWriterPicksTagAndLevelByType() {
		// Cleared first so that only these four calls are compared.
		ShadowLog.clear();
		LogWriter.writeToLog("e", LogWriter.MESSAGETYPE_ERROR);
		LogWriter.writeToLog("i", LogWriter.MESSAGETYPE_INFO);
		LogWriter.writeToLog("c", LogWriter.MESSAGETYPE_CURRENT_CHECK);
		// An unknown type 7 first logs Wrong log tag!!! and then the message, both as errors under
		// the main tag.
		LogWriter.writeToLog("x", 7);
		StringBuilder logs = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			logs.append(item.tag).append(' ').append(item.type).append(' ').append(item.msg).append('\n');
		// Only MESSAGETYPE_CURRENT_CHECK uses the ***ofirbt_current*** tag.
		assertEquals("***ofirbt*** " + Log.ERROR + " e\n***ofirbt*** " + Log.INFO + " i\n***ofirbt_current*** "
				+ Log.INFO + " c\n***ofirbt*** " + Log.ERROR + " Wrong log tag!!!\n***ofirbt*** " + Log.ERROR
				+ " x\n", logs.toString());
	}
}
