/*
 * Forwards a tap on a grid cell to the gallery activity, passing the GalleryImage at the position
 * captured when the cell was bound.
 */
package com.example.remotegallery;

import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {
    final GalleryGridAdapter adapter;
    final int position;
    
    GalleryItemClickListener(GalleryGridAdapter adapter, int position) {
    	this.adapter = adapter;
    	this.position = position;
    }
    
    @Override
    public void onClick(View v) {
    	adapter.gallery.onImageClicked((GalleryImage)adapter.items.get(position));
    }
}
