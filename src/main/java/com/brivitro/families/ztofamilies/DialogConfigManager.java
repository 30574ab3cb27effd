package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.res.config.DialogConfig;

/** Makes the configurations of the app's prompt dialogs. */
public final class DialogConfigManager {

    private static final DialogConfigManager INSTANCE = new DialogConfigManager();

    public static DialogConfigManager getInstance() {
        return INSTANCE;
    }

    /** The update prompt's buttons, cancel and update now; the title shows when showTitle is set. */
    public DialogConfig createConfig(boolean showTitle) {
        return new DialogConfig.Builder()
                .setShowTitle(showTitle)
                .setLefeBtnRes(R.string.basic_cancel)
                .setRightBtnRes(R.string.settings_update_now)
                .build();
    }

    /** A confirm prompt with no title of its own; its message and buttons are given when shown. */
    public DialogConfig createConfig() {
        return new DialogConfig.Builder().setShowTitle(false).build();
    }

    /** The prompt to connect a printer first: cancel, or go to the printer settings. */
    public DialogConfig getConfig() {
        return build(ResourceUtils.getString(R.string.print_connect_device_tip), R.string.basic_cancel, R.string.print_go_connect);
    }

    /** The search list's names for the detail's prompts: waiting, upload failed, sent again, notice. */
    public DialogConfig getDefaultConfig() {
        return getDialogConfig();
    }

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

    /** A prompt with a title, a message and its buttons, as createDialog. */
    public DialogConfig createConfig(String title, String message, int leftButton, int rightButton) {
        return createDialog(title, message, leftButton, rightButton);
    }

    /** A notice: a title, a message and its one button (string resources; -1 for none). */
    public DialogConfig createTip(String title, String message, int button, int leftButton) {
        return createDialog(title, message, leftButton, button);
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

    /** A loading notice with no buttons; it closes on an outside touch when cancelOutside is set. */
    public DialogConfig getLoadingConfig(Boolean cancelOutside) {
        return new DialogConfig.Builder()
                .setShowTitle(false)
                .setContentStr(ResourceUtils.getString(R.string.basic_loading))
                .setCancleOutside(Boolean.TRUE.equals(cancelOutside))
                .build();
    }

    /** A prompt with a message alone and its buttons. */
    public DialogConfig build(String message, int leftButton, int rightButton) {
        return createDialog(null, message, leftButton, rightButton);
    }
}
