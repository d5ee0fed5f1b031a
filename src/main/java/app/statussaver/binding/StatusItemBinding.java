/*
 * Binds the status grid item. Views are gathered into a seven-slot array by view id, and the four
 * images are handed to ImageGridBinding. The id map does not list the images in display order, so
 * the constructor reorders them: slot 6 is the first image, followed by slots 3, 4 and 5. The root
 * is also tagged with this binding, and dirty flags are tracked as in the other concrete bindings.
 */
package app.statussaver.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.telrevo.statussaver.R;

import androidx.databinding.ViewDataBinding;

public final class StatusItemBinding extends ImageGridBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1 and is set to 1 during construction, so s0 reports true until r0 runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.relativeRight, 1);
        viewIdIndex.put(R.id.relativeBottom, 2);
        viewIdIndex.put(R.id.secondImage, 3);
        viewIdIndex.put(R.id.thirdImage, 4);
        viewIdIndex.put(R.id.fourthImage, 5);
        viewIdIndex.put(R.id.firstImage, 6);
    }

    public StatusItemBinding(View root) {
        this(root, mapBindings(root));
    }

    private StatusItemBinding(View root, Object[] indices) {
        super(root, (ImageView) indices[6], (ImageView) indices[3], (ImageView) indices[4], (ImageView) indices[5]);
        // Slot 0 is not in viewIdIndex; it is read as the card view whose tag is cleared below.
        CardView cardView = (CardView) indices[0];
        RelativeLayout relativeBottom = (RelativeLayout) indices[2];
        RelativeLayout relativeRight = (RelativeLayout) indices[1];
        cardView.setTag(null);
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
