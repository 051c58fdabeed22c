package com.tencent.qqgame.chatgame.core.net;

import DalbeRio.TBodyDelMember;
import DalbeRio.TBodyGetDialogInfo;
import DalbeRio.TBodyGetDialogInfoAck;
import DalbeRio.TBodyGetMsgAck;
import DalbeRio.TBodyHelloAck;
import DalbeRio.TBodySendMsg;
import DalbeRio.TBodySendMsgAck;
import DalbeRio.TBodyStartAck;
import DalbeRio.TDialogBaseInfo;
import DalbeRio.TMsg;
import DalbeRio.TPackage;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqgame.chatgame.utils.WupTools;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for ChatGame's message server on loopback: reads the frames NetworkService sends (a 4-byte
 * length, itself included, then a JCE TPackage) and answers start (1), hello (2) and send message (4)
 * with result 0, the request's sequence and a new message seq (keeping the sent message in sent); for a dialog it holds
 * (dialogs) it answers delete member (11), taking those members out, and get dialog info (13) with the dialog as it
 * stands; while it holds messages for the client (inbox) it answers get message (6) with them, once; other packages get
 * no answer.
 * The settings chatgame.msg.host / chatgame.msg.port point the client at it.
 */
public class LoopbackMsgServer extends Thread {

    private final ServerSocket server;
    private long msgSeq;
    /** The send message (4) bodies received, in order. */
    public final List<TBodySendMsg> sent = new CopyOnWriteArrayList<TBodySendMsg>();
    /** The group dialogs it holds, by dialog id. */
    public final Map<String, TDialogBaseInfo> dialogs = new ConcurrentHashMap<String, TDialogBaseInfo>();
    /** The messages the next get message (6) is answered with. */
    public final List<TMsg> inbox = new CopyOnWriteArrayList<TMsg>();

    public LoopbackMsgServer() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        setDaemon(true);
        start();
    }

    public void pointClientHere() {
        System.setProperty("chatgame.msg.host", server.getInetAddress().getHostAddress());
        System.setProperty("chatgame.msg.port", String.valueOf(server.getLocalPort()));
    }

    @Override
    public void run() {
        try {
            while (true) {
                final Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket));
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            while (true) {
                byte[] frame = new byte[in.readInt() - 4];
                in.readFully(frame);
                TPackage request = (TPackage) WupTools.decode(TPackage.class, frame);
                JceStruct body;
                if (request.pkgId == 1) {
                    body = new TBodyStartAck();
                } else if (request.pkgId == 2) {
                    body = new TBodyHelloAck();
                } else if (request.pkgId == 4) {
                    sent.add((TBodySendMsg) WupTools.decode(TBodySendMsg.class, request.pkgBody));
                    TBodySendMsgAck ack = new TBodySendMsgAck();
                    synchronized (this) {
                        ack.msgSeq = ++msgSeq;
                    }
                    body = ack;
                } else if (request.pkgId == 11) {
                    TBodyDelMember delete = (TBodyDelMember) WupTools.decode(TBodyDelMember.class, request.pkgBody);
                    TDialogBaseInfo dialog = dialogs.get(delete.dialogId);
                    if (dialog == null) {
                        continue;
                    }
                    dialog.memberList.removeIf(member -> delete.uidList.contains(member.uid));
                    body = delete; // the client reads only the result
                } else if (request.pkgId == 13) {
                    TBodyGetDialogInfo get = (TBodyGetDialogInfo) WupTools.decode(TBodyGetDialogInfo.class, request.pkgBody);
                    TBodyGetDialogInfoAck ack = new TBodyGetDialogInfoAck();
                    ack.dialogInfo = dialogs.get(get.dialogId);
                    if (ack.dialogInfo == null) {
                        continue;
                    }
                    body = ack;
                } else if (request.pkgId == 6 && !inbox.isEmpty()) {
                    TBodyGetMsgAck ack = new TBodyGetMsgAck();
                    ack.msgList = new ArrayList<TMsg>(inbox);
                    inbox.clear();
                    body = ack;
                } else {
                    continue;
                }
                byte[] answer = WupTools.encode(new TPackage(request.uid, request.pkgId, request.pkgType, 0,
                        request.sequence, request.extHead, WupTools.encode(body), 0, ""));
                out.writeInt(answer.length + 4);
                out.write(answer);
                out.flush();
            }
        } catch (IOException e) {
            // the client closed the connection
        }
    }
}
