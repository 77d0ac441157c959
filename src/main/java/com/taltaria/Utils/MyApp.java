/*
 * Keeps the running Application in a static field set in onCreate, so get returns null before
 * then.
 */
package com.taltaria.Utils;

import android.app.Application;

public class MyApp extends Application {

	private static MyApp app;
	public static String applicationID;
	public static boolean isDownloadedData = false;
	public static String delimetedGroups;
	
	public static MyApp get() {
		return app;

	}

	@Override
	public void onCreate() {
		app = this;
	}
}
