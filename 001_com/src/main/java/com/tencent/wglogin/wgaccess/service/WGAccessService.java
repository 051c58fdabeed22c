/*
 * Runs a long-lived Android service that keeps one shared access connection for client apps that
 * bind to it through the IWGAccessService binder. A client calls connect with its login
 * credentials. These are stored in a WGLicense, saved to the license cache, and used by ensureOpen
 * to initialise and open the connection on the main thread. A kick-out or a cleared-auth event
 * stops the connection and broadcasts to the app. Push receivers are wrapped as
 * InnerMessageReceiver objects and kept per package-name string and message type. Requests go
 * through InnerWGASerializer objects that call back to the client's serializer by request id. Most
 * binder methods post their work to mainHandler, so opening, sending and receiver changes run in
 * order on the main thread. The receiver map is also guarded by synchronizing on the service.
 */
package com.tencent.wglogin.wgaccess.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.SparseArray;

import com.tencent.mmkv.MMKV;
import com.tencent.wglogin.connect.ChannelStateReceiver;
import com.tencent.wglogin.datastruct.SsoAuthType;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.wgaccess.AccessManager;
import com.tencent.wglogin.wgaccess.ErrorHandler;
import com.tencent.wglogin.wgaccess.MessageReceiver;
import com.tencent.wglogin.wgaccess.ResponseHandler;
import com.tencent.wglogin.wgaccess.WGAError;
import com.tencent.wglogin.wgaccess.WGASerializer;
import com.tencent.wglogin.wgaccess.WGAccess;
import com.tencent.wglogin.wgaccess.WGAccessAuthProvider;
import com.tencent.wglogin.wgaccess.WGAccessAuthorizer;
import com.tencent.wglogin.wgauth.WGAuthEvent;
import com.tencent.wglogin.wgauth.WGAuthManager;
import com.tencent.wglogin.wgauth.WGLicense;
import com.tencent.wglogin.wgauth.WGLicenseCache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * Besides the binder, the service listens for network broadcasts and asks the access manager to
 * reconnect once connectivity returns after a loss.
 */
public class WGAccessService extends Service {

    /**
     * Passed to WGAccess.init. It is restored from prefs in onCreate and overwritten by an isDebug
     * extra or by setMode, and each of those writes it back to prefs.
     */
    private boolean debugMode = false;
    /**
     * Created lazily by initPrefs together with the editor below. The one editor is reused for
     * every write, and each write is followed by apply.
     */
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor prefsEditor = null;

    /**
     * Maps a package-name string to a SparseArray keyed by message type, so there is at most one
     * InnerMessageReceiver for each package and type pair. Arrays are created by
     * ensureReceiverArray, and every access takes the service lock.
     */
    private HashMap<String, SparseArray<InnerMessageReceiver>> messageReceivers = new HashMap<>();
    /**
     * Set when a broadcast finds no connection. The next broadcast that finds a connection clears
     * it and reconnects once, so connected broadcasts with no earlier outage never trigger a
     * reconnect.
     */
    private boolean waitReconnect = false;

    /**
     * Registered in onCreate for the Wi-Fi and connectivity actions, and unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver networkChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isNetworkConnected(getApplicationContext())) {
                waitReconnect = true;
                ALog.error("WGAccessService", "mNetworkChangedReceiver waitReconnect = true");
            } else if (waitReconnect) {
                waitReconnect = false;
                AccessManager accessManager = WGAccess.getManager();
                // When getManager returns null, the reconnect is skipped but the flag stays
                // cleared.
                if (accessManager != null) {
                    ALog.error("WGAccessService", "mNetworkChangedReceiver AccessManager.reconnect");
                    accessManager.reconnect();
                }
            }
        }
    };

    /**
     * Being static, the address and path can be set before the service exists and are shared by
     * every instance. ensureOpen passes them to WGAccess.init.
     */
    private static String serverAddress;
    private static String serverPath;

