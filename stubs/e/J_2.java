// Stand-in for AppCompat's ToolbarActionBar: an action bar backed by a Toolbar in the layout.
package e;

import android.content.res.TypedArray;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.d_2;

public class J_2 extends d_2 {
    public final Toolbar toolbar;
    /** The panel that takes the window's menu calls while this bar is installed. */
    public final Object q;

    public J_2(Toolbar toolbar, CharSequence title, C_2.WindowCallback callback) {
        this.toolbar = toolbar;
        this.q = toolbar;
        toolbar.setTitle(title);
    }

    @Override
    public void M() {
        // The toolbar stays in the layout; nothing is held besides it.
    }

    @Override
    public void j0() {
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon(a.getDrawable(0));
        a.recycle();
    }
}
