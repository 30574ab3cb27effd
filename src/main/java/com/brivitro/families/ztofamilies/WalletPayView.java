package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.NoArguRequ;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;

/**
 * The page that pays a recharge of notices from the wallet's balance, as WalletPayViewModel answers
 * it: the image code, the SMS code sent, the recharge done or refused.
 */
public interface WalletPayView {

    void showGraphCode(GraphCodeBean graphCode);

    /** The image code could not be loaded. */
    void onRequestError(String message, String code);

    void onSmsCodeSent(NoArguRequ response);

    /** The image code typed did not pass, so no SMS code was sent. */
    void onSubmitError(String message, String code);

    void onRechargeSuccess(NoArguRequ response);

    void onRechargeError(String message, String code);
}
