/*
 * Loads stickers off the main thread. The worker downloads, parses and groups the feed through the
 * activity, and onPostExecute either stores the groups and builds the pager or finishes the
 * activity.
 */
package com.example.remotegallery;

import android.os.AsyncTask;

import java.util.List;

class StickerLoadTask extends AsyncTask<String, Void, List> {
  
    final RemoteStickers stickers;
    
  	StickerLoadTask(RemoteStickers stickers) {
  		this.stickers = stickers;
  	}   
  	
    protected List loadStickers(String... params) {
        if (NetworkUtil.isNetworkAvailable(stickers)) {
            String json = stickers.downloadJson();
            if (json != null) {
                List stickerList = stickers.parseStickers(json);
                return stickers.groupByType(stickerList);
            }
        }
        // Null means there was no network or the download failed.
        return null;
    }
    
    protected void onStickersLoaded(List stickerList) {
        // An empty grouping, from an empty or unparsable feed, also closes the activity.
        if (stickerList != null && stickerList.size() > 0) {
        	stickers.stickers = stickerList;
            stickers.setupPager();
        } else {
            stickers.finish();
        }
        super.onPostExecute(stickerList);
    }

	@Override
	protected List doInBackground(String... params) {
		return loadStickers(params);
	}    

	@Override
	protected void onPostExecute(List list) {
		onStickersLoaded(list);
	}     
}
