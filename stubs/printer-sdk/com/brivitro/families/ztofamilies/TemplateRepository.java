package com.brivitro.families.ztofamilies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivitro.print.console.database.model.ConsoleTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the printer SDK's template store, which keeps the templates that its print console
 * serves for the app's access code: that console is not reachable from this build, so the store
 * holds from the start one template for each kind that the app sorts by title (the pickup-code
 * label under the app's built-in default code, the custom and home-delivery labels of each paper
 * size, the order sheets). Their content is empty, as the print job here renders none.
 */
public final class TemplateRepository {

    private static final String ISV_CODE = "families";

    private static final TemplateRepository INSTANCE = new TemplateRepository();

    private final MutableLiveData<List<ConsoleTemplate>> templateList = new MutableLiveData<>(new ArrayList<>(List.of(
            template("6f27f89e83f046df8ee89ab5c56fd37e", "标签纸模板一（40*30）"),
            template("custom_40_30", "自定义模板（40*30）"),
            template("custom_60_40", "自定义模板（60*40）"),
            template("home_delivery_40_30", "上门件模板（40*30）"),
            template("home_delivery_60_40", "上门件模板（60*40）"),
            template("order_unit", "一联单（防污）"),
            template("order_unit_with_logo", "一联单（防污，中通logo）"),
            template("order_third", "三联单"))));

    private static ConsoleTemplate template(String code, String title) {
        return new ConsoleTemplate(code, title, "", 1, "", null, ISV_CODE, 0);
    }

    public static TemplateRepository getInstance() {
        return INSTANCE;
    }

    public LiveData<List<ConsoleTemplate>> getTemplateList() {
        return templateList;
    }
}
