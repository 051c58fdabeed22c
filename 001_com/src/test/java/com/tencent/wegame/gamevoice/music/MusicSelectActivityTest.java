package com.tencent.wegame.gamevoice.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.tencent.wegame.LoopbackWeGameServer;
import com.tencent.wegame.login.LoginActivityTest;
import com.tencent.wegame.resource.GlobalConfig;
import com.tencent.wegamex.uploader.FileUploaderServiceTest;
import com.tencent.wegamex.uploader.protocol.body.AudioUploadReq;
import com.tencent.wegamex.uploader.protocol.body.AudioUploadRsp;

import com.tencent.wegame.bean.ChannelBean;
import com.tencent.wegame.gamevoice.R;
import com.tencent.wegame.gamevoice.chat.entity.Identity;
import com.tencent.wegame.gamevoice.chat.entity.MicStatus;
import com.tencent.wegame.mangod.MangodApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

/** The music list's upload menu opens app_page_scheme://voice_music_select, which lists the phone's mp3 files to upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MangodApplication.class)
public class MusicSelectActivityTest {

    @Test
    public void uploadMenuListsThePhonesMp3Files() {
        MusicSelectActivity select = openSelectPage("/sdcard/Song.mp3");
        assertFalse(select.isFinishing());
        ListView rows = select.findViewById(R.id.listview);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Song", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.title)).getText().toString());
    }

    /**
     * A signed-in member uploads the picked song: the file goes to the upload CGI (the setting wegame.upload.url; the
     * loopback server here answers each chunk with the next offset and the last with the file's id), then its info,
     * with that id, to the channel's music list (24631/1).
     */
    @Test
    public void pickedSongIsUploadedAndRegistered() throws Exception {
        assertNotNull(LoginActivityTest.signIn());
        File song = File.createTempFile("Song", ".mp3");
        Files.write(song.toPath(), new byte[4096]);
        ServerSocket upload = uploadServer();
        LoopbackWeGameServer server = new LoopbackWeGameServer();
        AtomicReference<JsonObject> registered = new AtomicReference<>();
        server.on(24631, 1, LoopbackWeGameServer.json(request -> {
            registered.set(request.getAsJsonObject());
            return new JsonObject();
        }));
        GlobalConfig.serverUrl = server.url();
        System.setProperty("wegame.upload.url", "http://localhost:" + upload.getLocalPort() + "/cgi-bin/mtgp_upload");
        try {
            MusicSelectActivity select = openSelectPage(song.getPath());
            ListView rows = select.findViewById(R.id.listview);
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
            select.findViewById(R.id.upload_button).performClick();
            Robolectric.buildActivity(MusicUploadActivity.class, shadowOf(select).getNextStartedActivity()).setup();
            for (int i = 0; i < 200 && !toastText().startsWith("上传"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("上传成功", toastText());
            String sha = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA1").digest(new byte[4096])));
            assertEquals("a-" + sha.substring(0, 8), registered.get().get("music_id").getAsString());
            assertEquals("Song", registered.get().get("music_name").getAsString());
            assertEquals(42, registered.get().get("channel_id").getAsLong());
        } finally {
            System.clearProperty("wegame.upload.url");
            upload.close();
            server.stop();
        }
    }

    /**
     * The upload CGI on loopback: each chunk of the audio uploader's form is answered with the next offset, the last
     * with the file's id, "a-" and the first 8 hex digits of its SHA-1. Closing the socket stops it.
     */
    public static ServerSocket uploadServer() throws IOException {
        ServerSocket upload = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (!upload.isClosed()) {
                try (Socket socket = upload.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    int length = 0;
                    for (String line; !(line = FileUploaderServiceTest.readLine(in)).isEmpty(); ) {
                        if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                    }
                    byte[] body = new byte[length];
                    in.readFully(body);
                    String form = new String(body, StandardCharsets.ISO_8859_1);
                    AudioUploadReq req = AudioUploadReq.ADAPTER.decode(Base64.decode(field(form, "ProtoBody").trim(), Base64.DEFAULT));
                    int offset = req.offset + field(form, "MIME").length();
                    AudioUploadRsp rsp = new AudioUploadRsp.Builder().result(0).offset(offset).flag(offset == req.filesize ? 1 : 0)
                            .aid("a-" + req.filesha.utf8().substring(0, 8)).build();
                    socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nProtoBody: " + Base64.encodeToString(rsp.encode(), Base64.NO_WRAP)
                            + "\r\nContent-Length: 1\r\nConnection: close\r\n\r\n0").getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    // closed at the end of the test
                }
            }
        }).start();
        return upload;
    }

    /** The part of a multipart form with that name: its content, as ISO-8859-1 text. */
    private static String field(String form, String name) {
        String part = form.substring(form.indexOf("name=\"" + name + "\""));
        return part.substring(part.indexOf("\r\n\r\n") + 4, part.indexOf("\r\n--"));
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(com.tencent.wegame.common.R.id.tv_toast_msg)).getText().toString();
    }

    /** The music list's upload menu, as a channel member opens it, on the phone's songs (one mp3 at the path). */
    private static MusicSelectActivity openSelectPage(String mp3) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MatrixCursor songs = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.MIME_TYPE});
        songs.addRow(new Object[]{1, "Ann", "Song", mp3, "Song.mp3", 180000, 4096, "audio/mpeg"});
        songs.addRow(new Object[]{2, "Bob", "Tune", "/sdcard/Tune.wav", "Tune.wav", 180000, 4096, "audio/mpeg"});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return songs; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        ChannelBean channel = new ChannelBean();
        channel.channel_id = 42;
        MusicListActivity.enterMusicList(app, null, channel, Identity.MEMBER, MicStatus.OFFMIC);
        MusicListActivity list = Robolectric.buildActivity(MusicListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.more).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.upload).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the voice_music_select link is not declared", target);
        assertEquals(MusicSelectActivity.class.getName(), target.activityInfo.name);

        MusicSelectActivity select = Robolectric.buildActivity(MusicSelectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return select;
    }
}
