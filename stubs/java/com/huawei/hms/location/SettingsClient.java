// Stand-in for Huawei Mobile Services (HMS Core SDK, not served by any registry). HMS is a device
// service this machine does not have: HuaweiApiAvailability reports it missing, and these classes
// only let the calling code compile and run without doing anything harmful.
package com.huawei.hms.location;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;

public class SettingsClient {

    SettingsClient(Activity activity) {
    }

    /** Fails with a code that has no resolution: there is no HMS location service. */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.fromException(new ApiException(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                "HMS Core is not available"));
    }
}
