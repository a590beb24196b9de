/*
 * Receives the string resource id of the effect the user picked.
 */
package com.galtedor.photoeditorlab.mainmenu;

public interface EffectSelectListener {
	
	public void onEffectSelected(int nameResource);

}
