// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (not served): only what the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The indices chosen in the three columns when the user confirms; v is null (show() takes no view). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
