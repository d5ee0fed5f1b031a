/*
 * Handles horizontal swipe-to-dismiss drags for a SwipeDismissBehavior. Capture records the
 * pointer and start position, clampHorizontal limits movement to one view width in the allowed
 * directions, and onPositionChanged fades the view with distance. onReleased picks a dismiss or
 * return target and settles there, handing later frames to DismissAnimator. Drag-state changes are
 * forwarded to the listener's bar callback.
 */
package app.swipe;

import B.DragCallback;

import android.view.View;
import android.view.ViewParent;

import androidx.emoji2.text.v_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import pager.TransientBar;

import v1.SwipeDismissListener;

public final class SwipeDismissCallback extends DragCallback {
	public final SwipeDismissBehavior behavior;
	/**
	 * -1 means no pointer is captured, so canCapture accepts any pointer; otherwise it accepts
	 * only the captured one.
	 */
	public int activePointerId;
	public int startLeft;
	public SwipeDismissCallback(SwipeDismissBehavior behavior) {
		super(0);
		this.behavior = behavior;
		activePointerId = -1;
	}
	@Override
	public final int horizontalDragRange(View view) {
		return view.getWidth();
	}
	@Override
	public final void onCaptured(View view,int pointerId) {
		activePointerId = pointerId;
		startLeft = view.getLeft();
		ViewParent parent = view.getParent();
		if (parent != null) {
			SwipeDismissBehavior behavior = this.behavior;
			// The flag in behavior.d is true only for the duration of the call that tells the
			// parent not to intercept.
			behavior.d = true;
			parent.requestDisallowInterceptTouchEvent(true);
			behavior.d = false;
		}
	}
	@Override
	public final void onDragStateChanged(int state) {
		SwipeDismissListener listener = behavior.b;
		if (listener != null) {
			TransientBar bar = listener.bar;
			if (state == 0) {
				v_2.n().t(bar.callback);
			}
			else if (state == 1 || state == 2) {
				v_2.n().s(bar.callback);
			}
		}
	}
	@Override
	public final void onPositionChanged(View view,int left,int top) {
		float width = view.getWidth();
		SwipeDismissBehavior behavior = this.behavior;
		float startAlphaSwipeDistance = width*behavior.g;
		float endAlphaSwipeDistance = view.getWidth()*behavior.h;
		float distance = Math.abs(left-startLeft);
		if (distance <= startAlphaSwipeDistance) {
			view.setAlpha(1.0F);
		}
		else if (distance >= endAlphaSwipeDistance) {
			view.setAlpha(0.0F);
		}
		else {
			// With width 400, g 0.1 and h 0.6, the bounds are 40 and 240, so a distance of 140
			// gives an alpha of 1 - 100/200 = 0.5.
			float fraction = Math.min(1.0F,Math.max(0.0F,1.0F-((distance-startAlphaSwipeDistance)/(endAlphaSwipeDistance-startAlphaSwipeDistance))));
			view.setAlpha(fraction);
		}
	}
	@Override
	public final void onReleased(View view,float xvel,float yvel) {
		boolean dismiss;
		activePointerId = -1;
		int width = view.getWidth();
		SwipeDismissBehavior behavior = this.behavior;
		int targetX;
		// A fling decides by its sign: a value of 2 in behavior.e dismisses any fling, 0 only a
		// fling toward the end edge (right in LTR, left in RTL), 1 only toward the start edge, and
		// other values never dismiss.
		if (xvel != 0.0F) {
			boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
			int direction = behavior.e;
			if (direction == 2) {
				dismiss = true;
			}
			else if (direction == 0) {
				if (isRtl) {
					dismiss = xvel < 0.0F;
				}
				else {
					dismiss = xvel > 0.0F;
				}
			}
			else if (direction == 1) {
				if (isRtl) {
					dismiss = xvel > 0.0F;
				}
				else {
					dismiss = xvel < 0.0F;
				}
			}
			else {
				dismiss = false;
			}
		}
		else {
			// With no velocity the offset decides: with width 300 and f_2 at 0.5 the threshold is
			// 150, so an offset of -160 dismisses and 120 springs back.
			int intermediateThreshold = view.getLeft()-startLeft;
			int finalThreshold = Math.round(view.getWidth()*behavior.f_2);
			dismiss = Math.abs(intermediateThreshold) >= finalThreshold;
		}
		if (dismiss) {
			// A dismissed view leaves by one full width, to the left after a negative fling or a
			// leftward offset, otherwise to the right.
			if (xvel < 0.0F || view.getLeft() < startLeft) {
				targetX = startLeft-width;
			}
			else {
				targetX = startLeft+width;
			}
		}
		else {
			targetX = startLeft;
		}
		if (behavior.a.settleCapturedViewAt(targetX,view.getTop())) {
			view.postOnAnimation(new DismissAnimator(behavior,view,dismiss));
		}
		else if (dismiss) {
			SwipeDismissListener listener = behavior.b;
			if (listener != null) {
				listener.onDismiss(view);
			}
		}
	}
	@Override
	public final int clampHorizontal(View view,int left) {
		int startBound;
		int endBound;
		boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
		int direction = behavior.e;
		// Bounds span one width from startLeft: 0 allows only the end side (startLeft 0 and width
		// 300 give 0..300 in LTR), mirrored in RTL; 1 the reverse; other values both sides.
		if (direction != 0) {
			if (direction != 1) {
				startBound = startLeft-view.getWidth();
				endBound = startLeft+view.getWidth();
			}
			else if (isRtl) {
				startBound = startLeft;
				endBound = startBound+view.getWidth();
			}
			else {
				startBound = startLeft-view.getWidth();
				endBound = startLeft;
			}
		}
		else if (isRtl) {
			startBound = startLeft-view.getWidth();
			endBound = startLeft;
		}
		else {
			startBound = startLeft;
			endBound = startBound+view.getWidth();
		}
		return Math.min(Math.max(startBound,left),endBound);
	}
	@Override
	public final boolean canCapture(View child,int pointerId) {
		int currentActivePointerId = activePointerId;
		return (currentActivePointerId == -1 || currentActivePointerId == pointerId) && behavior.w(child);
	}
	@Override
	public final int clampVertical(View view,int top) {
		// Returning the current top keeps the drag strictly horizontal.
		return view.getTop();
	}
}
