// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (not served): only what the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The date chosen (at midnight) when the user confirms; v is null (show() takes no view). */
    void onTimeSelect(Date date, View v);
}
