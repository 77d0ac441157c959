/*
 * Hosts a local HTML player page inside a WebView and lets that page drive the native side by
 * requesting specially formatted resource URLs. The flash plugin version is checked on create and
 * again on every resume; when it is too old, a dialog offers the market page and a splash
 * background replaces the player. Once the check passes, initPlayerActivity builds a fresh
 * AudioManager and WebView, and the WebViewClient's onLoadResource parses each action URL and
 * hands it to applyAction. Lifecycle callbacks pause and resume the WebView and its timers, and
 * onDestroy releases the AudioManager.
 */
package com.EvvaRia.KungFuPandaTrial;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.taltaria.Utils.AndroidUtils;
import com.taltaria.Utils.LogWriter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class PlayerActivity extends Activity {
	private static final String ADOBE_FLASH_PLAYER_PACKAGE_NAME = "com.adobe.flashplayer";
	/**
	 * Minimum package version code for the flash player; isSuitableflashversionExists accepts any
	 * installed version code greater than or equal to this.
	 */
	private static final int ADOBE_FLASH_PLAYER_MINIMUM_SUPPORTED_VERSION_CODE = 111111005;

	/**
	 * View id given to each new WebView, so createWebPlayer can find and replace the previous one
	 * inside the wrapper.
	 */
	private static final int WEB_PLAYER_ID = 0;
	private static final int DIALOG_ID_LOADING = 0;
	private static final int DIALOG_ID_SUPPORTED_ADOBE_FLASH_VERSION_NOT_INSTALLED = 1;
	private static final int DOWNLOAD_ADOBE_FLASH_REQUEST_CODE = 1;
	private static final int DOWNLOAD_BOOK_REQUEST_CODE = 2;
	
	
	
	/**
	 * Current player view; it stays null until createWebPlayer runs, which is why the splash and
	 * lifecycle methods null-check it.
	 */
	private WebView mWebPlayer;
	private LinearLayout mWebPlayerWrapper;
	/**
	 * Last resource URL seen by onLoadResource; a URL equal to it, ignoring case, is neither
	 * logged nor parsed again.
	 */
	String lastCalledURL = "";
	
	// Actions tags
	final static String ACTION_STOP = "stopAudio";
	final static String ACTION_PLAY = "playAudio";
	final static String ACTION_PAUSE = "pauseAudio";
	final static String ACTION_RESUME = "resumeAudio";
	final static String ACTION_SET_VOLUME = "setVol";
	final static String ACTION_START_RECORD = "startRec";
	final static String ACTION_STOP_RECORD = "stopRec";
	final static String ACTION_LOG = "log";
	final static String ACTION_TOAST = "toast";
	final static String ACTION_CLOSE = "close";
	final static String ACTION_SHOW_LOADING = "showLoading";
	final static String ACTION_HIDE_LOADING = "hideLoading";
	final static String ACTION_TAG = "action";
	final static String ACTION_SEPARATOR = "_-_";
	final static String ACTION_OPEN_URL = "openUrl";
	final static String ACTION_SHARE_FACEBOOK = "shareToFacebook";
	final static String ACTION_SHARE_EMAIL = "shareToEmail";
	final static String ACTION_SHARE_TWITTER = "shareToTwitter";
	
	/**
	 * Created in initPlayerActivity; every record and playback action goes through this single
	 * instance.
	 */
	AudioManager audioManager;
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// Falls through to the superclass for unknown ids, so only the two dialog ids here are
		// built locally.
		Dialog dialog = null;
		switch (id) {
		case DIALOG_ID_LOADING:
			ProgressDialog spinnerDialog = new ProgressDialog(this);
			dialog = spinnerDialog;
			spinnerDialog.setIcon(R.drawable.ic_dialog);
			spinnerDialog.setTitle(getString(R.string.loading_pages_message));

			spinnerDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			spinnerDialog.setInverseBackgroundForced(true);
			spinnerDialog.setIndeterminate(true);
			spinnerDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			spinnerDialog.show();
			spinnerDialog.getWindow().setLayout(800, 200);
			spinnerDialog.setCancelable(false);
			spinnerDialog.setCanceledOnTouchOutside(false);
			// Returns true for every key, so the spinner swallows all key input; only Back has an
			// effect, closing the activity.
			spinnerDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
	            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	                    if (keyCode == KeyEvent.KEYCODE_BACK) {
	                    	finish();
	                    }
	                    return true;
	            }
	        });
			
			break;
		case DIALOG_ID_SUPPORTED_ADOBE_FLASH_VERSION_NOT_INSTALLED:
			AlertDialog aDialog = new AlertDialog.Builder(this).create();
			aDialog.setMessage(getString(R.string.supportedAdobeFlashVersionNotInstalledError));
			aDialog.setTitle(getString(R.string.incompatible_flash_version_message));
			aDialog.setIcon(R.drawable.ic_dialog);
			aDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// Declining the download closes the activity, since the player cannot run without the
			// plugin.
			aDialog.setButton2(getString(R.string.not_now_button), new DialogInterface.OnClickListener() {
		    	public void onClick(DialogInterface thisDialog, int which) {
		    		finish();
		            return;
		        }
		    });
			aDialog.setButton(getString(R.string.download_button), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface thisDialog, int which) {
					Uri uri = Uri.parse("market://details?id="+ADOBE_FLASH_PLAYER_PACKAGE_NAME);
					Intent intent = new Intent(Intent.ACTION_VIEW,uri);
					// The result comes back to onActivityResult under
					// DOWNLOAD_ADOBE_FLASH_REQUEST_CODE, which builds the player.
					startActivityForResult(intent, DOWNLOAD_ADOBE_FLASH_REQUEST_CODE);
					return;
				}
			}); 
			aDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						finish();
					}
					// Returns false, so keys other than Back still reach the dialog's default
					// handling.
					return false;
				}
			});
			dialog = aDialog;
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// The player is built whatever the result code is; onResume, which runs afterwards,
			// checks the version again and shows the dialog once more if it is still too old.
			case DOWNLOAD_ADOBE_FLASH_REQUEST_CODE:
				// Returning from the flash player market page: start the player
				initPlayerActivity();
				hideSplash();
				break;
		}
		
	}
	
	private Boolean isDownloaded() {
		File playerFile = new File(Global.getAppFilesDir(this), Global.getSetting(this, R.string.download_path) + "/" + Global.getSetting(this, R.string.player_filename));
		return playerFile.exists();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		mWebPlayerWrapper = this.findViewById(R.id.webPlayerWrapper);
		
		try {
			// When the check fails mWebPlayer is still null, so showSplash only sets the wrapper's
			// background.
			if(!isSuitableflashversionExists()) {
				showDialog(DIALOG_ID_SUPPORTED_ADOBE_FLASH_VERSION_NOT_INSTALLED);
				showSplash();
			} else {
				LogWriter.writeToLog("Start player", LogWriter.MESSAGETYPE_INFO);
				initPlayerActivity();
			}
		} catch (Exception ex) {
			// Any failure during setup is only logged; the activity stays open with whatever
			// content it has.
			LogWriter.writeToLog(ex.getMessage(), LogWriter.MESSAGETYPE_ERROR);
		}
		
	}

	private void initPlayerActivity()
	{
		// Releases an earlier instance first, because this method can run again after returning
		// from the market page.
		if (audioManager != null)
			audioManager.release();

		audioManager = new AudioManager(this);
		
		createWebPlayer();
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		if (audioManager != null)
			audioManager.release();
	}
	
	private void createWebPlayer() {
		WebView webPlayer = new WebView(this);
		webPlayer.setId(WEB_PLAYER_ID);
		LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		webViewParams.setMargins(0, 0, 0, 0);
		webPlayer.setLayoutParams(webViewParams);
		webPlayer.setVerticalScrollBarEnabled(false);
		webPlayer.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webPlayer.getSettings().setJavaScriptEnabled(true);
		webPlayer.getSettings().setPluginsEnabled(true);
		webPlayer.getSettings().setAllowFileAccess(true);
		// Consumes ACTION_MOVE events so the page cannot be dragged or scrolled; taps and other
		// events pass through to the WebView.
		webPlayer.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					return true;
				}
				else {
					return false;
				}
			}
		});
		
		webPlayer.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				LogWriter.writeToLog("Error" + errorCode + ": " + description, LogWriter.MESSAGETYPE_ERROR);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				
				// Skips a URL identical to the previous one, so an action requested twice in a row
				// with the same arguments is applied only once.
				if (!lastCalledURL.equalsIgnoreCase(url)) { 
					lastCalledURL = url;
					LogWriter.writeToLog("Resorece requested: " + url, LogWriter.MESSAGETYPE_INFO);
					
					// Actions arrive as resource URLs: ..._-_action_-_<name>_-_<arg>_-_<arg>...
					String starter = ACTION_SEPARATOR + ACTION_TAG + ACTION_SEPARATOR;
					if (url.contains(starter)) {
						LogWriter.writeToLog("Parsing request: " + url, LogWriter.MESSAGETYPE_INFO);
						
						try {
							
							// Example: a URL ending in "_-_action_-_playAudio_-_rec1_-_500" leaves
							// temp as "playAudio_-_rec1_-_500", from which action becomes
							// "playAudio" and temp becomes "rec1_-_500".
							String temp = url.substring(url.indexOf(starter) + starter.length());
							String action;
							List<String> args = new LinkedList<String>(); 
							
							if (temp.contains(ACTION_SEPARATOR)) {
								action = temp.substring(0, temp.indexOf(ACTION_SEPARATOR)).trim();
								temp = temp.substring(temp.indexOf(ACTION_SEPARATOR) + ACTION_SEPARATOR.length());
							}
							else {
								action = temp;
							}
							
							// Each loop pass peels one argument off the front; in the example it
							// adds "rec1" and leaves "500".
							while (temp.contains(ACTION_SEPARATOR)) {
								args.add(temp.substring(0, temp.indexOf(ACTION_SEPARATOR)));
								temp = temp.substring(temp.indexOf(ACTION_SEPARATOR) + ACTION_SEPARATOR.length());
							}
							
							// This is a reference comparison: with no separator after the action
							// name, temp and action are the same object and no argument is added,
							// so "..._-_action_-_close" yields zero arguments; otherwise the
							// remaining tail ("500" in the example) becomes the last argument.
							if (temp != action) {
								args.add(temp);
							}
							
							
							try {
								applyAction(action, args.toArray(new String[0]));
							} catch (IOException e) {
								LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
							}
						} catch(Exception e) {
							LogWriter.writeToLog(e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
						}
					}
				}
				
			}
		});
		
		// The page path is built from the same two settings that isDownloaded checks, under the
		// app files directory.
		String fileURL = "file://" + Global.getAppFilesDir(this).getAbsolutePath() + "/" + getString(R.string.download_path) + "/" + getString(R.string.player_filename);
		LogWriter.writeToLog("Opening " + fileURL, LogWriter.MESSAGETYPE_INFO);
		webPlayer.loadUrl(fileURL);
		// Looks up the previous WebView by its shared id before the new one is attached, so the
		// old view is removed and destroyed before the new view is added.
		mWebPlayer = mWebPlayerWrapper.findViewById(WEB_PLAYER_ID);
		if (mWebPlayer != null) { 
			LogWriter.writeToLog("Inside: Run: WebView wasn't null - 1", LogWriter.MESSAGETYPE_CURRENT_CHECK);
			mWebPlayerWrapper.removeView(mWebPlayer);
			mWebPlayer.destroy();
			LogWriter.writeToLog("Inside: Run: WebView wasn't null - 2", LogWriter.MESSAGETYPE_CURRENT_CHECK);
		}
		mWebPlayer = webPlayer;
		mWebPlayerWrapper.addView(mWebPlayer);
		LogWriter.writeToLog("Inside: Created!", LogWriter.MESSAGETYPE_CURRENT_CHECK);
		
	}
	
	private void loadFlashAsync(final Handler uiLoadFlashHandler, final WebView webView, final String fileURL) {
		LogWriter.writeToLog("Inside: loadFlashAsync", LogWriter.MESSAGETYPE_CURRENT_CHECK);
		Thread loadFlashThread = new Thread() {
			@Override
			public void run() {
				 try { 
					 webView.loadUrl(fileURL);
					 
					 uiLoadFlashHandler.post(new Runnable() { 
						 public void run() { 
							 mWebPlayer = mWebPlayerWrapper.findViewById(WEB_PLAYER_ID);
							 if (mWebPlayer != null) { 
								 mWebPlayerWrapper.removeView(mWebPlayer);
								 mWebPlayer.destroy();
								 LogWriter.writeToLog("Inside: Run: WebView wasn't null", LogWriter.MESSAGETYPE_CURRENT_CHECK);
							 }
							 mWebPlayer = webView;
							 mWebPlayerWrapper.addView(mWebPlayer);
							 LogWriter.writeToLog("Inside: Run", LogWriter.MESSAGETYPE_CURRENT_CHECK);
						 } 
					}); 
			      } 
				 catch (Exception e) { 
					 e.printStackTrace(); 
				 } 
			} 
		}; 
		loadFlashThread.start(); 
	}
	
	/**
	 * Back finishes the activity, and the event is still passed to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
    		finish();
    	}
		
		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Every handler reads its arguments by position; a missing argument throws
	 * ArrayIndexOutOfBoundsException, and the catch at the end logs it like any other failure.
	 */
	private void applyAction(String action, String[] args) throws IOException {
		LogWriter.writeToLog("Applying action: " + action + "(" + args.length + ")", LogWriter.MESSAGETYPE_INFO);

		
		try
		{

			if (action.equalsIgnoreCase(ACTION_LOG))
			{
				LogWriter.writeToLog("Flash log: " + args[0], LogWriter.MESSAGETYPE_INFO);
			}
			
			if (action.equalsIgnoreCase(ACTION_TOAST))
			{
				Toast.makeText(PlayerActivity.this, args[0], Toast.LENGTH_LONG).show();
			}
			
			// Close is tested before the else branch, so a close request never reaches the
			// handlers below; log and toast are tested separately above it.
			if (action.equalsIgnoreCase(ACTION_CLOSE))
			{
				LogWriter.writeToLog("Closing app", LogWriter.MESSAGETYPE_INFO);
				finish();
			}
			else
			{
				if (action.equalsIgnoreCase(ACTION_START_RECORD))
				{
					String recordedFileBaseDir=Global.getAppFilesDir(PlayerActivity.this).toString();
					String recordingDirPath = recordedFileBaseDir +"/" + getString(R.string.download_path) + "/" + getString(R.string.recording_directory);
					// The file name comes from the page and is checked by resolveRecordingPath,
					// which throws IOException for a name that resolves outside the recording
					// directory; that exception is caught and logged by this method's own catch.
					String filePath = resolveRecordingPath(recordingDirPath, args[0]);
					LogWriter.writeToLog("Start recording " + filePath, LogWriter.MESSAGETYPE_INFO);
					audioManager.setPath(filePath);
					audioManager.startRec();
				}
	             
				if (action.equalsIgnoreCase(ACTION_STOP_RECORD))
				{
					audioManager.stopRec();
				}
				
	             if (action.equalsIgnoreCase(ACTION_STOP))
	             {
	            	 audioManager.stop();
	             }
	             
	             if (action.equalsIgnoreCase(ACTION_PLAY))
	             {
					String recordedFileBaseDir=Global.getAppFilesDir(PlayerActivity.this).toString();
					String recordingDirPath = recordedFileBaseDir+"/" + getString(R.string.download_path) + "/" + getString(R.string.recording_directory);
					String filePath = resolveRecordingPath(recordingDirPath, args[0]);
	                audioManager.setPath(filePath);
	                // The second argument must parse as an int, or NumberFormatException is logged
	                // and playback does not start, although the path has already been set.
	                audioManager.play(Integer.parseInt(args[1]));
	             }
	             
	             if (action.equalsIgnoreCase(ACTION_PAUSE))
	             {
	                audioManager.pause();
	             }
	             
	             if (action.equalsIgnoreCase(ACTION_RESUME))
	             {
	         		audioManager.resume();
	             }
	             if (action.equalsIgnoreCase(ACTION_SET_VOLUME))
	             {
	             	// Expects a float string such as "0.5"; a value that does not parse is logged
	             	// like any other error.
	             	audioManager.setVolume(Float.parseFloat(args[0]));
	             }
	             

				 if (action.equalsIgnoreCase(ACTION_SHOW_LOADING))
				 {
					 showDialog(DIALOG_ID_LOADING);
					 LogWriter.writeToLog("ACTION_SHOW_LOADING", LogWriter.MESSAGETYPE_CURRENT_CHECK);
				 }
				 if (action.equalsIgnoreCase(ACTION_HIDE_LOADING))
				 {
					 hideLoading();
				 }
				 if (action.equalsIgnoreCase(ACTION_OPEN_URL))
				 {
					 openUrl(args[0]);
				 }
				 if(action.equalsIgnoreCase(ACTION_SHARE_FACEBOOK)) 
				 {
					 shareToFacebook(args[0]);
				 }
				 if(action.equalsIgnoreCase(ACTION_SHARE_TWITTER)) 
				 {
					shareToTwitter(args[0]);
				 }
				 if(action.equalsIgnoreCase(ACTION_SHARE_EMAIL)) 
				 {
					shareToEmail(args[0]);
				 }
			}
		} catch (Exception e)
		{
			LogWriter.writeToLog("Error applying action: " + e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
		}


	}

	/**
	 * Resolves both paths canonically, so "..", symbolic links and similar forms are evaluated;
	 * for example "../x.3gp" resolves to the parent directory and is rejected. The returned path
	 * is built from the original strings, not the canonical ones.
	 */
	private String resolveRecordingPath(String recordingDirPath, String fileName) throws IOException {
		File recordingDir = new File(recordingDirPath);
		File recordingFile = new File(recordingDir, fileName);
		String canonicalDir = recordingDir.getCanonicalPath();
		// Adding the separator keeps a sibling directory whose name only starts with the same text
		// from passing the prefix test.
		if (!recordingFile.getCanonicalPath().startsWith(canonicalDir + File.separator)) {
			throw new IOException("Invalid recording file name: " + fileName);
		}
		return recordingDirPath + "/" + fileName;
	}

	protected void onPause() {
		super.onPause();
		
		// Invoked by reflection through callHiddenWebViewMethod, so a missing method is only
		// logged.
		callHiddenWebViewMethod("onPause");
		
		if (mWebPlayer != null) {
			// pauseTimers pauses JavaScript timers for every WebView in the process, not just this
			// one; onResume resumes them.
			mWebPlayer.pauseTimers();
			if (isFinishing()) {
				// When the activity is finishing, the page is blanked and the layout is replaced,
				// so the WebView is detached from the window.
				mWebPlayer.loadUrl("about:blank");
				setContentView(new FrameLayout(this));
			}
		}
	}
	
	private Boolean isSuitableflashversionExists() {
		// Compares the installed package's version code against the minimum; the result depends on
		// what AndroidUtils returns for an uninstalled package.
		if (AndroidUtils.getPackageVersionCode(this, ADOBE_FLASH_PLAYER_PACKAGE_NAME) >= ADOBE_FLASH_PLAYER_MINIMUM_SUPPORTED_VERSION_CODE) {
			return true;
		}
		else {
			return false;
		}
	}

	protected void onResume() {
		super.onResume();
		
		// Checked again on each resume, so removing or downgrading the plugin while the activity
		// is paused brings the dialog back.
		if (!isSuitableflashversionExists()) {
			showDialog(DIALOG_ID_SUPPORTED_ADOBE_FLASH_VERSION_NOT_INSTALLED);
			showSplash();
		}
		else if (mWebPlayer != null) {
			hideSplash();
			callHiddenWebViewMethod("onResume");
			mWebPlayer.resumeTimers();
		}
	}
	
	private void callHiddenWebViewMethod(String name){
        if (mWebPlayer != null) {
            try {
                // getMethod finds public methods only and takes no parameter types here, so only
                // no-argument methods can be called.
                Method method = WebView.class.getMethod(name);
                method.invoke(mWebPlayer);
            } catch (NoSuchMethodException e) {
                LogWriter.writeToLog("No such method: " + name + e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
            } catch (IllegalAccessException e) {
            	LogWriter.writeToLog("Illegal Access: " + name + e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
            } catch (InvocationTargetException e) {
            	LogWriter.writeToLog("Invocation Target Exception: " + name + e.getMessage(), LogWriter.MESSAGETYPE_ERROR);
            }
        }
    }
	
	/**
	 * showSplash and hideSplash toggle between the player view and a splash background on the
	 * wrapper; both tolerate either view being null.
	 */
	private void showSplash() {
		if (mWebPlayer != null) {
			mWebPlayer.setVisibility(View.GONE);
		}
		if (mWebPlayerWrapper != null) {
			mWebPlayerWrapper.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash));
		}
	}
	
	private void hideSplash() {
		if (mWebPlayer != null) {
			mWebPlayer.setVisibility(View.VISIBLE);
		}
		if (mWebPlayerWrapper != null) {
			mWebPlayerWrapper.setBackgroundDrawable(null);
		}
	}

	private void hideLoading() {
		try {
			// dismissDialog throws when the loading dialog was never shown, so a hide request
			// without a matching show is only logged.
			dismissDialog(DIALOG_ID_LOADING);
		} catch (Exception ex) {
			LogWriter.writeToLog(ex.getMessage(), LogWriter.MESSAGETYPE_ERROR);
		}
	}

	private void openUrl(String url) {
		if (!url.matches("(?i)https?://.*")) {
			url = "http://" + url;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}
	
	/**
	 * Works the same way as openUrl: the argument is treated as a web address, gets an http scheme
	 * if it has none, and is opened with ACTION_VIEW.
	 */
	private void shareToFacebook(String fbid) {		
		if (!fbid.matches("(?i)https?://.*")) {
			fbid = "http://" + fbid;
		}
		Uri uri = Uri.parse(fbid);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	private void shareToTwitter(String twitterid) {
		if (!twitterid.matches("(?i)https?://.*")) {
			twitterid = "http://" + twitterid;
		}
		Uri uri = Uri.parse(twitterid);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	
	private void shareToEmail(String email) {
		if (!email.startsWith("mailto:")) {
			email = "mailto:" + email;
		}
		Uri uri = Uri.parse(email);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
	
}
