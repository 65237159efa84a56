/*
 * Driver profile shared by login and user-info responses, and also embedded as the driver of an
 * order. Fields are public and mixed: the primitive ints isFirst, realTimeLocation and
 * driverContact read 0 when never set, while the wrapper Integers, Longs and Doubles read null.
 * Unbox the wrappers only after a null check.
 */
package com.bravevel.driver.data.entity;

/**
 * Description 司机信息（登录返回、用户信息接口返回）
 * Public fields are read directly by callers; VOs (MineVO, MyWalletVO, MessageVO) are built from
 * it by a JSON round trip, so the field names are the JSON keys.
 */
public class DriverEntity {
    /**
     * 司机uuid
     */
    public String uuid;
    /**
     * 登录令牌
     */
    public String token;
    /**
     * 是否首次登录，等于LoginStatus.IS_FIRST时需要先修改密码
     */
    public int isFirst;
    /**
     * 司机类型，"4"为城际拼车司机
     */
    public String type;
    /**
     * busiType is an Integer, while type beside it is a String code; compare each with its own
     * kind.
     */
    public Integer busiType;
    /**
     * 是否可以切换账号类型
     */
    public Integer ifChangeType;
    /**
     * 2表示多账号（可切换）司机
     */
    public Integer substitute;
    /**
     * Plain profile text fields, null when absent.
     */
    public String name;
    public String mobile;
    public String avatar;
    public String face;
    /**
     * 车牌号
     */
    public String plateNum;
    public String vehicleNo;
    /**
     * 车型级别uuid
     */
    public String vehLvUuid;
    public String brandName;
    public String carColor;
    public String shortName;
    /**
     * 座位数
     */
    public Integer seats;
    /**
     * Integer wrapper, null when absent, not 0.
     */
    public Integer orderCount;
    /**
     * 服务天数
     */
    public Integer days;
    /**
     * 会员（路线码）到期时间
     */
    public Long memExpireDate;
    /**
     * 是否是挂靠司机，1是
     */
    public Integer depend;
    /**
     * 计程方式，默认1；2时按轨迹点计算
     */
    public Integer mileType;
    /**
     * 余额
     */
    public String balance;
    /**
     * 可提现金额
     */
    public Double canCashAmount;
    /**
     * 实时位置分享开关，1可设置
     */
    public int realTimeLocation;
    /**
     * 紧急联系人个数
     */
    public int driverContact;
    /**
     * 腾讯IM
     */
    public String txIdentifier;
    /**
     * Stays null until a value is set.
     */
    public String txUserSig;
    public String txSupport;
    /**
     * 作为订单中的司机信息时：累计里程（公里）和位置
     */
    public Double mileage;
    /**
     * Double wrappers, null when the driver carries no position.
     */
    public Double lat;
    public Double lng;
}
