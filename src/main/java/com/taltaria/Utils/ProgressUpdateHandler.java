/*
 * Forwards progress calls to an IProgressUpdater on the thread whose Looper this Handler was built
 * on, so a worker thread can drive a UI updater. Each call queues a Runnable, and the runnables
 * run in posting order. mProgressUpdater must be non-null when they run.
 */
package com.taltaria.Utils;

import android.os.Handler;

public class ProgressUpdateHandler extends Handler {
	
	IProgressUpdater mProgressUpdater = null;	
	
	public ProgressUpdateHandler(IProgressUpdater progressUpdater)
	{
		mProgressUpdater = progressUpdater;		
	}
	
	public void postStartProgress(final String strAction)
	{
		post(new Runnable()
		{
			@Override
			public void run() {
				mProgressUpdater.startProgress(strAction);
			}
		});
	}

	public void postUpdateProgress(final int p, final int total)
	{
		post(new Runnable()
		{
			@Override
			public void run() {
				mProgressUpdater.updateProgress(p,total);
			}
		});
	}
	
	public void postFinishedProgress()
	{
		post(new Runnable()
		{
			@Override
			public void run() {
				mProgressUpdater.finishProgress();
			}
		});
	}
}
