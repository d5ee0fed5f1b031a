// Stand-in for AndroidX ViewDragHelper: drags a child of a parent with the pointer and settles it with a scroller, asking a callback at each step.
package T;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import B.DragCallback;

public final class DragHelper {
    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int SETTLING = 2;

    private final ViewGroup parent;
    private final DragCallback callback;
    private final OverScroller scroller;
    private final int touchSlop;
    private final float minVelocity;
    private final float maxVelocity;
    private VelocityTracker velocityTracker;
    private int state = IDLE;
    private View captured;
    private int pointerId;
    private float lastX;
    private float lastY;

    /** Events come in the parent's coordinates. */
    public DragHelper(ViewGroup parent, DragCallback callback) {
        this.parent = parent;
        this.callback = callback;
        Context context = parent.getContext();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minVelocity = configuration.getScaledMinimumFlingVelocity();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new OverScroller(context);
    }

    /** Handles the event and tells whether a drag has started, so the rest of the gesture is ours. */
    public boolean shouldInterceptTouchEvent(MotionEvent event) {
        processTouchEvent(event);
        return state == DRAGGING;
    }

    public void processTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // This stub ignores a DOWN while settling; AndroidX ViewDragHelper still tries to
                // capture the view under the pointer.
                if (state != SETTLING) {
                    lastX = x;
                    lastY = y;
                    View child = findTopChildUnder(x, y);
                    int id = event.getPointerId(0);
                    if (child != null && callback.canCapture(child, id)) {
                        captured = child;
                        pointerId = id;
                        callback.onCaptured(child, id);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (captured == null || state == SETTLING) {
                    break;
                }
                // Until the drag starts, (lastX, lastY) stays at the down point, so the view then
                // catches up with the pointer; the fractions not yet moved are kept for later.
                if (state == IDLE && Math.abs(x - lastX) > touchSlop && callback.horizontalDragRange(captured) > 0) {
                    setState(DRAGGING);
                }
                if (state == DRAGGING) {
                    int dx = (int) (x - lastX);
                    int dy = (int) (y - lastY);
                    dragBy(dx, dy);
                    lastX += dx;
                    lastY += dy;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (captured != null && state != SETTLING) {
                    float xvel = 0;
                    float yvel = 0;
                    if (state == DRAGGING && action == MotionEvent.ACTION_UP) {
                        velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                        xvel = clampVelocity(velocityTracker.getXVelocity(pointerId));
                        yvel = clampVelocity(velocityTracker.getYVelocity(pointerId));
                    }
                    callback.onReleased(captured, xvel, yvel);
                    if (state != SETTLING) {
                        setState(IDLE);
                    }
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
    }

    /** Starts moving the released view to (finalLeft, finalTop); false when it is already there. */
    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        // This stub allows the call at any time; AndroidX throws IllegalStateException unless the
        // call is made inside onViewReleased.
        int left = captured.getLeft();
        int top = captured.getTop();
        int dx = finalLeft - left;
        int dy = finalTop - top;
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setState(IDLE);
            return false;
        }
        // The scroller's default duration is used here; AndroidX works out the duration from the
        // distance and the release velocity.
        scroller.startScroll(left, top, dx, dy);
        setState(SETTLING);
        return true;
    }

    /** Moves the settling view one step; true while it is still settling. */
    public boolean continueSettling() {
        if (state == SETTLING) {
            boolean more = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            int dx = x - captured.getLeft();
            int dy = y - captured.getTop();
            captured.offsetLeftAndRight(dx);
            captured.offsetTopAndBottom(dy);
            if (dx != 0 || dy != 0) {
                callback.onPositionChanged(captured, x, y);
            }
            if (!more) {
                setState(IDLE);
            }
        }
        return state == SETTLING;
    }

    private void dragBy(int dx, int dy) {
        int oldLeft = captured.getLeft();
        int oldTop = captured.getTop();
        int left = callback.clampHorizontal(captured, oldLeft + dx);
        int top = callback.clampVertical(captured, oldTop + dy);
        captured.offsetLeftAndRight(left - oldLeft);
        captured.offsetTopAndBottom(top - oldTop);
        if (left != oldLeft || top != oldTop) {
            callback.onPositionChanged(captured, left, top);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            callback.onDragStateChanged(newState);
        }
        if (newState == IDLE) {
            captured = null;
        }
    }

    private float clampVelocity(float velocity) {
        float magnitude = Math.abs(velocity);
        if (magnitude < minVelocity) {
            return 0;
        }
        return magnitude > maxVelocity ? Math.signum(velocity) * maxVelocity : velocity;
    }

    private View findTopChildUnder(float x, float y) {
        for (int index = parent.getChildCount() - 1; index >= 0; index--) {
            View child = parent.getChildAt(index);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
