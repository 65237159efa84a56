/*
 * Unboxing any wrapper field here straight into a primitive throws NullPointerException when the
 * response left that key out. The nested passenger and driver may be null as well.
 */
package com.bravevel.driver.data.entity;

import java.util.List;

/**
 * Description 订单详情（OrderApi/DriverApiCarPool返回），由OrderVO.createFrom以JSON转换为视图对象，
 * 所以字段名即JSON字段名。数值字段都是包装类型，可能为null。
 */
public class OrderEntity {
    public String uuid;
    /**
     * 业务线uuid、车型级别uuid
     */
    public String busiUuid;
    public String vehLvUuid;
    /**
     * 1实时 2预约 3即时（扫码/路边）
     */
    public Integer typeTime;
    /**
     * 主状态：20进行中 30待支付 40已支付 90取消
     */
    public Integer mainStatus;
    /**
     * 子状态：20100待出发 20200去接乘客 20300等待乘客 20400行程中 20500待确认费用
     */
    public Integer subStatus;
    public Long departTime;
    public String originAddress;
    public String originAddressDetail;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destAddressDetail;
    public Double destLat;
    public Double destLng;
    /**
     * 司机到达上车点的位置
     */
    public Double drvArrLat;
    public Double drvArrLng;
    public String remark;
    /**
     * 红包（感谢费）
     */
    public Double tip;
    public Double totalFare;
    public Double drvTotalFare;
    public Double pumpinFare;
    public Double subsidyFare;
    public Integer payStatus;
    public Integer isPumping;
    public Integer canHurryPay;
    public String cancelReason;
    /**
     * 取消方：1乘客 2司机 3客服 4系统
     */
    public Integer cancelObject;
    public Integer isVrPhoneNum;
    /**
     * 1：行程结束已久，不能再联系乘客
     */
    public Integer overTime;
    /**
     * 等待时长、迟到计费时长、免费等待时长（毫秒）
     */
    public Long lateTime;
    public Long realLateTime;
    public Long freeWaitTime;
    /**
     * 3：已开始迟到计费
     */
    public Integer isLateBilling;
    /**
     * 计价方式：1实时计价（需要核价）
     */
    public Integer fareType;
    /**
     * 语音播报内容
     */
    public String report;
    /**
     * Nested objects are filled in the same pass as the order, keyed by these field names.
     */
    public PassengerEntity passenger;
    public DriverEntity driver;
    public List<OrderCostItemEntity> orderCostItemBean;
}
