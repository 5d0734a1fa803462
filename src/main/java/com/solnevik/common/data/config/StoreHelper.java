/*
 * Reads and writes grouped key-value settings through AppContentProvider, taking the direct calls
 * in the main process and the other calls elsewhere. Values are kept as JSON text: putValue
 * serializes with fastjson, and each typed getter casts or parses the raw string.
 */
package com.solnevik.common.data.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.solnevik.common.utils.AppUtils;

public class StoreHelper {

    public static String getRawValue(String group, String key) {
        if (AppUtils.isMainProcess()) {
            return AppContentProvider.directValue(group, key);
        } else {
            return AppContentProvider.queryValue(group, key);
        }
    }

    public static void putValue(String group, String key, Object value) {
        if (AppUtils.isMainProcess()) {
            // For example, the string abc is stored as "abc" with quotes, and the number 5 as 5.
            AppContentProvider.directUpdateValue(group, key, JSONObject.toJSONString(value));
        } else {
            AppContentProvider.updateValue(group, key, JSONObject.toJSONString(value));
        }
    }

    public static void removeValue(String group, String key) {
        if (AppUtils.isMainProcess()) {
            AppContentProvider.directRemoveValue(group, key);
        } else {
            AppContentProvider.removeValue(group, key);
        }
    }

    public static String getStringValue(String group, String key) {
        // Parses first so that the quotes added by putValue are stripped, meaning "abc" comes back
        // as abc.
        return TypeUtils.castToString(JSON.parse(getRawValue(group, key)));
    }

    public static long getLongValue(String group, String key) {
        Long aLong = TypeUtils.castToLong(getRawValue(group, key));
        // -1 marks absence when the cast yields null, as for a null raw value, so a stored -1
        // cannot be told apart from it.
        return aLong == null ? -1 : aLong;
    }

    public static int getIntValue(String group, String key) {
        Integer integer = TypeUtils.castToInt(getRawValue(group, key));
        return integer == null ? -1 : integer;
    }

    public static JSONArray getJSONArray(String group, String key) {
        return JSONArray.parseArray(getRawValue(group, key));
    }

    public static JSONObject getJSONObject(String group, String key) {
        return JSONObject.parseObject(getRawValue(group, key));
    }

}
