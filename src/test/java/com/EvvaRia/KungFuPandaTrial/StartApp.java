/*
 * Runs the app once for a manual look. MainActivity is launched against Host's local server, the
 * screen it starts is built with its intent, and that screen's dialog message and button labels
 * are printed. The book is served after MainActivity is built, because bookPath needs an activity
 * for the screen size, but before the started screen is built. The finally block stops the server
 * even when a step fails.
 */
package com.EvvaRia.KungFuPandaTrial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command (README): launches the app from MainActivity on Robolectric, with the stand-in
 * content server serving a book, and prints the screen it reached and its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Host.startServer();
		try {
			Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			Host.serve(Host.bookPath(main), Host.book());
			Intent next = shadowOf(main).getNextStartedActivity();
			System.out.println("MainActivity opened " + next.getComponent().getShortClassName());
			// The class is loaded by name from the intent, so whichever activity MainActivity
			// chose is the one built.
			Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println(screen.getLocalClassName() + " shows: " + shadowOf(dialog).getMessage()
					+ " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
					+ dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
		} finally {
			Host.stopServer();
		}
	}
}
