/*
 * Names the three panels the contact screen switches between; showListView selects LIAISON_LIST.
 */
package com.bravevel.driver.module.main.safecenter.liaison;

public enum LiaisonViewType {
    LIAISON_LIST,
    LIAISON_ADD,
    LIAISON_MODIFY
}
