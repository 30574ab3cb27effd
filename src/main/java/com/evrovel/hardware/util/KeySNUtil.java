package com.evrovel.hardware.util;

import android.device.DeviceManager;
import android.icu.text.DecimalFormat;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * SN号与密钥的读取与写入
 */
public class KeySNUtil {
    /**
     * 序列号地址
     */
    public static final int LEND_FOR_SN_START = 426049;
    /**
     * 密钥长度
     */
    public static final int LEN_FOR_SECRET_KEY_LEN = 64;
    /**
     * 密钥地址
     */
    public static final int LEND_FOR_SECRET_KEY_START = 425984;
    /**
     * 序列号长度
     */
    public static final int LEN_FOR_SN_LEN = 64;
    /**
     * UFS最大值
     */
    public static final int UFS_LEN_MAX = 5*1024*1024;
    /**
     * 保留数据
     */
    public static final int RESERVE = 1;
    /**
     * 获取密钥
     */
    public static String getKey() {
        DeviceManager manager = new DeviceManager();
        byte[] len = new byte[3];//密钥长度
        manager.readDatatoFlash(len,LEND_FOR_SECRET_KEY_START,3);
        int length = 0;
        try{
            length = Integer.parseInt(new String(len));
        }catch (Exception e){
            e.printStackTrace();
        }
        if(length != 0){
            byte[] key = new byte[length];
            manager.readDatatoFlash(key,LEND_FOR_SECRET_KEY_START+3,length);
            return new String(key);
        }else {
            return "";
        }
    }
    /**
     * 获取序列号
     */
    public static String getSN() {
        DeviceManager manager = new DeviceManager();
        byte[] len = new byte[3];
        manager.readDatatoFlash(len,LEND_FOR_SN_START,3);
        int length = 0;

        try{
            length = Integer.parseInt(new String(len));
        }catch (Exception e){
            e.printStackTrace();
        }
        if(length != 0){
            byte[] key = new byte[length];
            manager.readDatatoFlash(key,LEND_FOR_SN_START+3,length);
            return new String(key);
        }else {
            return "";
        }
    }
    /**
     * 重置密钥
     */
    public static void resetKey() {
        byte[] reset = new byte[LEN_FOR_SECRET_KEY_LEN];
        DeviceManager manager = new DeviceManager();
        for (int h = 0; h < LEN_FOR_SECRET_KEY_LEN; h++) {
            reset[h] = (byte) 0;
        }
        manager.writeDatatoFlash(reset,LEND_FOR_SECRET_KEY_START);
    }
    /**
     * 设置密钥
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void setKey(String key) {
        DeviceManager manager = new DeviceManager();
        int lengthForKey = key.length();
        if (3 + key.getBytes().length > LEND_FOR_SN_START - LEND_FOR_SECRET_KEY_START) {
            throw new IllegalArgumentException("key too long");
        }
        DecimalFormat format3 = new DecimalFormat("000");
        String formatStr3 = format3.format(lengthForKey);
        key = formatStr3+key;
        manager.writeDatatoFlash(key.getBytes(),KeySNUtil.LEND_FOR_SECRET_KEY_START);
    }

    /**
     * 设置序列号
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void setSN(String sn) {
        DeviceManager manager = new DeviceManager();
        int lengthForSN = sn.length();
        DecimalFormat format3 = new DecimalFormat("000");
        String formatStr3 = format3.format(lengthForSN);
        sn = formatStr3+sn;
        manager.writeDatatoFlash(sn.getBytes(),KeySNUtil.LEND_FOR_SN_START);
    }

}
