/*
 * Mails a feedback message, optionally with a zipped log attachment, and retries once on failure.
 * Every public mailLog overload fills defaults and funnels into the seven-argument form, which
 * hands a fresh MailLogItem the sender settings, time window and listener. The item wraps these in
 * a MailLogEntity and runs a MailLogTask. The task zips logs through MailLogUtils and sends on a
 * background thread, then reports back on the main thread. Failures are retried after a delay
 * until the retry budget is spent, and only the final outcome reaches the caller's
 * OnMailLogListener.
 */
package com.tencent.gamejoy.plugin.feedback.mail;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.component.utils.log.LogUtil;
import com.tencent.gamejoy.plugin.feedback.FeedBackPlugin;

import java.io.File;

public class QQGameMailLogSender {

    /** 统一的邮箱帐号邮箱密码 **/
    private static final String PASSWORD = "PASSWORD_PLACEHOLDER";

    /**
     * Server host and port come from system properties when set, falling back to the built-in
     * defaults. The sender address reuses the login user name, and authentication is switched on.
     */
    public static MultiMailsender.MultiMailSenderInfo getDefaultSenderInfo() {
        MultiMailsender.MultiMailSenderInfo mailInfo = new MultiMailsender.MultiMailSenderInfo();
        mailInfo.setMailServerHost(System.getProperty("feedback.mail.host", "smtp.qq.com"));
        mailInfo.setMailServerPort(System.getProperty("feedback.mail.port", "465"));
        mailInfo.setValidate(true);
        mailInfo.setUserName("log-sender@mail.example");
        mailInfo.setPassword(PASSWORD);// 您的邮箱密码
        mailInfo.setFromAddress(mailInfo.getUserName());
        mailInfo.setToAddress("log-receiver@mail.example");
        return mailInfo;
    }

    private static final String TAG = "QQGameMailLogSender";

    /**
     * 发送邮件
     */
    public static void mailLog(String title, String content, long logStartTime, long logEndTime,
            OnMailLogListener listener) {
        mailLog(title, content, logStartTime, logEndTime, true, "log", listener);
    }

    /**
     * 发送邮件
     */
    public static void mailLog(String title, String content, long logStartTime, long logEndTime, String attachFileName,
            OnMailLogListener listener) {
        mailLog(title, content, logStartTime, logEndTime, true, attachFileName, listener);
    }

    /**
     * 发送邮件（不带附件
     */
    public static void mailLogWithoutAttach(String title, String content, OnMailLogListener listener) {
        // Zero times together with isAttachLog false mean no log is zipped at all.
        mailLog(title, content, 0, 0, false, "log", listener);
    }

    /**
     * Number of extra attempts after the first send; with 1, a message is tried at most twice.
     */
    private static final int MAX_RETRY = 1;

    /**
     * 发送邮件-附件名字
     */
    public static void mailLog(String title, String content, long logStartTime, long logEndTime, boolean isAttachLog,
            String attachFileName, OnMailLogListener listener) {
        if (TextUtils.isEmpty(title)) {
            title = "log";
        }
        if (TextUtils.isEmpty(content)) {
            content = "log";
        }
        MultiMailsender.MultiMailSenderInfo mailInfo = getDefaultSenderInfo();
        mailInfo.setSubject(title);
        mailInfo.setContent(content);
        // An empty or null title or content becomes "log" before the mail is built, so subject and
        // body are never blank.
        mailLog(mailInfo, logStartTime, logEndTime, isAttachLog, attachFileName, listener, MAX_RETRY);
    }

    /**
     * 发送邮件-附件名字
     */
    public static void mailLog(MultiMailsender.MultiMailSenderInfo mailInfo, long logStartTime, long logEndTime,
            boolean isAttachLog, String attachFileName, OnMailLogListener listener, int retryCount) {
        if (TextUtils.isEmpty(attachFileName)) {
            attachFileName = "log";
        }
        // A negative budget is treated as zero, meaning a single attempt with no retry.
        if (retryCount < 0) {
            retryCount = 0;
        }
        MailLogItem item = new MailLogItem();
        item.start(mailInfo, logStartTime, logEndTime, isAttachLog, attachFileName, listener, retryCount);
    }

