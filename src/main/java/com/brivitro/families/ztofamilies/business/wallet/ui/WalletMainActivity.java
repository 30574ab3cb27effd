/*
 * Hosts the wallet screens and chooses the root fragment from the fragName extra.
 * createRootFragment runs the service-locator injection, then builds a Bundle for each recognised
 * name and routes it through WalletFragmentRouter to the main, income-details or withdraw fragment
 * path. A null name opens the main fragment with balancePageType 1. Any other unmatched name
 * returns null.
 */
package com.brivitro.families.ztofamilies.business.wallet.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.FragmentRouter2;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.WalletFragmentRouter;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/main/wallet")
public class WalletMainActivity extends ZtoBaseActivity {

    public static final String TAG = WalletMainActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_wallet;
    }

    @Autowired
    public String fragName;

    @Override
    public SupportFragment createRootFragment() {

        // 依赖注入
        ServiceLocator.getInstance().inject(this);

        // Null is handled first so that the equals calls below are never made on null.
        if (fragName == null) {
            FragmentRouter2 fragmentRouter = new WalletFragmentRouter();
            Bundle bundle = new Bundle();
            bundle.putInt("balancePageType", 1);
            return fragmentRouter.route("/wallet/main/fragment", bundle);
        }
        if (fragName.equals("WalletBalance")) {
            FragmentRouter2 fragmentRouter = new WalletFragmentRouter();
            Bundle bundle = new Bundle();
            // For example, "3" gives 3, and null or "" gives 0. Text that is not a number makes
            // Integer.parseInt throw NumberFormatException.
            bundle.putInt("balancePageType", TextUtils.isEmpty(mBalanceType) ? 0 : Integer.parseInt(mBalanceType));
            Log.e(TAG, "getRootFragment: " + mBalanceType);
            bundle.putString("balanceCode", mBalanceCode);
            Log.e(TAG, "getRootFragment: " + mBalanceCode);
            return fragmentRouter.route("/wallet/main/fragment", bundle);
        }
        if (fragName.equals("SettlementBalance")) {
            FragmentRouter2 fragmentRouter = new WalletFragmentRouter();
            Bundle bundle = new Bundle();
            // Settlement uses a fixed page type of 4 and an empty balance code, whatever extras
            // were passed.
            bundle.putInt("balancePageType", 4);
            bundle.putString("balanceCode", "");
            return fragmentRouter.route("/wallet/main/fragment", bundle);
        }
        if (fragName.equals("DailySettlementBill")) {
            FragmentRouter2 fragmentRouter = new WalletFragmentRouter();
            Bundle bundle = new Bundle();
            // The daily bill goes to the income-details path with a fixed account type rather than
            // a page type.
            bundle.putString("balanceAccountType","SHOP_APPORTION_BALANCE");
            bundle.putString("balanceCode","");
            return fragmentRouter.route("/wallet/income_details/fragment", bundle);
        }

        if (fragName.equals("BalanceWithdrawal")) {
            FragmentRouter2 fragmentRouter = new WalletFragmentRouter();
            Bundle bundle = new Bundle();
            bundle.putString("withdrawType", mWithdrawType);
            bundle.putString("balanceCode", mBalanceCode);
            // A missing extra leaves mBalance null, which gives 0. A value of "12.50" gives 12.5.
            bundle.putDouble("availableAmount", TextUtils.isEmpty(mBalance)
                    ? 0
                    : Double.parseDouble(mBalance));
            return fragmentRouter.route("/wallet/withdraw/fragment", bundle);

        }
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDialog();
    }

    @Autowired
    public String mWithdrawType;

    /**
     * The "0.00" default holds only until injection, which writes null when the "availableAmount"
     * extra is absent.
     */
    @Autowired
    public String mBalance = "0.00";

    @Autowired
    public String mBalanceType;

    @Autowired
    public String mBalanceCode;

}
