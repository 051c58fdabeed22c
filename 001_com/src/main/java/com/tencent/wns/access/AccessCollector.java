/*
 * Samples statistic records, batches them in a double buffer and uploads them over HTTP from one
 * handler thread. reportStatistic posts message 1025, whose handler keeps one record in sampleRate
 * and flushes early once the buffer reaches countLimit; message 1024 flushes and reschedules
 * itself every flushIntervalMs. A flush drains the buffer, adds records that failed before,
 * encodes them and posts to the main URL, then the backup URL. Sent records return to the
 * Statistic pool and failed ones wait for the next flush. setAppContext should run before the
 * first getInstance, since the constructor registers the connectivity receiver through that
 * context.
 */
package com.tencent.wns.access;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.app.RLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Serves as its own connectivity receiver, which tracks the APN name, and as the callback of its
 * own handler thread, so every buffer add, drain and failed-list change runs on that one thread.
 */
public class AccessCollector extends BroadcastReceiver implements Handler.Callback
{
    public interface Access {
        String tag = null;
    }

    // App context
    private static Context appContext = null;

    // Singleton object
    private static volatile AccessCollector instance = null;

    // Version infomation
    private static final String sdkVersion;

    // Device name
    private static final String deviceModel;

    private HandlerThreadEx handlerThread;

    // Sample rate
    private volatile int sampleRate;

    // Count limit
    private volatile int countLimit;

    // Report interval
    private volatile long flushIntervalMs;

    // Report URL primary
    private String reportUrl;

    // Report URL backup
    private String backupHost;

    // Report interval counter
    private int reportCounter;

    // Flushing in progress flag
    private volatile boolean flushing;

    // Disable report flag
    private volatile boolean disabled;

    // Random
    private final Random random;

    // Networking proxy mode
    private Http.HttpProxyMode proxyMode;

    // Client info
    private AccessCollector.Client clientInfo;

    // Client running mode
    private volatile int runMode;

    // Apn name
    private String apnName;

    // Device detail
    private String deviceDetail;

    // Primary cache buffer
    private TwinBuffer buffer;

    // Failed reports
    private List failedReports;

    /**
     * The context is used to register the receiver in the constructor and to look up the
     * connectivity service in onReceive.
     */
    public static void setAppContext(Context context)
    {
        appContext = context;
    }

    // Get singleton instance
    public static AccessCollector getInstance()
    {
        // Double-checked locking on the volatile instance: the outer check skips the lock once the
        // collector exists, and the inner check stops two threads that both saw null from each
        // building a collector with its own thread and receiver.
        if (instance == null)
        {
            synchronized (AccessCollector.class)
            {
                if (instance == null) instance = new AccessCollector();
            }
        }
        return instance;
    }

