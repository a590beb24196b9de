/*
 * Activity where the user picks stickers from a remote feed, shown as one page per type. onCreate
 * starts a StickerLoadTask, which runs downloadJson, parseStickers and groupByType on a worker
 * thread and then calls setupPager on the main thread. Taps on each page come back through
 * onStickerSelected, which adds the sticker to a selection shown in a list view. onDone returns
 * the selected URLs and finishes.
 */
package com.example.remotegallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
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

public class RemoteStickers extends FragmentActivity implements StickerListener {
   
    ImageLoader imageLoader;
    LayoutInflater inflater;
    private List categoryNames;
    private ListView listView;
    private SelectedStickerAdapter stickerAdapter;
    /**
     * Chosen stickers, newest first; the same sticker can appear more than once.
     */
    private List selectedStickers = new ArrayList();
    private ViewPager pager;
    /**
     * Groups from groupByType, one list of StickerItem per pager page.
     */
    List stickers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.galtedor.photocutpastefamousphotobg.R.layout.remote_sticker);
        listView = (ListView)findViewById(com.galtedor.photocutpastefamousphotobg.R.id.listview_selected);
        categoryNames = new ArrayList();
        inflater = getLayoutInflater();
        if (NetworkUtil.isNetworkAvailable(this)) {
       	    AdManager.getInstance(this);
		    AdManager.showBanner(this, findViewById(com.galtedor.photocutpastefamousphotobg.R.id.layoutAdtop));
            // The task starts before the loader and adapter below are set up. Its onPostExecute is
            // posted to the main thread, so it runs only after onCreate has returned and they
            // exist.
            new StickerLoadTask(this).execute();
            imageLoader = ImageLoader.getInstance();            
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            stickerAdapter = new SelectedStickerAdapter(this, selectedStickers);
            listView.setAdapter(stickerAdapter);
        } else {
            Toast.makeText(this, "Check network connection!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }    
    
    /**
     * Splits the list into runs of consecutive stickers whose types match case-insensitively.
     * Types A, a, B, A give three groups, [A, a], [B] and [A], rather than merging both A runs.
     */
    List groupByType(List stickerList) {
        List categorizedStickers = new ArrayList();
        List stickers = new ArrayList();
        String lastType = "";
        for (int i=0; i<stickerList.size(); i++) {
            // The first sticker starts the first group because lastType still holds the initial
            // empty literal.
            if (lastType == "" || (((StickerItem)stickerList.get(i)).getImageType()).equalsIgnoreCase(lastType)) {
                stickers.add(stickerList.get(i));
                lastType = ((StickerItem)stickerList.get(i)).getImageType();
                continue;
            }
            // keep the group that just ended before starting the next one
            if (!categorizedStickers.contains(stickers))
                categorizedStickers.add(stickers);
            // Each later group is added as soon as it is created. Items appended to it afterwards
            // appear through the same list instance, and the contains check above stops it from
            // being added twice.
            stickers = new ArrayList();
            stickers.add(stickerList.get(i));
            categorizedStickers.add(stickers);
            lastType = ((StickerItem)stickerList.get(i)).getImageType();
        }
        // Adds the first group when every sticker shares one type, since no type change added it
        // in the loop. An empty input returns an empty list.
        if (stickers != null && stickers.size() > 0
                && !categorizedStickers.contains(stickers))
            categorizedStickers.add(stickers);

        // Names each group after its first sticker's type. categoryNames is appended to, not
        // reset.
        for (int i=0; i<categorizedStickers.size(); i++) {
            categoryNames.add(((StickerItem)((List)categorizedStickers.get(i)).get(0)).getImageType());
        }        
        return categorizedStickers;
    }
    
    /**
     * Must run after stickers is set, because the pager adapter builds one fragment per group in
     * its constructor.
     */
    final void setupPager() {
        this.pager = (ViewPager)this.findViewById(com.galtedor.photocutpastefamousphotobg.R.id.pager);
        StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(this, getSupportFragmentManager());
        this.pager.setAdapter(pagerAdapter);
    }

    final String downloadJson() {
        BufferedReader in = null;
        try {
            URL url = new URL(this.getString(com.galtedor.photocutpastefamousphotobg.R.string.sticker_url));
            in = new BufferedReader(
                                new InputStreamReader(url.openStream()));

            String inputLine;
            String result = "";
            while ((inputLine = in.readLine()) != null)
            	result += inputLine;
            in.close();
            return result;
        } catch (Exception e) {
            // Any failure returns null, which the load task treats as a failure, closing the
            // activity.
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
     * Expects a "remote_stickers" array of objects with "url" and "image_type". A JSONException
     * stops parsing and returns the stickers read before it.
     */
    List parseStickers(String json) {
        List stickerList = new ArrayList();
        try {
               JSONObject jObject = new JSONObject(json);
               JSONArray jArray = jObject.getJSONArray("remote_stickers");
               if (jArray != null && jArray.length() > 0) {
                   for (int i = 0; i < jArray.length(); i++) {
                       JSONObject jsonObject = jArray.getJSONObject(i);
                       StickerItem stickerItem = new StickerItem();
                       stickerItem.setUrl(jsonObject.getString("url"));
                       stickerItem.setImageType(jsonObject.getString("image_type"));
                       stickerList.add(stickerItem);
                   }
               }
           } catch (JSONException e) {
               e.printStackTrace();
           }
        return stickerList;
    }
    
    @Override
    public void onStickerSelected(StickerItem item) {
    	// Inserting at index 0 puts the newest pick at the top of the list view.
    	this.selectedStickers.add(0, item);
    	this.stickerAdapter.notifyDataSetChanged();
    }  
    
    /**
     * Returns the URLs in list order, newest pick first, under "selected_stickers" with RESULT_OK.
     */
    public void onDone(View view) {
    	ArrayList<String> selectedUrls = new ArrayList<String>();
    	for (StickerItem item : ((List<StickerItem>)selectedStickers)) {
    		selectedUrls.add(item.getUrl());
    	}
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selected_stickers", selectedUrls);
        setResult(RESULT_OK, intent);
        finish();
    }
}
