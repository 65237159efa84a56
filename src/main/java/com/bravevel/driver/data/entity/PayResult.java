/*
 * Parses a result string split on ";". Each part is routed by its leading key to one field, and
 * getValue takes the text between "key={" and the last "}". An empty input leaves all three fields
 * null; toString rebuilds the same shape and prints "null" for any unset field.
 */
package com.bravevel.driver.data.entity;

import android.text.TextUtils;

/**
 * 支付宝支付结果，解析形如 resultStatus={9000};memo={...};result={...} 的字符串
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus must be tested before result: "resultStatus" also starts with "result"
            // and would otherwise be stored in result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /**
     * Example: for "resultStatus={abc}" the prefix "resultStatus={" has length 14, start is 0 and
     * end is 18, so substring(14, 18) gives "abc".
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // The last closing brace is used, so braces inside the value stay in it.
        int end = content.lastIndexOf("}");
        // A missing prefix or brace yields an empty string, not null. For "memo={}", start is 0
        // and end is 6, and substring(6, 6) yields "".
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
