/*
 * Passes the given int type straight to BaseEvent; it adds no fields of its own.
 */
package com.bravevel.driver.event;

/**
 * User account notifications; type 1 logged in, 2 logged out, 3 and 4 close the verification
 * screens (4 is posted once the verify code has passed).
 */
public class UserEvent extends BaseEvent {

    public UserEvent(int type) {
        super(type);
    }
}
