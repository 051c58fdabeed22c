/*
 * Wraps a process-wide voice engine singleton. It initializes the engine with app credentials,
 * polls it every 100 ms on a background thread so engine callbacks get delivered, and tracks one
 * room session through a four-state machine. JoinNationalRoom_Token and quitRoom run on the main
 * thread and move the state to JoinRooming or QuitRooming. Engine callbacks are reposted to the
 * main looper, where OnJoinRoom and OnQuitRoom finish the transition and forward to the optional
 * listener. A join with no answer is failed by a timeout, and a quit requested mid-join is
 * replayed after the join succeeds.
 */
package com.tencent.wgroom.gvoice;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.log.TLog;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.tencent.gcloud.voice.IGCloudVoiceNotify;
import com.tencent.wgroom.RoomProxyV2;

import org.jetbrains.annotations.Nullable;

public class GVoiceHelper implements IGCloudVoiceNotify {
    private static final String TAG = "WGRoom|GVoiceHelper";
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile GVoiceHelper sInstance;
    private GCloudVoiceEngine mGvoiceEngine;
    @Nullable
    private GVoiceCallBackListener mOutCallBack;
    /**
     * Handler on the polling thread. It runs the Poll loop and also hosts the join timeout, so
     * that runnable runs off the main thread.
     */
    private Handler handler;

    private HandlerThread mGVoiceThread;
    private static final int MSG_TASK = 1;

    private String mCurrentRoomName; //用户要进入的房间ID
    private RoomSessionState mCurrentRoomState = RoomSessionState.OutRoom; //用户当前房间状态

    private boolean needToQuit = false; //标记是否需要退出显示，主要针对退出房间时状态后台处于加入房间状态，等执行完加入房间流程在退出房间
    private boolean needInit = true; //标记是否需要初始化
    public enum RoomSessionState { //房间状态：(1. 不在房间 2. 加入房间中 3. 已在房间 4.退出房间中)
        OutRoom, JoinRooming, InRoom, QuitRooming
    }

