/*
 * Builds the JSON request bodies for the library's server calls from device identifiers, user data
 * and the stored enuipmentUuid. Three builders (creatQueryParams, creatGetIdCardInfo,
 * getuploadUseInfoParams) serialize an inner map with org.json and pass it with useName to
 * DesUtil.encryptSecretKey. They then wrap the result with businessId 2 and the partner code.
 * getSerial picks a device serial by Build.MODEL for creatQueryParams. md5 supplies the hex
 * digests for the rebind request and getBaseDigestGK, and createH5Data returns unencrypted JSON.
 */
package com.evrovel.www.eidlinklibrary.utils;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.sunmi.sunmiopenservice.SunmiOpenServiceWrapper;
import com.brivitro.families.ztofamilies.DeviceSerialProvider;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Params {
    /**
     * useName goes only to the encryption call; the userName field inside the payload comes from
     * username.
     */
    public static String creatQueryParams(Context context, int authorizationId, String useName, String username, String partnerCode) {
        String IMEI1 = "";
        String IMEI2 = "";

        String model = Build.MODEL;

        // On these three models IMEI1 holds the sn field of the device-info JSON rather than an
        // IMEI, and IMEI2 stays empty; a parse or service failure is only logged and leaves IMEI1
        // empty.
        if (model.equals("EVROVEL_X12") || "EVROVEL_X12L".equals(model) || "EVROVEL_G3".equals(model)) {
            // Every call on these models costs at least 300 ms on the calling thread.
            SystemClock.sleep(300);
            String sunmiDeviceInfo = SunmiOpenServiceWrapper.getInstance().getDeviceInfo();
            try {
                JSONObject sunmiObj = new JSONObject(sunmiDeviceInfo);
                IMEI1 = sunmiObj.getString("sn");
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("IDCARD", "设备信息 JSONException: " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("IDCARD", "设备信息 Exception: " + e.getMessage());
            }
        } else {
            // Slot 0 is always read; slot 1 only when two SIMs are reported, otherwise IMEI2 stays
            // "".
            if (MacAddressUtils.isTwoSim(context)) {
                IMEI1 = MacAddressUtils.getImei(context, 0);
                IMEI2 = MacAddressUtils.getImei(context, 1);
            } else {
                IMEI1 = MacAddressUtils.getImei(context, 0);
            }
        }

        //MEID
        String MEID = MacAddressUtils.getPhoneMEID(context);

        String serial = getSerial(context);


        String mac = getSerial(context);

        // A value equal to this fixed string is sent as an empty MAC.
        if ("02:00:00:00:00:00".equals(mac)) {
            mac = "";
        }

        String machineSn = Build.MODEL;

        //设备号
        String snParm = getSerial(context);

        Map<String, Object> params = new HashMap<>();

        // Null when the key was never stored, since getString(key) defaults to null.
        String enuipmentUuid = SharedPreferencesHelper.getInstance(context).getString("enuipmentUuid");

        // The model is prefixed, so model "M1" with serial "123" gives "M1-123"; newEnuipmentSn
        // carries the bare serial.
        params.put("enuipmentSn", machineSn + "-" + snParm);
        params.put("newEnuipmentSn", serial);
        params.put("enuipmentUuid", enuipmentUuid);
        params.put("MAC", mac);
        params.put("authorizationId", authorizationId);
        params.put("userName", username);
        params.put("MEID", MEID);
        params.put("IMEI1", IMEI1);
        params.put("IMEI2", IMEI2);

        JSONObject xx = new JSONObject(params);

        String jsonString = String.valueOf(xx);
        String oklStr = DesUtil.encryptSecretKey(jsonString, useName);

        Map<String, Object> params2 = new HashMap<>();
        params2.put("businessId", 2);
        params2.put("partnerCode", partnerCode);
        params2.put("secretWord", oklStr);

        return GsonUtils.getGson().toJson(params2);
    }

    //获取序列号方法
    public static String getSerial(Context context) {
        // Three model groups read a system property through reflection on
        // android.os.SystemProperties.get and return "" on any failure; S8 asks
        // DeviceSerialProvider; all other models fall back by API level.
        String model = Build.MODEL;

        if (model.equals("EVROVEL_X9") || model.equals("EVROVEL_X9S") || model.equals("EVROVEL_G2")) {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                return (String) get.invoke(c, "gsm.serial1");
            } catch (Exception e) {
                return "";
            }
        } else if (model.equals("EVROVEL_X12")) {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                return (String) get.invoke(c, "persist.custmized.sn");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } else if ("EVROVEL_G3".equals(model) || model.equals("EVROVEL_X12L")) {
            try {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                return (String) get.invoke(c, "persist.odm.custmized.sn");
            } catch (Exception e) {
                return "";
            }
        } else if ("S8".equals(model)) {
            return DeviceSerialProvider.getSerialNumber(context);
        } else {
            String serial = "";
            try {
                // API 29+ uses getUniqeID, 26–28 Build.getSerial(), which throws SecurityException
                // without phone-state permission, and older releases Build.SERIAL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    serial = MacAddressUtils.getUniqeID(context);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }
                // An empty or null serial falls back to the slot-0 IMEI, as does any exception
                // raised above.
                if (TextUtils.isEmpty(serial)) {
                    return MacAddressUtils.getImei(context, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                serial = MacAddressUtils.getImei(context, 0);
                return serial;
            }
            return serial;
        }

    }


    /**
     * Same envelope as creatQueryParams, with an inner payload of only reqID, enuipmentUuid,
     * username and useType.
     */
    public static String creatGetIdCardInfo(Context context, String username, String useType, String useName, String partnerCode, String reqId) {
        Map<String, Object> params = new HashMap<>();

        String enuipmentUuid = SharedPreferencesHelper.getInstance(context).getString("enuipmentUuid");

        params.put("reqID", reqId);
        params.put("enuipmentUuid", enuipmentUuid);
        params.put("username", username);
        params.put("useType", useType);
        JSONObject xx = new JSONObject(params);

        Log.e("IDCARD", "creatGetIdCardInfo===1: "+xx );
        String jsonString = String.valueOf(xx);
        String oklStr = DesUtil.encryptSecretKey(jsonString, useName);

        Map<String, Object> params2 = new HashMap<>();
        params2.put("businessId", 2);
        params2.put("partnerCode", partnerCode);
        params2.put("secretWord", oklStr);

        String res = GsonUtils.getGson().toJson(params2);

        Log.e("IDCARD", "creatGetIdCardInfo===2: "+res );
        return res;
    }

    /**
     * Parameter order differs from creatGetIdCardInfo: useName and partnerCode come before
     * username.
     */
    public static String getuploadUseInfoParams(Context context, String useName, String partnerCode, String username, String useType) {
        Map<String, Object> params = new HashMap<>();

        String enuipmentUuid = SharedPreferencesHelper.getInstance(context).getString("enuipmentUuid");

        params.put("enuipmentUuid", enuipmentUuid);
        params.put("username", username);
        params.put("useType", useType);
        JSONObject xx = new JSONObject(params);

        String jsonString = String.valueOf(xx);
        String oklStr = DesUtil.encryptSecretKey(jsonString, useName);

        Map<String, Object> params2 = new HashMap<>();
        params2.put("businessId", 2);
        params2.put("partnerCode", partnerCode);
        params2.put("secretWord", oklStr);

        String res = GsonUtils.getGson().toJson(params2);
        return res;
    }

    /**
     * Needs no Context or stored uuid; the output is {"dataDigest": ...} holding the
     * DesUtil.encode of the signed fields.
     */
    public static String createChangeBindParamsNEW(String username, String partner, String sn) {
        JsonObject resultJo = new JsonObject();
        resultJo.addProperty("businessId", 2);
        resultJo.addProperty("userName", username);
        resultJo.addProperty("partnerCode", partner);
        resultJo.addProperty("sn", sn);
        // The digest covers the JSON text of the four properties in insertion order plus a fixed
        // suffix, so reordering, renaming or adding a field above changes it.
        resultJo.addProperty("disgst", md5(resultJo.toString() + "DIGEST_SALT_PLACEHOLDER"));

        String string = resultJo.toString();
        // resultJo is replaced, so the signed fields exist only inside the encoded string.
        resultJo = new JsonObject();
        resultJo.addProperty("dataDigest", DesUtil.encode(string));

        return resultJo.toString();
    }

    /**
     * Returns the lowercase hex MD5 of the UTF-8 bytes, 32 characters for any input, or null for
     * null.
     */
    public static String md5(String linkStr) {
        if (linkStr == null) {
            return null;
        }

        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(linkStr.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {

        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Each byte is masked to 0–255 and written as two hex digits: 0x0A gives "0a", -1
            // gives "ff".
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        return md5StrBuff.toString();
    }


    /**
     * bindingId is sent as authorizationId and sn as enuipmentSn without the model prefix used in
     * creatQueryParams.
     */
    public static String createH5Data(Context context,String username,String partnerCode,int bindingId,String sn) {
        String enuipmentUuid = SharedPreferencesHelper.getInstance(context).getString("enuipmentUuid");

        Map<String, Object> params = new HashMap<>();
        params.put("enuipmentUuid", enuipmentUuid);
        params.put("businessId", 2);
        params.put("userName", username);
        params.put("partnerCode", partnerCode);
        params.put("authorizationId", bindingId);
        params.put("enuipmentSn", sn);

        String res = GsonUtils.getGson().toJson(params);
        return res;
    }
    /*
     * 基础摘要方法
     */
    public static String getBaseDigestGK(String useName, String partner) {
        // No separator is used, so ("ab","c") and ("a","bc") give the same digest.
        String linkStr = useName + partner;
        String resultStr = md5(linkStr);
        byte[] btInput = new byte[0];
        try {
            // The 32 hex characters, not the 16 raw hash bytes, are what gets Base64-encoded.
            btInput = md5(linkStr).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return Base64.encode(btInput);
    }


}
