// Stand-in for AndroidX FragmentActivity.HostCallbacks: the fragment host that owns the activity's FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

public class s_2 {
    public final FragmentManager d;

    public s_2(Activity activity) {
        d = new FragmentManager(activity);
    }
}
