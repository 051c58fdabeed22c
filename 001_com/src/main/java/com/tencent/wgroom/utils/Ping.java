/*
 * Runs the system ping command against a host on one shared background thread and logs the output.
 * ping posts the work to a handler on a HandlerThread started when the class loads, so calls
 * return at once and run one after another. doPing's result string does not reach callers; the
 * outcome shows only in the log.
 */
package com.tencent.wgroom.utils;

import android.os.HandlerThread;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.utils.ResCloser;
import com.tencent.bible.utils.WeakHandler;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Ping {
    private static HandlerThread pingThread = new HandlerThread("ping_test");

    private static WeakHandler handler;

    static {
        pingThread.start();
        handler = new WeakHandler(pingThread.getLooper());
    }

    public static void ping(final String host) {
        try{
            handler.post(new Runnable() {
                @Override
                public void run() {
                    doPing(host);
                }
            });

        }catch(Exception e) {
            TLog.e("Ping", e.toString(), e);
        }

    }

    private static String doPing(String host){
        String result = "";
        TLog.e("Ping", "start ping host = " + host + " currentThread = " + Thread.currentThread());

        Process proc = null;
        try{
            Runtime runtime = Runtime.getRuntime();
            // host is passed as a single argument so it cannot add options
            proc = runtime.exec(new String[]{"ping", "-c", "3", "-w", "10", host});

            // waitFor blocks the ping thread until the command exits; -c 3 and -w 10 bound the run
            // to three probes within ten seconds.
            int status = proc.waitFor();
            TLog.e("Ping", "ping status = " + status);
            InputStream is = proc.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            StringBuffer sb = new StringBuffer();
            String line;

            while((line = reader.readLine()) != null) {
                sb.append(line);
            }

            TLog.e("Ping", "ping result = " + sb.toString());

            // Only exit status 0 counts as success; an exception leaves result as the empty
            // string.
            if(status == 0) {
                result = "success";
            } else {
                result = "faild";
            }
        }catch(Exception e) {
            TLog.e("Ping", e.toString(), e);
        } finally {
            // Runs whenever the process was started, even if waiting or reading threw, so its
            // streams are closed and it is destroyed.
            if (proc != null) {
                ResCloser.close(proc.getInputStream());
                ResCloser.close(proc.getErrorStream());
                ResCloser.close(proc.getOutputStream());
                proc.destroy();
            }
        }

        return result;
    }



}
