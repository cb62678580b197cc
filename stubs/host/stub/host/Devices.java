// The start's host: the phone's devices around the app. The receipt printer stand-in is bound where the app
// binds its printer service, started services (the push stand-in's client id) are run, and a pull on a
// refresh layout is a finger drag.
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.igexin.sdk.PushManager;
import com.tz.mzd.printer.PrinterService;
import com.tz.mzd.util.print.AidlUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import org.robolectric.shadows.ShadowApplication;

final class Devices {
    private Devices() {
    }

    static void plugIn(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(PrinterService.COMPONENT, new PrinterService().onBind(null));
    }

    /**
     * The app starts in a new process, as on a phone: the singletons kept in static fields (a class's field of its own
     * type: the app's data sources and preferences wrapper, the view model factory holding the application) and the
     * push client's state are gone. Under Robolectric the classes, and so their statics, live on from the previous
     * phone of the same test run, with the previous application.
     */
    static void newProcess(Application app) throws Exception {
        ClassLoader loader = Devices.class.getClassLoader();
        List<String> classes = new ArrayList<>(List.of("android.arch.lifecycle.ViewModelProvider$AndroidViewModelFactory"));
        String pkg = app.getPackageName();
        Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (!"file".equals(url.getProtocol())) continue;
            Path root = Paths.get(url.toURI());
            try (Stream<Path> walk = Files.walk(root)) {
                walk.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class") && !name.contains("$"))
                        .forEach(name -> classes.add(pkg + "." + name.substring(0, name.length() - 6).replace(File.separatorChar, '.')));
            }
        }
        for (String name : classes) {
            Class<?> cls = Class.forName(name, false, loader);
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType() != cls) continue;
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        Field printer = AidlUtil.class.getDeclaredField("printerService");
        printer.setAccessible(true);
        printer.set(AidlUtil.getInstance(), null);
        PushManager push = PushManager.getInstance();
        for (Field field : PushManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            field.setAccessible(true);
            field.set(push, field.getType() == boolean.class ? Boolean.FALSE : null);
        }
    }

    /** The receivers registered while an activity was made (those not among the earlier ones) hear with that activity. */
    static void receiversHearWith(Application app, List<Object> earlier, Activity activity) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (!earlier.contains(wrapper)) wrapper.context = activity;
        }
    }

    /** The permission dialog of a fragment's request (RxPermissions asks so): the user allows, or denies. */
    static boolean answer(Application app, Activity activity, ShadowActivity.IntentForResult request, boolean allow) throws ReflectiveOperationException {
        if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction())) return false;
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        if (allow) shadowOf(app).grantPermissions(names);
        else Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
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
        drag(view, up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drag of a pull, without waiting for anything it starts. */
    static void drag(View view, boolean up) {
        // the finger first brings the list to its end (load more) or to its top (refresh)
        View content = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? ((ViewGroup) view).getChildAt(0) : view;
        for (int i = 0; i < 100 && content.canScrollVertically(up ? 1 : -1); i++) content.scrollBy(0, up ? 1000 : -1000);
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = up ? view.getHeight() - 10f : 10f;
        float to = up ? from - 900f : from + 900f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, to, 0));
    }
}
