/*
 * Binds the drawer main layout. Its views are collected into a seven-slot array keyed by view id,
 * and the drawer, tabs and pager are passed up to MainLayoutBinding. The root view is tagged with
 * this binding. A dirty-flags field is set to 1 by the constructor, cleared by r0 and reported as
 * non-zero by s0, each under the object's lock.
 */
package app.statussaver.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.telrevo.statussaver.R;

import androidx.databinding.ViewDataBinding;

public final class DrawerMainBinding extends MainLayoutBinding {
    // view id -> index in the bindings array
    public static final SparseIntArray viewIdIndex;
    /**
     * Starts at -1, with every bit set, and is replaced by 1 during construction.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 1);
        viewIdIndex.put(R.id.toolbar, 2);
        viewIdIndex.put(R.id.relativeContent, 3);
        viewIdIndex.put(R.id.tabLayout, 4);
        viewIdIndex.put(R.id.viewPager, 5);
        viewIdIndex.put(R.id.nav_view, 6);
    }

    public DrawerMainBinding(View root) {
        this(root, mapBindings(root));
    }

    private DrawerMainBinding(View root, Object[] indices) {
        // Slots 1 to 6 follow the ids in viewIdIndex. Slot 0 is not in that map and is read here
        // as the root drawer.
        super(root, (DrawerLayout) indices[0], (TabLayout) indices[4], (ViewPager) indices[5]);
        AppBarLayout appbar = (AppBarLayout) indices[1];
        NavigationView navView = (NavigationView) indices[6];
        RelativeLayout relativeContent = (RelativeLayout) indices[3];
        Toolbar toolbar = (Toolbar) indices[2];
        this.drawerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        u0();
    }

    private static Object[] mapBindings(View view) {
        // Seven slots: index 0 plus the six indices mapped in viewIdIndex.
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
