/*
 * Callback that receives the file a user picked, as passed by ShapeClickListener.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import java.io.File;

public interface FileSelectListener {
	public void onFileSelected(File file);
}
