// Stand-in for AndroidX ContextCompat.getColor.
package B;

import android.content.Context;

public final class b {
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
