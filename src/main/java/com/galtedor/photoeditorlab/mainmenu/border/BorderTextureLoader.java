/*
 * Fills a horizontal LinearLayout with one 60 by 60 pixel icon per texture id, each with a 5 pixel
 * left margin, in array order. The view id of each icon is its drawable id, and its tag is its
 * index. Each icon gets a TextureClickListener that reports the id back to the given listener. An
 * empty array adds nothing.
 */
package com.galtedor.photoeditorlab.mainmenu.border;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtedor.photoeditorlab.effects.OnTextureSelectedListener;

public class BorderTextureLoader {

    public void populate(Context context, LinearLayout linearLayout, int[] textureIds, OnTextureSelectedListener listener) {

        ImageView imageViews[] = new ImageView[textureIds.length];

        for (int i = 0; i < imageViews.length; i++) {
            imageViews[i] = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 60);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = 5;
            imageViews[i].setLayoutParams(params);
            // The click listener reports this id, so it must be the drawable id for BorderScreen
            // to decode it.
            imageViews[i].setId(textureIds[i]);
            imageViews[i].setTag(i);
            imageViews[i].setImageResource(textureIds[i]);
            imageViews[i].setOnClickListener(new TextureClickListener(this, listener, imageViews[i]));
            linearLayout.addView(imageViews[i]);
        }
    }
}
