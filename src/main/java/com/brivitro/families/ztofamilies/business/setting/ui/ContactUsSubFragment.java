/*
 * Shows one tab of contact details, built from a section number, a list of phone or DingTalk
 * entries, QQ info and WeChat official-account info. newInstance packs these into the fragment
 * arguments and onCreate unpacks them into public fields, which initData then reads. initData
 * binds the layout, shows or hides view groups by section, fills the QQ and WeChat texts and
 * images, and builds the contact list. Tapping a row's icon either copies a DingTalk number or
 * asks for the call permission and dials. Taps on the two QQ copy views copy the QQ number.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lib.basiclib.widget.itemDecoration.HorizontalDividerItemDecoration;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.PermissionRequester;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.FragmentContactUsSubBinding;
import com.brivitro.marketdomin.entity.result.setting.QQInfoBean;
import com.brivitro.marketdomin.entity.result.setting.ServiceMobileBean;
import com.brivitro.marketdomin.entity.result.setting.WeChatePublicNumberBean;

import java.util.ArrayList;

/**
 * Implementing ViewClickListener lets this fragment be wrapped in the ClickHandler given to the
 * layout, with layout clicks reaching onViewClick.
 */
public class ContactUsSubFragment extends ZtoBaseFragment implements ViewClickListener<Object> {

    /**
     * Bundle keys shared by newInstance and onCreate; a key changed in only one place would leave
     * that field unset.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    private static final String ARG_CONTACT_INFO = "contact_info";
    private static final String ARG_QQ_INFO = "qq_info";
    private static final String ARG_WECHAT_PUBLIC_INFO = "wx_official";

    /**
     * A value of 1 selects the WeChat-plus-QQ layout; any other value, including the default 0,
     * selects the QQ-only layout.
     */
    public int sectionNumber;
    public ArrayList<ServiceMobileBean> contactList;
    public QQInfoBean qqInfo;
    public WeChatePublicNumberBean wechatInfo;
    public FragmentContactUsSubBinding binding;


