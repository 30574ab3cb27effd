/*
 * Runs an outbound screen for a handheld scanner: a waybill code arrives by hardware scan, by
 * typing then leaving the field, or by pressing save, and is sent to the presenter for lookup. The
 * presenter answers through the OutboundView callbacks. It may ask the user to choose among
 * several orders or companies, fill the receiver fields, or report save results, and a successful
 * save or a RefreshEvent resets the form. saveRequest's bill code marks which waybill the form
 * currently belongs to. lastScanCode stops a scanned code being queried a second time, and
 * autoSubmit turns a fill into an immediate save. initViews must run before any other method,
 * since it creates the dialogs, status view and scanner and registers with EventBus, which
 * onDestroyView undoes.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.brivitro.families.ztofamilies.OutboundView;
import com.brivitro.families.ztofamilies.BillCodeValidator;
import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.ConfigManager;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.RxViewUtil;
import org.greenrobot.eventbus.Subscribe;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.OutboundPresenter;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.business.common.dialog.ChooseCompanyDialog;
import com.brivitro.families.ztofamilies.ScanStatusView;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BillCodeUtils;
import com.brivitro.families.ztofamilies.BaseMvpFragment;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.view.widget.ClearableEditText;
import com.brivitro.families.ztofamilies.RefreshEvent;
import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.request.SaveOrderRequ;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.scannerutill.receiver.OnScanListener;
import com.brivitro.scannerutill.vender.AbstractScanner;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class PdaBounceOutboundFragment extends BaseMvpFragment
    implements OutboundView, OnScanListener {

  @BindView(R.id.outbound_way_bill)
  public ClearableEditText outboundWayBill;
  @BindView(R.id.stock_edit_search)
  public EditText outboundCode;
  @BindView(R.id.deliveryCustomerRemarkEdit)
  public EditText outboundPhone;
  @BindView(R.id.outbound_name)
  public EditText outboundName;
  @BindView(R.id.outbound_save)
  public Button outboundSave;

  /**
   * Gives sound-backed feedback: set to 0 when a scan arrives, 1 after a successful save or
   * refresh, and 2 after a failed save.
   */
  public ScanStatusView statusBar;
  /**
   * Stays null when no scanner device is found, so every use checks it first.
   */
  public AbstractScanner scanner;

  /**
   * Builds up across the flow: bill code and company code are set before the save, and the
   * receiver fields and scan date are copied in just before it is sent. resetForm replaces it with
   * a fresh instance.
   */
  public SaveOrderRequ saveRequest = new SaveOrderRequ();
  public DialogManager waybillPicker;
  public ChooseCompanyDialog expressDialog;
  /**
   * Set when save is pressed with an empty phone field. fillForm then saves as soon as the query
   * fills the form. resetForm, a failed query and a finished or failed save clear it.
   */
  public boolean autoSubmit;

  public BaseInfoConfigDao mBaseInfoConfigDao;
  /**
   * 0 for a sign-off outbound, 1 for a returned-parcel outbound, derived from the isSign argument.
   */
  public int takeType;
  public String lastScanCode = "";
  public OutboundPresenter mOutboundPresenter;

  /**
   * isSign is stored in the arguments rather than a field so it survives fragment re-creation;
   * initViews reads it back.
   */
  public static PdaBounceOutboundFragment newInstance(boolean isSign) {
    PdaBounceOutboundFragment fragment = new PdaBounceOutboundFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isSign", isSign);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * For sign-off (takeType 0) the company code is sent, even when null. For returned parcels the
   * one-argument overload is used and the company code is ignored.
   */
  public final void queryWaybill(String billCode, String expressComapnyCode) {
    if (takeType == 0) {
      mOutboundPresenter.queryWaybill(billCode, expressComapnyCode);
    } else {
      mOutboundPresenter.queryWaybill(billCode);
    }
  }

  @Override
  public void onQueryFailed(String billCode, String resultMsg) {
    // Cleared so that a later fill from another source does not trigger a save nobody asked for.
    autoSubmit = false;
  }

  @Override
  public void onQuerySucceeded(String billCode, String resultMsg) {}

  @Override
  public void onBatchOrders(final List<BatchOrder> orders) {
    // Confirm opens MoreWaybillsFragment with the first order's bill code; cancel fills the form
    // from that first order, which saves at once if autoSubmit is set. Both need orders to be
    // non-empty because of get(0).
    waybillPicker.showMoreWaybills(ConfigManager.getInstance().getMoreWaybillsDialogConfig(), new ConfirmCallback() {
      @Override
      public void onConfirm() {
        new FragmentNavigator2().navigate(MoreWaybillsFragment.TAG, orders.get(0).getBillCode());
      }

      @Override
      public void onCancel() {
        fillForm(orders.get(0));
      }
    }, orders.size(), 0);
  }

  @Override
  public void fillForm(BatchOrder order) {
    // Copies only the receiver fields and company code; saveRequest's bill code is left as it is.
    outboundCode.setText(order.getTakeCode());
    outboundPhone.setText(order.getReceiveManMobile());
    outboundName.setText(order.getReceiveMan());
    saveRequest.setExpressComapnyCode(order.getExpressCompanyCode());
    // Example: code typed, phone empty, save pressed. The click handler sets autoSubmit and the
    // bill code, the query fills the form through here, and saveOrder then finds matching codes
    // and sends the save.
    if (autoSubmit) {
      saveOrder();
    }
  }

  public final void saveOrder() {
    saveRequest.setTakeType(takeType);
    // Spaces are stripped so a code typed with spacing still compares equal to the stored one.
    String billCode = outboundWayBill.getText().toString().replaceAll(" ", "");
    // A code that differs from the request's is treated as a new waybill: it is stored and
    // queried, not saved. The actual save then comes later, through fillForm, if autoSubmit is
    // set.
    if (!BillCodeUtils.isSameBillCode(billCode, saveRequest.getBillCode())) {
      saveRequest.setBillCode(billCode);
      queryWaybill(billCode, null);
    } else {
      saveRequest.setReceiveMan(outboundName.getText().toString());
      saveRequest.setTakeCode(outboundCode.getText().toString().replaceAll(" ", ""));
      saveRequest.setReceiveManMobile(outboundPhone.getText().toString().replaceAll(" ", ""));
      saveRequest.setScanDate(DateFormatter.format(new Date()));
      mOutboundPresenter.saveOrder(saveRequest);
    }
  }

  @Override
  public void showBillCodeDialog(List<BatchOrder> orders) {
    // Each order is copied into the result type the company picker shows; the choice comes back
    // through the listener set in initViews.
    List<BillCodeInfoResult> results = new ArrayList<>();
    for (BatchOrder order : orders) {
      BillCodeInfoResult result = new BillCodeInfoResult();
      result.setBillCode(order.getBillCode());
      result.setExpressCompanyCode(order.getExpressCompanyCode());
      result.setCompanyName(order.getCompanyName());
      result.setReceiveMan(order.getReceiveMan());
      result.setReceiveManMobile(order.getReceiveManMobile());
      result.setTakeCode(order.getTakeCode());
      results.add(result);
    }
    expressDialog.show();
    expressDialog.setCompanies(results);
  }

  @Override
  public void showStatus(int status) {
    statusBar.setStatus(status);
  }

  @Override
  public void onSaveFailed(String billCode, String resultMsg) {
    autoSubmit = false;
  }

  @Override
  public void onSaveFinished(boolean isSuccess) {
    autoSubmit = false;
    statusBar.setStatus(isSuccess ? 1 : 2);
    if (isSuccess) {
      resetForm();
    }
  }

  public final void resetForm() {
    autoSubmit = false;
    // A fresh request means the next code can never match the old bill code, and an empty
    // lastScanCode lets a focus change query again.
    saveRequest = new SaveOrderRequ();
    lastScanCode = "";
    outboundWayBill.setText("");
    clearInputs();
  }

  @Override
  public void clearInputs() {
    outboundCode.setText("");
    outboundPhone.setText("");
    outboundName.setText("");
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached so late results no longer reach views being torn down. The
    // EventBus unregister pairs with the register in initViews.
    super.onDestroyView();
    mOutboundPresenter.detach();
    statusBar.release();
    if (scanner != null) {
      scanner.release();
    }
    EventBusHelper.getInstance().unregister(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (scanner == null) {
      return super.onKeyDown(keyCode, event);
    }
    // Only a device that needs key codes, and only its scan key, triggers a scan and consumes the
    // event; other keys go to the default handling.
    if (scanner.needKeycode() && scanner.isScanKey(keyCode)) {
      scanner.scan();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onConfigLoaded(List<BaseInfoConfigEntity> configs) {

  }

  @OnFocusChange(R.id.outbound_way_bill)
  public void onFocusChange(boolean hasFocus) {
    // Runs on both gaining and losing focus and always overwrites the request's bill code from the
    // field. A later saveOrder then sees matching codes and saves directly.
    saveRequest.setBillCode(outboundWayBill.getText().toString().replaceAll(" ", ""));
    // Example: a scan of X puts X in the field and in lastScanCode and queries X. When focus then
    // leaves, the codes match and no second query is made.
    if (lastScanCode.equals(saveRequest.getBillCode())) {
      return;
    }
    // The query runs only when focus leaves with a non-empty code.
    if (!hasFocus && !TextUtils.isEmpty(saveRequest.getBillCode())) {
      queryWaybill(saveRequest.getBillCode(), null);
    }
  }

  @Override
  public void onScan(String text) {
    statusBar.setStatus(0);
    lastScanCode = BillCodeFormatter.parse(text.toString());
    // An empty parse result, or the code already in the request, is ignored, so scanning the same
    // label twice does not re-query.
    if (!lastScanCode.equals(saveRequest.getBillCode()) && !TextUtils.isEmpty(lastScanCode)) {
      outboundWayBill.setText(lastScanCode);
      saveRequest.setBillCode(lastScanCode);
      queryWaybill(lastScanCode, null);
    }
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Injection runs first, before any field it may supply is read below, such as
    // mBaseInfoConfigDao passed to the company dialog.
    getComponent().inject(this);
    EventBusHelper.getInstance().register(this);
    waybillPicker = new DialogManager(getChildFragmentManager());
    // 0: sign-off outbound, 1: returned-parcel outbound
    takeType = getArguments().getBoolean("isSign") ? 0 : 1;
    outboundSave.setText(takeType == 0 ? "签收出库" : "退件出库");
    expressDialog = new ChooseCompanyDialog(getContext(), mBaseInfoConfigDao);
    expressDialog.setCompanySelectListener(result -> {
      expressDialog.dismiss();
      saveRequest.setExpressComapnyCode(result.getExpressCompanyCode());
      // For sign-off, the waybill is queried again with the chosen company. For returned parcels,
      // the form is filled straight from the chosen row with no further query.
      if (takeType == 0) {
        queryWaybill(saveRequest.getBillCode(), saveRequest.getExpressComapnyCode());
      } else {
        BatchOrder order = new BatchOrder();
        order.setBillCode(result.getBillCode());
        order.setExpressCompanyCode(result.getExpressCompanyCode());
        order.setReceiveMan(result.getReceiveMan());
        order.setTakeCode(result.getTakeCode());
        order.setReceiveManMobile(result.getReceiveManMobile());
        fillForm(order);
      }
    });

    // throttleFirst lets only the first click in each one-second window through, so a double tap
    // cannot send two saves.
    RxViewUtil.clicks(outboundSave)
        .throttleFirst(1, TimeUnit.SECONDS)
        .subscribe(new Consumer<Object>() {
          @Override
          public void accept(@NonNull Object o) throws Exception {
            String billCode = outboundWayBill.getText().toString();
            // Validated on the raw text, spaces included, whereas saveOrder strips spaces before
            // comparing.
            if (!BillCodeValidator.isValid(billCode)) {
              showToast(com.brivitro.families.ztofamilies.R.string.input_correct_waybill_code);
              return;
            }
            // An empty phone is taken to mean the form is not filled yet. The code is queried and
            // autoSubmit makes fillForm save once the results arrive.
            if (TextUtils.isEmpty(outboundPhone.getText().toString())) {
              autoSubmit = true;
              saveRequest.setBillCode(billCode);
              queryWaybill(saveRequest.getBillCode(), null);
            } else {
              saveOrder();
            }
          }
        });
    statusBar = new ScanStatusView(getContext(), R.raw.voice_two,
        R.raw.success_sound, R.raw.noscan, R.raw.nonumber,
        R.raw.oscan, R.raw.voice_one, R.raw.niscan);

    scanner = DeviceManagerMy.getScanner(getContext());
    // Without a scanner the setup stops here. The save button and focus-driven queries still work
    // because they were wired above, and statusBar already exists.
    if (scanner == null) {
      ToastUtils.show("检测到系统异常！", getContext());
      return;
    }
    scanner.setOnScanListener(this);
    scanner.init(getContext().getApplicationContext());
  }

  @Override
  public int getLayoutId() {
    return R.layout.outbound_frag_pda_bounce;
  }

  @Override
  public void onSavePicResult(OutBoundSavePicResult picResult) {

  }

  @Override
  public void onFlagChanged(Boolean flag) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshView(final RefreshEvent event) {
    // EventBus delivers this on the main thread. A successful event plays status 1, and the form
    // is reset whether or not it succeeded.
    if (event == null) {
      return;
    }
    if (event.success) {
      statusBar.setStatus(1);
    }

    resetForm();
  }

}
