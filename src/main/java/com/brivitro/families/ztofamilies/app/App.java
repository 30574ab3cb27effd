package com.brivitro.families.ztofamilies.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.DaoMaster;
import com.brivitro.families.ztofamilies.DaoSession;
import com.brivitro.families.ztofamilies.DialogHelper;
import com.brivitro.families.ztofamilies.NetworkStateEvent;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.DomainRepository;
import com.brivitro.families.ztofamilies.JsonConverter;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.MessageManager;
import com.brivitro.families.ztofamilies.utils.AppDeviceUtil;
import com.brivitro.families.ztofamilies.utils.SSoSnRefreshUtil;
import com.brivitro.families.ztofamilies.provider.factory.LollipopBitmapMemoryCacheParamsSupplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.brivitro.marketdomin.utils.IAppDeviceService;
import com.brivitro.router.app.AppActivityManager;
import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.webapp.original.WebAppOriginal;
import com.brivitro.framework.zrn.ZRNOriginal;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.window.api.original.ZMASWindowApiOriginal;
import com.brivitro.framework.zmas.window.original.ZMASWindowOriginal;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's real Application, created by the hot-fix stub (SophixStubApplication) in its place:
 * the process-wide instance and context, the app component and the device checks; on its base, the
 * activities that are open and the VoIP call's way between foreground and background.
 */
public class App extends BaseApp {

    public static Context context;
    public static App instance;
    public AppComponent appComponent;
    public DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    /** The station works with a light bar over its shelves: the 快速补光 setting (FunctionSwitchSettingFragment's). */
    public static boolean isLightBarEnabled() {
        return com.brivitro.families.ztofamilies.SpHelper.getBoolean("sp_key_light", false);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppComponent getAppModule() {
        return appComponent;
    }

    /** A handheld terminal with a built-in scanner. */
    public static boolean isPdaDevice() {
        return DeviceUtil.isPda();
    }

    public static boolean isPda() {
        return isPdaDevice();
    }

    /** The serial-number login is available on PDA terminals only. */
    public static boolean isAvailable() {
        return isPdaDevice();
    }

    public static boolean isDebug() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /** The session on the app's local database (DaoMaster's tables), opened on first use. */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "families.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    @Override
    public void onCreate() {
        instance = this;
        context = getApplicationContext();
        appComponent = new AppComponent(this);
        // The backend calls go to the server line that the settings hold
        DomainRepository.getInstance().applyCurrentDomain();
        // No store state has arrived yet in this run (the home page reads it)
        DialogHelper.getInstance().updateApproveStatus(null);
        // The requests that send more on a PDA ask the device service for it
        ServiceLocator.getInstance().register(IAppDeviceService.class, new AppDeviceUtil());
        // The sso layer asks the app's service for its context, the device, the MD5 and the line check (IOUtil)
        SSoSnRefreshUtil ssoService = new SSoSnRefreshUtil();
        ServiceLocator.getInstance().register(com.brivitro.sso.provider.ISsoSnRefreshService.class, ssoService);
        ServiceLocator.getInstance().register(com.brivitro.sso.utils.ISsoSnRefreshService.class, ssoService);
        // The router opens screens from the top activity and closes the pages below a root page
        AppActivityManager.getInstance().init(this);
        // The monitoring library (its packages, the app's remote configuration)
        ZMASManager.getInstance().init(this);
        // The window API that the H5 and RN pages call by name: its library entries register its modules;
        // the H5 container's entry sets up its manager, the RN container's its logs and bundle manager
        for (IOriginal original : new IOriginal[]{new ZMASWindowOriginal(), new ZMASWindowApiOriginal(), new WebAppOriginal(), new ZRNOriginal()}) {
            try {
                original.init(this, null, isDebug() ? 0 : 2);
            } catch (Throwable e) {
                android.util.Log.e("App", original.getName() + " init failed", e);
            }
        }
        // The H5 and RN pages' user (ZMUser.info, ZRNUser.get): the logged-in user as it is kept
        ZOriginalManager.getInstance().setUserAdapter(() -> {
            Map<String, Object> user = JsonConverter.fromJson(UserManager.getInstance().getUserJson(), Map.class);
            return user == null ? new HashMap<>() : user;
        });
        // Push: JPush, whose receivers the app declares and whose alias the terminal sets (MessageManager)
        MessageManager.init(this);
        // The workbench's offline banner: the network's state as it changes
        NetworkStateEvent.watch(this);
        // The open activities, and the floating window of a VoIP call when the app goes behind others
        registerLifecycleCallbacks();
        // Images (SimpleDraweeView): the pipeline in Java only, its memory cache sized to the device
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setBitmapMemoryCacheParamsSupplier(new LollipopBitmapMemoryCacheParamsSupplier(this))
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        // The print templates: the order spec and the label templates that printing and the print settings read
        com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager.getInstance().initPrintTemplateData();
        super.onCreate();
    }
}
