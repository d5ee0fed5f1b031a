/*
 * Reloads the video list on pull to refresh, with the action chosen by kind. Kind 0 notifies the
 * adapter, clears pendingItems and starts a StatusLoadTask of kind 1 when a tree URI is stored,
 * and always stops the refresh indicator. Any other kind calls the fragment's loadStatuses when
 * hasStoragePermission is true, and otherwise requests storage permissions with code 23.
 */
package app.status;

import android.view.View;

import compat.PermissionUtils;
import prefs.AppPrefs;
import refresh.RefreshCallback;
import scan.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoRefreshListener implements RefreshCallback
{
    public final int kind;

    public VideoRefreshListener ( VideoFragment videoFragment, int refreshKind )
    {kind = refreshKind; 
    fragment = videoFragment;
    }

    @Override
    public final void onRefresh ( )
    {
    switch ( kind ) {
        case 0: {
        VideoFragment videoFragment = fragment;
        if (!(AppPrefs.getTreeUri(videoFragment.getContext()).equals("")))
        {
            ArrayList pendingItems = videoFragment.pendingItems;
            Iterator iterator = pendingItems.iterator();
            while (iterator.hasNext()) {
                iterator.next();
                videoFragment.statuses.contains(Boolean.FALSE);
            }
            RecyclerAdapter adapter = videoFragment.adapter;
            if (adapter != null) adapter.observable.notifyChanged();
            pendingItems.clear();

            // Kind 1 sends StatusLoadTask down its video branch, which keeps only .mp4 entries.
            videoFragment.statusTask = new StatusLoadTask(1, videoFragment);
            videoFragment.statusTask.execute(new Void[0]);
        }
        videoFragment.binding.swipeRefresh.setRefreshing(false);
        }
        break;
        default:{
        if (fragment.hasStoragePermission())
        {
            fragment.binding.permissionButton.setVisibility(View.GONE);
            fragment.loadStatuses();
            if (fragment.binding.swipeRefresh.c) {
                fragment.binding.swipeRefresh.setRefreshing(false);
            }
        } else {
            PermissionUtils.requestPermissions(fragment.getContext(), new String[]{
                                                       "android.permission.READ_EXTERNAL_STORAGE",
                                                       "android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
            // No load follows the permission request, so the indicator is stopped here.
            fragment.binding.swipeRefresh.setRefreshing(false);
        }
        }
    }
    }

      public final VideoFragment fragment;
}
