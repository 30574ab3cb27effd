package com.brivitro.marketdomin.entity.result.mail;

/**
 * A mailer of the station: the courier (of an express company's site) that prints and takes its
 * mail orders. One may be the station's default; changeToDefaultFlag asks that the one picked
 * becomes the default; checked marks the one picked in the mailer pop-up.
 */
public class MailerBean {

    public String name;
    public String code;
    public int sourceFlag;
    public boolean isDefault;
    public boolean ztoMailer;
    public boolean changeToDefaultFlag;
    public boolean checked;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isZtoMailer() {
        return ztoMailer;
    }

    public boolean isChangeToDefaultFlag() {
        return changeToDefaultFlag;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
