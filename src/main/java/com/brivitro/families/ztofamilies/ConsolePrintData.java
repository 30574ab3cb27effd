package com.brivitro.families.ztofamilies;

/**
 * One label to print: the JSON of its fields, which the template fills in, and the business order
 * (bill code, pickup code or order id) that it is printed for.
 */
public class ConsolePrintData {

    private final String content;

    private final String businessOrder;

    public ConsolePrintData(String content, String businessOrder) {
        this.content = content;
        this.businessOrder = businessOrder;
    }

    public String getContent() {
        return content;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }
}
