/*
 * Fills the map passed to addRouter with custom-scheme route keys, each resolving to an activity
 * class of the app. Every entry is built the same way, with RouterType.ACTIVITY and a final
 * argument of 0, so the entries differ only in key and target class. The object keeps no state of
 * its own, so calling addRouter again only rewrites the same entries. HashMap.put replaces any
 * value already stored under a key, so if another module's addRouter puts the same string and runs
 * later, its entry wins.
 */
package com.brivitro.zmas.router;

import com.brivitro.families.ztofamilies.business.account.ui.AccountMainActivity;
import com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainActivity;
import com.brivitro.families.ztofamilies.business.adverts.ui.AdvertsMainActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.common.ui.SinglePhotoViewActivity;
import com.brivitro.families.ztofamilies.business.common.ui.TRouterErrorPageActivity;
import com.brivitro.families.ztofamilies.business.feedback.view.FeedBackActivity;
import com.brivitro.families.ztofamilies.business.feedback.view.FeedBackHistoryActivity;
import com.brivitro.families.ztofamilies.business.help.view.HelpActivity;
import com.brivitro.families.ztofamilies.business.login.view.ForgotPwdActivity;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.BatchOutboundMainActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundActivity;
import com.brivitro.families.ztofamilies.business.pending.ui.PendingMainActivity;
import com.brivitro.families.ztofamilies.business.pending.view.PendingActivity;
import com.brivitro.families.ztofamilies.business.pending.view.UrgedPendingActivity;
import com.brivitro.families.ztofamilies.business.problem.view.BatchProblemActivity;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.families.ztofamilies.business.query.view.WbSearchMainActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStatusActivity;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStepOneActivity;
import com.brivitro.families.ztofamilies.business.setting.InboundPreferencesActivity;
import com.brivitro.families.ztofamilies.business.setting.SettingActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.ContactUsActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.HelpCenterActivity;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.families.ztofamilies.business.setting.voice.VoiceSettingActivity;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.TransferStorageActivity;
import com.brivitro.families.ztofamilies.business.user.realname.view.RealNameActivity;
import com.brivitro.families.ztofamilies.business.wallet.ui.WalletBindingAlipayActivity;
import com.brivitro.families.ztofamilies.business.wallet.ui.WalletMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.business.zrn.ZRNScanActivity;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

/**
 * Holds no fields; all of its work is the set of put calls in addRouter.
 */
public class ZRouter$$Module$$app implements IRouter {

