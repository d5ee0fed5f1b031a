// Stand-in for AndroidX Fragment: a piece of a screen attached to a host activity through a FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fragment.FragmentException;

public class Fragment {
    public boolean called;
    FragmentManager manager;

    public Context getContext() {
        return manager == null ? null : manager.activity;
    }

    public Activity requireActivity() {
        if (manager == null) {
            throw new FragmentException(this, "Fragment " + this + " not attached to an activity.");
        }
        return manager.activity;
    }

    /**
     * Takes the request code first, unlike AndroidX's startActivityForResult(Intent, int).
     */
    public void startActivityForResult(int requestCode, Intent intent) {
        requireActivity();
        manager.startActivityForResult(this, requestCode, intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDestroy() {
        called = true;
    }

    public void onResume() {
        called = true;
    }
}
