package rainbow.wind.repo

import com.alibaba.fastjson.annotation.JSONCreator
import com.alibaba.fastjson.annotation.JSONField

/**
 * 接口返回的统一外壳: code 为 Const.SUCCESS 时成功, msg 为说明, data 为数据.
 */
class RespWrapper<T> @JSONCreator constructor(
    @JSONField(name = "code") val code: Int,
    @JSONField(name = "msg") val msg: String?,
    @JSONField(name = "data") val data: T?
) {
    fun getT(): T? = data
}
