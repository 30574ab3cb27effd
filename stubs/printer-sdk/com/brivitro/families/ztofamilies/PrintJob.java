package com.brivitro.families.ztofamilies;

import com.brivitro.print.transmit.bean.Sheet;

import com.brivitro.print.transmit.bean.print.PrintSuccess;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the printer SDK's print job and device handle: the label templates are not
 * rendered here, so a job sends each label's template code and fields, a line each, to the printer that
 * DeviceManager connected; with none connected each label fails ("打印机未连接") and the job ends
 * as failed. An authorization passes only where none is needed and a printer is connected. The
 * job's settings are kept as given.
 */
public class PrintJob {

    public static final String NOT_CONNECTED = "打印机未连接";

    /** The handle on no particular printer, for device look-ups. */
    public static final PrintJob instance = new PrintJob(null);

    private final String printerId;
    private List<?> data = new ArrayList<>();
    private PrintDataParser parser;
    private PrintCallback callback;
    private boolean autoCut;
    private boolean autoSend;
    private boolean autoRetry;
    private boolean showDialog;
    private boolean customFont;
    private boolean preview;
    private boolean silent;
    private String fontName;
    private String boldFontName;

    private PrintJob(String printerId) {
        this.printerId = printerId;
    }

    /** A job for the printer at this Bluetooth address. */
    public static PrintJob create(String mac) {
        return new PrintJob(mac);
    }

    public static PrintJob forDevice(String mac) {
        return create(mac);
    }

    public PrintJob find(String mac) {
        return create(mac);
    }

    public PrintJob prepare() {
        return this;
    }

    public PrintJob build() {
        return this;
    }

    public PrintJob getDevice() {
        return this;
    }

    public PrintJob getSecurity() {
        return this;
    }

    public PrintJob getConnection() {
        return this;
    }

    public PrintJob getPrinter() {
        return this;
    }

    public PrintJob getFirmwareUpgrader() {
        return this;
    }

    /** Sends a firmware file to the printer: with no printer connected, the upgrade fails. */
    public void upgrade(File firmware, FirmwareUpgradeListener listener) {
        listener.onError(NOT_CONNECTED);
    }

    /** What the printer tells of itself: here only the address it was asked by. */
    public PrinterDeviceInfo getDeviceInfo() {
        return new PrinterDeviceInfo(printerId);
    }

    /** Checks that the printer may print for this app: it may only where no check is needed. */
    public void authorize(boolean needed, AuthorizeCallback callback) {
        boolean connected = DeviceManager.getInstance().isConnected(printerId);
        callback.onAuthorizeResult(connected && !needed, connected ? "" : NOT_CONNECTED, null);
    }

    /** As authorize, within a time limit in seconds. */
    public void authorize(boolean needed, AuthorizeCallback callback, long timeoutSeconds) {
        authorize(needed, callback);
    }

    public void setData(List<?> data, PrintDataParser parser) {
        this.data = data == null ? new ArrayList<>() : data;
        this.parser = parser;
    }

    public void setPrintData(List<?> data, PrintDataParser parser) {
        setData(data, parser);
    }

    public void setCallback(PrintCallback callback) {
        this.callback = callback;
    }

    public void setAutoCut(boolean autoCut) {
        this.autoCut = autoCut;
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public void showDialog(boolean show) {
        this.showDialog = show;
    }

    public void setCustomFont(boolean customFont) {
        this.customFont = customFont;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setBoldFontName(String boldFontName) {
        this.boldFontName = boldFontName;
    }

    /** Runs the job: each label goes to the connected printer, or fails when it cannot. */
    public void start() {
        PrintCallback listener = callback != null ? callback : new PrintCallback() {
        };
        listener.onPrintStart(UUID.randomUUID().toString());
        int printed = 0;
        for (Object item : data) {
            Sheet sheet = item instanceof ConsolePrintData
                    ? new Sheet(((ConsolePrintData) item).getContent(), ((ConsolePrintData) item).getBusinessOrder())
                    : new Sheet(item, null);
            try {
                OutputStream out = DeviceManager.getInstance().output(printerId);
                if (out == null) {
                    throw new IOException(NOT_CONNECTED);
                }
                byte[] command = ((parser == null ? "" : parser.getTemplateCode() + "\n") + sheet.getExtra() + "\n").getBytes("GBK");
                out.write(command);
                out.flush();
                printed++;
                listener.onPrintSuccess(new PrintSuccess(printerId, item, command, 1, 1, data.size(), printed, data.size(), printed, null, sheet));
            } catch (IOException e) {
                listener.onPrintFail(new PrintException(PrintException.NOT_CONNECTED, NOT_CONNECTED, sheet, printerId, ""));
            }
        }
        listener.onPrintComplete(new PrintCompleteInfo(printed == data.size() ? PrintStatus.SUCCESS : PrintStatus.FAIL, data.size(), printed));
    }

    public void execute() {
        start();
    }
}
