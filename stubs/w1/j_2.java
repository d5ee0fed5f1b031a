// Stand-in for Material's TabLayout.TabView: shows a tab's custom view or its text; a click selects the tab.
package w1;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class j_2 extends FrameLayout {
    public final g_2 tab;
    private final TextView textView;

    public j_2(Context context, g_2 tab) {
        super(context);
        this.tab = tab;
        textView = new TextView(context);
        textView.setAllCaps(true);
        textView.setGravity(Gravity.CENTER);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        setOnClickListener(v -> tab.select());
    }

    /** Shows the tab's custom view (text written into its android:id/text1), else the plain text. */
    public void e() {
        removeAllViews();
        View content = textView;
        if (tab.e != null) {
            content = tab.e;
            ((TextView) content.findViewById(android.R.id.text1)).setText(tab.text);
        } else {
            textView.setText(tab.text);
        }
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.setSelected(isSelected());
    }
}
