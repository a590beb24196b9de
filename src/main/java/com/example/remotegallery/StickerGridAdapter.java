/*
 * Binds each StickerItem of a fragment to a grid cell. It loads the sticker's URL through the
 * fragment's image loader and attaches a click listener that reports the sticker to the fragment's
 * listener.
 */
package com.example.remotegallery;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galtedor.photocutpastefamousphotobg.R;

import java.util.List;

public class StickerGridAdapter extends BaseAdapter {
    final StickerFragment fragment;
    List items;
    
    public StickerGridAdapter(StickerFragment fragment, List items) {
    	this.fragment = fragment;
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
            cv = fragment.inflater.inflate(R.layout.remote_sticker_item, null);
        ImageView imgView = (ImageView)cv.findViewById(R.id.imageview_remote_gallery_item);
        fragment.imageLoader.displayImage(((StickerItem)items.get(position)).getUrl(), imgView);        
        // Each bind makes a new listener that carries the current position, so a recycled cell
        // reports the sticker it now shows.
        imgView.setOnClickListener(new StickerItemClickListener(this, position));
        Log.e("url " + position, ((StickerItem)items.get(position)).getUrl());
        return cv;
    }
}
