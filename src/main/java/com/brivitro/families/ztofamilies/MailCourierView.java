package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * The couriers' page of the mailing settings: the couriers loaded, or the backend's refusal
 * (its message and code; "404" when the station has none).
 */
public interface MailCourierView<T> {

    void onListLoaded(List<T> list);

    void onLoadError(String message, String code);
}
