/*
 * Floating panel that offers the security APK download, shows its progress and installs the file
 * once complete. The constructor starts a background thread that fetches the remote file size into
 * the static fileSize and, on network type 2 or 3, posts event 0; it then loads the layout and
 * obtains the shared downloader. Pressing the bottom button either installs an already complete
 * file or reveals the progress views and hands both handlers to the downloader. mEventHandler
 * decides whether to prompt about size, start or cancel the download, while mTaskHandler applies
 * progress, failure and install messages.
 */
package com.tencent.qqgamemi.plugin.sweeper.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqgamemi.plugin.sweeper.R;
import com.tencent.qqgamemi.plugin.sweeper.ui.DownloadProgressView;
import com.tencent.qqgamemi.plugin.sweeper.utils.ApkDownloader;
import com.tencent.qqgamemi.plugin.sweeper.utils.FileUtil;
import com.tencent.qqgamemi.plugin.sweeper.utils.NetworkUtil;
import com.tencent.qqgamemi.report.UserAccessStatics;

/**
 * 提供Apk下载入口的悬浮窗口，下载完成后安装使用
 */
public class TmsDownloadDialog extends BaseFloatPanel{
    /**日志TAG标识**/
    private static final String TAG = "TmsDownloadDialog";
    
    /**SD卡应用包路径**/
    public static final String BASE_ROOT_PATH = "/plugin-sweeper";
    
    /**安全管家预热SDKApk名字**/
    public static final String SECURE_APK__NAME = "tencentsecure.apk";
    
    /**应用宝预热SDKApk路径**/
    private static final String TMS_DOWLAD_URL = System.getProperty("sweeper.tms.download.url", "http://downloads.example/s?aid=index&g_f=457");
    
    /** 标记是否在debug阶段 */
    private boolean isDebug = false;
    
    /**topBar标题栏的关闭按钮**/
    private View titleBarCloseButton;
    
    /**Apk下载器**/ 
    private ApkDownloader mDownloader = null;
    
    /**TextView 下载按钮**/ 
    private TextView downloadButton;
    
    /**进度条View封装类**/
    private DownloadProgressView progressView = null;
    
    /**TextView 显示下载进度**/
    private TextView mDownLoadSizeTextView = null;
    /**
     * Pause/resume toggle; its icon and isRunState flip together on each tap.
     */
    private ImageView mProgressResumeImage = null;
    
    /**上下文**/
    private Context mContext = null;
    /**标识是否销毁**/
    private boolean isDismiss = false; 
    
    /**进度条显示的布局**/ 
    private LinearLayout mLayout = null;
    /**
     * Hidden until a download starts, when showDownloadDialog shows it and the size line and hides
     * the button row.
     */
    private RelativeLayout mProgressBarLayout;
    private RelativeLayout mDownloadlayout;
    
    /**标识是否是启动状态**/ 
    private boolean isRunState = false;  
    
    /** 下载文件的大小 */
    public static long fileSize;
    /** 判断大文件提示框是否弹出的标志 */
    private boolean isPop2GDialogFlag = false;
    
    /**
     * dialog中的按钮点击事件
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.titlebar_close:
                closeDialog();
                 break;
            case R.id.progress_undo_image:
                // Icon and state flip before the static task is checked; with a task,
                // downloadTaskToNext is called in both directions, and without one only an error
                // is logged.
                if(isRunState == true) {
                    mProgressResumeImage.setImageResource(R.drawable.qmi_progress_go);
                    isRunState = false;
                } else {
                    mProgressResumeImage.setImageResource(R.drawable.qmi_progress_pause);
                    isRunState = true;
                }
                if(ApkDownloader.mTask != null) {
                    mDownloader.downloadTaskToNext(ApkDownloader.mTask);
                } else {
                    Log.e(TAG,"dev 任务为空,无法恢复");
                }
                break;
            case R.id.bottom_button_down:
                showDownloadDialog();
                 break;
            default:
                    break;
            }
        }
    };

	/**
	 * 默认构造器
	 * @param context
	 */
	public TmsDownloadDialog(Context context) {
		super(context);
		// Assigned before the thread starts because run reads mContext; mEventHandler, a field
		// initialiser, is already built once super returns.
		mContext = context;
		
		/** 获取下载文件的大小 */
		Thread getFileSizeThread = new Thread() {
            public void run() {
                // fileSize is static, so the value fetched here is shared by every panel and read
                // later by event 0.
                fileSize = NetworkUtil.getDownloaderFileLength(TMS_DOWLAD_URL);
                if(isDebug)
                	Log.d(TAG,"dev download fileSize=" + fileSize);
                // For any other network type this thread posts nothing.
                if((NetworkUtil.getNetWorkType(mContext) == 2) || (NetworkUtil.getNetWorkType(mContext) == 3)) {
                    mEventHandler.sendEmptyMessage(0);
                }
            }
		};
		getFileSizeThread.setPriority(Thread.MAX_PRIORITY);
		getFileSizeThread.start();
		// The layout must be set before init, whose findViewById calls look up its views.
		setContentView(R.layout.sweeper_download_dialog); 
		// Obtained before init because init asks the downloader whether the APK is already
		// complete.
		mDownloader = ApkDownloader.getDownloaderInstance(context, TMS_DOWLAD_URL, BASE_ROOT_PATH, SECURE_APK__NAME);
		getAttributes().gravity = Gravity.CENTER;
		init();
	}
	
