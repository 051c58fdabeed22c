package com.tencent.gamejoy.plugin.feedback.mail;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

import com.tencent.component.utils.log.LogUtil;

/**
 * Sends one mail over SMTP (JavaMail): the text content, with the files of attachFileNames attached.
 * The to address may name several receivers, comma separated.
 */
public class MultiMailsender {

    private static final String TAG = "MultiMailsender";

    /**
     * 发送邮件，成功返回true
     */
    public boolean sendTextMail(MultiMailSenderInfo mailInfo) {
        MyAuthenticator authenticator = null;
        // With validate set, the server is logged in to with the user name and password.
        if (mailInfo.isValidate()) {
            authenticator = new MyAuthenticator(mailInfo.getUserName(), mailInfo.getPassword());
        }
        Session sendMailSession = Session.getInstance(mailInfo.getProperties(), authenticator);
        try {
            Message mailMessage = new MimeMessage(sendMailSession);
            mailMessage.setFrom(new InternetAddress(mailInfo.getFromAddress()));
            mailMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mailInfo.getToAddress()));
            mailMessage.setSubject(mailInfo.getSubject());
            mailMessage.setSentDate(new Date());

            Multipart multipart = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            text.setText(mailInfo.getContent(), "UTF-8");
            multipart.addBodyPart(text);
            String[] attachFileNames = mailInfo.getAttachFileNames();
            if (attachFileNames != null) {
                for (String fileName : attachFileNames) {
                    MimeBodyPart attach = new MimeBodyPart();
                    FileDataSource source = new FileDataSource(fileName);
                    attach.setDataHandler(new DataHandler(source));
                    attach.setFileName(MimeUtility.encodeText(new File(fileName).getName()));
                    multipart.addBodyPart(attach);
                }
            }
            mailMessage.setContent(multipart);
            Transport.send(mailMessage);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "fail to send mail", e);
        }
        return false;
    }

    static class MyAuthenticator extends Authenticator {
        private final String userName;
        private final String password;

        MyAuthenticator(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        @Override
        protected PasswordAuthentication getPasswordAuthentication() {
            return new PasswordAuthentication(userName, password);
        }
    }

    /**
     * 发送邮件需要的信息：服务器、帐号、收发地址、主题、内容、附件
     */
    public static class MultiMailSenderInfo {
        private String mailServerHost;
        private String mailServerPort = "25";
        private String fromAddress;
        private String toAddress;
        private String userName;
        private String password;
        private boolean validate = false;
        private String subject;
        private String content;
        private String[] attachFileNames;

        /**
         * The SMTP session's properties. Port 465 is SMTP over SSL.
         */
        public Properties getProperties() {
            Properties p = new Properties();
            p.put("mail.smtp.host", this.mailServerHost);
            p.put("mail.smtp.port", this.mailServerPort);
            p.put("mail.smtp.auth", validate ? "true" : "false");
            p.put("mail.smtp.ssl.enable", "465".equals(this.mailServerPort) ? "true" : "false");
            return p;
        }

        public String getMailServerHost() {
            return mailServerHost;
        }

        public void setMailServerHost(String mailServerHost) {
            this.mailServerHost = mailServerHost;
        }

        public String getMailServerPort() {
            return mailServerPort;
        }

        public void setMailServerPort(String mailServerPort) {
            this.mailServerPort = mailServerPort;
        }

        public boolean isValidate() {
            return validate;
        }

        public void setValidate(boolean validate) {
            this.validate = validate;
        }

        public String[] getAttachFileNames() {
            return attachFileNames;
        }

        public void setAttachFileNames(String[] fileNames) {
            this.attachFileNames = fileNames;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String textContent) {
            this.content = textContent;
        }
    }
}
