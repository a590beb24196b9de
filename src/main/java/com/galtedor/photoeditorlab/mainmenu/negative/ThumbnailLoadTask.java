/*
 * Applies one effect to AppState.thumbnail on a background thread and puts the result into its
 * thumbnail view.
 */
package com.galtedor.photoeditorlab.mainmenu.negative;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.galtedor.photoeditorlab.effects.state.AppState;

class ThumbnailLoadTask extends AsyncTask<Uri, Void, Bitmap> {
	final NegativeThumbnailBuilder builder;
	private Context context;
	private int effectId = -1;
	private ImageView thumbnailView;
	public ThumbnailLoadTask(NegativeThumbnailBuilder owner, Context context, int id,
			ImageView view){
		builder = owner;
		this.context = context;
		effectId = id;
		thumbnailView = view;
	}
	@Override
	protected Bitmap doInBackground(Uri... params) {
		Bitmap filteredThumbnail = null;
		// With no thumbnail in AppState, the task returns null and the view is left empty.
		if (AppState.thumbnail != null) {
			filteredThumbnail = NegativeFilters.applyEffect(effectId, AppState.thumbnail);
		}
		return filteredThumbnail;
	}
	@Override
	protected void onPostExecute(Bitmap result) {
		// A null result also comes from an effect id that NegativeFilters does not know.
		if (result != null) {
			thumbnailView.setImageBitmap(result);
		}
	}

}
