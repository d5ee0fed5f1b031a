// Stand-in for the base of Material's BaseTransientBottomBar: the bar's manager callback, and dismissing through the manager.
package pager;

import androidx.emoji2.text.v_2;

import v1.f;

public class TransientBar {
    public f callback;

    public void dispatch(int event) {
        v_2.n().dismiss(callback, event);
    }
}
