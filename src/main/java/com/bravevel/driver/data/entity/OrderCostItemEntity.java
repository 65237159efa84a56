/*
 * One serializable cost line: item label, cost as text and sort key.
 */
package com.bravevel.driver.data.entity;

import java.io.Serializable;

public class OrderCostItemEntity implements Serializable{
    public String item;
    public String cost;
    public Integer sort;
}
