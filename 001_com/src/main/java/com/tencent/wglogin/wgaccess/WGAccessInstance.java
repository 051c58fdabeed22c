/*
 * Keeps one process-wide client for the bound WGAccessService and forwards mode, connect, start,
 * request and receiver calls to it over the IWGAccessService binder. Calls made while no binder is
 * held are queued in serialExecutor, and onServiceConnected drains that queue in order after
 * storing the binder. Each request is submitted to responseSerializer under a time-based id, and
 * its binder methods expose the request and finish it with removeData or putString, which post the
 * handler call to the main thread. Incoming messages and channel states are also posted to the
 * main thread, and lost bindings are rebound, with message receivers re-added.
 */
package com.tencent.wglogin.wgaccess;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.tencent.wglogin.connect.ChannelStateReceiver;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.wgaccess.service.IChannelStateReceiver;
import com.tencent.wglogin.wgaccess.service.IMessageReceiver;
import com.tencent.wglogin.wgaccess.service.IWGASerializer;
import com.tencent.wglogin.wgaccess.service.IWGAccessService;
import com.tencent.wglogin.wgaccess.service.WGAccessService;
import com.tencent.wglogin.wgauth.WGLicense;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class WGAccessInstance {
    private IWGAccessService service;
    private Application application;

    /**
     * Handler on the main looper; callbacks to caller code (messages, responses, errors, channel
     * states) and the rebind task are all posted through it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private static int receiverIdCounter = 0;
    /**
     * Maps each caller's MessageReceiver to the binder wrapper given to the service, so unregister
     * and resume can pass that same wrapper object; guarded by synchronized (this).
     */
    private HashMap<MessageReceiver, InnerMessageReceiver> receiverMap = new HashMap<>();

    private String bindName = null;

    private static WGAccessInstance instance = null;

    private WGAccessInstance(){
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls create only one.
     */
    public static synchronized WGAccessInstance getInstance() {
        if (instance == null) {
            instance = new WGAccessInstance();
        }
        return instance;
    }

    /**
     * The fields are stored before bindService because it copies bindName and debug into the
     * service Intent extras.
     */
    public void init(@NonNull Application application, @NonNull String name,boolean isDebug){
        ALog.info("WGAccessInstance", "isDebug:" + isDebug);
        this.application = application;
        this.bindName = name;
        this.debug = isDebug;
        bindService(application);
    }

    /**
     * Returns the current binder proxy, null while unbound; queued tasks call it when they run, so
     * they use the binder stored by onServiceConnected rather than the null seen when they were
     * queued.
     */
    final IWGAccessService getService(){
        return service;
    }


    /**
     * Pushes the debug flag to the service through setMode, directly when bound and otherwise as a
     * queued task; failures are only logged.
     */
    public void setDebug(){
        try{
            if (service != null) {
                service.setMode(debug);
            } else {
                serialExecutor.execute2(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getService().setMode(debug);
                        }catch (Exception e){
                            ALog.error("WGAccessInstance",e.getMessage());
                        }
                    }
                });
            }
        }catch (Exception e){
            ALog.error("WGAccessInstance",e.getMessage());
        }

    }


    /**
     * setDebug runs first, and since both calls queue in FIFO order while unbound, the mode
     * reaches the service before connect does.
     */
    public void open(WGLicense license){
        setDebug();
        try{
            // Only whether a ticket exists is logged, never its value.
            ALog.info("WGAccessInstance", "open token:" + (license.getTicket() != null ? "***" : "null"));
            if (service != null) {
                service.connect(license.getUserId(),license.getOpenId(),license.getAuthType().getCode(), license.getTicket(),license.getSsoOpenId(),license.isNewUser());
            } else {
                serialExecutor.execute2(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getService().connect(license.getUserId(),license.getOpenId(),license.getAuthType().getCode(), license.getTicket(),license.getSsoOpenId(),license.isNewUser());
                        }catch (Exception e){
                            ALog.error("WGAccessInstance",e.getMessage());
                        }
                    }
                });
            }
        }catch (Exception e){
            ALog.error("WGAccessInstance",e.getMessage());
        }

    }

    /**
     * Forwards to the service's start(), directly when bound or through the queue like the other
     * calls.
     */
    public void disconnect(){
        try{
            if (service != null) {
                service.start();
            } else {
                serialExecutor.execute2(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getService().start();
                        }catch (Exception e){
                            ALog.error("WGAccessInstance",e.getMessage());
                        }
                    }
                });
            }
        }catch (Exception e){
            ALog.error("WGAccessInstance",e.getMessage());
        }
    }

    /**
     * The service receives the shared responseSerializer binder plus a request id; that binder
     * exposes the command, sub-command and encoded payload through getStatus, getFlags and
     * loadData.
     */
    public  <S extends WGASerializer> void send(S serializer, final WResponsHandler<S> handler){
        try{
            // Only has an effect after a bindService exception set bindFailed.
            rebindIfNeeded();
            ALog.info("WGAccessInstance", "mConnectService:" + service);
            // Submitting before the service is told the id means the entry already exists when the
            // service first looks it up, even on the direct path.
            final long requestId = responseSerializer.submit(serializer,handler);
            if (service != null) {
                service.setSerializer(requestId, responseSerializer);
            } else {
                serialExecutor.execute2(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getService().setSerializer(requestId, responseSerializer);
                        }catch (Exception e){
                            ALog.error("WGAccessInstance",e.getMessage());
                        }
                    }
                });
            }
        }catch (Exception e){
            ALog.error("WGAccessInstance",e.getMessage());
        }

    }

    /**
     * Queue of tasks made while unbound; execute2 only enqueues, and nothing runs until
     * scheduleNext is called, which onServiceConnected does.
     */
    static class SerialExecutor{
        final Queue<Runnable> tasks = new LinkedBlockingQueue <Runnable> ();

        final Executor executor;

        SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        Runnable active;

        public void execute2(final Runnable r) {
            tasks.add(r);
        }

        /**
         * Runs a task and, in finally, the next queued one, so a throwing task does not stop the
         * drain; the recursion re-enters this synchronized method on the same thread, which Java's
         * reentrant monitor allows.
         */
        public synchronized void runAndNext(Runnable r){
            try {
                r.run();
            } finally {
                scheduleNext();
            }

        }

        /**
         * One call drains the whole queue: for tasks A, B, C it runs A, then B, then C, and
         * returns when poll yields null.
         */
        protected void scheduleNext() {
            if ((active = tasks.poll()) != null) {
                runAndNext(active);
            }
        }
    }

    /**
     * Example: the first 65535 calls give 0 through 65534 and the next one gives 0 again.
     */
    private static int nextReceiverId(){
        return receiverIdCounter++ % 65535;
    }
    /**
     * Binder wrapper handed to the service for one MessageReceiver; it reports bindName, a
     * per-wrapper id and the receiver's message types, and relays payloads back.
     */
    private class InnerMessageReceiver extends IMessageReceiver.Stub {

        private MessageReceiver receiver;
        /**
         * Assigned once at construction, so the id stays the same when resumeReceivers re-adds
         * this wrapper.
         */
        private int receiverId = nextReceiverId();

        InnerMessageReceiver(MessageReceiver receiver) {
            this.receiver = receiver;
        }


        @Override
        public String getMessage() {
            return bindName;
        }

        @Override
        public int getMessageType() {
            return receiverId;
        }

        @Override
        public int[] getMessageIds() {
            return receiver.getMessageTypes();
        }

        /**
         * Binder callback; posted so onMessage runs on the main thread.
         */
        @Override
        public void receiveMessage(final int messageType, final int subType, final byte[] payload) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    receiver.onMessage(messageType,subType,payload);
                }
            });
        }


    }

    /**
     * Duplicates are ignored. The map entry is written before the service call, so resumeReceivers
     * can re-add the wrapper after a rebind even if that call failed or is still queued.
     */
    public void registerMessageReceiver(MessageReceiver receiver){
        ALog.info("WGAccessInstance", "registerMessageReceiver ");
        synchronized (this){
            if(receiverMap.containsKey(receiver)) {
                ALog.info("WGAccessInstance", "registerMessageReceiver 01");

            } else {
                try{
                    final InnerMessageReceiver innerReceiver = new InnerMessageReceiver(receiver);
                    receiverMap.put(receiver,innerReceiver);
                    if (service != null) {
                        ALog.info("WGAccessInstance", "registerMessageReceiver 02");
                        service.addMessageReceiver(innerReceiver);
                    } else {
                            serialExecutor.execute2(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ALog.info("WGAccessInstance", "registerMessageReceiver 03");
                                    getService().addMessageReceiver(innerReceiver);
                                }catch (Exception e){
                                    ALog.error("WGAccessInstance",e.getMessage());
                                }
                            }
                        });
                    }
                }catch (Exception e){
                    ALog.error("WGAccessInstance",e.getMessage());
                }

            }
        }
    }


    /**
     * Removes the map entry first, then asks the service to drop the same wrapper object it was
     * given at registration.
     */
    public void unregisterMessageReceiver(MessageReceiver receiver){
        ALog.info("WGAccessInstance", "unregisterMessageReceiver ");
        synchronized (this){
            if(!receiverMap.containsKey(receiver)) {
                ALog.info("WGAccessInstance", "unregisterMessageReceiver 01");
            } else {

                final  InnerMessageReceiver innerReceiver = receiverMap.get(receiver);
                // Only reached if the map holds null for this key, which registerMessageReceiver
                // never stores.
                if (innerReceiver == null) {
                    ALog.info("WGAccessInstance", "unregisterMessageReceiver 02");
                    return;
                }
                try {

                    receiverMap.remove(receiver);
                    ALog.info("WGAccessInstance", "unregisterMessageReceiver 0111");
                } catch (Exception e) {
                    ALog.error("WGAccessInstance", e.getMessage());
                }

                try{

                    if (service != null) {
                            ALog.info("WGAccessInstance", "unregisterMessageReceiver 03");
                            service.removeMessageReceiver(innerReceiver);
                    } else {
                        serialExecutor.execute2(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ALog.info("WGAccessInstance", "unregisterMessageReceiver 04");
                                    getService().removeMessageReceiver(innerReceiver);
                                }catch (Exception e){
                                    ALog.error("WGAccessInstance",e.getMessage());
                                }
                            }
                        });
                    }
                }catch (Exception e){
                    ALog.error("WGAccessInstance",e.getMessage());
                }

            }
        }

    }

    final Executor directExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private SerialExecutor serialExecutor = new SerialExecutor(directExecutor);

    /**
     * Static flag set true on connect and false on disconnect or binding death.
     */
    static boolean connected = false;

    public abstract static class WResponsHandler <S extends WGAResponse> implements ErrorHandler, ResponseHandler<S>{

    }

    /**
     * Holds in-flight requests keyed by id; the binder methods read a request, store its reply,
     * and finish it with removeData (success) or putString (error). Every method locks the
     * instance, so the two maps change together.
     */
    public class InnerWGASerializer<S extends WGASerializer> extends IWGASerializer.Stub {


        private final Map<Long,S> serializers = new HashMap<>();
        private final Map<Long,WResponsHandler<S>> handlers = new HashMap<>();

        // the submit time doubles as the request id
        public synchronized long submit(S serializer, WResponsHandler<S> handler){
            // An id still in use is moved forward one millisecond at a time, so submits in the
            // same millisecond get distinct ids.
            long current = System.currentTimeMillis();
            while (serializers.containsKey(current) || handlers.containsKey(current)) {
                current++;
            }

            serializers.put(current,serializer);
            handlers.put(current,handler);
            // Pruning runs only here, so stale entries stay until the next submit.
            removeTimedOut();
            return current;
        }

        /**
         * Returns the request's cmd, or -1 for an unknown or already finished id.
         */
        @Override
        public synchronized int getStatus(long serializerid) {
            return serializers.containsKey(serializerid) ?serializers.get(serializerid).getCmd():-1;
        }

        /**
         * Returns the subCmd, or -1 for an unknown id.
         */
        @Override
        public synchronized int getFlags(long serializerid) {
            return serializers.containsKey(serializerid) ?serializers.get(serializerid).getSubCmd():-1;
        }


        /**
         * Encodes the request for the service; an unknown id yields an empty array.
         */
        @Override
        public synchronized byte[] loadData(long serializerid) {
            return  serializers.containsKey(serializerid)?serializers.get(serializerid).encode():"".getBytes();
        }

        /**
         * Decodes the reply into the same serializer object that removeData later hands to the
         * handler; decode errors are only logged and unknown ids are ignored.
         */
        @Override
        public synchronized void saveData(long serializerid  ,byte[] data) {
            try{
                if(serializers.containsKey(serializerid)) serializers.get(serializerid).decode(data);
            }catch (Exception e){
                ALog.error("WGAccessInstance",e.getMessage());
            }
        }

        /**
         * Success path: the entry is removed before posting, so a repeated call for the same id
         * finds nothing and only logs, and the handler runs at most once.
         */
        @Override
        public synchronized void removeData(long serializerid) {
            final WResponsHandler <S> handler = handlers.get(serializerid);
            final S serializer = serializers.get(serializerid);
            removeRequest(serializerid);
            if( (handler != null) && (serializer != null) ) {
                ALog.info("WGAccessInstance", "InnerWGASerializer handler:" + handler + " onSuccess cmd:" + serializer.getCmd() + ",subcmd:" + serializer.getSubCmd());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResponse(serializer);
                    }
                });
            }else{
                ALog.info("WGAccessInstance","onSuccess handler = "+handler+" serializer = "+serializer+" serializerid = "+serializerid);
            }
        }

        /**
         * Error path: like removeData it removes the entry first, then posts onError with a
         * WGAError built from the serializer and the type mapped from code.
         */
        @Override
        public synchronized void putString(long serializerid,final int code, final String msg) {
            final WResponsHandler <S> handler = handlers.get(serializerid);
            final S serializer = serializers.get(serializerid);
            removeRequest(serializerid);
            if( (handler != null) && (serializer != null) ) {
                ALog.info("WGAccessInstance", "InnerWGASerializer handler:" + handler + " onError:" + code + "msg:" + msg + " cmd:" + serializer.getCmd() + ",subcmd:" + serializer.getSubCmd());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onError(new WGAError(serializer, WGAError.Type.fromCode(code)));
                    }
                });
            }else{
                ALog.info("WGAccessInstance","onError handler = "+handler+" serializer = "+serializer+" serializerid = "+serializerid);
            }

        }

        private void removeRequest(long serializerid) {
            handlers.remove(serializerid);
            serializers.remove(serializerid);
        }

        /**
         * Drops entries older than 1000*60*2 = 120000 ms from both maps, measured from the id,
         * which is the submit time or a few ms later after bumping. Example: key 1000 at time
         * 121001 gives 120001, so it is removed; at 121000 the difference is 120000 and it stays.
         * A dropped request never gets a callback.
         */
        private void removeTimedOut() {
            long current = System.currentTimeMillis();
            Iterator<Map.Entry<Long,S>> it = serializers.entrySet().iterator();
            while (it.hasNext()){
                Map.Entry<Long,S> entry = it.next();
                if((current - entry.getKey()) > 1000*60*2){
                    ALog.error("WGAccessInstance", "removeTimeOutSerializerid serializerMap key = "+entry.getKey());
                    it.remove();
                }
            }
            Iterator<Map.Entry<Long,WResponsHandler<S>>> itHandler = handlers.entrySet().iterator();
            while (itHandler.hasNext()){
                Map.Entry<Long,WResponsHandler<S>> entry = itHandler.next();
                if((current - entry.getKey()) > 1000*60*2){
                    ALog.error("WGAccessInstance", "removeTimeOutSerializerid handlerMap key = "+entry.getKey());
                    itHandler.remove();
                }
            }
        }
    }


    /**
     * One serializer binder shared by all requests; the id sent with each request selects its
     * entry.
     */
    private final InnerWGASerializer responseSerializer = new InnerWGASerializer<>();

    /**
     * Binder callback for channel state; the int code is mapped to ChannelStateReceiver.State by
     * formCode and delivered to every listed receiver on the main thread.
     */
    private class InnerChannelStateReceiver extends IChannelStateReceiver.Stub{
        @Override
        public void onChannelStateChanged(final int state) {
            ALog.info("WGAccessInstance", "onStateMessage stateCode:" + state);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (ChannelStateReceiver r : stateReceivers) {
                        r.onStateMessage(ChannelStateReceiver.State.formCode(state));
                    }
                }
            });
        }
    }

    private InnerChannelStateReceiver channelStateListener = new InnerChannelStateReceiver();
    /**
     * Local listeners fed by channelStateListener; RegisterStateReceiverTask and
     * UnregisterStateReceiverTask edit this list.
     */
    ArrayList<ChannelStateReceiver> stateReceivers = new ArrayList<>();

    private boolean debug = false;
    /**
     * Set only when bindService throws; read by rebindIfNeeded.
     */
    private boolean bindFailed = false;


    /**
     * Runs on the main thread; when a binder has already arrived it just clears bindFailed,
     * otherwise it retries the bind.
     */
    Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            if (service != null) {
                bindFailed = false;
            } else {
                bindService(application);
            }
        }
    };

    /**
     * The extras carry bindName and debug to the service. An exception sets bindFailed so the next
     * send schedules a retry; a false bind result is logged and still clears bindFailed.
     */
    private void bindService(Application application) {
        Intent intent = new Intent(application, WGAccessService.class);
        intent.putExtra("bind_name", bindName);
        intent.putExtra("isDebug", debug);
        try {
            application.startService(intent);
            boolean bindResult = application.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            ALog.info("WGAccessInstance", "bind success:" + bindResult + "isDebug:" + debug);
            bindFailed = false;
        } catch (Exception e) {
            ALog.info("WGAccessInstance", "bind fail: oppo bind isDebug:" + debug);
            bindFailed = true;
        }
    }


    private void rebindIfNeeded(){
        if(bindFailed){
            // Removing first keeps at most one rebind pending however many sends arrive.
            mainHandler.removeCallbacks(rebindTask);
            mainHandler.post(rebindTask);
        }

    }

    /**
     * Re-adds every wrapper in receiverMap, so the service reached through a new binder gets
     * receivers registered before the connection was lost; setDebug runs first, directly since
     * service is set.
     */
    private void resumeReceivers(){
        ALog.info("WGAccessInstance", "resumeBroadCast");
        if(service!=null) {
            setDebug();//确保进程生存时 debug与期望一致
            synchronized (this){
                ALog.info("WGAccessInstance", "resumeBroadCast 2");
                Iterator<Map.Entry<MessageReceiver,InnerMessageReceiver>> it = receiverMap.entrySet().iterator();
                while (it.hasNext()){
                    Map.Entry<MessageReceiver,InnerMessageReceiver> e = it.next();
                    try{
                        ALog.info("WGAccessInstance", "registerMessageReceiver 03");
                        getService().addMessageReceiver(e.getValue());
                    }catch (Exception ex){
                        ALog.error("WGAccessInstance",ex.getMessage());
                    }
                }
            }
        }
    }

    private void registerChannelListener(){
        setDebug();
        // The listener registration goes through the queue even though service is set, so it runs
        // during the drain that onServiceConnected starts next, after every call queued while
        // unbound.
        serialExecutor.execute2(new Runnable() {
            @Override
            public void run() {
                try {
                    service.addChannelStateReceiver(channelStateListener);
                }catch (Exception e){
                    ALog.error("WGAccessInstance",e.getMessage());
                }
            }
        });
    }

    /**
     * -1 before the first connection, 1 while connected, 0 after a connection was lost; only 0
     * triggers resumeReceivers, so a first connection relies on the queue alone.
     */
    int serviceState = -1;

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is stored before the queue drains, since queued tasks read it through
            // getService.
            service = IWGAccessService.Stub.asInterface(binder);
            connected = true;
            registerChannelListener();
            // Runs every queued task on this main-thread callback, including the listener
            // registration just queued.
            serialExecutor.scheduleNext();
            if(serviceState == 0){
                resumeReceivers();
            }
            serviceState = 1;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing service makes later calls queue until the next onServiceConnected.
            service = null;
            connected = false;
            serviceState = 0;
            bindService(application);//确保进程意外消失时 能重新绑定
        }

        // Same reset and rebind as onServiceDisconnected, for a binding the system reports as
        // dead.
        @Override
        public void onBindingDied(ComponentName name) {
            service = null;
            connected = false;
            serviceState = 0;
            bindService(application);
        }
    };
}
