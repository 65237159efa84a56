package com.bravevel.driver.data.entity;

/**
 * 加盟页图标
 */
public class JoinIconsEntity {
}
