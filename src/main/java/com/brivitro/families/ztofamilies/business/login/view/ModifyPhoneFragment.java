/*
 * Runs a two-step phone number change, with the step chosen by the KEY_SETUP argument. Step 1
 * shows the current account number read-only and submits it with an SMS code; step 2 takes a new
 * number and code. Clicks go to the LoginViewModel, and the PhoneModifyContract callbacks drive
 * the screen: startCountDown locks the code text for a minute, onVerifyCodeRequest asks for a code
 * in a dialog and resends, and onRequestFailed moves on by type. Type 1 opens the fragment built
 * by ActivityFragmentFactory for step 2, carrying the ticket and phone; type 2 logs the user out.
 * setupType is read once from the arguments and decides which views setLoading, initData and
 * onToggleServiceLink touch.
 */
package com.brivitro.families.ztofamilies.business.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ActivityFragmentFactory;
import com.brivitro.families.ztofamilies.CodeCountDownTimer;
import com.brivitro.families.ztofamilies.ComponentBuilder;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.LoginViewModel;
import com.brivitro.families.ztofamilies.PhoneModifyContract;
import com.brivitro.families.ztofamilies.PhoneValidator;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.SpanTextBuilder;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;
import com.brivitro.families.ztofamilies.databinding.FragmentModifyPhoneBinding;
import com.brivitro.marketdomin.entity.result.LoginWithVerifySnCodeResult;
import com.brivitro.sso.Sso;
import com.brivitro.sso.entity.TokenInfoResult;

