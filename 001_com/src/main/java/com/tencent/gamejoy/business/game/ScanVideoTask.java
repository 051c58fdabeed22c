/*
 * Rescans local videos for one package while holding the shared "VideoManager" lock. It then
 * reports that package's list from the manager's localVideoMap to an optional Handler, and logs
 * how many seconds the scan took.
 */
package com.tencent.gamejoy.business.game;

import android.os.Handler;
import android.os.Message;

import com.tencent.gamejoy.app.DLog;

import java.util.ArrayList;

class ScanVideoTask implements Runnable {

	final String path;
	final Handler handler;
	final VideoManager videoManager;

	ScanVideoTask(VideoManager videoManager, String packageName, Handler handler) {
		this.videoManager = videoManager;
		this.path = packageName;
		this.handler = handler;
	}

	@Override
	public void run() {
		synchronized ("VideoManager") {
			long ts = System.currentTimeMillis();
			// The map lookup below reads localVideoMap after this call and inside the same lock.
			videoManager.scanLocalVideoInfo(path);
			long te = System.currentTimeMillis();
			DLog.debug("VideoManager", "scan duration:" + (te - ts)
					/ (float) 1000);

			VideoManager.VideoRequestResult getVideo = videoManager.new VideoRequestResult();
			getVideo.packageName = path;
			if (path != null) {
				ArrayList videos = (ArrayList) videoManager.localVideoMap
						.get(path);
				// A null path, a missing entry or an empty list leaves total and videos unset, so
				// the receiver still gets packageName but no videos.
				if (videos != null && videos.size() != 0) {
					getVideo.total = videos.size();
					getVideo.videos = videos;
				}
			}
			if (handler != null) {
				Message message = new Message();
				message.obj = getVideo;
				handler.sendMessage(message);
			}
		}
	}
}
