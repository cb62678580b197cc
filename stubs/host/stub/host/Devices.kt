// The start's host: the phone's devices around the app. The receipt printer stand-in is bound where the app
// binds its printer service, started services (the push stand-in's client id) are run, and a pull on a
// refresh layout is a finger drag.
package stub.host

import android.app.Application
import android.app.Service
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.tz.mzd.printer.PrinterService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

object Devices {
    fun plugIn(app: Application) {
        shadowOf(app).setComponentNameAndServiceForBindService(PrinterService.COMPONENT, PrinterService().onBind(null))
    }

    /** Runs the services the app (or the push stand-in) started; true when one ran. */
    fun runStartedServices(app: Application): Boolean {
        var ran = false
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return ran
            val cls = Class.forName(intent.component?.className ?: continue).asSubclass(Service::class.java)
            Robolectric.buildService(cls, intent).create().startCommand(0, 1)
            ran = true
        }
    }

    /** A finger drags the layout down (refresh) or up (load more) and lets go; then the phone waits a moment. */
    fun pull(view: View, up: Boolean) {
        val time = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val from = if (up) view.height - 10f else 10f
        val to = if (up) from - 900f else from + 900f
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0))
        for (step in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, to, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun waitAfterPull() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
}