    /**
     * The position indexes contactList, the same list the adapter displays, so rows and entries
     * line up one to one.
     */
    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (contactList.get(position).isDingTalk()) {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Every space is removed before copying, so "123 456 789" is copied as "123456789".
            clipboard.setPrimaryClip(ClipData.newPlainText(
                    "DingNo", contactList.get(position).getValue().replaceAll(" ", "")));
            ToastUtils.show(ResourceUtils.getString(R.string.basic_clip_successful), requireContext());

        } else {
            // trim only strips leading and trailing whitespace; inner spaces stay in the number
            // that is dialed.
            callPhone(contactList.get(position).getValue().trim());

        }
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static ContactUsSubFragment newInstance(int index, ArrayList<ServiceMobileBean> contactList, QQInfoBean qqInfoBean, WeChatePublicNumberBean publicNumberBean) {
        // Keeping the values in the arguments Bundle lets them be read back in onCreate when the
        // fragment is recreated.
        ContactUsSubFragment fragment = new ContactUsSubFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, index);
        args.putParcelableArrayList(ARG_CONTACT_INFO, contactList);
        args.putParcelable(ARG_QQ_INFO, qqInfoBean);
        args.putParcelable(ARG_WECHAT_PUBLIC_INFO, publicNumberBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * aBoolean carries the outcome of the CALL_PHONE request made in callPhone; dialing happens
     * only when it is true.
     */
    private void dialPhoneIfGranted(String phone, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            ScreenUtils.dialPhone(this.getLifecycleActivity(), phone);
        } else {
            ToastUtils.showToast(R.string.basic_call_permission_denied);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binds the existing rootView instead of inflating a new one, so rootView must come from
        // the layout that getLayoutId names.
        binding = DataBindingUtil.bind(rootView);
        binding.setAdvertisingProduct(new ClickHandler<>(this));
        if (sectionNumber == 1) {
            binding.d.setVisibility(View.VISIBLE);
            binding.f.setVisibility(View.GONE);
            // The WeChat group stays visible even when wechatInfo is null; its views then keep
            // whatever the layout gives them.
            if (wechatInfo != null) {
                binding.m.setText(wechatInfo.getName());
                ImageLoader.load(binding.b, wechatInfo.getValue());
            }
            // The QQ group is shown only when QQ info was passed.
            binding.e.setVisibility(qqInfo != null ? View.VISIBLE : View.GONE);
            if (qqInfo != null) {
                binding.l.setText(qqInfo.getName());
                binding.k.setText(qqInfo.getValue());
                ImageLoader.load(binding.c, qqInfo.getQqUrl());
            }
        } else {
            // In every other section both section-1 groups are hidden and the other pair is shown,
            // with QQ details written to that pair's views.
            binding.d.setVisibility(View.GONE);
            binding.e.setVisibility(View.GONE);
            binding.i.setVisibility(View.VISIBLE);
            binding.f.setVisibility(View.VISIBLE);
            if (qqInfo != null) {
                binding.j.setText(qqInfo.getName());
                binding.h.setText(qqInfo.getValue());
                ImageLoader.load(binding.a, qqInfo.getQqUrl());
            }
        }
        // Runs in both branches, after binding is set, because the list setup works through
        // binding.
        setupRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_us_sub;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so sectionNumber is 0 and initData
        // takes the non-1 branch.
        if (getArguments() != null) {
            sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
            contactList = getArguments().getParcelableArrayList(ARG_CONTACT_INFO);
            qqInfo = getArguments().getParcelable(ARG_QQ_INFO);
            wechatInfo = getArguments().getParcelable(ARG_WECHAT_PUBLIC_INFO);
        }
    }


    @Override
    public void onViewClick(View v) {
        // Both copy views copy the same QQ value.
        if (v.getId() == R.id.ll_copy_qq_account ||  v.getId() == R.id.ll_copy_show) {
            copyQqNumber(qqInfo.getValue());
        }
    }

    /**
     * Required by ViewClickListener; this fragment does nothing when data is bound.
     */
    @Override
    public void onDataBound(View v, Object data) {

    }

    /**
     * The permission result comes back through the subscribe callback, so dialing happens only
     * after the request is answered.
     */
    public final void callPhone(String phoneNo) {
        new PermissionRequester(getLifecycleActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(aBoolean -> {
                    dialPhoneIfGranted(phoneNo, aBoolean);
                });
    }

    /**
     * Copies the number under the clip label "qq" and confirms with the same toast that the
     * DingTalk copy uses.
     */
    public void copyQqNumber(String qqNumber) {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("qq", qqNumber));
        ToastUtils.show(ResourceUtils.getString(R.string.basic_clip_successful), getContext());
    }

    public final void setupRecyclerView() {
        // convert fills each row from one entry and picks the icon from isDingTalk, which is the
        // same test handleItemChildClick uses to choose between copying and calling.
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<ServiceMobileBean, BaseViewHolder>(R.layout.settings_item_contact_us, contactList) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, ServiceMobileBean item) {
                holder.setText(R.id.item_tv_title, item.getName());
                holder.setText(R.id.item_tv_content, item.getValue());
                if (item.isDingTalk()) {
                    holder.setImageResource(R.id.item_iv_call, R.mipmap.account_ic_copy);
                } else {
                    holder.setImageResource(R.id.item_iv_call, R.mipmap.basic_ic_call_phone);
                }
                // Registering the icon as a child click target is what makes the item-child
                // listener below fire with the row's position.
                holder.addOnClickListener(R.id.item_iv_call);
            }
        };
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
        // The divider between rows takes its color and thickness from resources.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(getContext());
        builder.colorResId(R.color.color_div);
        builder.sizeResId(R.dimen.default_line_size);
        HorizontalDividerItemDecoration decoration = builder.build();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.g.setLayoutManager(mLayoutManager);
        // setHasFixedSize tells the RecyclerView that changes to the adapter's content do not
        // change its own size.
        binding.g.setHasFixedSize(true);
        binding.g.addItemDecoration(decoration);
        binding.g.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        binding.g.setAdapter(mAdapter);
    }
}
