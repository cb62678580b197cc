// The start's host: the phone's devices around the app. The receipt printer stand-in is bound where the app
// binds its printer service, started services (the push stand-in's client id) are run, and a pull on a
// refresh layout is a finger drag.
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tz.mzd.printer.PrinterService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.List;
import org.robolectric.shadows.ShadowApplication;

final class Devices {
    private Devices() {
    }

    static void plugIn(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(PrinterService.COMPONENT, new PrinterService().onBind(null));
    }

    /** A receiver that an activity registered hears with that activity as its context (see ReceiverShadow). */
    static void receiversHearWithTheirActivity(Application app, List<Activity> activities) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            for (Activity activity : activities) if (wrapper.context == activity.getBaseContext()) wrapper.context = activity;
        }
    }

    /** The permission dialog of a fragment's request (RxPermissions asks so): the user allows. */
    static boolean allow(Application app, Activity activity, ShadowActivity.IntentForResult request) throws ReflectiveOperationException {
        if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction())) return false;
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app).grantPermissions(names);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        Field who = android.app.Fragment.class.getDeclaredField("mWho");
        who.setAccessible(true);
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:" + who.get(fragment),
                    request.requestCode, Activity.RESULT_OK, answer);
        }
        return true;
    }

    /** Runs the services the app (or the push stand-in) started; true when one ran. */
    static boolean runStartedServices(Application app) throws ClassNotFoundException {
        boolean ran = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null) continue;
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            ran = true;
        }
        return ran;
    }

    /** A finger drags the layout down (refresh) or up (load more) and lets go. */
    static void pull(View view, boolean up) {
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = up ? view.getHeight() - 10f : 10f;
        float to = up ? from - 900f : from + 900f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
