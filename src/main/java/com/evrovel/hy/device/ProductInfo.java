package com.evrovel.hy.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.evrovel.device.Config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProductInfo {
    private final String TAG = "ProductInfo";
    private final int SN_LENGTH = 64;
    private final int KEY_LENGTH = 64;

    private static int DEVICE_NUMBER_ID = 0;
    private final int DEVICE_NUMBER_DIGITS = 128;

    static{
        platformDetect();
    }

    private byte[] getKeyArray(){
        try {
            Object object = new Object();
            Method method = null;
            Class clazz = Class.forName("android.os.ServiceManager");
            method = clazz.getMethod("getService", new Class[] {String.class});
            Object binder = method.invoke(object, new Object[] {new String("NvRAMAgent")});
            System.out.println(binder.toString());
            NvRAMAgent agent = NvRAMAgent.Stub.asInterface((IBinder)binder);

            byte[] buf = agent.readFile(DEVICE_NUMBER_ID);
            if (buf.length < KEY_LENGTH) {
                String lengthInfo = "buf length illegal:" + buf.length;
                return null;
            }
            byte[] ret = new byte[KEY_LENGTH];
            System.arraycopy(buf, SN_LENGTH, ret, 0, KEY_LENGTH);
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    private byte[] getSNArray() {
        try {
            Object object = new Object();
            Method method = null;
            Class clazz = Class.forName("android.os.ServiceManager");
            method = clazz.getMethod("getService", new Class[] {String.class});
            Object binder = method.invoke(object, new Object[] {new String("NvRAMAgent")});
            System.out.println(binder.toString());
            NvRAMAgent agent = NvRAMAgent.Stub.asInterface((IBinder)binder);

            byte[] buf = agent.readFile(DEVICE_NUMBER_ID);
            if (buf.length < SN_LENGTH) {
                String lengthInfo = "buf length illegal:" + buf.length;
                return null;
            }
            byte[] ret = new byte[SN_LENGTH];
            System.arraycopy(buf, 0, ret, 0, SN_LENGTH);
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getIMEI(Context context) {
        if (Build.MODEL.equals("EVROVEL_X9")) {
            try {
                @SuppressLint("PrivateApi")
                Class<?> clazz = Class.forName("android.os.SystemProperties");
                Method method = clazz.getMethod("get", String.class);
                return (String) method.invoke(clazz, "gsm.serial1");
            } catch (Exception e) {

            }
        }
        TelephonyManager manager = (TelephonyManager) context.
                getSystemService(Context.TELEPHONY_SERVICE);
        String result = manager.getDeviceId();
        if (Build.MODEL.equals("Z3")) {
           return result.substring(0,result.length() - 1);
        }
        return result;
    }

    private static void platformDetect(){
        String product = null;
        product = Build.HARDWARE + "_" + Build.MODEL;
        if (product.startsWith("mt6577")) {
            DEVICE_NUMBER_ID = 25;    //mtk
        }else if(product.startsWith("mt6572")){
            DEVICE_NUMBER_ID = 35;    //mtk
        }else if(product.startsWith("mt6735")){
            DEVICE_NUMBER_ID = 59;    //mtk
        }
    }

    public String getKey(){
        byte[] arrays = getKeyArray();
        if (arrays == null) {
            return null;
        }

        int i=0;
        while ((i < arrays.length) && arrays[i] != 0)
            i++;
        if (i == 0) {
            return null;
        }

        return new String(arrays, 0, i);
    }

    public String getSN(Context context) {
        String str = Config.sn;
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        boolean useSN = false;
        String model = Build.MODEL;
        if (model.equals("S5") || model.equals("X5")) {
            useSN = true;
        }
        if(!useSN){
          return getIMEI(context);
        } else{
            byte[] arrays = getSNArray();
            if (arrays == null) {
                return null;
            }

            int i=0;
            while ((i < arrays.length) && arrays[i] != 0)
                i++;
            if (i == 0) {
                return null;
            }

            return new String(arrays, 0, i).trim();
        }

    }

    public boolean setKey(String key){
        if (key == null)
            return false;
        if (key.length() == 0)
            return false;
        byte[] buf = key.getBytes();
        return setKey(buf);
    }

    public boolean setKey(byte[] buf){
        if (buf == null)
            return false;
        if (buf.length == 0)
            return false;
        int keylen = buf.length;
        if (keylen > KEY_LENGTH)
            keylen = KEY_LENGTH;
        int ret = 0;
        try {
            Object object = new Object();
            Method method = null;
            Class clazz = Class.forName("android.os.ServiceManager");
            method = clazz.getMethod("getService", new Class[] {String.class});
            Object binder = method.invoke(object, new Object[] {new String("NvRAMAgent")});
            System.out.println(binder.toString());
            NvRAMAgent agent = NvRAMAgent.Stub.asInterface((IBinder)binder);

            byte[] raw = agent.readFile(DEVICE_NUMBER_ID);
            int j = 0;
            StringBuilder sb = new StringBuilder();
            String lengthInfo = "buff length:" + raw.length;
            if (raw != null && raw.length > 0) {
                int i = 0;
                for (i = SN_LENGTH; i < raw.length; i++) {
                    int a = (int)raw[i];
                    String hex_str = Integer.toHexString(a);
                    sb.append(Integer.toHexString(a)+",");
                }
            }
            byte[] ret_data = null;
            ret_data = raw;
            // 密钥写在SN之后，不足部分补0
            try {
                for (j = SN_LENGTH; j < (SN_LENGTH + KEY_LENGTH); j++) {
                    if (j < keylen + KEY_LENGTH)
                        ret_data[j] = buf[j-KEY_LENGTH];
                    else
                        ret_data[j] = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ret = agent.writeFile(DEVICE_NUMBER_ID, ret_data);
            return ret > 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean setSN(String sn){
        if (sn == null)
            return false;
        if (sn.length() == 0)
            return false;
        byte[] buf = sn.getBytes();
        return setSN(buf);
    }

    public boolean setSN(byte[] buf){
        if (buf == null)
            return false;
        if (buf.length == 0)
            return false;
        int snlen = buf.length;
        if (snlen > SN_LENGTH)
            snlen = SN_LENGTH;
        try {
            int ret = 0;
            Object object = new Object();
            Method method = null;
            Class clazz = Class.forName("android.os.ServiceManager");
            method = clazz.getMethod("getService", new Class[] {String.class});
            Object binder = method.invoke(object, new Object[] {new String("NvRAMAgent")});
            System.out.println(binder.toString());
            NvRAMAgent agent = NvRAMAgent.Stub.asInterface((IBinder)binder);

            byte[] raw = agent.readFile(DEVICE_NUMBER_ID);
            int j = 0;
            StringBuilder sb = new StringBuilder();
            String lengthInfo = "buff length:" + raw.length;
            if (raw != null && raw.length > 0) {
                int i = 0;
                for (i = 0 ; i < raw.length; i++) {
                    int a = (int)raw[i];
                    String hex_str = Integer.toHexString(a);
                    sb.append(Integer.toHexString(a)+",");
                }
            }
            byte[] ret_data = null;
            ret_data = raw;
            for (j = 0; j < SN_LENGTH; j++) {
                if (j < snlen)
                    ret_data[j] = buf[j];
                else
                    ret_data[j] = 0;
            }
            ret = agent.writeFile(DEVICE_NUMBER_ID, ret_data);
            return ret > 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return false;
    }

}
