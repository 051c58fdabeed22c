/*
 * Connects one network channel to the login flow. The constructor sets up the shared auth manager,
 * creates a channel named by the device id, and builds an engine on that channel. open2 installs a
 * license provider that the channel asks for a connection license and a server list, and close2
 * removes it. Fetcher callbacks either tell the engine the channel is ready or ask the caller's
 * auth provider for credentials. A kick-user state closes the channel, and it reopens only after
 * the caller reports through the authorizer that auth already exists.
 */
package com.tencent.wglogin.wgaccess;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tencent.wglogin.connect.Channel;
import com.tencent.wglogin.connect.ChannelStateReceiver;
import com.tencent.wglogin.connect.ConnectLicense;
import com.tencent.wglogin.connect.LicenseProvider;
import com.tencent.wglogin.connect.ServerInfo;
import com.tencent.wglogin.connect.WGConnect;
import com.tencent.wglogin.datastruct.SsoLicense;
import com.tencent.wglogin.framework.common.ALog;
import com.tencent.wglogin.util.DeviceUtils;
import com.tencent.wglogin.wgauth.WGAuthManager;

public class AccessManager {
    private final ALog.ALogger logger = new ALog.ALogger("WGAccess","AccessManager");
    /**
     * Guards open2 and close2, so a repeated open or a close without an open does nothing.
     */
    private boolean opened;
    /**
     * Set only by a kick-user state and cleared by the authorizer, so the channel reopens only
     * after a kick-out.
     */
    private boolean kickedOut;
    private WrapperLicenseProvider licenseProvider;
    private Channel channel;
    private WGAEngine engine;

    private boolean testEnv = false;
    private WGAccessAuthProvider authProvider;

    /**
     * Initializes the shared auth manager singleton with the environment and app credentials
     * before the channel exists.
     */
    AccessManager(@NonNull Context context, boolean testEnv, String appId, String appKey) {
        getAuthManager().init(context, testEnv, appId, appKey);
        this.testEnv = testEnv;
        channel = WGConnect.createChannel(DeviceUtils.getDeviceId(context));
        engine = new WGAEngine(context, channel);
    }

    /**
     * Only the first call after construction or close2 takes effect; later calls log and return.
     */
    public void open2(@NonNull WGAccessAuthProvider authProvider) {
        if (opened) {
            logger.info("open provider = " + authProvider + " isOpened");
            return;
        }
        opened = true;
        if (authProvider == null) throw new RuntimeException("WGAccessAuthProvider can't be null");
        this.authProvider = authProvider;

        licenseProvider = new WrapperLicenseProvider();
        logger.info("wrapProvider = " + licenseProvider);
        // The provider is built before the channel opens because the channel pulls its license and
        // server info from it.
        channel.open(licenseProvider);
        channel.registerStateReceiver(channelStateReceiver);
    }

    public void close2() {
        if (opened) {
            opened = false;
            // A null license releases a fetch that is waiting for auth, so a thread blocked in
            // fetchLicense returns with no license.
            licenseProvider.licenseFetcher.authWithSsoLicense(null);
            channel.unregisterStateReceiver(channelStateReceiver);
            channel.close();
            authProvider = null;
        }
    }

    public void closeAndClearAuth() {
        logger.error("closeAndClearAuth");
        close2();
        // Auth is cleared after closing, so the next open2 starts unauthorized and goes through
        // the NO_AUTH path.
        getAuthManager().clearAuth();
    }

    /**
     * Wraps the serializer and handler in a future, queues that future's task on the engine, and
     * returns the future at once.
     */
    public <S extends WGASerializer> WGAFuture send(S serializer, ResponseHandler<S> handler) {
        WGAFuture future = new WGAFuture(serializer).setResponse(serializer, handler);
        engine.send(future.getEngineTask());
        return future;
    }

    public void addMessageReceiver(MessageReceiver receiver) {
        receiver.register(channel);
    }

    public void removeMessageReceiver(MessageReceiver receiver) {
        receiver.unregister(channel);
    }

    public void addStateReceiver(ChannelStateReceiver receiver) {
        channel.registerStateReceiver(receiver);
    }

    private WGAuthManager getAuthManager() {
        return WGAuthManager.getInstance();
    }

    public void reconnect(){
        if (channel != null)
            channel.reconnect();
    }

    private class WrapperLicenseProvider implements LicenseProvider {
        private ConnectLicenseFetcher licenseFetcher;
        private ServerInfoFetcher serverInfoFetcher;

        public WrapperLicenseProvider(){
            licenseFetcher = new ConnectLicenseFetcher(licenseFetcherListener, getAuthManager());
            serverInfoFetcher = new ServerInfoFetcher(getAuthManager());
        }

        /**
         * A null argument keeps any SSO license set earlier; reopening the channel makes it ask
         * for a license again.
         */
        public void resumeFromKickout(SsoLicense ssoLicense){
            if (ssoLicense != null)
                licenseFetcher.setSsoLicense(ssoLicense);
            getChannel().open(this);
        }

        @Override
        public ConnectLicense provideLicense() {
            return licenseFetcher.fetchLicense();
        }

        @Override
        public ServerInfo provideServerInfo() {
            return serverInfoFetcher.fetchServerInfo(testEnv);
        }
    }

    private OnLicenseFetcherListener licenseFetcherListener = new OnLicenseFetcherListener() {
        @Override
        public void onLicenseFetched(ConnectLicense connectLicense) {
            // The engine gets the auth manager's license, not the connect license passed in.
            getEngine().onChannelPrepared(getAuthManager().getLicense());
        }

        @Override
        public void onAuthRequired(WGAccessAuthProvider.Reason reason) {
            if (authProvider != null) {
                // The fetcher is handed over as the authorizer, so the caller's reply releases the
                // fetch that is blocked waiting for a license.
                authProvider.onAuthRequired(reason, licenseProvider.licenseFetcher);
            }
        }
    };

    private ChannelStateReceiver channelStateReceiver = new ChannelStateReceiver() {
        @Override
        public void onStateMessage(@NonNull State state) {
            // Only the kick-user state is handled; every other state is ignored here.
            if (state == State.ChannelState_KickUser) {
                logger.info("receive channel state kick user");
                getEngine().onChannelNotPrepared();
                getChannel().close();
                kickedOut = true;
                if (authProvider != null)
                    authProvider.onAuthRequired(WGAccessAuthProvider.Reason.KICK_OUT, authorizer);
            }
       }
    };

    private WGAccessAuthorizer authorizer = new WGAccessAuthorizer() {
        @Override
        public void notifyAuthAlreadyCreated() {
            // Does nothing unless a kick-out happened, so stray notifications can't reopen the
            // channel.
            if (kickedOut) {
                kickedOut = false;
                licenseProvider.resumeFromKickout(null);
            }
        }
    };

    private WGAEngine getEngine(){
        return engine;
    }

    private Channel getChannel() {
        return channel;
    }
}
