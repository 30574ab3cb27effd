package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.marketdata.dao.table.DomainUrlBean;
import com.lannelia.base.net.BaseNet;

/**
 * The app's configuration: the server line it talks to (its sign-in and gateway addresses are the
 * base address the app is set to) and the set-up of its common dialogs (title, message, buttons).
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();
    private static final String TIP = "温馨提示";

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The server line in use. */
    public DomainUrlBean getConfig() {
        String base = BaseNet.getBaseUrl();
        return new DomainUrlBean("default", base, base, "", "", "", 0);
    }

    /** A dialog with this title and message and these buttons; -1 leaves a button out. */
    public DialogConfig buildDialog(String title, String message, int leftButtonRes, int rightButtonRes) {
        DialogConfig.Builder builder = new DialogConfig.Builder()
                .setShowTitle(title != null)
                .setTitleStr(title)
                .setContentStr(message)
                .setCancleOutside(false);
        if (leftButtonRes != -1) {
            builder.setLefeBtnRes(leftButtonRes);
        }
        if (rightButtonRes != -1) {
            builder.setRightBtnRes(rightButtonRes);
        }
        return new DialogConfig(builder);
    }

    private DialogConfig confirm(String message) {
        return buildDialog(TIP, message, R.string.shared_dialog_cancel, R.string.shared_dialog_confirm);
    }

    public DialogConfig getDialogConfig() {
        return confirm(null);
    }

    public DialogConfig getConfirmDialogConfig() {
        return confirm(null);
    }

    public DialogConfig getErrorDialogConfig() {
        return buildDialog(TIP, null, -1, R.string.shared_dialog_confirm);
    }

    public DialogConfig getDeleteConfirmConfig() {
        return confirm("确定清空列表吗？");
    }

    public DialogConfig getSelectedConfirmConfig() {
        return confirm("确定对选中的包裹催件吗？");
    }

    public DialogConfig getPartialUrgeConfig() {
        return confirm("部分包裹今日已催件");
    }

    public DialogConfig getWaybillChoiceConfig() {
        return buildDialog("请选择运单", null, -1, -1);
    }

    public DialogConfig getMoreWaybillsDialogConfig() {
        return buildDialog("一单多件", null, R.string.shared_dialog_cancel, R.string.shared_dialog_confirm);
    }

    /** The loading dialog (its layout and text), as the inbound page's. */
    public DialogConfig getLoadingDialogConfig() {
        return DialogConfigManager.getInstance().buildLoadingConfig();
    }

    /** Asks for the code that was texted to the store's phone, in the store transfer's code dialog. */
    public DialogConfig buildSmsDialog(String message) {
        DialogConfig config = buildDialog("短信验证", message, R.string.shared_dialog_cancel, R.string.shared_dialog_confirm);
        config.setmLayoutRes(R.layout.setting_dialog_transfer_store_sms_ver);
        return config;
    }

    public DialogConfig buildTransferConfirmDialog() {
        return buildDialog("门店转让", "确定转让门店吗？", R.string.shared_dialog_cancel, R.string.shared_dialog_confirm);
    }
}
