/*
 * Holds a driver's join application, contact, identity card, licence, vehicle, plate, residence,
 * city and operator details plus picture references, copied from a JoinMsgEntity by writing it to
 * JSON and parsing that into this class.
 */
package com.bravevel.driver.module.vo;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.bravevel.driver.data.entity.JoinMsgEntity;

public class JoinVo {

    @JSONField(name = "mobile")
    public String mobile;

    @JSONField(name = "appid")
    public String appid;

    @JSONField(name = "adcode")
    public Integer adcode;

    @JSONField(name = "name")
    public String name;

    @JSONField(name = "idcardNum")
    public String idcardNum;

    @JSONField(name = "idcardPic")
    public String idcardPic;

    @JSONField(name = "idcardFrontPic")
    public String idcardFrontPic;


    @JSONField(name = "idcardReversePic")
    public String idcardReversePic;

    @JSONField(name = "licenseNum")
    public String licenseNum;

    @JSONField(name = "licensePic")
    public String licensePic;

    @JSONField(name = "brandName")
    public String brandName;

    @JSONField(name = "carColor")
    public String carColor;

    @JSONField(name = "drivingNum")
    public String drivingNum;

    @JSONField(name = "drivingPic")
    public String drivingPic;

    @JSONField(name = "drivingTimeStr")
    public String drivingTimeStr;

    @JSONField(name = "plateNum")
    public String plateNum;

    @JSONField(name = "platePic")
    public String platePic;

    /**
     * Boxed like adcode, so a missing key leaves it null rather than 0.
     */
    @JSONField(name = "noneLocal")
    public Integer noneLocal;

    @JSONField(name = "licenseTimeStr")
    public String licenseTimeStr;

    @JSONField(name = "residencePermitPic")
    public String residencePermitPic;

    @JSONField(name = "vehicleBelong")
    public String vehicleBelong;

    @JSONField(name = "deviceVersion")
    public String deviceVersion;

    @JSONField(name = "cityName")
    public String cityName;
    @JSONField(name = "operateUuid")
    public String operateUuid;
    @JSONField(name = "operateAdcode")
    public String operateAdcode;

    @JSONField(name = "avatarPic")
    public String avatarPic;
    @JSONField(name = "carPic")
    public String carPic;
    @JSONField(name = "uuid")
    public String uuid;

    /**
     * Every JSONField name equals its field name, so the round trip fills a field only when the
     * entity's JSON uses that same key; keys with no matching field are ignored by fastjson.
     */
    public static JoinVo createFrom(JoinMsgEntity joinMsgEntity) {
        // Null input gives an instance with every field null.
        if (joinMsgEntity == null) {
            return new JoinVo();
        } else {
            String strJson = JSON.toJSONString(joinMsgEntity);
            // Logs the whole serialized application at verbose level with an empty tag before
            // parsing.
            Log.v("", "JoinVo createFrom strJson="+strJson);

            return JSON.parseObject(strJson, JoinVo.class);
        }
    }
}
