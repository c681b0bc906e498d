// Stand-in for Huawei Mobile Services (HMS Core SDK, not served by any registry). HMS is a device
// service this machine does not have: HuaweiApiAvailability reports it missing, and these classes
// only let the calling code compile and run without doing anything harmful.
package com.huawei.hms.location;

public class LocationSettingsStatusCodes {

    public static final int RESOLUTION_REQUIRED = 6;

    /** The settings cannot be changed (the code the stand-in fails with). */
    static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
