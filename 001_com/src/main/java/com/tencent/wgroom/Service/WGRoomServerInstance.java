/*
 * Gives the app one process-wide entry point to a voice-room service that runs behind an Android
 * bound service. init stores the Application and binding extras, then binds; onServiceConnected
 * stores the IWGRoomService proxy. Each command method calls the proxy directly when it is bound,
 * and otherwise wraps the call in a Runnable that SerialExecutor holds until the connection comes
 * up; query methods are not queued and return a fixed default while unbound. Events from the
 * service arrive at InnerRoomCallBack and InnerMessageReceiver on binder threads and are reposted
 * to the main looper, where the listener lists are both read and changed, so those lists stay on
 * one thread. init must run first, since binding and the cached-volume reads use the Application
 * it stores.
 */
package com.tencent.wgroom.Service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.common.log.TLog;
import com.tencent.bible.utils.WeakHandler;
import com.tencent.wgroom.Event;
import com.tencent.wgroom.RoomProxyV2;
import com.tencent.wgroom.WGRoomConst;
import com.tencent.wgroom.preferences.ConfigManager;
import com.tencent.wgroom.sdk.WGBroadcastListener;
import com.tencent.wgroom.sdk.WGBroadcastMsg;
import com.tencent.wgroom.sdk.WGRoomCallBackListener;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

/**
 * 音视频服务框架
 */
public class WGRoomServerInstance {

    /**
     * Created lazily by getInstance and never reset, so every caller shares the same bound proxy,
     * task queue and listener lists.
     */
    private static WGRoomServerInstance instance = null;
    /**
     * Null until onServiceConnected, and null again after a disconnect or a dead binding. It is
     * volatile so a proxy set on the main thread by the connection callbacks is seen by callers on
     * other threads, which all branch on this field to either call directly or queue.
     */
    private volatile IWGRoomService roomService = null;
    /**
     * Set only by init and reused on every rebind and by the cached-volume getters; nothing here
     * gives it a value before init runs.
     */
    private Application application;
    /**
     * Sent to the service as the bind_name extra on every bind, including rebinds after a
     * disconnect.
     */
    private String bindName = null;

    /**
     * Runs each task inline on the calling thread; it is the executor handed to SerialExecutor.
     */
    private final Executor syncExecutor = new Executor() {

        @Override
        public void execute(Runnable r) {
            r.run();
        }
    };
    /**
     * Holds calls that arrive while roomService is null; onServiceConnected drains it.
     */
    private SerialExecutor serialExecutor = new SerialExecutor(syncExecutor);
    /**
     * Used to post callback invocations and every change to the listener lists onto the main
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single callback object and a single receiver are kept for the life of the instance, so
     * resumeBroadcast registers the same objects again after each reconnect.
     */
    private InnerRoomCallBack roomCallBack = new InnerRoomCallBack();
    private InnerMessageReceiver messageReceiver = new InnerMessageReceiver();
    /**
     * Read and changed only in runnables on the main looper, so no lock is used; the contains
     * check in addRoomCallBackListener keeps duplicates out (by equals).
     */
    private ArrayList<WGRoomCallBackListener> roomCallBackListeners = new ArrayList<WGRoomCallBackListener>();
    private ArrayList<WGBroadcastListener> broadcastListeners = new ArrayList<WGBroadcastListener>();
    /**
     * Sent to the service as the isDebug extra on every bind.
     */
    private boolean isDebug = false;

    /**
     * Private so getInstance is the only way to get an instance.
     */
    private WGRoomServerInstance() {
    }

    /**
     * synchronized so two threads racing on the first call cannot create two instances, each with
     * its own queue and listener lists.
     */
    public static synchronized WGRoomServerInstance getInstance() {
        if (null == instance) {
            instance = new WGRoomServerInstance();
        }
        return instance;
    }


    /**
     * Stores the Application, bind name and debug flag, then binds at once. Command calls made
     * before this point are already queued and run after the connection arrives. Query calls made
     * earlier just returned their defaults.
     */
    public void init(@NonNull Application application, @NonNull String bindName, boolean isDebug) {
        this.application = application;
        this.bindName = bindName;
        this.isDebug = isDebug;
        bindRoomService(this.application);
    }

