// Stand-in for AndroidX ActivityResultContracts.RequestPermission (kind 2): asks for one permission, answers whether it was granted.
package androidx.fragment.app;

import android.content.pm.PackageManager;

public final class D_2 {
    public final int kind;

    public D_2(int kind) {
        this.kind = kind;
    }

    public String[] permissions(String permission) {
        return new String[]{permission};
    }

    public Boolean parseResult(int[] grantResults) {
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
