/*
 * Feeds a PhotoGridScreen's grid from that screen's photoPaths list, which it reads afresh on
 * every call, so the screen must replace the list and then notify the adapter. Each cell loads its
 * image through the screen's image loader and gets a click listener for its position.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galtedor.photocutpastefamousphotobg.R;

class PhotoGridAdapter  extends BaseAdapter
{
	final PhotoGridScreen screen;
 
	PhotoGridAdapter(PhotoGridScreen screen) { this.screen =screen; }
 
	public int getCount()
	{
		return this.screen.photoPaths.size();
	}
 
	public Object getItem(int position) { return this.screen.photoPaths.get(position); }

	public long getItemId(int position)
	{
		return 0L;
	}
 
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Reuses the recycled cell the grid passes in and inflates only when none is given.
		if (convertView == null)
		{
			convertView = this.screen.inflater.inflate(R.layout.grid_item_photo_viewer, null);
		}
		
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview_grid_item);
		this.screen.imageLoader.load((String)this.screen.photoPaths.get(position), imageView);
		imageView.setClickable(true);
		imageView.setOnClickListener(new PhotoClickListener(this, position));
		return convertView;
	}
}