    /**
     * Returns the current proxy, which may be null. Queued tasks read it when they run, not when
     * they were queued. A task that runs after a disconnect therefore gets null, and its own catch
     * logs the resulting exception.
     */
    private IWGRoomService getRoomService() {
        return roomService;
    }

    // Holds calls made before the service is bound; they run once the connection is up
    class SerialExecutor {
        /**
         * A thread-safe FIFO, so enqueue on any thread can add a task while a drain holds the
         * lock. poll removes a task before it runs, so no task runs twice and a task that fails is
         * not retried.
         */
        final Queue<Runnable> tasks = new LinkedBlockingQueue<Runnable>();
        final Executor executor;
        /**
         * The task most recently taken from the queue; it becomes null when the queue is found
         * empty.
         */
        Runnable activeTask;

        SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        /**
         * Queues the task. If the service is already bound, the queue is drained at once, so a
         * task added after a drain finished still runs. The queue is thread-safe, so callers on
         * any thread can add while a drain is in progress.
         */
        void enqueue(Runnable r) {
            tasks.add(r);
            if (null != roomService) {
                scheduleNext();
            }
        }

        /**
         * Runs one task on the current thread, then pulls the next one; the finally keeps the
         * chain going even if the task throws. Together with scheduleNext this drains the whole
         * queue as a recursion, with one nested pair of calls per task. Both methods lock the same
         * object, and Java locks are reentrant, so the nested calls do not block each other.
         * Example: with three tasks queued, scheduleNext runs task 1, then 2, then 3; the fourth
         * poll returns null and the stack unwinds.
         */
        public synchronized void execute3(final Runnable r) {
            try {
                r.run();
            } finally {
                scheduleNext();
            }
        }

        /**
         * An empty queue ends the chain. It runs on connect and after an enqueue that finds the
         * service bound; it is synchronized so tasks keep their order across threads.
         */
        protected synchronized void scheduleNext() {
            // poll returns null on an empty queue, which ends the drain; the assignment keeps
            // activeTask on the task about to run.
            if ((activeTask = tasks.poll()) != null) {
                execute3(activeTask);
            }
        }

    }

    /**
     * Android delivers these callbacks on the main thread. Each path that loses the service binds
     * again, so queued and later calls can reach a new proxy.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Set before anything else in this method, because resumeBroadcast and the queue drain
            // both read roomService and would otherwise see null.
            roomService = IWGRoomService.Stub.asInterface(service);
            TLog.i("WGRoomServerInstance", "onServiceConnected");
            // Callback and receiver are registered before the queued calls run, so events caused
            // by those calls have a registered target. This happens on every connect, so a rebound
            // service gets them again.
            resumeBroadcast();
            // Drains the tasks queued while unbound, in order, on the main thread.
            serialExecutor.scheduleNext();

            // Sent only after the drain, so a receiver of this broadcast finds the queued calls
            // already issued.
            Intent intent = new Intent("ROOMSERVICE_CONNECTED");
            application.sendBroadcast(intent);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared first so calls made from now on are queued instead of going to a dead proxy;
            // bindRoomService then tries to bring the service back.
            roomService = null;
            TLog.i("WGRoomServerInstance", "onServiceDisconnected");
            bindRoomService(application);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Handled like a disconnect: clear the service, drop the dead binding, then bind again.
            roomService = null;
            TLog.i("WGRoomServerInstance", "onBindingDied");
            application.unbindService(this);
            bindRoomService(application);
        }
    };

    /**
     * Takes broadcast messages from the service on a binder thread and hands them to the main
     * thread.
     */
    private class InnerMessageReceiver extends IWGRoomMessageReceiver.Stub {
        /**
         * A WeakHandler on the main looper, so the listener loop runs on the same thread that
         * addBroadcastListener and removeBroadcastListener use.
         */
        private WeakHandler handler = new WeakHandler(Looper.getMainLooper());

