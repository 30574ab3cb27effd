/*
 * Sends request bodies by HTTP POST to fixed endpoints of one remote service and reports each
 * parsed reply through a callback. All four methods follow the same path: open an
 * HttpURLConnection, set headers and timeouts, write the params string as the body, read the whole
 * reply into a byte buffer, decode it as UTF-8, and branch on the reply's numeric "code" field.
 * The methods share no state. They block the calling thread until the reply arrives or a timeout
 * ends the call, and the callback runs on that same thread.
 */
package com.evrovel.www.eidlinklibrary.utils;

import android.util.Log;

import com.evrovel.www.eidlinklibrary.api.BindListCallBack;
import com.evrovel.www.eidlinklibrary.bean.AuthResultBean;
import com.evrovel.www.eidlinklibrary.bean.CommonResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtils {

    /**
     * Receives the outcome of getIDCardInfo, uploadUseTime and checkStatus: onSuccess gets the
     * reply's msgCode, msg and data, and onFailure gets either the server's msgCode and msg or a
     * local code such as "-1", "-2" or "-3".
     */
    public interface CallBack {
        void onSuccess(String code, String message, Object object);
        void onFailure(String code, String message);
    }

    /**
     * Posts params to the identity-card authentication endpoint. A reply with code 200 reports
     * msgCode, msg and data through onSuccess, and any other code reports msgCode and msg through
     * onFailure. An HTTP status other than 200 gives "-1", and an exception gives "-2".
     */
    public static void getIDCardInfo(String params, final CallBack cb){
        try{
            String baseUrl = "http://eid-api.example:8030/sjzz/identity_card/identity_card_authentication";
            URL url = null;
            try {
                url = new URL(baseUrl);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();//创建连接
                httpURLConnection.setRequestMethod("POST");
                // Both timeouts are 10 * 1000 = 10000 ms, so a call stalls for at most about 10 s
                // while connecting and for at most about 10 s between reads.
                httpURLConnection.setConnectTimeout(10 * 1000);
                httpURLConnection.setReadTimeout(10 * 1000);
                httpURLConnection.setDoInput(true);//打开输入流
                // Output must be enabled before connect(), or getOutputStream cannot be used to
                // send the body.
                httpURLConnection.setDoOutput(true);//打开输出流
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestProperty("Pragma:", "no-cache");
                httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
                httpURLConnection.setRequestProperty("Content-Type", "text/xml");
                // setRequestProperty replaces any earlier value for the same header, so this line
                // decides the Content-Type that is sent.
                httpURLConnection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");//设置请求头
                httpURLConnection.connect();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream()));
                writer.write(params);//写入请求参数
                // Closing the writer flushes the buffered body onto the connection, so the request
                // is complete before getResponseCode waits for the reply.
                writer.close();
                int code = httpURLConnection.getResponseCode();
                if (code == 200) {//200则表示请求成功
                    InputStream inputStream = httpURLConnection.getInputStream();//打开输入流
                    // The body is read in chunks of at most 1024 bytes until read returns -1. For
                    // example, a 2500-byte reply arrives as 1024 + 1024 + 452 bytes.
                    byte[] data = new byte[1024];
                    int len = 0;
                    ByteArrayOutputStream result = new ByteArrayOutputStream();
                    while ((len = inputStream.read(data)) > 0) {
                        result.write(data, 0, len);//读取返回内容
                    }
                    // Decoding happens only after every chunk is collected, so a multi-byte UTF-8
                    // character split across two chunks is not broken.
                    String resultStr = new String(result.toByteArray(), "utf-8");
                    Log.e("IDCARD", "身份请求已返回");
                    // getInt and getString throw JSONException when a field is missing. That
                    // exception is not an IOException, so the outer catch reports it as "-2" with
                    // "请求异常".
                    JSONObject object = new JSONObject(resultStr);
                    if (200 == object.getInt("code")) {
                        // The data field goes to the callback as a String, so a nested JSON object
                        // arrives as its text.
                        cb.onSuccess(object.getString("msgCode"), object.getString("msg"), object.getString("data"));
                    }else{
                        String msgCode = object.getString("msgCode");
                        String msg = object.getString("msg");
                        Log.e("response", msgCode + "," + msg);
                        cb.onFailure(msgCode, msg);
                    }

                    result.flush();
                    result.close();
                    inputStream.close();//关闭输入流
                    httpURLConnection.disconnect();//断开连接
                } else{
                    // A non-200 status is reported without reading the body.
                    cb.onFailure("-1","连接服务器失败");
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                cb.onFailure("-2", e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                cb.onFailure("-2", "IO异常" + e.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
            cb.onFailure("-2", "请求异常");
        }
    }

    /**
     * Sends the params body to the usage-count endpoint and parses the reply the same way as
     * getIDCardInfo.
     */
    public static void uploadUseTime(String params, final CallBack cb){
        try{
            String baseUrl = "http://eid-api.example:8030/sjzz/identity_card/private_cloud_usage_times";
            URL url = null;
            try {
                url = new URL(baseUrl);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();//创建连接
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setConnectTimeout(10 * 1000);
                httpURLConnection.setReadTimeout(10 * 1000);
                httpURLConnection.setDoInput(true);//打开输入流
                httpURLConnection.setDoOutput(true);//打开输出流
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestProperty("Pragma:", "no-cache");
                httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
                httpURLConnection.setRequestProperty("Content-Type", "text/xml");
                httpURLConnection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");//设置请求头
                httpURLConnection.connect();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream()));
                writer.write(params);//写入请求参数
                writer.close();
                int code = httpURLConnection.getResponseCode();
                // The callback is invoked only when the status is 200 and the JSON parses. For
                // other statuses the method returns without calling cb.
                if (code == 200) {//200则表示请求成功
                    InputStream inputStream = httpURLConnection.getInputStream();//打开输入流
                    byte[] data = new byte[1024];
                    int len = 0;
                    ByteArrayOutputStream result = new ByteArrayOutputStream();
                    while ((len = inputStream.read(data)) > 0) {
                        result.write(data, 0, len);//读取返回内容
                    }
                    String resultStr = new String(result.toByteArray(), "utf-8");
                    Log.e("上传次数", "响应内容= " + resultStr);
                    JSONObject object = new JSONObject(resultStr);
                    if (200 == object.getInt("code")) {
                        cb.onSuccess(object.getString("msgCode"), object.getString("msg"), object.getString("data"));
                    }else{
                        String msgCode = object.getString("msgCode");
                        String msg = object.getString("msg");
                        Log.e("response", msgCode + "," + msg);
                        cb.onFailure(msgCode, msg);
                    }

                    result.flush();
                    result.close();
                    inputStream.close();//关闭输入流
                    httpURLConnection.disconnect();//断开连接
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts params to the login-check endpoint and maps the reply to AuthResultBean with Gson
     * instead of JSONObject. As in uploadUseTime, a status other than 200 returns without calling
     * cb.
     */
    public static void checkStatus(String params, final CallBack cb){
        try{
            String baseUrl = "http://eid-api.example:8030/sjzz/identity_card/authentication_login";
            URL url = null;
            try {
                url = new URL(baseUrl);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();//创建连接
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setConnectTimeout(10 * 1000);
                httpURLConnection.setReadTimeout(10 * 1000);
                httpURLConnection.setDoInput(true);//打开输入流
                httpURLConnection.setDoOutput(true);//打开输出流
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestProperty("Pragma:", "no-cache");
                httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
                httpURLConnection.setRequestProperty("Content-Type", "text/xml");
                httpURLConnection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");//设置请求头
                httpURLConnection.connect();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream()));
                writer.write(params);//写入请求参数
                writer.close();
                int code = httpURLConnection.getResponseCode();
                if (code == 200) {//200则表示请求成功
                    InputStream inputStream = httpURLConnection.getInputStream();//打开输入流
                    byte[] data = new byte[1024];
                    int len = 0;
                    ByteArrayOutputStream result = new ByteArrayOutputStream();
                    while ((len = inputStream.read(data)) > 0) {
                        result.write(data, 0, len);//读取返回内容
                    }
                    String resultStr = new String(result.toByteArray(), "utf-8");
                    Log.e("IDCARD", "身份证资格认证查询结果 = : " + resultStr);
                    try {
                        // The anonymous TypeToken subclass supplies the target type for Gson to
                        // build from the JSON text.
                        AuthResultBean resultBean = new GsonBuilder().disableHtmlEscaping().create().fromJson(resultStr, new TypeToken<AuthResultBean>(){}.getType());
                        if (resultBean != null) {
                            if (200 == resultBean.getCode()) {
                                cb.onSuccess(resultBean.getMsgCode(), resultBean.getMsg(), resultBean.getData());
                            } else {
                                cb.onFailure(resultBean.getMsgCode(), resultBean.getMsg());
                            }
                        } else {
                            // A null bean, with no exception thrown, is reported as "-3".
                            cb.onFailure("-3", "未请求到数据");
                        }

                    } catch (JsonSyntaxException e) {
                        cb.onFailure("-1", "解析失败");
                    }
                    catch (Exception e) {
                        cb.onFailure("-2", "解析异常" + e.getMessage());
                    }
                    finally {
                        result.flush();
                        result.close();
                        inputStream.close();//关闭输入流
                        httpURLConnection.disconnect();//断开连接
                    }
                }
            } catch (MalformedURLException e) {
                cb.onFailure("-2", e.toString());
            } catch (IOException e) {
                cb.onFailure("-2", "IO异常" + e.toString());
            }
        }catch (Exception e){
            cb.onFailure("-2", "请求异常");
        }
    }

    /**
     * 更改绑定设备
     */
    public static void changeBindDdevices(String params, final BindListCallBack<String> cb) {
        // Success requires both code 200 and msgCode "S15". The four-argument onSuccess and the
        // three-argument onFailure each receive "" as their last argument. Every failure reported
        // by this method uses code "-1".
        try {
            String baseUrl = "http://eid-api.example:8030//sjzz/identity_card/intie_enuipment";
            URL url = null;
            try {
                url = new URL(baseUrl);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();//创建连接
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setConnectTimeout(10 * 1000);
                httpURLConnection.setReadTimeout(10 * 1000);
                httpURLConnection.setDoInput(true);//打开输入流
                httpURLConnection.setDoOutput(true);//打开输出流
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setRequestProperty("Pragma:", "no-cache");
                httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
                httpURLConnection.setRequestProperty("Content-Type", "text/xml");
                httpURLConnection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");//设置请求头
                httpURLConnection.connect();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream()));
                writer.write(params);//写入请求参数
                writer.close();
                int code = httpURLConnection.getResponseCode();
                if (code == 200) {//200则表示请求成功
                    InputStream inputStream = httpURLConnection.getInputStream();//打开输入流
                    byte[] data = new byte[1024];
                    int len = 0;
                    ByteArrayOutputStream result = new ByteArrayOutputStream();
                    while ((len = inputStream.read(data)) > 0) {
                        result.write(data, 0, len);//读取返回内容
                    }
                    String resultStr = new String(result.toByteArray(), "utf-8");
                    Log.e("fastscan", "换绑请求: " + resultStr);
                    // Malformed JSON throws JsonSyntaxException here. It escapes the IOException
                    // handlers and reaches the outer catch, which reports it as "-1" with the
                    // exception text.
                    CommonResult<String> resultBean = new Gson().fromJson(resultStr, new TypeToken<CommonResult<String>>(){}.getType());
                    // When Gson yields null, no callback is made, but the streams are still
                    // closed.
                    if (resultBean != null){
                        // A reply with code 200 but any msgCode other than "S15" goes to
                        // onFailure, carrying the server's msgCode and msg.
                        if (200 == resultBean.getCode() && "S15".equals(resultBean.getMsgCode())){
                            ((BindListCallBack) cb).onSuccess(resultBean.getMsgCode(),resultBean.getMsg(),resultBean.getData(),"");
                        }else {
                            cb.onFailure(resultBean.getMsgCode(),resultBean.getMsg(),"");
                        }
                    }
                    result.flush();
                    result.close();
                    inputStream.close();//关闭输入流
                    httpURLConnection.disconnect();//断开连接
                } else{
                    cb.onFailure("-1","连接服务器失败","");
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                cb.onFailure("-1", e.toString(),"");
            } catch (IOException e) {
                e.printStackTrace();
                cb.onFailure("-1", e.toString(),"");
            }
        } catch (Exception e) {
            e.printStackTrace();
            cb.onFailure("-1", e.toString(),"");
        }

    }
}
