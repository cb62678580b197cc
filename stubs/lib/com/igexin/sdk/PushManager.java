// Stand-in for com.igexin.sdk.PushManager (not served): only the members the app calls.
// There is no push server: once initialize and registerPushIntentService have both been called (either order),
// the stand-in makes up a client id (random UUID hex, one per process) and hands it to the registered intent
// service by starting it (context.startService with an Intent carrying the id), whose GTIntentService then calls
// onReceiveClientId. Later calls hand over nothing more.
// Under Robolectric a started service is only recorded: a host runs it, for example with
//   Robolectric.buildService(IntentService.class, shadowOf(application).getNextStartedService()).create()
//           .startCommand(0, 1);
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<?> intentService;
    private boolean initialized;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Sets the push up. The PushService subclass is not started: there is no server to keep in touch with. */
    public void initialize(Context context, Class<?> serviceClass) {
        this.context = context.getApplicationContext();
        initialized = true;
        handClientId();
    }

    /** Names the app's GTIntentService that receives the push callbacks. */
    public void registerPushIntentService(Context context, Class<?> intentServiceClass) {
        this.context = context.getApplicationContext();
        intentService = intentServiceClass;
        handClientId();
    }

    private void handClientId() {
        if (!initialized || intentService == null || clientId != null) return;
        clientId = UUID.randomUUID().toString().replace("-", "");
        context.startService(new Intent(context, intentService)
                .setAction(GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }
}
