/*
 * Steps of the join flow; the vehicle step's next button selects JOIN_CAR_PHONE.
 */
package com.bravevel.driver.module.login.join;

public enum JoinViewType {
    JOIN_HOME, JOIN_IDENTITY, JOIN_FACE, JOIN_FACE_IMAGE, JOIN_PICTURE, JOIN_LICENSE,
    JOIN_VEHICLE, JOIN_CAR_PHONE, JOIN_COMPLETE
}
