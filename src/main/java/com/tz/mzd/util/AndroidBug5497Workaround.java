package com.tz.mzd.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a form above the soft keyboard where adjustResize does not resize the window (a translucent
 * status bar): whenever the visible display frame changes, the content child of android.R.id.content is
 * made as tall as the part of the screen the keyboard leaves visible, and back to full height when the
 * keyboard goes.
 */
public class AndroidBug5497Workaround {
    private final View child;
    private final Rect visible = new Rect();
    private final int[] location = new int[2];
    private int visibleBottomBefore;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    private void resizeChild() {
        child.getWindowVisibleDisplayFrame(visible);
        if (visible.bottom == visibleBottomBefore) return;
        visibleBottomBefore = visible.bottom;
        int screenHeight = child.getRootView().getHeight();
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // A keyboard covers more than a quarter of the screen; smaller changes are bars, not a keyboard.
        if (screenHeight - visible.bottom > screenHeight / 4) {
            child.getLocationOnScreen(location);
            params.height = visible.bottom - location[1];
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        child.requestLayout();
    }
}
