/*
 * Base binding that exposes the main layout's drawer, tab bar and view pager; subclasses look up
 * the views and pass them in that order.
 */
package app.statussaver.binding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public MainLayoutBinding(View root, DrawerLayout drawer, TabLayout tabs, ViewPager pager) {
        super(root);
        this.drawerLayout = drawer;
        this.tabLayout = tabs;
        this.viewPager = pager;
    }
}