    /**
     * Timeout in milliseconds passed to the engine's join and quit calls; the local join watchdog
     * waits twice this, 20000 ms.
     */
    private final int msTimeOut = 10000;
    /**
     * Watchdog for a join whose OnJoinRoom never arrives. If the state is still JoinRooming it
     * feeds a synthetic completeCode of 2, which OnJoinRoom treats as failure because it is not 1,
     * so the session goes back to OutRoom and the listener is told.
     */
    private final Runnable mJoinRoomTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            TLog.e(TAG, "mJoinRoomTimeOutRunnable run");
            if (mCurrentRoomState == RoomSessionState.JoinRooming) {//超时没有返回后，按进房失败处理
                TLog.e(TAG, "mCurrentRoomState == RoomSessionState.JoinRooming");
                OnJoinRoom(2, mCurrentRoomName, 0);
            }
        }
    };

    /**
     * Main-thread handler. Every engine callback is reposted here so that state changes and
     * listener calls run on the same thread as the join and quit entry points.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazy double-checked singleton; the Context is used only by the first call, and later calls
     * ignore it.
     */
    public static GVoiceHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (GVoiceHelper.class) {
                if (sInstance == null) {
                    sInstance = new GVoiceHelper(context);
                }
            }
        }
        return sInstance;
    }

    private GVoiceHelper(Context context) {
        init(context);
    }

    public void setOutCallBack(GVoiceCallBackListener listener) {
        mOutCallBack = listener;
    }

    /**
     * The engine is initialized with the application context, given the app key, secret and user
     * id from RoomProxyV2's config, registered for notifications and set to mode 0, all before
     * polling begins. The polling thread is created only once, so re-running init after destroy
     * reuses it while the engine setup steps run again.
     */
    private void init (Context context) {
        TLog.i(TAG, "Gvoice init context:" + context);

        mGvoiceEngine = GCloudVoiceEngine.getInstance();
        mGvoiceEngine.EnableLog(true);

        //初始化引擎
        mGvoiceEngine.init(context.getApplicationContext(), null);

        //SDK初始化
        mGvoiceEngine.SetAppInfo(RoomProxyV2.getInstance().getAppConfig().getAppKey(),
                RoomProxyV2.getInstance().getAppConfig().getAppSecret(),
                RoomProxyV2.getInstance().getAppConfig().getUserId());
        mGvoiceEngine.Init();

        //注册回调接口
        mGvoiceEngine.SetNotify(this);

        //设置模式，实时语音
        TLog.e(TAG, "mGvoiceEngine.SetMode(GCloudVoiceEngine.Mode.RealTime)");
        mGvoiceEngine.SetMode(0);

        mGvoiceEngine.Invoke(8500, 2, 0, null);

        if (mGVoiceThread == null) {
            mGVoiceThread = new HandlerThread("GvoicePoll");
            mGVoiceThread.start();

            //在子线程中使用handler，反复调用mGvoiceEngine.Poll()
            handler = new Handler(mGVoiceThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_TASK:
                            mGvoiceEngine.Poll(); //回调消息 Poll() 接口反复调用需要在子线程中
                            // Removing any pending MSG_TASK before re-posting keeps a single poll
                            // scheduled, so a duplicate send cannot double the poll rate.
                            removeMessages(MSG_TASK);
                            sendEmptyMessageDelayed(MSG_TASK, 100);
                            break;
                        default:
                            break;
                    }
                }
            };
            // Clears any stray tick and starts the loop at once; after that the loop re-posts
            // itself every 100 ms.
            handler.removeMessages(MSG_TASK);
            handler.sendEmptyMessage(MSG_TASK);
        }

        // Cleared here and set again only by destroy, which makes the next JoinNationalRoom_Token
        // re-run init.
        needInit = false;
    }

    @Nullable
    public GCloudVoiceEngine getGVoiceEngine() {
        return mGvoiceEngine;
    }

    public RoomSessionState getCurrentRoomState() {
        return mCurrentRoomState;
    }

    /**
     * Starts a join only from OutRoom and returns -1 otherwise. A nonzero engine result leaves the
     * state OutRoom and is returned unchanged. The watchdog is armed even then, but it finds the
     * state is not JoinRooming and does nothing.
     */
    @MainThread
    public int JoinNationalRoom_Token(Context context, String roomName, int role, String token, int timeStampe) {
        TLog.e(TAG, "JoinNationalRoom_Token roomName = " + roomName + " role = " + role + " token = ***" +
                " timeStampe = " + timeStampe);
        TLog.e(TAG, "mCurrentRoomName = " + mCurrentRoomName + " mCurrentRoomState = " + mCurrentRoomState + " currentThread = " + Thread.currentThread());

        //防止该对象未初始化
        if (needInit) {
            // This is true only after destroy, since the constructor already ran init.
            init(context);
        }
        int errCode = -1;

        //目前进房流程设定为不可重入，只有当用户主动退出当前房间后才能进入其再次进入房间
        if (mCurrentRoomState != RoomSessionState.OutRoom) {
            TLog.e(TAG, "mCurrentRoomState != RoomSessionState.OutRoom 正常情况这个不会发生");
            return errCode;
        }

        // A fresh join drops any quit left pending from an earlier session, and the recorded room
        // name lets callbacks for other rooms be ignored.
        needToQuit = false;
        mCurrentRoomName = roomName;

        // 加入实时语音房间
        int ret = mGvoiceEngine.JoinNationalRoom_Token(roomName, role, token, timeStampe, msTimeOut);
        if (ret == 0) {
            TLog.i(TAG, "signature Join team room: " + roomName + " Success." + " The result is: " + ret + ".");
            mCurrentRoomState = RoomSessionState.JoinRooming;
        } else {
            TLog.e(TAG,"signature Join team room:" + roomName + " Failure." + " The error code is: " + ret + "." );
            mCurrentRoomState = RoomSessionState.OutRoom;
        }

        // Replaces any earlier watchdog, so only the latest join can time out.
        handler.removeCallbacks(mJoinRoomTimeOutRunnable);
        handler.postDelayed(mJoinRoomTimeOutRunnable, msTimeOut * 2);
        TLog.i(TAG, "handler.postDelayed(mJoinRoomTimeOutRunnable, msTimeOut * 2);");

        return ret;
    }

    /**
     * Quits only the room last passed to join and returns -1 for any other name. If the engine
     * returns 0, the state moves to QuitRooming and waits for OnQuitRoom. If it returns 8193 while
     * still JoinRooming, the state is left alone and needToQuit is set so OnJoinRoom retries after
     * success. Any other code resets the state to OutRoom. When the state is already QuitRooming,
     * no engine call is made and 0 is returned.
     */
    @MainThread
    public int quitRoom(String roomName) {
        int errCode = 0;

        if (!TextUtils.equals(mCurrentRoomName, roomName)) {
            TLog.e(TAG, "quitRoom !TextUtils.equals(" + mCurrentRoomName + ", " + roomName + ") 正常情况这个不会发生");
            return -1;
        }

        // Cleared before trying, so a retry from OnJoinRoom does not repeat; the 8193 branch below
        // may set it again.
        needToQuit = false;

        TLog.e(TAG, "quitRoom mCurrentRoomState = " + mCurrentRoomState + " currentThread = " + Thread.currentThread());
        if (mCurrentRoomState != RoomSessionState.QuitRooming) {
            errCode = mGvoiceEngine.QuitRoom(roomName, msTimeOut);
            if (errCode == 0) {
                TLog.i(TAG, "Quit room " + roomName + " Success." + "The result is: " + errCode + ".");
                mCurrentRoomState = RoomSessionState.QuitRooming;
            } else if (errCode == 8193 &&
                    mCurrentRoomState == RoomSessionState.JoinRooming) {
                TLog.e(TAG, "Quit room " + roomName + " Failure. ret == 8193 && mCurrentRoomState == RoomSessionState.JoinRooming");
                needToQuit = true;
            } else {
                TLog.e(TAG, "Quit room " + roomName + " Failure." + "The error code is: " + errCode + ".");
                mCurrentRoomState = RoomSessionState.OutRoom;
            }
        }

        return errCode;
    }

    /**
     * 是否正在说话
     */
    public boolean IsSpeaking() {
        // Any positive value from this engine query counts as speaking; zero or a negative code
        // gives false.
        int b = mGvoiceEngine.Invoke(6111, 0, 0, null);
        boolean resultValue = b > 0;
        return resultValue;
    }

    /**
     * 打开麦克风
     */
    public int openMic() {
        int errCode = mGvoiceEngine.OpenMic();
        if (errCode == 0) {
            TLog.i(TAG, "Open mic Success." + "The result is: " + errCode + ".");
        } else {
            TLog.e(TAG, "Open mic Failure." + "The error code is: " + errCode + ".");
        }
        return errCode;
    }

    /**
     * 切换角色
     */
    public int ChangeRole(int role) {
        TLog.i(TAG, "ChangeRole role = " + role);
        int errCode = mGvoiceEngine.ChangeRole(role);
        TLog.i(TAG, "ChangeRole ret = " + errCode);
        return errCode;
    }

    /**
     * 关闭麦克风
     */
    public boolean closeMic() {
        // Reduces the engine code to a boolean that is true only for 0, while openMic returns the
        // raw code.
        boolean resultValue = false;
        int errCode = mGvoiceEngine.CloseMic();
        if (errCode == 0) {
            resultValue = true;
            TLog.i(TAG, "Close mic Success." + "The result is: " + errCode + ".");
        } else {
            TLog.e(TAG, "Close mic Failure." + "The error code is: " + errCode + ".");
        }
        return resultValue;
    }

    /**
     * 打开扬声器
     */
    public boolean openSpeaker() {
        boolean resultValue = false;
        int errCode = mGvoiceEngine.OpenSpeaker();
        if (errCode == 0) {
            resultValue = true;
            TLog.i(TAG, "Open speaker Success." + "The result is: " + errCode + ".");
        } else {
            TLog.e(TAG, "Open speaker Failure." + "The error code is: " + errCode + ".");
        }
        return resultValue;
    }

    /**
     * 关闭扬声器
     */
    public boolean closeSpeaker() {
        boolean resultValue = false;
        //扬声器保持打开，通过将音量设为0来关闭声音
        mGvoiceEngine.OpenSpeaker();
        // Only the volume call's code decides the result; the return value of OpenSpeaker is not
        // checked.
        int errCode = mGvoiceEngine.SetSpeakerVolume(0);
        if (errCode == 0) {
            resultValue = true;
            TLog.i(TAG, "Close speaker Success." + "The result is " + errCode + ".");
        } else {
            TLog.e(TAG, "Close speaker Failure." + "The error code is: " + errCode + ".");
        }
        return resultValue;
    }

    @Override
    public void OnJoinRoom(final int completeCode, final String roomName, final int memberID) {
        TLog.i(TAG, "Result of OnJoinRoom: "+ "Code: " + completeCode + " Room name: " + roomName +
                " Member ID: " + memberID + " ");

        // Cancels the watchdog at once on the calling thread, before the state update is posted to
        // the main thread.
        handler.removeCallbacks(mJoinRoomTimeOutRunnable);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //如果用户切换了房间，则忽略掉之前进入房间的通知
                if (!TextUtils.equals(mCurrentRoomName, roomName)) {
                    TLog.e(TAG, "OnJoinRoom !TextUtils.equals(" + mCurrentRoomName + ", " + roomName + ") 正常情况这个不会发生");
                    return;
                }

                // Drops late results, such as a real answer that arrives after the watchdog
                // already failed the join, or one that arrives after quitRoom moved the state to
                // QuitRooming.
                if (mCurrentRoomState != RoomSessionState.JoinRooming) {
                    TLog.e(TAG, "OnJoinRoom mCurrentRoomState != RoomSessionState.JoinRooming " + mCurrentRoomName + " 正常情况这个不会发生");
                    return;
                }

                //用户当前状态进入已在房间状态或是不在房间状态
                if (completeCode == 1) {
                    mCurrentRoomState = RoomSessionState.InRoom;
                } else {
                    mCurrentRoomState = RoomSessionState.OutRoom;
                }

                TLog.i(TAG, "mCurrentRoomState = " + mCurrentRoomState);

                if (mOutCallBack != null) {
                    mOutCallBack.onJoinRoom(completeCode, roomName, memberID);
                }

                // Replays a quit that quitRoom's 8193 branch deferred, now that the join has
                // completed; after a failed join there is nothing to quit.
                if (mCurrentRoomState == RoomSessionState.InRoom && needToQuit) {
                    needToQuit = false;
                    quitRoom(roomName);
                }
            }
        });
    }

    @Override
    public void OnStatusUpdate(final int status, final String roomName, final int memberID) {
        TLog.i(TAG, "Result of OnStatusUpdate: "+ " Status: " + status + " Room name: " + roomName
                + " Member ID: " + memberID + " ");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.onStatusUpdate(status, roomName, memberID);
                }
            }
        });
    }

    @Override
    public void OnQuitRoom(final int completeCode, final String roomName) {
        TLog.i(TAG, "Result of OnQuitRoom: " + " Code: " + completeCode + " Room name: " + roomName + " ");

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Any quit result for the current room, success or not, returns the session to
                // OutRoom so that a new join is allowed.
                if (!TextUtils.equals(mCurrentRoomName, roomName)) {
                    TLog.e(TAG, "OnJoinRoom !TextUtils.equals(" + mCurrentRoomName + ", " + roomName + ") 正常情况这个不会发生");
                    return;
                }

                mCurrentRoomState = RoomSessionState.OutRoom;
                TLog.i(TAG, "mCurrentRoomState = " + mCurrentRoomState);
                if (mOutCallBack != null) {
                    mOutCallBack.onQuitRoom(completeCode, roomName);
                }
            }
        });
    }

    @Override
    public void OnMemberVoice(final int members[], int count) {
        // Logging the member list is guarded, so a null array only logs the exception and the
        // callback is still forwarded.
        try {
            StringBuilder members_str = new StringBuilder();
            for (int member: members) {
                members_str.append(" ");
                members_str.append(member);
            }
            Log.e(TAG, "OnMemberVoice " + members_str + " count = " + count);
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnMemberVoice(members, count);
                }
            }
        });
    }

    /**
     * This per-room overload is ignored; only the array form reaches the listener.
     */
    @Override
    public void OnMemberVoice(String roomName, int memberId, int status) {
        // 不处理该回调
    }

    @Override
    public void OnUploadFile(final int code, final String fileID, final String file) {
        // This and the remaining engine callbacks are forwarded unchanged to the listener on the
        // main thread, and are dropped when no listener is set.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnUploadFile(code, fileID, file);
                }
            }
        });
    }

    @Override
    public void OnDownloadFile(final int code, final String file, final String fileID) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnDownloadFile(code, file, fileID);
                }
            }
        });
    }

    @Override
    public void OnPlayRecordedFile(final int code, final String fileID) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnPlayRecordedFile(code, fileID);
                }
            }
        });
    }

    @Override
    public void OnApplyMessageKey(final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnApplyMessageKey(code);
                }
            }
        });
    }

    @Override
    public void OnSpeechToText(final int code, final String fileId, final String text) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnSpeechToText(code, fileId, text);
                }
            }
        });
    }

    @Override
    public void OnRecording(final char[] data, final int dataLength) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnRecording(data, dataLength);
                }
            }
        });
    }

    @Override
    public void OnStreamSpeechToText(final int code, final int requestID, final String error, final String result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnStreamSpeechToText(code, requestID, error, result);
                }
            }
        });
    }


    @Override
    public void OnRoleChanged(final int code, final String roomName, final int memberId, final int role) {
        TLog.e(TAG, "OnRoleChanged i = " + code +" roomName = " + roomName + " i1 = " + memberId + " role = " + role);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnRoleChanged(code, roomName, memberId, role);
                }
            }
        });
    }

    @Override
    public void OnEvent(final int eventId, final String eventInfo) {
        TLog.i(TAG, "onEvent eventId = " + eventId +" eventInfo = " + eventInfo);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOutCallBack != null) {
                    mOutCallBack.OnEvent(eventId, eventInfo);
                }
            }
        });
    }

    /**
     * Reports only whether the singleton exists, so it stays true after destroy.
     */
    public static boolean isInit() {
        return sInstance != null;
    }

    /**
     * 标记下次进房前需要重新初始化
     */
    public void destroy() {
        // Leaves the engine, the polling thread and the room state untouched; it only makes the
        // next join re-run init.
        TLog.e(TAG, "destroy");
        needInit = true;
    }
}
