/*
 * One pager page showing a grid of stickers. The pager adapter calls setStickers, often before
 * onCreateView, so either method may create the StickerGridAdapter, and both share the fragment's
 * own stickers list.
 */
package com.example.remotegallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galtedor.photocutpastefamousphotobg.R;

import java.util.ArrayList;
import java.util.List;

public class StickerFragment extends Fragment {
    ImageLoader imageLoader;
    LayoutInflater inflater;
    /**
     * The adapter holds this same list, so the clear and addAll in setStickers appear after
     * notifyDataSetChanged.
     */
    private List stickers = new ArrayList();
    private GridView gridView;
    private StickerGridAdapter adapter;
    StickerListener listener;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = this.inflater.inflate(R.layout.remote_sticker_fragment, container, false);
        this.gridView = (GridView)view.findViewById(R.id.gridview_remote_gallery);
        // The adapter's getView reads this field and the inflater, and both are set only here.
        imageLoader = ImageLoader.getInstance();
        if (adapter == null)
        	adapter = new StickerGridAdapter(this, stickers);
        gridView.setAdapter(adapter);
		return view;
	}	
	
    public void setStickers(List imgList, StickerListener listener) {
    	// Copies the group into the fragment's own list rather than keeping the caller's.
    	stickers.clear();
    	stickers.addAll(imgList);
    	this.listener = listener;
    	if (adapter == null)
        	adapter = new StickerGridAdapter(this, stickers);
    	adapter.notifyDataSetChanged();
    }
}
