/*
 * Groups templates into a custom list, a system list and one default template, each stored as
 * given.
 */
package com.brivitro.marketdomin.entity.result.setting;

import java.util.List;

public class SmsTemplateResult {
    /**
     * The lists are kept by reference and stay null until set, so callers must handle null as well
     * as empty.
     */
    private List<SmsTemplateEntity> customTemplate;
    /**
     * Kept apart from the two lists; this class does not check that it also appears in either one.
     */
    private SmsTemplateEntity       defaultTemplate;
    private List<SmsTemplateEntity> sysTemplate;

    public List<SmsTemplateEntity> getCustomTemplate() {
        return customTemplate;
    }

    public SmsTemplateEntity getDefaultTemplate() {
        return defaultTemplate;
    }

    public List<SmsTemplateEntity> getSysTemplate() {
        return sysTemplate;
    }

    public void setCustomTemplate(List<SmsTemplateEntity> customTemplate) {
        this.customTemplate = customTemplate;
    }

    public void setDefaultTemplate(SmsTemplateEntity defaultTemplate) {
        this.defaultTemplate = defaultTemplate;
    }

    public void setSysTemplate(List<SmsTemplateEntity> sysTemplate) {
        this.sysTemplate = sysTemplate;
    }
}