        @Override
        public void onBroadcastMessage(final int msgType, final WGSBroadcastMsg msgInfo) {
            // toBroadcastMsg runs inside the posted runnable, on the main thread, and every
            // registered listener gets the same converted message object.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WGBroadcastMsg msg = msgInfo.toBroadcastMsg();
                    // Adds or removes made by a listener during this loop are posted, so they take
                    // effect after the loop ends rather than changing the list mid-iteration.
                    for (WGBroadcastListener l : broadcastListeners) {
                        l.onBroadcast(msgType, msg);
                    }
                }
            });
        }
    }

    /**
     * Takes room events from the service on binder threads. Each method logs the event, then posts
     * to the main looper a loop that calls one WGRoomCallBackListener method per event. The AIDL
     * method and the listener method it feeds often differ in name, so check the pairing here
     * before changing either side.
     */
    private class InnerRoomCallBack extends IWGRoomCallback.Stub {
        /**
         * Same main-looper WeakHandler as InnerMessageReceiver, keeping roomCallBackListeners on
         * one thread.
         */
        private WeakHandler handler = new WeakHandler(Looper.getMainLooper());

        @Override
        public void onRoomJoined(final long roomId, final int completeCode) {
            TLog.i("WGRoomServerInstance", "onCreateRoom " + "completeCode" + completeCode);
            // onRoomJoined is forwarded as onRoomStateChanged with the same roomId and
            // completeCode.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onRoomStateChanged(roomId, completeCode);
                    }
                }
            });

        }

        @Override
        public void onRoomLeft(final long roomId, final int completeCode) {
            TLog.i("WGRoomServerInstance", "onDestroyRoom " + "completeCode" + completeCode);
            // onRoomLeft is forwarded as onStreamStatusChanged.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onStreamStatusChanged(roomId, completeCode);
                    }
                }
            });
        }

        @Override
        public void onRoomQuery(final long roomId, final int completeCode, final Map attributes) {
            TLog.i("WGRoomServerInstance", "onJoinRoom " + "completeCode" + completeCode);

            // The attributes map is passed unchanged and untyped to onRoomAttributesChanged.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onRoomAttributesChanged(roomId, completeCode, attributes);
                    }
                }
            });
        }

        @Override
        public void onRoomQueryExt(final long roomId, final int completeCode, final Map extras) {
            TLog.i("WGRoomServerInstance", "onQuitRoom " + "completeCode" + completeCode);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // This event also goes to EventBus as a QuitRoomEvent that carries the extras
                    // and uses completeCode as its type. The EventBus post runs first, on the main
                    // thread, before any listener gets onUserAttributesChanged.
                    Event.QuitRoomEvent event = new Event.QuitRoomEvent();
                    event.extras = extras;
                    event.type = completeCode;
                    EventBus.getDefault().post(event);

                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onUserAttributesChanged(roomId, completeCode, extras);
                    }
                }
            });

        }

        @Override
        public void onRoomKicked(final long roomId, final int completeCode) {
            TLog.i("WGRoomServerInstance", "onKickUserOutRoom " + "completeCode" + completeCode);
            // onRoomKicked is forwarded as onKickedOut.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onKickedOut(roomId, completeCode);
                    }
                }
            });
        }

        @Override
        public void onRoomUsers(final long roomId, final int completeCode, final int qSeq, List<WGSRoomUserItem> userInfo) {
            // Items are converted on the binder thread before posting, so the runnable captures a
            // finished list; a null userInfo yields an empty list, not null. Example: two
            // WGSRoomUserItem entries become a two-element list that is passed along with the same
            // qSeq.
            final ArrayList users = new ArrayList<>();
            if (userInfo != null)
                for (WGSRoomUserItem user : userInfo) {
                    users.add(user.toRoomUserItem());
                }

            TLog.i("WGRoomServerInstance", "onGetRoomMembers " + "completeCode" + completeCode);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onUserListUpdated(roomId, completeCode, qSeq, users);
                    }
                }
            });

        }

        @Override
        public void onUsersUpdated(final long roomId, final List<WGSRoomUserItem> userInfo) {
            // Same conversion as onRoomUsers; a null input gives listeners an empty list.
            final ArrayList users = new ArrayList<>();
            if (userInfo != null)
                for (WGSRoomUserItem item : userInfo) {
                    users.add(item.toRoomUserItem());
                }

            TLog.v("WGRoomServerInstance", "OnMemberVoice " + "size " + users.size());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onRoomUsersReceived(roomId, users);
                    }
                }
            });

            // Unlike the listener loop, this EventBus post runs right away on the binder thread.
            // It carries the raw WGSRoomUserItem list, which may be null, rather than the
            // converted one. EventBus subscribers can therefore see the update before the
            // listeners do.
            Event.MemberVoiceEvent event = new Event.MemberVoiceEvent();
            event.users = userInfo;
            EventBus.getDefault().post(event);
        }

        @Override
        public void onRoomMessage(final long roomId, final String streamId) {
            TLog.i("WGRoomServerInstance", "OnForceQuitRoom " + "errStr" + streamId);
            // onRoomMessage passes its string to onStreamAdded as the stream id.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onStreamAdded(roomId, streamId);
                    }
                }
            });
        }

        @Override
        public void onRoomData(final long roomId, final String streamId, final String gsonData) {
            TLog.v("WGRoomServerInstance", "onPublishQualityUpdate " + "streamID " + streamId);
            // gsonData is parsed into a ZegoStreamQuality on the main thread with a new Gson for
            // each listener, so each listener gets its own object; onRoomData feeds
            // onStreamQualityUpdated.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onStreamQualityUpdated(roomId, streamId, new Gson().fromJson(gsonData, ZegoStreamQuality.class));
                    }
                }
            });
        }

        @Override
        public void onRoomUpdate(final long roomId, final String streamId, final String gsonData) {
            TLog.v("WGRoomServerInstance", "onPlayQualityUpdate " + "streamID " + streamId);
            // Parses the same way as onRoomData but delivers the result as
            // onPublishQualityUpdated.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onPublishQualityUpdated(roomId, streamId, new Gson().fromJson(gsonData, ZegoStreamQuality.class));
                    }
                }
            });
        }

        @Override
        public void onRoomEvent(final long roomId, final String msg) {
            TLog.v("WGRoomServerInstance", "onDisconnect " + "roomId " + roomId + " msg = " + msg);
            // onRoomEvent is forwarded as onStreamRemoved, with msg as the second argument.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onStreamRemoved(roomId, msg);
                    }
                }
            });
        }

        @Override
        public void onRoomTip(final long roomId, final String msg) {
            TLog.v("WGRoomServerInstance", "onMicBeatError " + "roomId " + roomId + " msg = " + msg);
            // onRoomTip is forwarded as onStreamPlayStarted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onStreamPlayStarted(roomId, msg);
                    }
                }
            });
        }

        @Override
        public void onRoomAlert(final long roomId, final String stringSet) {
            TLog.v("WGRoomServerInstance", "onStreamUpdate " + "roomId " + roomId + " stringSet = " + stringSet);
            // onRoomAlert is forwarded as onStreamPlayStopped, with stringSet passed unchanged.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onStreamPlayStopped(roomId, stringSet);
                    }
                }
            });
        }

        @Override
        public void onResult(final int eventId, final String eventInfo) {
            TLog.v("WGRoomServerInstance", "OnEvent " + "eventId " + eventId + " eventInfo = " + eventInfo);
            // Every onResult becomes onError for every listener; eventId is not filtered here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WGRoomCallBackListener l : roomCallBackListeners) {
                        l.onError(eventId, eventInfo);
                    }
                }
            });
        }
    }


    /**
     * The command methods from here on share one shape: call the proxy directly when roomService
     * is set, otherwise enqueue a Runnable that repeats the call after connect. If the service
     * binds between the null check and enqueue, enqueue sees the proxy and drains at once. Both
     * paths log and swallow failures, so a void command gives its caller no sign that it failed.
     */
    public void initialize() {
        TLog.i("WGRoomServerInstance", "init  WGRoomServerInstance");
        try {
            if (null != roomService) {
                this.roomService.initialize();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the proxy when the task runs, which is after
                            // onServiceConnected has set it.
                            getRoomService().initialize();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Registers a listener under engine.getCode(). Each event the listener receives calls callback
     * on the main thread with only the event id; the extras map is dropped. A null callback is
     * allowed and simply ignores events.
     */
    public void initEngine(final RoomProxyV2.VoiceEngine engine, final Function1<Integer, Unit> callback) {
        TLog.i("WGRoomServerInstance", "initEngine engine = " + engine);
        final IWGRoomListener listener = new IWGRoomListener.Stub() {
            @Override
            public void onEvent(final int eventId, final Map extras) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callback) {
                            callback.invoke(eventId);
                        }
                    }
                });

            }
        };
        try {
            if (null != roomService) {
                roomService.registerListener(engine.getCode(), listener);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            roomService.registerListener(engine.getCode(), listener);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Passes the id through the proxy's enterRoom, and is queued like the other commands while
     * unbound.
     */
    public void setUserId(final String userId) {
        try {
            if (null != roomService) {
                this.roomService.enterRoom(userId);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            roomService.enterRoom(userId);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * pauseBgmPlay, stopBgmPlay and resumeBgmPlay call pause, stop and release on the proxy, in
     * that order.
     */
    public void pauseBgmPlay() {
        TLog.i("WGRoomServerInstance", "PauseBGMPlay");
        try {
            if (null != roomService) {
                this.roomService.pause();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            roomService.pause();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    public void stopBgmPlay() {
        TLog.i("WGRoomServerInstance", "StopBGMPlay");
        try {
            if (null != roomService) {
                this.roomService.stop();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            roomService.stop();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Resuming goes through the proxy's release call.
     */
    public void resumeBgmPlay() {
        TLog.i("WGRoomServerInstance", "ResumeBGMPlay");
        try {
            if (null != roomService) {
                this.roomService.release();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            roomService.release();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * The queued task holds the caller's list objects, not copies, so any change the caller makes
     * before the connection arrives is what gets sent to syncStringLists.
     */
    public void startBgmPlay(final List<String> filePathList, final List<String> musicDataList) {
        TLog.i("WGRoomServerInstance", "StartBGMPlay " + "filePathList = " + filePathList);
        TLog.i("WGRoomServerInstance", "StartBGMPlay " + "musicDataList = " + musicDataList);
        try {
            if (null != roomService) {
                this.roomService.syncStringLists(filePathList, musicDataList);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            roomService.syncStringLists(filePathList, musicDataList);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * The volume is passed to setMode as is; no range check happens here, unlike the 1 to 100
     * clamp in the cached-volume getters.
     */
    public void setBgmVolume(final int volume) {
        TLog.i("WGRoomServerInstance", "SetBGMVol");
        try {
            if (null != roomService) {
                this.roomService.setMode(volume);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            roomService.setMode(volume);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Query methods are not queued. While unbound, or if the call throws, they return their
     * starting value, here 0, which a caller cannot tell apart from a real state of 0.
     */
    public int getBgmPlayState() {
        int state = 0;
        TLog.i("WGRoomServerInstance", "GetBGMPlayState");
        try {
            if (null != roomService) {
                state = this.roomService.getLevel();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return state;
    }

    /**
     * Returns the proxy's getIndex, or 0 while unbound or on failure.
     */
    public int isVoiceRoomReady() {
        TLog.i("WGRoomServerInstance", "isVoiceRoomReady");
        int isReady = 0;
        try {
            if (null != roomService) {
                isReady = this.roomService.getIndex();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return isReady;
    }

    /**
     * Returns the proxy's getPriority, or -1 while unbound or on failure.
     */
    public int getVoiceEngineType() {
        TLog.i("WGRoomServerInstance", "getVoiceEngineType");
        int type = -1;
        try {
            if (null != roomService) {
                type = roomService.getPriority();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return type;
    }

    /**
     * The add runs on the main thread after any runnables already posted, so this listener misses
     * callbacks that were queued ahead of it. The contains check keeps one entry per listener.
     */
    public void addRoomCallBackListener(final WGRoomCallBackListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TLog.i("WGRoomServerInstance", "addWGRoomCallBackListener");
                if (!roomCallBackListeners.contains(listener))
                    roomCallBackListeners.add(listener);
            }
        });
    }

    /**
     * Removal is also deferred to the main thread, so callbacks already posted ahead of it still
     * reach the listener.
     */
    public void removeRoomCallBackListener(final WGRoomCallBackListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TLog.i("WGRoomServerInstance", "removeWGRoomCallBackListener");
                if (roomCallBackListeners.contains(listener))
                    roomCallBackListeners.remove(listener);
            }
        });
    }

    /**
     * Same deferred, duplicate-free add, for broadcast listeners.
     */
    public void addBroadcastListener(final WGBroadcastListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TLog.i("WGRoomServerInstance", "addWGBroadcastListener");
                if (!broadcastListeners.contains(listener))
                    broadcastListeners.add(listener);
            }
        });
    }

    /**
     * Deferred like the other removal; broadcasts already posted still reach this listener.
     */
    public void removeBroadcastListener(final WGBroadcastListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TLog.i("WGRoomServerInstance", "removeBroadcastListener");
                if (broadcastListeners.contains(listener))
                    broadcastListeners.remove(listener);
            }
        });
    }

    /**
     * 进房
     *
     * @param roomName   房间名
     * @param roomId     房间ID
     * @param userType   用户类型
     * @param userId     用户ID
     * @param userName   用户名称
     * @param cpMicLimit cpMic限制
     */
    public void joinRoom(final String roomName, final long roomId, final int userType, final long userId, final String userName, final int cpMicLimit, final String streamExtra, final Map joinParams, final Function2<Integer, Map<String, String>, Unit> callback) {
        TLog.i("WGRoomServerInstance", "joinRoom");
        try {
            // The listener relays every event id and its extras map to callback on the main
            // thread. createRoom receives all join parameters plus this listener in one call.
            final IWGRoomListener listener = new IWGRoomListener.Stub() {
                @Override
                public void onEvent(final int eventId, final Map extras) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                callback.invoke(eventId, extras);
                            }
                        }
                    });
                }
            };
            if (null != roomService) {
                this.roomService.createRoom(roomName, roomId, userType, userId, userName, cpMicLimit, streamExtra, joinParams, listener);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // joinParams is captured by reference, so the queued call sends the
                            // map as it stands when the task runs.
                            getRoomService().createRoom(roomName, roomId, userType, userId, userName, cpMicLimit, streamExtra, joinParams, listener);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * 公屏消息
     */
    public void sendBroadcast(final WGSMsgBody msgBody, final Function2<Integer, WGSMsgRsp, Unit> callback) {
        TLog.i("WGRoomServerInstance", "sendBroadcast");
        try {
            // Builds a WGSMsgRsp from the extras keys result, errMsg, msgId and time, with time
            // filling timestamp. When extras is null, callback still runs, with the event id and a
            // null response.
            final IWGRoomListener listener = new IWGRoomListener.Stub() {
                @Override
                public void onEvent(final int eventId, final Map extras) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                WGSMsgRsp rsp = null;
                                if (null != extras) {
                                    rsp = new WGSMsgRsp();
                                    // The casts expect an Integer under result, a String under
                                    // errMsg, and Long values under msgId and time; any other
                                    // boxed type throws ClassCastException inside this main-thread
                                    // runnable.
                                    rsp.result = (Integer) extras.get("result");
                                    rsp.errMsg = (String) extras.get("errMsg");
                                    rsp.msgId = (Long) extras.get("msgId");
                                    rsp.timestamp = (Long) extras.get("time");
                                }
                                callback.invoke(eventId, rsp);
                            }
                        }
                    });

                }
            };

            if (null != roomService) {
                this.roomService.sendMessage(msgBody, listener);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().sendMessage(msgBody, listener);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Passes content to the proxy's removeRoom.
     */
    public void micChangeNotify(final String content) {
        TLog.i("WGRoomServerInstance", "micChangeNotify " + "content = " + content);
        try {
            if (null != roomService) {
                this.roomService.removeRoom(content);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().removeRoom(content);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * The room id comes from the proxy's getTimestamp, and is -1 while unbound or on failure.
     */
    public long getRoomId() {
        long roomId = -1;
        TLog.v("WGRoomServerInstance", "getRoomId");
        try {
            if (null != roomService) {
                roomId = roomService.getTimestamp();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", "getRoomId " + e.getMessage());
        }
        return roomId;
    }

    /**
     * Not queued: while unbound the volume is not applied and false is returned; otherwise the
     * result of checkFlag(vol) is returned.
     */
    public boolean setPlayVolume(int vol) {
        TLog.i("WGRoomServerInstance", "setPlayVolume " + "vol = " + vol);
        boolean ret = false;
        try {
            if (null != roomService) {
                ret = roomService.checkFlag(vol);
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return ret;
    }

    /**
     * Reads the stored play volume through the Application set in init and keeps it in the range 1
     * to 100: a value of 0 or below, or above 100, becomes 100. Example: a stored 40 returns 40,
     * while a stored 0 or 150 returns 100.
     */
    public int getCachePlayVolume() {
        int ret = ConfigManager.getInstance(application).getInt2("KEY_PLAY_ADJUST_VOLUME");
        if (ret <= 0 || ret > 100) {
            ret = 100;
        }
        TLog.i("WGRoomServerInstance", "getCachePlayVolume " + "ret = " + ret);
        return ret;
    }

    public int getPlayVolume() {
        TLog.i("WGRoomServerInstance", "getPlayVolume");
        int ret = -1;
        try {
            if (null != roomService) {
                ret = roomService.getStatus();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return ret;
    }

    /**
     * Fixed at 100, the same ceiling the cached-volume getters clamp to.
     */
    public int getMaxVolume() {
        return 100;
    }

    /**
     * Returns the proxy's getStatusOf(vol) result, or -1 while unbound or on failure; while
     * unbound the new volume is dropped rather than queued.
     */
    public int setCaptureVolume(int vol) {
        TLog.i("WGRoomServerInstance", "setCaptureVolume " + "vol = " + vol);
        int ret = -1;
        try {
            if (null != roomService) {
                ret = roomService.getStatusOf(vol);
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return ret;
    }

    /**
     * Returns the proxy's getCount, or -1 while unbound or on failure.
     */
    public int getCaptureVolume() {
        TLog.i("WGRoomServerInstance", "getCaptureVolume");
        int ret = -1;
        try {
            if (null != roomService) {
                ret = roomService.getCount();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return ret;
    }

    /**
     * Same 1 to 100 clamp as getCachePlayVolume, applied to the capture key.
     */
    public int getCacheCaptureVolume() {
        int ret = ConfigManager.getInstance(application).getInt2("KEY_CAPTURE_ADJUST_VOLUME");
        if (ret <= 0 || ret > 100) {
            ret = 100;
        }
        TLog.i("WGRoomServerInstance", "getCacheCaptureVolume " + "ret = " + ret);
        return ret;
    }

    /**
     * Returns the proxy's getRole; the UNKnown code is the fallback both while unbound and when
     * the call throws.
     */
    public int getVoiceOpenState() {
        TLog.i("WGRoomServerInstance", "getVoiceOpenState");
        try {
            if (null != roomService) {
                return roomService.getRole();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return WGRoomConst.OpenState.UNKnown.getCode();
    }

    /**
     * Same pattern with the proxy's getType, logged at verbose level.
     */
    public int getMicOpenState() {
        TLog.v("WGRoomServerInstance", "getMicOpenState");
        try {
            if (null != roomService) {
                return roomService.getType();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return WGRoomConst.OpenState.UNKnown.getCode();
    }

    /**
     * Goes to openRoom; callback gets only the event id, on the main thread, and the extras are
     * dropped.
     */
    public void takeMicOrCPos(final String roomName, final long userId, final int cpPos, final long masterId, final String extendInfo, final Function1<Integer, Unit> callback) {
        TLog.i("WGRoomServerInstance", "takeMicOrCPos");
        try {
            final IWGRoomListener listener = new IWGRoomListener.Stub() {
                @Override
                public void onEvent(final int eventId, final Map extras) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                callback.invoke(eventId);
                            }
                        }
                    });
                }
            };
            if (null != roomService) {
                this.roomService.openRoom(roomName, userId, cpPos, masterId, extendInfo, listener);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().openRoom(roomName, userId, cpPos, masterId, extendInfo, listener);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Goes to queryRoom, with the same id-only callback as takeMicOrCPos.
     */
    public void cancelMicOrCPos(final String roomName, final long userId, final long masterId, final String extendInfo, final Function1<Integer, Unit> callback) {
        TLog.i("WGRoomServerInstance", "cancelMicOrCPos");
        try {
            final IWGRoomListener listener = new IWGRoomListener.Stub() {
                @Override
                public void onEvent(final int eventId, final Map extras) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                callback.invoke(eventId);
                            }
                        }
                    });
                }
            };
            if (null != roomService) {
                this.roomService.queryRoom(roomName, userId, masterId, extendInfo, listener);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().queryRoom(roomName, userId, masterId, extendInfo, listener);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Goes to leaveRoom, with an id-only callback on the main thread; the two log texts tell the
     * direct path from the queued one.
     */
    public void quitRoom(final String roomName, final long roomId, final Function1<Integer, Unit> callback) {
        TLog.e("WGRoomServerInstance", "quitRoom");
        try {
            final IWGRoomListener listener = new IWGRoomListener.Stub() {
                @Override
                public void onEvent(final int eventId, final Map extras) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (null != callback) {
                                callback.invoke(eventId);
                            }
                        }
                    });
                }

                // Hands the stub itself across as the binder for this listener.
                @Override
                public IBinder asBinder() {
                    return this;
                }
            };
            if (null != roomService) {
                TLog.e("WGRoomServerInstance", "mConnectService.quitRoom 1");
                this.roomService.leaveRoom(roomName, roomId, listener);
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TLog.e("WGRoomServerInstance", "mConnectService.quitRoom 2");
                            getRoomService().leaveRoom(roomName, roomId, listener);
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Calls resume on the proxy, and is queued like the other commands while unbound.
     */
    public void notifyAccessSuccess() {
        TLog.i("WGRoomServerInstance", "onAccessSucess");
        try {
            if (null != roomService) {
                this.roomService.resume();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().resume();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Shared by init and both reconnect paths. The intent always carries the stored bindName and
     * isDebug, so a rebind sends the same extras as the first bind.
     */
    private void bindRoomService(Application application) {
        Intent intent = new Intent(application, WGRoomService.class);
        intent.putExtra("bind_name", bindName);
        intent.putExtra("isDebug", isDebug);
        try {
            // The service is started as well as bound, so it keeps running if the binding goes
            // away; BIND_AUTO_CREATE creates it when needed. If startService throws, bindService
            // is still tried.
            try {
                application.startService(intent);
            } catch (Exception e) {
                TLog.e("WGRoomServerInstance", "start room service fail");
            }
            // The same serviceConnection object is passed on every bind, so all connection events
            // come back to the callbacks above.
            application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", "bind room service fail");
        }
    }

    /**
     * startVoiceRecord calls reset on the proxy; stopVoiceRecord calls flush.
     */
    public void startVoiceRecord() {
        TLog.i("WGRoomServerInstance", "startVoiceRecord");
        try {
            if (null != roomService) {
                this.roomService.reset();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().reset();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * muteMic calls update on the proxy; unmuteMic calls refresh.
     */
    public void muteMic() {
        TLog.i("WGRoomServerInstance", "muteMic");
        try {
            if (null != roomService) {
                this.roomService.update();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().update();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    public void unmuteMic() {
        TLog.i("WGRoomServerInstance", "unmuteMic");
        try {
            if (null != roomService) {
                this.roomService.refresh();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().refresh();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Returns the proxy's isReady, or false while unbound or on failure.
     */
    public boolean isMute() {
        TLog.i("WGRoomServerInstance", "isMute");
        boolean isMute = false;
        try {
            if (null != roomService) {
                isMute = roomService.isReady();
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
        return isMute;
    }

    /**
     * Calls flush on the proxy, and is queued while unbound.
     */
    public void stopVoiceRecord() {
        TLog.i("WGRoomServerInstance", "startVoiceRecord");
        try {
            if (null != roomService) {
                this.roomService.flush();
            } else {
                serialExecutor.enqueue(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getRoomService().flush();
                        } catch (Exception e) {
                            TLog.e("WGRoomServerInstance", e.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            TLog.e("WGRoomServerInstance", e.getMessage());
        }
    }

    /**
     * Called only from onServiceConnected, after roomService is set; the null check covers the
     * proxy being cleared in the meantime. Both registrations share one try, so if
     * registerReceiver throws, registerCallback is skipped for this connection.
     */
    private void resumeBroadcast() {
        TLog.i("WGRoomServerInstance", "resumeBroadCast");
        if (null != roomService) {
            try {
                getRoomService().registerReceiver(messageReceiver);
                getRoomService().registerCallback(roomCallBack);
            } catch (Exception e) {
                TLog.e("WGRoomServerInstance", e.getMessage());
            }
        }
    }
}
