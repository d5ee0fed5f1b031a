/*
 * Checks how the main activity answers permission results and how the permission snackbar it shows
 * after a denial behaves. Results are fed through the answer helper with either request code 23 or
 * the code of the request made at launch. The two codes lead to different toasts, a relaunch or
 * the snackbar. The later tests find the snackbar as the last child of the content view and drive
 * it through its Enable action, repeated showing, idle time and touch events sent to its parent.
 */
package com.telrevo.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import v1.k_2;

public class SnackbarTest extends AppTest {
    private static final String[] PERMISSION = {"android.permission.READ_MEDIA_IMAGES"};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    private static View snackbar(WhatsActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        // Null means the last content child is not a snackbar layout, which the tests read as no
        // snackbar showing.
        return last instanceof k_2.SnackbarLayout ? last : null;
    }

    /** The main screen after the user denied the permission that its launcher asked for. */
    private WhatsActivity denied() {
        WhatsActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The denial answers the launch request with its own code; idle(16) lets the snackbar be
        // added and laid out before its bounds are read.
        answer(activity, request.requestCode, PERMISSION, DENIED);
        idle(16);
        return activity;
    }

    @Test
    public void permissionAnswersReopenToastOrShowTheSnackbar() {
        WhatsActivity activity = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PERMISSION[0], request.requestedPermissions[0]);
        // A grant under code 23 relaunches WhatsActivity, while a grant under the launch request's
        // code only asks the user to tap save again and shows no snackbar.
        answer(activity, 23, PERMISSION, GRANTED);
        assertEquals(WhatsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        answer(activity, request.requestCode, PERMISSION, GRANTED);
        assertEquals("Please click again on save..", ShadowToast.getTextOfLatestToast());
        assertNull(snackbar(activity));
        // An empty result array under code 23 counts as not granted and gives the storage toast; a
        // denial under the launch code gives the download toast and the snackbar.
        answer(activity, 23, PERMISSION, new int[0]);
        assertEquals("Storage Permission required to access WhatsApp statuses", ShadowToast.getTextOfLatestToast());
        answer(activity, request.requestCode, PERMISSION, DENIED);
        assertEquals("Storage permission is required to Download Status.", ShadowToast.getTextOfLatestToast());
        assertNotNull(snackbar(activity));
    }

    @Test
    public void belowAndroid10GrantingTheStartupRequestReopensTheMainScreen() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        WhatsActivity activity = launch();
        ShadowActivity.IntentForResult startup = shadowOf(activity).getNextStartedActivityForResult();
        // Below Android 10 the startup request shows up as a started activity for result;
        // answering its code with both legacy storage permissions granted (0) relaunches the main
        // screen.
        answer(activity, startup.requestCode, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0, 0});
        assertEquals(WhatsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void snackbarAsksAgainGoesAfterItsTimeoutAndIsReplacedByTheNext() {
        WhatsActivity activity = denied();
        View bar = snackbar(activity);
        SnackbarContentLayout content = (SnackbarContentLayout) ((ViewGroup) bar).getChildAt(0);
        assertEquals("Permission Required", content.getMessageView().getText().toString());
        Button enable = content.getActionView();
        assertEquals("Enable", enable.getText().toString());
        assertEquals(activity.getColor(R.color.btnBgColor), enable.getCurrentTextColor());
        assertEquals(((View) bar.getParent()).getHeight(), bar.getBottom());

        enable.performClick();
        assertEquals(PERMISSION[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(snackbar(activity));

        activity.showPermissionSnackbar();
        View first = snackbar(activity);
        activity.showPermissionSnackbar();
        View second = snackbar(activity);
        assertNotNull(second);
        // Showing a second snackbar detaches the first one from the view tree.
        assertNull(first.getParent());
        // The bar is still there after 2700 ms of idling and is gone by 2800, which brackets its
        // timeout.
        idle(2700);
        assertNotNull(snackbar(activity));
        idle(100);
        assertNull(snackbar(activity));
    }

    @Test
    public void draggingFarOrFlingingSwipesItAwayAndAShortDragSettlesBack() {
        WhatsActivity activity = denied();
        View bar = snackbar(activity);
        View parent = (View) bar.getParent();
        int width = bar.getWidth();
        int y = bar.getTop() + 10;
        // A tenth of the width with a last argument of 2000 is the short slow drag that must
        // settle back to left 0; 70% of the width with 10000 must dismiss the bar.
        drag(parent, 10, y, width / 10f, 0, 2000);
        idle(400);
        assertEquals(0, bar.getLeft());
        assertNotNull(snackbar(activity));

        drag(parent, 10, y, width * 0.7f, 0, 10000);
        idle(400);
        assertNull(snackbar(activity));

        // The new bar is idled 16 ms so it is laid out at the y used before; a 60-pixel drag with
        // a last argument of 50 is the fling that must dismiss it.
        activity.showPermissionSnackbar();
        idle(16);
        drag(parent, 10, y, 60, 0, 50);
        idle(400);
        assertNull(snackbar(activity));
    }

    @Test
    public void itsTimeoutWaitsWhileItIsDragged() {
        WhatsActivity activity = denied();
        View parent = (View) snackbar(activity).getParent();
        int y = snackbar(activity).getTop() + 10;
        long down = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moving 30 pixels starts a drag, and the bar stays through 5000 ms of idling because its
        // timeout waits while it is held.
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 40, y, 0));
        idle(5000);
        assertNotNull(snackbar(activity));
        long up = SystemClock.uptimeMillis();
        // The pointer returns to x 12 and rests there for 1000 ms before UP, so the release
        // velocity is near zero and the bar settles back instead of flinging.
        parent.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_MOVE, 12, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(down, up + 1000, MotionEvent.ACTION_UP, 12, y, 0));
        // The bar survives 2000 ms after release and is gone by 3200, so the timeout starts over
        // on release.
        idle(2000);
        assertNotNull(snackbar(activity));
        idle(1200);
        assertNull(snackbar(activity));
    }
}
