// Stand-in for Locus (com.birjuvachhani.locus, not served by any registry). It does the work with
// the platform LocationManager: the newest last known location among the enabled providers, or an
// error when location permission is missing or no provider has a location.
package com.birjuvachhani.locus;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Locus {

    private Locus() {
    }

    /** Answers once, on the main thread. */
    public static void getCurrentLocation(Context context, final Function1<? super LocusResult, Unit> onResult) {
        final LocusResult result = lastKnown(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onResult.invoke(result);
            }
        });
    }

    private static LocusResult lastKnown(Context context) {
        boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return new LocusResult(null, new SecurityException("Location permission is not granted"));
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new LocusResult(null, new IllegalStateException("No location service"));
        }
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return new LocusResult(null, e);
        }
        if (best == null) {
            return new LocusResult(null, new IllegalStateException("No location is known"));
        }
        return new LocusResult(best, null);
    }
}
