/*
 * Immutable base for the app's event objects. Each event carries an int type code plus up to three
 * payload slots: data, extra and extra2. Any slot a constructor does not take is set to null.
 * Subclasses add their own code constants and constructors.
 */
package com.bravevel.driver.event;

public abstract class BaseEvent {
    public final int type;
    public final Object data;
    public final Object extra;
    public final Object extra2;

    public BaseEvent(int type) {
        this.type = type;
        this.data = null;
        this.extra = null;
        this.extra2 = null;
    }

    public BaseEvent(int type, Object data) {
        this.type = type;
        this.data = data;
        this.extra = null;
        this.extra2 = null;
    }

    public BaseEvent(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
        this.extra2 = null;
    }

    public BaseEvent(int type, Object data, Object extra, Object extra2) {
        this.type = type;
        this.data = data;
        this.extra = extra;
        this.extra2 = extra2;
    }
}
