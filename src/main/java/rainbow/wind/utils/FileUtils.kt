package rainbow.wind.utils

import java.io.File

object FileUtils {
    /**
     * Total size of the files under path but outside the folder [except], as text such as "0B",
     * "12.34KB" or "1.50MB".
     */
    fun getDirSize(path: String, except: String? = null): String {
        val size = File(path).walkTopDown().onEnter { it.path != except }.filter { it.isFile }.sumOf { it.length() }
        return when {
            size < 1024 -> "${size}B"
            size < 1024 * 1024 -> String.format("%.2fKB", size / 1024.0)
            size < 1024 * 1024 * 1024 -> String.format("%.2fMB", size / 1024.0 / 1024)
            else -> String.format("%.2fGB", size / 1024.0 / 1024 / 1024)
        }
    }

    /**
     * Deletes path with everything under it, but for the folder [except] and what it holds.
     */
    fun deleteDir(path: String, except: String? = null) {
        File(path).walkBottomUp().onEnter { it.path != except }.forEach { it.delete() }
    }
}
