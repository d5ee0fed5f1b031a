// Stand-in for AndroidX ViewCompat: its static per-view map, which the code only reads.
package L;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
