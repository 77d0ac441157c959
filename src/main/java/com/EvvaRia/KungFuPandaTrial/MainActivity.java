/*
 * Launcher screen that opens the book player when its file is present and no update is due, and
 * the downloader otherwise, then closes itself.
 */
package com.EvvaRia.KungFuPandaTrial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltaria.Utils.LogWriter;

import java.io.File;

public class MainActivity extends Activity 
{	
	private final static String  CASTLE_BUILDER_BRIGHT_TAG = "Castle builder tag"; 	
    @Override
    /**
     * Starts the PlayerActivity or the DownloaderActivity
     */
    public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
				
		try{
			Intent intent;
			// isUpdateNeeded, which may download the version file, runs only when the player file
			// already exists, because && stops at a false first operand.
			if (isDownloaded() && !Global.isUpdateNeeded(this)){
				intent = new Intent(this, PlayerActivity.class);
			}
			else{
				intent = new Intent(this, DownloaderActivity.class);
			}
			startActivity(intent);
			finish();
		}
		catch (Exception ex)
		{
			LogWriter.writeToLog(ex.getMessage(),LogWriter.MESSAGETYPE_ERROR);
			// A failed check still opens the book, or the downloader when there is none.
			startActivity(new Intent(this, isDownloaded() ? PlayerActivity.class : DownloaderActivity.class));
			finish();
		}
	}
	
	/**
	 * Checks if the player is downloaded or not
	 * @return true if the player file exists
	 */
	private Boolean isDownloaded(){		
		// The player file sits in the download_path folder inside the app files dir and is named
		// by player_filename. Both names come from string resources.
		File playerFile = new File(Global.getAppFilesDir(this), Global.getSetting(this,R.string.download_path) + "/" + Global.getSetting(this,R.string.player_filename));			
		return playerFile.exists();
	}				
}
