/*
 * Drives a settle animation frame by frame: each run advances the behavior's DragHelper and
 * reposts itself on the view's next animation frame while continueSettling reports more to do.
 * Once settling ends, or with no helper, it calls the listener's onDismiss if dismissOnEnd is set.
 */
package app.swipe;

import T.DragHelper;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import v1.SwipeDismissListener;

public final class DismissAnimator implements Runnable {
	public final SwipeDismissBehavior behavior;
	public final View view;
	public final boolean dismissOnEnd;
	public DismissAnimator(SwipeDismissBehavior behavior,View view,boolean dismissOnEnd) {
		this.behavior = behavior;
		this.view = view;
		this.dismissOnEnd = dismissOnEnd;
	}
	@Override
	public final void run() {
		SwipeDismissBehavior behavior = this.behavior;
		DragHelper dragHelper = behavior.a;
		View view = this.view;
		if (dragHelper != null && dragHelper.continueSettling()) {
			view.postOnAnimation(this);
		}
		else if (dismissOnEnd) {
			SwipeDismissListener listener = behavior.b;
			if (listener != null) {
				listener.onDismiss(view);
			}
		}
	}
}