    /**
     * Per-send state: holds the caller's listener and counts the retries already started for this
     * one message.
     */
    static class MailLogItem {
        OnMailLogListener mListener;

        int mRetryCount;

        private MailLogItem() {
        }

        public void start(MultiMailsender.MultiMailSenderInfo mailInfo, long logStartTime, long logEndTime,
                boolean isAttachLog, String attachFileName, OnMailLogListener listener, final int maxRetryCount) {
            mListener = listener;
            final MailLogEntity entity = new MailLogEntity();
            entity.mailInfo = mailInfo;
            entity.attachFileName = attachFileName;
            entity.isAttachLog = isAttachLog;
            entity.logBeginTime = logStartTime;
            entity.logEndTime = logEndTime;

            // Success is forwarded at once. A failure is forwarded only when mRetryCount has
            // reached maxRetryCount; otherwise the same entity is resent later.
            entity.listener = new OnMailLogTaskListener() {
                @Override
                public void onMailLogTaskResult(boolean result) {
                    if (result) {
                        if (mListener != null) {
                            mListener.onMailLogResult(result);
                        }
                    } else {
                        if (mRetryCount < maxRetryCount) {
                            // The retry is posted to the main looper after 20 seconds, so
                            // MailLogTask.execute runs on the UI thread as AsyncTask requires. The
                            // counter only rises once the new attempt has started.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    new MailLogTask().execute(entity);
                                    mRetryCount++;
                                }
                            }, 20 * 1000);
                        } else if (mListener != null) {
                            mListener.onMailLogResult(result);
                        }
                    }
                }

            };
            new MailLogTask().execute(entity);
        }

    }

    interface OnMailLogTaskListener {
        public void onMailLogTaskResult(boolean result);
    }

    /**
     * Carries everything one send attempt needs; the same instance is reused by each retry.
     */
    static class MailLogEntity {
        MultiMailsender.MultiMailSenderInfo mailInfo;

        boolean isAttachLog;

        String attachFileName;

        OnMailLogTaskListener listener;

        long logBeginTime;

        long logEndTime;

        private MailLogEntity() {
        }
    }

    /**
     * Runs one send attempt: doInBackground zips and mails off the main thread, and onPostExecute
     * cleans up and reports on it.
     */
    static class MailLogTask extends AsyncTask<MailLogEntity, Integer, Boolean> {
        OnMailLogTaskListener listener;

        String zipPath = null;

        @Override
        protected Boolean doInBackground(MailLogEntity... params) {

            boolean result = false;
            if (params == null || params.length == 0) {
                return false;
            }

            MailLogEntity entity = params[0];
            if (entity == null) {
                return false;
            }
            MultiMailsender.MultiMailSenderInfo mailInfo = entity.mailInfo;
            String attachFileName = entity.attachFileName;
            listener = entity.listener;

            boolean isAttachLog = entity.isAttachLog;
            if (isAttachLog) {
                // When zipping fails the mail still goes out without an attachment, with a note
                // appended to the body.
                zipPath = MailLogUtils.zipLog(FeedBackPlugin.getInstance().getContext(), entity.logBeginTime,
                        entity.logEndTime, attachFileName);
                if (zipPath != null) {
                    mailInfo.setAttachFileNames(new String[] {
                            zipPath
                    });
                } else {
                    String content = mailInfo.getContent();
                    content = content + "\n\n zip log fail";
                    mailInfo.setContent(content);
                }
            }
            MultiMailsender sms = new MultiMailsender();
            result = sms.sendTextMail(mailInfo);
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                LogUtil.i(TAG, "log send success");
                // The archive is deleted only after a successful send. On failure it is left on
                // disk, and a retry zips over it.
                if (zipPath != null) {
                    File f = new File(zipPath);
                    if (f.exists()) {
                        f.delete();
                    }
                }
            } else {
                LogUtil.i(TAG, "log send fail");
            }
            // The task listener is the MailLogItem callback, which decides between retrying and
            // reporting to the caller.
            if (listener != null) {
                listener.onMailLogTaskResult(result);
            }
        }

    }

    public interface OnMailLogListener {
        public void onMailLogResult(boolean result);
    }
}
