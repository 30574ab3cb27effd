package com.brivitro.families.ztofamilies;

import java.util.List;

/**
 * The other express companies' page of the mailing settings: the companies loaded, or the
 * backend's refusal (its message and code) for the list to show.
 */
public interface OtherCompanyMailView<T> {

    void showList(List<T> list);

    void updateList(String message, String errorCode);
}
