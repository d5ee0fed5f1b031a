// Stand-in for AndroidX AccessibilityManagerCompat: the timeout the accessibility settings recommend.
package m0;

import android.view.accessibility.AccessibilityManager;

public final class a_2 {
    public static int b(AccessibilityManager manager, int flags) {
        return manager.getRecommendedTimeoutMillis(0, flags);
    }
}
