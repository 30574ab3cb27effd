package com.brivitro.families.ztofamilies;

/**
 * The urge-time setting screen as its view model sees it: the stored hours, a refused load or
 * save, and the outcome of a save.
 */
public interface IntValueListener<T> {

    void onUrgeTimeLoaded(T time);

    void onError(String code, String message);

    void onFailure(String code, String message);

    void onModifySuccess(Boolean success);
}
