/*
 * Binds the status list screen. Seven views are collected by id, and six of them are passed to
 * StatusBinding in that class's parameter order, which differs from the order of the id map. The
 * root view is tagged with this binding; the dirty flags start at 1, are cleared by r0 and are
 * tested by s0 under the object's lock.
 */
package app.statussaver.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telrevo.statussaver.R;

import androidx.databinding.ViewDataBinding;

public final class StatusListBinding extends StatusBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.swipeRefresh, 1);
        viewIdIndex.put(R.id.statusList, 2);
        viewIdIndex.put(R.id.folderButton, 3);
        viewIdIndex.put(R.id.permissionButton, 4);
        viewIdIndex.put(R.id.progressBar, 5);
        viewIdIndex.put(R.id.emptyView, 6);
    }

    public StatusListBinding(View root) {
        this(root, mapBindings(root));
    }

    private StatusListBinding(View root, Object[] indices) {
        // Parameter order is permission button (4), folder button (3), progress bar (5), list (2),
        // refresh layout (1), empty view (6). Any change to viewIdIndex must be matched in these
        // indices.
        super(root, (LinearLayout) indices[4], (LinearLayout) indices[3], (ProgressBar) indices[5], (RecyclerView) indices[2], (SwipeRefreshLayout) indices[1], (TextView) indices[6]);
        // Slot 0 is absent from viewIdIndex and holds the root constraint layout.
        ConstraintLayout mainConstraint = (ConstraintLayout) indices[0];
        mainConstraint.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        u0();
    }

    private static Object[] mapBindings(View view) {
        Object[] objArr = new Object[7];
        ViewDataBinding.t0(view, objArr, viewIdIndex, true);
        return objArr;
    }

    @Override
    public final void r0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean s0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
