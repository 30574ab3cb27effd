package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.smsmanager.SmsReChargeBean;
import com.brivitro.marketdomin.entity.result.smsmanager.SpeedlyReChargeItemBean;
import com.brivitro.marketdomin.entity.result.smsmanager.VoiceReChargeBean;
import com.brivitro.marketdomin.entity.result.wallet.WalletWithdrawInfoResult;

/**
 * A screen that recharges the station's SMS or voice notices, or takes part in an activity that
 * trades them, as ActivityViewModel answers it: the prices, the wallet, the bonus of an amount, the
 * order and its payment (the pay SDK's answer, as an ActivityBaseView), the outcome of an
 * exchange, and the backend's refusals. Each screen overrides what it shows.
 */
public interface RechargeView extends SpeedyRechargeClickListener, ActivityBaseView {

    /** A payment of the order made: the recharge's success. */
    @Override
    default void onPaySuccess(String result) {
        onRechargeSuccess(result);
    }

    /** A payment of the order not made: the order's failure. */
    @Override
    default void onFailure(String message) {
        onOrderFailed(message);
    }

    default void onRechargeInfoLoaded(SmsReChargeBean bean) {
    }

    default void onVoiceRechargeInfoLoaded(VoiceReChargeBean bean) {
    }

    @Override
    default void onSpeedyItemLoaded(SpeedlyReChargeItemBean bean) {
    }

    default void onWalletInfoLoaded(WalletWithdrawInfoResult result) {
    }

    default void onBonusCountLoaded(int count) {
    }

    default void onOrderCreated(String orderNo, String agentNo) {
    }

    /** The order's payment parameters, for the pay SDK. */
    default void onPayParamsLoaded(String params) {
    }

    default void onOrderFailed(String message) {
    }

    default void onRechargeSuccess(String msg) {
    }

    default void onExchangeSuccess(String message) {
    }

    default void onCodeError(String errorMsg) {
    }

    default void onMessage(String message) {
    }

    default void onErrorMessage(String message) {
    }

    default void onNetworkError() {
    }

    default void onRefreshData() {
    }

    default void onFinishLoading() {
    }
}
