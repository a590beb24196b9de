/*
 * Handles clicks for one grid cell: a click asks the adapter's screen to open the photo at that
 * position.
 */
package com.galtedor.photocutpastefamousphotobg.photoviewer;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;
	final int position;
 
	PhotoClickListener(PhotoGridAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
 
	public void onClick(View view)
	{
		this.adapter.screen.openPhoto(this.position);
	}
}
