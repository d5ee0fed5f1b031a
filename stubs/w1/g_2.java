// Stand-in for Material's TabLayout.Tab: one tab's text, optional custom view and tab view.
package w1;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public class g_2 {
    public final TabLayout parent;
    public final int position;
    public final CharSequence text;
    /** Custom view shown instead of the plain text. */
    public View e;
    /** The view that shows this tab in the TabLayout. */
    public j_2 g;

    public g_2(TabLayout parent, int position, CharSequence text) {
        this.parent = parent;
        this.position = position;
        this.text = text;
    }

    public void select() {
        parent.selectTab(position);
    }
}
