// Stand-in for Huawei Mobile Services maps (HMS Core SDK, not served by any registry). HMS is a
// device service this machine does not have: the map draws nothing; these classes only let the
// calling code compile and run without doing anything harmful.
package com.huawei.hms.maps;

public class UiSettings {

    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
    }
}