	private void init() {
	    titleBarCloseButton = findViewById(R.id.titlebar_close);
	    titleBarCloseButton.setOnClickListener(listener);
	    downloadButton = (TextView) findViewById(R.id.bottom_button_down);
	    downloadButton.setOnClickListener(listener);
	    mProgressBarLayout = (RelativeLayout) findViewById(R.id.download_progress_layout);
	    mLayout = (LinearLayout) findViewById(R.id.button_layout);
	    mDownloadlayout = (RelativeLayout) findViewById(R.id.download_size);
	    mDownLoadSizeTextView = (TextView) findViewById(R.id.download_size_textview);
	    progressView = (DownloadProgressView)findViewById(R.id.spring_progress_view);
	    mProgressResumeImage = (ImageView) findViewById(R.id.progress_undo_image);
	    mProgressResumeImage.setOnClickListener(listener);
	    // Relabels the button to install; showDownloadDialog repeats the same check on click.
	    if(mDownloader.isApkDownloadedAndcomplete()) {
	        downloadButton.setText("安装使用");
	    }
	}
	
	/**
	 * 关闭TmsDownloadDialog
	 */
    public void dismiss(){
		super.finish();
		isDismiss = true;
	}
	/**
	 * 是否销毁
	 * @return
	 */
	public boolean isDismiss(){
		return isDismiss;
	}
	
    /**
     * 弹框提示下载。
     */
    private void showDownloadDialog() {
        // A complete file skips the network path: the panel closes and the installer starts on the
        // stored path.
        if(mDownloader.isApkDownloadedAndcomplete()) {// 文件是否存在
            closeDialog();
            mDownloader.installApk(mContext,mDownloader.getAbsolutePath(mContext, SECURE_APK__NAME, BASE_ROOT_PATH));
        } else {
            mLayout.setVisibility(View.GONE);
            mProgressBarLayout.setVisibility(View.VISIBLE);
            mDownloadlayout.setVisibility(View.VISIBLE);
            mDownloader.judgeNetworkType(mEventHandler, mTaskHandler);
            // Marked running so the first tap on the toggle switches to the go icon and clears the
            // state.
            isRunState = true;
            UserAccessStatics.addQMiAction(3001, getContext());
        }
    }
    
    /**
     * 关闭窗口
     */
    private void closeDialog() {
        finish();
    }
    
    /**
     * 监听下载情况通知
     */
    private Handler mTaskHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
            case 4:// 更新下载进度
                // Message 4 redraws progress from the downloader's current sizes and shows them as
                // downloaded / total in short units.
                progressView.setMaxCount(mDownloader.sTotalSizeOfDownloadFile);
                progressView.setCurrentCount(mDownloader.sDownloadedSize);
                mDownLoadSizeTextView.setText(FileUtil.transformShortType(mDownloader.sDownloadedSize) + " / " + FileUtil.transformShortType(mDownloader.sTotalSizeOfDownloadFile));
                break;
            case 3:// 提示下载失败
                // Message 3 shows a failure notice with the download-failed title, whose go button
                // opens a fresh panel, then closes this one.
                String title = mContext.getResources().getString(R.string.download_failed_hint);
                DownloadFailedNotifyDialog.Builder builder = new DownloadFailedNotifyDialog.Builder(mContext,title);
                DownloadFailedNotifyDialog failedDialog = builder.create();
                failedDialog.show();
                closeDialog();
                break;
            case 2:// 安装应用
                // Message 2 installs from the same path the bottom button uses, then closes.
                String sdPath = mDownloader.getAbsolutePath(mContext, SECURE_APK__NAME, BASE_ROOT_PATH);
                mDownloader.installApk(mContext, sdPath);
                closeDialog();
                break;
             }
        };
    };
    
    /**
     * 事件通知
     */
    private Handler mEventHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
            // 2097152 is 2 × 1024 × 1024 bytes: a 3,000,000-byte file with the flag unset shows
            // the large-file prompt once and sets the flag, while a 1,500,000-byte file, or any
            // later event 0, starts the download directly.
            case 0:
                if(isDebug)
                	Log.d(TAG, "dev 2G/3G network" + " fileSize=" + fileSize);
                // 超过2MB时先弹框提示
                if(fileSize > 2097152L && !isPop2GDialogFlag) {
                    // The prompt gets this same handler, so its go button arrives as case 2 and
                    // its ignore button as case 3.
                    FileLargeNotifyDialog.Builder builder = new FileLargeNotifyDialog.Builder(mContext,mEventHandler);
                    FileLargeNotifyDialog notifyDialog = builder.create();
                    notifyDialog.show();
                    isPop2GDialogFlag = true;
                } else {
                    mDownloader.downloadApk();
                }
                break;
            case 1:
                // Message 1 shows a failure notice with the no-network title and closes this
                // panel.
                String title = mContext.getResources().getString(R.string.no_network_hint);
                DownloadFailedNotifyDialog.Builder failedBuild = new DownloadFailedNotifyDialog.Builder(mContext,title);
                DownloadFailedNotifyDialog failedDialog = failedBuild.create();
                failedDialog.show();
                closeDialog();
                break;
            case 2:
                mDownloader.downloadApk();
                break;
            case 3:
                // Message 3 deletes the downloader's task for this URL, then closes the panel.
                mDownloader.deleteDownloadTask(TMS_DOWLAD_URL);
                closeDialog();
                break;
            }
        };
    };
}
