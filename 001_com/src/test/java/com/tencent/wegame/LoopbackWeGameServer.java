package com.tencent.wegame;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * WeGame's protocol server on loopback for one command: a request for that cmd and subcmd (BaseHttpProtocol's
 * JSON, cs_head and req_body) gets head result 0 and the rsp_body the test's function computes from the req_body (a JSON
 * protocol's object, given result 0, or a PB protocol's Base64 text);
 * any other request gets head result -1. The setting wegame.server.url points the app at url().
 */
public class LoopbackWeGameServer {
    private final HttpServer server;

    public LoopbackWeGameServer(int cmd, int subCmd, Function<JsonElement, JsonElement> answer) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            JsonObject request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            JsonObject head = request.getAsJsonObject("cs_head");
            boolean served = head.get("cmd").getAsInt() == cmd && head.get("subcmd").getAsInt() == subCmd;
            JsonObject response = new JsonObject();
            response.add("cs_head", new JsonObject());
            response.getAsJsonObject("cs_head").addProperty("result", served ? 0 : -1);
            if (served) {
                JsonElement rsp = answer.apply(request.get("req_body"));
                if (rsp.isJsonObject()) {
                    rsp.getAsJsonObject().addProperty("result", 0);
                }
                response.add("rsp_body", rsp);
            }
            byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The setting's value: BaseHttpProtocol appends "cmd=0x..&subcmd=0x..". */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/?";
    }
}
