/*
 * Tracks the full-size load started when a gallery image is tapped. A non-cancelable progress
 * dialog shows while it runs, and on success the activity finishes with RESULT_OK, carrying the
 * image URL under "imgpath".
 */
package com.example.remotegallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadCallback implements ImageLoadingListener {
    final ProgressDialog dialog;
    final RemoteGallery gallery;
    final GalleryImage image;

    ImageLoadCallback(RemoteGallery remoteGallery, ProgressDialog dialog, GalleryImage image) {
        this.gallery = remoteGallery;
        this.dialog = dialog;        
        this.image = image;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        dialog.setMessage("loading...");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        Intent intent = new Intent();
        // Only the URL goes back to the caller, not the loaded bitmap.
        intent.putExtra("imgpath", image.getUrl());
        gallery.setResult(Activity.RESULT_OK, intent);
        dialog.dismiss();
        gallery.finish();            
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // On failure the dialog closes and the gallery stays open, so another image can be picked.
        dialog.dismiss();
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        dialog.dismiss();
    }        
}
