/*
 * Base holder for a status tab's views, filled once through its constructor. VideoFragment and
 * DelayedAction read it to toggle visibility, set the list adapter and attach refresh and click
 * listeners. All fields are final, so a binding's views stay the same after construction.
 */
package app.statussaver.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of a status tab. Subclasses pass them in permission button, folder button,
 * progress bar, list, swipe layout, empty view order.
 */
public abstract class StatusBinding extends ViewDataBinding {
    public final LinearLayout permissionButton;
    public final LinearLayout folderButton;
    public final ProgressBar progressBar;
    public final RecyclerView statusList;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyView;

    /**
     * root goes to ViewDataBinding, and each other argument goes into the field of the same name.
     * Swapping two LinearLayout arguments would still compile but would wire the wrong button.
     */
    public StatusBinding(View root, LinearLayout permissionButton, LinearLayout folderButton, ProgressBar progressBar, RecyclerView statusList, SwipeRefreshLayout swipeRefresh, TextView emptyView) {
        super(root);
        this.permissionButton = permissionButton;
        this.folderButton = folderButton;
        this.progressBar = progressBar;
        this.statusList = statusList;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }
}
