// Stand-in for the AndroidX data-binding runtime's inflate helper: inflates a layout and binds it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class b {
    public static ViewDataBinding a(int layoutId, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(layoutId, container, false);
        return DataBindingUtil.a.b(view, layoutId);
    }
}
