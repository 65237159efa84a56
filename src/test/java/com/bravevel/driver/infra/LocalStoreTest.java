/*
 * Checks what UserLocalSource reads from shared preferences: the defaults before anything is
 * written, and the values a second instance over the same preferences reads back. Each fresh()
 * builds a new source. Reading through another instance after writing therefore shows the values
 * come from storage, not from fields of one object.
 */
package com.bravevel.driver.infra;

import com.bravevel.driver.data.entity.DriverEntity;
import com.bravevel.driver.data.entity.LocationEntity;
import com.bravevel.driver.data.entity.ProblemEntity;
import com.bravevel.driver.data.user.local.UserLocalSource;
import com.bravevel.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Values the driver's local source keeps in SP: defaults before a write, and what a later instance (a restart)
 * reads back, including the keys stored boxed and read with a primitive default (gaps.md, item 6).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    private static UserLocalSource fresh() {
        return new UserLocalSource(new SP(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void storedValuesSurviveARestart() {
        UserLocalSource before = fresh();
        // The defaults are: pool order report on, mile type 1, not a dependent driver, no driver
        // or FAQ, and a location at latitude 0.
        assertTrue(before.isReportPoolOrder());
        assertEquals(1, before.getMileType());
        assertFalse(before.getIsDependDriver());
        assertNull(before.getUserInfoFromLocal());
        assertNull(before.getFAQList());
        assertEquals(0, before.getCurrentLocation().lat, 0);

        DriverEntity driver = new DriverEntity();
        driver.uuid = "drv-1";
        driver.mileType = 2;
        // The mile type is read from the stored driver, so writing a driver with mileType 2
        // changes getMileType too.
        before.setUserInfo(driver);
        before.setReportPoolOrder(false);
        // The dependent flag is written as an int and read back as a boolean.
        before.setIsDependDriver(1);
        LocationEntity location = new LocationEntity();
        location.lat = 21.27;
        location.adcode = "440800";
        before.setCurrentLocation(location);
        ProblemEntity faq = new ProblemEntity();
        faq.title = "怎样提现";
        before.setFAQList(Collections.singletonList(faq));

        UserLocalSource after = fresh();
        assertEquals("drv-1", after.getUserInfoFromLocal().uuid);
        assertEquals(2, after.getMileType());
        assertFalse(after.isReportPoolOrder());
        assertTrue(after.getIsDependDriver());
        assertEquals(21.27, after.getCurrentLocation().lat, 0);
        assertEquals("440800", after.getCurrentLocation().adcode);
        assertEquals("怎样提现", after.getFAQList().get(0).title);

        // only 1 counts as a dependent driver; a driver without mileType reads as 1
        after.setIsDependDriver(2);
        // Clearing the boxed field on the same entity and storing it again must not leave the
        // earlier 2 behind.
        driver.mileType = null;
        after.setUserInfo(driver);
        assertFalse(fresh().getIsDependDriver());
        assertEquals(1, fresh().getMileType());
        // null removes the key, so the default is back
        new SP(RuntimeEnvironment.getApplication()).put("DRIVER_POOL_ORDER_REPORT", null);
        assertTrue(fresh().isReportPoolOrder());
    }
}
