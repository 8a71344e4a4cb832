// Stand-in for Baidu location (com.baidu.location.LocationClient), which no registry serves.
// There is no location service here: each start() reports, on the main thread, one BDLocation whose
// loc type is TypeCriteriaException (no location found) to every registered listener.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    private final Runnable reportFailure = new Runnable() {
        @Override
        public void run() {
            BDLocation location = new BDLocation();
            location.setLocType(BDLocation.TypeCriteriaException);
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * The option is ignored here; Baidu's client locates by it and reports again at each scan
     * span.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        mainHandler.post(reportFailure);
    }

    public void stop() {
        mainHandler.removeCallbacks(reportFailure);
    }
}
