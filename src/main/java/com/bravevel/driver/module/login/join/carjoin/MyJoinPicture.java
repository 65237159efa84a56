/*
 * Holds one upload picture for the join flow: a title, a type code derived from that title, and a
 * URL filled in later through setPicUrl. The type codes are the public constants 10 to 18.
 * PICTURE_NAMES lists the known titles in the order resolveType maps them.
 */
package com.bravevel.driver.module.login.join.carjoin;

import android.text.TextUtils;

public class MyJoinPicture {
    public static final int TYPE_ID_PORTRAIT = 10;
    public static final int TYPE_ID_EMBLEM = 11;
    public static final int TYPE_DRIVER_LICENSE_FRONT = 12;
    public static final int TYPE_CAR_PHOTO = 13;
    public static final int TYPE_DRIVING_LICENSE_FRONT = 14;
    public static final int TYPE_DRIVING_LICENSE_BACK = 15;
    public static final int TYPE_TRANSPORT_LICENSE = 16;
    public static final int TYPE_ONLINE_CAR_DRIVER_LICENSE = 17;
    public static final int TYPE_EXTRA = 18;


    private static final int DEFAULT_TYPE = TYPE_ID_PORTRAIT;
    /**
     * Index i in this array resolves to type code 10 + i. For example, the entry at index 3 gives
     * TYPE_CAR_PHOTO, which is 13.
     */
    public static final String[] PICTURE_NAMES = new String[]{
            "身份证人像面", "身份证国徽面", "驾驶证正面", "车辆照片", "行驶证正面", "行驶证副页", "车辆运输证", "网约车驾驶员证"
    };

    private int type;
    private String title;
    private String note;

    /**
     * The type is fixed here from the title. There is no setter for title or type, so it never
     * changes afterwards.
     */
    public MyJoinPicture(String title) {
        this.title = title;
        this.type = resolveType(title);
    }

    public int getType() {
        return type;
    }

    public String getPicName() {
        return title;
    }

    public String getPicUrl() {
        return note;
    }

    /**
     * The picture URL is kept in the field named note.
     */
    public void setPicUrl(String note) {
        this.note = note;
    }

    /**
     * Linear search with TextUtils.equals, stopping at the first match so i holds that index. A
     * null or unmatched title runs the loop to the end and then falls back to index 0 below.
     */
    private int resolveType(String title) {
        int i;
        for (i = 0; i < PICTURE_NAMES.length; i++) {
            if (TextUtils.equals(title, PICTURE_NAMES[i])) {
                break;
            }
        }
        // an unknown title is treated like the first picture
        if (i >= PICTURE_NAMES.length) {
            i = 0;
        }

        switch (i) {
            case 0:
                return TYPE_ID_PORTRAIT;
            case 1:
                return TYPE_ID_EMBLEM;
            case 2:
                return TYPE_DRIVER_LICENSE_FRONT;
            case 3:
                return TYPE_CAR_PHOTO;
            case 4:
                return TYPE_DRIVING_LICENSE_FRONT;
            case 5:
                return TYPE_DRIVING_LICENSE_BACK;
            case 6:
                return TYPE_TRANSPORT_LICENSE;
            case 7:
                return TYPE_ONLINE_CAR_DRIVER_LICENSE;
            case 8:
                return TYPE_EXTRA;
        }
        return 0;
    }
}
