// Stand-in for the Tencent Video (TVK) player SDK's entry point (plain: the player core,
// MediaPlayerManager, is not in the build, so its players take each call and play nothing).
package com.tencent.qqlive.mediaplayer.api;

import android.content.Context;

import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TVK_SDKMgr {

    private static final TVK_IProxyFactory proxyFactory = new PlainProxyFactory();

    public static TVK_IProxyFactory getProxyFactory() {
        return proxyFactory;
    }

    static class PlainProxyFactory implements TVK_IProxyFactory {
        @Override
        public TVK_IMediaPlayer createMediaPlayer(Context context, IVideoViewBase videoView) {
            return (TVK_IMediaPlayer) Proxy.newProxyInstance(TVK_IMediaPlayer.class.getClassLoader(),
                    new Class[] {TVK_IMediaPlayer.class}, new PlainPlayer());
        }
    }

    /** Takes every call; queries answer false, 0 or null. */
    static class PlainPlayer implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(method.getName())) {
                    return proxy == args[0];
                }
                return "hashCode".equals(method.getName()) ? System.identityHashCode(proxy) : "TVK_IMediaPlayer";
            }
            Class<?> type = method.getReturnType();
            if (type == boolean.class) {
                return false;
            } else if (type == int.class) {
                return 0;
            } else if (type == long.class) {
                return 0L;
            }
            return null;
        }
    }
}
