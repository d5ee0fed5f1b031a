/*
 * Handles clicks for three actions chosen by mode: saving a status, opening a video in the player,
 * or forwarding to a wrapped listener. The owner and payload are untyped and are cast differently
 * per mode, so each caller must pair a mode with matching objects or the click throws a
 * ClassCastException. Below API level 29, saving copies the file into the adapter's save path,
 * starts a media scan, renames the copy and shows a toast. From level 29 on, it passes the status
 * URI to the adapter's context, cast to the activity.
 */
package app.statussaver;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.telrevo.statussaver.R;
import com.telrevo.statussaver.VideoPlayerActivity;
import com.telrevo.statussaver.WhatsActivity;
import com.telrevo.statussaver.model.WhatsappStatusModel;

import org.apache.commons.io.FileUtils;
import storage.StatusStorage;
import pager.TransientBar;
import pager.TransientBottomBar;

import java.io.File;
import java.io.IOException;

public final class StatusActionListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public StatusActionListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 saves the status, mode 1 plays the video, any other mode forwards the click
        switch (mode) {
            case 0:
                StatusAdapter adapter = (StatusAdapter) this.owner;
                File statusDir = StatusStorage.saveDirectory;
                // The shared save directory and any missing parents are created before either save
                // branch runs.
                if (!statusDir.exists()) {
                    statusDir.mkdirs();
                }
                WhatsappStatusModel model = (WhatsappStatusModel) this.payload;
                // Below API level 29 the file is reached directly by its path; newer levels go
                // through the activity's URI-based save.
                if (Build.VERSION.SDK_INT < 29) {
                    String fullPath = model.path;
                    // The name is whatever follows the last slash, so "/a/b/name.jpg" gives
                    // "name.jpg"; a path with no slash gives the whole string.
                    String fileName = fullPath.substring(fullPath.lastIndexOf("/") + 1);
                    
                    File sourceFile = new File(fullPath);
                    File destDir = new File(adapter.savePath);
                    
                    try {
                        FileUtils.copyFileToDirectory(sourceFile, destDir);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(adapter.context, "Failed to save status", Toast.LENGTH_SHORT).show();
                        // A failed copy stops here, so no scan, rename or success toast follows.
                        return;
                    }
                    
                    // the copied file is renamed without its first 12 characters
                    String cleanName = fileName.substring(12);
                    // The substring above throws if fileName has fewer than 12 characters. This
                    // path joins savePath and the name by plain concatenation, as the toast below
                    // does, so savePath is expected to end with a separator.
                    File scanDest = new File(adapter.savePath + cleanName);
                    String mimeType = model.uri.toString().endsWith(".mp4") ? "video/*" : "image/*";
                    MediaScannerConnection.scanFile(adapter.context, new String[]{scanDest.getAbsolutePath()}, new String[]{mimeType}, new EmptyMediaScanCallback());
                    
                    new File(adapter.savePath, fileName).renameTo(new File(adapter.savePath, cleanName));
                    Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.saved_to) + adapter.savePath + cleanName, Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    // The context must be the activity type for this cast to succeed; any failure,
                    // including the cast, is only logged.
                    WhatsActivity activity = (WhatsActivity) adapter.context;
                    activity.saveStatus(model.uri);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            case 1:
                StatusAdapter adapter2 = (StatusAdapter) this.owner;
                Intent intent = new Intent(adapter2.context, VideoPlayerActivity.class);
                // The player receives the status URI as a string under the "PathVideo" extra.
                intent.putExtra("PathVideo", ((WhatsappStatusModel) this.payload).uri.toString());
                adapter2.context.startActivity(intent);
                return;
            // Any other mode needs a TransientBottomBar owner and a click-listener payload. The
            // wrapped listener runs first, and dispatch(1) runs after it.
            default:
                TransientBar bar = (TransientBottomBar) this.owner;
                ((View.OnClickListener) this.payload).onClick(view);
                bar.dispatch(1);
                return;
        }
    }
}
