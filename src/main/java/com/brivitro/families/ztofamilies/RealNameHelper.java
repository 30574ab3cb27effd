package com.brivitro.families.ztofamilies;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brivitro.router.ZRouter;

/**
 * The store's real-name certification prompt: the server's message, with the certification screen
 * offered unless the store may not certify. Whether a store may take parcels in is DialogHelper's
 * gate (canEnterStock).
 */
public class RealNameHelper {

    public static final String CERTIFY_ROUTE = "kdcs://zrn/main/storecertification";

    private static final RealNameHelper INSTANCE = new RealNameHelper();

    public static RealNameHelper getInstance() {
        return INSTANCE;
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
