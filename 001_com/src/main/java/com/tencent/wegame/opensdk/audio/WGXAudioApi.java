package com.tencent.wegame.opensdk.audio;

import android.content.Context;

import com.tencent.wegame.common.context.ContextHolder;
import com.tencent.wegame.opensdk.audio.common.SystemEventWatcher;
import com.tencent.wegame.opensdk.audio.manager.AudioManager;

public class WGXAudioApi {

    /**
     * Only static entry points; instances cannot be created.
     */
    private WGXAudioApi() {}

    /**
     * One shared AudioManager serves every call, so all state here is process-wide.
     */
    private static final AudioManager audioManager = new AudioManager();

    /**
     * Initialize the use of WGXOpenSDK
     *
     * @param context         - A Context needed for some Android OS services to be accessed
     * @return                - The initialize result, returns ERROR_CODE_OK if succeed
     */
    public static WGXAudioErrorCode init(final Context context, int appId) {
        // A null context is not rejected here; null is passed on to ContextHolder,
        // SystemEventWatcher and audioManager.init.
        Context applicationContext = null;

        if (context != null) {
            // The application context is stored instead of the caller's, so an Activity passed in
            // is not retained.
            applicationContext = context.getApplicationContext();
        }
        // ContextHolder and SystemEventWatcher are set before audioManager.init and stay set even
        // when that call returns an error code.
        ContextHolder.setContext(applicationContext);
        SystemEventWatcher.init(applicationContext);

        return audioManager.init(appId, applicationContext);
    }

    /**
     * Check if the SDK is running under test environment
     *
     * @return                - Whether is under test environment
     */
    public static boolean isTestEnvironment() {
        return audioManager.isTestEnv();
    }

    /**
     * Set the user id after wegame login
     *
     * @param userId          - A long number
     * @return                - None
     */
    public static void setUserId(long userId) {
        // Returns nothing, so a bad id is not reported here; ERROR_CODE_USER_ID_NOT_SET exists for
        // later calls.
        audioManager.setUserId(userId);
    }

    /**
     * The listener is handed straight to the shared AudioManager.
     */
    public static void setAudioEventListener(WGXAudioEventListener listener) {
        audioManager.setAudioEventListener(listener);
    }


    /**
     * Join a room after user login and entered into a room
     *
     * @param roomId      - the id for the room
     * @param audioTicket - The audio ticket for the room
     * @return                - ERROR_CODE_OK if succeed
     */
    public static WGXAudioErrorCode joinRoom(long roomId, WGXAudioTicket audioTicket) {
        // Every result comes from audioManager unchanged; this class adds no checks of its own.
        return audioManager.joinRoom(roomId, audioTicket);
    }

    /**
     * Start speaking inside the room after joined it
     *
     * @return                - ERROR_CODE_OK if succeed
     */
    public static WGXAudioErrorCode startSpeak() {
        return audioManager.startSpeak();
    }

    /**
     * Stop speaking inside the room
     *
     * @return                - ERROR_CODE_OK if succeed
     */
    public static WGXAudioErrorCode stopSpeak() {
        return audioManager.stopSpeak();
    }

    /**
     * Get the current speaking state
     *
     * @return                - Whether is speaking
     */
    public static boolean isSpeaking() {
        return audioManager.isSpeaking();
    }

    /**
     * Play background music
     *
     * @param filePath        - The local path of the music file to play
     * @param looping         - Whether this song should play repeatedly
     * @return                - ERROR_CODE_OK if succeed
     */
    public static WGXAudioErrorCode startBGM(String filePath, boolean looping) {
        return audioManager.startBGM(filePath, looping);
    }

    /**
     * Pause background music
     *
     * @return                - ERROR_CODE_OK if succeed
     */
    public static WGXAudioErrorCode pauseBGM() {
        return audioManager.pauseBGM();
    }

    /**
     * Resume background music
     *
     * @return                - ERROR_CODE_OK if succeed
     */
    public static WGXAudioErrorCode resumeBGM() {
        return audioManager.resumeBGM();
    }

    /**
     * Set background music volume
     *
     * @param volume          - the volume
     * @return                - None
     */
    public static void setBGMVolume(int volume) {
        // No range is checked here; the value goes to audioManager unchanged.
        audioManager.setBGMVolume(volume);
    }

    /**
     * Stop background music
     *
     * @return                - None
     */
    public static void stopBGM() {
        audioManager.stopBGM();
    }

    /**
     * Set mic volume
     *
     * @param volume          - the volume
     * @return                - None
     */
    public static void setMicVolume(int volume) {
        audioManager.setMicVolume(volume);
    }

    /**
     * Set speaker volume
     *
     * @param volume          - the volume
     * @return                - None
     */
    public static void setSpeakerVolume(int volume) {
        audioManager.setSpeakerVolume(volume);
    }

    /**
     * Exit the room
     * @return                - ERROR_CODE_OK if succeed
     */
    public static WGXAudioErrorCode exitRoom() {
        return audioManager.exitRoom();
    }
}
