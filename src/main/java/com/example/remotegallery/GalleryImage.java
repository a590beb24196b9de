/*
 * Holds one gallery entry as parsed from the JSON feed: the full-size image URL, the thumbnail URL
 * shown in the grid, and a type string matched against the requested categories.
 */
package com.example.remotegallery;

public class GalleryImage {
    private String url;
    private String thumbnail;
    private String imageType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }  
}
