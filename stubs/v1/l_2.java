// Stand-in for Material's SnackbarManager.SnackbarRecord: a snackbar's manager callback and its duration.
package v1;

import java.lang.ref.WeakReference;

public final class l_2 {
    public final WeakReference<f> a;
    public int b;

    public l_2(int duration, f callback) {
        a = new WeakReference<>(callback);
        b = duration;
    }
}
