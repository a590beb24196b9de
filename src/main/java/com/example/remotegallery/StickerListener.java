/*
 * Callback through which a sticker page reports the sticker the user tapped.
 */
package com.example.remotegallery;

public interface StickerListener {
	void onStickerSelected(StickerItem stickerImage);
}
