/*
 * When the plugin starts, and no earlier dialog is still open, it tries to start a service from
 * ServiceManager's intent. If the service starts and the installed com.tencent.qqpimsecure version
 * is 5.1 or later, it shows SweeperDialog; otherwise it shows TmsDownloadDialog. isInstalled
 * passes its version verdict back through the isNewQQpimsecure field, which checkTms reads instead
 * of the returned boolean. Any exception during the check also ends in the download dialog.
 */
package com.tencent.qqgamemi.plugin.sweeper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.qqgamemi.plugin.support.v6.app.FloatPanel;
import com.tencent.qqgamemi.plugin.support.v6.app.SupportPlugin;
import com.tencent.qqgamemi.plugin.sweeper.dialog.SweeperDialog;
import com.tencent.qqgamemi.plugin.sweeper.dialog.TmsDownloadDialog;
import com.tencent.tmsecurelite.commom.ServiceManager;

import java.util.List;
import java.util.StringTokenizer;

public class MainPlugin extends SupportPlugin {

    private static final String TAG = "SweeperPlugin";
   
    /**
     * The most recently shown dialog; onStart uses it to avoid opening a second one.
     */
    private FloatPanel dialog = null;
    private boolean isNewQQpimsecure = false;

    @Override
    public void onStart() {
       
        Log.d(TAG, "onStart");
        // A new check runs only if no dialog has been shown yet or the last one is already
        // finishing.
        if(dialog == null || dialog.isFinishing())
         checkTms();
    
    }

    private boolean isInstalled(Context context, String packageName) {
        boolean hasInstalled = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = pm.getInstalledPackages(0);
        for (PackageInfo p : list) {
            if (packageName == null) {
                continue;
            }
            if (packageName.equals(p.packageName)) {
                hasInstalled = true;

                // The version name is split on dots: "5.1.2" gives versionF 5 and versionS 1, and
                // a one-part name such as "6" leaves versionS at 0. A non-numeric part makes
                // parseInt throw outside the local try, and checkTms's catch then shows the
                // download dialog.
                StringTokenizer token = new StringTokenizer(p.versionName, ".");
                String ve = token.nextToken();
                int versionF = Integer.parseInt(ve);
                int versionS = 0;
                Log.d(TAG ,"ok，versionF="  + versionF );
                if (token.hasMoreElements()) {
                    ve = token.nextToken();
                    versionS = Integer.parseInt(ve);
                    Log.d(TAG ,"ok，versionS="  + versionS );
                }
                try {
                // Worked cases: 6.0 passes through versionF > 5, 5.1 passes through the second
                // test, and 5.0 and 4.9 both fail.
                if((versionF > 5) || (versionF==5 && versionS>=1))  //以 5.1 为基准，小于5.1的版本都认为没有插件清理功能
                {
                    isNewQQpimsecure = true;
                    Log.d(TAG, "QQ手机管家版本 >=5.1，支持插件清理功能");
                }
                else{
                    isNewQQpimsecure = false;
                    Log.d(TAG ,"QQ手机管家版本不支持插件清理功能");
                }

                } catch (Exception e) {
                    Log.e(TAG ,"isNewQQpimsecure exception!");
                }

                // Stops at the first package whose name matches.
                break;
            }
        }
        return hasInstalled;
    }
    
    
    private void checkTms(){
        
        Log.i(TAG, "check Tms start");
        try {
          
            Intent intentT = ServiceManager.getIntent(0);
            ComponentName componentNameT = getContext().startService(intentT);
            // Context.startService returns null when no matching service can be found, which is
            // treated the same as an outdated version.
            if (null != componentNameT) {//TMS Service启动成功
             
                // The boolean result is ignored; only the isNewQQpimsecure value set during the
                // call decides which dialog opens.
                isInstalled(getContext(),"com.tencent.qqpimsecure");
                if( isNewQQpimsecure ) {
                    showSweeperDialog();
                }
                else
                {
                    showTmsDownloadDialog();
                }
            }
            else
            {        
                 showTmsDownloadDialog();          
            }

       }catch (Exception e) {
         //TMS Service启动失败
            Log.i(TAG, "check Tms start TMS exception!");
            showTmsDownloadDialog();          
      }
  }
   
    private void showTmsDownloadDialog()
    {
        // Each show replaces the stored reference, so onStart's check always refers to the newest
        // dialog.
        dialog =  new TmsDownloadDialog(getContext());      
        dialog.show();  
    }
    
    private void showSweeperDialog()
    {
        dialog =  new SweeperDialog(getContext());      
        dialog.show();  
    }
    
}
