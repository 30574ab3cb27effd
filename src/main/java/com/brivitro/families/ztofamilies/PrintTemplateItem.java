package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.PrintTemplateBean;
import com.brivitro.print.console.database.model.ConsoleTemplate;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A pickup-code label template as the settings list shows it and the printer uses it: a system
 * template of the print console (type 1) or the operator's own (type 2, with its layout). Row type 0
 * is a template, 1 the "add" row. Kept as JSON in the settings.
 */
public class PrintTemplateItem implements MultiItemEntity, Comparable<PrintTemplateItem> {

    public static final int CUSTOM = 2;

    private int itemType;
    private int templateType;
    private ConsoleTemplate consoleTemplate;
    private PrintTemplateBean templateBean;

    public PrintTemplateItem() {
    }

    public PrintTemplateItem(int itemType, ConsoleTemplate template) {
        this.itemType = itemType;
        this.consoleTemplate = template;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setType(int templateType) {
        setTemplateType(templateType);
    }

    public boolean isCustomTemplate() {
        return templateType == CUSTOM;
    }

    public ConsoleTemplate getConsoleTemplate() {
        return consoleTemplate;
    }

    public void setConsoleTemplate(ConsoleTemplate consoleTemplate) {
        this.consoleTemplate = consoleTemplate;
    }

    public ConsoleTemplate getTemplate() {
        return consoleTemplate;
    }

    public void setTemplate(ConsoleTemplate template) {
        setConsoleTemplate(template);
    }

    /** The console template that labels print with. */
    public ConsoleTemplate currentTemplate() {
        return consoleTemplate;
    }

    /** Templates before the "add" row, system templates before the operator's own. */
    @Override
    public int compareTo(PrintTemplateItem other) {
        return itemType != other.itemType ? Integer.compare(itemType, other.itemType) : Integer.compare(templateType, other.templateType);
    }

    public PrintTemplateBean getTemplateBean() {
        return templateBean;
    }

    public void setTemplateBean(PrintTemplateBean templateBean) {
        this.templateBean = templateBean;
    }
}
