// Stand-in for the AndroidX data-binding runtime's ViewDataBinding: maps a layout's views to slots and runs pending bindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public final View root;

    public ViewDataBinding(View root) {
        this.root = root;
    }

    /**
     * Views tagged binding_ below the root are not read here, unlike AndroidX, which fills their
     * slots too.
     */
    public static void t0(View root, Object[] slots, SparseIntArray idToSlot, boolean isRoot) {
        if (isRoot && root.getTag() instanceof String) {
            String tag = (String) root.getTag();
            if (tag.startsWith("layout/")) {
                fill(slots, Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1)), root);
            }
        }
        if (idToSlot != null && root.getId() != View.NO_ID) {
            int slot = idToSlot.get(root.getId(), -1);
            if (slot >= 0) {
                fill(slots, slot, root);
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int k = 0; k < group.getChildCount(); k++) {
                t0(group.getChildAt(k), slots, idToSlot, false);
            }
        }
    }

    private static void fill(Object[] slots, int slot, View view) {
        if (slots[slot] == null) {
            slots[slot] = view;
        }
    }

    public void u0() {
        if (s0()) {
            r0();
        }
    }

    public abstract void r0();

    public abstract boolean s0();
}
