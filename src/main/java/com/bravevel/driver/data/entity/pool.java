package com.bravevel.driver.data.entity;

/**
 * 拼车
 */

public class pool {
}
