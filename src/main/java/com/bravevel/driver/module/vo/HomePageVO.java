/*
 * Holds the home page summary, completed orders, income, online time, server time, the current
 * dispatch and at most one order, filled from a HomeEntity by a fastjson round trip, and formats
 * income and online time for display.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.HomeEntity;
import com.bravevel.utils.NumberUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomePageVO {


    private static final int MINUTE = 60;
    private static final int HOUR = 3600;


    @JSONField(name = "countComplete")
    public Integer orderCount; // 完成订单数

    @JSONField(name = "income")
    public Double orderIncome; // 订单收入

    @JSONField(name = "onWorkTime")
    public Long onlineTime; // 在线时间

    public Long systemTime;

    public DispatchVO driverDispatchLog;
    public OrderVO orderDetailBean;

    public static HomePageVO createFrom(HomeEntity homeEntity) {
        if (homeEntity == null) {
            return new HomePageVO();
        } else {
            String strEntity = JSON.toJSONString(homeEntity);
            return JSON.parseObject(strEntity, HomePageVO.class);
        }

    }

    /**
     * Wraps the single order in a new list each call, empty when there is none.
     */
    public List<OrderVO> getList() {
        List<OrderVO> list = new ArrayList<>();
        if (orderDetailBean != null) {
            list.add(orderDetailBean);
        }
        return list;
    }

    public String getStrOrderIncome() {

        return NumberUtil.formatPrice(orderIncome);
    }

    /**
     * ms转换为在线时间
     * @return
     */
    public String getStrOnlineTime() {
        // Null or under one second shows nothing.
        if (onlineTime == null || onlineTime < 1000) {
            return "";
        }

        // Converts milliseconds to hours with at most one decimal, so 5400000 gives "1.5小时" and
        // 3600000 gives "1小时".
        double ms = (1.0 * onlineTime) / (1000 * 60 * 60);
        DecimalFormat df = new DecimalFormat("#.#");
        String format =  df.format(ms);
        return format + "小时";
    }


}
