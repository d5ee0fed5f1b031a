/*
 * Drives the main activity through the launch helper and checks what the user sees and what the
 * binding mapper returns. The first three tests work through the toolbar, the two tabs, the pager
 * pages and the navigation drawer, and check the pager index, visibility or drawer state after
 * each click. The last two pass inflated layout roots and a plain View to DataBindingUtil.a. They
 * check the binding class, the tag left on the root, and the exceptions or null given for roots
 * and layouts that are not mapped.
 */
package com.telrevo.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.statussaver.binding.DrawerMainBinding;
import app.statussaver.binding.StatusItemBinding;
import app.statussaver.binding.StatusListBinding;
import app.statussaver.binding.TextItemBinding;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class MainScreenTest extends AppTest {
    @Test
    public void mainScreenShowsToolbarTabsAndTheirPages() {
        WhatsActivity activity = launch();
        assertTrue(activity.binding instanceof DrawerMainBinding);
        Toolbar toolbar = activity.toolbar;
        // Child 1 of the toolbar is taken as the title text and child 0 as the navigation button,
        // which the drawer tests click.
        assertEquals("Status Saver", ((TextView) toolbar.getChildAt(1)).getText().toString());
        assertTrue(toolbar.getChildAt(0).isShown());
        assertEquals(2, activity.binding.tabLayout.getTabCount());
        assertEquals("Images", ((TextView) activity.binding.tabLayout.e(0).e).getText().toString());
        assertEquals("Videos", ((TextView) activity.binding.tabLayout.e(1).e).getText().toString());
        assertTrue(images(activity).binding.root.isShown());
        // Both pages must report called at launch, not only the Images page that is on screen.
        assertTrue(images(activity).called && videos(activity).called);

        activity.binding.tabLayout.e(1).g.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertTrue(videos(activity).binding.root.isShown());
        assertFalse(images(activity).binding.root.isShown());
    }

    @Test
    public void navigationButtonOpensDrawerAndBackClosesItThenLeaves() {
        WhatsActivity activity = launch();
        View drawer = activity.drawerLayout.f(Gravity.START);
        assertFalse(DrawerLayout.o(drawer));
        activity.toolbar.getChildAt(0).performClick();
        assertTrue(DrawerLayout.o(drawer));
        // Back is pressed twice on purpose: the first press must only close the drawer and keep
        // the activity, and the second must finish it.
        activity.onBackPressed();
        assertFalse(DrawerLayout.o(drawer));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemShowsItsTabAndClosesTheDrawer() {
        WhatsActivity activity = launch();
        activity.toolbar.getChildAt(0).performClick();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(2, nav.getChildCount());
        nav.getChildAt(1).performClick();
        // Clicking the second drawer child must select the Videos item, move the pager to page 1
        // and close the drawer; the first child then brings back page 0.
        assertEquals(R.id.nav_videos, activity.selectedMenuItem.getItemId());
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertFalse(DrawerLayout.o(activity.drawerLayout.f(Gravity.START)));
        nav.getChildAt(0).performClick();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
    }

    @Test
    public void mapperBindsEachLayoutToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(app);
        ViewGroup parent = new FrameLayout(app);
        // The two arrays are parallel: layouts[i] must give an instance of bindings[i], so an
        // entry added to one needs an entry at the same index in the other.
        int[] layouts = {R.layout.activity_whats, R.layout.custom_tab, R.layout.item_whatsapp_view, R.layout.sta_photos};
        Class<?>[] bindings = {DrawerMainBinding.class, TextItemBinding.class, StatusItemBinding.class, StatusListBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            // attachToRoot is false, so root is the layout's own top view rather than the
            // FrameLayout.
            View root = inflater.inflate(layouts[i], parent, false);
            Object binding = DataBindingUtil.a.b(root, layouts[i]);
            assertSame(bindings[i], binding.getClass());
            assertSame(binding, root.getTag(R.id.dataBinding));
        }
    }

    @Test
    public void mapperRejectsUntaggedAndMistaggedRootsAndIgnoresOtherLayouts() {
        View plain = new View(app);
        assertThrows(RuntimeException.class, () -> DataBindingUtil.a.b(plain, R.layout.sta_photos));
        assertThrows(RuntimeException.class, () -> DataBindingUtil.a.c(new View[]{plain}, R.layout.sta_photos));
        plain.setTag("layout/custom_tab_0");
        // IllegalArgumentException is itself a RuntimeException, so only this narrower check, made
        // after another layout's tag is set, tells a mistagged root from an untagged one.
        assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.a.b(plain, R.layout.sta_photos));
        // A layout outside the four mapped ones gives null instead of an exception, even for this
        // mistagged view.
        assertNull(DataBindingUtil.a.b(plain, R.layout.activity_splash));
    }
}
