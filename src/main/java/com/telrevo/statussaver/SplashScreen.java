/*
 * Shows the splash layout and, two seconds after creation, runs an ActionRunnable built with 2 and
 * this activity through a Handler on the creating thread.
 */
package com.telrevo.statussaver;

import A.ActionRunnable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import e.HostActivity;

public class SplashScreen extends HostActivity {
    public static final int INITIAL_STATE = 0;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 101, whether it succeeded or not, schedules that same delayed
        // action again; other request codes do nothing more.
        if(requestCode == 101)
        {
            if (resultCode == RESULT_OK) {
                new Handler().postDelayed(
                        new ActionRunnable(2, this), 2000);
            } else {
                new Handler().postDelayed(
                        new ActionRunnable(2, this), 2000);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(
                new ActionRunnable(2, this), 2000);
    }
}
