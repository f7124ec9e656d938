package com.fennenex.lib_ganghood.tools

import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

object ZipUtil {

    /**
     * Unpacks the zip in input into the folder outDir, then closes input. Entries that would land
     * outside outDir are skipped.
     */
    fun unzip(input: InputStream, outDir: String?) {
        val root = File(outDir ?: return).canonicalFile
        ZipInputStream(input).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(root, entry.name).canonicalFile
                if (file.path.startsWith(root.path + File.separator)) {
                    if (entry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { zip.copyTo(it) }
                    }
                }
                entry = zip.nextEntry
            }
        }
    }
}
