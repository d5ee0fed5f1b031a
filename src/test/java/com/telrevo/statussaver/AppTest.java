/*
 * Base for the Robolectric tests. Before each test it resets the app's static state and creates
 * the plain statuses folder on emulated storage. It also registers the document and media
 * providers, runs AsyncTask work inline, adds a primary storage volume and builds the tree uri for
 * that folder. Helpers let subclasses install the messaging app, grant storage permission, write
 * sample files, launch through the launch screen, answer permission requests, advance the main
 * looper and reach each tab's rows. After each test the SDK level returns to 35.
 */
package com.telrevo.statussaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.status.ImageFragment;
import app.status.VideoFragment;
import host.ExternalStorageDocumentsProvider;
import host.MediaStoreProvider;
import prefs.AppPrefs;
import storage.StatusStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** Host setup the app finds on a device: storage, the two system providers, the messaging app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected Application app;
    protected File statusFolder;
    protected Uri tree;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        File external = Environment.getExternalStorageDirectory();
        // Clearing the cached SharedPreferences makes AppPrefs reopen them from this test's
        // application, so a tree uri saved by an earlier test cannot carry over.
        AppPrefs.prefs = null;
        statusFolder = new File(external, "WhatsApp/Media/.Statuses");
        // StatusAdapter reads this static when it is constructed, so it is pointed at this run's
        // external directory.
        StatusStorage.saveDirectory = new File(external, "Download/Status Saver/");
        statusFolder.mkdirs();
        provider(ExternalStorageDocumentsProvider.class, ExternalStorageDocumentsProvider.AUTHORITY);
        provider(MediaStoreProvider.class, "media");
        // With Runnable::run as the executor, a task's background work finishes inside execute().
        // Work it queues on the main looper still needs idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives the storage manager a primary emulated volume rooted at the external directory,
        // which the tree's "primary:" document id refers to.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", external, "Internal", UserHandle.getUserHandleForUid(0), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());
        // Names the same folder as statusFolder, so files written there appear through the tree.
        // Its string contains ".Statuses", so the fragments accept it when it is picked.
        tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsProvider.AUTHORITY,
                "primary:WhatsApp/Media/.Statuses");
    }

    @After
    public void restoreSdk() {
        // Tests that lower SDK_INT through reflection change a static that later tests would
        // share. Resetting it here keeps them from inheriting the lower level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    private static void provider(Class<? extends android.content.ContentProvider> type, String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        // Creating the provider with this ProviderInfo makes content resolver calls for that
        // authority reach it.
        Robolectric.buildContentProvider(type).create(info);
    }

    protected void installWhatsApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        // Only the package name is set. ListingTest shows that without this package the folder
        // button only shows a toast.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected void grantStorage() {
        // All three permissions are granted at once, covering every branch of hasStoragePermission
        // at any API level.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Two images, one video, a .nomedia and another file, in the given folder. */
    protected static void writeStatuses(File folder) throws Exception {
        folder.mkdirs();
        // The JPEG and PNG are encoded from a real 8x8 bitmap, so they decode. The .mp4 holds only
        // three bytes. Each folder gets two images and one .mp4, while .nomedia and notes.txt
        // exercise the filtering.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "IMG-20240101-one.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, "IMG-20240102-two.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        Files.write(new File(folder, "VID-20240103-clip.mp4").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(folder, ".nomedia").toPath(), new byte[0]);
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{4});
    }

    /** Opens the app as the launcher does and follows the launch screen into the main screen. */
    protected WhatsActivity launch() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Advances 2000 ms, the delay LaunchTest measures, so the launch screen has started the
        // main screen.
        idle(2000);
        // Reuses the exact intent the launch screen started, so WhatsActivity is set up from what
        // the app itself sent.
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WhatsActivity.class, next).setup().get();
    }

    /** The user's answer to a permission request, delivered as the system delivers it. */
    protected static void answer(Activity activity, int requestCode, String[] permissions, int[] result) {
        // Names and results are matched by index. An entry of -1 is
        // PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", result);
        // Delivers the answer through Activity's dispatchActivityResult with the
        // "@android:requestPermissions:" who string. That is the route that turns it into an
        // onRequestPermissionsResult call.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, data),
                ClassParameter.from(String.class, "answer"));
    }

    protected static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs each task that falls due within
        // that time. A delayed post fires only once its delay has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static ImageFragment images(WhatsActivity activity) {
        // Page 0 is the images tab and page 1 the videos tab, matching the drawer's item mapping.
        return (ImageFragment) activity.binding.viewPager.getAdapter().getItem(0);
    }

    protected static VideoFragment videos(WhatsActivity activity) {
        return (VideoFragment) activity.binding.viewPager.getAdapter().getItem(1);
    }

    protected static ViewGroup rows(app.statussaver.binding.StatusBinding binding) {
        return (ViewGroup) binding.statusList.getChildAt(0);
    }

    /** A finger pressed on view at (x, y), moved by (dx, dy) in steps over the given time, lifted. */
    protected static void drag(View view, float x, float y, float dx, float dy, long millis) {
        long down = SystemClock.uptimeMillis();
        // Every event reuses the same down time, so the down, moves and up form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = 10;
        for (int i = 1; i <= steps; i++) {
            // For millis 300 and 10 steps, move i is stamped down + 30*i. The time uses long
            // division, while the position uses float math. With dy 400, the pointer moves 40 px
            // per step, ending at y + 400.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * i / steps, MotionEvent.ACTION_MOVE,
                    x + dx * i / steps, y + dy * i / steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }
}
