// Stand-in for AndroidX FragmentController: the activity's handle on its fragment host.
package androidx.fragment.app;

public class FragmentController {
    public final s_2 b;

    public FragmentController(s_2 host) {
        b = host;
    }
}
