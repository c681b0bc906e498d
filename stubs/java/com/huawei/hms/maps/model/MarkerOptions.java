// Stand-in for Huawei Mobile Services maps (HMS Core SDK, not served by any registry). HMS is a
// device service this machine does not have: the map draws nothing; these classes only let the
// calling code compile and run without doing anything harmful.
package com.huawei.hms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;
    private String snippet;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
