/*
 * Push body whose data type D is chosen by the code that builds or reads it. The empty constructor
 * and setters let a JSON parser fill operateCode and data after construction.
 */
package com.bravevel.driver.client.message.body;

import com.bravevel.driver.client.message.Body;

/**
 * 推送报文体：operateCode 操作码，data 推送数据
 */
public class Push<D> implements Body {
    private int operateCode;
    private D data;

    public Push() {
    }

    public Push(int operateCode, D data) {
        this.operateCode = operateCode;
        this.data = data;
    }

    public int getOperateCode() {
        return operateCode;
    }

    public void setOperateCode(int operateCode) {
        this.operateCode = operateCode;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
