/*
 * Lists video statuses for one tab and keeps the list current across the fragment's lifecycle.
 * onCreateView inflates the binding and, depending on the API level, either wires the folder
 * picker and a tree-based refresh, or wires the permission button and loads at once when storage
 * access is granted. loadStatuses scans two folders on the calling thread and hands a new list to
 * a new StatusAdapter. onActivityResult stores a picked tree in the shared preferences and starts
 * a StatusLoadTask, onResume starts another whenever a tree is stored, and onDestroy cancels the
 * one held in statusTask.
 */
package app.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.telrevo.statussaver.R;
import com.telrevo.statussaver.model.WhatsappStatusModel;

import app.statussaver.StatusAdapter;
import app.statussaver.binding.StatusBinding;
import compat.PermissionUtils;
import prefs.AppPrefs;
import sort.FileComparator;
import storage.StatusStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Video statuses tab, the .mp4 counterpart of ImageFragment. From API 29 it reads a picked document
 * tree through StatusLoadTask kind 1. Below that it lists the status folders directly and needs
 * storage permission.
 */
public class VideoFragment extends Fragment {

    /**
     * Compared with the picker's request code in onActivityResult; a result under any other code
     * is ignored.
     */
    public final int requestCode = 101;
    public final ArrayList pendingItems = new ArrayList();
    public StatusAdapter adapter;

    public ArrayList<WhatsappStatusModel> statuses;

    public StatusBinding binding;

    /**
     * Holds the task last started by onActivityResult or onResume; onDestroy cancels only this
     * one.
     */
    public StatusLoadTask statusTask;

    /**
     * Required permissions by API level: 33 and up needs READ_MEDIA_IMAGES, 29 to 32 needs
     * READ_EXTERNAL_STORAGE, and older levels need both read and write storage.
     */
    public final boolean hasStoragePermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            return PermissionUtils.checkPermission(this.getContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
        } else if (sdkInt >= 29) {
            return PermissionUtils.checkPermission(this.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        } else {
            // Below 29 both must be granted; if either is missing the result is false and
            // onCreateView requests both.
            return PermissionUtils.checkPermission(this.getContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && PermissionUtils.checkPermission(this.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Expects binding to be set, so it can run only after onCreateView; the folder scan runs on
     * the calling thread and each call builds a new adapter.
     */
    public final void loadStatuses() {
        binding.permissionButton.setVisibility(View.GONE);

        if (binding.swipeRefresh.c) {
            binding.swipeRefresh.setRefreshing(false);
        }

        // A new list on each call keeps a refresh from adding the same files twice.
        statuses = new ArrayList<>();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();

        // First source: the Android/media folder when it exists, otherwise the storage-root one.
        String file;
        if (new File(root + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses").isDirectory()) {
            file = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        } else {
            file = "WhatsApp/Media/.Statuses";
        }
        // listFiles() returns null for a missing or unreadable folder, which adds nothing.
        File[] statusFiles = new File(root + "/" + file).listFiles();

        String path = root + "/WhatsApp Business/Media/.Statuses";
        if (Build.VERSION.SDK_INT >= 29) {
            path = root + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
        }
        File[] businessFiles = new File(path).listFiles();
        // listFiles() gives null for a missing folder; from API 29 that falls back to the
        // storage-root Business folder, while below 29 path already is that folder, so the retry
        // lists it again.
        if (businessFiles == null) {
            businessFiles = new File(root + "/WhatsApp Business/Media/.Statuses").listFiles();
        }

        // Both sources go into one list, the first folder's videos before the second's, each
        // sorted newest first.
        if (statusFiles != null) {
            // FileComparator ignores its mode, so modes 1 and 2 both order by lastModified, newest
            // first: a file changed at 2000 ms comes before one changed at 1000 ms.
            Arrays.sort(statusFiles, new FileComparator(1));
            for (File listFile : statusFiles) {
                Uri uri = Uri.fromFile(listFile);
                // The match is on the uri text and is case-sensitive: a.mp4 is kept, while a.MP4
                // and a.jpg are skipped.
                if (uri.toString().endsWith(".mp4")) {
                    statuses.add(new WhatsappStatusModel(uri, listFile.getAbsolutePath()));
                }
            }
        }
        if (businessFiles != null) {
            Arrays.sort(businessFiles, new FileComparator(2));
            for (File listFile : businessFiles) {
                Uri uri = Uri.fromFile(listFile);
                if (uri.toString().endsWith(".mp4")) {
                    statuses.add(new WhatsappStatusModel(uri, listFile.getAbsolutePath()));
                }
            }
        }

        // The empty view shows only when neither folder gave a .mp4.
        if (statuses.size() != 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        StatusAdapter adapter = new StatusAdapter(getContext(), statuses);
        binding.statusList.setAdapter(adapter);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the folder picker result, which VideoClickListener starts with request code 101.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Uri treeUri = data.getData();
                // Only a tree whose uri text contains .Statuses is saved and loaded; any other
                // pick shows the error toast and leaves the stored tree unchanged.
                if (treeUri.toString().contains(".Statuses")) {
                    try {
                        // The persisted read grant lets onResume's task read the saved tree again
                        // after a restart; if taking it fails, the error is printed and the uri is
                        // still saved.
                        requireActivity().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Context context = getContext();
                    // Opens the same "stat_data" file as AppPrefs.getTreeUri, so the value written
                    // here is what onResume later reads.
                    if (AppPrefs.prefs == null) {
                        AppPrefs.prefs = context.getApplicationContext().getSharedPreferences("stat_data", Context.MODE_PRIVATE);
                    }
                    AppPrefs.prefs.edit().putString("wa_tree_uri", treeUri.toString()).apply();
                    statusTask = new StatusLoadTask(1, this);
                    statusTask.execute(new Void[0]);
                } else {
                    StatusStorage.showError(getContext());
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = (StatusBinding) DataBindingUtil.inflate(inflater, R.layout.sta_photos, container, false);

        statuses = new ArrayList<>();
        // From API 29 no storage permission is asked for; the statuses come from the picked tree
        // instead.
        if (Build.VERSION.SDK_INT >= 29) {
            binding.permissionButton.setVisibility(View.GONE);
            binding.swipeRefresh.setOnRefreshListener(new VideoRefreshListener(this, 0));
            binding.folderButton.setOnClickListener(new VideoClickListener(this, 0));
        } else {
            binding.folderButton.setVisibility(View.GONE);
            binding.permissionButton.setOnClickListener(new VideoClickListener(this, 1));
            if (hasStoragePermission()) {
                loadStatuses();
            } else {
                // The answer to request code 23 goes to the activity, not to this fragment, so a
                // grant loads nothing here by itself.
                PermissionUtils.requestPermissions(getContext(), new String[]{
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
            }
            binding.swipeRefresh.setOnRefreshListener(new VideoRefreshListener(this, 1));
        }
        return binding.root;
    }

    @Override
    public final void onDestroy() {
        called = true;

        // statusTask stays null when no tree was picked and no task has run.
        if (statusTask != null) {
            statusTask.cancel(true);
        }
    }

    @Override
    public final void onResume() {
        called = true;

        // getTreeUri gives "" until a tree is picked, so no task starts before that; once one is
        // stored, every resume reloads the list.
        if (!AppPrefs.getTreeUri(getContext()).equals("")) {
            statusTask = new StatusLoadTask(1, this);
            statusTask.execute(new Void[0]);
        }
    }
}
