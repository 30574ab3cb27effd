/*
 * Sorts a list of console print templates into lookup tables by matching substrings of each
 * template's title, then serves the order-print, custom-label, home-delivery and default templates
 * from those tables. initPrintTemplateData has to run first: it settles the current order spec
 * from preferences, moving an old integer setting over if one exists, and registers a permanent
 * observer on the repository's template list. Every list that observer receives goes through
 * loadTemplates, which also moves old lading-label settings over via restoreLadingFromOld,
 * refreshes the saved lading template and starts the ad code check when a user is present. Because
 * only that observer fills the singleton's tables, template lookups return null until a list has
 * arrived.
 */
package com.brivitro.families.ztofamilies.manager.print;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.PrintDataParser;
import com.brivitro.families.ztofamilies.PrintTemplateItem;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.TemplateRepository;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.framework.zmas.ZMASPackage;
import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;
import com.brivitro.print.console.database.model.ConsoleTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PrintTemplateManager {

    public static final String SP_PRINT_TEMPLATE_ID = "PRINT_PRINT_TEMPLATE_ID";
    public static final String SP_PRINT_LADING = "PRINT_LADING";
    public static final String SP_PRINT_LADING_CODE_SPEC = "PRINT_LADING_CODE_SPEC";
    public static final String SP_PRINT_LADING_TEMPLATE = "PRINT_LADING_TEMPLATE";

    public static final String SP_PRINT_TEMPLATE_SYSTEM_ID1 = "-1";
    public static final String SP_PRINT_TEMPLATE_SYSTEM_ID2 = "-2";
    public static final String SP_PRINT_TEMPLATE_SYSTEM_ID3 = "-3";
    public static final String SP_PRINT_TEMPLATE_SYSTEM_ID4 = "-4";
    public static final String SP_PRINT_TEMPLATE_SYSTEM_ID5 = "-5";
    public static final String SP_PRINT_TEMPLATE_SYSTEM_ID6 = "-6";
    public static final int LADING_CODE_SPEC_DEFAULT = 1;
    public static final int LADING_CODE_SPEC_LARGE_CUSTOM = 2;

    /**
     * Keyed by the PRINT_ORDER_SPEC_* constants and indexed with mOrderSpec. Stain-proof one-part
     * titles and three-part titles fill it. Entries are overwritten on each reload but never
     * removed.
     */
    private final Map<String, ConsoleTemplate> mOrderTemplateMap = new ArrayMap<>();

    /**
     * System lading-code templates whose titles contain the label-paper or pre-send marker. Unlike
     * the maps, this list is cleared at the start of every reload.
     */
    private final List<ConsoleTemplate> mLadingCodeTemplate = new ArrayList<>();

    /**
     * Key 1 holds the 40*30 custom template and key 2 the 60*40 one. These match
     * LADING_CODE_SPEC_DEFAULT and LADING_CODE_SPEC_LARGE_CUSTOM, so a getPageSpec result can
     * index the map directly.
     */
    private final Map<Integer, ConsoleTemplate> mCustomLadingTempMap = new ArrayMap<>();

    /**
     * Key 1 holds the 40*30 home-delivery template. Key 2 holds any other home-delivery title.
     */
    private final Map<Integer, ConsoleTemplate> mHomeDeliveryTempMap = new ArrayMap<>();

    /**
     * The last template in a loaded list whose code equals the default code. If a new list has no
     * match, the value from an earlier load stays.
     */
    private ConsoleTemplate mDefaultConsoleTemplate = null;

    public static final String PRINT_ORDER_SPEC_THIRD = "order_spec_third";
    public static final String PRINT_ORDER_SPEC_UNIT = "order_spec_unit";
    public static final String PRINT_ORDER_SPEC_UNIT_WITH_LOGO = "order_spec_unit_with_logo";
    public static final String SP_PRINT_ORDER_SPECS_OLD = "PRINT_ORDER_SPECS";

    private static final String SP_PRINT_ORDER_SPECS = "print_order_specs";

    /**
     * The key into mOrderTemplateMap that decides which order template every order lookup uses.
     */
    private String mOrderSpec;

    private static volatile PrintTemplateManager mInstance;

    private static final String DEFAULT_DEV_PRINT_TEMPLATE = "9d77556fa84f4a5fbf5b2219885fa0c1";
    private static final String DEFAULT_PRO_PRINT_TEMPLATE = "6f27f89e83f046df8ee89ab5c56fd37e";

    private PrintTemplateManager() {
    }

    /**
     * Double-checked locking. The volatile field lets a second thread see a fully built instance
     * without taking the lock.
     */
    public static PrintTemplateManager getInstance() {
        if (mInstance == null) {
            synchronized (PrintTemplateManager.class) {
                if (mInstance == null) {
                    mInstance = new PrintTemplateManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Linear search that returns the first lading-code template whose title contains tdName, or
     * null when none does.
     */
    private ConsoleTemplate getSysLadingCodeTempByName(String tdName) {
        for (ConsoleTemplate cust : mLadingCodeTemplate
        ) {
            if (cust.getTitle().contains(tdName)) {
                return cust;
            }
        }
        return null;
    }

    /**
     * Maps the old integer setting to a new spec string and persists it. It returns true only for
     * the values 1, 2 and 6. The old key is removed for any stored value, so a stored 3 is dropped
     * and returns false, and the caller then reads the new key.
     */
    private boolean restoreOrderPrintConfig() {
        // 新版模板数据拉取后，处理旧模板ID，获取打印订单表面
        int orderSpec = SpHelper.getInt(SP_PRINT_ORDER_SPECS_OLD, -1);
        if (orderSpec == -1) {
            return false;
        }
        SpHelper.remove(SP_PRINT_ORDER_SPECS_OLD);
        // 3联单
        if (orderSpec == 1) {
            mOrderSpec = PRINT_ORDER_SPEC_THIRD;
            SpHelper.putString(SP_PRINT_ORDER_SPECS, PRINT_ORDER_SPEC_THIRD);
            return true;
        }
        // 中通logo单联单
        if (orderSpec == 2) {
            mOrderSpec = PRINT_ORDER_SPEC_UNIT_WITH_LOGO;
            SpHelper.putString(SP_PRINT_ORDER_SPECS, PRINT_ORDER_SPEC_UNIT_WITH_LOGO);
            return true;
        }
        // 单联单
        if (orderSpec == 6) {
            mOrderSpec = PRINT_ORDER_SPEC_UNIT;
            SpHelper.putString(SP_PRINT_ORDER_SPECS, PRINT_ORDER_SPEC_UNIT);
            return true;
        }
        return false;
    }

    private void setDefaultConsoleTemplate(String defaultCode, ConsoleTemplate tem) {
        if (tem.getCode().equals(defaultCode)) {
            mDefaultConsoleTemplate = tem;
        }
    }

    private String getDefaultTemplateCode(boolean isDev) {
        return isDev ? DEFAULT_DEV_PRINT_TEMPLATE : DEFAULT_PRO_PRINT_TEMPLATE;
    }

    /**
     * The checks run in order and the first matching marker wins. A title containing both the
     * custom marker and the home-delivery marker therefore lands only in the custom map.
     */
    private void loadTemplates(JSONObject defaultTemplateConfig, List<ConsoleTemplate> consoleTemplateList) {
        this.mLadingCodeTemplate.clear();
        for (ConsoleTemplate temp : consoleTemplateList) {
            String tempName = temp.getTitle();
            if (!StringUtils.isEmpty(tempName)) {
                if (tempName.contains("自定义")) {
                    if (tempName.contains("40*30")) {
                        this.mCustomLadingTempMap.put(1, temp);
                    } else if (tempName.contains("60*40")) {
                        this.mCustomLadingTempMap.put(2, temp);
                    }
                } else if (tempName.contains("标签纸")) {
                    this.mLadingCodeTemplate.add(temp);
                } else if (tempName.contains("预发")) {
                    this.mLadingCodeTemplate.add(temp);
                } else if (tempName.contains("上门件")) {
                    if (tempName.contains("40*30")) {
                        this.mHomeDeliveryTempMap.put(1, temp);
                    } else {
                        this.mHomeDeliveryTempMap.put(2, temp);
                    }
                } else if (tempName.contains("一联单")) {
                    // One-part titles without the stain-proof marker are not stored anywhere.
                    if (tempName.contains("防污")) {
                        if (tempName.contains("中通logo")) {
                            this.mOrderTemplateMap.put(PRINT_ORDER_SPEC_UNIT_WITH_LOGO, temp);
                        } else {
                            this.mOrderTemplateMap.put(PRINT_ORDER_SPEC_UNIT, temp);
                        }
                    }
                } else if (tempName.contains("三联单")) {
                    this.mOrderTemplateMap.put(PRINT_ORDER_SPEC_THIRD, temp);
                }
            }
            // The default code is resolved again for each template. It takes the config's dev or
            // pro entry, and falls back to the built-in constant when the config or that entry is
            // missing.
            boolean isDev = UrlConstants.isDev();
            String defaultTemplateCode = null;
            if (defaultTemplateConfig == null) {
                defaultTemplateCode = getDefaultTemplateCode(isDev);
            } else {
                defaultTemplateCode = defaultTemplateConfig.getString(isDev ? "dev" : "pro");
                if (defaultTemplateCode == null) {
                    String defaultTemplate = getDefaultTemplateCode(isDev);
                    defaultTemplateCode = defaultTemplate;
                }
            }
            setDefaultConsoleTemplate(defaultTemplateCode, temp);
        }
        // 处理旧版标签记录的模板，标签打印纸，转为字符替换模板
        getInstance().restoreLadingFromOld();
        //字符模板 替换模板
        PrintTemplateItem printTemplateItem = PrinterDataHelper.getInstance().getPrintLadingTemplate();
        // Swaps the saved lading template for the fresh object with the same title, so the
        // persisted item carries the new list's data. Only the first title match is used.
        for (ConsoleTemplate tem1 : consoleTemplateList) {
            if (null != printTemplateItem.getTemplate() && null != tem1.getTitle() && tem1.getTitle().equals(printTemplateItem.getTemplate().getTitle())) {
                printTemplateItem.setTemplate(tem1);
                SpHelper.putString(PrintTemplateManager.SP_PRINT_LADING_TEMPLATE, JsonUtils.toJson(printTemplateItem));
                break;
            }
        }
        //拉取到最新模板后，检查广告码模板
        if (null != UserManager.getInstance().getUser()) {
            AdLadingCodeManager.getInstance().initCheck();
        }
    }

    //获取当前订单打印数据解析器
    public PrintDataParser getCurrOrderPrintDataParse() {
        // Returns null when no list has loaded yet or mOrderSpec names a spec with no matching
        // template.
        ConsoleTemplate consoleTemplate = this.mOrderTemplateMap.get(mOrderSpec);
        if (consoleTemplate == null) {
            return null;
        }
        PrintDataParser dataParser = new PrintDataParser();
        dataParser.setIsvCode(consoleTemplate.getIsvCode());
        dataParser.setTemplateCode(consoleTemplate.getCode());
        return dataParser;
    }

    //获取寄件订单打印数据解析器
    public PrintDataParser getCurrSendOrderPrintDataParse() {
        // Looks up the same order template, but only for its ISV code; the template code is fixed.
        // It therefore also returns null whenever no order template matched the current spec.
        ConsoleTemplate consoleTemplate = this.mOrderTemplateMap.get(mOrderSpec);
        if (consoleTemplate == null) {
            return null;
        }
        PrintDataParser dataParser = new PrintDataParser();
        dataParser.setIsvCode(consoleTemplate.getIsvCode());
        dataParser.setTemplateCode("39c9edb9763f4fe19253ff04bb9c5420");
        return dataParser;
    }


    //根据自定义纸张规格获取打印模板
    public ConsoleTemplate getCusLadingTempByType(int ladingCodeSpec) {
        return mCustomLadingTempMap.get(ladingCodeSpec);
    }

    public ConsoleTemplate getDefaultLadingTemplate() {
        return this.mDefaultConsoleTemplate;
    }

    //根据纸张规格获取上门件打印模版
    public ConsoleTemplate getHomeDeliveryLadingTemp(String systemType) {
        // Checks 40*30 before 60*40. It returns null for an empty type or a type containing
        // neither size.
        ConsoleTemplate template = null;
        if (!StringUtils.isEmpty(systemType)) {
            if (systemType.contains("40*30")) {
                return mHomeDeliveryTempMap.get(1);
            } else if (systemType.contains("60*40")) {
                return mHomeDeliveryTempMap.get(2);
            }
        }
        return template;
    }

    public String getOrderSpec() {
        return this.mOrderSpec;
    }


    //获取当前配置页面的规格
    public int getPageSpec() {
        // Falls back to LADING_CODE_SPEC_DEFAULT (1) when nothing is stored. restoreLadingFromOld
        // deletes this key after migrating.
        return SpHelper.getInt(SP_PRINT_LADING_CODE_SPEC, LADING_CODE_SPEC_DEFAULT);
    }

    public List<ConsoleTemplate> getSysLadingCodeTemplate() {
        // Returns the live list itself, which the next reload clears and refills.
        return this.mLadingCodeTemplate;
    }

    //获取当前订单模板编码
    public String getTemplateCode() {
        ConsoleTemplate consoleTemplate = this.mOrderTemplateMap.get(mOrderSpec);
        if (consoleTemplate == null) {
            return null;
        }
        return consoleTemplate.getCode();
    }

    public String getTemplateId() {
        // "-1" when nothing is stored. restoreLadingFromOld treats "-1" as having nothing to move
        // over.
        String templateId = SpHelper.getString(SP_PRINT_TEMPLATE_ID, "-1");
        return templateId;
    }

    public void initPrintTemplateData() {
        // The old setting is checked first so that a moved value is not replaced by the new key's
        // default.
        if (!restoreOrderPrintConfig()) {
            this.mOrderSpec = SpHelper.getString(SP_PRINT_ORDER_SPECS, PRINT_ORDER_SPEC_UNIT);
        }
        // The config is read once here, and the same value is captured for every later list the
        // observer receives.
        JSONObject defaultTemplateConfig = ZMASPackage.getValue("com.tx.supermarket.cfg", "default_print_template", null);
        // The observer is never removed here, so calling this method twice would reload the tables
        // twice per list.
        TemplateRepository.getInstance().getTemplateList().observeForever(consoleTemplateList -> {
            loadTemplates(defaultTemplateConfig, consoleTemplateList);
        });
    }

    /**
     * Converts the old template ID into a PrintTemplateItem. The IDs "-2" to "-6" select a system
     * label template by title and give type 1. Any other non "-1" ID rebuilds a custom item of
     * type 2 from the saved bean and the page spec. The item is persisted and returned only when a
     * template was found; otherwise the result is null.
     */
    public PrintTemplateItem restoreLadingFromOld() {
        // 恢复之前的模板配置到新版模板管理
        PrintTemplateItem oldPrintTemItem = null;
        PrintTemplateItem printTemItem = null;
        String oldTempID = getTemplateId();
        if (!"-1".equals(oldTempID)) {
            if (oldTempID.equals(PrintTemplateManager.SP_PRINT_TEMPLATE_SYSTEM_ID2)) {
                ConsoleTemplate tdCustomBean = null;
                tdCustomBean = getSysLadingCodeTempByName("模板四");
                printTemItem = new PrintTemplateItem(0, tdCustomBean);
                printTemItem.setType(1);
            } else if (oldTempID.equals(PrintTemplateManager.SP_PRINT_TEMPLATE_SYSTEM_ID3)) {
                ConsoleTemplate tdCustomBean = null;
                tdCustomBean = getSysLadingCodeTempByName("模板三");
                printTemItem = new PrintTemplateItem(0, tdCustomBean);
                printTemItem.setType(1);
            } else if (oldTempID.equals(PrintTemplateManager.SP_PRINT_TEMPLATE_SYSTEM_ID4)) {
                ConsoleTemplate tdCustomBean = null;
                tdCustomBean = getSysLadingCodeTempByName("模板二");
                printTemItem = new PrintTemplateItem(0, tdCustomBean);
                printTemItem.setType(1);
            } else if (oldTempID.equals(PrintTemplateManager.SP_PRINT_TEMPLATE_SYSTEM_ID5)) {
                ConsoleTemplate tdCustomBean = null;
                tdCustomBean = getSysLadingCodeTempByName("模板五");
                printTemItem = new PrintTemplateItem(0, tdCustomBean);
                printTemItem.setType(1);
            } else if (oldTempID.equals(PrintTemplateManager.SP_PRINT_TEMPLATE_SYSTEM_ID6)) {
                ConsoleTemplate tdCustomBean = null;
                tdCustomBean = getSysLadingCodeTempByName("模板六");
                printTemItem = new PrintTemplateItem(0, tdCustomBean);
                printTemItem.setType(1);
            } else {
                // A parse failure is only printed. The old keys are still removed below, so an
                // unreadable old record is dropped.
                try {
                    PrintTemplateBean bean = JsonUtils.fromJson(SpHelper.getString(PrintTemplateManager.SP_PRINT_LADING, ""), PrintTemplateBean.class);
                    if (bean != null) {
                        // The page spec is read before its key is removed below; after that,
                        // getPageSpec would return only the default.
                        int ladingCodeSpecs = getPageSpec();
                        ConsoleTemplate customBean = PrintTemplateManager.getInstance().getCusLadingTempByType(ladingCodeSpecs);
                        printTemItem = new PrintTemplateItem(0, customBean);
                        printTemItem.setType(2);
                        printTemItem.setTemplateBean(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //恢复完成之后清空旧数据
            SpHelper.remove(SP_PRINT_TEMPLATE_ID);
            SpHelper.remove(SP_PRINT_LADING_CODE_SPEC);
            SpHelper.remove(SP_PRINT_LADING);
            if (null != printTemItem && null != printTemItem.getTemplate()) {
                SpHelper.putString(PrintTemplateManager.SP_PRINT_LADING_TEMPLATE, JsonUtils.toJson(printTemItem));
                return printTemItem;
            }
        }
        return oldPrintTemItem;
    }

    /**
     * Updates the in-memory spec and persists it, so later lookups and the next
     * initPrintTemplateData both use it.
     */
    public void saveCurrOrderPrintTemplate(String spec) {
        this.mOrderSpec = spec;
        SpHelper.putString(SP_PRINT_ORDER_SPECS, spec);
    }
}
