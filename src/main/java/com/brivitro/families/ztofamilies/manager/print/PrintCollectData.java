/*
 * Builds a flat record of a single print attempt. Its two factories fill the same fields from the
 * print event, the current template or console code, the system clock, the app version and the
 * device build info. They differ only in the status and the failure fields. Each record is logged
 * through toString at error level before it is returned.
 */
package com.brivitro.families.ztofamilies.manager.print;

import android.util.Log;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.PrintException;
import com.brivitro.print.transmit.bean.print.PrintSuccess;
import com.brivitro.sso.utils.Utils;

public class PrintCollectData {

    private static final String TAG = "PrintCollectData";

    public String printerModel;//打印机型号
    public String printerMacAddress;//打印机地址
    public String isvSourceData;
    public String businessOrder;
    public String templateCode;//打印模板编码
    public String status;//打印状态
    public String failMsg;//失败原因
    public String failCode;//失败码
    public String printTime;//打印时间
    public String printType;//打印类型
    public String printContinuedTime;//打印时长
    public String isvClientVersion;//APP版本
    public String channel;//渠道
    public String terminalModel;//手机型号
    public String terminalOS;//手机操作系统

    /**
     * When isconsole is true, the template code comes from PrinterDataHelper's console code and
     * printType is "1". Otherwise the code comes from PrintTemplateManager and printType is "2".
     */
    public static PrintCollectData buildFail(PrintException e, boolean isconsole,String printContinuedTime){
        PrintCollectData data = new PrintCollectData();
        String templateCode = isconsole ?
                PrinterDataHelper.getInstance().getConsoleCode() : PrintTemplateManager.getInstance().getTemplateCode();
        // Concatenating with an empty string turns a null value into the text "null" instead of
        // leaving the field null.
        data.printerModel = ""+e.getName();
        data.printerMacAddress = ""+e.getPrinterId();
        // getSheet(), getExtra() and getExtra2() must not return null, because toString() is
        // called on the result before the concatenation happens.
        data.isvSourceData = ""+e.getSheet().getExtra().toString();
        data.businessOrder = ""+e.getSheet().getExtra2().toString();
        data.templateCode = templateCode;
        data.status = "FAIL";
        // Unlike the other fields, this one is assigned without concatenation, so a null message
        // stays null.
        data.failMsg = e.getMsg();
        data.failCode = ""+e.getCode();
        // The print time is stored as epoch milliseconds in decimal text.
        data.printTime = ""+System.currentTimeMillis();
        data.printType = isconsole ? "1" : "2";
        // The duration is stored exactly as the caller passes it.
        data.printContinuedTime = printContinuedTime;
        data.isvClientVersion = Utils.getVersionName(App.getInstance());
        data.channel = "Android";
        data.terminalModel = android.os.Build.MODEL;
        data.terminalOS = android.os.Build.VERSION.RELEASE;
        Log.e("PrintCollectData", "buildFail: "+data );
        return data;
    }

    public static PrintCollectData buildSuccess(PrintSuccess e, boolean isconsole,String printContinuedTime){
        PrintCollectData data = new PrintCollectData();
        String templateCode = isconsole ?
                PrinterDataHelper.getInstance().getConsoleCode() : PrintTemplateManager.getInstance().getTemplateCode();
        data.printerModel = ""+e.getName();
        data.printerMacAddress = ""+e.getPrinterId();
        data.isvSourceData = ""+e.getSheet().getExtra().toString();
        data.businessOrder = ""+e.getSheet().getExtra2().toString();
        data.templateCode = templateCode;
        data.status = "SUCCESS";
        // On success the failure fields are empty strings, not null.
        data.failMsg = "";
        data.failCode = "";
        data.printTime = ""+System.currentTimeMillis();
        data.printType = isconsole ? "1" : "2";
        data.printContinuedTime = printContinuedTime;
        data.isvClientVersion = Utils.getVersionName(App.getInstance());
        data.channel = "Android";
        data.terminalModel = android.os.Build.MODEL;
        data.terminalOS = android.os.Build.VERSION.RELEASE;
        Log.e("PrintCollectData", "buildSuccess: "+data );
        return data;
    }

    @Override
    public String toString() {
        // Any null field is printed as the text null.
        return "PrintCollectData{" +
                "printerModel='" + printerModel + '\'' +
                ", printerMacAddress='" + printerMacAddress + '\'' +
                ", isvSourceData='" + isvSourceData + '\'' +
                ", businessOrder='" + businessOrder + '\'' +
                ", templateCode='" + templateCode + '\'' +
                ", status='" + status + '\'' +
                ", failMsg='" + failMsg + '\'' +
                ", failCode='" + failCode + '\'' +
                ", printTime='" + printTime + '\'' +
                ", printType='" + printType + '\'' +
                ", printContinuedTime='" + printContinuedTime + '\'' +
                ", isvClientVersion='" + isvClientVersion + '\'' +
                ", channel='" + channel + '\'' +
                ", terminalModel='" + terminalModel + '\'' +
                ", terminalOS='" + terminalOS + '\'' +
                '}';
    }
}
