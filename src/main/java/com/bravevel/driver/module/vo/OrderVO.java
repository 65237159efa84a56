/*
 * Order state for driver screens, filled by name-matching JSON conversion and passed between
 * screens as a serialized object. Its getters turn nullable boxed fields into safe results: empty
 * strings, a null LatLng, or false for the boolean checks. The status checks read the numeric
 * codes in mainStatus, subStatus, fareType and isLateBilling.
 */
package com.bravevel.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.bravevel.driver.data.entity.OrderCostItemEntity;
import com.bravevel.driver.data.entity.OrderEntity;
import com.bravevel.utils.DateUtil;
import com.bravevel.utils.NumberUtil;
import com.bravevel.utils.TypeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 订单视图对象。由OrderEntity以JSON转换而来，字段与OrderEntity同名；Serializable，随Intent传递。
 * 派单信息（distribute、redistribute、loops、loopCnt）、临时价格和是否忽略中心里程只在本地设置。
 */
public class OrderVO implements Serializable {

    public String uuid;
    public String busiUuid;
    public String vehLvUuid;
    public Integer typeTime; // 1实时 2预约 3即时
    public Integer mainStatus; // 主状态
    public Integer subStatus; // 子状态
    public Long departTime;
    public String originAddress;
    public String originAddressDetail;
    public Double originLat;
    public Double originLng;
    public String destAddress;
    public String destAddressDetail;
    public Double destLat;
    public Double destLng;
    public Double drvArrLat;
    public Double drvArrLng;
    public String remark;
    public Double tip;
    public Double totalFare;
    public Double drvTotalFare;
    public Double pumpinFare;
    public Double subsidyFare;
    public Integer payStatus;
    public Integer isPumping;
    public Integer canHurryPay;
    public String cancelReason;
    public Integer cancelObject;
    public int isVrPhoneNum; // 1虚拟号订单
    public int overTime; // 1行程结束已久，不能再联系乘客
    public Long lateTime;
    public Long realLateTime;
    public Long freeWaitTime;
    public Integer isLateBilling;
    public Integer fareType;
    public String report;
    /**
     * Serializing an OrderVO also requires PassengerVO, DriverVO and OrderCostItemEntity to be
     * serializable, or writing the object fails at runtime.
     */
    public PassengerVO passenger;
    public DriverVO driver;
    public List<OrderCostItemEntity> orderCostItemBean;

    /**
     * 司机输入的临时价格
     */
    public Double tempPrice;

    /**
     * These are boxed so they can be absent, and their boolean getters treat null as false.
     */
    private Boolean distribute;
    private Boolean redistribute;
    private Integer loops;
    private Integer loopCnt;
    private boolean ignoreCenterMileage;

    /**
     * JSON round trip. A null entity gives an empty VO.
     */
    public static OrderVO createFrom(OrderEntity entity) {
        // Fields are matched by name, so an entity property with a different name leaves the
        // matching field here at its default.
        return entity == null ? new OrderVO() : JSON.parseObject(JSON.toJSONString(entity), OrderVO.class);
    }

    public String getBusiUuid() {
        return TypeUtil.getValue(busiUuid);
    }

    public long getDepartTime() {
        return TypeUtil.getLong(departTime);
    }

    public String getStrDepartTime() {
        return departTime == null ? "" : DateUtil.formatDayAndTime(departTime);
    }

    public String getOriginAddress() {
        return TypeUtil.getValue(originAddress);
    }

    public String getDestAddress() {
        return TypeUtil.getValue(destAddress);
    }

    /**
     * A missing coordinate gives null.
     */
    public LatLng getOriginLatLng() {
        return originLat == null || originLng == null ? null : new LatLng(originLat, originLng);
    }

    public LatLng getDestLatLng() {
        return destLat == null || destLng == null ? null : new LatLng(destLat, destLng);
    }

