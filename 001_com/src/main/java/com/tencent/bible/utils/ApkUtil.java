/*
 * Looks up AssetManager's hidden addAssetPath method once by reflection. Also provides lists of
 * entry names and an enumerator that fetches those named entries, in order, from a JAR or APK
 * file.
 */
package com.tencent.bible.utils;

import android.content.res.AssetManager;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ApkUtil.
 */
public class ApkUtil {

    private static Class<AssetManager> assetManagerClass = null;

    private static Method addAssetPathMethod = null;

    static {
        // Any failure, including the method not existing on this platform, is printed and leaves
        // addAssetPathMethod null.
        try {
            assetManagerClass = AssetManager.class;
            addAssetPathMethod = assetManagerClass.getDeclaredMethod("addAssetPath", String.class);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static class Certificates {

        /**
         * Entry-name lists meant for JarFileEnumerator: either the manifest alone, or the manifest
         * plus the dex code.
         */
        public static final String[] manifestEntries = new String[]{
                "AndroidManifest.xml"
        };

        public static final String[] apkEntries = new String[]{
                "AndroidManifest.xml", "classes.dex"
        };

        private static final Object lock = new Object();

        static class JarFileEnumerator implements Enumeration<JarEntry> {

            private final JarFile jarFile;

            private final String[] entryNames;

            private int position = 0;

            public JarFileEnumerator(JarFile jarfile, String... entryNames) {
                this.jarFile = jarfile;
                this.entryNames = entryNames;
            }

            @Override
            public JarEntry nextElement() {
                return nextJarEntry();
            }

            public boolean hasMoreElements() {
                // Counts the names given, not the entries found, so a name absent from the archive
                // still counts as an element.
                return this.position < this.entryNames.length;
            }

            public JarEntry nextJarEntry() {
                // JarFile.getJarEntry yields null for a name that is not in the archive. Calling
                // this past the last name throws ArrayIndexOutOfBoundsException.
                return this.jarFile.getJarEntry(this.entryNames[this.position++]);
            }

        }

    }

    public static class ApkInfo {

    }

}
