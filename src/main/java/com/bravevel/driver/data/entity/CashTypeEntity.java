/*
 * Locally built row for a withdrawal-method picker. type identifies the method, name and iconResId
 * drive the display, and selected holds the current choice.
 */
package com.bravevel.driver.data.entity;

/**
 * 提现方式（本地构造）
 */
public class CashTypeEntity {
    private int type;
    private String name;
    /**
     * Android resource id; 0 when unset, which is never a valid resource.
     */
    private int iconResId;
    /**
     * Nothing in this class keeps a single entry selected, so callers must clear the other entries
     * themselves.
     */
    private boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
