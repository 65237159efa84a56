package com.bravevel.driver.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseFragment;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** What the tests of the driver's screens share. */
public final class Ui {

    /** BaseFragment drops a click within 500 ms (of the real clock) of the last one: the driver takes his time. */
    public static void unhurried(Fragment fragment) {
        try {
            Field last = BaseFragment.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(fragment, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The showing dialog of this title, or null (a late answer to an earlier test of the JVM may show another on top). */
    public static Dialog alert(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View t = d.findViewById(R.id.title_text);
            if (d.isShowing() && t instanceof TextView && title.equals(((TextView) t).getText().toString())) {
                return d;
            }
        }
        return null;
    }

    /** The next screen of this class the activity started (others skipped), or null. */
    public static Intent opened(Activity from, Class<?> screen) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }
}
