package com.tencent.gamejoy.net.mail;

import android.os.AsyncTask;

import com.tencent.component.utils.log.LogUtil;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * 把日志发到反馈邮箱：标题、内容，附上当前的日志文件（同反馈插件的 QQGameMailLogSender）
 */
public class QQGameMailLogSender {

    private static final String TAG = "QQGameMailLogSender";

    /** 统一的邮箱帐号邮箱密码 **/
    private static final String PASSWORD = "PASSWORD_PLACEHOLDER";

    private static final String USER_NAME = "log-sender@mail.example";

    public static void sendLog(String title, String content, OnMailLogListener listener) {
        new MailLogTask(title, content, listener).execute();
    }

    public interface OnMailLogListener {
        public void onMailLogResult(boolean result);
    }

    static class MailLogTask extends AsyncTask<Void, Integer, Boolean> {
        final String title;
        final String content;
        final OnMailLogListener listener;

        MailLogTask(String title, String content, OnMailLogListener listener) {
            this.title = title;
            this.content = content;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String port = System.getProperty("feedback.mail.port", "465");
            Properties p = new Properties();
            p.put("mail.smtp.host", System.getProperty("feedback.mail.host", "smtp.qq.com"));
            p.put("mail.smtp.port", port);
            p.put("mail.smtp.auth", "true");
            p.put("mail.smtp.ssl.enable", "465".equals(port) ? "true" : "false");
            Session session = Session.getInstance(p, new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(USER_NAME, PASSWORD);
                }
            });
            try {
                Message mailMessage = new MimeMessage(session);
                mailMessage.setFrom(new InternetAddress(USER_NAME));
                mailMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse("log-receiver@mail.example"));
                mailMessage.setSubject(title);
                mailMessage.setSentDate(new Date());
                Multipart multipart = new MimeMultipart();
                MimeBodyPart text = new MimeBodyPart();
                text.setText(content, "UTF-8");
                multipart.addBodyPart(text);
                File[] logFiles = LogUtil.getWorkerFolder().listFiles();
                if (logFiles != null) {
                    for (File f : logFiles) {
                        MimeBodyPart attach = new MimeBodyPart();
                        attach.setDataHandler(new DataHandler(new FileDataSource(f)));
                        attach.setFileName(f.getName());
                        multipart.addBodyPart(attach);
                    }
                }
                mailMessage.setContent(multipart);
                Transport.send(mailMessage);
                return true;
            } catch (Exception e) {
                LogUtil.e(TAG, "fail to send log", e);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            listener.onMailLogResult(result);
        }
    }
}
