package com.bravevel.driver.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 车牌号校验
 */
public class CarNumberUtil {

    /**
     * 省份简称 + 发牌机关字母 + 5位（普通车牌）或6位（新能源车牌）字母数字，末位可为挂/学/警/港/澳
     */
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");

    /**
     * A province character, A and 12345 matches: "1234" fills the four-character run and "5" the
     * last position. Null or empty input returns false before the regex runs.
     */
    public static boolean isCarNumber(String carNumber) {
        if (TextUtils.isEmpty(carNumber)) {
            return false;
        }
        return CAR_NUMBER.matcher(carNumber.toUpperCase()).matches();
    }
}
