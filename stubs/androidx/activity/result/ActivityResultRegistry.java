// Stand-in for AndroidX ActivityResultRegistry: gives each key a request code, asks for permissions and hands the answer to the callback.
package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.D_2;

import java.util.HashMap;

public class ActivityResultRegistry {
    private static final int FIRST_REQUEST_CODE = 0x10000;

    private record Registration(D_2 contract, ActivityResultCallback<Boolean> callback) {}

    private final Activity activity;
    private final HashMap<String, Integer> requestCodes = new HashMap<>();
    private final HashMap<Integer, Registration> registrations = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public ActivityResultLauncher<String> d(String key, Object owner, D_2 contract, ActivityResultCallback<Boolean> callback) {
        int requestCode = requestCodes.computeIfAbsent(key, k -> FIRST_REQUEST_CODE + requestCodes.size());
        registrations.put(requestCode, new Registration(contract, callback));
        return new ActivityResultLauncher<String>() {
            @Override
            public void launch(String permission) {
                activity.requestPermissions(contract.permissions(permission), requestCode);
            }
        };
    }

    /** Hands a permission answer to the callback registered under its request code; false when none is. */
    public boolean dispatchResult(int requestCode, int[] grantResults) {
        Registration registration = registrations.get(requestCode);
        if (registration == null) {
            return false;
        }
        registration.callback().onActivityResult(registration.contract().parseResult(grantResults));
        return true;
    }
}
