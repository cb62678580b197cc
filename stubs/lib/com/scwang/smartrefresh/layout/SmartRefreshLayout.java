// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (not served): only the members the app calls.
// A FrameLayout around one list. Dragging down while the list cannot scroll further up, or dragging up while
// it cannot scroll further down, moves the list with the finger (half the distance); letting go after at least
// 80dp asks the refresh / load-more listener, and the list stays moved until finishRefresh / finishLoadMore.
// Load-more is only offered once a load-more listener is set.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = -1;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private float downY;
    /** PULL_DOWN, PULL_UP or 0 while no pull is going on. */
    private int pull;
    /** True from a listener call until its finish delay has run out. */
    private boolean busy;

    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            busy = false;
            pull = 0;
            View content = getContent();
            if (content != null) content.setTranslationY(0);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 80 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Puts the list back after the given delay in milliseconds. */
    public void finishRefresh(int delayed) {
        postDelayed(finish, delayed);
    }

    public void finishLoadMore(int delayed) {
        postDelayed(finish, delayed);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Which pull a finger moved by dy starts, or 0 when the list can still scroll that way. */
    private int pullFor(float dy) {
        View content = getContent();
        if (busy || content == null) return 0;
        if (dy > touchSlop && onRefreshListener != null && !content.canScrollVertically(-1)) return PULL_DOWN;
        if (dy < -touchSlop && onLoadMoreListener != null && !content.canScrollVertically(1)) return PULL_UP;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) pull = pullFor(ev.getY() - downY);
                break;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch (an empty list, say): keep it so that a pull can start.
                downY = ev.getY();
                pull = 0;
                return !busy;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) pull = pullFor(dy);
                if (pull != 0) {
                    float shift = pull == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                    getContent().setTranslationY(shift / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pull != 0 && Math.abs(dy) >= triggerDistance) {
                    busy = true;
                    if (pull == PULL_DOWN) {
                        onRefreshListener.onRefresh(this);
                    } else {
                        onLoadMoreListener.onLoadMore(this);
                    }
                } else if (!busy) {
                    finish.run();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!busy) finish.run();
                return true;
        }
        return true;
    }
}
