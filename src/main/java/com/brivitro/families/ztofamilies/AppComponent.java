/*
 * Holds the application and one OkHttp client, and fills the fields of several modules, fragments
 * and managers by hand. Each inject method creates fresh objects for the target it is given, and
 * nothing is cached between calls.
 */
package com.brivitro.families.ztofamilies;

import android.app.Application;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeFragment;
import com.brivitro.families.ztofamilies.business.zrn.ZRNBaseConfig;
import com.brivitro.families.ztofamilies.business.zrn.ZRNDaoModule;
import com.brivitro.families.ztofamilies.business.zrn.ZRNDialog;
import com.brivitro.families.ztofamilies.business.zrn.ZRNFaceDetecter;
import com.brivitro.families.ztofamilies.business.zrn.ZRNInboundSQLModule;
import com.brivitro.families.ztofamilies.business.zrn.ZRNMediaUploader;
import com.brivitro.families.ztofamilies.manager.print.AdLadingCodeManager;
import com.brivitro.families.ztofamilies.manager.print.AdLadingCodeManager_MembersInjector;

import com.brivitro.sso.Sso;

import okhttp3.OkHttpClient;

/**
 * The application-wide part of the injection graph: what screens' components take from the
 * application.
 */
public class AppComponent {

    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    /**
     * Created along with the component, because field initializers run before the constructor
     * body; this one client serves every caller of this component.
     */
    public final OkHttpClient okHttpClient = new OkHttpClient();

    /** A fragment's component, built under the names that the blacklist page gives its parts. */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ComponentBuilder.Builder {
        public Builder setApp(AppComponent appComponent) {
            appComponent(appComponent);
            return this;
        }
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Sets the manager's two use cases through its member injector, with a new pair on every call.
     */
    public void inject(AdLadingCodeManager manager) {
        AdLadingCodeManager_MembersInjector.injectAdLadingCodeInfoUseCase(manager, new AdLadingCodeInfoUseCase());
        AdLadingCodeManager_MembersInjector.injectAdTemplateUseCase(manager, new AdTemplateUseCase());
    }

    /**
     * The fragment needs only the ad lading code info use case, so its field is set directly.
     */
    public void inject(PrintLadingCodeFragment fragment) {
        fragment.adLadingCodeInfoUseCase = new AdLadingCodeInfoUseCase();
    }

    /** The sso layer's service takes nothing from the component. */
    public void inject(com.brivitro.families.ztofamilies.utils.SSoSnRefreshUtil service) {
    }

    /**
     * Each module gets its own new Sso rather than one shared across modules.
     */
    public void inject(ZRNBaseConfig module) {
        module.mSso = new Sso();
    }

    public void inject(ZRNDaoModule module) {
        // The application must be an App, or the cast throws ClassCastException. Here the
        // wait-for-inbound DAO from its session is wrapped in an UnloadDao, while the inbound SQL
        // module below takes the same DAO unwrapped.
        module.mDao = new UnloadDao(((App) application).getDaoSession().getWaitForInboundDao());
        // Each module builds its own waybill record DAO on the application.
        module.waybillRecordDao = new ExpressWaybillRecordDao(application);
    }

    public void inject(ZRNMediaUploader module) {
        module.mImageVideoUtils = new MediaPicker();
    }

    public void inject(ZRNFaceDetecter module) {
        module.mUploadTokenUseCase = new GenerateUploadTokenUseCase();
    }

    public void inject(ZRNDialog module) {
        module.mInfoConfigDao = new BaseInfoConfigDao();
    }

    public void inject(ZRNInboundSQLModule module) {
        module.mWaitForInboundDaoimpl = ((App) application).getDaoSession().getWaitForInboundDao();
        module.expressWaybillRecordDao = new ExpressWaybillRecordDao(application);
    }
}