public class ModifyPhoneFragment extends ZtoBaseFragment
        implements View.OnClickListener, PhoneModifyContract
{

    public static final String TAG = ModifyPhoneFragment.class.getSimpleName();

    /**
     * 1 for the old-number step and 2 for the new-number step; any other value leaves the layout
     * and the loading state untouched.
     */
    public int                        setupType;
    public LoginViewModel             mLoginViewModel;
    public FragmentModifyPhoneBinding binding;
    public CountDownTimer             countDownTimer;
    /**
     * Ticket passed from step 1 to step 2 through the arguments, empty unless they carry one, and
     * sent with every modifyPhone call.
     */
    public String                     modifyPhoneCode;
    /**
     * Phone from the arguments, empty if absent; submitModify sends it as the first number, ahead
     * of the value typed in the edit.
     */
    public String                     phone;
    /**
     * Built in initData on the parent fragment manager and used only to show the code input
     * dialog.
     */
    public DialogManager verifyDialog;

    public Sso mSso;

    @Override
    public int getLayoutId() { return R.layout.fragment_modify_phone_page; }

    /**
     * Order matters: binding must be bound before updateStepView touches views, and updateStepView
     * must set setupType before initData reads it.
     */
    @Override
    public void initData(Bundle savedInstanceState)
    {
        ServiceLocator.getInstance().inject(this);
        ComponentBuilder.Builder builder = ComponentBuilder.builder();
        builder.appComponent(((App) _mActivity.getApplication()).getAppComponent());
        builder.fragmentModule(new FragmentModule(this));
        builder.build().inject(this);
        dispatchEventSimple(StatusBarStyle.light, R.string.settings_reset_phone, -1, -1);
        StatusBarUtils
                .setStatusBarColor(requireActivity(), ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.fitStatusBar(requireActivity());
        binding = FragmentModifyPhoneBinding.bind(rootView);
        verifyDialog = new DialogManager(getParentFragmentManager());
        updateStepView();
        bindClickListeners();
        initData();
    }

    @Override
    public void onLoginResult(LoginWithVerifySnCodeResult data, String phone, int type) {}

    public final void bindClickListeners()
    {
        binding.countText.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.hintText.setOnClickListener(this);
    }

    public final void updateStepView()
    {
        // getArguments() is dereferenced directly, so arguments must be set; missing keys fall
        // back to step 1 and empty strings.
        setupType = getArguments().getInt("KEY_SETUP", 1);
        modifyPhoneCode = getArguments().getString("KEY_MODIFY_PHONE_CODE", "");
        phone = getArguments().getString("phone", "");
        if (setupType == 1)
        {
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.firstProgress.setVisibility(View.INVISIBLE);
            binding.hintText.setVisibility(View.VISIBLE);
            binding.backButton.setVisibility(View.INVISIBLE);
            binding.submitButton.setVisibility(View.INVISIBLE);
            binding.secondProgress.setVisibility(View.INVISIBLE);
            binding.titleText.setText("原手机号");
            // Step 1 locks the edit, so the displayed account number is the one that is validated
            // and submitted.
            binding.phoneEdit.setEnabled(false);
        }
        else if (setupType == 2)
        {
            binding.loginButton.setVisibility(View.INVISIBLE);
            binding.firstProgress.setVisibility(View.INVISIBLE);
            binding.hintText.setVisibility(View.INVISIBLE);
            binding.backButton.setVisibility(View.VISIBLE);
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.secondProgress.setVisibility(View.INVISIBLE);
            binding.titleText.setText("新手机号");
            binding.phoneEdit.setEnabled(true);
        }
    }

    /**
     * Only the current step's button is disabled while a request runs, so a second tap cannot send
     * another modifyPhone; calling with false restores it.
     */
    @Override
    public void setLoading(boolean
    b)
    {
        if (b)
        {
            if (setupType == 1)
            {
                binding.firstProgress.setVisibility(View.VISIBLE);
                binding.loginButton.setEnabled(false);
            }
            else if (setupType == 2)
            {
                binding.secondProgress.setVisibility(View.VISIBLE);
                binding.submitButton.setEnabled(false);
            }
        }
        else
        {
            if (setupType == 1)
            {
                binding.firstProgress.setVisibility(View.INVISIBLE);
                binding.loginButton.setEnabled(true);
            }
            else if (setupType == 2)
            {
                binding.secondProgress.setVisibility(View.INVISIBLE);
                binding.submitButton.setEnabled(true);
            }
        }
    }

    /**
     * Step 1 only: fills in the account number when the user info has one, then asks the view
     * model to load the account.
     */
    public final void initData()
    {
        if (setupType == 1)
        {
            String phone = UserManager.getInstance().getUserInfo().getAccount();
            if (!TextUtils.isEmpty(phone)) { binding.phoneEdit.setText(phone); }
            mLoginViewModel.loadAccount();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dispatch goes by layout id, so each id must match a clickable view; taps on any other
        // view do nothing.
        int id = v.getId();
        if (id == R.id.btn_phone_back) { onRightClick(); }
        else if (id == R.id.btn_send_code) { checkPhoneAndSend(); }
        else if (id == R.id.btn_phone_next) { submitModify(1); }
        else if (id == R.id.btn_phone_submit) { submitModify(2); }
        else if (id == R.id.tv_phone_account) { openTokenWebPage(); }
    }

    public final void openTokenWebPage()
    {
        // Without a token, url stays null and is passed to buildTokenUrl as null; with one it
        // becomes, for example, iamToken=abc&userId=42.
        String url = null;
        TokenInfoResult tokenInfo = mSso.getTokenInfo();
        if (tokenInfo != null && !StringUtils.isEmpty(tokenInfo.getAccessToken()))
        {
            url = "iamToken=" + tokenInfo.getAccessToken() + "&userId=" + tokenInfo.getUserId();
            if (!StringUtils.isEmpty("")) { url += "&tag="; }
        }
        url = UrlConstants.buildTokenUrl(url);
        ZtoWebActivity.startWithBackFinish(_mActivity, url, true);
    }

    public final void checkPhoneAndSend()
    {
        // Trimmed so surrounding spaces don't fail validation; this first request passes null as
        // the code, and sendResetCode repeats it with the code typed into the dialog.
        String phone = binding.phoneEdit.getText().toString().trim();
        if (!PhoneValidator.isValid(phone))
        {
            showToast(ResourceUtils.getString(R.string.phone_invalid));
            return;
        }
        mLoginViewModel.sendVerifyCode(phone, null, "reset");
    }

    private void sendResetCode(String phone, String code)
    {
        mLoginViewModel.sendVerifyCode(phone, code, "reset");
    }

    public final void submitModify(int type)
    {
        // Both steps validate the edit's number and need a code of exactly 6 characters after
        // trimming; for example, '12345' only shows a toast and nothing is sent.
        String newPhone = binding.phoneEdit.getText().toString().trim();
        String code = binding.codeEdit.getText().toString().trim();
        if (!PhoneValidator.isValid(newPhone))
        {
            showToast(ResourceUtils.getString(R.string.phone_invalid));
            return;
        }
        if (code.length() != 6) { showToast(getString(R.string.verify_code_invalid)); }
        else
        {
            // Loading starts only after both checks pass, so rejected input leaves the button
            // enabled.
            setLoading(true);
            mLoginViewModel.modifyPhone(phone, newPhone, code, type, modifyPhoneCode);
        }
    }

    @Override
    public void onIdle() {}

    @Override
    public void onMessage(String msg) {}

    @Override
    public void onToggleServiceLink(Boolean r)
    {
        // Null or false is ignored, and so is any value while in step 2.
        if (setupType == 1 && r != null && r.booleanValue()) { showServiceLink(); }
    }

    /**
     * Replaces confirmButton's text with a tappable '人工客服' span that opens the online service
     * page, and greys out and disables the step 1 button.
     */
    public final void showServiceLink()
    {
        binding.confirmButton.setVisibility(View.VISIBLE);
        // LinkMovementMethod lets the clickable span receive taps; without it the text shows but
        // does not respond.
        binding.confirmButton.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence spanString = SpanTextBuilder.build(
                ResourceUtils.getString(R.string.modify_phone_desc),
                "人工客服",
                R.color.color_send_code,
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        ZtoWebActivity.startWithUrl(
                                ModifyPhoneFragment.this.getContext(),
                                "https://online.service.example?configId=YOUR_CONFIG_ID");
                    }
                });
        binding.confirmButton.setText(spanString);
        binding.loginButton.setEnabled(false);
        binding.loginButton.setBackgroundResource(R.drawable.basic_bg_corner_24_gradient_unselected);
    }

    @Override
    public void showToast(String msg) { ToastUtils.show(msg, getContext()); }

    @Override
    public void startCountDown()
    {
        // 60000 ms at 1000 ms per tick gives 60 ticks on countText; the timer is kept so
        // onDestroyView can cancel it.
        countDownTimer = new CodeCountDownTimer(binding.countText, 60000L, 1000L).start();
    }

    @Override
    public void onRequestFailed(int type, String message)
    {
        // Step 1 done opens step 2 with its ticket (the message) and the typed phone. Step 2 done
        // logs the user out, to log in again with the new phone.
        if (type == 1)
        {
            String phone = binding.phoneEdit.getText().toString().trim();
            start(new ActivityFragmentFactory().createFragment(2, message, phone));
        }
        else { UserManager.getInstance().logout(getContext()); }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops the ticks from writing to countText after the view is gone.
        if (countDownTimer != null) { countDownTimer.cancel(); }
    }

    @Override
    public void onVerifyCodeRequest(int type)
    {
        // The number is captured when the dialog opens, so edits made while it shows don't change
        // what is resent; the type argument is not used.
        String phone = binding.phoneEdit.getText().toString().trim();
        verifyDialog.showInputDialog(inputCode -> this.sendResetCode(phone, inputCode));
    }
}
