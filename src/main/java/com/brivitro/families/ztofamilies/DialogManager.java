package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;
import com.brivitro.marketdomin.entity.result.wb.inbound.WaitingOperationResult;
import com.brivitro.marketdomin.entity.result.inbound.RecipientNameInfo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.brivitro.router.ZRouterManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brivitro.families.ztofamilies.business.homepage.widget.NewVersionUpdateDialog;
import com.brivitro.families.ztofamilies.business.problem.widget.EditCustomizeReasonDialog;
import com.brivitro.families.ztofamilies.business.outbound.widget.MoreWaybillDialog;
import com.brivitro.families.ztofamilies.business.transferstorage.widget.SelectCompanyDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.MultiNamesInfoModifyDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.BatchOutboundResultDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.SalemanKeepOneDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.SelectBillCodeDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.UrgePreviewDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbProcessAddValueDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.BatchInboundResultDialog;
import com.brivitro.families.ztofamilies.business.inbound.view.LadingCodeRuleFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbInfoEditDialog;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbProcessBatchOperateDialog;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.WbAddInterceptDialog;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/** Shows the app's dialogs on a fragment manager. */
public class DialogManager {

    public interface InputCallback {
        void onInput(String text);
    }

    public final FragmentManager fragmentManager;

    public DialogManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The dialog on screen, if any. */
    public Dialog shown;

    /** The prompt that show put up as a dialog fragment (no fragment held yet), closed as shown is. */
    private PromptDialog shownPrompt;

    /** Shows a prompt made from the configuration; its right-hand button runs the action. */
    public void showDialog(DialogConfig config, Runnable onConfirm) {
        show(config, onConfirm::run);
    }

    /** Shows a prompt made from the configuration; its buttons go to the callback. */
    public void showDialog(DialogConfig config, DialogCallback callback) {
        show(config, callback);
    }

    /** Shows the configuration's notice until dismiss. */
    public void showDialog(DialogConfig config) {
        show(config, () -> {
        });
    }

    public void showConfig(DialogConfig config) {
        showDialog(config);
    }

    public void showWithCallback(DialogConfig config, Runnable onClose) {
        showDialog(config, onClose);
    }

    public void showTake(DialogConfig config, Runnable onConfirm, String takeCode, String site, String phone) {
        showSend(config, onConfirm, takeCode, site, phone);
    }

    /** The prompt to connect a printer; its confirm opens the printer settings. */
    public void showDeviceManage(DialogConfig config, Runnable openSettings) {
        showDialog(config, openSettings);
    }

    public void showPicFail(DialogConfig config) {
        showDialog(config);
    }

    public void showPicUploadFail(DialogConfig config, Runnable onClose) {
        showDialog(config, onClose);
    }

    /** The pickup notice prompt: the take code, the station and its phone; confirm sends it. */
    public void showSend(DialogConfig config, Runnable onConfirm, String takeCode, String site, String phone) {
        showDialog(config, onConfirm, config.getTitleStr(), App.getInstance().getString(R.string.query_exp_send_message, takeCode, site, phone));
    }

    /** The custom reason dialog (EditCustomizeReasonDialog): the reason written goes to the callback. */
    public void show(DialogConfig config, ReasonCallback callback) {
        EditCustomizeReasonDialog dialog = EditCustomizeReasonDialog.newInstance(
                DialogConfigManager.getInstance().getConfig(R.layout.problem_exp_dialog_custom_reason));
        dialog.setCallback(callback);
        dialog.show(fragmentManager, "EditCustomizeReasonDialog");
    }

