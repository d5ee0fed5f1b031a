// Stand-in for AndroidX ContextCompat/ActivityCompat permission helpers.
package compat;

import android.app.Activity;
import android.content.Context;

public final class PermissionUtils {
    public static int checkPermission(Context context, String permission) {
        // This needs API 23, unlike ContextCompat, which also works on older levels.
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        ((Activity) context).requestPermissions(permissions, requestCode);
    }
}