    /**
     * routerMap must be non-null, because the first put on a null map throws NullPointerException
     * before any route is added.
     */
    @Override
    public void addRouter(HashMap<String, RouterMeat> routerMap) {
        // Keys are matched as whole strings with String.equals, so case counts: keys that differ
        // only in letter case would be separate entries.
        routerMap.put("kdcs://zrn/main/resetPassword", RouterMeat.build(RouterType.ACTIVITY, ForgotPwdActivity.class, 0));
        routerMap.put("kdcs://zrn/main/needUrged", RouterMeat.build(RouterType.ACTIVITY, UrgedPendingActivity.class, 0));
        routerMap.put("kdcs://zrn/main/idCardRealName", RouterMeat.build(RouterType.ACTIVITY, RealNameActivity.class, 0));
        routerMap.put("kdcs://zrn/main/advertManager", RouterMeat.build(RouterType.ACTIVITY, AdvertsMainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/wallet", RouterMeat.build(RouterType.ACTIVITY, WalletMainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/AboutContactUs", RouterMeat.build(RouterType.ACTIVITY, ContactUsActivity.class, 0));
        // This key and the pending activity key further down are distinct strings that point to
        // two different classes, PendingActivity and PendingMainActivity.
        routerMap.put("kdcs://zrn/main/pendingMsg", RouterMeat.build(RouterType.ACTIVITY, PendingActivity.class, 0));
        routerMap.put("kdcs://zrn/main/main", RouterMeat.build(RouterType.ACTIVITY, MainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/smsManage", RouterMeat.build(RouterType.ACTIVITY, SmsManagementActivity.class, 0));
        routerMap.put("kdcs://zrn/main/preferenceSetting", RouterMeat.build(RouterType.ACTIVITY, InboundPreferencesActivity.class, 0));
        // Unlike most keys here, this one and the batch outbound and problem keys below leave out
        // the main path segment. Callers must use the exact form written here.
        routerMap.put("kdcs://zrn/transfer/storage/activity", RouterMeat.build(RouterType.ACTIVITY, TransferStorageActivity.class, 0));
        // HelpContent and the helpCenter key below are different strings with different targets,
        // HelpActivity and HelpCenterActivity.
        routerMap.put("kdcs://zrn/main/HelpContent", RouterMeat.build(RouterType.ACTIVITY, HelpActivity.class, 0));
        routerMap.put("kdcs://zrn/main/txscan/activity", RouterMeat.build(RouterType.ACTIVITY, ZRNScanActivity.class, 0));
        routerMap.put("kdcs://zrn/main/bindingAlipay", RouterMeat.build(RouterType.ACTIVITY, WalletBindingAlipayActivity.class, 0));
        routerMap.put("kdcs://zrn/main/activemain/activity", RouterMeat.build(RouterType.ACTIVITY, ActivityMainActivity.class, 0));
        routerMap.put("kdcs://zrn/batchoutbound/activity", RouterMeat.build(RouterType.ACTIVITY, BatchOutboundMainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/businessRecord", RouterMeat.build(RouterType.ACTIVITY, BusinessRecordActivity.class, 0));
        // Registered like every other activity route; nothing in this method treats it differently
        // from the rest.
        routerMap.put("kdcs://zrn/main/tRouterErrorPage", RouterMeat.build(RouterType.ACTIVITY, TRouterErrorPageActivity.class, 0));
        routerMap.put("kdcs://zrn/main/marketStatus", RouterMeat.build(RouterType.ACTIVITY, MarketRealNameStatusActivity.class, 0));
        routerMap.put("kdcs://zrn/main/web", RouterMeat.build(RouterType.ACTIVITY, ZtoWebActivity.class, 0));
        // The key text does not follow the target class name. Callers depend only on the key, so
        // renaming the class here needs no change to the string.
        routerMap.put("kdcs://zrn/main/prepareEnter", RouterMeat.build(RouterType.ACTIVITY, WayBillProcessMainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/FeedbackHistory", RouterMeat.build(RouterType.ACTIVITY, FeedBackHistoryActivity.class, 0));
        routerMap.put("kdcs://zrn/problem/activity", RouterMeat.build(RouterType.ACTIVITY, ProblemActivity.class, 0));
        routerMap.put("kdcs://zrn/main/helpCenter", RouterMeat.build(RouterType.ACTIVITY, HelpCenterActivity.class, 0));
        routerMap.put("kdcs://zrn/main/account/activity", RouterMeat.build(RouterType.ACTIVITY, AccountMainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/pending/activity", RouterMeat.build(RouterType.ACTIVITY, PendingMainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/batchProblem", RouterMeat.build(RouterType.ACTIVITY, BatchProblemActivity.class, 0));
        // This key and the setting activity key below point to two different classes,
        // SettingActivity and SettingMainActivity.
        routerMap.put("kdcs://zrn/main/txSetting", RouterMeat.build(RouterType.ACTIVITY, SettingActivity.class, 0));
        routerMap.put("kdcs://zrn/main/courierDetails", RouterMeat.build(RouterType.ACTIVITY, QueryExpressActivity.class, 0));
        routerMap.put("kdcs://zrn/main/photoPreview", RouterMeat.build(RouterType.ACTIVITY, SinglePhotoViewActivity.class, 0));
        routerMap.put("kdcs://zrn/main/storecertification", RouterMeat.build(RouterType.ACTIVITY, MarketRealNameStepOneActivity.class, 0));
        routerMap.put("kdcs://zrn/main/expressSearch", RouterMeat.build(RouterType.ACTIVITY, WbSearchMainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/setting/activity", RouterMeat.build(RouterType.ACTIVITY, SettingMainActivity.class, 0));
        routerMap.put("kdcs://zrn/main/voiceSet", RouterMeat.build(RouterType.ACTIVITY, VoiceSettingActivity.class, 0));
        routerMap.put("kdcs://zrn/main/UsageFeedback", RouterMeat.build(RouterType.ACTIVITY, FeedBackActivity.class, 0));
        // Since every key in this method is distinct, the order of the put calls does not affect
        // the resulting map.
        routerMap.put("kdcs://zrn/main/outBound", RouterMeat.build(RouterType.ACTIVITY, OutboundActivity.class, 0));
    }
}
