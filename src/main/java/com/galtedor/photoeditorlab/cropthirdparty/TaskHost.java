package com.galtedor.photoeditorlab.cropthirdparty;

import android.app.Activity;

import java.util.ArrayList;

/** Activity that tells its registered tasks when it starts, stops and is destroyed. */
public class TaskHost extends Activity {

	/**
	 * Only addListener adds to this list, so every entry is a TaskListener and the casts hold.
	 */
	private final ArrayList listeners = new ArrayList();

	public void addListener(TaskListener listener) {
		listeners.add(listener);
	}

	public void removeListener(TaskListener listener) {
		listeners.remove(listener);
	}

	// Listeners are walked backwards because they may remove themselves (DismissTask does).

	@Override
	protected void onStart() {
		super.onStart();
		for (int i = listeners.size() - 1; i >= 0; i--)
			((TaskListener) listeners.get(i)).onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (int i = listeners.size() - 1; i >= 0; i--)
			((TaskListener) listeners.get(i)).onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The list is not cleared here; a listener stays registered unless it removes itself.
		for (int i = listeners.size() - 1; i >= 0; i--)
			((TaskListener) listeners.get(i)).onComplete(this);
	}
}
