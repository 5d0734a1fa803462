/*
 * Registers as ARouter's JSON serialization service under the route path /service/json and hands
 * every conversion to fastjson: objects become text through JSON.toJSONString, and text goes back
 * through parseObject.
 */
package com.solnevik.common.arouter

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.fastjson.JSON

import java.lang.reflect.Type

@Route(path = "/service/json")
class JsonConvertService : SerializationService {
    override fun <T> json2Object(input: String?, clazz: Class<T>?): T {
        return parseObject(input, clazz)
    }

    /**
     * Needs no setup, so the context ARouter passes in is ignored.
     */
    override fun init(context: Context?) {
    }

    override fun object2Json(instance: Any?): String {
        return JSON.toJSONString(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return JSON.parseObject(input, clazz) as T
    }

}
