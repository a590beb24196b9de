/*
 * Loads an animation resource, attaches the given listener and starts it on the view.
 */
package com.galtedor.photocutpastefamousphotobg.shared;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationHelper {
	public static void runAnimation(Context context, View view, int resId,Animation.AnimationListener animationListener) {
		Animation anim = AnimationUtils.loadAnimation(context, resId);
		anim.setAnimationListener(animationListener);
		view.startAnimation(anim);
	}

}
