/*
 * Keeps the app's update state in static fields and one private preferences store, and decides
 * whether the downloaded content is out of date. Once the check interval has passed, the check
 * downloads a small version file into a temp folder in the app files dir. It then parses that file
 * and compares it with the stored current version. Downloads delete the target file when the HTTP
 * status or a read fails, so callers only test whether the file exists.
 */
package com.EvvaRia.KungFuPandaTrial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.format.Time;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class Global {
	public static final String PREFS_NAME = "CastleBuilder";
	public static final String LAST_UPDATE_KEY = "lastUpdate";
	public static final String CURRENT_VERSION = "currenVerison";
	
	public static final String FILENAME_WIDTH_TAG = "#width";
	public static final String FILENAME_HEIGHT_TAG = "#height";
	public static final String ERROR_RESOLUTION_TAG = "#res";
	
	public static String versionFileUrl = "http://www.content-host.example/Books/Trial/Android/version.txt";
	
	//
	// Minimum time between update checks, in milliseconds
	// 
	public static long updateInterval = 60*60*24*7*2*1000L;
	public static long lastUpdate = 0; //The last time the app contacted the server to see if an update is needed
	public static long currentVersion = 2; //current version of the app		
	public static long newVersion = 2; //version in the server
	/**
	 * Set to false only by isUpdateNeeded, and only when it reports an update.
	 */
	public static boolean isContentUpdated = true;
	
	public static File getAppFilesDir(Context ctx){
		return ctx.getFilesDir();
	}
	
		
	public static File getExternalStorageDir()
	{
		return Environment.getExternalStorageDirectory();
	}
	
	public static String getSetting(Context ctx, int resId){
		return  ctx.getString(resId);
	}	
	
	public static void setLastUpdateTime(long t){
		lastUpdate=t;
	}
	
	public static long getLastUpdateTime(){
		return lastUpdate;
	}
	
	public static long getCurrentVersion(Context ctx){		
		currentVersion = getSharedPreferencesLong(ctx,CURRENT_VERSION);
		// A stored 0 means nothing was saved, so 2 is returned while the field keeps 0. With
		// nothing stored, current and new versions both read 2 and no update is reported.
		return  (currentVersion == 0 ? 2 : currentVersion);
	}
	
	public static void setCurrentVersion(long cv){
		currentVersion = cv;
	}
	
	public static boolean isUpdateNeeded(Context ctx){
		lastUpdate = getSharedPreferencesLong(ctx, LAST_UPDATE_KEY);
		Time now = new Time(); 
		now.setToNow(); 
		long nowInMillis = now.toMillis(true);//get time now in milliseconds
		// When no check time was stored, the difference is the whole epoch time. That is far above
		// the interval of 60*60*24*7*2*1000 = 1,209,600,000 ms (14 days), so the first launch
		// always checks.
		if( nowInMillis - lastUpdate > updateInterval){		
			File f = getVersionFile(ctx);
			if (f.exists())//TODO: check what happened when there is no connection. What will  getVersionFile(ctx) return?
			{
				String version = readVersionFromVersionFile(f).trim();
				try {
					newVersion = Long.valueOf(version);
				} catch (NumberFormatException e) {
					//an empty or unreadable version file leaves the known version
				}
			}		
			//assume that this is a new installation without deleting the files
			if(newVersion > getCurrentVersion(ctx) )
			{			
				// Only a strictly higher server version counts. For example, server 3 against
				// stored 2 returns true, while 2 against 2 returns false.
				isContentUpdated = false;
				return true;
			}
		}	
		
		return false;
	}

	/**
	 * Joins all lines with no separator, so lines "1" and "0" read as "10". Any read failure
	 * returns what was read so far, which may be empty.
	 */
	public static String readVersionFromVersionFile(File f) {
		StringBuilder text = new StringBuilder();		
		try {
			BufferedReader br = new BufferedReader(new FileReader(f));
			String line;

			while ((line = br.readLine()) != null) {
				text.append(line);
			}
			br.close();
		} catch (IOException e) {
		}
		return text.toString();
	}
	
	public static void getFileContent(String downloadUrl, File file){
		int downloadedSize = 0;
		int totalSize = 0;

		try {
			URL url = new URL(downloadUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			
			// The output stream opens in append mode, so the old file is removed first to keep the
			// new body from being added after it.
			if (file.exists()) {
				file.delete();
			}
			
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoOutput(false);
			
			urlConnection.connect();
			int retCode = urlConnection.getResponseCode();
			// Any status outside 2xx becomes a FileNotFoundException, which the IOException
			// handler below catches, so the target file ends up deleted.
			if (retCode >= 200 && retCode < 300) {
				InputStream inputStream = urlConnection.getInputStream();
				totalSize = urlConnection.getContentLength() + downloadedSize; //there is no contentLength so take 0 + downloadedSize(=0)
				FileOutputStream fileOutput = new FileOutputStream(
						file, true);
				byte[] buffer = new byte[1024];
				int bufferLength = 0; //used to store a temporary size of the buffer

				// Checking the interrupt flag between 1024-byte chunks lets a cancelled thread
				// stop the copy without writing further chunks.
				while ((bufferLength = inputStream.read(buffer)) > 0) {
					if (!Thread.currentThread().isInterrupted()) {
						fileOutput.write(buffer, 0, bufferLength);
						downloadedSize += bufferLength;
					} else {						
						break;
					}
				}
				fileOutput.flush();
				fileOutput.close();
				inputStream.close();
			}
			else{
				throw new java.io.FileNotFoundException(urlConnection.getURL().toString()+ " responsed " +  String.valueOf(urlConnection.getResponseCode()));
			}
						
		} catch (MalformedURLException e) {			
			e.printStackTrace();
		} catch (ProtocolException e) {			
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			//a file cut off by a failure is not used
			file.delete();
		}		
	}
	
	/**
	 * Always returns the target file, whether or not the download worked. The caller learns of
	 * success only from exists().
	 */
	public static File getVersionFile(Context ctx){
		File filesDir = Global.getAppFilesDir(ctx);
		File tempDir = new File(filesDir,  Global.getSetting(ctx,R.string.temp_path));
		tempDir.mkdirs();
		File fileToGetContent = new File(filesDir, Global.getSetting(ctx,R.string.temp_path) + "/" + Global.getSetting(ctx,R.string.versionfilename));
		Global.getFileContent(versionFileUrl, fileToGetContent);
		return fileToGetContent;
	}
	
	public static void setSharedPreferencesLong( Context ctx,String key, long value){
		//We need an Editor object to make preference changes.
		SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		// Commit the edits!
		editor.commit();		
	}
	
	public static long getSharedPreferencesLong(Context ctx, String key){
		SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getLong(key, 0);//return default 0 if did not found value
	}	
}
