// Stand-in for Material's TabLayout: a row of equal tabs built from a ViewPager's titles, with a line under the selected one.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import w1.g_2;
import w1.j_2;

public class TabLayout extends LinearLayout {
    private final List<g_2> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;
    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    /**
     * A null pager throws here, unlike Material's TabLayout, where null clears the link, and a
     * repeat call adds another page listener without removing the earlier one, which Material does
     * remove.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        tabs.clear();
        FragmentPagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            g_2 tab = new g_2(this, i, adapter.getPageTitle(i));
            tab.g = new j_2(getContext(), tab);
            tab.g.e();
            tabs.add(tab);
            addView(tab.g, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(this::showSelected);
        showSelected(pager.getCurrentItem());
    }

    public int getTabCount() {
        return tabs.size();
    }

    public g_2 e(int index) {
        return tabs.get(index);
    }

    /** Selects a tab: shows it as selected and moves the pager to its page. */
    public void selectTab(int position) {
        showSelected(position);
        viewPager.setCurrentItem(position);
    }

    private void showSelected(int position) {
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).g.setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= 0 && selected < tabs.size()) {
            View tabView = tabs.get(selected).g;
            canvas.drawRect(tabView.getLeft(), getHeight() - indicatorHeight, tabView.getRight(), getHeight(), indicatorPaint);
        }
    }
}
