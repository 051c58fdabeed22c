// Stand-in for the leak-report library (com.squareup.leakcanary.leakreport): its HTTP request,
// a form of name/value pairs posted to the URL it was made with, on a thread of its own; the
// answer is not read.
package com.squareup.leakcanary.leakreport;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class AQHttpRequest {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    public AQHttpRequest(String url) {
        this.url = url;
    }

    public void addPostValue(String name, String value) {
        try {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void startRequest() {
        final byte[] body = form.toString().getBytes();
        new Thread("leak-report") {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    // not sent: the report is dropped
                }
            }
        }.start();
    }
}
