// Stand-in for Huawei Mobile Services maps (HMS Core SDK, not served by any registry). HMS is a
// device service this machine does not have: the map draws nothing; these classes only let the
// calling code compile and run without doing anything harmful.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps what it is told (type, markers, camera) and draws nothing. */
public class HuaweiMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private CameraUpdate camera;

    HuaweiMap() {
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void animateCamera(CameraUpdate update) {
        this.camera = update;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
