/*
 * Message body carrying one flag, agreeUpdate, which stays false until it is set.
 */
package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

public class ReviseBeat implements Body {
    private boolean agreeUpdate;

    public boolean isAgreeUpdate() {
        return agreeUpdate;
    }

    public void setAgreeUpdate(boolean agreeUpdate) {
        this.agreeUpdate = agreeUpdate;
    }
}
