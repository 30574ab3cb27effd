/*
 * One tab of records, fixed to a BusinessType and showing one date. newInstance stores the type,
 * and initViews reads it, injects dependencies, builds the adapter in problem mode for the problem
 * type and hands the type code to the presenter. The activity changes the date through setDate,
 * which reloads at once while the page is shown and otherwise marks a refresh that lazyLoad runs
 * when the page is next shown. Every load also calls the host through DateChangeListener, so the
 * host loads by the same date. Tapping a row's eye fetches the full receiver mobile and toggles
 * it.
 */
package com.brivitro.families.ztofamilies.business.businessrecord.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.BusinessRecordFragmentPresenter;
import com.brivitro.families.ztofamilies.BusinessRecordFragmentView;
import com.brivitro.families.ztofamilies.DateChangeListener;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.ResponseCallback;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WbDetailInfoUseCase;
import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment;
import com.brivitro.families.ztofamilies.business.businessrecord.adapter.BusinessRecordAdapter;
import com.brivitro.framework.zrn.LegoReactRouter;
import com.brivitro.marketdomin.entity.request.search.WbQueryDetailReq;
import com.brivitro.marketdomin.entity.result.QueryBusinessResult;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;

import io.reactivex.annotations.NonNull;

import java.util.Date;

import javax.inject.Inject;

public class BusinessRecordFragment extends BaseRefreshFragment implements BaseQuickAdapter.OnItemClickListener, BusinessRecordFragmentView {


