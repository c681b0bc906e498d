// Stand-in for Huawei Mobile Services maps (HMS Core SDK, not served by any registry). HMS is a
// device service this machine does not have: the map draws nothing; these classes only let the
// calling code compile and run without doing anything harmful.
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain, empty FrameLayout; the lifecycle calls do nothing. */
public class MapView extends FrameLayout {

    private HuaweiMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Hands the (non-drawing) map to the callback on the main thread, as the SDK does. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                if (map == null) {
                    map = new HuaweiMap();
                }
                callback.onMapReady(map);
            }
        });
    }
}
