// Stand-in for the Tencent Video (TVK) player SDK: its background executor for configuration work.
package com.tencent.qqlive.mediaplayer.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Utils {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
