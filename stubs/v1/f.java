// Stand-in for the SnackbarManager.Callback of Material's snackbar: the manager shows and hides the bar through it.
package v1;

import androidx.emoji2.text.v_2;

public final class f {
    private final k_2 snackbar;

    public f(k_2 snackbar) {
        this.snackbar = snackbar;
    }

    public void show() {
        snackbar.parent.addView(snackbar.i);
        v_2.n().onShown(this);
    }

    public void dismiss(int event) {
        snackbar.parent.removeView(snackbar.i);
        v_2.n().onDismissed(this);
    }
}
