/*
 * The Builder collects request fields as strings, dropping null values, and build() hands out a
 * copy.
 */
package com.bravevel.network;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数，用 Builder 拼装成 @FieldMap 需要的 HashMap
 */
public class RequestParams {

    public static class Builder {

        private final HashMap<String, String> params = new HashMap<>();

        /**
         * 值以字符串形式放入；值为 null 时不放入（@FieldMap 中的 null 值会让 Retrofit 抛出异常）
         */
        public Builder putParam(String key, Object value) {
            if (value != null) {
                // A repeated key overwrites the earlier value; numbers and booleans become their
                // String.valueOf text, so 3 becomes "3".
                params.put(key, String.valueOf(value));
            }
            return this;
        }

        public Builder putParam(Map<String, String> map) {
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    putParam(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public HashMap<String, String> build() {
            // Returns a copy, so later putParam calls on the same builder do not change maps
            // already built.
            return new HashMap<>(params);
        }
    }
}
