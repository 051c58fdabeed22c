/*
 * Uploads a list of local pictures to a picture server one at a time, and reports start, progress,
 * end, cancellation or error to a Listener. startUpload posts a runnable that calls uploadNext;
 * uploadNext skips pictures already in the static cache and starts an UploadTask2 for the next
 * one. On a background thread, each task compresses and rotates the picture if needed, sends it as
 * a multipart POST with a hex-encoded protobuf header, and retries up to twice. On success the
 * task caches the PicParam and chains to uploadNext, so pictures upload strictly in order until
 * none are left or one fails. The caller's PicParam list is updated in place with picIds, file
 * paths and sizes.
 */
package com.tencent.gamemgc.activity.topic.picuploader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.tencent.component.utils.BitmapUtils;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamemgc.common.DirManager;
import com.tencent.gamemgc.common.util.BitmapUtil;
import com.tencent.gamemgc.common.util.Hex;
import com.tencent.gamemgc.common.picuploader.common.ImageCompressUtil;
import com.tencent.component.utils.MD5;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.gamemgc.core.MGCContext;
import com.tencent.gamemgc.framework.dataaccess.pb.ProtoUtils;
import com.tencent.gamemgc.framework.log.ALog;
import com.tencent.mgcproto.picuploadsvr.PicUploadReq;
import com.tencent.mgcproto.picuploadsvr.PicUploadRsp;
import com.tencent.mgcproto.picuploadsvr.pic_type;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class UploadPicsHelper {

    /**
     * Picks the endpoint by environment; uploadPic uses it for both the POST and its log line, and
     * subclasses may override it.
     */
    protected String getUploadUrl() {
        return MGCContext.getEnvironment().isTestEnv()
                ? "http://203.0.113.10/cgi-bin/picuploadsvr"
                : "http://upload.example/cgi-bin/picuploadsvr";
    }

    /**
     * Shared by every helper instance and keyed by original file path; entries are only added
     * after a successful upload, so a picture already sent in this process is not sent again.
     */
    private static Map<String, PicParam> cache = new HashMap<String, PicParam>();
    /**
     * The caller's own list, not a copy; copyFrom and setPicId write results into its elements.
     */
    private List<PicParam> picParams;
    Listener listener;
    /**
     * Only the most recent task is kept, which is the one that cancelUpload cancels.
     */
    private UploadTask2 uploadTask;
    /**
     * Index in picParams of the picture being uploaded; it also weights the overall progress in
     * reportProgress.
     */
    private int currentIndex;

    /**
     * Version, Cmd and Subcmd are sent as request parts, and checkResponse requires the server to
     * echo the same values back, so an override must change both sides consistently.
     */
    protected int getVersion() {
        return 1;
    }

    protected int getCmd() {
        return 13864;
    }

    protected int getSubcmd() {
        return 1;
    }

    private Integer appId;
    private Integer clientType;
    private String opUuid;
    private String clientIp;
    private Integer topicType;
    private String qtAccessToken;
    private byte[] qtToken;

    /**
     * Captures the session and network identity once, so every picture uploaded by this helper
     * carries the same uuid, tokens and client IP.
     */
    public UploadPicsHelper(Integer appId, Integer topicType) {
        this.appId = appId;
        this.topicType = topicType;
        WifiManager wifiManager = (WifiManager) DLApp.getAppContext().getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        // Formatter.formatIpAddress turns the integer IPv4 address from WifiInfo into
        // dotted-decimal text.
        clientIp = Formatter.formatIpAddress(ipAddress);
        clientType = 301;
        opUuid = MGCContext.getSession().getUuid();
        qtToken = MGCContext.getSession().getQtToken();
        qtAccessToken = MGCContext.getSession().getQtAccessToken();

        ALog.debug("picuploader|UploadPicsHelper", String.format("appId = %d, topicType = %d, clientIP = %s, clientType = %d, opUUID = %s", appId, topicType, clientIp, clientType, opUuid));
    }

    /**
     * Produces a log prefix of total count and current index, for example "pic[3-1]" for the
     * second of three pictures.
     */
    private String getProgressTag() {
        return String.format("pic[%d-%d]", picParams.size(), currentIndex);
    }

    /**
     * Walks forward from startIndex and returns the index of the first picture not in the cache,
     * or -1 when all remaining ones are cached or startIndex is out of range. Each cached picture
     * it passes over gets the cached results copied into it. Example: with [a, b, c] and only a
     * cached, a receives a's picId and 1 is returned.
     */
    private int findNextUnuploaded(int startIndex) {
        int result = -1;

        for (int i = startIndex; (i >= 0) && (i < picParams.size()); ++i) {
            PicParam picParam = picParams.get(i);
            if (!cache.containsKey(picParam.getOriginalFilePath())) {
                result = i;
                break;
            }

            // A key that maps to null counts as not uploaded.
            PicParam cachedParam = cache.get(picParam.getOriginalFilePath());
            if (cachedParam == null) {
                result = i;
                break;
            }

            ALog.debug("picuploader|UploadPicsHelper", String.format("pic[%d-%d] has already been in cache, originalFilePath = %s, picId = %s, so no need to upload", picParams.size(), i,
                    picParam.getOriginalFilePath(), cachedParam.getPicId()));
            // Fills the caller's entry with the cached picId, path and size, so onUploadEnd hands
            // back complete results even for skipped pictures.
            picParam.copyFrom(cachedParam);
        }

        return result;
    }

    public static String appendSuffix0(String path) {
        String ret = null;
        if (path != null) {
            if (path.startsWith("file://")) {
                ret = path;
            } else {
                ret = String.format("%s%s", path, getSuffix0());
            }

        }
        return ret;
    }

    public static String getSuffix0() {
        return "0";
    }

    /**
     * Same rule as appendSuffix0 with "320": "pic/abc" becomes "pic/abc320".
     */
    public static String appendSuffix320(String path) {
        String ret = null;
        if (path != null) {
            if (path.startsWith("file://")) {
                ret = path;
            } else {
                ret = String.format("%s%s", path, getSuffix320());
            }

        }
        return ret;
    }

    public static String getSuffix320() {
        return "320";
    }

    /**
     * The caller must be on a thread with a Looper, because new Handler() binds to the calling
     * thread. Posting rather than running directly lets onUploadStart fire after startUpload has
     * returned. It always returns true.
     */
    public boolean startUpload(List<PicParam> paramList, Listener listener) {
        picParams = paramList;
        this.listener = listener;
        currentIndex = 0;
        new Handler().post(new StartUploadRunnable(this));
        return true;
    }

    /**
     * cancel(true) also interrupts the background thread, which ends a pending retry sleep; the
     * listener is told through the task's onCancelled callbacks.
     */
    public void cancelUpload() {
        if (uploadTask != null) {
            ALog.debug("picuploader|UploadPicsHelper", "about to cancel upload pics");
            uploadTask.cancel(true);
        }
    }

    // Skips pictures already uploaded (cached), then uploads the next one or reports the end.
    final void uploadNext() {
        // -1 means nothing is left to upload, so the end is reported with the list now holding
        // every picId.
        currentIndex = findNextUnuploaded(currentIndex);
        if (currentIndex == -1) {
            if (listener != null) {
                ALog.debug("picuploader|UploadPicsHelper", "about to notify listener upload end");
                listener.onUploadEnd(picParams);
            }
            ALog.debug("picuploader|UploadPicsHelper", "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        } else {
            ALog.debug("picuploader|UploadPicsHelper", String.format("[schedule] about to upload %s, originalFilePath = %s", getProgressTag(),
                    picParams.get(currentIndex).getOriginalFilePath()));
            // A new task is needed for each picture because an AsyncTask can be executed only
            // once.
            uploadTask = new UploadTask2();
            uploadTask.execute(new PicParam[]{picParams.get(currentIndex)});
        }
    }

    /**
     * Describes one picture. currentFilePath starts as the original path and is moved to a
     * temporary JPEG when the picture is compressed or rotated. md5, width, height and picType are
     * computed lazily from currentFilePath and then cached.
     */
    public static class PicParam {
        private String originalFilePath;
        private boolean compressEnabled;
        private boolean compressed;
        private boolean rotateEnabled;
        private boolean rotated;
        private String currentFilePath;
        private String picId;
        private String md5;
        private int width;
        private int height;
        private int picType;

        public PicParam(String originalFilePath, boolean compressEnabled) {
            this(originalFilePath, compressEnabled, true);
        }

        public PicParam(String originalFilePath, boolean compressEnabled, boolean rotateEnabled) {
            this.originalFilePath = originalFilePath;
            currentFilePath = originalFilePath;
            this.compressEnabled = compressEnabled;
            this.rotateEnabled = rotateEnabled;
        }

        /**
         * Decides separately whether to rotate (per the orientation BitmapUtils reports, when not
         * a multiple of 360) and whether to compress, then writes at most one temporary JPEG and
         * points currentFilePath at it. Any exception is logged and leaves currentFilePath at its
         * last value, so the upload goes on with that file. All bitmaps are recycled in finally,
         * whichever branch ran.
         */
        public void compressAndRotateIfCan(String logHeader) {
            String beforeFilePath = "";
            boolean needCompress = false;
            boolean needRotate = false;
            Bitmap bitmap = null;
            Bitmap bitmap2 = null;
            Bitmap bitmap3 = null;

            try {
                beforeFilePath = currentFilePath;

                File file = new File(currentFilePath);
                int degree = 0;

                if (rotateEnabled) {
                    Integer degreeTemp = BitmapUtils.getRotation(file.getAbsolutePath());
                    if (degreeTemp != null && (degreeTemp % 360) != 0) {
                        degree = degreeTemp;
                        needRotate = true;
                    }
                }

                if (compressEnabled) {
                    // Only a JPEG under 400 KB skips compression. Example: a 300 KB (307200-byte)
                    // JPEG stays as is, while a 500 KB JPEG or a PNG of any size is recompressed.
                    if ((file.length() < 400 * 1024) && (getPicType() == pic_type.PIC_TYPE_JPG.getValue())) {
                        needCompress = false;
                    } else {
                        needCompress = true;
                    }
                }

                if (needCompress) {
                    ImageCompressUtil.Size size = ImageCompressUtil.getImageSize(file.getAbsolutePath());
                    // Decoding with sampling bounded by 1280 x 1280 keeps large photos from being
                    // loaded at full resolution, then compressToMaxSize aims for at most 400 KB.
                    bitmap = ImageCompressUtil.decodeSampledFile(file.getAbsolutePath(), size, 1280, 1280);
                    byte[] data = ImageCompressUtil.compressToMaxSize(bitmap, true, 400 * 1024L);

                    if (needRotate) {
                        // The compressed bytes are decoded again so the rotation applies to the
                        // compressed image, not to the original file.
                        bitmap2 = BitmapFactory.decodeByteArray(data, 0, data.length);
                        bitmap3 = BitmapUtils.rotate(bitmap2, degree);
                        String tempFileName = newTempPath();
                        BitmapUtil.saveAsJpeg(bitmap3, tempFileName);
                        currentFilePath = tempFileName;

                        compressed = true;
                        rotated = true;
                    } else {
                        String tempFileName = newTempPath();
                        BitmapUtil.writeBytes(data, tempFileName);
                        currentFilePath = tempFileName;

                        compressed = true;
                    }

                } else if (needRotate) {
                    // Rotation only: the file is decoded at its own size, rotated, and saved as
                    // JPEG.
                    bitmap2 = BitmapUtil.decodeFile(file.getAbsolutePath());
                    bitmap3 = BitmapUtils.rotate(bitmap2, degree);
                    String tempFileName = newTempPath();
                    BitmapUtil.saveAsJpeg(bitmap3, tempFileName);
                    currentFilePath = tempFileName;

                    rotated = true;
                }

                // Measured after processing, so the log shows the size before and after.
                File fileNow = new File(currentFilePath);
                ALog.debug("picuploader|UploadPicsHelper", String.format("%s: [compressAndRotateIfCan] beforeFilePath = %s, afterFilePath = %s. compress(can = %s, need = %s, compressed = %s, beforeSize = %s, afterSize = %s), rotate(can = %s, need = %s, rotated = %s)", logHeader, beforeFilePath, currentFilePath,
                        compressEnabled, needCompress, compressed, file.length(), fileNow.length(),
                        rotateEnabled, needRotate, rotated));

            } catch (Exception e) {
                ALog.e("picuploader|UploadPicsHelper", String.format("%s: [compressAndRotateIfCan] exception: %s", logHeader, e));
                e.printStackTrace();
            } finally {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                if (bitmap2 != null && !bitmap2.isRecycled()) {
                    bitmap2.recycle();
                }
                if (bitmap3 != null && !bitmap3.isRecycled()) {
                    bitmap3.recycle();
                }
            }
        }

        /**
         * The name comes from the current time in milliseconds, in the cache directory, so every
         * processed picture gets a new file.
         */
        private String newTempPath() {
            return DirManager.getCacheDir() + "/" + System.currentTimeMillis() + ".jpg";
        }

        public String getOriginalFilePath() {
            return originalFilePath;
        }

        /**
         * Copies path, compressed flag, picId and size but not md5 or picType, which are then
         * worked out lazily from the copied currentFilePath. Copying from itself does nothing.
         */
        public void copyFrom(PicParam cachedParam) {
            if (cachedParam != this) {
                originalFilePath = cachedParam.originalFilePath;
                compressed = cachedParam.compressed;
                currentFilePath = cachedParam.currentFilePath;

                picId = cachedParam.picId;
                width = cachedParam.width;
                height = cachedParam.height;
            }
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public String getPicId() {
            return picId;
        }

        /**
         * A picture counts as uploaded exactly when parseRsp has stored a non-empty picId.
         */
        public boolean isUploaded() {
            return !TextUtils.isEmpty(getPicId());
        }

        /**
         * Hashes the current file, not the original, so it must be read after
         * compressAndRotateIfCan. On failure it caches the empty string and does not try again.
         */
        public String getMd5() {
            if (md5 == null) {
                md5 = "";
                try {
                    md5 = Hex.encode(MD5.digest(new File(currentFilePath)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return md5;
        }

        public int getWidth() {
            // Zero means not measured yet; a measurement of 0 is repeated on the next call.
            if (width == 0) {
                width = BitmapUtil.getImageSize(currentFilePath).width;
            }
            return width;
        }

        public int getHeight() {
            if (height == 0) {
                height = BitmapUtil.getImageSize(currentFilePath).height;
            }
            return height;
        }

        public int getPicType() {
            // Zero means not yet decided; an extension other than .jpg, .gif or .png falls back to
            // JPG. The first call fixes the value even if currentFilePath changes later.
            if (picType == 0) {
                picType = pic_type.PIC_TYPE_JPG.getValue();
                String lowerPath = currentFilePath.toLowerCase();
                if (lowerPath.endsWith(".jpg")) {
                    picType = pic_type.PIC_TYPE_JPG.getValue();
                } else if (lowerPath.endsWith(".gif")) {
                    picType = pic_type.PIC_TYPE_GIF.getValue();
                } else if (lowerPath.endsWith(".png")) {
                    picType = pic_type.PIC_TYPE_PNG.getValue();
                }
            }

            return picType;
        }

        /**
         * The name of the file actually sent, which may be a temporary JPEG name rather than the
         * original one.
         */
        public String getFileName() {
            File file = new File(currentFilePath);
            return file.getName();
        }

        public String getCurrentFilePath() {
            return currentFilePath;
        }
    }

    /**
     * Receives bytes sent so far and total bytes from ProgressFileBody.
     */
    public interface MyFileBodyListener {
        void onProgress(long l1, long l2);
    }

    /**
     * Uploads a single PicParam: doInBackground runs on a worker thread, while the progress,
     * finish and cancel callbacks run on the main thread, where the listener is called.
     */
    class UploadTask2 extends AsyncTask<PicParam, Integer, PicParam> {

        /**
         * 文件发送进度（已发送，总长度）交给onProgressUpdate
         */
        class UploadProgressListener implements MyFileBodyListener {
            UploadProgressListener(UploadTask2 task) {
            }

            @Override
            public void onProgress(long sent, long total) {
                // publishProgress moves the counts to the main thread; they are cast to int, and
                // reportProgress reads sent as index 0 and total as index 1.
                publishProgress((int) sent, (int) total);
            }
        }

        private HttpPost httpPost;
        private HttpClient httpClient;
        private HttpContext httpContext;
        /**
         * Ensures onUploadCancelled fires only once per task, even though onCancelled() and
         * onCancelled(PicParam) both call notifyCancelled.
         */
        private boolean cancelled;
        private PicParam picParam;

        private boolean retried = false;
        /**
         * The first attempt plus up to two retries, so at most three POSTs for one picture.
         */
        private int retryCount = 2;

        private void notifyCancelled() {
            if (!cancelled) {
                cancelled = true;
                if (listener != null) {
                    ALog.debug("picuploader|UploadPicsHelper", "about to notify listener upload cancelled");
                    listener.onUploadCancelled();
                }
            }
        }

        /**
         * After an error no further pictures are uploaded, because uploadNext is only called on
         * success.
         */
        private void notifyError() {
            if (listener != null) {
                ALog.debug("picuploader|UploadPicsHelper", "about to notify listener upload error");
                listener.onUploadError();
            }
        }

        private void notifyProgress(float progress) {
            if (listener != null) {
                ALog.debug("picuploader|UploadPicsHelper", String.format("about to notify listener upload progress = %s", progress));
                listener.onProgress(progress);
            }
        }

        private void logInfo(String msg) {
            ALog.debug("picuploader|UploadPicsHelper", String.format("%s: %s", getProgressTag(), msg));
        }

        private void logError(String msg) {
            ALog.e("picuploader|UploadPicsHelper", String.format("%s: %s", getProgressTag(), msg));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected PicParam doInBackground(PicParam[] params) {
            return uploadPic(params);
        }

        @Override
        protected void onCancelled(PicParam param) {
            // AsyncTask calls this instead of onPostExecute once cancel has been called.
            onTaskCancelled(param);
        }

        @Override
        protected void onPostExecute(PicParam param) {
            onUploadFinished(param);
        }

        @Override
        protected void onProgressUpdate(Integer... integers) {
            reportProgress(integers);
        }

        /**
         * Reports the outcome of this picture; success caches the result and starts the next
         * picture, failure stops the chain.
         */
        protected void onUploadFinished(PicParam param) {
            // A task cancelled late may still reach this point, and it is reported as cancelled,
            // not as done.
            if (isCancelled()) {
                notifyCancelled();
            } else {
                if (!param.isUploaded()) {
                    logError("upload task over with failed");
                    notifyError();
                } else {
                    logInfo(String.format("upload task over with suc. picId = %s", param.getPicId()));
                    cache.put(param.getOriginalFilePath(), param);
                    uploadNext();
                }
            }
        }

        protected void reportProgress(Integer... integers) {
            // Guards both divisions against zero.
            if (integers[1] != 0 && picParams.size() != 0) {
                // after a retry the current picture is reported as fully sent
                Integer peerProgress = retried ? integers[1] : integers[0];
                int progress = peerProgress * 100 / integers[1];
                // Weights finished pictures as whole files of the current size. Example: three
                // pictures, currentIndex 1, 50000 of 100000 bytes sent, gives progress 50 and
                // total (100000 + 50000) * 100 / 300000 = 50.
                int totalProgress = (currentIndex * integers[1] + peerProgress) * 100 / (picParams.size() * integers[1]);
                logInfo(String.format("upload task progress = %d, total progress = %d", progress, totalProgress));
                notifyProgress(totalProgress);
            }
        }

        @Override
        protected void onCancelled() {
            logInfo("onCancelled()");
            notifyCancelled();
        }

        protected void onTaskCancelled(PicParam param) {
            logInfo("onCancelled(...)");
            notifyCancelled();
        }

        /**
         * Always returns the same PicParam; onUploadFinished decides success by whether a picId
         * was set. The connection manager is shut down in finally on every path.
         */
        protected PicParam uploadPic(PicParam[] params) {
            picParam = params[0];

            try {
                // Must come before the entity is built, because md5, size and file name are read
                // from the processed file.
                picParam.compressAndRotateIfCan(getProgressTag());
                httpClient = createHttpClient();
                httpContext = new BasicHttpContext();
                httpPost = new HttpPost(getUploadUrl());
                logInfo(String.format("UPLOAD_URL = %s", getUploadUrl()));
                // The entity is built once and reused for each retry, since ProgressFileBody opens
                // the file afresh on every write.
                httpPost.setEntity(buildMultipartEntity());

                logInfo("about to first try innerHttpExecute");
                boolean isRspValid = executeHttp();

                // Stops on a valid response, on cancellation, or when the retries are used up.
                while (true) {
                    if (isRspValid || isCancelled() || (retryCount <= 0)) {
                        break;
                    }

                    // An interrupt from cancel(true) ends the sleep with InterruptedException,
                    // which skips any further retries.
                    Thread.sleep(200);
                    logInfo(String.format("about to [%d]retry innerHttpExecute", retryCount));
                    // Once set, reportProgress shows the current picture as fully sent.
                    retried = true;
                    --retryCount;
                    isRspValid = executeHttp();
                }

                logInfo(String.format("innerHttpExecute result = %s", String.valueOf(isRspValid)));
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (httpClient != null) {
                    logInfo("about to shutdown http-conn");
                    httpClient.getConnectionManager().shutdown();
                }
            }

            return picParam;
        }

        /**
         * Any exception, such as a timeout or an I/O error, counts as an invalid response, so the
         * caller may retry. A response arriving after cancellation is ignored.
         */
        private boolean executeHttp() {
            boolean isRspValid = false;

            try {
                HttpResponse httpRsp = httpClient.execute(httpPost, httpContext);
                if (isCancelled()) {
                    logInfo("task cancelled, so ignore http rsp");
                } else {
                    isRspValid = checkResponse(httpRsp);
                }
            } catch (Exception e) {
                logError(String.format("innerHttpExecute exception: %s", e));
                e.printStackTrace();
            }

            return isRspValid;
        }

        /**
         * Adds text parts for Version, Cmd, Subcmd, UserId, FileName and Comm, then the file under
         * "MIME". If building a text part throws, the parts added so far are kept and the file
         * part is still added.
         */
        private MultipartEntity buildMultipartEntity() {
            MultipartEntity entity = new MultipartEntity();
            Charset charSet = Charset.forName("utf8");

            try {
                String versionStr = Integer.toString(getVersion());
                entity.addPart("Version", new StringBody(versionStr, charSet));
                logInfo(String.format("req-header[Version] = %d", getVersion()));

                String cmd = Integer.toString(getCmd());
                entity.addPart("Cmd", new StringBody(cmd, charSet));
                logInfo(String.format("req-header[Cmd] = %d", getCmd()));

                String subcmd = Integer.toString(getSubcmd());
                entity.addPart("Subcmd", new StringBody(subcmd, charSet));
                logInfo(String.format("req-header[Subcmd] = %d", getSubcmd()));

                // A null uuid is sent as an empty string so the part can still be built.
                String userId = (opUuid == null) ? "" : opUuid;
                entity.addPart("UserId", new StringBody(userId, charSet));
                logInfo(String.format("req-header[UserId] = %s", opUuid));

                entity.addPart("FileName", new StringBody(picParam.getFileName(), charSet));
                logInfo(String.format("req-header[FileName] = %s", picParam.getFileName()));

                // Comm carries the protobuf request, hex-encoded as text.
                String commHeader = buildCommHeader(picParam);
                entity.addPart("Comm", new StringBody(commHeader, charSet));
                logInfo(String.format("req-header[Comm] length = %d", commHeader.length()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Wrapping the file reports progress per chunk and lets a cancellation stop the upload
            // part way.
            FileBody fileBody = new ProgressFileBody(new File(picParam.getCurrentFilePath()), new UploadProgressListener(
                    this));
            entity.addPart("MIME", fileBody);

            return entity;
        }

        /**
         * Only an HTTP 200 is examined. The response passes only if each checked header is present
         * and matches: Version, Cmd and Subcmd equal the sent values, UserId equals opUuid, Result
         * is 0, and Comm parses to a picId.
         */
        private boolean checkResponse(HttpResponse httpRsp) {
            boolean isRspValid = false;

            if (httpRsp != null) {
                int statusCode = httpRsp.getStatusLine().getStatusCode();
                logInfo(String.format("http status code = %d", statusCode));

                if (statusCode == 200) {
                    Map<String, String> headers = parseHeaders(httpRsp);
                    // The loop is used as a block that can be left early: each failed check breaks
                    // out, and if all pass the flag is set and the next pass breaks.
                    while (true) {
                        if (isRspValid) {
                            break;
                        }
                        if (!headers.containsKey("Version")
                                || StringUtils.parseIntOrDefault(headers.get("Version"), -1) != getVersion()) {
                            logError("rsp-header[Version] wrong");
                            break;
                        }
                        if (!headers.containsKey("Cmd")
                                || StringUtils.parseIntOrDefault(headers.get("Cmd"), -1) != getCmd()) {
                            logError("rsp-header[Cmd] wrong");
                            break;
                        }
                        if (!headers.containsKey("Subcmd")
                                || StringUtils.parseIntOrDefault(headers.get("Subcmd"), -1) != getSubcmd()) {
                            logError("rsp-header[Subcmd] wrong");
                            break;
                        }
                        if (!headers.containsKey("UserId")
                                || !headers.get("UserId").equals(opUuid)) {
                            logError("rsp-header[UserId] wrong");
                            break;
                        }
                        if (!headers.containsKey("Result")
                                || StringUtils.parseIntOrDefault(headers.get("Result"), -1) != 0) {
                            logError("rsp-header[Result] wrong");
                            break;
                        }
                        // Checked last because parseRsp writes the picId into picParam, which
                        // should happen only after every other header has passed.
                        if (!headers.containsKey("Comm")
                                || parseRsp(headers.get("Comm"), picParam) != 0) {
                            logError("rsp-header[Comm] wrong");
                            break;
                        }

                        isRspValid = true;
                    }
                }
            } else {
                logError("httpRsp is null");
            }

            return isRspValid;
        }

        /**
         * Header names are matched case-sensitively; if a name repeats, the last value wins.
         */
        private Map<String, String> parseHeaders(HttpResponse httpRsp) {
            Header[] headers = httpRsp.getAllHeaders();
            Map<String, String> rspHeaders = new HashMap<String, String>();
            for (Header header : headers) {
                logInfo(String.format("rsp-header[%s] = %s", header.getName(), header.getValue()));
                rspHeaders.put(header.getName(), header.getValue());
            }
            return rspHeaders;
        }

        /**
         * A new client is made for each task. It allows 1 s to get a pooled connection, 3 s to
         * connect and 4 s between reads, and knows the http and https schemes.
         */
        private synchronized HttpClient createHttpClient() {
            BasicHttpParams params = new BasicHttpParams();

            ConnManagerParams.setTimeout(params, 1000);
            HttpConnectionParams.setConnectionTimeout(params, 3000);
            HttpConnectionParams.setSoTimeout(params, 4000);

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", SSLSocketFactory
                    .getSocketFactory(), 443));

            // ThreadSafeClientConnManager lets the main thread's shutdown and the worker's execute
            // use the same manager.
            ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, registry);
            return new DefaultHttpClient(manager, params);
        }

        /**
         * Builds the PicUploadReq protobuf from the session fields and the processed picture's
         * data, then returns its bytes hex-encoded so the request can carry them as a text part.
         */
        private String buildCommHeader(PicParam picParam) {
            PicUploadReq.Builder builder = new PicUploadReq.Builder();

            builder.app_id(appId);
            builder.client_type(clientType);
            builder.op_uuid(opUuid);
            // Both MD5 fields get the same hash of the file as sent.
            builder.client_md5(picParam.getMd5());
            builder.pic_md5(picParam.getMd5());
            builder.pic_width(picParam.getWidth());
            builder.pic_height(picParam.getHeight());
            builder.pic_type(picParam.getPicType());
            builder.pic_name(ByteString.encodeUtf8(picParam.getFileName()));

            builder.client_ip(clientIp);
            builder.topic_type(topicType);

            // The token bytes go in as they are, and the access token is encoded as UTF-8.
            builder.qt_token(ByteString.of(qtToken, 0, qtToken.length));
            builder.qt_access_token(ByteString.encodeUtf8(qtAccessToken));

            logInfo(String.format(
                    "COMM = {app_id = %d, client_type = %d, op_uuid = %s, topic_type = %d, pic_md5 = %s, pic_width = %d, pic_height = %d, pic_type = %d, pic_name = %s, ...}",
                    appId, clientType,
                    opUuid, topicType, picParam.getMd5(), picParam.getWidth(), picParam.getHeight(),
                    picParam.getPicType(), picParam.getFileName()));

            PicUploadReq rsp = builder.build();
            return Hex.encode(rsp.toByteArray());
        }

        /**
         * Returns 0 and stores the picId when the hex Comm value decodes to a PicUploadRsp with a
         * non-empty pic_id. Otherwise, including on a decode exception, it returns -1 and leaves
         * picParam unchanged.
         */
        private int parseRsp(String commRsp, PicParam picParam) {
            int ret = -1;

            try {
                PicUploadRsp rsp =
                        ProtoUtils.parseFrom(Hex.decode(commRsp), PicUploadRsp.class);
                if ((rsp != null) && (!TextUtils.isEmpty(rsp.pic_id))) {
                    logInfo(String.format("picId = %s", rsp.pic_id));
                    picParam.setPicId(rsp.pic_id);
                    ret = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return ret;
        }

        /**
         * Streams the file itself in place of FileBody's own write so it can report progress and
         * stop when the task is cancelled.
         */
        private class ProgressFileBody extends FileBody {

            private MyFileBodyListener progressListener;

            public ProgressFileBody(File file, MyFileBodyListener listener) {
                super(file);
                progressListener = listener;
            }

            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                boolean completed = false;
                // The full file length is the denominator for every progress report.
                long totalBytes = getContentLength();
                InputStream inputStream = new FileInputStream(getFile());

                try {
                    // 20 KB chunks: a 50 KB file reports 20480, 40960 and then 51200 bytes sent.
                    byte[] buffer = new byte[1024 * 20];
                    long sentBytes = 0;

                    while (true) {
                        // Checked before each chunk, so a cancel takes effect within one chunk.
                        if (isCancelled()) {
                            break;
                        }
                        int len = inputStream.read(buffer);
                        // At end of file the stream is flushed and left open for the HTTP client
                        // to finish the request.
                        if (len == -1) {
                            outputStream.flush();
                            completed = true;
                            break;
                        }
                        outputStream.write(buffer, 0, len);
                        sentBytes += len;
                        progressListener.onProgress(sentBytes, totalBytes);
                    }

                    // Closing the output stream on cancellation ends the request before all bytes
                    // are sent.
                    if (!completed) {
                        outputStream.close();
                    }
                } finally {
                    inputStream.close();
                }
            }
        }
    }

    /**
     * Callbacks for a whole upload run: onUploadStart once, then onProgress, then exactly one of
     * onUploadEnd, onUploadCancelled or onUploadError for each run that finishes.
     */
    public interface Listener {

        void onUploadStart();

        void onProgress(float progress);

        /**
         * Receives the same list that was passed to startUpload, now filled in with picIds and
         * processed paths.
         */
        void onUploadEnd(List<PicParam> picParams);

        void onUploadCancelled();

        void onUploadError();
    }

    /**
     * 通知开始上传，然后从第一张未上传的图片开始
     */
    private static class StartUploadRunnable implements Runnable {
        /**
         * A plain static class holding an explicit reference, rather than an inner class.
         */
        private final UploadPicsHelper helper;

        StartUploadRunnable(UploadPicsHelper helper) {
            this.helper = helper;
        }

        @Override
        public void run() {
            if (helper.listener != null) {
                helper.listener.onUploadStart();
            }
            // Starts at currentIndex, which startUpload reset to 0.
            helper.uploadNext();
        }
    }
}
