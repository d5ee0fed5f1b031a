/*
 * Drives the listing end to end through the UI. At the default API 35, a tab reads a tree picked
 * with its folder button and reloads it from preferences on later launches. At API 28, the tabs
 * ask for storage permission and then read both folders directly. Each test writes sample folders,
 * launches the app and checks rows, visibility and saved preferences.
 */
package com.telrevo.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import app.status.ImageFragment;
import app.status.VideoFragment;
import app.statussaver.binding.StatusBinding;
import prefs.AppPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

public class ListingTest extends AppTest {
    /** Taps the page's folder button and answers the picker with the given tree. */
    private void pick(WhatsActivity activity, StatusBinding page, Uri picked) {
        page.folderButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        assertTrue(request.intent.getParcelableExtra(android.provider.DocumentsContract.EXTRA_INITIAL_URI, Uri.class)
                .toString().endsWith("WhatsApp%2FMedia%2F.Statuses"));
        // receiveResult returns the picked tree through the fragment's onActivityResult with the
        // request's code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // 200 ms of idling lets the main-looper work queued by the load run before any check.
        idle(200);
    }

    private void pullToRefresh(StatusBinding page) {
        // Drags 400 px down from (100, 20) over 300 ms, which is enough to fire the swipe layout's
        // refresh listener.
        drag(page.swipeRefresh, 100, 20, 0, 400, 300);
        idle(200);
    }

    @Test
    public void imagesTabListsThePickedStatusesFolder() throws Exception {
        writeStatuses(statusFolder);
        installWhatsApp();
        grantStorage();
        WhatsActivity activity = launch();
        ImageFragment page = images(activity);
        pick(activity, page.binding, tree);
        assertEquals(tree.toString(), AppPrefs.getTreeUri(app));
        // Of the five files written, two are listed, matching the two image files.
        assertEquals(2, rows(page.binding).getChildCount());
        assertEquals(View.GONE, page.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, page.binding.statusList.getVisibility());
        // One persisted grant shows that takePersistableUriPermission took effect for the picked
        // tree.
        assertEquals(1, app.getContentResolver().getPersistedUriPermissions().size());

        new File(statusFolder, "IMG-20240104-new.jpg").createNewFile();
        // A fresh launch lists three rows with no new pick, so the saved tree uri alone drives the
        // reload.
        ImageFragment reopened = images(launch());
        idle(200);
        assertEquals(3, rows(reopened.binding).getChildCount());
        new File(statusFolder, "IMG-20240104-new.jpg").delete();
        pullToRefresh(reopened.binding);
        assertEquals(2, rows(reopened.binding).getChildCount());
    }

    @Test
    public void videosTabListsOnlyVideos() throws Exception {
        writeStatuses(statusFolder);
        installWhatsApp();
        grantStorage();
        WhatsActivity activity = launch();
        VideoFragment page = videos(activity);
        pick(activity, page.binding, tree);
        // Only the three-byte clip is listed, since the video tab keeps names ending in .mp4.
        assertEquals(1, rows(page.binding).getChildCount());
        assertTrue(page.statuses.get(0).uri.toString().endsWith(".mp4"));
        // createNewFile leaves the file empty, so only its suffix puts it in the refreshed list.
        new File(statusFolder, "VID-20240104-more.mp4").createNewFile();
        pullToRefresh(page.binding);
        assertEquals(2, rows(page.binding).getChildCount());
    }

    @Test
    public void folderButtonWithoutWhatsAppOnlyToasts() {
        grantStorage();
        WhatsActivity activity = launch();
        images(activity).binding.folderButton.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Please Install WhatsApp to Download Status!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedFolderMustBeTheStatusesFolderAndMayBeEmpty() throws Exception {
        installWhatsApp();
        grantStorage();
        WhatsActivity activity = launch();
        ImageFragment page = images(activity);
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        // This tree's uri lacks ".Statuses", so the pick is rejected with a toast. The "" check
        // relies on getTreeUri's default.
        pick(activity, page.binding, android.provider.DocumentsContract.buildTreeDocumentUri(
                host.ExternalStorageDocumentsProvider.AUTHORITY, "primary:Download"));
        assertEquals("", AppPrefs.getTreeUri(app));
        assertEquals(1, ShadowToast.shownToastCount());

        // No files were written in this test, so the load ends in DelayedAction's empty state.
        pick(activity, page.binding, tree);
        assertEquals(View.VISIBLE, page.binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, page.binding.folderButton.getVisibility());
        assertEquals(View.GONE, page.binding.progressBar.getVisibility());
    }

    @Test
    public void belowAndroid10TheTabsAskForPermissionThenListBothFoldersNewestFirst() throws Exception {
        // Lowers the level for this test only; AppTest's @After restores 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        writeStatuses(statusFolder);
        File business = new File(Environment.getExternalStorageDirectory(), "WhatsApp Business/Media/.Statuses");
        writeStatuses(business);
        // two.png is set to 2,000,000 ms and one.jpg to 1,000,000 ms, so newest first puts two.png
        // ahead of one.jpg.
        new File(statusFolder, "IMG-20240101-one.jpg").setLastModified(1_000_000L);
        new File(statusFolder, "IMG-20240102-two.png").setLastModified(2_000_000L);
        WhatsActivity activity = launch();
        ImageFragment page = images(activity);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        assertEquals(View.VISIBLE, page.binding.permissionButton.getVisibility());
        assertEquals(View.GONE, page.binding.folderButton.getVisibility());
        // Both answers are -1, a denial, so nothing loads and the permission button stays visible.
        answer(activity, 23, request.requestedPermissions, new int[]{-1, -1});
        // Drains the started intents so the next check sees only what the button tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the requests so far are answered
        }
        page.binding.permissionButton.performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());

        grantStorage();
        pullToRefresh(page.binding);
        assertEquals(View.GONE, page.binding.permissionButton.getVisibility());
        // Four rows are two images from each folder. The plain folder's entries come before the
        // business folder's, so index 2 is the first business image.
        assertEquals(4, rows(page.binding).getChildCount());
        assertTrue(page.statuses.get(0).path.endsWith("WhatsApp/Media/.Statuses/IMG-20240102-two.png"));
        assertTrue(page.statuses.get(2).path.contains("WhatsApp Business"));
        VideoFragment videoPage = videos(activity);
        // Called directly, loadStatuses lists one .mp4 from each folder.
        videoPage.loadStatuses();
        assertEquals(2, rows(videoPage.binding).getChildCount());
    }
}
