/*
 * Computes MD5 hex digests of file contents and of byte buffers. getEndMd5FromFile reads the tail
 * of a file into memory and hands it to getMd5FromBuffer, which uses MD5 to hash the bytes and
 * hex-encode the digest. getHeaderMd5FromFile hashes through SecurityUtil instead. Errors are
 * caught and printed or swallowed, so callers get null or an empty string rather than an
 * exception.
 */
package com.tencent.jni;

import com.tencent.component.utils.SecurityUtil;
import com.tencent.gamejoy.global.utils.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class Md5Tools
{
    public Md5Tools()
    {
    }

    // Hashes the last tailLength bytes of the file, or the whole file if it is not longer than that.
    public static String getEndMd5FromFile(String filePath, int tailLength)
    {
        // Stays null if opening or reading throws, so a failure returns null rather than a digest.
        String result = null;
        RandomAccessFile randomaccessfile = null;
        File file = new File(filePath);
        long fileLength = file.length();
        try
        {
            randomaccessfile = new RandomAccessFile(file, "r");
            byte buffer[];
            int readCount = 0;
            // For a 100-byte file with tailLength 64, the else branch seeks to offset 36 and reads
            // bytes 36 to 99; with tailLength 200, all 100 bytes are read from the start.
            if(fileLength <= tailLength)
            {
                buffer = new byte[(int)fileLength];
                // A single read may return fewer bytes than requested, so the loop advances
                // readCount until the buffer is full.
                while(readCount < fileLength)
                    readCount += randomaccessfile.read(buffer, readCount, (int)(fileLength - readCount));
            } else
            {
                randomaccessfile.seek(fileLength - tailLength);
                buffer = new byte[tailLength];
                while(readCount < tailLength)
                    readCount += randomaccessfile.read(buffer, readCount, tailLength - readCount);
            }
            result = getMd5FromBuffer(buffer);
        }
        catch(FileNotFoundException filenotfoundexception)
        {
            filenotfoundexception.printStackTrace();
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }
        finally
        {
            // Closing in finally releases the file handle on success and on every caught failure.
            if(randomaccessfile != null)
                try
                {
                    randomaccessfile.close();
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
        }
        return result;
    }

    public static String getHeaderMd5FromFile(String filePath, int headerLength)
    {
        String result = "";
        // Only a non-positive headerLength hashes anything, and then it hashes the whole file; a
        // positive value returns the empty string.
        if(headerLength <= 0)
            try
            {
                result = SecurityUtil.getFileMd5(new File(filePath));
            }
            catch(Throwable throwable)
            {
                // failures yield an empty string
            }
        return result;
    }

    public static String getMd5FromBuffer(byte buffer[])
    {
        String result = "";
        try
        {
            // Any Throwable from hashing or encoding leaves the empty string as the result.
            result = MD5.toHexString(MD5.md5(buffer));
        }
        catch(Throwable throwable)
        {
            // failures yield an empty string
        }
        return result;
    }
}
