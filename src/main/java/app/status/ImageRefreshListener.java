/*
 * Runs when the image list is pulled to refresh, with the action chosen by kind. Kind 0, used from
 * API 29, notifies the adapter, clears pendingItems and reloads through StatusLoadTask when a tree
 * URI is stored. Any other kind reloads through loadStatuses if storage permissions are held, and
 * otherwise requests them with code 23.
 */
package app.status;

import android.view.View;

import compat.PermissionUtils;
import prefs.AppPrefs;
import refresh.RefreshCallback;
import scan.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class ImageRefreshListener implements RefreshCallback
{
    public final int kind;

    public ImageRefreshListener ( ImageFragment imageFragment, int refreshKind )
    {
    kind = refreshKind;
    fragment = imageFragment;
    }

    @Override
    public final void onRefresh ( )
    {
    ImageFragment imageFragment = fragment;
    switch ( kind ) {
        case 0: {
        // With no stored tree nothing reloads, but the spinner is still stopped below.
        if (!(AppPrefs.getTreeUri(imageFragment.getContext()).equals("")))
        {
            ArrayList pendingItems = imageFragment.pendingItems;
            Iterator iterator = pendingItems.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                imageFragment.statuses.contains(Boolean.FALSE);
            }
            RecyclerAdapter adapter = imageFragment.adapter;
            if (adapter != null) adapter.observable.notifyChanged();
            pendingItems.clear();

            // The new task replaces the fragment's statusTask reference, which onDestroy cancels.
            imageFragment.statusTask = new StatusLoadTask(0, imageFragment);
            imageFragment.statusTask.execute(new Void[0]);
        }
    imageFragment.binding.swipeRefresh.setRefreshing(false);
        }
        break; 
        default:{
            if (imageFragment.hasStoragePermission())
        {
            imageFragment.binding.permissionButton.setVisibility(View.GONE);
            imageFragment.loadStatuses();
            if (imageFragment.binding.swipeRefresh.c) {
                imageFragment.binding.swipeRefresh.setRefreshing(false);
            }
        } else {
            PermissionUtils.requestPermissions(imageFragment.getContext(), new String[]{
                                                       "android.permission.READ_EXTERNAL_STORAGE",
                                                       "android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
            // No load follows the permission request, so the spinner is stopped here.
            imageFragment.binding.swipeRefresh.setRefreshing(false);
        }
        }
    }
    }

      public final ImageFragment fragment;
}
