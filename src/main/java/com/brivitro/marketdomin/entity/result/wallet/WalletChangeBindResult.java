package com.brivitro.marketdomin.entity.result.wallet;

/** The backend's answer to a change of the bound account: the tip to confirm, and the holder's real name and ID number. */
public class WalletChangeBindResult {
    private String tips;
    private String realName;
    private String idCard;

    public String getTips() {
        return tips;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }
}
