/*
 * Lets the user browse statuses in an image tab and a video tab, and copies a chosen one into the
 * shared Download/Status Saver folder through MediaStore. onCreate binds the layout and registers
 * the permission launcher. It then creates the save folders, asks for storage access if it is
 * missing, installs the toolbar and drawer toggle, builds the loading dialog and fills the pager.
 * saveStatus checks access with hasStoragePermission and falls back to requestStoragePermission
 * when it is missing. On a denial, onRequestPermissionsResult shows showPermissionSnackbar, whose
 * Enable button asks again.
 */
package com.telrevo.statussaver;

import L.PermissionResultCallback;

import adapter.StatusPagerAdapter;

import app.statussaver.StatusActionListener;

import app.statussaver.binding.MainLayoutBinding;

import app.status.ImageFragment;
import app.status.VideoFragment;

import compat.PermissionUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.emoji2.text.d_2;
import androidx.emoji2.text.v_2;
import androidx.fragment.app.D_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;

import e.C_2;
import e.J_2;
import e.O_2;
import e.c_2;
import e.HostActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import v1.f;
import v1.k_2;

import w1.j_2;

public class WhatsActivity extends HostActivity {
    /**
     * Folder under the external storage root, created with mkdirs in onCreate and saveStatus. It
     * is the same relative folder that saveStatus writes through RELATIVE_PATH and checks for
     * duplicates.
     */
    public final File statusDirectory = new File(Environment.getExternalStorageDirectory() + "/Download/Status Saver/");
    /**
     * Path string built from the data directory plus a fixed suffix. It is only used for a
     * single-level mkdir whose boolean result is ignored at both call sites.
     */
    public final String savePath = Environment.getDataDirectory().getAbsolutePath() + "/storage/emulated/0/Download/Status Saver";
    public Toolbar toolbar;
    public MenuItem selectedMenuItem = null;
    /**
     * Built in onCreate as an indeterminate spinner that a touch outside it cannot cancel;
     * onCreate does not show it.
     */
    public ProgressDialog loadingDialog;
    public static final int defaultIndex = 0 ;
    public DrawerLayout drawerLayout ;
    public MainLayoutBinding binding ;
    /**
     * Set to this in onCreate and again in onResume. It is the context for the dialog, the tab
     * inflater and the restart intent.
     */
    public WhatsActivity activity;
    public c_2 drawerToggle;


