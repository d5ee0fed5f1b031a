// Stand-in for Material's Snackbar: a dark bar at the bottom of its parent with a message and an action, swiped away to the end.
package v1;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.telrevo.statussaver.R;

import pager.TransientBottomBar;

public final class k_2 extends TransientBottomBar {
    public static final int[] C = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup parent;
    public final SnackbarLayout i;
    public final AccessibilityManager A;
    public int k;
    public boolean B;

    public k_2(Context context, ViewGroup parent, View content, SnackbarContentLayout contentCallback) {
        this.parent = parent;
        A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.b = new SwipeDismissListener(this);
        behavior.e = 0;
        behavior.f_2 = 0.5f;
        behavior.g = 0.1f;
        behavior.h = 0.6f;
        i = new SnackbarLayout(context, behavior);
        i.addView(content);
        callback = new f(this);
    }

    /** The bar: holds the content and feeds its touches, in its parent's coordinates, to the swipe behavior. */
    public static final class SnackbarLayout extends FrameLayout {
        private final SwipeDismissBehavior behavior;

        SnackbarLayout(Context context, SwipeDismissBehavior behavior) {
            super(context);
            this.behavior = behavior;
            setBackgroundColor(0xFF323232);
            setLayoutParams(new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            MotionEvent inParent = inParent(event);
            boolean intercept = behavior.onInterceptTouchEvent((ViewGroup) getParent(), inParent);
            inParent.recycle();
            return intercept;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            MotionEvent inParent = inParent(event);
            behavior.onTouchEvent((ViewGroup) getParent(), inParent);
            inParent.recycle();
            return true;
        }

        // The bar moves while dragged, so the drag works in its parent's coordinates, which stay put.
        private MotionEvent inParent(MotionEvent event) {
            MotionEvent copy = MotionEvent.obtain(event);
            copy.offsetLocation(getLeft(), getTop());
            return copy;
        }
    }
}
