/*
 * Singleton helper that reads Android system properties by reflection and runs a shell command,
 * returning the command's standard output as a string. exec writes the command to an "sh"
 * process's stdin, closes it, reads stdout to end of stream, then waits for the process.
 */
package com.tencent.wegame.common.utils;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.downloader.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.nio.charset.Charset;

public class CommandUtils {

    /**
     * Holder-class idiom: INSTANCE is created on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final CommandUtils INSTANCE = new CommandUtils();
    }

    public static CommandUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 读取系统的值
     */
    public String getProperty(String name) {
        String value = null;
        try {
            // Calls the hidden SystemProperties.get(String) through reflection. Any failure, or a
            // null result, leaves the return value null.
            Class cls = Class.forName("android.os.SystemProperties");
            Object object = cls.getMethod("get", String.class).invoke(null, name);
            if (object != null) {
                value = (String) object;
            }
        } catch (Exception e) {
        } catch (Throwable t) {
        }
        return value;
    }

    public String exec(String command) {
        // Stays null if starting the shell or writing the command throws.
        String result = null;
        Process process = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            out = new BufferedOutputStream(process.getOutputStream());
            in = new BufferedInputStream(process.getInputStream());

            // Redirects the shell's stderr to /dev/null so only stdout reaches the stream read
            // below.
            out.write("exec 2>/dev/null\n".getBytes(Charset.defaultCharset()));
            out.write(command.getBytes(Charset.defaultCharset()));
            out.write('\n');
            out.flush();
            // Closing stdin gives the shell end of input, so it exits after the command and the
            // read loop can reach end of stream.
            out.close();

            // Output is drained before waitFor, so a command that fills the pipe cannot block
            // forever.
            result = getStrFromBufferInputSteam(in);

            process.waitFor();
        } catch (Exception e) {
        } finally {
            Utils.closeQuietly(out);
            Utils.closeQuietly(in);
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Returns an empty string for a null stream. If a read throws, it returns whatever was read so
     * far.
     */
    private static String getStrFromBufferInputSteam(BufferedInputStream in) {
        if (null == in) {
            return "";
        }
        int bufferSize = 512;
        byte[] buffer = new byte[bufferSize];
        StringBuilder out = new StringBuilder();
        try {
            for (; ; ) {
                int rsz = in.read(buffer);
                if (rsz > 0) {
                    out.append(new String(buffer, 0, rsz, Charset.defaultCharset()));
                }

                // read returns -1 only at end of stream, which ends the loop.
                if (rsz < 0) {
                    break;
                }
            }
        } catch (Exception e) {
            TLog.printStackTrace(e);
        }

        return out.toString();
    }

}
