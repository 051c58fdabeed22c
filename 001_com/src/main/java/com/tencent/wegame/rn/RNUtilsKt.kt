/*
 * Recursive file helpers: copyFiles copies a single file or a whole directory tree, creating
 * missing directories along the way. moveDirectory builds on it by copying first and then deleting
 * the source.
 */
@file:JvmName("RNUtilsKt")

package com.tencent.wegame.rn

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

@Throws(IOException::class)
fun copyFiles(sourceLocation: File, targetLocation: File) {
    if (sourceLocation.isDirectory) {
        if (!targetLocation.exists() && !targetLocation.mkdirs()) {
            throw IOException("Cannot create dir " + targetLocation.getAbsolutePath())
        }

        // list() returns null on an I/O error, and in that case !! throws NullPointerException
        // rather than an IOException.
        val children = sourceLocation.list()!!
        for (i in children.indices) {
            copyFiles(File(sourceLocation, children[i]),
                File(targetLocation, children[i]))
        }
    } else {

        var parentFile = targetLocation.getParentFile()
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
            throw IOException("Cannot create dir " + parentFile.getAbsolutePath())
        }

        // use closes both streams even when a read or write throws, and FileOutputStream truncates
        // any existing target file before writing.
        FileInputStream(sourceLocation).use { `in` ->
            FileOutputStream(targetLocation).use { out ->

                // Copy the bits from instream to outstream
                val buf = ByteArray(1024)
                var len: Int
                while (true) {
                    len = `in`.read(buf)
                    // read returns -1 at end of stream, so a 2500-byte file is written as chunks
                    // of 1024, 1024 and 452 bytes.
                    if (len <= 0) {
                        break
                    }
                    out.write(buf, 0, len)
                }
            }
        }
    }
}

/**
 * Moves a file or a directory tree to targetLocation: copies it over (merging into an existing
 * target, overwriting files) and then deletes the source.
 */
@Throws(IOException::class)
fun moveDirectory(sourceLocation: File, targetLocation: File) {
    copyFiles(sourceLocation, targetLocation)
    // When deletion fails, the copy at the target is already complete, so the data stays there
    // when the exception is raised.
    if (!sourceLocation.deleteRecursively()) {
        throw IOException("Cannot delete " + sourceLocation.getAbsolutePath())
    }
}
