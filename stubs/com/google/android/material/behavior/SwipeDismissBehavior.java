// Stand-in for Material's SwipeDismissBehavior: lets a view be dragged sideways and dismissed once swiped far enough.
package com.google.android.material.behavior;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import T.DragHelper;
import app.swipe.SwipeDismissCallback;
import v1.SwipeDismissListener;

public class SwipeDismissBehavior {
    public DragHelper a;
    public SwipeDismissListener b;
    /** Set by the drag callback while it asks the parent not to intercept. */
    public boolean d;
    /** Swipe direction: 0 start to end, 1 end to start, 2 either. */
    public int e;
    /** Fraction of the width a drag must cover to dismiss without a fling. */
    public float f_2;
    /** Fractions of the width where fading starts and where the view is fully faded. */
    public float g;
    public float h;

    public boolean w(View view) {
        return true;
    }

    public boolean onInterceptTouchEvent(ViewGroup parent, MotionEvent event) {
        return helper(parent).shouldInterceptTouchEvent(event);
    }

    public void onTouchEvent(ViewGroup parent, MotionEvent event) {
        helper(parent).processTouchEvent(event);
    }

    private DragHelper helper(ViewGroup parent) {
        if (a == null) {
            a = new DragHelper(parent, new SwipeDismissCallback(this));
        }
        return a;
    }
}
