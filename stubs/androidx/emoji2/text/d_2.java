// Stand-in for AppCompat's ActionBar: the support action bar the activity's delegate hands out.
package androidx.emoji2.text;

public abstract class d_2 {
    /** Releases the bar before another one takes its place. */
    public abstract void M();

    /** Shows the home/up button (setDisplayHomeAsUpEnabled(true)). */
    public abstract void j0();
}
