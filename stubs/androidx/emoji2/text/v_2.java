// Stand-in for Material's SnackbarManager: shows one snackbar at a time and dismisses it when its time is up.
package androidx.emoji2.text;

import android.os.Handler;
import android.os.Looper;

import v1.f;
import v1.l_2;

public final class v_2 {
    private static v_2 instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public l_2 c;
    public l_2 d;

    public static v_2 n() {
        if (instance == null) {
            instance = new v_2();
        }
        return instance;
    }

    public boolean o(f callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Schedules the record's timeout: -2 never, 0 long (2750 ms), -1 short (1500 ms), else that many ms. */
    public void u(l_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.postDelayed(() -> timeout(record), record, millis);
    }

    private void timeout(l_2 record) {
        synchronized (a) {
            if (c == record || d == record) {
                c(record, 2);
            }
        }
    }

    /** Dismisses the record's snackbar with the event; false when the snackbar is gone. */
    public boolean c(l_2 record, int event) {
        f callback = record.a.get();
        if (callback == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Makes the next record current and shows its snackbar. */
    public void v() {
        if (d == null) {
            return;
        }
        c = d;
        d = null;
        f callback = c.a.get();
        if (callback != null) {
            callback.show();
        } else {
            c = null;
        }
    }

    /** Pauses the current snackbar's timeout (while it is dragged). */
    public void s(f callback) {
        synchronized (a) {
            if (o(callback)) {
                b.removeCallbacksAndMessages(c);
            }
        }
    }

    /** Restarts the current snackbar's timeout (when a drag ends). */
    public void t(f callback) {
        synchronized (a) {
            if (o(callback)) {
                u(c);
            }
        }
    }

    public void dismiss(f callback, int event) {
        synchronized (a) {
            if (o(callback)) {
                c(c, event);
            }
        }
    }

    public void onShown(f callback) {
        synchronized (a) {
            if (o(callback)) {
                u(c);
            }
        }
    }

    public void onDismissed(f callback) {
        synchronized (a) {
            if (o(callback)) {
                c = null;
                v();
            }
        }
    }
}
