/*
 * Binds a fixed group name to every read, write and removal and delegates each to StoreHelper, so
 * callers pass only the key.
 */
package com.solnevik.common.data.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 配置存储
 */

public class ConfigStore {

    private String group;

    public ConfigStore(String group){
        this.group=group;
    }

    public void putValue(String key,Object value){
        StoreHelper.putValue(group,key,value);
    }

    public void removeValue(String key){
        StoreHelper.removeValue(group,key);
    }

    public String getStringValue(String key){
        return StoreHelper.getStringValue(group,key);
    }

    /**
     * Values that cast to null come back as -1, as decided in StoreHelper.
     */
    public long getLongValue(String key){
        return StoreHelper.getLongValue(group,key);
    }

    public int getIntValue(String key){
        return StoreHelper.getIntValue(group,key);
    }

    /**
     * Parses the stored JSON text afresh on each call.
     */
    public JSONArray getJSONArray(String key){
        return StoreHelper.getJSONArray(group,key);
    }

    public JSONObject getJSONObject(String key){
        return StoreHelper.getJSONObject(group,key);
    }
}