    /**
     * Defaults: flush every 600000 ms (ten minutes), flush early at 50 buffered records, keep one
     * record in 10, proxy route undecided, and APN assumed to be wifi until a connectivity
     * broadcast says otherwise.
     */
    public AccessCollector()
    {
        // init member properties
        this.flushIntervalMs = 600000;
        this.countLimit = 50;
        this.sampleRate = 10;
        this.reportUrl = "http://stats.example/w.cgi";
        this.backupHost = null;
        this.flushing = false;
        this.disabled = false;
        this.random = new Random();
        this.proxyMode = Http.HttpProxyMode.NeverTry;
        this.runMode = 0;
        this.apnName = "wifi";
        this.buffer = new TwinBuffer();
        this.failedReports = new ArrayList();

        // init handler
        this.handlerThread = new HandlerThreadEx("Wns.Access.Collector", false, 0, this);

        // firstly schedule flush
        scheduleFlush();

        // add network state receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registration failures, including a null appContext, are swallowed; reporting still
        // works, but apnName then stays wifi.
        try
        {
            appContext.registerReceiver(this, filter);
        } catch (Exception exception)
        {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // On each connectivity change apnName becomes wifi for a Wi-Fi network and otherwise the
        // network's extra info; with no active network the previous value is kept.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
        {
            ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
            {
                apnName = "wifi";
                return;
            }

            NetworkInfo activeNetInfo = null;
            // A runtime failure here is treated like having no active network, so apnName is left
            // unchanged.
            try
            {
                activeNetInfo = cm.getActiveNetworkInfo();
            } catch (RuntimeException e)
            {
            }

            if (activeNetInfo != null)
            {
                // getExtraInfo can be null; createStatistic then leaves the apn slot unset, so
                // single-record reports omit the apn field.
                apnName = (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) ? "wifi" : activeNetInfo.getExtraInfo();
            }
            return;
        }
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        // Flushing before rescheduling measures the next interval from the end of this flush, and
        // it is what lets flushNow restart the timer.
        if (msg.what == 1024)
        {
            RLog.info("MONITOR", "Begin MSG_FLUSH");

            // Flush now
            flush();

            // Schedule next flush
            scheduleFlush();

            RLog.info("MONITOR", "End MSG_FLUSH");
        }
        else if (msg.what == 1025)
        {
            RLog.info("MONITOR", "Begin MSG_REPORT");

            Statistic item = (Statistic) msg.obj;
            boolean isReport = false;

            // Increase report counter
            reportCounter++;

            // Check If current report need to send
            int sampleRate = getSampleRate();
            // Sampling example: with sampleRate 10, counter values 1 to 9 are not buffered and 10
            // is; the counter counts every record, buffered or not.
            if (sampleRate > 1)
            {
                isReport = ((reportCounter % sampleRate) == 0);
            }
            else
            {
                isReport = true;
            }

            RLog.info("MONITOR", "isReport = " + isReport);
            if (isReport)
            {
                // Add to report buffer
                int count = buffer.add(item);

                // Check if cache size larger than one batch
                RLog.info("MONITOR", "count limit = " + getCountLimit());
                // This size-triggered flush runs inline and leaves the periodic timer alone; with
                // countLimit 50, the 50th buffered record sends the batch at once.
                if (count >= getCountLimit()) flush();
            }

            RLog.info("MONITOR", "End MSG_REPORT");
        }
        return true;
    }

    /**
     * Each handled 1024 message calls this again, which forms the periodic loop started in the
     * constructor.
     */
    private void scheduleFlush()
    {
        handlerThread.getHandler().sendEmptyMessageDelayed(1024, getFlushIntervalMs());
    }

    private void flush()
    {
        // The flag is cleared only after sendBatch returns, so a flush requested while one is
        // marked as running is dropped rather than queued.
        if (flushing)
        {
            RLog.info("MONITOR", "Do flushing .........");
            return;
        }
        flushing = true;
        RLog.info("MONITOR", "Begin flushing .....");

        // Send all cached data
        sendBatch(getSampleRate());

        RLog.info("MONITOR", "End flushing .....");
        flushing = false;
    }

    // return
    // true : send success
    // false: send failed
    private boolean sendBatch(int param)
    {
        // Starts true so a flush with nothing new and nothing failed before counts as a success
        // without any network call.
        boolean success = true;

        // Drain to read buffer
        ArrayList items = buffer.drain();

        // Combine current and last failed data
        ArrayList mixed = new ArrayList(items);

        // Earlier failures are appended after the new items so one request retries both; example:
        // 3 new plus 2 failed records give one 5-record report.
        if (failedReports != null)
        {
            RLog.info("MONITOR", "has last failed reports count = " + failedReports.size());
            mixed.addAll(failedReports);
        }

        // Transfer if needed
        if (mixed.size() < 1) return success;
        RLog.info("MONITOR", "Report size = " + mixed.size());

        // Build params
        StringBuilder paramBuffer = new StringBuilder();
        // Device fields come first and Statistic.buildReport joins the record data after an '&';
        // deviceModel and sdkVersion were already encoded in the static block.
        String urlDeviceDetail = Statistic.urlEncode(deviceDetail);
        paramBuffer.append("device").append('=').append(deviceModel).append('&');
        paramBuffer.append("deviceinfo").append('=').append(urlDeviceDetail).append('&');
        paramBuffer.append("sdkversion").append('=').append(sdkVersion).append('&');
        // frequency is the sample rate handed in by flush, e.g. 10 when one record in ten was
        // kept.
        paramBuffer.append("frequency").append('=').append(param);

        String params = Statistic.buildReport(paramBuffer, mixed);
        String method = "GET";
        if (mixed.size() > 1) method = "POST";

        RLog.info("MONITOR", "Report data : " + params);

        // Try to post buffer
        success = postReport(method, params);

        RLog.info("MONITOR", "doSend result : " + success);

        // Fast recycle already send data
        if (success && failedReports != null)
        {
            // The earlier failed records were part of this successful report, so each goes back to
            // the Statistic pool before the list is emptied.
            for (Iterator iterator = failedReports.iterator(); iterator.hasNext(); ((Statistic) iterator.next()).recycle())
            ;
            failedReports.clear();
        }

        // New items are recycled once sent; on failure they join failedReports, accumulating with
        // earlier failures until a flush succeeds.
        if (success)
        {
            // Release transed data
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ((Statistic) iterator.next()).recycle())
                ;
        }
        else if (failedReports != null)
        {
            // Store failed data
            failedReports.addAll(items);
        }

        return success;
    }

