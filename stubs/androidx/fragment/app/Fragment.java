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
    public boolean D_3;
    FragmentManager manager;

    public Context g() {
        return manager == null ? null : manager.activity;
    }

    public Activity F() {
        if (manager == null) {
            throw new FragmentException(this, "Fragment " + this + " not attached to an activity.");
        }
        return manager.activity;
    }

    public void K(int requestCode, Intent intent) {
        F();
        manager.startActivityForResult(this, requestCode, intent);
    }

    public void r(int requestCode, int resultCode, Intent data) {
    }

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void v() {
        D_3 = true;
    }

    public void z() {
        D_3 = true;
    }
}
