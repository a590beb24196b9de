/*
 * Loads the gallery off the main thread. doInBackground checks connectivity, downloads and parses
 * the JSON and filters it by category, then onPostExecute, on the main thread, installs a grid
 * adapter or closes the activity.
 */
package com.example.remotegallery;

import android.os.AsyncTask;

import java.util.List;

class GalleryLoadTask extends AsyncTask<String, Void, List> {
  
    final RemoteGallery gallery;
    
  	GalleryLoadTask(RemoteGallery gallery) {
  		this.gallery = gallery;
  	}   
  	
    protected List loadInBackground(String... params) {
        if (NetworkUtil.isNetworkAvailable(gallery)) {
            String json = gallery.downloadJson();
            if (json != null) {
                List galleries = gallery.parseGalleries(json);
                return gallery.filterByCategory(galleries);
            }
        }
        // Null means there was no network or the download failed.
        return null;
    }
    
    protected void onGalleriesLoaded(List galleryList) {
        // An empty result, for example when no entry matches a requested category, closes the
        // activity.
        if (galleryList != null && galleryList.size() > 0) {
        	gallery.galleries = galleryList;
            // Only the first group is shown, and filterByCategory produces at most one.
            GalleryGridAdapter adapter = new GalleryGridAdapter(gallery, (List)gallery.galleries.get(0));
            gallery.gridView.setAdapter(adapter);
        } else {
            gallery.finish();
        }
        super.onPostExecute(galleryList);
    }

	@Override
	protected List doInBackground(String... params) {
		return loadInBackground(params);
	}    

	@Override
	protected void onPostExecute(List list) {
		onGalleriesLoaded(list);
	}     
}
