/*
 * Holds a WagesParam and calls its login method once, while it is being constructed.
 */
package com.bravevel.driver.module.main.mine.wallet.wagesdetails;

import javax.inject.Inject;

public class WagesSource {

    WagesParam wagesParam ;

    @Inject
    public WagesSource(WagesParam wagesParam) {
        this.wagesParam = wagesParam;

        wagesParam.login();
    }
}
