/*
 * Receives a task's progress: a start label, current-of-max updates and a finish call.
 */
package com.taltaria.Utils;

public interface IProgressUpdater {
	void startProgress(String strAction);
	void updateProgress(int current, int max);
	void finishProgress();
}