    /**
     * Registered in onCreate before the first requestStoragePermission call. On API 29 and above
     * requestStoragePermission uses it, so a call before that registration would dereference null.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    /**
     * The permission set depends on the API level. API 33+ needs only READ_MEDIA_IMAGES, API 29 to
     * 32 only READ_EXTERNAL_STORAGE, and older levels need read and write together. For example,
     * on API 28 a granted read with a denied write returns false.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above
            return PermissionUtils.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (Q) and above
            return PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        else {
            // Android versions below 10
            return PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Asks for the same set that hasStoragePermission checks. On API 29+ a single permission goes
     * through permissionLauncher, so its result reaches the callback registered in onCreate. Below
     * that both go out with request code 23, the code onRequestPermissionsResult tests for.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and above
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 (Q) and above
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // Android versions below 10
            PermissionUtils.requestPermissions(
                    this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE},
                    23
            );
        }
    }

    /**
     * Copies the content at sourceUri into a new MediaStore entry named after the source's display
     * name, unless a file of that name already exists in the folder. The Range lint check is
     * suppressed because getColumnIndex may return -1.
     */
    @SuppressLint("Range")
    public final void saveStatus(Uri sourceUri) {

        if (hasStoragePermission()) {
            File dir = new File(savePath);
            if (!dir.exists()) {
                dir.mkdir();
            }
            statusDirectory.mkdirs();

            ContentResolver resolver = getContentResolver();
            String fileName = null;
            Cursor cursor = null;

            try {
                // A null projection returns every column; only the first row's DISPLAY_NAME is
                // read. If the cursor is null or empty, fileName stays null.
                cursor = getApplicationContext().getContentResolver().query(sourceUri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // Runs even if getString throws, so the cursor is closed on every path.
                if (cursor != null) {
                    cursor.close();
                }
            }

            // getType returns null when the provider reports no type, and null is then stored as
            // the MIME type.
            String mimeType = resolver.getType(sourceUri);
            // Uses the primary external volume on API 29+ and the generic external volume before
            // that.
            Uri collection = MediaStore.Files.getContentUri(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? MediaStore.VOLUME_EXTERNAL_PRIMARY : MediaStore.VOLUME_EXTERNAL);

            if (collection != null) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

                // IS_PENDING = 1 keeps the entry hidden from other apps while bytes are written.
                // RELATIVE_PATH places it in the same folder that the File check below looks at.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/Status Saver/");
                }

                File savePath = new File(Environment.getExternalStorageDirectory(), "Download/Status Saver/");
                if (!savePath.exists()) {
                    savePath.mkdirs();
                }

                // Duplicates are detected only by name through the File API. Saving "a.jpg" twice
                // sends the second call to the else branch: nothing is copied, but the success
                // toast still appears.
                File savedFile = new File(savePath, fileName);
                if (!savedFile.exists()) {
                    // The file doesn't exist, save it
                    Uri uri = resolver.insert(collection, values);

                    // A null insert result skips the copy with no toast at all.
                    if (uri != null) {
                        // try-with-resources closes both streams, in reverse order, whether the
                        // copy finishes or throws.
                        try (OutputStream out = resolver.openOutputStream(uri);
                             InputStream in = resolver.openInputStream(sourceUri)) {

                            byte[] buffer = new byte[4096];
                            int bytesRead;
                            // read returns -1 at end of stream. A 10000-byte source is copied as
                            // 4096, 4096 and 1808 bytes.
                            while ((bytesRead = in.read(buffer)) != -1) {
                                out.write(buffer, 0, bytesRead);
                            }

                            in.close();
                            out.close();

                            // The message shows the File path of the folder plus the display name,
                            // not the content URI of the new entry.
                            String saveDir = savePath.getAbsolutePath(); // Get the absolute path to the save folder
                            String savedFilePath = saveDir + "/" + fileName; // Get the full path to the saved file
                            Toast.makeText(this, "Status Saved Successfully to " + savedFilePath, Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(this, "Failed to save status", Toast.LENGTH_SHORT).show();
                            // The partial copy is removed, so a later save writes it anew.
                            resolver.delete(uri, null, null);
                            // Returning here skips the IS_PENDING update below, which would
                            // otherwise target the deleted row.
                            return;
                        }

                        // Only a finished copy gets here. On Android 10 and above its pending
                        // flag is cleared.
                        values.clear();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // values was cleared first, so this update changes only IS_PENDING and
                            // does not rewrite the name, type or path.
                            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                            resolver.update(uri, values, null, null);
                        }
                    }
                }else{
                    String saveDir = savePath.getAbsolutePath(); // Get the absolute path to the save folder
                    String savedFilePath = saveDir + "/" + fileName; // Get the full path to the saved file
                    Toast.makeText(this, "Status Saved Successfully to " + savedFilePath, Toast.LENGTH_LONG).show();
                }
            } else {
                // Reached only when getContentUri returns null for the chosen volume.
                Toast.makeText(this, "Unsupported file type", Toast.LENGTH_SHORT).show();
            }

        } else {
            // The save is not retried after the request; the user has to tap save again.
            requestStoragePermission();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated into android.R.id.content, then bound from that view's children.
        // A lone child is passed by itself; several are collected in order into an array.
        setContentView(R.layout.activity_whats);
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Bind the layout that was just inflated into the content view
        int childCount = contentView.getChildCount();
        MergedDataBinderMapper mapper = DataBindingUtil.a;
        ViewDataBinding dataBinding;
        if (childCount == 1) {
            dataBinding = mapper.b(contentView.getChildAt(childCount - 1), R.layout.activity_whats);
        } else {
            View[] views = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                views[i] = contentView.getChildAt(i);
            }
            dataBinding = mapper.c(views, R.layout.activity_whats);
        }
        // The cast requires the generated binding for activity_whats to be MainLayoutBinding, or
        // it throws ClassCastException.
        binding = (MainLayoutBinding) dataBinding;

        activity = this ;

        D_2 permissionContract = new D_2(2);
        PermissionResultCallback permissionCallback = new PermissionResultCallback(1);
        String requestKey = "activity_rq#" + j.getAndIncrement();
        // This must precede the requestStoragePermission call a few lines down, which uses the
        // launcher on API 29+.
        permissionLauncher = k_3.d(requestKey, this, permissionContract, permissionCallback);

        // Same folder creation as in saveStatus, so both paths exist before any save.
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        statusDirectory.mkdirs();
        // Access is requested at startup. A grant through request code 23 restarts the activity in
        // onRequestPermissionsResult.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }

        drawerLayout = findViewById(R.id.drawerLayout);
        this.toolbar = findViewById(R.id.toolbar);

