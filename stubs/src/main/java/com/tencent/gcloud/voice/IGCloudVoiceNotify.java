// Stand-in for Tencent GCloud Voice: the receiver of the engine's notifications, delivered during GCloudVoiceEngine.Poll().
package com.tencent.gcloud.voice;

public interface IGCloudVoiceNotify {
    void OnJoinRoom(int completeCode, String roomName, int memberID);

    void OnStatusUpdate(int status, String roomName, int memberID);

    void OnQuitRoom(int completeCode, String roomName);

    void OnMemberVoice(int[] members, int count);

    void OnMemberVoice(String roomName, int memberId, int status);

    void OnUploadFile(int code, String filePath, String fileID);

    void OnDownloadFile(int code, String filePath, String fileID);

    void OnPlayRecordedFile(int code, String filePath);

    void OnApplyMessageKey(int code);

    void OnSpeechToText(int code, String fileID, String result);

    void OnRecording(char[] data, int dataLength);

    void OnStreamSpeechToText(int code, int error, String result, String voicePath);

    void OnRoleChanged(int code, String roomName, int memberId, int role);

    void OnEvent(int eventId, String eventInfo);
}
