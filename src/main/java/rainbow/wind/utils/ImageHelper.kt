/*
 * Joins image URLs into one string and uploads image files as multipart parts through
 * Rainbow.apiService.
 */
package rainbow.wind.utils

import androidx.lifecycle.LiveData
import com.solnevik.common.data.vo.ApiResponse
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import rainbow.wind.Rainbow
import rainbow.wind.repo.RespWrapper

class ImageHelper {
    companion object {
        /**
         * 构建imageUrls字符串
         */
        fun buildImageStr(imageUrls: List<String>?): String? {
            if (imageUrls == null || imageUrls.isEmpty()) {
                return null
            }
            val builder = StringBuilder()
            imageUrls.forEach {
                builder.append(it)
                builder.append(";")
            }
            // Trims the final ';', so [a, b] becomes "a;b". The empty check above keeps the length
            // from going below zero.
            builder.setLength(builder.length - 1)
            return builder.toString()
        }

        /**
         * 图片上传
         */
        fun uploadImages(images: List<File>): LiveData<ApiResponse<RespWrapper<List<String>>>> {
            val map = LinkedHashMap<String, RequestBody>()
            images.forEach {
                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), it)
                // The key closes the part name and appends a filename attribute. Files with the
                // same name share a key, so the later file replaces the earlier one.
                map["file\"; filename=\"${it.name}"] = requestFile
            }
            return Rainbow.apiService.uploadFile(map)
        }
    }
}
