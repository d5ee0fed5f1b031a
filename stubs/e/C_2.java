// Stand-in for AppCompat's AppCompatDelegateImpl: holds the activity's support action bar.
package e;

import android.app.ActionBar;
import android.app.Activity;

import androidx.emoji2.text.d_2;

public class C_2 {
    /** The window callback wrapper; b is the bar that receives the window's menu calls. */
    public static class WindowCallback {
        public Object b;
    }

    public Object j;
    public d_2 o;
    /** Menu inflater made for the current bar (dropped when the bar changes). */
    public Object p;
    public CharSequence q;
    public WindowCallback m = new WindowCallback();

    public C_2(Object host) {
        this.j = host;
    }

    /** Ensures the bar: a theme with a window action bar gets an O_2, a no-action-bar theme none. */
    public void C() {
        if (o == null && j instanceof Activity) {
            ActionBar bar = ((Activity) j).getActionBar();
            if (bar != null) {
                o = new O_2(bar);
            }
        }
    }

    /** Invalidates the options menu. */
    public void b() {
        if (j instanceof Activity) {
            ((Activity) j).invalidateOptionsMenu();
        }
    }
}
