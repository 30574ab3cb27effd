package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.GetBaseAreaListResult;

import java.util.List;

/**
 * What the registration presenter tells the registration steps: step 1 (phone, code, password)
 * and step 2 (the station's details); each step overrides what it acts on.
 */
public interface RegistViewCallback<T> {

    default void showToast(String message) {
    }

    /** Step 1: the SMS code was sent. */
    default void onCodeRequested() {
    }

    /** Step 1: the server asks for a captcha before it sends the code. */
    default void onVerifyCodeRequest(int mode) {
    }

    /** Step 1 passed: on to the station's details. */
    default void proceedToInfo() {
    }

    default void onCheckMessage(String msg) {
    }

    default void onResultMessage(String msg) {
    }

    default void onSubmitMessage(String msg) {
    }

    default void onAreaListLoaded(List<GetBaseAreaListResult> list) {
    }

    default void onAreaListUpdated(List<GetBaseAreaListResult> list) {
    }

    /** Step 2: the provinces, with their cities and districts. */
    default void onProvincesLoaded(List<GetBaseAreaListResult> areas) {
    }

    /** Step 2: the streets of the chosen district. */
    default void onStreetsLoaded(List<GetBaseAreaListResult> streets) {
    }

    default void onAddressInput(String address) {
    }

    default void onPasswordInput(String password) {
    }

    default void onDataCleared() {
    }

    default void onLoadingHidden() {
    }

    default void onProgressChanged(int differ) {
    }

    /** Step 2: the station is registered. */
    default void onRegistDone(String mobile) {
    }
}
