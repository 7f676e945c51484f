// Stand-in for the AMap location SDK (not served by any registry): hands on to Android's LocationManager.
// Each attempt reports the freshest last known fix of the network and GPS providers to the listener on the
// main thread (or a failed AMapLocation when there is none), once or every interval until stopped.
// Where no provider has a fix, the setting amap.location ("LONGITUDE,LATITUDE", a Java system
// property) gives the device's last known fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locateTask);
        started = true;
        handler.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers = option.isGpsFirst()
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        Location best = null;
        boolean permitted = false;
        for (String provider : providers) {
            try {
                Location fix = lm == null ? null : lm.getLastKnownLocation(provider);
                permitted = true;
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            } catch (SecurityException e) {
                // no permission for this provider: try the next one
            } catch (IllegalArgumentException e) {
                permitted = true; // the device has no such provider
            }
        }
        String setting = System.getProperty("amap.location", "");
        if (best == null && setting.matches("-?[\\d.]+,-?[\\d.]+")) {
            best = new Location(LocationManager.NETWORK_PROVIDER);
            best.setLongitude(Double.parseDouble(setting.split(",")[0]));
            best.setLatitude(Double.parseDouble(setting.split(",")[1]));
        }
        if (best != null) {
            return new AMapLocation(best);
        }
        return new AMapLocation("lbs", permitted ? AMapLocation.ERROR_CODE_FAILURE_LOCATION
                : AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
    }
}
