package com.galtedor.photoeditorlab.cropthirdparty;

/** Unregisters the task from its host and dismisses its dialog if it is still attached. */
class DismissTask implements Runnable {

	final ProgressTask owner;
	
	DismissTask(ProgressTask owner) {
		this.owner=owner;
	}
	
	@Override
	public void run() {
		this.owner.host.removeListener(owner);
		// Dismissing is skipped once the dialog no longer has a window.
		if (this.owner.dialog.getWindow() != null) {
			this.owner.dialog.dismiss();
		}
	}
}
