// Stand-in for Huawei Mobile Services (HMS Core SDK, not served by any registry). HMS is a device
// service this machine does not have: HuaweiApiAvailability reports it missing, and these classes
// only let the calling code compile and run without doing anything harmful.
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationResult {

    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = new ArrayList<>(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