    private boolean postReport(String method, String params)
    {
        // The main URL is tried with no host value; only when that fails and a backup host is set
        // is the backup URL tried, with an explicit host value.
        String mainHost = getReportUrl();
        boolean success = postByProxyMode(mainHost, null, method, params);
        if (success == false)
        {
            String backupUrl = getBackupUrl();
            if (backupUrl != null) success = postByProxyMode(backupUrl, "stats.example", method, params);
        }
        return success;
    }

    private boolean postByProxyMode(String url, String host, String method, String params)
    {
        boolean success = false;
        // proxyMode remembers what worked: NeverTry tries direct, then the default proxy, and
        // locks in whichever succeeds first, after which only that route is used. If both fail the
        // mode stays NeverTry and the next post tries both again.
        switch (proxyMode)
        {
            case NeverTry:
            {
                // Post directly
                success = Http.isSuccess(Http.send(url, method, params, true, null, 60000, 60000, host));
                if (success == true)
                {
                    // Direct post worked, keep using it
                    proxyMode = Http.HttpProxyMode.Direct;
                    break;
                }

                // Post via http proxy
                success = Http.isSuccess(Http.send(url, method, params, true, Http.HttpProxy.defaultProxy, 60000, 60000, host));
                if (success) proxyMode = Http.HttpProxyMode.ViaProxy;
                break;
            }
            case Direct:
            {
                // Post directly
                success = Http.isSuccess(Http.send(url, method, params, true, null, 60000, 60000, host));
                break;
            }
            case ViaProxy:
            {
                // Post via http proxy
                success = Http.isSuccess(Http.send(url, method, params, true, Http.HttpProxy.defaultProxy, 60000, 60000, host));
                break;
            }
        }
        return success;
    }

    // Create statistic item
    public Statistic createStatistic()
    {
        // Reuses a pooled record and fills the shared fields; the caller sets further slots before
        // passing it to reportStatistic.
        Statistic item = Statistic.obtain();
        RLog.info("MONITOR", "Apn name : " + apnName);
        item.setValue(0, apnName);
        // stime is in whole seconds, e.g. 12345678 ms becomes 12345.
        item.setValue(1, System.currentTimeMillis() / 1000);
        item.setValue(6, "0");
        // An empty string is not null, so odetails is still sent as an empty field.
        item.setValue(7, "");
        item.setValue(19, this.runMode);
        // Without setClientInfo, slots 2 to 5 stay unset and appid, releaseversion, build and qua
        // are left out of single-record reports.
        if (this.clientInfo != null)
        {
            item.setValue(2, this.clientInfo.getAppId());
            item.setValue(3, this.clientInfo.getReleaseVersion());
            item.setValue(4, this.clientInfo.getBuild());
            item.setValue(5, this.clientInfo.getQua());
        }
        return item;
    }

    // Report statistic item
    public void reportStatistic(Statistic item)
    {
        if (item == null)
        {
            return;
        }

        // The record is queued to the handler thread, where sampling and buffering happen in
        // posting order; the collector then owns it and recycles it once sent.
        Message msg = new Message();
        msg.what = 1025;
        msg.obj = item;

        handlerThread.getHandler().sendMessage(msg);
    }