    /**
     * 红包金额，没有红包时为空串
     */
    public String getStrTip() {
        // A tip of zero or less is hidden the same way as a missing tip. For example, 0.0 gives an
        // empty string, while 5.0 is formatted by NumberUtil.
        return tip == null || tip <= 0 ? "" : NumberUtil.formatDecimal(tip, true);
    }

    /**
     * Each passenger getter checks passenger first, so an order without a passenger never
     * dereferences null here.
     */
    public String getPassengerUuid() {
        return passenger == null ? "" : TypeUtil.getValue(passenger.uuid);
    }

    public String getPassengerPhone() {
        return passenger == null ? "" : TypeUtil.getValue(passenger.mobile);
    }

    public String getPassengerPhoneEnd() {
        return passenger == null ? "" : passenger.getPassengerPhoneEnd();
    }

    /**
     * 取消方的称呼，未知时为空串
     */
    public String getCancelObject() {
        if (cancelObject == null) {
            return "";
        }
        // Codes 1 to 4 map to passenger, you, customer service and system; any other code, such as
        // 0 or 5, gives an empty string.
        switch (cancelObject) {
            case 1:
                return "乘客";
            case 2:
                return "您";
            case 3:
                return "客服";
            case 4:
                return "系统";
            default:
                return "";
        }
    }

    /**
     * 订单被转给其他司机时的提示
     */
    public String getDistributeToOtherNotice() {
        return "从" + getOriginAddress() + "到" + getDestAddress() + "的订单已转由其他司机服务";
    }

    /**
     * 实时计价订单行程中显示实时费用，到达后进入核价界面
     */
    public boolean isNeedCalculate() {
        // Only fareType 1 counts; null or any other value returns false.
        return fareType != null && fareType == 1;
    }

    /**
     * This check and isOrderOngoing split mainStatus 20 by subStatus: 20100 means waiting to begin
     * and any other subStatus means ongoing. Both return false when either status is null or
     * mainStatus is not 20.
     */
    public boolean isOrderWaitBegin() {
        return mainStatus != null && mainStatus == 20 && subStatus != null && subStatus == 20100;
    }

    public boolean isOrderOngoing() {
        return mainStatus != null && mainStatus == 20 && subStatus != null && subStatus != 20100;
    }

    /**
     * 未出发或等待乘客时可以取消订单
     */
    public boolean showCancelBtn() {
        // Only subStatus is checked, so 20100 or 20300 shows the button whatever the main status
        // is.
        return subStatus != null && (subStatus == 20100 || subStatus == 20300);
    }

    /**
     * 等待乘客时，未开始迟到计费前显示迟到计费按钮
     */
    public boolean showLateBtn() {
        // A null isLateBilling still shows the button, and only the value 3 hides it; the waiting
        // state is not checked here.
        return isLateBilling == null || isLateBilling != 3;
    }

    /**
     * Null is read as false, so callers never unbox a null Boolean.
     */
    public boolean getDistribute() {
        return distribute != null && distribute;
    }

    public void setDistribute(Boolean distribute) {
        this.distribute = distribute;
    }

    public boolean getRedistribute() {
        return redistribute != null && redistribute;
    }

    public void setRedistribute(Boolean redistribute) {
        this.redistribute = redistribute;
    }

    /**
     * The value is returned boxed and is null until it is set.
     */
    public Integer getLoops() {
        return loops;
    }

    public void setLoops(Integer loops) {
        this.loops = loops;
    }

    public Integer getLoopCnt() {
        return loopCnt;
    }

    public void setLoopCnt(Integer loopCnt) {
        this.loopCnt = loopCnt;
    }

    /**
     * The default is false until the setter is called.
     */
    public boolean isIgnoreCenterMileage() {
        return ignoreCenterMileage;
    }

    public void setIgnoreCenterMileage(boolean ignoreCenterMileage) {
        this.ignoreCenterMileage = ignoreCenterMileage;
    }

    public void setTempPrice(Double tempPrice) {
        this.tempPrice = tempPrice;
    }
}
