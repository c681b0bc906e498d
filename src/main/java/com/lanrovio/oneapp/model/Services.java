package com.lanrovio.oneapp.model;

/**
 * One tile of the legacy home services row, built by hand: an icon, the title (which clicks are
 * dispatched on) and whether the service is open yet.
 */
public class Services {

    private int imageResourceId;

    private String title;

    private boolean isAvailable;

    public Services(int imageResourceId, String title, boolean isAvailable) {
        this.imageResourceId = imageResourceId;
        this.title = title;
        this.isAvailable = isAvailable;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public String getTitle() {
        return title;
    }
}
