// Stand-in for AppCompat's ActionBarDrawerToggle.ToolbarCompatDelegate: drives the toolbar's navigation button.
package e;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

public class a_2 {
    public final Toolbar toolbar;

    public a_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** True when the toolbar shows a navigation icon. */
    public boolean l() {
        return toolbar.getNavigationIcon() != null;
    }

    public void n(Drawable icon, int contentDescriptionRes) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescriptionRes);
    }
}
