/*
 * A media-scanner client whose two callbacks both do nothing, for starting scans whose result is
 * ignored.
 */
package app.statussaver;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyMediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
