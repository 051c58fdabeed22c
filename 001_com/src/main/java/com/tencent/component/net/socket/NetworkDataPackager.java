/*
 * Frames a byte stream into packets, each led by a 4-byte big-endian length header that counts the
 * header itself. splitPackages appends each received chunk to a direct ByteBuffer and pulls out
 * every complete packet. Partial bytes and an already read header (packageLen) are kept across
 * calls, so one instance must serve one stream, fed in arrival order. packPackage writes the same
 * format: a 6-byte payload becomes header value 10 followed by the 6 bytes.
 */
package com.tencent.component.net.socket;

import com.tencent.component.utils.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * 默认的数据包的解析类
 * 
 * 
 */
public class NetworkDataPackager implements ISocketPackageDataListener {
    /**
     * -1 means no header has been read yet. Any other value is a header whose body has not fully
     * arrived; its 4 bytes are already consumed from the buffer.
     */
    int packageLen = -1;

    /**
     * Stays in write mode between calls: the compact at the end leaves the unread bytes at the
     * front, with the position just after them.
     */
    ByteBuffer buffer = ByteBuffer.allocateDirect(1024 * 50);

    @Override
    public ArrayList<byte[]> splitPackages(byte[] data, int vaildCount) {
        LogUtil.d("NetworkDataPackager", "dispatchPackageData start..................................................");

        ArrayList<byte[]> packages = new ArrayList<byte[]>(2);
        // Returns an empty list without touching the stored bytes or packageLen.
        if (null == data || data.length == 0 || vaildCount <= 0) {
            LogUtil.d("NetworkDataPackager", "dispatchPackageData data == null || data.length == 0 || validCount<=0"
                    + (data == null) + "; vaildCount = " + vaildCount);
            return packages;
        }

        // Fast path when the chunk fits in the current buffer.
        if (buffer.position() + vaildCount < buffer.limit()) {
            buffer.put(data, 0, vaildCount);
            LogUtil.d("NetworkDataPackager", "dispatchPackageData byteArray.position() + validCount < byteArray.limit()");
        } else {
            // Flipping makes the stored bytes readable, so the limit equals their count and only
            // they are copied into the larger buffer.
            buffer.flip();
            // 按1.5倍扩容，并向下对齐到1024的整数倍
            int newNumber = (int) ((buffer.limit() + vaildCount) * 1.5);
            // For example, 50000 stored bytes plus 2000 new gives (50000+2000)*1.5 = 78000,
            // rounded down to 76*1024 = 77824.
            newNumber = (newNumber >> 10) << 10;
            LogUtil.d("NetworkDataPackager", "dispatchPackageData newNumber = " + newNumber);
            ByteBuffer newBuffer = ByteBuffer.allocateDirect(newNumber);
            newBuffer.put(buffer);
            newBuffer.put(data, 0, vaildCount);

            buffer = newBuffer;
        }

        // Switches to read mode over everything stored, old leftovers first.
        buffer.flip();
        while (buffer.limit() > buffer.position()) {
            LogUtil.d("NetworkDataPackager", "dispatchPackageData 0 packageLen = " + packageLen);
            if (packageLen == -1) {
                LogUtil.d("NetworkDataPackager", "dispatchPackageData 1 packageLen = " + packageLen);
                // A header needs 4 bytes; with fewer, the loop falls through to the break and the
                // bytes wait for the next call.
                if (buffer.limit() - buffer.position() >= Integer.SIZE / 8) {
                    packageLen = buffer.getInt();
                    LogUtil.d("NetworkDataPackager", "dispatchPackageData 2 packageLen = " + packageLen);
                }
            }

            // The body is packageLen minus 4 bytes, so header value 10 needs 6 more readable bytes
            // before the packet is taken.
            if (packageLen >= Integer.SIZE / 8 && buffer.limit() - buffer.position() >= packageLen - Integer.SIZE / 8) {
                final int length = packageLen - Integer.SIZE / 8;
                byte[] result = new byte[length];
                buffer.get(result, 0, length);
                // 这里已经把结果取出来了，因此需要重新设置为-1
                // 表示，重新去读取包长度信息
                packpackage:
                {
                    packages.add(result);
                    LogUtil.d("NetworkDataPackager",
                            "dispatchPackageData packages.add(packageData) => packageLen > 0 && byteArray.limit() - byteArray.position() >= packageLen-HEADER_LEN ");
                }

                packageLen = -1;
            } else if (packageLen != -1 && packageLen < Integer.SIZE / 8) {
                // A header below 4 cannot cover itself; it is dropped and the next 4 bytes are
                // read as a new header.
                LogUtil.d("NetworkDataPackager", "dispatchPackageData packageLen = " + packageLen);
                packageLen = -1;
                continue;
            } else {
                LogUtil.d("NetworkDataPackager", "dispatchPackageData no is pack");
                // The body or the header is incomplete; packageLen keeps any header already read,
                // so the next call resumes with the body.
                break;
            }
        }

        // compact 把尚未读取的数据挪到缓冲区前部
        buffer.compact();

        LogUtil.d("NetworkDataPackager", "dispatchPackageData end..................................................");
        return packages;
    }

    @Override
    public byte[] packPackage(byte[] buf) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            // The header value is the payload length plus 4. A null buf throws
            // NullPointerException here.
            dos.writeInt(buf.length + Integer.SIZE / 8);
            dos.write(buf);
            dos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bos.toByteArray();
    }
}
