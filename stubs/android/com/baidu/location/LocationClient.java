// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves:
// a device location service that has no GPS of its own. Its fix comes from system properties:
//   stub.location.province, stub.location.city, stub.location.cityCode,
//   stub.location.latitude, stub.location.longitude
// After start() it reports that fix once (on the main thread) to the listeners registered by then;
// with no stub.location.province set it reports nothing, as a phone without a fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started || System.getProperty("stub.location.province") == null) return;
                BDLocation fix = new BDLocation();
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
