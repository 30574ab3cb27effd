package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.AboutUsResult;

/** The about-us screen as its view model sees it: the loaded contacts, and refusals. */
public interface ContactUsView {

    void setAboutUsResult(AboutUsResult aboutUsResult);

    void showToast(String text, String code);
}
