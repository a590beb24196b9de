/*
 * Runs a job on a worker thread while a progress dialog is shown, and ties the dialog to the
 * host's lifecycle: shown on start, hidden on stop, and dismissed either when the job ends or when
 * the host completes.
 */
package com.galtedor.photoeditorlab.cropthirdparty;

import android.app.ProgressDialog;
import android.os.Handler;

class ProgressTask extends TaskListener implements Runnable {
	final TaskHost host;
	final ProgressDialog dialog;
	private final Runnable task;
	private final Runnable dismisser = new DismissTask(this);
	private final Handler handler;
	

	public ProgressTask(TaskHost host, Runnable task,ProgressDialog dialog,Handler handler) {
		this.host = host;
		this.dialog=dialog;
		this.task = task;
		this.host.addListener(this);

		this.handler = handler;
	}

	@Override
	public void onComplete(TaskHost taskHost) {
		// Dismiss now and drop the dismissal still waiting in the handler.
		dismisser.run();
		this.handler.removeCallbacks(this.dismisser);
	}

	@Override
	public void onStart(TaskHost taskHost) {
		this.dialog.show();
	}

	@Override
	public void onStop(TaskHost taskHost) {
		this.dialog.hide();
	}

	@Override
	public void run() {
		try {
			task.run();
		} finally {
			// The finally block posts the dismissal even if the task throws, so the dialog is
			// closed and the listener is removed through the handler's thread.
			this.handler.post(this.dismisser);
		}
	}
}
