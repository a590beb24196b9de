package com.galtedor.photocutpastefamousphotobg.shared;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtedor.photocutpastefamousphotobg.R;
import com.galtedor.photocutpastefamousphotobg.imageloader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShapeBar {

	private ImageLoader imageLoader;
	/**
	 * Holds the ImageViews from the last populateShapes call.
	 */
	public ArrayList shapeViews = new ArrayList();

	/**
	 * constructor for the class that used to initilize the imageloader
	 * @param context
	 */
	public ShapeBar(Context context) {
		// Thumbnails are loaded at 70x70.
		imageLoader = new ImageLoader(context, 70, 70);
	}
	
	/**
	 * to populate the shapes on the given view from the list of files
	 * @param context
	 * @param viewGroup
	 * @param files
	 * @param fileSelectListener
	 * @param selectedUri
	 */
	public void populateShapes(Context context, LinearLayout viewGroup, List files, FileSelectListener fileSelectListener, Uri selectedUri) {
		// Only this list is cleared. Views already in viewGroup stay, so a second call appends
		// more.
		shapeViews.clear();
		for (int i = 0; i < files.size(); i++) {
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.layout_bottom_bar_for_effect, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.imageShapes);
			
			// files must hold File objects. The tag is read back as a File on click, and the cast
			// below also requires it.
			imageView.setTag(files.get(i));
			imageLoader.load(((File)files.get(i)).getPath(), imageView);
			
			imageView.setOnClickListener(new ShapeClickListener(this, fileSelectListener, imageView));
			
			shapeViews.add(imageView);
			
			viewGroup.addView(view);
		}

	}
}