    // Send all cached data immediately
    public void flushNow()
    {
        // Removing the pending 1024 message first avoids a second flush; the immediate one
        // reschedules the timer when it is handled.
        handlerThread.getHandler().removeMessages(1024);
        handlerThread.getHandler().sendEmptyMessage(1024);
    }

    // Disable report
    public void disableReporting()
    {
        this.disabled = true;
    }

    public long getFlushIntervalMs()
    {
        return flushIntervalMs;
    }

    public void setFlushIntervalMs(long flushIntervalMs)
    {
        this.flushIntervalMs = flushIntervalMs;
    }

    public int getCountLimit()
    {
        return countLimit;
    }

    public void setCountLimit(int countLimit)
    {
        this.countLimit = countLimit;
    }

    public int getSampleRate()
    {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate)
    {
        this.sampleRate = sampleRate;
    }

    public String getReportUrl()
    {
        return reportUrl;
    }

    public String getBackupUrl()
    {
        // A null result tells postReport to skip the backup attempt.
        return this.backupHost == null ? null : "http://" + this.backupHost + "/w.cgi";
    }

    public void setClientInfo(Client clientInfo)
    {
        this.clientInfo = clientInfo;
    }

    /**
     * Parcelable client description whose app id, versions and qua fill slots 2 to 5 of records
     * created while it is set.
     */
    public static final class Client implements Parcelable
    {
        public static final Parcelable.Creator CREATOR = new ClientCreator();
        private int appId;
        private int platformId;
        private String releaseVersion;
        private String build;
        private String qua;
        private int resultCode;

        public Client()
        {
            this.appId = 0;
            this.platformId = 0;
            this.releaseVersion = "N/A";
            this.build = "N/A";
            this.qua = "N/A";
            this.resultCode = 0;
        }

        /**
         * Fields must be read in the order writeToParcel writes them; resultCode is not parcelled
         * and keeps its default of 0.
         */
        public void readFromParcel(Parcel source)
        {
            setAppId(source.readInt());
            setPlatformId(source.readInt());
            setReleaseVersion(source.readString());
            setBuild(source.readString());
            setQua(source.readString());
        }

        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(getAppId());
            dest.writeInt(getPlatformId());
            dest.writeString(getReleaseVersion());
            dest.writeString(getBuild());
            dest.writeString(getQua());
        }

        public int describeContents()
        {
            return 0;
        }

        @Override
        public String toString()
        {
            // Example with defaults: 0;0;N/A;N/A;N/A;0;
            return appId + ";" + platformId + ";" + releaseVersion + ";" + build + ";" + qua + ";" + resultCode + ";";
        }

        @Override
        public boolean equals(Object obj)
        {
            // Equality and hashCode depend only on appId, so clients that differ only in versions
            // or qua compare equal.
            if (this != obj)
            {
                if (obj == null)
                {
                    return false;
                }

                if (getClass() != obj.getClass())
                {
                    return false;
                }

                AccessCollector.Client client = (AccessCollector.Client) obj;
                if (this.appId != client.appId) return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            return appId;
        }

        public int getAppId()
        {
            return appId;
        }

        public void setAppId(int appId)
        {
            this.appId = appId;
        }

        public int getPlatformId()
        {
            return platformId;
        }

        public void setPlatformId(int platformId)
        {
            this.platformId = platformId;
        }

        public String getReleaseVersion()
        {
            return releaseVersion;
        }

        public void setReleaseVersion(String releaseVersion)
        {
            this.releaseVersion = releaseVersion;
        }

        public String getBuild()
        {
            return build;
        }

        public void setBuild(String build)
        {
            this.build = build;
        }

        public String getQua()
        {
            return qua;
        }

        public void setQua(String qua)
        {
            this.qua = qua;
        }

        public void setResultCode(int resultCode)
        {
            this.resultCode = resultCode;
        }
    }

    static
    {
        // Encoded once for all reports; e.g. model ABC on release 9 gives ABC(9), sent as
        // ABC%289%29, and the space in the version becomes +.
        sdkVersion = Statistic.urlEncode("2.0 ACO");
        deviceModel = Statistic.urlEncode(new StringBuilder().append(Build.MODEL).append("(").append(Build.VERSION.RELEASE).append(")").toString());
    }
}
