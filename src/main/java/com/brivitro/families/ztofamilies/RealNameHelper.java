package com.brivitro.families.ztofamilies;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brivitro.marketdomin.entity.result.NewApproveStatusResult;
import com.brivitro.router.ZRouter;

/**
 * Holds the store's latest approval status and stops inbound work while the store is not
 * certified: "certified stores can do inbound". The prompt offers the certification screen.
 */
public class RealNameHelper {

    public static final String CERTIFY_ROUTE = "kdcs://zrn/main/storecertification";

    private static final RealNameHelper INSTANCE = new RealNameHelper();

    private NewApproveStatusResult approveStatus;

    public static RealNameHelper getInstance() {
        return INSTANCE;
    }

    public void updateApproveStatus(NewApproveStatusResult status) {
        approveStatus = status;
    }

    /** True while the approval is shown to this store and the store is not certified. */
    public boolean needVerify() {
        return approveStatus != null && approveStatus.isShowApprove != 0 && approveStatus.approveStatus == 0;
    }

    /** Shows the prompt and returns true when the store must be certified first. */
    public boolean checkAndShow(Context context, FragmentManager fragmentManager) {
        if (!needVerify()) {
            return false;
        }
        showDialog(context, fragmentManager);
        return true;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        PromptFragment.show(fragmentManager, "门店尚未认证，认证通过后才能操作入库", true);
    }

    /**
     * Shows the server's message. A store that may not certify (forbidden) only gets the message;
     * any other is offered the certification screen.
     */
    public void showRealNameDialog(Context context, FragmentManager fragmentManager, String message, boolean forbidden) {
        PromptFragment.show(fragmentManager, message, !forbidden);
    }

    public static class PromptFragment extends AppCompatDialogFragment {
        public static final String TAG = "RealNamePrompt";

        static void show(FragmentManager fragmentManager, String message, boolean offerCertify) {
            PromptFragment fragment = new PromptFragment();
            Bundle args = new Bundle();
            args.putString("message", message);
            args.putBoolean("certify", offerCertify);
            fragment.setArguments(args);
            fragment.show(fragmentManager, TAG);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                    .setTitle("门店认证")
                    .setMessage(args.getString("message"));
            if (args.getBoolean("certify")) {
                builder.setNegativeButton("取消", null)
                        .setPositiveButton("去认证", (dialog, which) -> ZRouter.open(CERTIFY_ROUTE));
            } else {
                builder.setPositiveButton("知道了", null);
            }
            return builder.create();
        }
    }
}
