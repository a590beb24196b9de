/*
 * Renders the framed photo off the UI thread while a spinner shows, then publishes it as the
 * shared app bitmap and closes the border screen. The flow runs from the spinner in onPreExecute,
 * to rendering in doInBackground, to storing and finishing in onPostExecute.
 */
package com.galtedor.photoeditorlab.mainmenu.border;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galtedor.photoeditorlab.effects.BitmapProcessor;
import com.galtedor.photoeditorlab.effects.state.AppState;

class ApplyBorderTask extends AsyncTask<String, Integer, Bitmap> {

    final BorderScreen owner;
    ProgressDialog pd;

    ApplyBorderTask(BorderScreen owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        pd = new ProgressDialog(owner);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Renders at the enlarged output size and switches the view to unscaled drawing; see
        // BorderView.getBitmap.
        Bitmap border = owner.borderView.getBitmap();

        border = BitmapProcessor.cropTransparent(border);

        return border;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        pd.dismiss();

        // On a null result the dialog still closes, but the screen stays open and the shared
        // bitmap is left unchanged.
        if (result != null) {

            AppState.bitmap = result;

            owner.finish();
            System.gc();
        }
    }
}
