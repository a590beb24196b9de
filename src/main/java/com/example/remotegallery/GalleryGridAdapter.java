/*
 * Binds each GalleryImage in the list to a grid cell. getView inflates a cell or reuses one, hands
 * the thumbnail URL to the gallery activity's image loader, and attaches a click listener that
 * reports the tapped image back to the activity.
 */
package com.example.remotegallery;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galtedor.photocutpastefamousphotobg.R;

import java.util.List;

class GalleryGridAdapter extends BaseAdapter {
    final RemoteGallery gallery;
    /**
     * Raw list of GalleryImage objects. getCount and getView read it, and the click listeners
     * index into it by position.
     */
    List items;
    
    public GalleryGridAdapter(RemoteGallery gallery, List items) {
    	this.gallery = gallery;
        this.items = items;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View cv, ViewGroup parent) {
        if (cv == null)
            cv = gallery.inflater.inflate(R.layout.remote_gallery_item, null);
        ImageView imageView = (ImageView)cv.findViewById(R.id.imageview_remote_gallery_item);
        gallery.imageLoader.displayImage(((GalleryImage)items.get(position)).getThumbnail(), imageView);        
        // Each bind makes a new listener that carries the current position, so a recycled cell
        // never reports the item it showed before.
        imageView.setOnClickListener(new GalleryItemClickListener(this, position));
        Log.e("url " + position, ((GalleryImage)items.get(position)).getThumbnail());
        return cv;
    }
}
