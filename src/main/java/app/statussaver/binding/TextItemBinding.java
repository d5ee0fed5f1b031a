/*
 * Binding that holds one text view. Unlike the other bindings, it takes the view directly, and its
 * dirty flags start at 0, so s0 reports false until they are set.
 */
package app.statussaver.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class TextItemBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final TextView textView;

    public TextItemBinding(View root, TextView textView) {
        super(root);
        this.textView = textView;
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
