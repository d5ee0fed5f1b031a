// Stand-in for the dismiss listener Material's snackbar gives its SwipeDismissBehavior: a bar swiped away is hidden and dismissed.
package v1;

import android.view.View;

import pager.TransientBar;

public final class SwipeDismissListener {
    public final TransientBar bar;

    public SwipeDismissListener(TransientBar bar) {
        this.bar = bar;
    }

    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        bar.dispatch(0);
    }
}
