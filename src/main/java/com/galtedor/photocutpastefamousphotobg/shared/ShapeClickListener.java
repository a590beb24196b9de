/*
 * Forwards a click on a shape thumbnail to the listener, passing the File that ShapeBar stored as
 * the image view's tag.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import android.view.View;
import android.widget.ImageView;

import java.io.File;

class ShapeClickListener implements View.OnClickListener {

	final ShapeBar owner;
	final FileSelectListener fileSelectListener;
	final ImageView imageView;
	
	ShapeClickListener(ShapeBar owner, FileSelectListener fileSelectListener, ImageView imageView) {
		this.owner = owner;
		this.fileSelectListener = fileSelectListener;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// The cast fails if the tag is not a File.
		fileSelectListener.onFileSelected((File)imageView.getTag());
	}	
}
