package com.galtedor.photoeditorlab.effects;

public interface OnTextureSelectedListener {
	public void onTextureSelected(int resourceId);
}
