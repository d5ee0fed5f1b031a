// Stand-in for AndroidX SwipeRefreshLayout: a frame around one scrolling child; pulling it down from the top refreshes.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import refresh.RefreshCallback;

public class SwipeRefreshLayout extends FrameLayout {
    public boolean c;
    private RefreshCallback listener;
    private final int touchSlop;
    private final float pullDistance;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 64 * getResources().getDisplayMetrics().density;
    }

    /**
     * Only the flag changes; AndroidX also shows or hides its spinner.
     */
    public void setRefreshing(boolean refreshing) {
        c = refreshing;
    }

    public void setOnRefreshListener(RefreshCallback listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !c
                && !getChildAt(0).canScrollVertically(-1) && ev.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !c && ev.getY() - downY > pullDistance) {
            c = true;
            listener.onRefresh();
        }
        return true;
    }
}