        // Install the toolbar as the support action bar
        C_2 delegate = s();
        // Any action bar held in delegate.o is released with M() and replaced by one wrapping the
        // toolbar. Without a toolbar, delegate.m.b is cleared instead. An action bar of type O_2
        // from the window decor makes this throw.
        if (delegate.j instanceof Activity) {
            delegate.C();
            d_2 currentActionBar = delegate.o;
            if (currentActionBar instanceof O_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.p = null;
            if (currentActionBar != null) {
                currentActionBar.M();
            }
            delegate.o = null;
            if (toolbar != null) {
                Object host = delegate.j;
                J_2 toolbarActionBar = new J_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.q, delegate.m);
                delegate.o = toolbarActionBar;
                delegate.m.b = toolbarActionBar.q;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.m.b = null;
            }
            delegate.b();
        }
        t().j0();

        drawerToggle = new c_2(this, drawerLayout, toolbar);
        // Registered on the drawer so the toggle receives drawer events.
        drawerLayout.a(drawerToggle);

        // Sync the toggle indicator with the current drawer state
        c_2 toggle = drawerToggle;
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.f(Gravity.START);
        // The indicator is set to 1.0 when the start drawer is open and 0.0 when it is closed. The
        // description resource is chosen the same way: toggle.e when open, toggle.d when closed.
        toggle.d((startDrawer != null && DrawerLayout.o(startDrawer)) ? 1.0F : 0.0F);
        View currentStartDrawer = toggleDrawer.f(Gravity.START);
        int descriptionRes = (currentStartDrawer != null && DrawerLayout.o(currentStartDrawer)) ? toggle.e : toggle.d;
        boolean warned = toggle.f;
        e.a_2 toggleDelegate = toggle.a;
        // toggle.f is set after the first warning, so this log appears at most once per toggle.
        if (!warned && !toggleDelegate.l()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggleDelegate.n(toggle.c, descriptionRes);

        NavigationView navigationView = findViewById(R.id.nav_view);



        navigationView.setNavigationItemSelectedListener(new Q.DrawerItemListener(this));

        loadingDialog = new ProgressDialog(activity, R.style.MyAlertDialogTheme);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setTitle("Loading");
        loadingDialog.setMessage("Loading Status. Please wait...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        ViewPager viewPager = binding.viewPager;
        // The images fragment is added at position 0 and videos at 1. The fragments and titles
        // lists are filled in lockstep, so title i always belongs to fragment i.
        StatusPagerAdapter pagerAdapter = new StatusPagerAdapter(activity.s.b.d);
        ImageFragment imageFragment = new ImageFragment();
        String imagesTitle = getResources().getString(R.string.images);
        pagerAdapter.fragments.add(imageFragment);
        pagerAdapter.titles.add(imagesTitle);
        VideoFragment videoFragment = new VideoFragment();
        String videosTitle = getResources().getString(R.string.videos);
        pagerAdapter.fragments.add(videoFragment);
        pagerAdapter.titles.add(videosTitle);

        // Set up your view pager and adapter
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // setupWithViewPager has already created one tab per page. Each tab then gets its own
        // custom_tab TextView, and a tab's view is refreshed only if it already has one.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // Inflating with a null root means the layout params of the XML root are not applied.
            TextView customTabView = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null);
            w1.g_2 tab = binding.tabLayout.e(i);
            tab.e = customTabView;
            j_2 tabView = tab.g;
            if (tabView != null) {
                tabView.e();
            }
        }

    }




    @Override
    public final void onResume() {
        super.onResume();
        // Reassigned here as well as in onCreate, so the field points at this instance whenever it
        // is resumed.
        activity = this;
    }

    @Override
    public final void onBackPressed() {
        // Check if the drawer is open and close it if necessary
        View drawerView = drawerLayout.f(Gravity.START);
        // Back first closes an open start drawer; only a closed drawer lets the default back
        // handling run.
        if (drawerView != null && DrawerLayout.o(drawerView)) {
            drawerLayout.d();
        } else {
            // Perform the default back button behavior
            super.onBackPressed();
        }
    }




    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both denial branches overwrite this string before it is shown.
        String permissionDeniedMessage = "";

        // Only the first grant result is checked. For code 23 that is READ_EXTERNAL_STORAGE, so a
        // granted read with a denied write still restarts the activity.
        if (requestCode == 23) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, restart this activity
                startActivity(new Intent(activity, WhatsActivity.class));
                return;
            } else {
                permissionDeniedMessage = "Storage Permission required to access WhatsApp statuses";
            }
        } else {
            // Permission request for saving the status
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted for saving status
                Toast.makeText(this, "Please click again on save..", Toast.LENGTH_SHORT).show();
                // A grant under any other request code only prompts the user to repeat the save.
                return;
            } else {
                permissionDeniedMessage = "Storage permission is required to Download Status.";
            }
        }

        // Permission denied
        Toast.makeText(this, permissionDeniedMessage, Toast.LENGTH_SHORT).show();
        // Each denial also offers the Enable snackbar, which calls requestStoragePermission again.
        showPermissionSnackbar();
    }

    /**
     * Finds a parent view, then builds, labels and queues a snackbar whose Enable button requests
     * storage access again.
     */
    public final void showPermissionSnackbar() {
        // Find a suitable parent for the snackbar
        View view = findViewById(android.R.id.content);
        ViewGroup parentGroup = null;
        // The walk goes up the view parents. A CoordinatorLayout wins at once, the content
        // FrameLayout also ends the walk, and any other FrameLayout is kept as a fallback. Because
        // the walk starts at android.R.id.content, it stops on the first step whenever that view
        // is a CoordinatorLayout or a FrameLayout.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                parentGroup = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentGroup = (ViewGroup) view;
                    break;
                }
                parentGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
            if (view == null) {
                break;
            }
        }
        // Throws when no CoordinatorLayout or FrameLayout exists anywhere on the parent chain.
        if (parentGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parentGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Two resources are read from the k_2.C attributes. When both resolve, the other layout id
        // is inflated; otherwise R.layout.snackbar_content is used.
        TypedArray attributes = context.obtainStyledAttributes(k_2.C);
        int firstResourceId = attributes.getResourceId(0, -1);
        int secondResourceId = attributes.getResourceId(1, -1);
        attributes.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(firstResourceId != -1 && secondResourceId != -1
                ? 2131427416 : R.layout.snackbar_content, parentGroup, false);
        k_2 snackbar = new k_2(context, parentGroup, contentLayout, contentLayout);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("Permission Required");
        // k is read back below as the duration. Because 0 differs from -2, a timeout is always
        // computed here.
        snackbar.k = 0;

        View.OnClickListener enableListener = clickedView -> requestStoragePermission();

        // Get a reference to the "Enable" button
        Button actionButton = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
        if (!TextUtils.isEmpty("Enable")) {
            // B is true whenever the action is shown, which adds FLAG_CONTENT_CONTROLS to the
            // timeout request below.
            snackbar.B = true;
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText("Enable");
            actionButton.setOnClickListener(new StatusActionListener(snackbar, 2, enableListener));
        } else {
            actionButton.setVisibility(View.GONE);
            actionButton.setOnClickListener(null);
            snackbar.B = false;
        }

        int textColor = getColor(R.color.btnBgColor);

        // Apply the text color to the "Enable" button
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView().setTextColor(textColor);

        // Show the snackbar
        v_2 manager = v_2.n();
        int duration = snackbar.k;
        int timeout = -2;
        // timeout stays -2 only when the duration is -2. On API 29+ the accessibility manager's
        // recommended timeout for base 0 with the content flags is used. Below that it is -2 when
        // an action exists and touch exploration is on, else the duration: for example, 0 with
        // touch exploration off.
        if (duration != -2) {
            AccessibilityManager accessibilityManager = snackbar.A;
            if (Build.VERSION.SDK_INT >= 29) {
                timeout = accessibilityManager.getRecommendedTimeoutMillis(0, (snackbar.B ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                        | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else {
                timeout = snackbar.B && accessibilityManager.isTouchExplorationEnabled() ? -2 : duration;
            }
        }
        f callback = snackbar.callback;
        Object lock = manager.a;
        // Under manager.a's lock, a callback accepted by manager.o gets its current record's
        // timeout replaced. Its Handler messages are removed and the record is passed to
        // manager.u. Otherwise manager.d is reused when it already holds this callback, or
        // replaced with a new record. When there is no current record or manager.c(current, 4) is
        // false, c is cleared and manager.v is called.
        synchronized (lock) {
            if (manager.o(callback)) {
                v1.l_2 current = (v1.l_2) manager.c;
                current.b = timeout;
                ((Handler) manager.b).removeCallbacksAndMessages(current);
                manager.u((v1.l_2) manager.c);
            } else {
                v1.l_2 next = (v1.l_2) manager.d;
                if (next != null && callback != null && next.a.get() == callback) {
                    ((v1.l_2) manager.d).b = timeout;
                } else {
                    manager.d = new v1.l_2(timeout, callback);
                }
                v1.l_2 current = (v1.l_2) manager.c;
                if (current == null || !manager.c(current, 4)) {
                    manager.c = null;
                    manager.v();
                }
            }
        }

    }

}
