/*
 * Runs a bound background service that collects device positions from the Baidu location client
 * and shares them in two ways. Each fix goes at once to every remote LocationCallback registered
 * through the binder, and it is also added to an in-memory buffer along with the time it arrived.
 * Binding starts the client and a one-thread scheduler, which about once a minute sends a snapshot
 * of the buffer, with the current user's depot and staff codes, through LocationUploadUseCase. The
 * buffer is locked on itself because the location listener and the scheduler thread both use it.
 */
package com.brivitro.families.ztofamilies.business.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.brivitro.families.ztofamilies.AppComponentProvider;
import com.brivitro.families.ztofamilies.AppLogger;
import com.brivitro.families.ztofamilies.ComponentFactory;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.LocationCallback;
import com.brivitro.families.ztofamilies.LocationServiceAidl;
import com.brivitro.families.ztofamilies.LocationUploadUseCase;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.ServiceContextProvider;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.request.LocationEntity;
import com.brivitro.marketdomin.entity.request.LocationUploadRequ;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LocationService extends Service {

    @Inject
    public LocationUploadUseCase mLocationUploadUseCase;

    public static final String TAG = LocationService.class.getSimpleName();
    //注册的回调管理类
    public RemoteCallbackList<LocationCallback> callbackList = new RemoteCallbackList<>();

    //线程池调度器
    public ScheduledThreadPoolExecutor scheduler;

    //位置信息client
    public LocationClient locationClient;

    //暂时缓存的位置信息地址列表
    public List<LocationEntity> locationEntities;

    public LocationService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to run first because it fills mLocationUploadUseCase, which
        // uploadLocation2 and onDestroy depend on. It builds a component from the app-wide
        // component plus this service's context.
        ComponentFactory.builder().appComponent(AppComponentProvider.getInstance().getAppComponent())
                .serviceContext(new ServiceContextProvider(this)).build().inject(this);

        AppLogger.info(TAG, "onCreate()");
        SDKInitializer.initialize(getApplicationContext());

        //        开启定时任务，定时上传定位信息
        scheduler = new ScheduledThreadPoolExecutor(1);
        // The buffer is created before the listener is registered, so the listener never finds it
        // null. Entries leave it only after an upload reports true.
        locationEntities = new ArrayList<>();
        LocationClientOption option = new LocationClientOption();
        locationClient = new LocationClient(getApplicationContext());
        // bd09ll requests Baidu's latitude/longitude coordinate system, so every value that is
        // buffered and broadcast is in that system.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        // With 3000 ms between fixes, about 20 fixes collect in the buffer between uploads that
        // are one minute apart.
        option.setScanSpan(1000 * 3);//定位间隔时间
        locationClient.setLocOption(option);
        //定位监听回调
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                String msg = "longitude:" + bdLocation.getLongitude() + "," + "latitude:" + bdLocation.getLatitude();
                AppLogger.debug(TAG, msg);

                //将位置信息回调给调用方
                broadcastLocation(bdLocation);

                LocationEntity locationEntity = new LocationEntity();
                AppLogger.info(TAG, bdLocation.getLocType() + "");
                locationEntity.setLongitude(bdLocation.getLongitude());
                locationEntity.setLatitude(bdLocation.getLatitude());
                // The timestamp records when the fix reached this listener, not a time taken from
                // the BDLocation.
                locationEntity.setCollectionDate(DateFormatter.format(System.currentTimeMillis()));
                // The lock is needed because uploadLocation2 copies and prunes this same list from
                // the scheduler thread.
                synchronized (locationEntities) {
                    locationEntities.add(locationEntity);
                }
            }
        });
    }

    /**
     * Sends one fix to every registered client. beginBroadcast returns the current client count
     * and must be paired with finishBroadcast. A RemoteException from one client is caught inside
     * the loop, so the remaining clients still receive the fix.
     */
    public final void broadcastLocation(BDLocation bdLocation) {
        int num = callbackList.beginBroadcast();
        for (int i = 0; i < num; i++) {
            try {
                // Province, city, district, street and the full address line come from the address
                // data requested with setIsNeedAddress(true).
                callbackList.getBroadcastItem(i).onLocationReceived(bdLocation.getLongitude(), bdLocation.getLatitude(),
                        bdLocation.getProvince(),
                        bdLocation.getCity(),
                        bdLocation.getDistrict(),
                        bdLocation.getStreet(),
                        bdLocation.getAddress().address);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbackList.finishBroadcast();
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.info(TAG, "onBind()");

        // The guard stops a later bind from restarting a client that is already running.
        if (!locationClient.isStarted()) {
            locationClient.start();
            AppLogger.info(TAG, "start location");
        }
        // The first upload runs one minute after binding, and each later one runs one minute after
        // the previous run ends.
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                uploadLocation2();
            }
        }, 1, 1, TimeUnit.MINUTES);
        return binder;
    }

    @Override
    public void onDestroy() {
        if (!scheduler.isShutdown()) {
            scheduler.shutdown();
        }

        // kill unregisters every callback, and any register call after it does not add the client.
        callbackList.kill();
        locationClient.stop();
        mLocationUploadUseCase.dispose();
        super.onDestroy();
    }

    /**
     * This binder is returned from onBind. It only lets clients add or remove a LocationCallback,
     * and fixes then reach them through broadcastLocation.
     */
    public final LocationServiceAidl.LocationServiceStub binder = new LocationServiceAidl.LocationServiceStub() {

        @Override
        public void registerCallback(LocationCallback callback) throws RemoteException {
            callbackList.register(callback);
        }

        @Override
        public void unregisterCallback(LocationCallback callback) throws RemoteException {
            callbackList.unregister(callback);
        }
    };

    /**
     * Runs on the scheduler thread. If nothing is buffered it logs the size and returns. Otherwise
     * it copies the buffer under its lock, so the request is built from a fixed snapshot while the
     * listener keeps adding fixes. Example: 20 fixes are sent and 3 more arrive while the call is
     * in flight. On true, removeAll drops the sent entries, matched with equals, and the 3 new
     * ones wait for the next run.
     */
    public final void uploadLocation2() {
        if (locationEntities == null || locationEntities.isEmpty()) {
            AppLogger.info(TAG, "mLocationEntities is " + (locationEntities == null ? 0 : locationEntities.size()));
            return;
        }
        LocationUploadRequ requ = new LocationUploadRequ();
        CurrentUserInfo currentUserInfo = UserManager.getInstance().getCurrentUserInfo();
        requ.setDepotCode(currentUserInfo.getDepotCode());
        requ.setStaffCode(currentUserInfo.getStaffCode());
        final List<LocationEntity> sent;
        synchronized (locationEntities) {
            sent = new ArrayList<>(locationEntities);
        }
        requ.setLocations(sent);
        mLocationUploadUseCase.setRequest(requ);
        AppLogger.info(TAG, "uploadLocation()");
        mLocationUploadUseCase.execute(new ResponseCallback<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                AppLogger.info(TAG, "onNext()-->" + aBoolean);
                // Only true removes the sent fixes from the buffer; false or an error keeps the fixes for the next run.
                if (aBoolean) {
                    synchronized (locationEntities) {
                        locationEntities.removeAll(sent);
                    }
                }
            }

            @Override
            public void onErrorResponse(String code, String errorMsg) {
                AppLogger.info(TAG, "onErrorResponse()");
            }
        });
    }
}
