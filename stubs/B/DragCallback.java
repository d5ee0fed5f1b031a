// Stand-in for AndroidX ViewDragHelper.Callback: what the drag helper asks and tells about the view it drags.
package B;

import android.view.View;

public abstract class DragCallback {
    public DragCallback(int flags) {
    }

    public abstract int horizontalDragRange(View view);

    public abstract void onCaptured(View view, int pointerId);

    /** 0 idle, 1 dragging, 2 settling. */
    public abstract void onDragStateChanged(int state);

    public abstract void onPositionChanged(View view, int left, int top);

    public abstract void onReleased(View view, float xvel, float yvel);

    public abstract int clampHorizontal(View view, int left);

    public abstract boolean canCapture(View view, int pointerId);

    public abstract int clampVertical(View view, int top);
}
