// The start's host: plays the phone's part around the app under Robolectric. It starts the app's launcher
// activity, follows the activities the app starts and the results they return, performs a user's actions
// (tap, type, menu, tab, page, row, pull, date, back, ...) and prints the screen after each one.
package stub.host

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CalendarView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.backend.BackendServer
import java.io.PrintStream
import java.time.Duration

class Phone(private val out: PrintStream = System.out) {
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int, val starter: Activity?)

    private val stack = ArrayList<Screen>()
    private var toastsSeen = 0
    val app get() = RuntimeEnvironment.getApplication()
    lateinit var backend: BackendServer

    val top: Activity get() = stack.last().controller.get()

    /** Starts the backend replacement, points the app at it and opens the manifest's launcher activity. */
    fun start(): Phone {
        backend = BackendServer.start(0)
        System.setProperty("mzd.baseUrl", backend.baseUrl())
        Devices.plugIn(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch, -1, null)
        settle()
        return this
    }

    fun stop() {
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
        backend.stop()
    }

    private fun open(intent: Intent, requestCode: Int, starter: Activity?) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val previous = stack.lastOrNull()
        previous?.controller?.pause()
        stack.add(Screen(Robolectric.buildActivity(cls, intent).setup(), requestCode, starter))
        previous?.controller?.stop()
    }

    /** Runs the main looper until the app and the backend are quiet, following started and finished activities. */
    fun settle() {
        var quiet = 0
        val deadline = System.currentTimeMillis() + 15_000
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            val busy = !shadowOf(Looper.getMainLooper()).isIdle || requesting()
            shadowOf(Looper.getMainLooper()).idle()
            var moved = Devices.runStartedServices(app)
            while (stack.isNotEmpty()) {
                val next = shadowOf(top).nextStartedActivityForResult ?: break
                if (next.intent.component == null) continue
                open(next.intent, next.requestCode, top)
                moved = true
            }
            for (screen in stack.toList().asReversed()) {
                val activity = screen.controller.get()
                if (!activity.isFinishing) continue
                val wasTop = screen === stack.last()
                stack.remove(screen)
                screen.controller.pause().stop().destroy()
                if (screen.requestCode >= 0 && screen.starter != null && !screen.starter.isDestroyed) {
                    val shadow = shadowOf(activity)
                    shadowOf(screen.starter).receiveResult(activity.intent, shadow.resultCode, shadow.resultIntent)
                }
                if (wasTop && stack.isNotEmpty()) stack.last().controller.restart().resume()
                moved = true
            }
            if (stack.isEmpty()) return
            quiet = if (busy || moved) 0 else quiet + 1
            if (quiet < 4) Thread.sleep(20)
        }
    }

    /** A request of the app is under way while one of RxJava's io threads runs (it waits for the answer). */
    private fun requesting() = Thread.getAllStackTraces().keys.any { it.name.startsWith("RxCachedThreadScheduler") && it.state == Thread.State.RUNNABLE }

    // ---- the user's actions ----

    fun view(name: String): View {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        require(id != 0) { "no id $name" }
        for (root in roots().asReversed()) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
        for (root in roots().asReversed()) root.findViewById<View>(id)?.let { return it }
        throw IllegalArgumentException("no view $name on screen")
    }

    fun tap(name: String) = act {
        val view = view(name)
        if (view is Toolbar) navButton(view).performClick() else check(view.performClick()) { "$name takes no tap" }
    }

    fun type(name: String, text: String) = act { (view(name) as EditText).setText(text) }

    /** The IME action of a text field (done / search / go ...). */
    fun done(name: String) = act { (view(name) as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE) }

    fun menu(item: String) = act {
        val id = app.resources.getIdentifier(item, "id", app.packageName)
        val toolbar = allViews().filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(id) != null }
        if (toolbar != null) toolbar.menu.performIdentifierAction(id, 0) else check(shadowOf(top).clickMenuItem(id)) { "no menu item $item" }
    }

    fun bottom(item: String) = act {
        val id = app.resources.getIdentifier(item, "id", app.packageName)
        allViews().filterIsInstance<BottomNavigationView>().first { it.menu.findItem(id) != null }.selectedItemId = id
    }

    fun tab(name: String, index: Int) = act { (view(name) as TabLayout).getTabAt(index)!!.select() }

    fun page(name: String, index: Int) = act { (view(name) as ViewPager).currentItem = index }

    fun row(name: String, position: Int) = act {
        when (val list = view(name)) {
            is RecyclerView -> {
                list.scrollToPosition(position)
                layout(list)
                list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            }
            is AdapterView<*> -> list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, list.getItemIdAtPosition(position))
            else -> error("$name is no list")
        }
    }

    /** A pull down (refresh) or pull up at the end (load more) on a refresh layout. */
    fun pull(name: String, up: Boolean) {
        act { Devices.pull(view(name), up) }
        pass(3)
    }

    /** Picks a date on the calendar shown on screen. */
    fun date(year: Int, month: Int, day: Int) = act {
        val calendar = allViews().filterIsInstance<CalendarView>().last()
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)
        var type: Class<*>? = delegate.javaClass
        while (type != null && type.declaredFields.none { it.name == "mOnDateChangeListener" }) type = type.superclass
        val listener = type!!.getDeclaredField("mOnDateChangeListener").apply { isAccessible = true }.get(delegate) as CalendarView.OnDateChangeListener
        calendar.date = java.util.GregorianCalendar(year, month - 1, day).timeInMillis
        listener.onSelectedDayChange(calendar, year, month - 1, day)
    }

    fun back() = act {
        val activity = top
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        val dialog = shownDialogs().lastOrNull()
        when {
            dialog != null -> dialog.onBackPressed()
            !activity.onKeyDown(KeyEvent.KEYCODE_BACK, down) -> activity.onBackPressed()
        }
    }

    /** Lets time pass on the phone's clock (countdowns, delayed work). */
    fun pass(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        settle()
    }

    private fun act(action: () -> Unit) {
        settle()
        action()
        settle()
    }

    // ---- what the screen shows ----

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun roots(): List<View> = listOf(top.window.decorView) + shownDialogs().mapNotNull { it.window?.decorView }

    fun allViews(): List<View> = roots().flatMap { walk(it) }

    private fun walk(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())

    /** Texts of the visible views, for tests and the screen print. */
    fun texts(): List<String> = allViews().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    fun newToasts(): List<String> {
        val toasts = shadowOf(app).shownToasts
        val fresh = toasts.drop(toastsSeen).map { shadowOf(it).textOfToast ?: "" }
        toastsSeen = toasts.size
        return fresh
    }

    fun print() {
        if (stack.isEmpty()) {
            out.println("== the app has closed"); return
        }
        out.println("== ${top.javaClass.simpleName}")
        roots().forEachIndexed { index, root ->
            if (index > 0) out.println("-- dialog")
            layout(root)
            describe(root, 1)
        }
        newToasts().forEach { out.println("-- toast: $it") }
    }

    private fun describe(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = when (view) {
            is EditText -> "[${view.text.ifEmpty { view.hint ?: "" }}]"
            is CompoundButton -> "${view.text} (${if (view.isChecked) "on" else "off"})"
            is TextView -> view.text.toString()
            is ImageView -> if (id != null) "(image)" else ""
            else -> ""
        }
        val shown = id != null || text.isNotBlank()
        if (shown) out.println("  ".repeat(depth) + listOfNotNull(id?.let { "#$it" }, text.takeIf { it.isNotBlank() }?.replace('\n', ' ')).joinToString(" "))
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), if (shown) depth + 1 else depth)
    }

    private fun layout(view: View) {
        val width = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        if (view.rootView === view) { view.measure(width, height); view.layout(0, 0, view.measuredWidth, view.measuredHeight) }
        else { view.rootView.measure(width, height); view.rootView.layout(0, 0, view.rootView.measuredWidth, view.rootView.measuredHeight) }
    }

    private fun navButton(toolbar: Toolbar): View =
        Toolbar::class.java.getDeclaredField("mNavButtonView").apply { isAccessible = true }.get(toolbar) as View
}
