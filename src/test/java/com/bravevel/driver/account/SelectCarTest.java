/*
 * Signs in, then opens the car screen with FROM 1 for each submit and FROM 0 for the final check.
 * It checks the current-car label, the refusal of an empty and an unknown plate, and that a valid
 * plate finishes the screen, opens the main screen and is shown next time. The finally block
 * selects the original car again.
 */
package com.bravevel.driver.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.common.Application;
import com.bravevel.driver.module.car.SelectCarActivity;
import com.bravevel.driver.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Select / switch the vehicle: the driver types one of the cars on the account; an empty or unknown plate is refused.
 */
public class SelectCarTest extends ServerTestBase {

    private static Activity open(int from) {
        return Robolectric.buildActivity(SelectCarActivity.class, new Intent().putExtra("FROM", from)).setup().get();
    }

    /** A click within half a second of the last one on the same screen is dropped: each try on a screen of its own. */
    private static Activity submit(String plate) {
        Activity activity = open(1);  // 登录后选车
        ((EditText) activity.findViewById(R.id.et_car_number)).setText(plate);
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    @Test
    public void switchedCarIsUsedAndShownNextTime() {
        String current = loginAs(TAXI_DRIVER).vehicleNo;
        // Uses whichever of the two plates is not current, so the switch is a real change whatever
        // car the account starts with.
        String other = "粤G12345".equals(current) ? "粤G8T001" : "粤G12345";
        assertEquals("当前车辆：" + current, ((TextView) open(1).findViewById(R.id.tv_current_car)).getText().toString());

        submit("");
        // No wait here: the empty plate is refused before any request.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_car_empty), ShadowToast.getTextOfLatestToast());
        Activity unknown = submit("粤G00000");
        waitUntil(() -> "车辆不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unknown.isFinishing());

        // Sent in lower case while the label afterwards expects the plate as written, so this also
        // checks that case is ignored.
        Activity select = submit(other.toLowerCase());
        try {
            waitUntil(select::isFinishing);
            assertEquals(MainActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
            assertEquals("当前车辆：" + other, ((TextView) open(0).findViewById(R.id.tv_current_car)).getText().toString());
        } finally {
            // Restores the starting car even if an assertion failed.
            Application.getAppComponent().getUserRepository().selectCar(current).toBlocking().first();
        }
    }
}
