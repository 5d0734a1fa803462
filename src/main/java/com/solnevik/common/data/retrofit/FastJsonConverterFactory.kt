/*
 * Registered on Retrofit, it turns request bodies into UTF-8 JSON bytes and parses response bodies
 * into the declared type, generic arguments included. Neither method returns null, so it takes
 * every type it is asked about.
 */
package com.solnevik.common.data.retrofit

import com.alibaba.fastjson.JSON
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 用 fastjson 序列化请求体、按完整的泛型类型解析响应体.
 */
class FastJsonConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any> { body -> body.use { JSON.parseObject<Any>(it.string(), type) } }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> =
        Converter<Any, RequestBody> { value -> RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value)) }

    companion object {
        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")
    }
}
