package com.tencent.gamejoy.ui.channel.information.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A medal package already on disk (DownLoadMedalUtil.downloadMedal): it is unzipped into the folder
 * named after it.
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoadMedalUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unzipsFilesInsideTheFoldersThePackageLists() throws Exception {
        File zip = new File(tmp.getRoot(), "like1.zip");
        byte[] png = "medal frame".getBytes();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("like1/"));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("like1/frame0.png"));
            out.write(png);
            out.closeEntry();
        }

        DownLoadMedalUtil.downloadMedal("http://cdn.example/medals/like1.zip", zip.getAbsolutePath());

        assertArrayEquals(png, Files.readAllBytes(new File(tmp.getRoot(), "like1/like1/frame0.png").toPath()));
    }

    @Test
    public void aPackageThatDoesNotUnzipIsDeletedSoTheNextCallDownloadsItAgain() throws Exception {
        File zip = new File(tmp.getRoot(), "like10.zip");
        Files.write(zip.toPath(), "cut off during download".getBytes());

        DownLoadMedalUtil.downloadMedal("http://cdn.example/medals/like10.zip", zip.getAbsolutePath());

        assertFalse(zip.exists());
    }
}
