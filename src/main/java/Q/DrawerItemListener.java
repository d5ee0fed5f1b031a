/*
 * Routes a drawer pick to the main screen's pager: the item is stored on the activity, the images
 * id selects page 0 and the videos id page 1, and any other id leaves the page as it was.
 */
package Q;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.telrevo.statussaver.R;
import com.telrevo.statussaver.WhatsActivity;

/**
 * Drawer item listener: remembers the picked item, shows its tab and closes the drawer.
 */
public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final WhatsActivity activity;

    public DrawerItemListener(WhatsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // This is stored before the id check, so even an item with neither id becomes the
        // activity's selectedMenuItem.
        activity.selectedMenuItem = item;
        int id = item.getItemId();
        if (id == R.id.nav_images) {
            activity.binding.viewPager.setCurrentItem(0);
        } else if (id == R.id.nav_videos) {
            activity.binding.viewPager.setCurrentItem(1);
        }
        activity.drawerLayout.d();
        return true;
    }
}
