/*
 * Gathers device identifiers. getUniqeID and getMac pick one stable ID by trying, in order, a
 * serial number chosen by device model, a value cached in a file on external storage, and finally
 * ANDROID_ID, which is then written to that file. readKey and saveToLocal share the same cache
 * file, eidcache/log.txt under the external storage root. The other methods read IMEI, MEID, the
 * number of SIM slots and the Wi-Fi MAC address, each by its own route, and none of them depends
 * on the others.
 */
package com.evrovel.www.eidlinklibrary.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.DeviceSerialProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MacAddressUtils {

	/**
	 * 获取设备的唯一ID
	 * */
	public static String getUniqeID(Context context){
		// Returns exactly what getMac returns.
		return getMac(context);
	}

	/**
	 * 获取设备标识：优先设备SN，其次本地缓存，最后ANDROID_ID
	 * */
	public static String getMac(Context context) {
		String mac = null;
		try{
			mac = getGKSN(context);
			// An empty serial, whether from an unknown model or from API 29 and above, falls
			// through to the cached value.
			if (TextUtils.isEmpty(mac)){
				String localMac = readKey();
				if (!TextUtils.isEmpty(localMac)){
					mac = localMac;
				}else{
					// The ANDROID_ID read here is also cached, so later calls find it through
					// readKey before reaching this branch.
					mac = android.provider.Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID );
					saveToLocal(mac);
				}

			}
		}catch(IOException e){
			e.printStackTrace();
			// If the cache file cannot be read or written, ANDROID_ID is returned directly and
			// nothing is cached.
			return android.provider.Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID );
		}

		return mac;
	}

	/**
	 * 根据设备型号获取设备SN
	 *
	 * */
	public static String getGKSN(Context context){
		// Starts as "", so any branch that leaves gksn unset returns an empty string.
		String gksn = "";
		String model = Build.MODEL;
		if (model.equals("EVROVEL_X9") || model.equals("EVROVEL_X9S") || model.equals("EVROVEL_G2")){
			try{
				// The system-properties class is reached by reflection. Because get is static, the
				// first argument to invoke is ignored.
				Class spClz = Class.forName("android.os.SystemProperties");
				Method method = spClz.getMethod("get",String.class);
				gksn = (String)method.invoke(spClz, "gsm.serial1");
			}catch(Exception e){
				gksn = "";
			}
		}else if (model.equals("EVROVEL_X12")){
			try{
				Class spClz = Class.forName("android.os.SystemProperties");
				Method method = spClz.getMethod("get",String.class);
				gksn = (String)method.invoke(spClz, "persist.custmized.sn");
			}catch(Exception e){
				e.printStackTrace();
			}
		}else if ("EVROVEL_G3".equals(model) || model.equals("EVROVEL_X12L")){
			try{
				Class spClz = Class.forName("android.os.SystemProperties");
				Method method = spClz.getMethod("get",String.class);
				return (String)method.invoke(spClz, "persist.odm.custmized.sn");
			}catch(Exception e){
				gksn = "";
			}
		}else if ("S8".equals(model)){
			return DeviceSerialProvider.getSerialNumber(context);
		}else if ("EVROVEL_X10".equals(model)){
			return Build.getSerial();
		}else {
			// Other models choose by API level. For example, SDK 25 uses Build.SERIAL, SDK 28 uses
			// Build.getSerial(), and SDK 29 or higher yields "".
			int buildVersion = Build.VERSION.SDK_INT;
			if (buildVersion < 26) {
				gksn = Build.SERIAL;
			} else if (buildVersion < 29) {
				gksn = Build.getSerial();
			} else if (buildVersion < 30) {
				gksn = "";
			} else {
				gksn = "";
			}
		}

		return gksn;
	}


	/**
	 * 通过反射来获取imei,单卡
	 */
	public static String getImei(Context ctx, int slotId) {
		// Calls getImei(int) by reflection for the given slot. It returns null if the method is
		// absent, the call fails or the service is unavailable.
		String imei = null;
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			Class<?> c = Class.forName("android.telephony.TelephonyManager");
			Method m = c.getMethod("getImei", int.class);
			Object result = m.invoke(tm, slotId);
			imei = (String) result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imei;
	}

	public static boolean isTwoSim(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getPhoneCount needs API 23, so older devices are always reported as having a single
			// SIM.
			if (Build.VERSION.SDK_INT >= 23) {
				return tm.getPhoneCount() > 1;
			}else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getPhoneMEID(Context ctx){
		String meid = "";
		try{
			TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
			// Below API 26, getDeviceId is used instead of getMeid, and a value that starts with
			// "86" is replaced by "".
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				meid =  tm.getMeid();
			} else {
				meid = tm.getDeviceId();
				if(meid != null && meid.startsWith("86")){
					meid = "";
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}
		return meid;
	}


	/**
	 * 获取设备的MAC Address
	 * */
	public static String getMacDefault(Context context) {
	    String mac = "";
	    // A null context gives "", while a null WifiInfo gives null, so callers must handle both.
	    if (context == null) {
	        return mac;
	    }

	    try{
	        WifiManager wifiMgr = (WifiManager) context.getSystemService("wifi");
	        WifiInfo wifiInfo = null;
	        try {
	            wifiInfo = wifiMgr.getConnectionInfo();
	        } catch (Exception e){
	            e.printStackTrace();
	        }
	        if (wifiInfo == null){
	            return null;
	        }
	        mac = wifiInfo.getMacAddress();
	        if(!TextUtils.isEmpty(mac)){
	            // Locale.ENGLISH makes the upper-casing independent of the device language. For
	            // example, "aa:bb:cc" becomes "AA:BB:CC".
	            mac = mac.toUpperCase(Locale.ENGLISH);
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return mac;
	}

	public static String getMacAddress(){

		String strMacAddr = null;
		// 读取wlan0的MAC地址
		try {
			// Reads the interface's address file through a shell process and keeps only the first
			// line, trimmed. It returns null if there is no output or if an IOException occurs.
			Process p = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
			InputStreamReader ir = new InputStreamReader(p.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			String line = "";
			while (line != null) {
				line = input.readLine();
				if (line != null) {
					strMacAddr = line.trim();
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return strMacAddr;

	}

	public static String getMacFromHardware() {
		try{
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) {
				// Only the interface named wlan0, in any letter case, is used. With no such
				// interface the method returns "".
				if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
				byte[] macBytes = nif.getHardwareAddress();
				if (macBytes == null) {
					return "";
				}
				StringBuilder res1 = new StringBuilder();
				for (byte b : macBytes) {
					// Each byte becomes two uppercase hex digits and a colon. For example, bytes
					// 0x0A and 0x1B give "0A:1B:", and the trailing colon is removed below to give
					// "0A:1B".
					res1.append(String.format("%02X:",b));
				}
				if (!TextUtils.isEmpty(res1)) {
					res1.deleteCharAt(res1.toString().length() - 1);
				}
				return res1.toString();
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}


	public static void saveToLocal(String keystr) throws IOException {
		// Writing is skipped when external storage is not mounted, so getMac's value is then not
		// cached.
		boolean sdCardExit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
		if(!sdCardExit) // 如果不存在，
		{
			return;
		}

		String path = Environment.getExternalStorageDirectory().getAbsolutePath();  //获取根目录

		String dbDir = "eidcache";  //缓存所在目录

		File pathFile = new File(path, dbDir);

		File file = new File(pathFile, "log.txt");

		if(!pathFile.exists()){  //若不存在，创建目录
			// mkdir creates only the eidcache folder, which is enough because the storage root
			// already exists.
			pathFile.mkdir();
		}

		if(!file.exists()){
			file.createNewFile();  //不存在  要先创建 然后再写入

		}

		FileWriter fileWriter = null;

		try {

			// FileWriter without the append flag replaces the file's contents, so the file holds
			// one value only.
			fileWriter = new FileWriter(file);

			fileWriter.write(keystr);

			fileWriter.flush();

			fileWriter.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String readKey() throws IOException {

		boolean sdCardExit = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在

		if(!sdCardExit) // 如果不存在，

		{

			// Returns null when storage is not mounted, which getMac treats the same as an empty
			// value.
			return null;

		}

		String path = Environment.getExternalStorageDirectory().getAbsolutePath();  //获取根目录

		String dbDir = "eidcache";  //缓存所在目录

		File pathFile = new File(path, dbDir);
		File file = new File(pathFile, "log.txt");

		if(!pathFile.exists()){  //若不存在，创建目录
			pathFile.mkdir();
		}

		if(!file.exists()){
			// Creating a missing file here means the first read returns "" rather than failing.
			file.createNewFile();  //不存在  要先创建 然后再写入
		}
		StringBuilder sb = new StringBuilder();


		BufferedReader reader = null;

		try {

			FileReader fileReader = new FileReader(file);
			sb = new StringBuilder();

			reader = new BufferedReader(fileReader);

			String tempString = "";

			// Lines are joined without separators. For example, a file containing "ab" and "cd" on
			// two lines reads as "abcd".
			while ((tempString = reader.readLine()) != null) {

				sb.append(tempString);

			}

		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			if (reader != null) {

				try {

					reader.close();

				} catch (IOException e1) {

					e1.printStackTrace();

				}

			}


		}

		// A read error is only printed, so the result holds whatever was read before the error.
		return sb.toString();

	}
}
