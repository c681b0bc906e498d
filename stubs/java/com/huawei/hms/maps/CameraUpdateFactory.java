// Stand-in for Huawei Mobile Services maps (HMS Core SDK, not served by any registry). HMS is a
// device service this machine does not have: the map draws nothing; these classes only let the
// calling code compile and run without doing anything harmful.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
