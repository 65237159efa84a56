/*
 * Joins the "w" of the first entry in every "cw" list inside the "ws" array into one string,
 * skipping empty lists. On malformed JSON it prints the stack trace and returns whatever was
 * joined before the error, which is "" when parsing fails at once.
 */
package com.bravevel.driver.module.main.duty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析讯飞听写结果的JSON：{"ws":[{"cw":[{"w":"词"}]}]}，取每段的第一个候选词拼成文字
 */
public class XfJsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                if (items.length() > 0) {
                    ret.append(items.getJSONObject(0).getString("w"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
