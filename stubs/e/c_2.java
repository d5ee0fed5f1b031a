// Stand-in for AppCompat's ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer.
package e;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telrevo.statussaver.R;

public class c_2 implements DrawerLayout.DrawerListener {
    public final a_2 a;
    public final DrawerLayout b;
    public final Drawable c;
    public final int d;
    public final int e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new a_2(toolbar);
        b = drawerLayout;
        c = activity.getDrawable(R.drawable.ic_menu);
        d = R.string.drawer_open;
        e = R.string.drawer_close;
        toolbar.setNavigationOnClickListener(v -> toggle());
    }

    /** Sets the indicator position (0 closed, 1 open); this stand-in's indicator does not animate. */
    public void d(float position) {
    }

    /**
     * Ignores the drawer's lock mode, unlike ActionBarDrawerToggle, which won't close a drawer
     * locked open or open one locked closed.
     */
    void toggle() {
        View drawer = b.f(Gravity.START);
        if (drawer != null && DrawerLayout.o(drawer)) {
            b.closeDrawer(Gravity.START);
        } else {
            b.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a.n(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a.n(c, d);
    }
}
