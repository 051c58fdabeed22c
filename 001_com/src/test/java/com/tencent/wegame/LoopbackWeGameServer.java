package com.tencent.wegame;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.function.Function;

/**
 * WeGame's CGI server on loopback, which the setting wegame.server.url points BaseHttpProtocol at:
 * reads the JSON envelope (cs_head with cmd and subcmd, req_body a protobuf in Base64 or a JSON object),
 * hands the head's user id and the request body (the protobuf's bytes or the JSON text) to the handler of its cmd/subcmd and
 * answers {"cs_head":{"result":0},"rsp_body":...} the same way; a command with no handler gets head result 1.
 */
public class LoopbackWeGameServer {
    public interface Handler {
        byte[] answer(String userId, byte[] request) throws IOException;
    }

    private final HttpServer server;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    public LoopbackWeGameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** A server for one JSON command, answered as json(answer) does. */
    public LoopbackWeGameServer(int cmd, int subcmd, Function<JsonElement, JsonObject> answer) throws IOException {
        this();
        on(cmd, subcmd, json(answer));
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/cgi?";
    }

    public void on(int cmd, int subcmd, Handler handler) {
        handlers.put(cmd + "/" + subcmd, handler);
    }

    /** A JSON command's handler: the function computes the answer's object (given result 0) from the request's. */
    public static Handler json(Function<JsonElement, JsonObject> answer) {
        return (userId, request) -> {
            JsonObject rsp = answer.apply(new JsonParser().parse(new String(request, StandardCharsets.UTF_8)));
            rsp.addProperty("result", 0);
            return rsp.toString().getBytes(StandardCharsets.UTF_8);
        };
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
            JsonElement body = request.get("req_body");
            rspHead.addProperty("result", 0);
            if (body != null && body.isJsonObject()) {
                rsp.add("rsp_body", new JsonParser().parse(new String(handler.answer(head.get("user_id").getAsString(), body.toString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8)));
            } else {
                byte[] pb = body == null ? new byte[0] : Base64.getDecoder().decode(body.getAsString());
                rsp.addProperty("rsp_body", Base64.getEncoder().encodeToString(handler.answer(head.get("user_id").getAsString(), pb)));
            }
        }
        byte[] bytes = rsp.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
