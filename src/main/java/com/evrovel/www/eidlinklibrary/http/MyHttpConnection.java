/*
 * Runs one HTTP request on its own thread and hands the raw response body to a Handler. After
 * start, run calls sync. sync opens the connection with 20-second connect and read timeouts,
 * writes json as a UTF-8 body when postType is POST in any letter case, and otherwise sends a
 * default GET. It then reads the whole response into a byte array. Any exception sends an empty
 * message with what -1. Success sends a message with what 0 whose bundle holds the bytes under
 * "result".
 */
package com.evrovel.www.eidlinklibrary.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyHttpConnection extends Thread {
    public Handler handler = null;
    public String urlPath = "";
    public String postType = "";
    public String json = null;

    public MyHttpConnection(String url, String posttype, String json, Handler handler) {

        this.urlPath = url;

        this.handler = handler;

        this.json = json;

        this.postType = posttype;

    }

    @Override

    public void run() {
        sync();
    }

    public void sync() {
        HttpURLConnection urlConn = null;

        InputStream iStrm = null;
        byte[] buff = null;
        try {
            URL url = new URL(urlPath);

            urlConn = (HttpURLConnection) url.openConnection();

            urlConn.setConnectTimeout(20000);

            urlConn.setReadTimeout(20000);

            // A null postType, or a POST with null json, throws inside the try and is reported as
            // -1.
            if (postType.toUpperCase().equals("POST")) {

                urlConn.setDoOutput(true);

                urlConn.setRequestMethod("POST");

                urlConn.setConnectTimeout(20000);

                urlConn.setReadTimeout(20000);

                OutputStream os = urlConn.getOutputStream();

                os.write(json.getBytes("UTF-8"));

                os.flush();

                os.close();
            }

            urlConn.connect();

            iStrm = urlConn.getInputStream();

            ByteArrayOutputStream out = new ByteArrayOutputStream();

            int len = 0;

            byte[] data = new byte[4096];

            // read returns -1 at end of stream, and each chunk of up to 4096 bytes is appended.
            while ((len = iStrm.read(data)) != -1) {
                out.write(data, 0, len);
            }

            buff = out.toByteArray();

            String res = new String(buff);

            iStrm.close();

            out.close();

        } catch (Exception e) {
            // The early return skips the success message, so the handler gets exactly one message
            // per request.
            if (handler != null) {
                handler.sendEmptyMessage(-1);
            }
            e.printStackTrace();
            return;
        } finally {
            if (iStrm != null) {
                try {
                    iStrm.close();
                } catch (Exception ignored) {
                }
            }
            if (urlConn != null) {
                urlConn.disconnect();
            }
        }
        // Without a handler, the downloaded bytes are discarded.
        if (handler != null) {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putByteArray("result", buff);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }
}
