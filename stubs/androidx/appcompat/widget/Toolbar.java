// Stand-in for AppCompat's Toolbar: a horizontal bar with a navigation button and a title.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays out as a LinearLayout, unlike AppCompat's Toolbar, which is its own ViewGroup; there is no
 * menu, subtitle or logo.
 */
public class Toolbar extends LinearLayout {
    private final ImageButton navButton;
    private final TextView titleView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageButton(context, null, android.R.attr.actionButtonStyle);
        navButton.setVisibility(GONE);
        addView(navButton, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Widget_ActionBar_Title);
        titleView.setSingleLine(true);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, 0, padding, 0);
        addView(titleView, 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * An empty title leaves the title view in place here, unlike AppCompat, which removes it.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setNavigationIcon(Drawable icon) {
        navButton.setImageDrawable(icon);
        navButton.setVisibility(icon != null ? VISIBLE : GONE);
    }

    public Drawable getNavigationIcon() {
        return navButton.getDrawable();
    }

    public void setNavigationContentDescription(int resId) {
        navButton.setContentDescription(resId != 0 ? getContext().getText(resId) : null);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navButton.setOnClickListener(listener);
    }

    /** The bar has no collapsible action views, so back has nothing of its own to undo. */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
