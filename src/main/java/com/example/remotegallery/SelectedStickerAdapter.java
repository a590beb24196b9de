/*
 * Feeds a list view with the stickers picked so far. Each row is inflated from the owning
 * RemoteStickers screen's inflater, or reused when the list passes an old row back, and filled by
 * that screen's image loader from the item's URL. Items are cast to StickerItem, so the raw list
 * may hold nothing else.
 */
package com.example.remotegallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galtedor.photocutpastefamousphotobg.R;

import java.util.List;

/** the list of picked stickers; a long press on one removes it */
class SelectedStickerAdapter extends BaseAdapter {
    final RemoteStickers stickers;
    List items;

    SelectedStickerAdapter(RemoteStickers stickers, List items) {
        this.stickers = stickers;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View cv, ViewGroup parent) {
        if (cv == null)
            cv = stickers.inflater.inflate(R.layout.remote_sticker_item, null);
        ImageView imageView = (ImageView)cv.findViewById(R.id.imageview_remote_gallery_item);
        stickers.imageLoader.displayImage(((StickerItem)items.get(position)).getUrl(), imageView);
        // Each bind sets a new long-press listener with the current position, so a reused row
        // never keeps the position of the item it showed before.
        imageView.setOnLongClickListener(new StickerLongClickListener(this, position));
        return cv;
    }
}
