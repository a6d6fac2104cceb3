/*
 * Turns gestures detected on a HorizontalListView into scrolling, flinging and item callbacks on
 * that view. Down and fling events go to the view's own handlers. Scrolls add the horizontal
 * distance to the view's nextX offset and request a new layout. Long presses and confirmed single
 * taps are hit-tested in screen coordinates against each visible child, and the first child
 * containing the touch is reported to the registered listeners with its adapter position and item
 * id.
 */
package louis.framework.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import crypto.Strings;

final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    final HorizontalListView listView;

    /**
     * Constructor.
     *
     * @param view The list view whose gestures are handled.
     */
    GestureHandler(HorizontalListView view) {
        super();
        this.listView = view;
    }

    /**
     * Hit-test of the received motion event on the target view.
     *
     * @param event
     *            Motion event passed by dispatchTouchEvent() method.
     * @param target
     *            View which is target of the motion event.
     * @return true if the event lies within the target's bounds on screen.
     */
    private static boolean hitTest(MotionEvent event, View target) {
        // The child's bounds and the event's raw coordinates are both in screen space, so the test
        // still matches when the parent is offset. Rect.contains includes the left and top edges
        // but not the right and bottom ones: a 50x40 child at screen (100, 200) contains raw (149,
        // 239) but not (150, 239).
        final Rect frame = new Rect();
        final int[] location = new int[2];

        target.getLocationOnScreen(location);

        int left = location[0];
        int top = location[1];

        int right = left + target.getWidth();
        int bottom = top + target.getHeight();

        frame.set(left, top, right, bottom);
        return frame.contains((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Whatever the list view returns becomes the detector's result for the down event.
        return listView.handleDown();
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Logs a fixed message before handing the horizontal velocity to the list view; the
        // vertical velocity is ignored.
        HorizontalListView.log(Strings.decrypt(new byte[]{}, ""));
        return listView.handleFling(velocityX);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        int childCount = listView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = listView.getChildAt(i);
            if (hitTest(e, child)) {
                // adapter position of a child is leftViewIndex + 1 + child index
                if (listView.onItemLongClickListener != null) {
                    // With leftViewIndex 4, the child at index 2 is reported as position 7, and
                    // its id is looked up at that same position.
                    listView.onItemLongClickListener.onItemLongClick(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
        }

    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        HorizontalListView.log(Strings.decrypt(new byte[]{}, ""), distanceX);

        synchronized (listView) {
            // distanceX is the previous x minus the current x, so dragging the finger left gives a
            // positive value and increases the offset. The cast drops the fraction, so 2.7 adds 2.
            // The lock is the list view itself.
            listView.nextX += (int) distanceX;
        }
        listView.requestLayout();

        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // This runs only after the double-tap timeout passes without a second tap. The click
        // listener is called before the selected listener, both with the same position and id.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            if (hitTest(e, child)) {
                if (listView.onItemClickListener != null) {
                    listView.onItemClickListener.onItemClick(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                if (listView.onItemSelectedListener != null) {
                    listView.onItemSelectedListener.onItemSelected(listView, child, listView.leftViewIndex + 1 + i,
                            listView.adapter.getItemId(listView.leftViewIndex + 1 + i));
                }
                break;
            }
        }
        // The tap counts as consumed even when no child was hit.
        return true;
    }
}
