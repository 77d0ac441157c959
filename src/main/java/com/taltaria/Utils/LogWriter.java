/*
 * Routes a message to the Android log by type. Errors go out at error level and info at info level
 * under one tag, current checks at info level under a second tag, and unknown types at error level
 * after a warning line.
 */
package com.taltaria.Utils;

import android.util.Log;

public class LogWriter {
	private static final String LOG_TAG = "***ofirbt***";
	private static final String CURRENT_LOG_TAG = "***ofirbt_current***";
	
	public static final int MESSAGETYPE_ERROR = 0;
	public static final int MESSAGETYPE_INFO = 1;
	public static final int MESSAGETYPE_CURRENT_CHECK = 2;			
	
	public static void writeToLog(String msg, int messageType) {		
		switch(messageType) 
		{
			case MESSAGETYPE_ERROR:
				Log.e(LOG_TAG,msg);
				break;
			case MESSAGETYPE_INFO:
				Log.i(LOG_TAG,msg);
				break;			
			case MESSAGETYPE_CURRENT_CHECK:
				Log.i(CURRENT_LOG_TAG,msg);
				break;
			default:
				Log.e(LOG_TAG,"Wrong log tag!!!");
				Log.e(LOG_TAG,msg);
				break;
		}		
	}
}
