package com.fendalor.mmhrider.view.service;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fendalor.mmhrider.MyApplication;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.Debug;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名称：MapService
 * 类描述：定位. Asks Android's LocationManager for the rider's position, stores it in
 * MyApplication.Latitude/Longitude and posts CurrencyEvent 20005. Without a fix the stored
 * position stays as it was (0 before the first fix), so the receivers show the relocate dialog.
 */
public class MapService {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationManager locationManager;
    private Handler handler = new Handler(Looper.getMainLooper());

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The first fresh fix from either provider is enough; the other request is dropped.
            locationManager.removeUpdates(this);
            setLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public MapService(Activity activity) {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void initLocation() {
        startLocal();
    }

    /**
     * Reports the newest last-known position at once (posted, so the calling screen finishes its
     * setup first) and asks each enabled provider for one fresh fix, reported when it comes.
     */
    public void startLocal() {
        Location last = null;
        try {
            for (String provider : PROVIDERS) {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
                locationManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Debug.logE("定位", "没有定位权限：" + e.getMessage());
        }
        final Location fix = last;
        handler.post(new Runnable() {
            @Override
            public void run() {
                setLocation(fix);
            }
        });
    }

    private void setLocation(Location location) {
        if (location != null) {
            MyApplication.Latitude = location.getLatitude();
            MyApplication.Longitude = location.getLongitude();
        }
        EventBus.getDefault().post(new CurrencyEvent<String>("", 20005));
    }
}
