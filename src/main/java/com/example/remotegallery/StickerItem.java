/*
 * Holds one sticker from the feed: its image URL and the type string used to group stickers into
 * pages.
 */
package com.example.remotegallery;

public class StickerItem {
    private String url;
    private String imageType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }    
}
