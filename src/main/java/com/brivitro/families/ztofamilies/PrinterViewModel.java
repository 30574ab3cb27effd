package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.setting.PrinterDeviceInfo;
import com.lannelia.base.HttpResult;
import com.lannelia.base.net.BaseNet;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The printer settings screen's data: the printers bound to the store on the backend, and the
 * backend's check of a connected printer (by its serial number and firmware version), which may
 * ask for a firmware upgrade.
 */
public class PrinterViewModel {

    public static final String UPGRADE_REQUIRED = "PRINTER_UPGRADE";

    public interface Api {
        @GET("printer/list")
        Call<HttpResult<List<PrinterDeviceInfo>>> printers();

        @GET("printer/deviceInfo")
        Call<HttpResult<PrinterDeviceInfo>> deviceInfo(@Query("snCode") String snCode, @Query("version") String version);
    }

    /** Whether a connected printer must pass the SDK's authorization before it is checked. */
    public boolean authNeeded;

    private final PrinterView view;
    private final BackendCalls calls = new BackendCalls();

    public PrinterViewModel(PrinterView view) {
        this.view = view;
    }

    private Api api() {
        return new ApiBuilder(BaseNet.getBaseUrl()).create(Api.class);
    }

    public void refresh() {
        calls.enqueue(api().printers(), BackendCalls.Answer.of(result -> view.onRemoteDeviceList(result), (message, code) -> view.onErrorMessage(new ErrorInfo(message, code))));
    }

    public void queryDeviceInfo(String snCode, String version) {
        calls.enqueue(api().deviceInfo(snCode, version), new BackendCalls.Answer<PrinterDeviceInfo>() {
            @Override
            public void onResult(PrinterDeviceInfo result) {
                refresh();
            }

            @Override
            public void onRefused(String message, String code) {
                if (UPGRADE_REQUIRED.equals(code)) {
                    view.onPrinterUpgradeRequired(message);
                } else {
                    view.onErrorMessage(new ErrorInfo(message, code));
                }
            }
        });
    }
}