    /**
     * Becomes true only at the end of ensureOpen's posted task. Kick-out, a cleared token,
     * connect, start and stop set it back to false, which lets the next ensureOpen call open
     * again.
     */
    private Boolean isOpen = false;

    /**
     * Loaded from the cache in onCreate and filled in by connect. It is saved in connect and in
     * onDestroy, and set to null on kick-out or a cleared token. ensureOpen acts only while it is
     * non-null and valid.
     */
    private WGLicense license;

    /**
     * Bound to the main looper in onCreate. Binder calls arrive on binder threads, so posting here
     * runs their work in order on the main thread.
     */
    private Handler mainHandler;

    /**
     * Created on the first successful open and kept afterwards. The null check stops a reopen from
     * starting a second monitor.
     */
    private WGAuthManager.AuthMonitor authMonitor = null;

    /**
     * Must be called before ensureOpen's task runs. Otherwise WGAccess.init receives the static
     * fields' default null values.
     */
    public static void setServerInfo(String address, String path){
        serverAddress = address;
        serverPath = path;
    }

    /**
     * 保证WGAccess是在open状态
     */
    private void ensureOpen(){
        ALog.info("WGAccessService","makeSureOpen isOpen:" + isOpen + ",mWGLicense:" + license);
        // Nothing happens while already open, or while there is no license or it is not valid. For
        // example, a fresh service with no cached license stays closed until connect supplies one.
        if (!isOpen && license != null && license.isValid()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because kick-out or notifyTokenInvalid may clear license
                    // between the post and the run.
                    if (license != null){
                        // 初始化WGAccess
                        ALog.info("WGAccessService", "IWGAccessService initWGAccess init do isDebug:" + debugMode + "，" +
                                "mWGLicense:" + license.getTicket()
                                + ",\n wgserver:" + serverAddress);
                        WGAccess.init(WGAccessService.this, debugMode,
                                serverAddress, serverPath);

                        // The license is handed to the auth manager before open, so the provider's
                        // default branch can report that auth already exists.
                        WGAuthManager.getInstance().setExtraWGLicense(license);
                        // 启动WGAccess
                        WGAccess.open(new WGAccessAuthProvider() {
                            @Override
                            public void onAuthRequired(Reason reason, WGAccessAuthorizer authorizer) {
                                // Three outcomes. KICK_OUT tears the connection down, INVALID is
                                // only logged, and any other reason is answered with
                                // notifyAuthAlreadyCreated.
                                if (reason == Reason.KICK_OUT) {
                                    // 账号被踢下线：广播通知并停止WGAccess
                                    ALog.info("WGAccessService", "onKickOff");
                                    // Apps learn of the kick-out through this broadcast action.
                                    Intent intent = new Intent("WGAccessInstance_Kick_Off");
                                    getApplicationContext().sendBroadcast(intent);
                                    WGAccess.stop();
                                    // With license cleared, ensureOpen will not reopen until
                                    // connect supplies new credentials.
                                    license = null;
                                    isOpen = false;
                                } else if (reason == Reason.INVALID) {
                                    ALog.error("WGAccessService", "reason == Reason.INVALID");
                                } else {
                                    authorizer.notifyAuthAlreadyCreated();
                                }
                            }
                        });

                        if (authMonitor == null) {
                            ALog.error("WGAccessService", "new AuthMonitor()");
                            // AuthMonitor is an inner class of WGAuthManager, hence the
                            // instance.new form. requireNonNull throws if getInstance returns
                            // null.
                            authMonitor = Objects.requireNonNull(WGAuthManager.getInstance()).new AuthMonitor() {
                                @Override
                                protected void onEvent(WGAuthEvent event) {
                                    ALog.error("WGAccessService", "woqu onAuthEvent event:" + event.getType());
                                    switch (event.getType()) {
                                        // Only AUTH_CLEARED is acted on; other event types are
                                        // just logged above.
                                        case AUTH_CLEARED:
                                            notifyTokenInvalid();
                                            break;
                                    }
                                }
                            };
                            authMonitor.start();
                        }
                        // The state receiver is added on every open, so channel state changes
                        // reach the clients in stateReceivers.
                        WGAccess.addChannelStateReceiver (channelStateReceiver);
                        isOpen = true;
                    }
                }
            });
        }
    }

    /**
     * Performs the same teardown as kick-out but sends a different action. It is reached from the
     * auth monitor when auth is cleared.
     */
    private void notifyTokenInvalid() {
        ALog.error("WGAccessService", "invalidTick");
        Intent intent = new Intent("WGAccessInstance_Invalid_Token");
        getApplicationContext().sendBroadcast(intent);
        ALog.error("WGAccessService", "sendBroadcast WGACCESS_INVALID_TOKEN");
        WGAccess.stop();
        license = null;
        isOpen = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised before the license cache is created and loaded below.
        MMKV.initialize(this);
        initPrefs();
        WGLicenseCache licenseCache = new WGLicenseCache(this);
        licenseCache.load();
        // This may be null or invalid; ensureOpen checks both before opening.
        license = licenseCache.getLicense();

        // initPrefs must run first, because prefs is null until it does.
        debugMode = prefs.getBoolean("isDebug", false);
        // Created before any binder call can arrive; onCreate runs before onBind.
        mainHandler = new Handler(getMainLooper());

        ALog.info("WGAccessService", "IWGAccessService onCreate");

        // A SecurityException is swallowed so the service still starts. In that case no network
        // broadcasts arrive and no reconnect is triggered.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.wifi.STATE_CHANGE");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkChangedReceiver, filter);
        } catch (SecurityException ignored) {

        }

    }

    /**
     * Safe to call repeatedly, since each part is created only once. Binder and lifecycle methods
     * call it before writing so the editor is never null.
     */
    private void initPrefs() {
        if (prefs == null) {
            prefs = getSharedPreferences("wg_access_server_data", Context.MODE_PRIVATE);
        }

        if (prefsEditor == null) {
            prefsEditor = prefs.edit();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ALog.info("WGAccessService", "IWGAccessService onStartCommand");
        initPrefs();

        // Without the extra, the saved value from onCreate is kept.
        if (intent != null && intent.hasExtra("isDebug")) {
            debugMode = intent.getBooleanExtra("isDebug", false);
            prefsEditor.putBoolean("isDebug", debugMode);
            prefsEditor.apply();
        }

        // START_STICKY lets the system restart the service after it is killed. A restart can
        // deliver a null intent, hence the null check.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ALog.info("WGAccessService", "IWGAccessService onDestroy");
        // Passing null removes every stored receiver from WGAccess.
        unregisterReceivers(null);

        // Persists the current license so the next onCreate can load it. A null license leaves the
        // stored copy as it was.
        WGLicenseCache licenseCache = new WGLicenseCache(this);
        if (license != null) {
            licenseCache.copyFrom(license);
            licenseCache.saveToMmkv();
        }

        // This throws if registration failed in onCreate, so any error is ignored.
        try {
            unregisterReceiver(networkChangedReceiver);
        } catch (Throwable ignored) {
        }

        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        ALog.info("WGAccessService", "IWGAccessService onUnbind");
        if (intent != null) {
            String key = intent.getStringExtra("bind_name");
            if (key != null) {
            }
        }
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        ALog.info("WGAccessService", "IWGAccessService onRebind");
        if (intent != null) {
            String key = intent.getStringExtra("bind_name");
            if (key != null) {
                // Makes sure an empty receiver array exists for this bind name.
                ensureReceiverArray(key);
            }
        }
        super.onRebind(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        ALog.info("WGAccessService", "IWGAccessService onBind");
        if (intent != null) {
            ALog.error("WGAccessService", String.format("on bind,intent = %s", intent.toString()));
            String key = intent.getStringExtra("bind_name");
            // Creates the receiver array under the bind name. Later lookups use the string from
            // getMessage, so the two must match to share an array.
            if (key != null) {
                ensureReceiverArray(key);
            }
        }

        initPrefs();
        // Same handling as onStartCommand, because a client may bind without ever starting the
        // service.
        if (intent != null && intent.hasExtra("isDebug")) {
            debugMode = intent.getBooleanExtra("isDebug", false);
            prefsEditor.putBoolean("isDebug", debugMode);
            prefsEditor.apply();
        }
        // Every client receives this same binder.
        return binder;
    }

    /**
     * RemoteCallbackList holds client callbacks across processes and drops those whose process has
     * died.
     */
    private final RemoteCallbackList<IChannelStateReceiver> stateReceivers = new RemoteCallbackList<>();
    /**
     * Forwards each channel state code from WGAccess to every registered client.
     */
    private ChannelStateReceiver channelStateReceiver = new ChannelStateReceiver() {
        @Override
        public void onStateMessage(@NonNull State state) {
            // beginBroadcast must always be paired with finishBroadcast. An exception from one
            // callback is logged and does not stop delivery to the rest.
            final int n = stateReceivers.beginBroadcast();
            // n is the snapshot taken by beginBroadcast, so registrations made during delivery
            // wait until the next broadcast.
            for (int i = 0; i < n; ++i) {
                try {
                    stateReceivers.getBroadcastItem(i).onChannelStateChanged(state.getCode());
                } catch (Exception e) {
                    ALog.error("WGAccessService", e.getMessage());
                }
            }
            stateReceivers.finishBroadcast();
        }
    };

    /**
     * Stub methods run on binder threads, which is why most of them post to mainHandler.
     */
    private final IWGAccessService.Stub binder = new IWGAccessService.Stub() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
        public int setMode(boolean tisDebug) {
            // Always returns 0. The new mode is persisted but only takes effect at the next
            // WGAccess.init.
            ALog.info("WGAccessService",  "IWGAccessService.Stub init tisDebug:" + tisDebug);
            debugMode = tisDebug;
            initPrefs();
            prefsEditor.putBoolean("isDebug", debugMode);
            prefsEditor.apply();
            return 0;
        }

        // 添加通道状态通知
        @Override
        public void addChannelStateReceiver(final IChannelStateReceiver stateReceiver) {
            // Registration is posted so it runs in call order with the other main-thread work. A
            // null callback is ignored.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (stateReceiver != null) {
                            stateReceivers.register(stateReceiver);
                        }
                    } catch (Exception e) {
                        ALog.error("WGAccessService", e.getMessage());
                    }
                }
            });
        }

        // 移除通道状态通知
        @Override
        public void removeChannelStateReceiver(final IChannelStateReceiver stateReceiver) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (stateReceiver != null) {
                            stateReceivers.unregister(stateReceiver);
                        }
                    } catch (Exception e) {
                        ALog.error("WGAccessService", e.getMessage());
                    }
                }
            });
        }

        // 设置WGLicense，保存后重新open
        @Override
        public void connect(String userId, String openId, int authType, String ticket, String extend, boolean isNewUser) {
            // Runs directly on the binder thread, not through mainHandler.
            ALog.info("WGAccessService", "open isOpen:" + String.valueOf(isOpen)
                    + ",mWGLicense:" + String.valueOf(license));
            // An existing license object is reused, and all six fields are overwritten below.
            if (license == null) {
                license = new WGLicense();
            }

            // The ticket itself is never logged; only whether it is present.
            ALog.info("WGAccessService", "~~~~~~ open token mWGLicense:" + (ticket != null ? "***" : "null"));

            license.setNewUser(isNewUser);
            license.setUserId(userId);
            // The integer auth type is converted to the SsoAuthType enum.
            license.setAuthType(SsoAuthType.fromCode(authType));
            license.setOpenId(openId);
            license.setTicket(ticket);
            license.setSsoOpenId(extend);

            WGLicenseCache licenseCache = new WGLicenseCache(WGAccessService.this);
            if (license != null) {
                licenseCache.copyFrom(license);
                licenseCache.saveToMmkv();
            }

            // Clearing isOpen makes ensureOpen init and open again with the new credentials even
            // if the service was already open. For example, a second connect with a new ticket
            // posts a fresh init and open.
            isOpen = false;
            ensureOpen();
        }

        @Override
        public void start(){
            // Posts WGAccess.start and leaves isOpen false whether or not it throws, so the next
            // ensureOpen call runs init and open again.
            ALog.info("WGAccessService","IWGAccessService.Stub close");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        WGAccess.start();
                        isOpen = false;
                    } catch (Exception e) {
                        ALog.error("WGAccessService", e.getMessage());
                    } finally {
                        isOpen = false;
                    }
                }
            });
        }

        @Override
        public void stop(){
            // Same posted steps as start: WGAccess.start, then isOpen false in every case.
            ALog.info("WGAccessService", "IWGAccessService.Stub closeAndClearAuth");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        WGAccess.start();
                        isOpen = false;
                    } catch (Exception e) {
                        ALog.error("WGAccessService", e.getMessage());
                    } finally {
                        isOpen = false;
                    }
                }
            });
        }

        @Override
        public void setSerializer(final long requestId, final IWGASerializer serializer) {
            ALog.info("WGAccessService", "IWGAccessService.Stub request serializer = " + serializer);
            // The open task, when posted, goes on the same handler queue ahead of the send task
            // below, so it runs first.
            ensureOpen(); // open wgaccess

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ALog.info("WGAccessService", "IWGAccessService.Stub request do serializer = " + serializer);
                        // The wrapper relays loads, saves and status to the client by request id.
                        // On success the client's data for that id is removed; on error the code
                        // and text are stored under it.
                        WGAccess.send(new InnerWGASerializer(requestId, serializer), new ResponseHandler<InnerWGASerializer>() {
                            @Override
                            public void onResponse(InnerWGASerializer response) {
                                try {
                                    ALog.info("WGAccessService", "IWGAccessService.Stub request suc serializer = " + serializer);
                                    serializer.removeData(requestId);
                                } catch (Exception e) {
                                    ALog.error("WGAccessService", e.getMessage());
                                }
                            }
                        }).setErrorHandler(new ErrorHandler() {
                            @Override
                            public void onError(WGAError error) {
                                try {
                                    ALog.info("WGAccessService", "IWGAccessService.Stub request fail code:" +
                                            error.getError().getCode() + ",msg=" + error.toString()
                                            + "  serializer = " + serializer);
                                    // The error is stored under the same request id, so the client
                                    // can match it to its request.
                                    serializer.putString(requestId, error.getError().getCode(), error.toString());
                                } catch (Exception e) {
                                    ALog.error("WGAccessService", e.getMessage());
                                }
                            }
                        });
                    } catch (Exception e) {
                        ALog.error("WGAccessService", e.getMessage());
                    }

                }
            });

        }

        @Override
        public void addMessageReceiver(final IMessageReceiver messageReceiver) {
            ALog.info("WGAccessService", "IWGAccessService.Stub registerMessageReceiver");
            // As in setSerializer, any needed open is queued ahead of the registration.
            ensureOpen();

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The getMessage string is used as the package key, and the message type
                        // as the array key. getMessageIds lists the ids to subscribe to.
                        String packageName = messageReceiver.getMessage();
                        int key = messageReceiver.getMessageType();
                        int[] messages = messageReceiver.getMessageIds();
                        InnerMessageReceiver receiver = getMessageReceiver(packageName, key);
                        // An earlier receiver for the same package and type is removed from
                        // WGAccess, and put below replaces it in the array, keeping one receiver
                        // per pair.
                        if (receiver != null) {
                            ALog.info("WGAccessService", "IWGAccessService.Stub unregisterMessageReceiver undo key:" + key
                                    + ",packageName:" + packageName);
                            WGAccess.removeReceiver(receiver);
                        }

                        ALog.info("WGAccessService", "IWGAccessService.Stub registerMessageReceiver do  key:" + key
                                + ",packageName:" + packageName);
                        receiver = new InnerMessageReceiver(messageReceiver, messages, key, packageName);
                        WGAccess.addReceiver(receiver);
                        synchronized (WGAccessService.this) {
                            SparseArray<InnerMessageReceiver> receivers = messageReceivers.get(packageName);
                            // The array already exists here because getMessageReceiver created it.
                            if (receivers != null) {
                                receivers.put(key, receiver);
                            }
                        }
                    } catch (Exception e) {
                        ALog.error("WGAccessService", e.getMessage());
                    }
                }
            });

        }

        @Override
        public void removeMessageReceiver(final IMessageReceiver messageReceiver) {
            ALog.info("WGAccessService", "IWGAccessService.Stub unregisterMessageReceiver");
            // Queues an open if one is needed, as the other message calls do.
            ensureOpen();

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String packageName = messageReceiver.getMessage();
                        int key = messageReceiver.getMessageType();
                        ALog.info("WGAccessService", "IWGAccessService.Stub unregisterMessageReceiver key:" + key
                                + ",packageName:" + packageName);
                        // The first lookup only gates the work. The receiver is fetched again
                        // under the lock and removed from both WGAccess and the array together.
                        InnerMessageReceiver receiver = getMessageReceiver(packageName, key);
                        if (receiver != null) {
                            synchronized (WGAccessService.this) {
                                SparseArray<InnerMessageReceiver> receivers = messageReceivers.get(packageName);
                                if (receivers != null) {
                                    receiver = receivers.get(key);
                                    if (receiver != null) {
                                        WGAccess.removeReceiver(receiver);
                                        receivers.delete(key);
                                    }
                                    ALog.info("WGAccessService", "IWGAccessService.Stub unregisterMessageReceiver do key:" + key);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ALog.error("WGAccessService", e.getMessage());
                    }
                }
            });

        }

    };

    /**
     * Creates the array first, so the result is null only when no receiver has that type. A null
     * package name makes the chained get throw, and the calling tasks catch and log that.
     */
    private InnerMessageReceiver getMessageReceiver(String packageName, int key) {
        ensureReceiverArray(packageName);
        synchronized (WGAccessService.this) {
            return messageReceivers.get(packageName).get(key);
        }
    }

    /**
     * A null name is ignored.
     */
    private void ensureReceiverArray(String packageName) {
        if (packageName != null) {
            synchronized (WGAccessService.this) {
                SparseArray<InnerMessageReceiver> receivers = messageReceivers.get(packageName);
                if (receivers == null) {
                    receivers = new SparseArray<>();
                    messageReceivers.put(packageName, receivers);
                }
            }
        }
    }

    /**
     * With null, receivers of every package are removed from WGAccess; otherwise only those of the
     * named package. The map's arrays are not changed, and the lock is held throughout.
     */
    private void unregisterReceivers(String packageName) {
        synchronized (WGAccessService.this) {
            if (packageName == null) {
                Iterator<Map.Entry<String, SparseArray<InnerMessageReceiver>>> iterator = messageReceivers.entrySet().iterator();
                SparseArray<InnerMessageReceiver> array;
                while (iterator.hasNext()) {
                    array = iterator.next().getValue();
                    for (int i = 0; i < array.size(); i++) {
                        WGAccess.removeReceiver(array.valueAt(i));
                    }
                }
            } else {
                SparseArray<InnerMessageReceiver> array = messageReceivers.get(packageName);
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        WGAccess.removeReceiver(array.valueAt(i));
                    }
                }
            }
        }

    }

    /**
     * An inner class so it can call the service's sendBroadcast. It delivers push messages to the
     * client's binder, or falls back to a broadcast when that binder is dead.
     */
    private class InnerMessageReceiver extends MessageReceiver {
        private IMessageReceiver receiver;
        private String packageName;

        public InnerMessageReceiver(IMessageReceiver receiver, int[] messages, int key, String packageName) {
            // The message ids go to MessageReceiver as the set this receiver subscribes to.
            super(messages);
            this.receiver = receiver;
            this.packageName = packageName;
        }

        private void sendPushBroadcast(int cmd, int subcmd, byte[] data) {
            // setPackage limits the broadcast to that package; cmd, subcmd and data travel as
            // extras.
            Intent intent = new Intent("com.tencent.wgaccess.awake.action");
            intent.setPackage(packageName);
            intent.putExtra("cmd", cmd);
            intent.putExtra("subcmd", subcmd);
            intent.putExtra("data", data);
            sendBroadcast(intent);
        }

        @Override
        protected void onMessage(int cmd, int subcmd, byte[] data) {
            try {
                ALog.info("WGAccessService", "onReceivePushMessage cmd:" + cmd + ",subcmd:" + subcmd);
                if (receiver == null) {
                    ALog.info("WGAccessService", "onReceivePushMessage receiver is null cmd:" + cmd + ",subcmd:" + subcmd);
                } else {
                    // When the client's binder is already dead, the message is sent by broadcast
                    // so that app can still get it.
                    if (!receiver.asBinder().isBinderAlive()) {
                        ALog.error("WGAccessService", "binder is die");
                        sendPushBroadcast(cmd, subcmd, data);
                    } else {
                        receiver.receiveMessage(cmd, subcmd, data);
                    }
                }
            } catch (Exception e) {
                // The client can die between the alive check and the call, which surfaces as
                // DeadObjectException and gets the same broadcast fallback. Any other exception is
                // only logged, and the message is dropped.
                if(e instanceof DeadObjectException){
                    sendPushBroadcast(cmd, subcmd, data);
                    ALog.error("WGAccessService", "caught: binder is die, send push to client");
                }
                ALog.error("WGAccessService", "receiver is dead " + e);

            }
        }
    }

    /**
     * Static, so it holds no service reference, only the request id and the client serializer.
     * Every remote call is wrapped in its own try.
     */
    private static class InnerWGASerializer extends WGASerializer {

        private long requestId;
        private IWGASerializer serializer;

        InnerWGASerializer(long requestId, IWGASerializer serializer) {
            this.requestId = requestId;
            this.serializer = serializer;
        }

        @Override
        protected void saveData(byte[] data) {
            try {
                serializer.saveData(requestId, data);
            } catch (Exception e) {
                ALog.error("WGAccessService", e.getMessage());
            }
        }

        @Override
        public int getStatus() {
            // 0 is returned when the remote call fails; getFlags does the same.
            int status = 0;
            try {
                status = serializer.getStatus(requestId);
            } catch (Exception e) {
                ALog.error("WGAccessService", e.getMessage());
            }
            return status;
        }

        @Override
        public int getFlags() {
            int status = 0;
            try {
                status = serializer.getFlags(requestId);
            } catch (Exception e) {
                ALog.error("WGAccessService", e.getMessage());
            }
            return status;
        }

        @Override
        protected byte[] loadData() {
            // null is returned when the remote call fails.
            byte[] data = null;
            try {
                data = serializer.loadData(requestId);
            } catch (Exception e) {
                ALog.error("WGAccessService", e.getMessage());
            }
            return data;
        }

    }

    /**
     * True only when an active network exists and it reports both isConnected and the CONNECTED
     * state. It is false when there is no ConnectivityManager or no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    isConnected = true;
                }
            }
        }
        return isConnected;
    }
}
