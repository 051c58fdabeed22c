/*
 * Shared React Native constants: a version string, a bundle directory name and HTTP status codes
 * 200 and 304.
 */
package com.tencent.wegame.rn

interface RNConstants {
    companion object {
        val version = "1.0.6"
        val bundleDirName = "AllUnzippedReactBundles"
        val okStatusCode = 200
        val notModifiedStatusCode = 304
    }
}
