package com.tencent.wgroom.gvoice

/**
 * @Description: gvoice回调监听
 */

interface GVoiceCallBackListener {

    //加入房间结果
    fun onJoinRoom(errorCode: Int, memberId: String, role: Int)

    fun onQuitRoom(errorCode: Int, memberId: String)

    fun onStatusUpdate(status: Int, memberId: String, role: Int)

    /**
     * From here on the method names start with a capital letter, unlike onJoinRoom above, so
     * implementers must override them with that exact spelling.
     */
    fun OnApplyMessageKey(errorCode: Int)


    fun OnRecording(fileContent: CharArray, length: Int)

    fun OnStreamSpeechToText(
        flag: Int,
        errorCode: Int,
        requestText: String,
        responseText: String
    )

    fun OnPlayRecordedFile(errorCode: Int, filePath: String)

    /**
     * Overload of OnMemberVoice: this one takes an IntArray with a count, and the one below takes
     * a single memberID with status and role.
     */
    fun OnMemberVoice(members: IntArray, count: Int)

    /**
     * role在log中是int类型，
     * @param memberID
     * @param status
     * @param role
     */
    fun OnMemberVoice(memberID: String, status: Int, role: Int)

    /**
     *
     * @param errorCode
     * @param tagFileId
     * @param tagFilePath
     */
    fun OnUploadFile(errorCode: Int, tagFileId: String, tagFilePath: String)

    /**
     *
     * @param errorCode
     * @param tagFileId
     * @param tagFilePath
     */
    fun OnDownloadFile(errorCode: Int, tagFileId: String, tagFilePath: String)

    /**
     *
     * @param errorCode
     * @param requestText
     * @param responseText
     */
    fun OnSpeechToText(errorCode: Int, requestText: String, responseText: String)

    /**
     * 上麦状态改变
     */
    fun OnRoleChanged(errorCode: Int, memberId: String, status: Int, role: Int)

    fun OnEvent(errorCode: Int, errorMsg: String)

}
