package com.brivitro.families.ztofamilies;

/** A kind of SMS bill entry (a recharge, a sent SMS...): its id, the code that bills carry, and its name. */
public class BillCategory {

    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
