/*
 * Maps inflated layout roots to their generated data binding classes. A layout resource id is
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a case number, the root's tag is checked against
 * the expected "layout/<name>_0" string, and the matching binding is built. Four layouts are
 * known; any other id yields null, while a known id whose root has a missing or mismatched tag
 * throws.
 */
package com.telrevo.statussaver;

import app.statussaver.binding.DrawerMainBinding;
import app.statussaver.binding.StatusItemBinding;
import app.statussaver.binding.StatusListBinding;
import app.statussaver.binding.TextItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYWHATS = 1;
    private static final int LAYOUT_CUSTOMTAB = 2;
    private static final int LAYOUT_ITEMWHATSAPPVIEW = 3;
    private static final int LAYOUT_STAPHOTOS = 4;
    /**
     * Keys are layout resource ids and values are the case numbers 1 to 4 used by the switch in b.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whats, LAYOUT_ACTIVITYWHATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whatsapp_view, LAYOUT_ITEMWHATSAPPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sta_photos, LAYOUT_STAPHOTOS);
    }

    @Override
    public final List collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding b(View view, int layoutId) {
        ViewDataBinding binding = null;
        // SparseIntArray.get yields 0 for an absent key, so the check below skips unknown layouts
        // and b returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Each known layout's root carries its tag, so an untagged root cannot be matched and
            // is an error rather than a null result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYWHATS: {
                    if ("layout/activity_whats_0".equals(tag)) {
                        return new DrawerMainBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_whats is invalid. Received: " + tag);
                }
                case  LAYOUT_CUSTOMTAB: {
                    if ("layout/custom_tab_0".equals(tag)) {
                        // Map the layout's single view, attach the binding to the root and schedule a full rebind
                        Object[] bindings = new Object[1];
                        ViewDataBinding.t0(view, bindings, null, true);
                        TextView textView = (TextView) bindings[0];
                        TextItemBinding textItemBinding = new TextItemBinding(view, textView);
                        // The dirty flags are -1 while the binding is set up, then reset to 1
                        // under the binding's own lock before u0 runs.
                        textItemBinding.dirtyFlags = -1L;
                        // The child's plain tag is cleared once it has been mapped into the
                        // bindings array.
                        textItemBinding.textView.setTag(null);
                        view.setTag(R.id.dataBinding, textItemBinding);
                        synchronized (textItemBinding) {
                            textItemBinding.dirtyFlags = 1L;
                        }
                        textItemBinding.u0();
                        return textItemBinding;
                    }
                    throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWHATSAPPVIEW: {
                    if ("layout/item_whatsapp_view_0".equals(tag)) {
                        return new StatusItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_whatsapp_view is invalid. Received: " + tag);
                }
                case  LAYOUT_STAPHOTOS: {
                    if ("layout/sta_photos_0".equals(tag)) {
                        return new StatusListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for sta_photos is invalid. Received: " + tag);
                }
            }
        }
        return binding;
    }

    @Override
    public final ViewDataBinding c(View[] views, int layoutId) {
        ViewDataBinding binding = null;
        // An empty array has no root to inspect, so null is returned before any lookup.
        if(views.length == 0) {
            return binding;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout here is bound from several roots, so after the tag check c returns null for
        // every input.
        return binding;
    }
}
