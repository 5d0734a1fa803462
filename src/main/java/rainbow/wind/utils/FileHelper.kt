/*
 * Holds the app's external-storage folder paths and saves bitmaps as PNG files into its images
 * folder. It then asks the media scanner to index each new file. Cache size and clearing go to
 * FileUtils, with the image folder passed alongside the app folder.
 */
package rainbow.wind.utils

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.solnevik.common.ContextWrapper
import java.io.File
import java.io.FileOutputStream

class FileHelper {
    companion object {
        /**
         * 保存bitmap图片
         */
        fun saveBitmap(bm: Bitmap) {
            val dirFile = File(imageDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            // Names come from the current time in milliseconds, so each save normally writes a new
            // file.
            val file = File(dirFile, System.currentTimeMillis().toString() + ".png")
            // use closes the stream even if compress throws. PNG is lossless, so the quality value
            // 90 has no effect.
            FileOutputStream(file).use { out ->
                bm.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.flush()
            }
            val uri = Uri.fromFile(file)
            // The scan broadcast lets the new image show up in media apps without a full rescan.
            ContextWrapper.getContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        }

        /**
         * 获取根目录
         */
        val appDir: String
            get() {
                val sdDir = Environment.getExternalStorageDirectory()//获取根目录
                // Everything lives under this external-storage folder; the saved images in it are
                // not cache, so the cache size and clearCache leave them out.
                return sdDir.absolutePath + File.separator + "RabinBowP"
            }

        /**
         * 获取图片目录
         */
        val imageDir: String
            get() = "${FileHelper.appDir}${File.separator}images"

        /**
         * 获取缓存大小
         */
        fun getCacheSize(): String = FileUtils.getDirSize(appDir, imageDir)


        /**
         * 清理缓存
         */
        fun clearCache() {
            FileUtils.deleteDir(appDir, imageDir)
        }
    }
}
