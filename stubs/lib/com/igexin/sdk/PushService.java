// Stand-in for the push service base class that the app's com.tz.mzd.gt.GtService extends (not served).
// The stand-in keeps no connection to a push server, so the service itself does nothing: PushManager hands
// out the client id.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
