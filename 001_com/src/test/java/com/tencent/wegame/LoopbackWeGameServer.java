package com.tencent.wegame;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WeGame's CGI server on loopback, which the setting wegame.server.url points BaseHttpProtocol at:
 * reads the JSON envelope (cs_head with cmd and subcmd, req_body in Base64), hands the request body
 * to the handler of its cmd/subcmd and answers {"cs_head":{"result":0},"rsp_body":...}; a command
 * with no handler gets head result 1.
 */
public class LoopbackWeGameServer {
    public interface Handler {
        byte[] answer(byte[] request) throws IOException;
    }

    private final HttpServer server;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public LoopbackWeGameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/cgi?";
    }

    public void on(int cmd, int subcmd, Handler handler) {
        handlers.put(cmd + "/" + subcmd, handler);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject head = request.getAsJsonObject("cs_head");
        Handler handler = handlers.get(head.get("cmd").getAsInt() + "/" + head.get("subcmd").getAsInt());
        JsonObject rspHead = new JsonObject();
        JsonObject rsp = new JsonObject();
        rsp.add("cs_head", rspHead);
        if (handler == null) {
            rspHead.addProperty("result", 1);
        } else {
            byte[] body = request.has("req_body") ? Base64.getDecoder().decode(request.get("req_body").getAsString()) : new byte[0];
            rspHead.addProperty("result", 0);
            rsp.addProperty("rsp_body", Base64.getEncoder().encodeToString(handler.answer(body)));
        }
        byte[] bytes = rsp.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
