/*
 * Tests the save, share and play buttons on rows of the status lists, using a shared fixture that
 * lists a written statuses folder in both tabs. A save is judged by three things together: the
 * bytes of the copy in StatusStorage.saveDirectory, the latest toast and the number of rows in the
 * MediaStore files table. The failure cases replace the content resolver's stream for the status,
 * deny the media permission or delete the source file. One test sets SDK_INT to 28 to follow the
 * file-path branch used below Android 10.
 */
package com.telrevo.statussaver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.VideoView;

import app.statussaver.binding.StatusBinding;
import storage.StatusStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class SaveShareTest extends AppTest {
    /** The main screen with the picked statuses folder listed in both tabs. */
    private WhatsActivity listed() throws Exception {
        writeStatuses(statusFolder);
        installWhatsApp();
        grantStorage();
        WhatsActivity activity = launch();
        // The folder button starts an activity for result; the test answers that exact request
        // with RESULT_OK and the tree Uri, as a document picker would.
        images(activity).binding.folderButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        // The Videos page is resumed by hand so it also reads the picked folder; idle(200) then
        // runs the queued work before any row is tapped.
        videos(activity).onResume();
        idle(200);
        return activity;
    }

    private static void tap(StatusBinding page, int row, int button) {
        rows(page).getChildAt(row).findViewById(button).performClick();
    }

    private int savedRows() {
        // A null projection, selection and order ask for every column of every row on the primary
        // external volume; try-with-resources closes the cursor.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Files.getContentUri("external_primary"), null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void saveCopiesTheStatusIntoTheSaveFolderOnce() throws Exception {
        WhatsActivity activity = listed();
        StatusBinding page = images(activity).binding;
        // The expected file name is the last path segment of the status's document id, so a
        // document id ending in /a.jpg is saved as a.jpg.
        String name = new File(DocumentsContract.getDocumentId(images(activity).statuses.get(0).uri)).getName();
        tap(page, 0, R.id.secondImage);
        File saved = new File(StatusStorage.saveDirectory, name);
        assertArrayEquals(Files.readAllBytes(new File(statusFolder, name).toPath()), Files.readAllBytes(saved.toPath()));
        String toast = "Status Saved Successfully to " + saved.getAbsolutePath();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(1, savedRows());

        // Clearing the toasts first proves that the second tap shows its own toast; the row count
        // staying at 1 shows that a repeat save adds no second MediaStore entry.
        ShadowToast.reset();
        tap(page, 0, R.id.secondImage);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(1, savedRows());
    }

    @Test
    public void aCopyThatFailsPartwayKeepsNothingAndCanBeSavedAgain() throws Exception {
        WhatsActivity activity = listed();
        Uri status = images(activity).statuses.get(0).uri;
        File saved = new File(StatusStorage.saveDirectory, new File(DocumentsContract.getDocumentId(status)).getName());
        // This stream yields three bytes of value 1 and then throws, so the copy fails after it
        // has started.
        shadowOf(app.getContentResolver()).registerInputStream(status, new InputStream() {
            private int left = 3;

            @Override
            public int read() throws IOException {
                if (left-- <= 0) {
                    throw new IOException("read error");
                }
                return 1;
            }
        });
        tap(images(activity).binding, 0, R.id.secondImage);
        assertEquals("Failed to save status", ShadowToast.getTextOfLatestToast());
        // Neither a MediaStore row nor a partial file may remain, and the retry below with the
        // real file must then save the full bytes.
        assertEquals(0, savedRows());
        assertFalse(saved.exists());

        shadowOf(app.getContentResolver()).registerInputStream(status, new FileInputStream(new File(statusFolder, saved.getName())));
        tap(images(activity).binding, 0, R.id.secondImage);
        assertArrayEquals(Files.readAllBytes(new File(statusFolder, saved.getName()).toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void saveWithoutPermissionAsksForIt() throws Exception {
        WhatsActivity activity = listed();
        // The permission is denied only after listing, so the tap itself must request exactly that
        // permission and save nothing.
        shadowOf(app).denyPermissions("android.permission.READ_MEDIA_IMAGES");
        tap(images(activity).binding, 0, R.id.secondImage);
        assertArrayEquals(new String[]{"android.permission.READ_MEDIA_IMAGES"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, savedRows());
    }

    @Test
    public void belowAndroid10SaveCopiesTheFileWithoutItsFirstTwelveCharacters() throws Exception {
        // The test skips installWhatsApp and the folder pick; each status is then read through its
        // file path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        writeStatuses(statusFolder);
        grantStorage();
        WhatsActivity activity = launch();
        StatusBinding page = images(activity).binding;
        String name = new File(images(activity).statuses.get(0).path).getName();
        tap(page, 0, R.id.secondImage);
        String savePath = StatusStorage.saveDirectory.getAbsolutePath() + "/";
        // The copy drops the first 12 characters of the name, so a 20-character name is saved
        // under its last 8; names written by writeStatuses must be at least 12 long or substring
        // throws.
        assertTrue(new File(savePath, name.substring(12)).isFile());
        assertFalse(new File(savePath, name).exists());
        assertEquals(activity.getString(R.string.saved_to) + savePath + name.substring(12), ShadowToast.getTextOfLatestToast());
        // The toast is the saved_to string, then the save folder with a trailing slash, then the
        // shortened name, and its text must begin with Status saved to.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Status saved to /"));

        // Deleting the second status's file before its row is tapped makes that save fail with the
        // generic toast.
        new File(images(activity).statuses.get(1).path).delete();
        tap(page, 1, R.id.secondImage);
        assertEquals("Failed to save status", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheStatusThroughAChooser() throws Exception {
        WhatsActivity activity = listed();
        tap(images(activity).binding, 0, R.id.thirdImage);
        // The status is wrapped in a chooser; the inner send intent carries the type, the stream
        // Uri of the listed status and text containing the app's package name.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_image_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("image/*", send.getType());
        assertEquals(images(activity).statuses.get(0).uri, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.telrevo.statussaver"));

        tap(videos(activity).binding, 0, R.id.thirdImage);
        send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("video/*", send.getType());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so this tap checks the app's fallback toast.
        shadowOf(app).checkActivities(true);
        tap(videos(activity).binding, 0, R.id.thirdImage);
        assertEquals(activity.getString(R.string.no_share_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playOpensThePlayerWhichLoopsRewindsAndGoesBack() throws Exception {
        WhatsActivity activity = listed();
        // Image rows keep the play button GONE, while a video row's play button opens the player.
        assertEquals(android.view.View.GONE, rows(images(activity).binding).getChildAt(0).findViewById(R.id.fourthImage).getVisibility());
        tap(videos(activity).binding, 0, R.id.fourthImage);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        String video = videos(activity).statuses.get(0).uri.toString();
        assertEquals(video, intent.getStringExtra("PathVideo"));

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        ShadowVideoView view = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(video, view.getVideoURIString());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        // One-element arrays let the anonymous MediaPlayer record calls, because it can capture
        // only effectively final locals; -1 marks seekTo as not yet called.
        int[] seek = {-1};
        boolean[] looping = {false};
        MediaPlayer mediaPlayer = new MediaPlayer() {
            @Override public void setLooping(boolean loop) { looping[0] = loop; }
            @Override public void seekTo(int millis) { seek[0] = millis; }
        };
        // The view's listeners are called by hand with the fake player: preparing must turn
        // looping on, and completion must seek back to 0 ms.
        view.getOnPreparedListener().onPrepared(mediaPlayer);
        assertTrue(looping[0]);
        view.getOnCompletionListener().onCompletion(mediaPlayer);
        assertEquals(0, seek[0]);
        player.findViewById(R.id.backButton).performClick();
        assertTrue(player.isFinishing());
    }
}
