/*
 * Checks the launch screen's delay. Nothing has started at 1900 ms, and at 2000 ms WhatsActivity
 * has been started and the launch screen is finishing.
 */
package com.telrevo.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTest {
    @Test
    public void launchScreenOpensMainScreenAfterTwoSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(splash.findViewById(android.R.id.content).isShown());
        idle(1900);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // idle advances the same clock, so this second call lands exactly at the 2000 ms mark.
        idle(100);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WhatsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
