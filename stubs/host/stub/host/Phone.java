// The start's host: plays the phone's part around the app under Robolectric. It starts the app's launcher
// activity, follows the activities the app starts and the results they return, performs a user's actions
// (tap, type, menu, tab, page, row, pull, date, back, ...) and prints the screen after each one.
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import stub.backend.BackendServer;

public class Phone {
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final int requestCode;
        final Activity starter;

        Screen(ActivityController<? extends Activity> controller, int requestCode, Activity starter) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.starter = starter;
        }
    }

    /** A phone was started before in this test run (the app's classes are loaded). */
    private static boolean started;

    private final List<Screen> stack = new ArrayList<>();
    private final PrintStream out;
    private int toastsSeen;
    private int outsideSeen;
    public BackendServer backend;
    /** False before start(): a phone without the receipt printer. */
    public boolean printer = true;
    /** False: the user denies the permission dialogs. */
    public boolean allowPermissions = true;
    /** What the app opened outside itself (another app's screen, such as the system settings). */
    public final List<Intent> outside = new ArrayList<>();

    public Phone(PrintStream out) {
        this.out = out;
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    public boolean closed() {
        return stack.isEmpty();
    }

    /** Starts the backend replacement, points the app at it and opens the manifest's launcher activity. */
    public Phone start() throws Exception {
        if (started) Devices.newProcess(app());
        started = true;
        // an error that nothing catches on the app's main thread ends the app, as on a phone
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> {
            throw new IllegalStateException("the app crashed", error);
        });
        backend = BackendServer.start(0);
        System.setProperty("mzd.baseUrl", backend.baseUrl());
        if (printer) Devices.plugIn(app());
        open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()), -1, null);
        settle();
        return this;
    }

    public void stop() {
        Thread.currentThread().setUncaughtExceptionHandler(null);
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).controller.pause().stop().destroy();
        backend.stop();
    }

    private void open(Intent intent, int requestCode, Activity starter) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Screen previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) previous.controller.pause();
        List<Object> receivers = new ArrayList<>(shadowOf(app()).getRegisteredReceivers());
        stack.add(new Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode, starter));
        Devices.receiversHearWith(app(), receivers, top());
        if (previous != null) previous.controller.stop();
    }

    /** Runs the main looper until the app is quiet, following started and finished activities. */
    public void settle() throws Exception {
        int quiet = 0;
        long deadline = System.currentTimeMillis() + 15_000;
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requesting() || pagerMoving();
            // a frame passes: the bindings rebind and the windows lay out on the next frame
            frame();
            boolean moved = Devices.runStartedServices(app());
            while (!stack.isEmpty()) {
                ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
                if (next == null) break;
                if (Devices.answer(app(), top(), next, allowPermissions)) moved = true;
                else if (next.intent.getComponent() == null) outside.add(next.intent);
                if (next.intent.getComponent() == null) continue;
                open(next.intent, next.requestCode, top());
                moved = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                Activity activity = screen.controller.get();
                if (!activity.isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                screen.controller.pause().stop().destroy();
                if (screen.requestCode >= 0 && screen.starter != null && !screen.starter.isDestroyed()) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(screen.starter).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).controller.restart().resume();
                moved = true;
            }
            if (stack.isEmpty()) return;
            quiet = busy || moved ? 0 : quiet + 1;
            if (quiet < 4) Thread.sleep(20);
        }
    }

    /** A request of the app is under way while one of RxJava's io threads runs (it waits for the answer). */
    private static boolean requesting() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    // ---- the user's actions ----

    private interface Action {
        void run() throws Exception;
    }

    private void act(Action action) throws Exception {
        settle();
        action.run();
        settle();
    }

    public int id(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    /** The view with this id, shown or not (to read its state); one that the screen shows first. */
    public View view(String name) {
        View shown = shownView(name);
        if (shown != null) return shown;
        int id = id(name);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view " + name + " on screen");
    }

    /** The view with this id that the screen shows (on a pager, the one of the page in view), or null. */
    private View shownView(String name) {
        int id = id(name);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> views = new ArrayList<>();
            walk(roots.get(i), views);
            for (View view : views) if (view.getId() == id && view.isShown() && inView(view)) return view;
        }
        return null;
    }

    /** A finger reaches only a view that the screen shows. */
    private View reach(String name) {
        View view = shownView(name);
        if (view == null) throw new IllegalArgumentException("no view " + name + " on screen");
        return view;
    }

    /** Taps the view with this id; a view without an id (a dialog's button, a list's row) by the text it shows. */
    public void tap(String name) throws Exception {
        act(() -> {
            if (app().getResources().getIdentifier(name, "id", app().getPackageName()) == 0) {
                tapText(name);
                return;
            }
            View view = reach(name);
            if (view instanceof Toolbar) navButton((Toolbar) view).performClick();
            // a switch or a check box turns over by itself, with or without a click listener
            else if (!view.performClick() && !(view instanceof CompoundButton)) throw new IllegalStateException(name + " takes no tap");
        });
    }

    public void type(String name, String text) throws Exception {
        act(() -> ((EditText) reach(name)).setText(text));
    }

    /** The Done key of a text field's keyboard. */
    public void done(String name) throws Exception {
        act(() -> ((TextView) reach(name)).onEditorAction(EditorInfo.IME_ACTION_DONE));
    }

    public void menu(String item) throws Exception {
        act(() -> {
            int id = id(item);
            for (View view : allViews()) {
                if (view instanceof Toolbar && ((Toolbar) view).getMenu().findItem(id) != null) {
                    ((Toolbar) view).getMenu().performIdentifierAction(id, 0);
                    return;
                }
            }
            if (!shadowOf(top()).clickMenuItem(id)) throw new IllegalArgumentException("no menu item " + item);
        });
    }

    public void bottom(String item) throws Exception {
        act(() -> {
            int id = id(item);
            for (View view : allViews()) {
                if (view instanceof BottomNavigationView && ((BottomNavigationView) view).getMenu().findItem(id) != null) {
                    ((BottomNavigationView) view).setSelectedItemId(id);
                    return;
                }
            }
            throw new IllegalArgumentException("no bottom item " + item);
        });
    }

    public void tab(String name, int index) throws Exception {
        act(() -> ((TabLayout) view(name)).getTabAt(index).select());
    }

    public void page(String name, int index) throws Exception {
        act(() -> ((ViewPager) view(name)).setCurrentItem(index));
    }

    public void row(String name, int position) throws Exception {
        act(() -> {
            View list = view(name);
            if (list instanceof RecyclerView) {
                RecyclerView recycler = (RecyclerView) list;
                recycler.scrollToPosition(position);
                frame();
                recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
            } else {
                clickRow((AdapterView<?>) list, position);
            }
        });
    }

    private void clickRow(AdapterView<?> adapterView, int position) {
        adapterView.setSelection(position);
        frame();
        adapterView.performItemClick(adapterView.getChildAt(position - adapterView.getFirstVisiblePosition()), position,
                adapterView.getItemIdAtPosition(position));
    }

    private void tapText(String text) {
        for (View view : allViews()) {
            if (!(view instanceof AdapterView)) continue;
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    clickRow(list, i);
                    return;
                }
            }
        }
        for (View view : allViews()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.performClick()) return;
        }
        throw new IllegalArgumentException("nothing shows " + text + " on screen");
    }

    /** A pull down (refresh) or a pull up at the end (load more) on a refresh layout; then the phone waits a moment. */
    public void pull(String name, boolean up) throws Exception {
        act(() -> {
            Devices.pull(view(name), up);
        });
        pass(3);
    }

    /** A pull, after which the user goes on at once: what it asks of the app is still under way. */
    public void pullAndGoOn(String name, boolean up) {
        Devices.drag(view(name), up);
    }

    /** Picks a date on the calendar or the date picker shown on screen. */
    public void date(int year, int month, int day) throws Exception {
        act(() -> {
            for (View view : allViews()) {
                if (view instanceof DatePicker) {
                    ((DatePicker) view).updateDate(year, month - 1, day);
                    return;
                }
            }
            CalendarView calendar = null;
            for (View view : allViews()) if (view instanceof CalendarView) calendar = (CalendarView) view;
            Object delegate = field(CalendarView.class, "mDelegate").get(calendar);
            Class<?> type = delegate.getClass();
            while (type.getSuperclass() != Object.class && !hasField(type, "mOnDateChangeListener")) type = type.getSuperclass();
            CalendarView.OnDateChangeListener listener = (CalendarView.OnDateChangeListener) field(type, "mOnDateChangeListener").get(delegate);
            calendar.setDate(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
            listener.onSelectedDayChange(calendar, year, month - 1, day);
        });
    }

    /** The user turns the phone: the activity on top is made anew from its saved state. */
    public void rotate() throws Exception {
        act(() -> {
            List<Object> receivers = new ArrayList<>(shadowOf(app()).getRegisteredReceivers());
            stack.get(stack.size() - 1).controller.recreate();
            Devices.receiversHearWith(app(), receivers, top());
        });
    }

    public void back() throws Exception {
        act(() -> {
            List<Dialog> dialogs = shownDialogs();
            Activity activity = top();
            if (!dialogs.isEmpty()) dialogs.get(dialogs.size() - 1).onBackPressed();
            else {
                // the key goes down and up: an activity that does not take the key down goes back on the key up
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        });
    }

    /** Lets time pass on the phone's clock (countdowns, delayed work). */
    public void pass(long seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    // ---- what the screen shows ----

    public List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) shown.add(dialog);
        return shown;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        for (Dialog dialog : shownDialogs()) if (dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    public List<View> allViews() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) walk(root, views);
        return views;
    }

    private static void walk(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) walk(group.getChildAt(i), views);
        }
    }

    /** Texts of the visible views (on a pager, of the page in view), as a user reads them. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : allViews()) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0 && inView(view)) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    public String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** Toasts shown since the last call. */
    public List<String> newToasts() throws ReflectiveOperationException {
        List<Toast> toasts = shadowOf(app()).getShownToasts();
        List<String> fresh = new ArrayList<>();
        for (int i = toastsSeen; i < toasts.size(); i++) fresh.add((String) field(ShadowToast.class, "text").get(shadowOf(toasts.get(i))));
        toastsSeen = toasts.size();
        return fresh;
    }

    public void print() throws ReflectiveOperationException {
        if (stack.isEmpty()) {
            out.println("== the app has closed");
            return;
        }
        out.println("== " + top().getClass().getSimpleName());
        List<View> roots = roots();
        for (int i = 0; i < roots.size(); i++) {
            if (i > 0) out.println("-- dialog");
            describe(roots.get(i), 1);
        }
        for (String toast : newToasts()) out.println("-- toast: " + toast);
        for (; outsideSeen < outside.size(); outsideSeen++) out.println("-- opened outside: " + outside.get(outsideSeen).toUri(0));
    }

    private void describe(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = null;
        if (view.getId() > 0) {
            try {
                id = app().getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = null;
            }
        }
        String text = "";
        if (view instanceof EditText) {
            CharSequence value = ((EditText) view).getText();
            text = "[" + (value.length() > 0 ? value : ((EditText) view).getHint() == null ? "" : ((EditText) view).getHint()) + "]";
        } else if (view instanceof CompoundButton) {
            text = ((CompoundButton) view).getText() + (((CompoundButton) view).isChecked() ? " (on)" : " (off)");
        } else if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
        } else if (view instanceof ImageView && id != null) {
            text = "(image)";
        }
        boolean shown = id != null || !text.isBlank();
        if (shown) {
            StringBuilder line = new StringBuilder("  ".repeat(depth));
            if (id != null) line.append('#').append(id);
            if (!text.isBlank()) line.append(id != null ? " " : "").append(text.replace('\n', ' '));
            out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // a pager shows the page in view only
                if (group instanceof ViewPager && child.getLeft() != group.getScrollX()) continue;
                describe(child, shown ? depth + 1 : depth);
            }
        }
    }

    /** One frame: the windows lay out what changed and draw, which moves on a smooth scroll (a pager's swipe). */
    private void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        if (!stack.isEmpty()) for (View view : allViews()) view.computeScroll();
    }

    private static boolean inView(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof ViewPager && v.getLeft() != ((ViewPager) v.getParent()).getScrollX()) return false;
        }
        return true;
    }

    /** A pager still slides towards its current page. */
    private boolean pagerMoving() {
        if (stack.isEmpty()) return false;
        for (View view : allViews()) {
            if (view instanceof ViewPager) {
                ViewPager pager = (ViewPager) view;
                if (pager.getWidth() > 0 && pager.getScrollX() != pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin())) return true;
            }
        }
        return false;
    }

    private static View navButton(Toolbar toolbar) throws ReflectiveOperationException {
        return (View) field(Toolbar.class, "mNavButtonView").get(toolbar);
    }

    private static boolean hasField(Class<?> type, String name) {
        for (Field field : type.getDeclaredFields()) if (field.getName().equals(name)) return true;
        return false;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
