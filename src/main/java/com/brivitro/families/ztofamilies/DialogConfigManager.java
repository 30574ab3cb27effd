package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.res.config.DialogConfig;

/** Makes the configurations of the app's prompt dialogs. */
public final class DialogConfigManager {

    private static final DialogConfigManager INSTANCE = new DialogConfigManager();

    public static DialogConfigManager getInstance() {
        return INSTANCE;
    }

    /** The update prompt (NewVersionUpdateDialog's layout): cancel and update now; the title shows when showTitle is set. */
    public DialogConfig createConfig(boolean showTitle) {
        return new DialogConfig.Builder()
                .setShowTitle(showTitle)
                .setLefeBtnRes(R.string.basic_cancel)
                .setRightBtnRes(R.string.settings_update_now)
                .setLayoutRes(R.layout.dialog_update_content)
                .build();
    }

    /** A confirm prompt with no title of its own; its message and buttons are given when shown. */
    public DialogConfig createConfig() {
        return new DialogConfig.Builder().setShowTitle(false).build();
    }

    /** A prompt with this message: cancel or confirm. */
    public DialogConfig createConfig(String message) {
        return build(message, R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The prompt to connect a printer first: cancel, or go to the printer settings. */
    public DialogConfig getConfig() {
        return build(ResourceUtils.getString(R.string.print_connect_device_tip), R.string.basic_cancel, R.string.print_go_connect);
    }

    /** The prompt to remove an entry from the important or the standard blacklist. */
    public DialogConfig getConfig(com.brivitro.families.ztofamilies.business.setting.ui.BlacklistInnerFragment.ListType type) {
        return build(ResourceUtils.getString(type == com.brivitro.families.ztofamilies.business.setting.ui.BlacklistInnerFragment.ListType.important
                ? R.string.settings_blacklist_remove_important : R.string.settings_blacklist_remove_standard), R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The search list's names for the detail's prompts: upload failed, sent again, notice. */
    public DialogConfig getPendingConfig() {
        return getPicUploadFailConfig();
    }

    public DialogConfig getFailConfig() {
        return getPicFailConfig();
    }

    public DialogConfig getTakeConfig() {
        return getSendConfig();
    }

    /** The waiting notice while a picture is sent, with no button. */
    public DialogConfig getDialogConfig() {
        return build(ResourceUtils.getString(R.string.query_exp_uploading), -1, -1);
    }

    /** The prompt to connect a printer before a label is printed again. */
    public DialogConfig getDeviceManageConfig() {
        return getConfig();
    }

    /** The notice that a picture could not be read or sent. */
    public DialogConfig getPicFailConfig() {
        return build(ResourceUtils.getString(R.string.query_exp_pic_fail), -1, R.string.basic_confirm);
    }

    /** The notice that a parcel left but its picture could not be sent (it is sent again). */
    public DialogConfig getPicUploadFailConfig() {
        return build(ResourceUtils.getString(R.string.query_exp_pic_upload_fail), -1, R.string.basic_confirm);
    }

    /** The prompt before the pickup notice is sent again. */
    public DialogConfig getSendConfig() {
        return createDialog(ResourceUtils.getString(R.string.query_exp_send_title), null, R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The result of a batch inbound: its counts and the reason of each bill that did not go in. */
    public DialogConfig batchResultConfig() {
        return getConfig(R.layout.wb_process_dialog_batch_inbound_result);
    }

    /** A dialog of its own layout (the advert editor's picture and text dialogs). */
    public DialogConfig getConfig(int layoutRes) {
        return new DialogConfig.Builder().setLayoutRes(layoutRes).build();
    }

    /**
     * A prompt with a title, a message and its buttons, as createDialog; when the last names a
     * drawable, a notice whose one button (leftButton, its word) has that background (the store
     * status page's notices).
     */
    public DialogConfig createConfig(String title, String message, int leftButton, int rightButton) {
        if (rightButton > 0 && "drawable".equals(ResourceUtils.getResources().getResourceTypeName(rightButton))) {
            return new DialogConfig.Builder().setShowTitle(true).setTitleStr(title).setContentStr(message)
                    .setRightBtnRes(leftButton).setBackgroundRes(rightButton).build();
        }
        return createDialog(title, message, leftButton, rightButton);
    }

    /** A notice: a title, a message and its one button (string resources; -1 for none). */
    public DialogConfig createTip(String title, String message, int button, int leftButton) {
        return createDialog(title, message, leftButton, button);
    }

    /** The prompt of a recipient's other parcels in stock: look at them, or take this one out alone. */
    public DialogConfig getMoreWaybillsConfig() {
        return createDialog(ResourceUtils.getString(R.string.basic_sweet_tip), null, R.string.outbound_take_out_alone, R.string.outbound_view_more_waybills);
    }

    /** The plain prompt (a tip, cancel and confirm) that its callers (a batch's result, a removal, an upload, the blacklist) fill in. */
    public DialogConfig getDefaultConfig() {
        return createDialog(ResourceUtils.getString(R.string.basic_tip), null, R.string.basic_cancel, R.string.basic_confirm);
    }

    /** A prompt with a title, a message and its buttons (string resources; -1 for none). */
    public DialogConfig createDialog(String title, String message, int leftButton, int rightButton) {
        return new DialogConfig.Builder()
                .setShowTitle(true)
                .setTitleStr(title)
                .setContentStr(message)
                .setLefeBtnRes(leftButton)
                .setRightBtnRes(rightButton)
                .build();
    }

    public DialogConfig getLoadingConfig() {
        return getLoadingConfig(false);
    }

    /** A notice whose title, message and one button are given when shown. */
    public DialogConfig getTipConfig() {
        return createConfig();
    }

    /** A loading notice with no buttons; it closes on an outside touch when cancelOutside is set. */
    public DialogConfig getLoadingConfig(Boolean cancelOutside) {
        return new DialogConfig.Builder()
                .setShowTitle(false)
                .setContentStr(ResourceUtils.getString(R.string.basic_loading))
                .setCancleOutside(Boolean.TRUE.equals(cancelOutside))
                .build();
    }

    /** The reminder's text to confirm before it is sent: cancel, or send. */
    public DialogConfig urgeConfirmConfig(String content) {
        return new DialogConfig.Builder().setLayoutRes(R.layout.dialog_urge_template_preview)
                .setTitleRes(R.string.wb_process_urge_confirm_title).setContentStr(content)
                .setLefeBtnRes(R.string.basic_cancel).setRightBtnRes(R.string.basic_confirm).build();
    }

    /** The parcel's company is not one that the station serves: add it anyway, or not. */
    public DialogConfig notInCompanyConfig() {
        return createDialog(ResourceUtils.getString(R.string.basic_tip), ResourceUtils.getString(R.string.wb_process_not_in_company), R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The result of an operation on waiting parcels: one button to close it. */
    public DialogConfig getOperationConfig() {
        return createDialog(ResourceUtils.getString(R.string.basic_tip), null, -1, R.string.basic_confirm);
    }

    /** The dialog that binds a site and its salesman to a dispatch track setting: its layout. */
    public DialogConfig build() {
        return new DialogConfig.Builder().setLayoutRes(R.layout.setting_dialog_binding_site_salesman).build();
    }

    /** A prompt with a message alone and its buttons. */
    public DialogConfig build(String message, int leftButton, int rightButton) {
        return createDialog(null, message, leftButton, rightButton);
    }

    /** A prompt with this message and its buttons (string resources; -1 for none): the mail pages' notices. */
    public DialogConfig createConfigWithButton(String message, int leftButton, int rightButton) {
        return build(message, leftButton, rightButton);
    }

    public DialogConfig createHint(String message, int leftButton, int rightButton) {
        return build(message, leftButton, rightButton);
    }

    /** A notice of this message with its confirm button. */
    public DialogConfig createMessageConfig(String message) {
        return build(message, -1, R.string.basic_confirm);
    }

    public DialogConfig createMessage(String message) {
        return createMessageConfig(message);
    }

    /** A prompt with the message of this string resource: cancel or confirm. */
    public DialogConfig createConfig(int messageRes) {
        return createConfig(ResourceUtils.getString(messageRes));
    }

    public DialogConfig createConfirm(int messageRes) {
        return createConfig(messageRes);
    }

    /** The prompt to connect a printer first, under the names of the mail pages. */
    public DialogConfig createDefaultConfig() {
        return getConfig();
    }

    public DialogConfig createDefault() {
        return getConfig();
    }

    /** The add-intercept prompt: its layout (a bill code and a remark). */
    public DialogConfig getBatchConfig() {
        return new DialogConfig.Builder().setLayoutRes(R.layout.wb_process_dialog_intercept_add).build();
    }

    /** Deleting an intercepted waybill: its title and buttons (the message is given when shown). */
    public DialogConfig getDeleteConfig() {
        return createDialog(ResourceUtils.getString(R.string.wb_process_intercept_manager_delete_title), null, R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The notice that a batch could not be taken in: its title and message are given when shown. */
    public DialogConfig getSubmitConfig() {
        return getOperationConfig();
    }

    /** The prompt before the station leaves its superior store. */
    public DialogConfig getRelieveConfig() {
        return build("确定解除与上级门店的关联吗？", R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The prompt before a lower store is let go. */
    public DialogConfig getUnbindConfig() {
        return build("确定解除与该下级门店的绑定吗？", R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The prompt before a lower store's request is accepted. */
    public DialogConfig getBindConfig() {
        return build("确定绑定该下级门店吗？", R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The prompt before an express company's data push is opened, width pixels wide (for this device). */
    public DialogConfig create(String deviceId, int width) {
        return new DialogConfig.Builder().setShowTitle(false).setWidth(width)
                .setContentStr("开启后，驿站的数据将推送给该快递公司，确定开启吗？")
                .setLefeBtnRes(R.string.basic_cancel).setRightBtnRes(R.string.basic_confirm).build();
    }

    /** The prompt before the cooperation with a salesman ends. */
    public DialogConfig createConfirmDialog() {
        return build("结束合作", R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The prompt before a salesman is accepted while others already work with the store. */
    public DialogConfig createCooperationDialog() {
        return new DialogConfig.Builder().setLayoutRes(R.layout.basic_dialog_saleman_keep_one)
                .setContentRes(R.string.account_salesman_keep_one_content)
                .setLefeBtnRes(R.string.basic_cancel).setRightBtnRes(R.string.basic_confirm).build();
    }

    /** The prompt before a batch goes on with only the parcels that can take it. */
    public DialogConfig getPartialOperateConfig() {
        return createDialog(ResourceUtils.getString(R.string.basic_tip), null, R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The prompt before the parcels picked are confirmed as returned by their customers. */
    public DialogConfig getConfirmConfig() {
        return createDialog(ResourceUtils.getString(R.string.basic_tip), ResourceUtils.getString(R.string.pending_confirm_return_tip), R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The inbound page's prompts: a refusal notice (a blacklisted or intercepted waybill, a phone hint), cancel or go on. */
    public DialogConfig blackListConfig() {
        return createDialog(null, null, -1, R.string.basic_understand);
    }

    public DialogConfig buildInterceptConfig() {
        return blackListConfig();
    }

    public DialogConfig mobileHintConfig() {
        return createDialog(null, null, R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The codes of one frame to pick the waybill from. */
    public DialogConfig buildBillSelectConfig() {
        return new DialogConfig.Builder().setLayoutRes(R.layout.dialog_select_company)
                .setTitleStr(ResourceUtils.getString(R.string.wb_process_select_bill_code)).build();
    }

    /** A secret waybill's number: cancel keeps it hidden. */
    public DialogConfig buildSecretConfig(boolean showTitle) {
        return new DialogConfig.Builder().setShowTitle(showTitle)
                .setContentStr(ResourceUtils.getString(R.string.wb_process_secret_wb_hint))
                .setLefeBtnRes(R.string.basic_cancel).setRightBtnRes(R.string.basic_confirm).build();
    }

    /** The store's status refuses an inbound: its message, and a button to the details. */
    public DialogConfig storeStatusConfig(String content, String title, String button) {
        return createDialog(title, content, R.string.basic_cancel, R.string.basic_confirm);
    }

    /** The inbound page's loading dialog (its own layout, a spinner and the loading text). */
    public DialogConfig buildLoadingConfig() {
        return new DialogConfig.Builder().setShowTitle(false).setLayoutRes(R.layout.basic_dialog_loading)
                .setContentStr(ResourceUtils.getString(R.string.basic_loading)).build();
    }

    public DialogConfig waitingInboundConfig() {
        return createDialog(null, null, -1, R.string.basic_confirm);
    }

    /** A value-added waybill: take it in (none when it may not be) or drop it. */
    public DialogConfig valueAddedConfig(int proceedText, int abandonText) {
        return new DialogConfig.Builder().setLayoutRes(R.layout.wb_process_dialog_home_delivery)
                .setLefeBtnRes(proceedText).setRightBtnRes(abandonText).build();
    }

    // The batch inbound page's prompts.

    /** A row's editor (WbInfoEditDialog), from the bottom. */
    public DialogConfig bottomSheetConfig() {
        return getConfig(R.layout.wb_info_edit_dialog);
    }

    /** Removing one waiting row: cancel or confirm. */
    public DialogConfig deleteConfirmConfig() {
        return createDialog(ResourceUtils.getString(R.string.basic_tip),
                ResourceUtils.getString(R.string.batch_inbound_warning_delete_one), R.string.basic_cancel, R.string.basic_confirm);
    }

    /** Emptying the waiting list: its message is given when shown. */
    public DialogConfig deleteAllConfig() {
        return getDefaultConfig();
    }

    /** The batch's result (BatchInboundResultDialog). */
    public DialogConfig resultConfig() {
        return batchResultConfig();
    }

    /** A prompt with a title, a message and its two buttons (string resources). */
    public DialogConfig twoButtonConfig(String title, String message, int leftButton, int rightButton) {
        return createDialog(title, message, leftButton, rightButton);
    }
}
