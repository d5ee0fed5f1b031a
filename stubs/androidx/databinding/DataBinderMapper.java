// Stand-in for the AndroidX data-binding runtime's DataBinderMapper: maps an inflated layout to its binding.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class DataBinderMapper {
    public List collectDependencies() {
        return new ArrayList<DataBinderMapper>();
    }

    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);
}
