package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;

import java.util.List;

/** The print templates page as PrintTemplateListViewModel answers it: the station's own templates, a refusal. */
public interface TemplateListView<T> {

    void onTemplatesLoaded(List<PrintTemplateBean> list);

    void showMessage(String message, String type);
}
