/*
 * Activity that shows remote images filtered by the categories named in its launching intent.
 * onCreate starts a GalleryLoadTask, which runs downloadJson, parseGalleries and filterByCategory
 * on a worker thread and then sets the grid adapter. The adapter and its click listeners use the
 * shared imageLoader, inflater and galleries fields. A tap calls onImageClicked, which loads the
 * full image through ImageLoadCallback and finishes with the chosen URL as the result.
 */
package com.example.remotegallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.GridView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.galtedor.photocutpastefamousphotobg.shared.AdManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteGallery extends Activity implements StickerListener {
   
    ImageLoader imageLoader;
    GridView gridView;
    LayoutInflater inflater;
    /**
     * Outer list from filterByCategory; its first inner list backs the grid.
     */
    List galleries;
    /**
     * Type names an image must have to be shown; onCreate replaces it with the intent's "category"
     * string list.
     */
    private List categories = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.galtedor.photocutpastefamousphotobg.R.layout.remote_gallery);
        gridView = (GridView)findViewById(com.galtedor.photocutpastefamousphotobg.R.id.gridview_remote_gallery);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        categories = getIntent().getStringArrayListExtra("category");
        inflater = getLayoutInflater();
        if (NetworkUtil.isNetworkAvailable(this)) {
        	AdManager.getInstance(this);
			AdManager.showBanner(this, findViewById(com.galtedor.photocutpastefamousphotobg.R.id.layoutAdtop));
            // The task runs only when the network is up; otherwise the activity shows a toast and
            // closes at once.
            new GalleryLoadTask(this).execute();
        } else {
            Toast.makeText(this, "Check network connection!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }    
    
    final String downloadJson() {
        BufferedReader in = null;
        try {
            URL url = new URL("http://gallery-host.example/uploads/remote_gallery/remote_gallery.json");
            in = new BufferedReader(
                                new InputStreamReader(url.openStream()));

            String inputLine;
            String result = "";
            while ((inputLine = in.readLine()) != null)
            	result += inputLine;
            in.close();
            return result;
        } catch (Exception e) {
            // Any failure, including a read error, yields null instead of a partial result.
            e.printStackTrace();
        } finally {
            // Closes the reader on the exception path, where the explicit close above was skipped.
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
        return null;
    }
    
    /**
     * Keeps, in feed order, only the images whose type is in categories and wraps them as one
     * inner list. For types A, B, A with categories {A} the result is [[first A, second A]]; with
     * no match it is an empty outer list.
     */
    List filterByCategory(List galleries) {
        List categorizedGalleries = new ArrayList();
        List galleryList = new ArrayList();
        for (int i=0; i<galleries.size(); i++) {
            if (!categories.contains(((GalleryImage)galleries.get(i)).getImageType()))
                continue;
            galleryList.add(galleries.get(i));
        }
        if (galleryList != null && galleryList.size() > 0
                && !categorizedGalleries.contains(galleryList))
            categorizedGalleries.add(galleryList);
        return categorizedGalleries;
    }

    public void onImageClicked(GalleryImage galleryImage) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            ProgressDialog pd = new ProgressDialog(this);
            // Each tap gets a new dialog, which ImageLoadCallback shows and dismisses.
            imageLoader.loadImage(galleryImage.getUrl(), new ImageLoadCallback(this, pd, galleryImage));
        } else {
            Toast.makeText(this, "Please check network connection.", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Expects an object with a "remote_gallery" array whose entries carry "url", "thumbnail" and
     * "image_type". A JSONException, such as a missing key in the third entry, stops parsing and
     * returns the entries read before it.
     */
    List parseGalleries(String json) {
        List galleryList = new ArrayList();
        try {
               JSONObject jObject = new JSONObject(json);
               JSONArray jArray = jObject.getJSONArray("remote_gallery");
               if (jArray != null && jArray.length() > 0) {
                   for (int i = 0; i < jArray.length(); i++) {
                       JSONObject jsonObject = jArray.getJSONObject(i);
                       GalleryImage galleryImage = new GalleryImage();
                       galleryImage.setUrl(jsonObject.getString("url"));
                       galleryImage.setThumbnail(jsonObject.getString("thumbnail"));
                       galleryImage.setImageType(jsonObject.getString("image_type"));
                       galleryList.add(galleryImage);
                   }
               }
           } catch (JSONException e) {
               e.printStackTrace();
           }
        return galleryList;
    }
    
    /**
     * Does nothing, since gallery images are picked through onImageClicked instead.
     */
    @Override
    public void onStickerSelected(StickerItem item) {
    }    
}
