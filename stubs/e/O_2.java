// Stand-in for AppCompat's WindowDecorActionBar: the action bar the window decor supplies.
package e;

import android.app.ActionBar;

import androidx.emoji2.text.d_2;

public class O_2 extends d_2 {
    public final ActionBar bar;

    public O_2(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void M() {
        // The window owns the framework bar; there is nothing to release here.
    }

    @Override
    public void j0() {
        bar.setDisplayHomeAsUpEnabled(true);
    }
}
