/*
 * Static helpers for an Android app: reading the display size, storing and reading settings,
 * placing a phone call, checking an MD5 checksum, extracting a zip with progress, converting
 * between dp and pixels, logging, querying installed packages and ending the process. Every
 * settings helper opens the same private preferences group named in UtilsConsts, so a value
 * written by one setter is read back by the getter of the same type. The unzip helper reports
 * cumulative bytes through a ProgressUpdateHandler, which forwards them to the thread that owns
 * that handler.
 */
package com.taltaria.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AndroidUtils {
	/**
	 * Returns the full display size in pixels. From API 17 it is Display.getRealSize; on API 13 to
	 * 16 it reads the raw size through reflection, and returns null if any reflective call throws.
	 */
	public static Point getScreenResolution(Activity activity){    	
    	Display display = activity.getWindowManager().getDefaultDisplay();
    	Point screenResolution = null;
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
    		screenResolution = new Point();
    		display.getRealSize(screenResolution);
    	} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
    		try {
			// The raw size methods are looked up by name so the code links on any API level;
			// invoke returns boxed Integers, which are unboxed on the next lines.
			Method mGetRawW = Display.class.getMethod("getRawWidth");
			Method mGetRawH = Display.class.getMethod("getRawHeight");
			int nW = (Integer) mGetRawW.invoke(display);
			int nH = (Integer) mGetRawH.invoke(display);
			screenResolution = new Point(nW,nH);
			
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {				
				e.printStackTrace();
			} catch (IllegalAccessException e) {				
				e.printStackTrace();
			} catch (InvocationTargetException e) {				
				e.printStackTrace();
			}    	 

    	} else {
    		DisplayMetrics metrics = new DisplayMetrics();
    		display.getMetrics(metrics);

    		screenResolution = new Point(metrics.widthPixels,metrics.heightPixels);
    	}
    	return screenResolution;
    }
	
	  public static void popToast(Context ctx, String msg) {
		  Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
	  }
	  
	  /**
	   * Removing a key that is not stored leaves the group unchanged.
	   */
	  public static void removeSharedPreferences(Context context, String key) {  			
			SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = settings.edit();
			prefEditor.remove(key);
			// commit writes to disk before returning; its boolean result is not passed on to the
			// caller.
			prefEditor.commit();
	}
	  
	  /**
	   * Each setter commits at once, so the matching getter sees the value as soon as the call
	   * returns.
	   */
	  public static void setSharedPreferences(Context context, String key, String value) {  			
			SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = settings.edit();
			prefEditor.putString(key,value);
			prefEditor.commit();
	}

	public static void setSharedPreferencesInt(Context context, String key, int value) {  			
		SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		prefEditor.putInt(key, value);		  
		prefEditor.commit();
	}

	public static void setSharedPreferencesFloat(Context context, String key, float value) {  			
		SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = settings.edit();
		prefEditor.putFloat(key, value);		  
		prefEditor.commit();
	}

	public static void setSharedPreferencesBool(Context context, String key, boolean value) {  			
			SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = settings.edit();
			prefEditor.putBoolean(key, value);		  
			prefEditor.commit();
	}
	  
	  public static String getSharedPreferences(Context context, String key) {  			
			SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
			// An absent key reads as an empty string, the same as a stored empty value. Reading a
			// key with a getter of a different type than its setter throws ClassCastException, as
			// SharedPreferences does.
			return settings.getString(key,"");
	}

  public static boolean getSharedPreferencesBool(Context context, String key) {  			
		SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
		// Returns false when the key is absent.
		return settings.getBoolean(key, false);
  }

	public static int getSharedPreferencesInt(Context context, String key) {  			
	  		SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
	  		// Returns 0 when the key is absent, so an absent key and a stored 0 look the same.
	  		return settings.getInt(key, 0);
	}
	
	public static float getSharedPreferencesFloat(Context context, String key) {  			
  		SharedPreferences settings = context.getSharedPreferences(UtilsConsts.PREFERENCES_GROUP_APPLICATION_SETTINGS, Activity.MODE_PRIVATE);
  		// Returns 0.0f when the key is absent.
  		return settings.getFloat(key, 0.0f);
	}

    /**
     * ACTION_CALL places the call without a confirmation screen and needs the CALL_PHONE
     * permission. A SecurityException or ActivityNotFoundException is caught and only printed, so
     * the caller gets no signal of failure.
     */
    public static void call(Activity act,String phoneNumber) {
        try {
            act.startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phoneNumber)));
            }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static boolean isSdCardMounted() { 
    	// Only MEDIA_MOUNTED counts; a read-only mount (MEDIA_MOUNTED_READ_ONLY) and every other
    	// state return false.
    	return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)); 
    }
    
	/**
	 * Streams the file through MD5 and compares the lowercase hex digest with checkSum by exact,
	 * case-sensitive equality. Any exception raised in the body, such as a missing or unreadable
	 * file, is logged and yields false.
	 */
	public static boolean IsChecksumOK(String zipname, String checkSum) throws NoSuchAlgorithmException {
	    log("IsChecksumOK. checking:" + checkSum);
	    try{
	    MessageDigest md = MessageDigest.getInstance("MD5");
	    FileInputStream fis = new FileInputStream(zipname);
	    byte[] dataBytes = new byte[1024];
	     
	    int nread = 0; 
	    // read returns -1 at end of stream; only the nread bytes actually filled are fed to the
	    // digest.
	    while ((nread = fis.read(dataBytes)) != -1) {
	        md.update(dataBytes, 0, nread);
	    };
	    fis.close();
	    byte[] mdbytes = md.digest();

	    //convert the bytes to hex format
	    StringBuffer sb = new StringBuffer("");
	    for (int i = 0; i < mdbytes.length; i++) {
	    	// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1 to keep a
	    	// zero-padded pair: byte 0x0a gives 10 + 256 = 266, which is "10a" in hex and becomes
	    	// "0a".
	    	sb.append(Integer.toString((mdbytes[i] & 0xff) + 0x100, 16).substring(1));
	    }
	    log("Checksum result:" + sb.toString());
	    if (sb.toString().equals(checkSum))
	    	return true;
	    else return false;
	    }catch(Exception e)
	    {
	    	e.printStackTrace();
	    	log("IsChecksumOK throwed exception:" + e.getMessage());
	    	return false;
	    }

	    }

	/**
	 * Makes two passes over the entries: the first sums the uncompressed sizes of file entries as
	 * the progress total, and the second writes the files. localSize keeps growing across files,
	 * so progress is cumulative for the whole archive. An IOException stops the extraction and is
	 * logged, and files written before it stay on disk.
	 */
	public static void unzip(File source, File destination, 
			ProgressUpdateHandler progressUpdaterHandler) {

		try {
			int size;
			int localSize = 0;
			final int BUFFER_SIZE = 16384;

			Log.d("unzip", "Extracting " + source.getAbsolutePath());

			ZipFile zip = new ZipFile(source);
			
			//get total size of unzipped file, to notify ui
			Enumeration<? extends ZipEntry> zippedFiles = zip.entries();
			int totalSize = 0;
			while (zippedFiles.hasMoreElements()) {
				ZipEntry entry = zippedFiles.nextElement();
				// Directory entries are left out of the total because they carry no bytes to
				// write.
				if (!entry.isDirectory())
					totalSize = (int) (totalSize + entry.getSize());
			}			
			
			// The trailing separator keeps sibling folders from passing the prefix test: with
			// destination /data/out, an entry "../out2/x" resolves to /data/out2/x, which does not
			// start with "/data/out/".
			String destinationRoot = destination.getCanonicalPath() + File.separator;
			zippedFiles = zip.entries();
			while (zippedFiles.hasMoreElements()) {
				ZipEntry entry = zippedFiles.nextElement();
				String currentEntry = entry.getName();
				// The raw entry name is appended here; getCanonicalPath then resolves any ".."
				// segments before the prefix check.
				File destFile = new File(destination.getAbsolutePath() + "/" + currentEntry);

				// skip entries that would land outside the destination directory
				if (!destFile.getCanonicalPath().startsWith(destinationRoot))
					continue;

				if (entry.isDirectory()) {
					// mkdir creates only the last level; deeper parents for files are created by
					// the mkdirs call further down.
					destFile.mkdir();
					continue;
				} else {
					if (!destFile.getParentFile().exists())
						destFile.getParentFile().mkdir();
				}

				// extract file if not a directory
				InputStream is = zip.getInputStream(entry);
				String outputPath = destFile.getCanonicalPath();
				// Splitting at the last "/" gives the folder and the name: /d/a/b/c.txt gives
				// folder /d/a/b and name c.txt, and mkdirs then creates any missing folders at any
				// depth.
				String fileName = outputPath.substring(outputPath.lastIndexOf("/") + 1);
				outputPath = outputPath.substring(0, outputPath.lastIndexOf("/"));
				new File(outputPath).mkdirs();
				File outputFile = new File(outputPath, fileName);
				// createNewFile does nothing if the file exists, and FileOutputStream then
				// truncates it, so an existing file is overwritten.
				outputFile.createNewFile();
				FileOutputStream out = new FileOutputStream(outputFile);

				// write the output file
				byte buf[] = new byte[BUFFER_SIZE];
				while ((size = is.read(buf)) > 0) {
					out.write(buf, 0, size);
					localSize = localSize + size;
					
					// One update is posted per chunk of up to 16384 bytes: a single 40000-byte
					// file posts 16384, 32768 and 40000 against totalSize.
					if (progressUpdaterHandler != null)
						progressUpdaterHandler.postUpdateProgress(localSize, totalSize);
				}
				
				// close stream
				is.close();
				out.close();
			}
			
			zip.close();
		} catch (IOException e) {
			e.printStackTrace();
			Log.d("unzip", e.getMessage());
		}
	}
	
	static void updateProgress(int progress, int total)
	{
		// Prints to standard output, for example "Progress 3 out of 10".
		System.out.println(String.format("Progress %d out of %d", progress,total));
	}
    
	public static float convertDpToPixel(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// densityDpi divided by 160 is the scale factor: at 480 dpi it is 3.0, so 10 dp becomes 30
		// px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	public static float convertPixelsToDp(float px, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    // This is the inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
	    float dp = px / (metrics.densityDpi / 160f);
	    return dp;
	}
	
	public static void log(String s)
	{
		// Writes at verbose level under the tag taltaria; IsChecksumOK reports through this
		// method.
		Log.v("taltaria", s);
	}
	
	public static void logTime()
	{
		// Date.getTime is milliseconds since the epoch, logged under the tag "Times".
		long start = new Date().getTime();
        Log.i("Times", "Time=" + start + "\n");
	}
	
	public static boolean isIntentAvailable(Context context, String action) {
	    final PackageManager packageManager = context.getPackageManager();
	    final Intent intent = new Intent(action);
	    // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, which are the
	    // ones an implicit startActivity can reach. Only the action is matched, with no data or
	    // type.
	    List<ResolveInfo> list =
	            packageManager.queryIntentActivities(intent,
	                    PackageManager.MATCH_DEFAULT_ONLY);
	    return list.size() > 0;
	}
	
	public static String getPackageVersionName(Context context, String package_name)
	{
		PackageInfo packageInfo;
		// Stays null when no package with that name is installed.
		String strVersionName = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(package_name, 0);
			strVersionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {			
			e.printStackTrace();
		}
		return strVersionName;
	}
	
	public static int getPackageVersionCode(Context context, String package_name)
	{
		PackageInfo packageInfo;
		// Stays 0 when no package with that name is installed.
		int versionCode = 0;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(package_name, 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {			
			e.printStackTrace();
		}
		return versionCode;
	}

	public static void killApp(boolean bKillSafely)
	{
		// true runs pending finalizers and then exits the VM with status 0; false kills the app's
		// own process at once, so no finalizers or shutdown hooks run.
		if (bKillSafely)//kill safely
		{
		   System.runFinalization();
	       System.exit(0);
		}		
		else
			 android.os.Process.killProcess(android.os.Process.myPid());
	}
}
