// Stand-in for the AndroidX data-binding runtime's DataBindingUtil: holds the app's merged mapper and inflates a layout with its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    public static final MergedDataBinderMapper a = new DataBinderMapperImpl();

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return a.b(view, layoutId);
    }
}
