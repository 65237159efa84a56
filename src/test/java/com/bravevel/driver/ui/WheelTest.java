/*
 * Drives WheelView with synthetic touch events, both inside JoinWheelDialog and on its own. The
 * dialog test shows the dialog and idles the looper so the wheel has a height before touch
 * positions are derived from it. It checks that a non-cyclic wheel stops at its ends, that a tap
 * selects the row tapped, and that confirm reports position and name and dismisses the dialog. The
 * cyclic test checks wrap-around both ways and for a negative setCurrentItem, with a changing
 * listener recording each old>new step.
 */
package com.bravevel.driver.ui;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;

import com.bravevel.driver.R;
import com.bravevel.driver.dialog.JoinWheelDialog;
import com.bravevel.view.wheel.adapter.ArrayWheelAdapter;
import com.bravevel.view.wheel.hh.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wheel as the sign-up's JoinWheelDialog uses it (drag, tap, ends, confirm), and a cyclic wheel's wrap-around.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    private static final String[] COLORS = {"白色", "黑色", "银色", "蓝色"};

    /** A finger drag of dy pixels (negative: up, to later items), or a tap at y when dy is 0. */
    private static void touch(WheelView wheel, float y, float dy) {
        // All three events share downTime 0 with event times 0, 10 and 20, so the wheel sees them
        // as one gesture; x stays at 10 throughout.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        if (dy != 0) {
            wheel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y + dy, 0));
    }

    @Test
    public void dialogWheelSelectsStopsAtTheEndsAndConfirms() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> picked = new ArrayList<>();
        JoinWheelDialog dialog = new JoinWheelDialog(activity, JoinWheelDialog.COLOR, COLORS, 0, "黑色",
                (position, name) -> picked.add(position + name));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView wheel = dialog.findViewById(R.id.id_wheel_province);
        // The dialog gets index 0 and the name "黑色", yet opens on 1, the position of that name in
        // COLORS.
        assertEquals(1, wheel.getCurrentItem());

        // Height is read only after show and idle; before layout it would be 0 and every touch
        // would land at the top.
        float center = wheel.getHeight() / 2f;
        touch(wheel, center, -90);       // two rows up
        assertEquals(3, wheel.getCurrentItem());
        // A longer drag from the last item leaves it at 3.
        touch(wheel, center, -200);      // no row after the last: not cyclic
        assertEquals(3, wheel.getCurrentItem());
        touch(wheel, center - 40, 0);    // tap on the row above
        assertEquals(2, wheel.getCurrentItem());
        // A 400-pixel drag down passes the first item and stops at 0.
        touch(wheel, center, 400);
        assertEquals(0, wheel.getCurrentItem());

        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        // The listener receives position 0 and its name, joined here as "0白色".
        assertEquals("0白色", picked.get(0));
        assertFalse(dialog.isShowing());

        // an index past the list opens on the first item
        JoinWheelDialog other = new JoinWheelDialog(activity, JoinWheelDialog.SEATS, COLORS, 9, null, null);
        // Index 9 is past the four items; the name and listener are null, and the wheel is read
        // without showing the dialog.
        assertEquals(0, ((WheelView) other.findViewById(R.id.id_wheel_province)).getCurrentItem());
    }

    @Test
    public void cyclicWheelWrapsAround() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        wheel.setViewAdapter(new ArrayWheelAdapter<>(activity, COLORS));
        wheel.setCyclic(true);
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));

        // From item 0, one row down on a cyclic wheel wraps to 3, the last of four.
        touch(wheel, 100, 30);           // one row down from the first: the last
        assertEquals(3, wheel.getCurrentItem());
        touch(wheel, 100, -30);          // and on past the last: the first again
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCurrentItem(-2);
        // -2 wraps on four items to -2 + 4 = 2.
        assertEquals(2, wheel.getCurrentItem());
        // Drags and setCurrentItem both notify the listener, in the order they happen.
        assertEquals("[0>3, 3>0, 0>2]", changes.toString());
    }
}
