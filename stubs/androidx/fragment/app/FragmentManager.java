// Stand-in for AndroidX FragmentManager: attaches fragments to an activity, drives their resume/destroy and routes their activity results.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentManager {
    final Activity activity;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final HashMap<Integer, Fragment> waitingForResult = new HashMap<>();
    private boolean resumed;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment, adds its view to the container and returns that view (null if it has none). */
    public View attach(Fragment fragment, ViewGroup container) {
        fragment.manager = this;
        fragments.add(fragment);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container);
        if (view != null) {
            container.addView(view);
        }
        if (resumed) {
            fragment.onResume();
        }
        return view;
    }

    void startActivityForResult(Fragment fragment, int requestCode, Intent intent) {
        waitingForResult.put(requestCode, fragment);
        activity.startActivityForResult(intent, requestCode);
    }

    public void deliverResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = waitingForResult.remove(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void resume() {
        resumed = true;
        for (Fragment fragment : fragments) {
            fragment.onResume();
        }
    }

    /**
     * Unlike AndroidX, which pauses each fragment and calls its onPause, this stub only clears the
     * flag.
     */
    public void pause() {
        resumed = false;
    }

    public void destroy() {
        resumed = false;
        for (Fragment fragment : fragments) {
            fragment.onDestroy();
            fragment.manager = null;
        }
        fragments.clear();
        waitingForResult.clear();
    }
}
