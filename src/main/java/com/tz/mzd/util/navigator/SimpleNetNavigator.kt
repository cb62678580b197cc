/*
 * Base NetNavigator that turns request events into UI events: onStart posts the title to the
 * dialog event, fail posts the error to the snackbar event, success calls the callback, and end
 * invokes call() on the dialog event with no value. Subclasses still supply getTitle. Any of the
 * three targets may be null, and then that step is skipped.
 */
package com.tz.mzd.util.navigator

import com.tz.mzd.util.SingleLiveEvent

abstract class SimpleNetNavigator<T> : NetNavigator<T> {

    private var snackbarEvent: SingleLiveEvent<String>? = null
    private var dialogEvent: SingleLiveEvent<String>? = null
    var callback: Callback? = null

    constructor(snackbarEvent: SingleLiveEvent<String>?, dialogEvent: SingleLiveEvent<String>?,callback: Callback?) {
        this.snackbarEvent = snackbarEvent
        this.dialogEvent = dialogEvent
        this.callback = callback
    }

    override fun onStart(title: String?) {
        dialogEvent?.value = title
    }

    override fun success(data: T) {
        callback?.success()
    }

    override fun fail(error: String) {
        snackbarEvent?.value = error
    }

    override fun end() {
        dialogEvent?.call()
    }
}
