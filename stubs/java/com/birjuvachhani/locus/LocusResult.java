// Stand-in for Locus (com.birjuvachhani.locus, not served by any registry): the result it hands
// back, either a location or an error.
package com.birjuvachhani.locus;

import android.location.Location;

public final class LocusResult {

    private final Location location;
    private final Throwable error;

    LocusResult(Location location, Throwable error) {
        this.location = location;
        this.error = error;
    }

    public Location getLocation() {
        return location;
    }

    public Throwable getError() {
        return error;
    }
}
