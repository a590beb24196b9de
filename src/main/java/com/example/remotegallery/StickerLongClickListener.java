/*
 * Removes the selected sticker at the position captured at bind time from the selection adapter's
 * items, then refreshes the list.
 */
package com.example.remotegallery;

import android.view.View;

class StickerLongClickListener implements View.OnLongClickListener {
    final SelectedStickerAdapter adapter;
    final int position;
    
    StickerLongClickListener(SelectedStickerAdapter adapter, int position) {
    	this.adapter = adapter;
    	this.position = position;
    }
    
	@Override
	public boolean onLongClick(View v) {
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        // Returning true consumes the long press.
        return true;
	}
}
