package A;

import android.app.Activity;
import android.content.Intent;

import com.telrevo.statussaver.WhatsActivity;

/**
 * Delayed action of the launch screen. Kind 2 opens WhatsActivity and finishes the launch screen,
 * so back does not return to it.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public ActionRunnable(int actionKind, Activity hostActivity) {
        kind = actionKind;
        activity = hostActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                activity.startActivity(new Intent(activity, WhatsActivity.class));
                activity.finish();
            }
            break;
        }
    }
}
