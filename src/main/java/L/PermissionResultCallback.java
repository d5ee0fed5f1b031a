package L;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of the storage permission launcher. It captures nothing, so it only logs whether
 * the permission was granted.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;

    public PermissionResultCallback(int callbackKind) {
        kind = callbackKind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        Log.d("PermissionResult", "Storage permission granted: " + granted);
    }
}
