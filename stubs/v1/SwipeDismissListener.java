// Stand-in for the dismiss listener Material's snackbar gives its SwipeDismissBehavior: a bar swiped away is hidden and dismissed.
package v1;

import android.view.View;

import pager.PageSelector;

public final class SwipeDismissListener {
    public final PageSelector selector;

    public SwipeDismissListener(PageSelector selector) {
        this.selector = selector;
    }

    public void onDismiss(View view) {
        view.setVisibility(View.GONE);
        selector.dispatch(0);
    }
}
