package rainbow.wind.utils

import java.io.File

object FileUtils {
    /**
     * Total size of the files under path, as text such as "0B", "12.34KB" or "1.50MB".
     */
    fun getDirSize(path: String): String {
        val size = File(path).walkTopDown().filter { it.isFile }.sumOf { it.length() }
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format("%.2fKB", size / 1024.0)
            size < 1024 * 1024 * 1024 -> String.format("%.2fMB", size / 1024.0 / 1024)
            else -> String.format("%.2fGB", size / 1024.0 / 1024 / 1024)
        }
    }

    /**
     * Deletes path with everything under it.
     */
    fun deleteDir(path: String) {
        File(path).deleteRecursively()
    }
}
