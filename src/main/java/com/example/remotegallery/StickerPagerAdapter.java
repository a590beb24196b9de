/*
 * Gives the pager one StickerFragment per sticker group. Each fragment is built up front in the
 * constructor, with its group and with the activity as its tap listener.
 */
package com.example.remotegallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class StickerPagerAdapter extends FragmentPagerAdapter {
	final RemoteStickers stickers;
	List fragments;

	public StickerPagerAdapter(RemoteStickers stickers, FragmentManager fm) {
	    super(fm);
	    this.fragments = new ArrayList();
	    this.stickers = stickers;
	    for (int i=0; i<stickers.stickers.size(); i++) {
	    	fragments.add(new StickerFragment());
	    }
	    // Requires stickers.stickers to be set already, which setupPager ensures.
	    for (int i=0; i<stickers.stickers.size() && i<fragments.size(); i++) {
	    	((StickerFragment)fragments.get(i)).setStickers((List)stickers.stickers.get(i), stickers);
	    }
	    this.notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
	    // Returns null for a position beyond the prebuilt fragments.
	    return fragments != null && fragments.size() > position ? (Fragment)fragments.get(position) : null;
	}
	
	@Override
	public int getCount() {
	    return stickers.stickers.size();
	}	
}
