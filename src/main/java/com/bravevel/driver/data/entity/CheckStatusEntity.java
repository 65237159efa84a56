package com.bravevel.driver.data.entity;

/**
 * 司机审核状态
 */
public class CheckStatusEntity {
}