    public static BusinessRecordFragment newInstance(BusinessType type) {
        BusinessRecordFragment fragment = new BusinessRecordFragment();
        Bundle bundle = new Bundle();
        // Read back in initViews. Create instances only through newInstance, or getArguments() is
        // null there.
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    public BusinessRecordFragmentPresenter presenter;
    public BusinessRecordAdapter adapter;
    /**
     * The host activity, set in onAttach.
     */
    public DateChangeListener listener;
    /**
     * Set by each date change; lazyLoad clears it after reloading when the page becomes visible.
     */
    public boolean pendingRefresh = false;
    /**
     * True once setUserVisibleHint has run, after which onViewCreated leaves visibility handling
     * to it.
     */
    public boolean visibleChecked;
    /**
     * True while the page counts as shown: set when it becomes visible, cleared when it is hidden.
     */
    public boolean pendingVisibleLoad;
    /**
     * Full date-time string for the query: today at 00:00:00 unless setDate supplied another.
     */
    public String date;
    public BusinessType type;

    @Override
    public void loadData() {
        // Both null checks let this run before injection or attachment without throwing.
        if (presenter != null) {
            presenter.loadData(date);
        }
        if (listener != null) {
            listener.onDateChanged(date);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return adapter;
    }

    /**
     * The host Context must implement DateChangeListener, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (DateChangeListener) context;
    }

    /**
     * Clears both visibility flags on every creation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFlags();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Keeps a date set through setDate before initViews. Defaults to today at 00:00:00 only
        // when none was set.
        if (date == null) {
            date = DateFormatter.formatDate(new Date()) + " 00:00:00";
        }
        type = (BusinessType) getArguments().getSerializable("type");
        // Injection comes before the adapter because the adapter needs the injected
        // mBaseInfoConfigDao.
        createFragmentComponent().inject(this);
        // The adapter is built before super.initViews; createAdapter returns this field.
        adapter = new BusinessRecordAdapter(mBaseInfoConfigDao, type == BusinessType.problem);
        super.initViews(savedInstanceState);
        adapter.setOnItemClickListener(this);
        // Passes the numeric code; for example, problem gives 3.
        presenter.setType(type.type);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) ->
                onEyeClick(baseQuickAdapter, view, position));
    }

    @Override
    public void loadMoreData(int pageIndex) {
        presenter.loadMore(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QueryBusinessResult item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Opens the detail page through the router, with this row's bill code and company code as
        // query parameters.
        LegoReactRouter.getInstance().open("https://rn.express.example/rn.tuxi.kdcs.expresmajor/index.html?platform=android&navTitle=快件详情&moduleName=ExpressDetailPage&hideNav=true&billCode=" + item.getBillCode() + "&expressCompanyCode=" + item.getCompanyCode());
    }

    /**
     * Reloads the list and notifies the host on every resume, whatever the flags say.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadData(date);
        listener.onDateChanged(date);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If setUserVisibleHint has not run yet and the hint is already true, the page counts as
        // shown now.
        if (!visibleChecked) {
            if (getUserVisibleHint()) {
                lazyLoad(true);
                pendingVisibleLoad = true;
            }
        }
    }

    public final void resetFlags() {
        visibleChecked = false;
        pendingVisibleLoad = false;
    }

    /**
     * Runs when the pager shows or hides this page. Hiding only clears the shown state, since
     * lazyLoad(false) does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleChecked = true;
        if (isVisibleToUser) {
            lazyLoad(true);
            pendingVisibleLoad = true;
        } else {
            if (pendingVisibleLoad) {
                lazyLoad(false);
                pendingVisibleLoad = false;
            }
        }
    }

    /**
     * Runs a deferred reload when the page is shown and a date change is pending, then clears the
     * mark.
     */
    public void lazyLoad(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (pendingRefresh) {
                loadData();
                pendingRefresh = false;
            }
        }
    }

    /**
     * Time of the last accepted eye tap, used by the 500 ms guard in onEyeClick.
     */
    public long lastClickTime = 0L;

    /**
     * A tap within 500 ms of the last accepted one is dropped. For example, taps at 1000 and 1300
     * ms give 300 < 500, so the second is ignored.
     */
    private void onEyeClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if ((System.currentTimeMillis() - lastClickTime) < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        ImageView imgEye = (ImageView) baseQuickAdapter.getViewByPosition(position, R.id.imgEye);
        TextView receiveManMobile = (TextView) baseQuickAdapter.getViewByPosition(position, R.id.receiveManMobile);
        QueryBusinessResult item = adapter.getData().get(position);
        if (view.getId() == R.id.imgEye) {
            // Closing needs no request: the row goes back to the mobile stored on the item.
            if (item.isOpenEye()) {
                item.setOpenEye(false);
                imgEye.setBackgroundResource(R.drawable.icon_close_eye);
                receiveManMobile.setText(item.getReceiveManMobile());
            } else {
                // Opening asks for the waybill detail by depot, bill and company code. Only a
                // reply with a non-empty mobile marks the item open and shows the full number; an
                // empty reply or an error leaves the row closed.
                WbQueryDetailReq request = new WbQueryDetailReq();
                request.setDepotCode(UserManager.getInstance().getCurrentUser().getDepotCode());
                request.setBillCode(item.getBillCode());
                request.setExpressCompanyCode(item.getCompanyCode());
                mWbDetailInfoUseCase.setRequest(request);
                mWbDetailInfoUseCase.execute(new ResponseCallback<WbDetailInfo>() {
                    @Override
                    public void onNext(@NonNull WbDetailInfo wbDetailInfo) {
                        if (TextUtils.isEmpty(wbDetailInfo.getReceiveManMobile())) {
                            return;
                        }
                        item.setOpenEye(true);
                        imgEye.setBackgroundResource(R.drawable.icon_open_eye);
                        receiveManMobile.setText(wbDetailInfo.getReceiveManMobile());
                    }

                    @Override
                    public void onErrorResponse(String code, String msg) {

                    }
                });
            }
        }
    }


    @Inject
    public WbDetailInfoUseCase mWbDetailInfoUseCase;

    @Inject
    public BaseInfoConfigDao mBaseInfoConfigDao;

    public void setDate(String date) {
        // date must be non-null. An unchanged date does nothing; a pending reload stays.
        if (date.equals(this.date)) {
            return;
        }
        this.date = date;
        if (pendingVisibleLoad) {
            loadData();
        }
        // Set even after an immediate reload, so the page reloads again the next time it is shown.
        pendingRefresh = true;
    }

    /**
     * The codes are unique and are what the Intent extra and the presenter carry. Declaration
     * order differs from tab order, so tab positions cannot be taken from ordinal().
     */
    public enum BusinessType {
        inbound(1),
        outbound(2),
        problem(3),
        bounce(4),
        dispatch(5);
        public int type;

        BusinessType(int type) {
            this.type = type;
        }
    }

}
