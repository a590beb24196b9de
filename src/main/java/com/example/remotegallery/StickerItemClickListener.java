/*
 * Forwards a tap on a sticker cell to the listener stored in the adapter's fragment, passing the
 * sticker at the position captured at bind time.
 */
package com.example.remotegallery;

import android.view.View;

class StickerItemClickListener implements View.OnClickListener {
    final StickerGridAdapter adapter;
    final int position;
    
    StickerItemClickListener(StickerGridAdapter adapter, int position) {
    	this.adapter = adapter;
    	this.position = position;
    }
    
    @Override
    public void onClick(View v) {
    	adapter.fragment.listener.onStickerSelected((StickerItem)adapter.items.get(position));
    }
}
