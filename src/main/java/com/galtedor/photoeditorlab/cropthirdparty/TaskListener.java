package com.galtedor.photoeditorlab.cropthirdparty;

/** Callbacks a TaskHost sends to the tasks running over it; override the ones needed. */
public abstract class TaskListener {

	public void onStart(TaskHost taskHost) {
	}

	public void onStop(TaskHost taskHost) {
	}

	/**
	 * Sent from the host's onDestroy, after super.onDestroy().
	 */
	public void onComplete(TaskHost taskHost) {
	}
}
