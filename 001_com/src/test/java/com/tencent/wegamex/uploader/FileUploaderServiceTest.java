package com.tencent.wegamex.uploader;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.tencent.wegame.framework.services.base.WGProgressServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.mangod.MangodApplication;
import com.tencent.wegamex.service.business.FileUploaderServiceProtocol;
import com.tencent.wegamex.uploader.protocol.body.PicUploadReq;
import com.tencent.wegamex.uploader.protocol.body.PicUploadRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import okio.ByteString;

/** The app's upload service (registered at start) posts a picture to the address its caller gives and answers the picture's URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class FileUploaderServiceTest {

    @Test
    public void uploadPicPostsThePictureAndAnswersItsUrl() throws Exception {
        // the upload server on loopback: the picture's URL is made from the file name and size of the request's ProtoBody
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread serving = new Thread(() -> {
            try (Socket socket = server.accept()) {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                int length = 0;
                for (String line; !(line = readLine(in)).isEmpty(); ) {
                    if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                }
                byte[] form = new byte[length];
                in.readFully(form);
                String text = new String(form, StandardCharsets.ISO_8859_1);
                String part = text.substring(text.indexOf("name=\"ProtoBody\""));
                String body = part.substring(part.indexOf("\r\n\r\n") + 4, part.indexOf("\r\n--")).trim();
                PicUploadReq req = PicUploadReq.ADAPTER.decode(Base64.decode(body, Base64.DEFAULT));
                String name = new File(req.filename.utf8()).getName();
                PicUploadRsp rsp = new PicUploadRsp.Builder().result(0)
                        .picurl(ByteString.encodeUtf8("http://pic.example/" + name + "?size=" + req.filesize)).build();
                socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nProtoBody: " + Base64.encodeToString(rsp.encode(), Base64.NO_WRAP)
                        + "\r\nContent-Length: 1\r\nConnection: close\r\n\r\n0").getBytes(StandardCharsets.ISO_8859_1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        serving.start();
        File picture = File.createTempFile("cover", ".jpg");
        Files.write(picture.toPath(), new byte[1234]);
        AtomicReference<String> answer = new AtomicReference<>();
        try {
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/cgi-bin/file_post";
            WGServiceManager.getService(FileUploaderServiceProtocol.class).uploadPic(RuntimeEnvironment.getApplication(),
                    url, picture.getPath(), new WGProgressServiceCallback<String>() {
                        public void onProgress(int progress) { }
                        public void onResult(int ret, String result) { answer.set(result); }
                        public void onError(String errMsg) { answer.set("error " + errMsg); }
                    });
            for (int i = 0; i < 200 && answer.get() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
        } finally {
            server.close();
        }
        assertEquals("http://pic.example/" + picture.getName() + "?size=1234", answer.get());
    }

    /** One line of an HTTP head, without its line end (also read by the music upload's test server). */
    public static String readLine(DataInputStream in) throws java.io.IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n' && c >= 0; ) if (c != '\r') line.append((char) c);
        return line.toString();
    }
}
