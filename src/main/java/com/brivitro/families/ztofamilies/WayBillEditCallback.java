package com.brivitro.families.ztofamilies;

/**
 * What the parcel input box (WayBillEditView) tells its screen as the operator types and taps;
 * a screen overrides what it acts on.
 */
public interface WayBillEditCallback {

    default void onWayBillInput() {
    }

    default void onWayBillCleared(String wayBillCode) {
    }

    default void onWaybillDetected(String code) {
    }

    default void onPhoneNumChanged(String phone) {
    }

    /** An eleven-digit number is complete and may be looked up. */
    default void onPhoneNumComplete() {
    }

    default void onPhoneFocusChange(boolean hasFocus) {
    }

    default void onPhoneButtonClick() {
    }

    default void onPhoneInfoReset() {
    }

    default void onPhoneInputBlocked() {
    }

    default void requestPhoneUnlock(int reason) {
    }

    default void onMaskedPhoneShown() {
    }

    default void onInputCleared(boolean cleared) {
    }

    default void onInputReset(boolean clearFields) {
    }

    default void onPickUpCodeInput(String code) {
    }

    default void onShelfCodeInput(String code) {
    }

    default void onShelfCodeFocusChange(boolean hasFocus) {
    }

    default void onUserTagLoaded(int complainedTag, int deliveryTag) {
    }

    default void onCompanyClick() {
    }

    default void onSalesmanClick() {
    }

    default void onSubmitClick() {
    }

    default void onLightBarSwitch(boolean enabled) {
    }

    default void onInboundTabClick() {
    }

    default void onDeliveryTabSelected() {
    }
}
