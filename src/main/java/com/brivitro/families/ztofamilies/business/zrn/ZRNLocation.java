/*
 * Gets a one-shot Baidu location fix for React Native. getLocation hands off to the main thread
 * and asks for location and phone-state permissions. On grant, it builds or reuses the
 * LocationClient, stores the callback and starts locating. The listener then replies once with
 * lng, lat and an address description, and stops and drops the client. A denial replies with
 * permissionGranted false instead. getBackgroundLocation and locServiceEnable answer at once
 * without the client, and dispose stops any running client.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.PermissionManager;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.CallbackUtil;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ZRNLocation extends LegoRNJavaModule {

  private static final String TAG = "ZRNLocation";

  /**
   * Pending getLocation callback, cleared after the first reply so later fixes are not sent.
   */
  private Callback mCallback;

  private LocationClient mLocationClient;
  private LocationClientOption option;
  /**
   * Written by the listener on the SDK's thread and read in the main-thread runnable it posts.
   */
  private double latitude;
  private double longitude;

  public ZRNLocation(@Nullable ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return TAG;
  }

  private void checkPermissions(Callback callback) {
    AndroidSchedulers.mainThread().scheduleDirect(() -> requestLocationPermission(callback));
  }

  /**
   * Option settings are made once and reused until dispose clears them. A new client is made
   * whenever the previous one was dropped after a reply or by dispose. Coordinates come in the
   * Baidu bd09ll system.
   */
  private void initLBS(ReactApplicationContext reactContext) {
    if (reactContext == null) {
      return;
    }

    if (option == null) {
      option = new LocationClientOption();
      option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
      option.setCoorType("bd09ll");
      // A scan span of 1000 asks for repeated fixes; the listener stops the client after its first
      // reply.
      option.setScanSpan(1000);
      option.setIsNeedAddress(true);
      option.setIsNeedLocationDescribe(true);
    }

    if (mLocationClient == null) {
      mLocationClient = new LocationClient(App.getInstance());
      mLocationClient.setLocOption(option);
    }

    //注册监听函数
    mLocationClient.registerLocationListener(locationListener);

  }

  /** 地图的定位监听 */
  private BDAbstractLocationListener locationListener =
      new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

          Logger.i(TAG, "bdLocation: ");
          // A null fix is ignored, and the request stays pending for the next one.
          if (bdLocation == null) {
            return;
          }
          latitude = bdLocation.getLatitude();
          longitude = bdLocation.getLongitude();

          Logger.i(TAG,"BDLocation:"+bdLocation.getAddrStr());
          // The reply is built on the main thread, using the coordinates saved just above.
          AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
              // The address text is the SDK address, followed by the location description when
              // there is one.
              String address = bdLocation.getAddress().address;
              if (!StringUtils.isEmpty(bdLocation.getLocationDescribe())) {
                address += bdLocation.getLocationDescribe();
              }
              // With no address, the reply goes out with an empty describe whether or not a
              // callback is pending. With an address, it is sent only when a callback is pending.
              if (StringUtils.isEmpty(address)) {
                WritableMap writableNativeMap = Arguments.createMap();
                writableNativeMap.putDouble("lng", longitude);
                writableNativeMap.putDouble("lat", latitude);
                writableNativeMap.putString("describe", "");
                Logger.i(TAG, "传递给RN的数据： " + writableNativeMap);
                CallbackUtil.invoke(mCallback, writableNativeMap);
                mCallback = null;

                // Stopping and dropping the client makes this a single fix per request; the next
                // getLocation builds a new client.
                if (mLocationClient != null) {
                  mLocationClient.unRegisterLocationListener(locationListener);
                  mLocationClient.stop();
                  mLocationClient = null;
                }
              } else {
                if (mCallback != null) {
                  WritableMap writableNativeMap = Arguments.createMap();
                  writableNativeMap.putDouble("lng", longitude);
                  writableNativeMap.putDouble("lat", latitude);
                  writableNativeMap.putString("describe", address);
                  Logger.i(TAG, "传递给RN的数据： " + writableNativeMap);
                  CallbackUtil.invoke(mCallback, writableNativeMap);
                  mCallback = null;
                  if (mLocationClient != null) {
                    mLocationClient.unRegisterLocationListener(locationListener);
                    mLocationClient.stop();
                    mLocationClient = null;
                  }
                }
              }
            }
          });
        }
      };

  private void startLocation() {
    // A running client is restarted instead, and requestLocation then asks for a fix right away.
    if (!mLocationClient.isStarted()) {
      mLocationClient.start();
      Logger.d(TAG, "start location");
    } else {
      mLocationClient.restart();
    }
    mLocationClient.requestLocation();
  }

  private void onLocationPermissionResult(Callback callback, boolean granted) {

    if (granted) {
      initLBS(getContext());
      // The callback is stored before starting, so the listener has it when the first fix arrives.
      mCallback = callback;
      startLocation();
    } else {
      // On denial, the reply carries only permissionGranted false and no coordinates.
      WritableMap writableNativeMap = Arguments.createMap();
      writableNativeMap.putBoolean("permissionGranted", false);
      CallbackUtil.invoke(callback, writableNativeMap);
      ToastUtils.show("需打开手机定位，唤起手机定位！");
    }
  }

  //权限申请
  private void requestLocationPermission(Callback callback) {
    // Runs on the main thread, as checkPermissions posts it there; the grant result arrives in
    // onLocationPermissionResult.
    PermissionManager.getInstance()
        .requestPermissions(
            getCurrentActivity(),
            granted -> onLocationPermissionResult(callback, granted),
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE);
  }

  @ReactMethod
  public void dispose() {
    Logger.i(TAG, "dispose: ");
    // Does nothing when no client exists, and a pending callback is left unanswered either way.
    if (mLocationClient != null) {
      mLocationClient.unRegisterLocationListener(locationListener);
      mLocationClient.stop();
      // Clearing option too means the next request rebuilds all settings.
      option = null;
      mLocationClient = null;
      Logger.i(TAG, "dispose: 销毁了");
    }
  }


  @ReactMethod
  public void getBackgroundLocation(ReadableMap readableMap, Callback complete) {
    WritableMap writableNativeMap = Arguments.createMap();
    // Returns the values DeviceUtil holds, with no permission check and no new fix.
    writableNativeMap.putDouble("lng", DeviceUtil.getLongitude());
    writableNativeMap.putDouble("lat", DeviceUtil.getLatitude());
    writableNativeMap.putString("describe", DeviceUtil.getAddress());
    CallbackUtil.invoke(complete, writableNativeMap);
  }


  @ReactMethod
  public void getLocation(ReadableMap readableMap, Callback complete) {

    Logger.i(TAG, "getLocation: ");
    // Without an activity the permission request cannot be made, so the callback is not called.
    if (getCurrentActivity() == null) {
      return;
    }
    checkPermissions(complete);
  }


  @ReactMethod
  public void locServiceEnable(Callback complete) {
    WritableMap writableNativeMap = Arguments.createMap();
    // Reports whether device location services are on, without asking for any permission.
    writableNativeMap.putBoolean(
        "isEnable", ScreenUtils.isLocationServiceEnabled(getContext()));
    CallbackUtil.invoke(complete, writableNativeMap);
  }
}
