// Stand-in for Tencent GCloud Voice: a plain stand-in with no audio. Joining and quitting a room
// succeed locally, and their notifications reach the IGCloudVoiceNotify on the next Poll(), as the
// engine delivers them.
package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GCloudVoiceEngine {
    /** Completion codes of the notifications. */
    private static final int GV_ON_JOINROOM_SUCC = 1;
    private static final int GV_ON_QUITROOM_SUCC = 6;
    private static final int GV_ON_ROLE_SUCC = 22;
    /** Return code of a call made before Init(). */
    private static final int GCLOUD_VOICE_NEED_INIT = 0x1009;

    private static final GCloudVoiceEngine instance = new GCloudVoiceEngine();

    private final List<Runnable> pending = new ArrayList<>();
    private IGCloudVoiceNotify notify;
    private boolean inited;
    private String roomName;
    private int memberId;

    public static GCloudVoiceEngine getInstance() {
        return instance;
    }

    public int init(Context context, Activity activity) {
        return 0;
    }

    public int EnableLog(boolean enable) {
        return 0;
    }

    public int SetAppInfo(String appID, String appKey, String openID) {
        return 0;
    }

    public int Init() {
        inited = true;
        return 0;
    }

    public int SetNotify(IGCloudVoiceNotify notify) {
        this.notify = notify;
        return 0;
    }

    public int SetMode(int mode) {
        return 0;
    }

    /**
     * Extended calls by number; none changes anything here, and each answers 0 (for 6111, "is
     * speaking": nobody speaks).
     */
    public int Invoke(int nCmd, int nParam1, int nParam2, int[] output) {
        return 0;
    }

    /**
     * Delivers the notifications raised since the last call, on the calling thread.
     */
    public int Poll() {
        List<Runnable> due;
        synchronized (pending) {
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : due) {
            r.run();
        }
        return 0;
    }

    public int JoinNationalRoom_Token(final String roomName, final int role, String token, int timestamp, int msTimeout) {
        if (!inited) {
            return GCLOUD_VOICE_NEED_INIT;
        }
        this.roomName = roomName;
        final int member = ++memberId;
        post(new Runnable() {
            @Override
            public void run() {
                if (notify != null) {
                    notify.OnJoinRoom(GV_ON_JOINROOM_SUCC, roomName, member);
                }
            }
        });
        return 0;
    }

    public int QuitRoom(final String roomName, int msTimeout) {
        if (!inited) {
            return GCLOUD_VOICE_NEED_INIT;
        }
        this.roomName = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (notify != null) {
                    notify.OnQuitRoom(GV_ON_QUITROOM_SUCC, roomName);
                }
            }
        });
        return 0;
    }

    public int ChangeRole(final int role) {
        if (!inited) {
            return GCLOUD_VOICE_NEED_INIT;
        }
        final String room = roomName;
        final int member = memberId;
        post(new Runnable() {
            @Override
            public void run() {
                if (notify != null) {
                    notify.OnRoleChanged(GV_ON_ROLE_SUCC, room, member, role);
                }
            }
        });
        return 0;
    }

    public int OpenMic() {
        return 0;
    }

    public int CloseMic() {
        return 0;
    }

    public int OpenSpeaker() {
        return 0;
    }

    public int SetSpeakerVolume(int vol) {
        return 0;
    }

    public int SetMicVolume(int vol) {
        return 0;
    }

    /** Background music: there is no audio, so the calls are accepted and do nothing. */
    public int SetBGMPath(String path) {
        return 0;
    }

    public int EnableNativeBGMPlay(boolean enable) {
        return 0;
    }

    public int StartBGMPlay() {
        return 0;
    }

    public int StopBGMPlay() {
        return 0;
    }

    public int PauseBGMPlay() {
        return 0;
    }

    public int ResumeBGMPlay() {
        return 0;
    }

    public int SetBGMVol(int vol) {
        return 0;
    }

    private void post(Runnable r) {
        synchronized (pending) {
            pending.add(r);
        }
    }
}