    /** Shows a prompt made from the configuration; its buttons go to the callback. */
    public void show(DialogConfig config, DialogCallback callback) {
        dismiss();
        Context context = fragmentManager.getFragments().isEmpty() ? null : fragmentManager.getFragments().get(0).getContext();
        if (context == null) {
            // A page's own (child) manager that holds no fragment yet: the prompt goes on it as a
            // dialog fragment, which takes the page's screen.
            PromptDialog dialog = new PromptDialog();
            dialog.title = config.getTitleStr();
            dialog.message = config.getContentStr();
            dialog.confirmText = config.getRightBtnRes() > 0 ? App.getInstance().getString(config.getRightBtnRes()) : null;
            dialog.single = config.getLefeBtnRes() <= 0;
            dialog.callback = callback;
            dialog.show(fragmentManager, PromptDialog.TAG);
            shownPrompt = dialog;
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(config.getTitleStr())
                .setMessage(config.getContentStr());
        if (config.getLefeBtnRes() > 0) {
            builder.setNegativeButton(config.getLefeBtnRes(), (d, which) -> callback.onCancel());
        }
        if (config.getRightBtnRes() > 0) {
            builder.setPositiveButton(config.getRightBtnRes(), (d, which) -> callback.onConfirm());
        }
        shown = builder.show();
    }

    /** Shows a prompt made from the configuration, its buttons to the callback (a page's prompt of this kind). */
    public void show(DialogConfig config, DialogCallback callback, int kind) {
        show(config, callback);
    }

    /** The urge message's preview (UrgePreviewDialog); its confirm sends it. */
    public void showUrgeConfirmDialog(DialogConfig config, Runnable onConfirm) {
        UrgePreviewDialog dialog = UrgePreviewDialog.newInstance(config);
        dialog.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                onConfirm.run();
            }
        });
        dialog.show(fragmentManager, "UrgePreviewDialog");
    }

    /** The confirm dialog of a salesman kept alongside the others (SalemanKeepOneDialog). */
    public void showKeepOneDialog(DialogConfig config, SalemanKeepOneCallback callback) {
        SalemanKeepOneDialog dialog = SalemanKeepOneDialog.newInstance(config);
        dialog.setCallback(callback);
        dialog.show(fragmentManager, "SalemanKeepOneDialog");
    }

    /** A notice made from the configuration (a loading one has no buttons); dismiss closes it. */
    public void show(DialogConfig config) {
        show(config, new DialogCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
        if (shown != null) {
            shown.setCanceledOnTouchOutside(config.ismIsCancleOutside());
        }
    }

    /** A prompt whose buttons go to the confirm callback. */
    public void showNotInCompanyDialog(DialogConfig config, ConfirmCallback callback) {
        show(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                callback.onConfirm();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    /** How many of the chosen parcels the operation took (and why the others failed) in WbProcessBatchOperateDialog; its confirm runs the action. */
    public void showResult(DialogConfig config, WaitingOperationResult result, Runnable onClose) {
        WbProcessBatchOperateDialog dialog = WbProcessBatchOperateDialog.newInstance(
                DialogConfigManager.getInstance().getConfig(R.layout.wb_process_dialog_batch_operate_result), result);
        dialog.setListener(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                onClose.run();
            }
        });
        dialog.show(fragmentManager, "WbProcessBatchOperateDialog");
    }

    /**
     * The configuration's prompt with this message as its text (a refused template's; its code is
     * not shown); a new version offered (about us): the two as its title and message.
     */
    public void show(DialogConfig config, Runnable onConfirm, String message, String code) {
        if (config.getmLayoutRes() == R.layout.dialog_update_content) {
            // A new version offered (about us): NewVersionUpdateDialog, whose confirm runs the action.
            NewVersionUpdateDialog dialog = NewVersionUpdateDialog.newInstance(config);
            dialog.setDialogData(new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    onConfirm.run();
                }
            }, message, code);
            dialog.show(fragmentManager, "NewVersionUpdateDialog");
            return;
        }
        showDialog(config, onConfirm, config.getTitleStr(), message);
    }

    /** A confirm prompt: its message and confirm button's text, and the callback of its buttons. */
    public void showConfirm(DialogConfig config, DialogCallback callback, String message, String confirmText) {
        PromptDialog dialog = new PromptDialog();
        dialog.title = config.getTitleStr();
        dialog.message = message;
        dialog.confirmText = confirmText;
        dialog.callback = callback;
        dialog.show(fragmentManager, PromptDialog.TAG);
    }

    /** The configuration's prompt, with this title and message (styled text shown as its text). */
    public void showDialog(DialogConfig config, Runnable onConfirm, String title, CharSequence message) {
        showDialog(DialogConfigManager.getInstance().createDialog(title, message.toString(), config.getLefeBtnRes(), config.getRightBtnRes()), onConfirm);
    }

    /** Asks to go on when only some of the parcels picked can be sent to: how many can, and how many can't. */
    public void showPartialConfirm(DialogConfig config, int kept, int dropped, Runnable onConfirm) {
        showConfirm(config, onConfirm::run, config.getContentStr() + "：" + kept + "件可发送，" + dropped + "件已发送过，确定继续吗？", null);
    }

    /** Asks to go on when only some of the parcels picked can take a batch: how many cannot, and how many can. */
    public void showPartialOperateDialog(DialogConfig config, int refused, int taken, Runnable onConfirm) {
        showConfirm(config, onConfirm::run, refused + "件不可操作，" + taken + "件可操作，确定继续吗？", null);
    }

    /** A notice with one button, which closes it and runs the action. */
    public void showNotice(DialogConfig config, Runnable onClose) {
        PromptDialog dialog = new PromptDialog();
        dialog.title = config.getTitleStr();
        dialog.message = config.getContentStr();
        dialog.confirmText = config.getRightBtnRes() > 0 ? App.getInstance().getString(config.getRightBtnRes()) : null;
        dialog.callback = onClose::run;
        dialog.single = true;
        dialog.show(fragmentManager, PromptDialog.TAG);
    }

    /** The dialog that binds a site and its salesman to the setting; the bound setting goes to the listener. */
    public void confirm(DialogConfig config, com.brivitro.marketdomin.entity.result.setting.DispatchLocusBean bean,
                        com.brivitro.families.ztofamilies.business.setting.widget.dialog.BindingSiteAndSalesmanDialog.BindingListener listener) {
        com.brivitro.families.ztofamilies.business.setting.widget.dialog.BindingSiteAndSalesmanDialog dialog =
                com.brivitro.families.ztofamilies.business.setting.widget.dialog.BindingSiteAndSalesmanDialog.newInstance(config);
        dialog.setDispatchLocus(bean, listener);
        dialog.show(fragmentManager, "BindingSiteAndSalesmanDialog");
    }

    /** A confirm prompt made from the configuration; its confirm button runs the action. */
    public void showConfirm(DialogConfig config, Runnable onConfirm) {
        showDialog(config, onConfirm);
    }

    /** A confirm prompt made from the configuration; its buttons go to the callback. */
    public void showConfirm(DialogConfig config, ConfirmCallback callback) {
        showNotInCompanyDialog(config, callback);
    }

    /** A notice made from the configuration; its button runs the action (none: it only closes). */
    public void showAlert(DialogConfig config, Runnable onClose) {
        showDialog(config, onClose == null ? () -> {
        } : onClose);
    }

    public void showAlert(DialogConfig config, ConfirmCallback callback) {
        showConfirm(config, callback);
    }

    public void showCustom(DialogConfig config, Runnable onConfirm) {
        showAlert(config, onConfirm);
    }

    /** Hears a name and a number typed. */
    public interface PairCallback {
        void onInput(String name, String number);
    }

    /** The add-to-blacklist dialog: the name and number typed go to the callback. */
    public void showConfigDialog(DialogConfig config, PairCallback callback) {
        if (config.getmLayoutRes() <= 0) {
            config.setmLayoutRes(R.layout.setting_dialog_blacklist_add);
        }
        com.brivitro.families.ztofamilies.business.setting.widget.dialog.AddBlacklistDialog dialog =
                com.brivitro.families.ztofamilies.business.setting.widget.dialog.AddBlacklistDialog.newInstance(config);
        dialog.setListener(new BlacklistAddListener<Object>() {
            @Override
            public void onAdd(String name, String phone) {
                callback.onInput(name, phone);
            }

            @Override
            public void onAddBlacklist(Object entity) {
            }
        });
        dialog.show(fragmentManager, "AddBlacklistDialog");
    }

    public void showPrompt(DialogConfig config, PairCallback callback) {
        showConfigDialog(config, callback);
    }

    /** A loading notice made from the configuration, shown until dismissLoading. */
    public void showLoading(DialogConfig config) {
        showDialog(config);
        loadingNotice = shown;
    }

    public Dialog loadingNotice;

    /** A notice with an icon, a title, a message and one button, which closes it and runs the action. */
    public void showTipDialog(DialogConfig config, Runnable onClose, String title, String message, String button, int iconRes) {
        PromptDialog dialog = new PromptDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.confirmText = button;
        dialog.callback = onClose::run;
        dialog.single = true;
        dialog.icon = iconRes;
        dialog.show(fragmentManager, PromptDialog.TAG);
    }

    /** Closes the dialogs that this manager shows; it is not used again. */
    public void release() {
        dismiss();
        if (fragmentManager.findFragmentByTag(PromptDialog.TAG) instanceof PromptDialog && !fragmentManager.isStateSaved()) {
            ((PromptDialog) fragmentManager.findFragmentByTag(PromptDialog.TAG)).dismiss();
        }
    }

    /** A prompt on the screen that shows it: a title, a message, a confirm button and a cancel one unless single. */
    public static class PromptDialog extends AppCompatDialogFragment {
        public static final String TAG = "PromptDialog";
        public String title;
        public String message;
        public String confirmText;
        public boolean single;
        public int icon;
        public DialogCallback callback;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message);
            if (icon != 0) {
                builder.setIcon(icon);
            }
            if (confirmText == null) {
                builder.setPositiveButton(R.string.dialog_ok, (d, which) -> confirm());
            } else {
                builder.setPositiveButton(confirmText, (d, which) -> confirm());
            }
            if (!single) {
                builder.setNegativeButton(R.string.dialog_cancel, (d, which) -> {
                    if (callback != null) {
                        callback.onCancel();
                    }
                });
            }
            return builder.create();
        }

        private void confirm() {
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

    /** The advert editor's picture dialog for this row: the picked picture's path goes to the callback. */
    public void showPickerDialog(DialogConfig config, InterceptAddCallback callback, AdItem item) {
        com.brivitro.families.ztofamilies.business.discover.widget.DiscoverAddAdvPicDialog dialog =
                com.brivitro.families.ztofamilies.business.discover.widget.DiscoverAddAdvPicDialog.newInstance(config);
        dialog.setCallbackAndAd(callback, item);
        dialog.show(fragmentManager, "DiscoverAddAdvPicDialog");
    }

    /** The advert editor's text dialog for this row (its title or a text): the text goes to the callback. */
    public void showPickerDialogWithItem(DialogConfig config, InterceptAddCallback callback, AdItem item) {
        com.brivitro.families.ztofamilies.business.discover.widget.DiscoverAddAdvTextDialog dialog =
                com.brivitro.families.ztofamilies.business.discover.widget.DiscoverAddAdvTextDialog.newInstance(config);
        dialog.setCallbackAndAd(callback, item);
        dialog.show(fragmentManager, "DiscoverAddAdvTextDialog");
    }

    /** Asks to confirm what the message (a string resource) says; the answer goes to the callback. */
    public void showConfirmDialog(DialogConfig config, Runnable onConfirm) {
        showDialog(config, onConfirm);
    }

    public void showConfirmDialog(DialogConfig config, ConfirmCallback callback, int messageRes) {
        showConfirm(config, new DialogCallback() {
            @Override
            public void onConfirm() {
                callback.onConfirm();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        }, App.getInstance().getString(messageRes), null);
    }

    /** Lets the user pick one of several parcels (SelectCompanyDialog); the adapter and the picked row go to the listener. */
    public void showChoiceDialog(DialogConfig config, BaseInfoConfigDao companies, List<WaybillInfoBean> waybills,
                                 BaseQuickAdapter.OnItemClickListener listener) {
        if (config.getmLayoutRes() <= 0) {
            config.setmLayoutRes(R.layout.dialog_select_company);
        }
        SelectCompanyDialog dialog = SelectCompanyDialog.newInstance(config);
        dialog.setData(companies, waybills, listener);
        dialog.show(fragmentManager, "SelectCompanyDialog");
    }

    /** Asks the user to pass a captcha; the verification id goes to the callback. */
    public void showCaptchaDialog(CaptchaCallback callback) {
        showInputDialog(callback::onVerified);
    }

    public void showDxCaptchaDialog(CaptchaCallback callback) {
        showCaptchaDialog(callback);
    }

    public interface CaptchaCallback {
        void onVerified(String verifyId);
    }

    /** The recipient's other parcels in stock: how many, and how many only seem to be theirs; confirm looks at them. */
    public void showSuspectDialog(DialogConfig config, DialogCallback callback, int enterCount, int suspectedCount) {
        show(DialogConfigManager.getInstance().createDialog(config.getTitleStr(),
                App.getInstance().getString(R.string.outbound_more_waybills_tip, enterCount, suspectedCount),
                config.getLefeBtnRes(), config.getRightBtnRes()), callback);
    }

    /** A batch's result in BatchOutboundResultDialog: how many were sent, taken out and not. */
    public void showResultDialog(DialogConfig config, OutboundResultData resultData) {
        BatchOutboundResultDialog dialog = BatchOutboundResultDialog.newInstance(
                DialogConfigManager.getInstance().getConfig(R.layout.wb_process_dialog_batch_outbound_result));
        dialog.setData(resultData);
        dialog.show(fragmentManager, "BatchOutboundResultDialog");
    }

    /** A batch inbound's result in BatchInboundResultDialog: the rows sent, taken in, refused (with their reasons) and repeated. */
    public void showResultDialog(DialogConfig config, com.brivitro.marketdomin.entity.result.BatchInboundResult result) {
        InboundResultData data = new InboundResultData();
        data.setWaybillCount(result.getTotal());
        data.setSuccessCount(result.getSuccessList().size());
        data.setFailCount(result.getFailedList().size());
        data.setDuplicateCount(result.getDuplicateCount());
        data.setOtherCount(result.getIgnoredCount());
        List<InboundResultData.InboundResultItem> items = new java.util.ArrayList<>();
        for (com.brivitro.marketdomin.entity.request.BatchInboundEntity failed : result.getFailedList()) {
            items.add(new InboundResultData.InboundResultItem(failed.getBillCode(), failed.getBillCode() + " " + failed.getFailReson()));
        }
        data.setItems(items);
        BatchInboundResultDialog dialog = BatchInboundResultDialog.newInstance(config);
        dialog.setData(data);
        dialog.show(fragmentManager, "BatchInboundResultDialog");
    }

    /** A batch inbound row's editor: its recipient, company and take code, handed back to the listener. */
    public WbInfoEditDialog showWbInfoEditDialog(DialogConfig config, int mode, WbInfoEditDialog.OnEditListener listener,
                                                 List<BaseInfoConfigEntity> companies, List<BaseInfoConfigEntity> tags,
                                                 com.brivitro.marketdomin.entity.request.BatchInboundEntity entity, int position,
                                                 boolean lightCodeMode) {
        WbInfoEditDialog dialog = WbInfoEditDialog.newInstance(config);
        dialog.setData(mode, listener, companies, tags == null ? new java.util.ArrayList<>() : tags, entity, position);
        dialog.show(fragmentManager, "WbInfoEditDialog");
        return dialog;
    }

    /** Emptying a list: the message given; confirm empties it. */
    public void showDeleteAllDialog(DialogConfig config, DialogCallback callback, int messageRes) {
        show(DialogConfigManager.getInstance().createDialog(config.getTitleStr(), App.getInstance().getString(messageRes),
                config.getLefeBtnRes(), config.getRightBtnRes()), callback);
    }

    /**
     * The take code rule (LadingCodeRuleFragment): the codes that it makes for the count of rows
     * come back as a LadingCodeEvent.
     */
    public void showTakeCodeDialog(DialogConfig config, DialogCallback callback, int count) {
        DialogConfig ruleConfig = DialogConfigManager.getInstance().getConfig(R.layout.inbound_frag_lading_code_rule);
        ruleConfig.setCount(count);
        LadingCodeRuleFragment.newInstance(ruleConfig).show(fragmentManager, "LadingCodeRuleFragment");
    }

    /** A reminder with two ways on (its buttons to the callback). */
    public void showReminderDialog(DialogConfig config, DialogCallback callback) {
        show(config, callback);
    }

    /** Whether a dialog that this manager shows is on screen. */
    public boolean isShowing() {
        return shown != null && shown.isShowing();
    }

    public void dismiss() {
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        shown = null;
        if (shownPrompt != null && shownPrompt.isAdded()) {
            shownPrompt.dismissAllowingStateLoss();
        }
        shownPrompt = null;
    }

    /** Asks for a verification code; the code typed goes to the callback on confirm. */
    public void showInputDialog(InputCallback callback) {
        InputDialog dialog = new InputDialog();
        dialog.callback = callback;
        dialog.show(fragmentManager, InputDialog.TAG);
    }

    /** The store transfer's SMS code asked for; the code typed goes to the callback. */
    public void showSmsDialog(DialogConfig config, MessageCallback callback) {
        com.brivitro.families.ztofamilies.business.setting.widget.dialog.TransferStoreSmsVerDialog dialog =
                com.brivitro.families.ztofamilies.business.setting.widget.dialog.TransferStoreSmsVerDialog.newInstance(config);
        dialog.setListener(callback);
        dialog.show(fragmentManager, "TransferStoreSmsVerDialog");
    }

    /** The store transfer confirmed, then the listener goes on to its SMS code. */
    public void showTransferConfirmDialog(DialogConfig config, ConfirmDialogListener listener) {
        showConfirm(config, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                listener.onTransferConfirmed();
            }
        });
    }

    /** A recipient's names for a phone, to change, delete or add to: the names confirmed go to the callback. */
    public void showNameSelect(DialogConfig config, String phone, List<RecipientNameInfo> names, MultiNamesCallback callback) {
        if (config.getmLayoutRes() <= 0) {
            config.setmLayoutRes(R.layout.wb_process_dialog_modify_multi_names);
        }
        MultiNamesInfoModifyDialog dialog = MultiNamesInfoModifyDialog.Companion.newInstance(config);
        dialog.setRecipientNames(names);
        dialog.setSenderName(phone);
        dialog.setCallback(callback);
        dialog.show(fragmentManager, "MultiNamesInfoModifyDialog");
    }

    /** The receiver's other parcels in stock, counted: confirm opens them, cancel goes on with this one. */
    public void showMoreWaybills(DialogConfig config, ConfirmCallback callback, int definedCount, int suspectedCount) {
        if (config.getmLayoutRes() <= 0) {
            config.setmLayoutRes(R.layout.outbound_dialog_more_waybill);
        }
        MoreWaybillDialog dialog = MoreWaybillDialog.newInstance(config);
        dialog.setWaybillData(new DialogCallback() {
            @Override
            public void onConfirm() {
                callback.onConfirm();
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        }, definedCount, suspectedCount);
        dialog.show(fragmentManager, "MoreWaybillDialog");
    }

    /** The add-intercept prompt: the bill code and its remark go to the callback on confirm. */
    public void show(DialogConfig config, InterceptAddCallback callback) {
        WbAddInterceptDialog dialog = WbAddInterceptDialog.newInstance(config);
        dialog.setCallback(callback);
        dialog.show(fragmentManager, "WbAddInterceptDialog");
    }

    /** Asks to confirm what the message (a string resource) says; the answer goes to the callback. */
    public void showConfirm(DialogConfig config, DialogCallback callback, int messageRes) {
        showConfirm(config, callback, App.getInstance().getString(messageRes), null);
    }

    public static class InputDialog extends AppCompatDialogFragment {
        public static final String TAG = "InputDialog";
        public InputCallback callback;
        public EditText input;
        public int title = R.string.input_verify_code_title;
        public int inputType = InputType.TYPE_CLASS_NUMBER;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            input = new EditText(requireContext());
            input.setInputType(inputType);
            return new AlertDialog.Builder(requireContext())
                    .setTitle(title)
                    .setView(input)
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.dialog_ok, (d, which) -> {
                        if (callback != null) {
                            callback.onInput(input.getText().toString().trim());
                        }
                    })
                    .create();
        }
    }

    /** The loading dialog (a config's or the inbound page's), shown until dismissLoading. */
    public BaseDialog loading;

    public void show(BaseDialog dialog) {
        dismissLoading();
        loading = dialog;
        dialog.show(fragmentManager, "LoadingDialog");
    }

    /** Closes the loading dialog, whether shown from a configuration (showLoading) or as a dialog. */
    public void dismissLoading() {
        if (loading != null && loading.isAdded()) {
            loading.dismissAllowingStateLoss();
        }
        loading = null;
        if (loadingNotice != null && loadingNotice == shown) {
            dismiss();
        }
        loadingNotice = null;
    }

    public interface BillSelectCallback {
        void onSelected(String code, int type);
    }

    /** Several waybill codes in one frame: the one picked goes to the callback. */
    public void showBillSelect(DialogConfig config, List<String> codes, BillSelectCallback callback) {
        List<ScanResult3> billCodes = new ArrayList<>();
        for (String code : codes) {
            billCodes.add(new ScanResult3(code, null, 0f));
        }
        showCandidates(config, billCodes, (billCode, position) -> callback.onSelected(billCode.getBillCode(), 0));
    }

    /** A frame's codes to pick from (SelectBillCodeDialog): the one picked goes to the listener. */
    public void showCandidates(DialogConfig config, List<ScanResult3> codes, SelectBillCodeDialog.OnBillCodeSelectedListener listener) {
        SelectBillCodeDialog dialog = SelectBillCodeDialog.newInstance(config);
        dialog.setBillCodes(codes, listener);
        dialog.show(fragmentManager, "SelectBillCodeDialog");
    }

    /** An intercepted waybill: its code and why; confirm goes on with the next parcel. */
    public void showIntercept(DialogConfig config, Runnable onConfirm, String content, CharSequence hint, String reason, String title) {
        showDialog(config, onConfirm, title, content + "\n" + reason + "\n" + hint);
    }

    /** A blacklisted recipient: the number and why; confirm goes on with the next parcel. */
    public void showBlackListDialog(DialogConfig config, Runnable onConfirm, String content, CharSequence hint, String reason, String title) {
        showIntercept(config, onConfirm, content, hint, reason, title);
    }

    /** A hint about the recipient's number; its buttons go to the callback. */
    public void showMobileHintDialog(DialogConfig config, DialogCallback callback, String phone, CharSequence hint) {
        show(DialogConfigManager.getInstance().createDialog(phone, hint == null ? "" : hint.toString(), config.getLefeBtnRes(), config.getRightBtnRes()), callback);
    }

    public void showPhoneHintDialog(DialogConfig config, ConfirmCallback callback, String phone, CharSequence hint) {
        showNotInCompanyDialog(DialogConfigManager.getInstance().createDialog(phone, hint.toString(), config.getLefeBtnRes(), config.getRightBtnRes()), callback);
    }

    /** The store's status refuses the inbound: its message; the details open only when allowed. */
    public void showStoreStatusDialog(DialogConfig config, Runnable openDetails, boolean showDetails, String extra) {
        if (showDetails) {
            showDialog(config, openDetails);
        } else {
            showNotice(config, () -> {
            });
        }
    }

    /** A value-added waybill: its kind and remark; confirm takes it in, cancel drops it. */
    public void showValueAddedDialog(DialogConfig config, DialogCallback callback, String desc, String remark) {
        WbProcessAddValueDialog dialog = new WbProcessAddValueDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        dialog.packageCode = desc;
        dialog.extraText = remark;
        dialog.listener = callback;
        dialog.show(fragmentManager, "WbProcessAddValueDialog");
    }

    /** A parcel that waits for its recipient's call: the title and content; confirm goes on. */
    public void showWaitingDialog(DialogConfig config, ConfirmCallback callback, String title, String content, String cancelText, int iconRes) {
        showNotInCompanyDialog(DialogConfigManager.getInstance().createDialog(title, content, config.getLefeBtnRes(), config.getRightBtnRes()), callback);
    }
}
