package com.brivitro.families.ztofamilies;

/**
 * A row of a wallet page: its title and the amount beside it, and, for a balance account, its type
 * and account code.
 */
public class ActionTabItem {

    public String title;
    public String message;
    public String balanceType;
    public String accountCode;

    public ActionTabItem(String title) {
        this.title = title;
    }

    public ActionTabItem(String title, String message, String accountCode) {
        this.title = title;
        this.message = message;
        this.accountCode = accountCode;
    }
}
