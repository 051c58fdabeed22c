package com.tencent.gamejoy.ui.bbs;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.gamejoy.webview.plugin.WebViewPlugin;

import java.util.ArrayList;
import java.util.UUID;

/**
 * A topic or reply being written for the forum: what the web page asked for (forum, topic, reply,
 * callback), what the user wrote, and the pictures and video to upload with it. It travels to
 * TopicActivity and UploadTopicService as a Parcelable; the plugin and the pictures' bitmaps stay
 * behind. writeToParcel and the Parcel constructor keep the same field order.
 */
public class TopicMsg implements Parcelable {

    /**
     * Upload states of a picture, of the video and of the whole topic.
     */
    public static final int UPLOAD_STATE_UPLOADING = 0;
    public static final int UPLOAD_STATE_SUCCESS = 1;
    public static final int UPLOAD_STATE_FAILED = 2;

    /**
     * Results an upload task reports to the service.
     */
    public static final int UPLOAD_SUCCESS = UPLOAD_STATE_SUCCESS;
    public static final int UPLOAD_FAILURE = UPLOAD_STATE_FAILED;

    /**
     * PictureInfo.uploadState of a picture that has its server id.
     */
    public static final int PICTURE_UPLOADED = UPLOAD_STATE_SUCCESS;

    public int from;
    public int type;
    public int tag;
    public String action;
    public String forumId;
    public String topicId;
    public String replyId;
    public String toId;
    public String toAuthorId;
    public String authId;
    public String extReplyId;
    public String authNickName;
    public String callback;
    public String feedType;
    public int likeNum;
    public int replyNum;
    public boolean isLiked;

    public int moduleType;
    public String editType;
    public int visibleType;
    public int categoryId;
    public int topicType;
    public int toGroup;
    public String title;
    public String content;
    public String attachment;

    public ArrayList<PictureInfo> pictures;
    public UploadVideoInfo videoInfo;

    /**
     * The page's plugin that answers the callback; not parcelled.
     */
    public WebViewPlugin plugin;

    /**
     * How the page wants the reply panel shown: its hint text, whether faces, the picture button
     * and the like button are offered, and whether the topic is locked; not parcelled.
     */
    public String defaultHint;
    public boolean hasFace;
    public boolean hasPicture;
    public boolean showLike;
    public boolean locked;

    /**
     * The page's reply level ("isFistLevel"): 1 for a reply to the topic, 2 for a reply to a
     * reply; not parcelled.
     */
    public int level;

    public TopicMsg() {
    }

    TopicMsg(Parcel in) {
        from = in.readInt();
        type = in.readInt();
        tag = in.readInt();
        action = in.readString();
        forumId = in.readString();
        topicId = in.readString();
        replyId = in.readString();
        toId = in.readString();
        toAuthorId = in.readString();
        authId = in.readString();
        extReplyId = in.readString();
        authNickName = in.readString();
        callback = in.readString();
        feedType = in.readString();
        likeNum = in.readInt();
        replyNum = in.readInt();
        isLiked = in.readInt() == 1;
        moduleType = in.readInt();
        editType = in.readString();
        visibleType = in.readInt();
        categoryId = in.readInt();
        topicType = in.readInt();
        toGroup = in.readInt();
        title = in.readString();
        content = in.readString();
        attachment = in.readString();
        pictures = in.createTypedArrayList(PictureInfo.CREATOR);
        videoInfo = in.readParcelable(UploadVideoInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(from);
        dest.writeInt(type);
        dest.writeInt(tag);
        dest.writeString(action);
        dest.writeString(forumId);
        dest.writeString(topicId);
        dest.writeString(replyId);
        dest.writeString(toId);
        dest.writeString(toAuthorId);
        dest.writeString(authId);
        dest.writeString(extReplyId);
        dest.writeString(authNickName);
        dest.writeString(callback);
        dest.writeString(feedType);
        dest.writeInt(likeNum);
        dest.writeInt(replyNum);
        dest.writeInt(isLiked ? 1 : 0);
        dest.writeInt(moduleType);
        dest.writeString(editType);
        dest.writeInt(visibleType);
        dest.writeInt(categoryId);
        dest.writeInt(topicType);
        dest.writeInt(toGroup);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(attachment);
        dest.writeTypedList(pictures);
        dest.writeParcelable(videoInfo, flags);
    }

    public static final Parcelable.Creator<TopicMsg> CREATOR = new TopicMsgCreator();

    /**
     * One picture of the topic. imageId starts as a local id, which the upload service hands to
     * the photo upload and matches its result by; after the upload it holds the server's id.
     */
    public static class PictureInfo implements Parcelable {
        public String path;
        public String imageId;
        public int type;
        public int uploadState;
        public int fromCamera;
        /**
         * The picture taken by the camera, until it is saved to path; not parcelled.
         */
        public Bitmap bitmap;

        public PictureInfo(String path) {
            this.path = path;
            this.imageId = UUID.randomUUID().toString();
        }

        private PictureInfo(Parcel in) {
            path = in.readString();
            imageId = in.readString();
            type = in.readInt();
            uploadState = in.readInt();
            fromCamera = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeString(imageId);
            dest.writeInt(type);
            dest.writeInt(uploadState);
            dest.writeInt(fromCamera);
        }

        public static final Parcelable.Creator<PictureInfo> CREATOR = new Parcelable.Creator<PictureInfo>() {
            public PictureInfo createFromParcel(Parcel in) {
                return new PictureInfo(in);
            }

            public PictureInfo[] newArray(int size) {
                return new PictureInfo[size];
            }
        };
    }

    /**
     * The topic's video: picUrl holds a local video's path, videoId the server's id once it is
     * uploaded (or the id of a video chosen from the cloud).
     */
    public static class UploadVideoInfo implements Parcelable {
        public String picUrl;
        public String videoId;

        public UploadVideoInfo() {
        }

        UploadVideoInfo(Parcel in) {
            picUrl = in.readString();
            videoId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(picUrl);
            dest.writeString(videoId);
        }

        public static final Parcelable.Creator<UploadVideoInfo> CREATOR = new UploadVideoInfoCreator();
    }
}
