/*
 * Extends LeakCanary's display service so that, after the default handling of each analysis
 * result, a real leak is also reported to a remote endpoint. afterDefaultHandling gathers app
 * identity from the package manager, device and OS details from Build, and the leak trace from the
 * AnalysisResult. It then adds them all as named post values to one AQHttpRequest and starts it.
 */
package com.squareup.leakcanary.leakreport;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.squareup.leakcanary.AnalysisResult;
import com.squareup.leakcanary.DisplayLeakService;
import com.squareup.leakcanary.HeapDump;
import com.squareup.leakcanary.LeakTraceElement;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LeakUploadService extends DisplayLeakService {

    @Override
    protected void afterDefaultHandling(HeapDump heapDump, AnalysisResult result, String leakInfo) {
        // Only leaks that were found and not matched by the excluded references are reported; a
        // result with no leak or an excluded leak returns without building any request.
        if (result.leakFound && !result.excludedLeak) {
            String time = getTimeStrng();
            String deviceInfo;
            String packageName;
            String appName;
            String versionName;
            int versionCode;
            String androidVersion;
            String romInfo;
            String uuid;

            PackageManager packageManager = getPackageManager();
            packageName = getPackageName();
            PackageInfo packageInfo;
            try {
                // Flags 0 fetch only the basic package info, which is all that is needed for
                // versionName and versionCode below.
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
            try {
                // GET_META_DATA is needed for info.metaData to be filled in; when the manifest
                // declares no meta-data, metaData is null and the NullPointerException branch
                // leaves uuid empty.
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                uuid = info.metaData.getString("com.tencent.rdm.uuid");
            } catch (PackageManager.NameNotFoundException e) {
                uuid = "";
                throw new RuntimeException(e);
            } catch (NullPointerException e) {
                uuid = "";
            }
            appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;

            deviceInfo = Build.MANUFACTURER + " "+ Build.BRAND + " " + Build.MODEL+ " " + Build.PRODUCT;
            // Produces text such as "Android 9,level 28" from the release string and SDK level.
            androidVersion = "Android "+ Build.VERSION.RELEASE+",level " + Build.VERSION.SDK_INT;
            romInfo = Utils.getRomFingerPrint(getApplicationContext());
            String className = result.className;
            // A named watched reference is appended in parentheses, so class "Foo" with reference
            // name "bar" is sent as "Foo(bar)"; an empty name leaves the class name alone.
            if (!heapDump.referenceName.equals("")) {
                className += "(" + heapDump.referenceName + ")";
            }
            String leakInstance = className; //泄露的instance
            StringBuilder gcPathSb = new StringBuilder();
            // Each trace element becomes its own "* element" line, so a three-element trace gives
            // three newline-terminated lines.
            for (int i = 0;i<result.leakTrace.elements.size();i++) {
                LeakTraceElement element = result.leakTrace.elements.get(i);
                gcPathSb.append("* ").append(element).append("\n");
            }
            String gcPath = gcPathSb.toString();
            // The first trace element is also sent on its own as gcRoot, while gcPath still
            // contains it as its first line.
            String gcRoot = result.leakTrace.elements.get(0).toString();
            AQHttpRequest petitionHttp = new AQHttpRequest("http://leakreport.example/lr/cakephp/Leak/leakReport");
            petitionHttp.addPostValue("uuid",uuid);
            petitionHttp.addPostValue("appName",appName);
            petitionHttp.addPostValue("packageName",packageName);
            petitionHttp.addPostValue("versionName",versionName);
            petitionHttp.addPostValue("versionCode",versionCode+"");
            petitionHttp.addPostValue("leakTime",time);
            petitionHttp.addPostValue("deviceInfo",deviceInfo);
            petitionHttp.addPostValue("androidVersion",androidVersion);
            petitionHttp.addPostValue("romInfo",romInfo);
            petitionHttp.addPostValue("leakInstance",leakInstance);
            petitionHttp.addPostValue("gcRoot",gcRoot);
            petitionHttp.addPostValue("gcPath",gcPath);
            // The leakInfo argument is sent unchanged under the gcShortestPath field.
            petitionHttp.addPostValue("gcShortestPath",leakInfo);
            petitionHttp.startRequest();
        }
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * threads; the time uses the default locale's clock in 24-hour form.
     */
    private String getTimeStrng(){
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

}
