/*
 * Drives the cashier cart list: each row shows a product with its quantity, unit price and line
 * total, and registers plus, minus and delete taps as child clicks for the host. lessQyt and
 * moreQyt change a row's quantity by one through notifyQyt, which redraws every row. getAllAmount
 * totals the cart from those same quantities and prices.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;

import java.util.List;

public class HomeCashierQuickAdapter extends BaseQuickAdapter<ProductGetResp, BaseViewHolder> {

    public HomeCashierQuickAdapter(List<ProductGetResp> data) {
        super(R.layout.item_home_cashier_goods, data);
    }



    @SuppressLint("SetTextI18n")
    private void notifyQyt(int qyt,ProductGetResp productGetResp){
        productGetResp.setQty(qyt);
        notifyDataSetChanged();
    }


    /**
     * Sums price times quantity per row, e.g. 300×2 plus 150×1 gives 750; an empty cart gives 0.
     */
    public int getAllAmount() {

        int amount = 0;
        for (ProductGetResp mDatum : mData) {
            amount += mDatum.getQty() * mDatum.getPrice();
        }

        return amount;
    }

    public void lessQyt(int position){
        List<ProductGetResp> mData = getData();
        ProductGetResp productGetResp = mData.get(position);
        // Minus stops at 1: at qty 1 a toast says a single item's count may not drop below one,
        // and the item is left as is.
        if (productGetResp.getQty() <= 1){
            ToastUtils.show("单件商品数量不可小于1");
            return;
        }

        notifyQyt(productGetResp.getQty() -1,productGetResp);
    }

    public void moreQyt(int position){
        List<ProductGetResp> mData = getData();
        ProductGetResp productGetResp = mData.get(position);
        notifyQyt(productGetResp.getQty() + 1,productGetResp);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, ProductGetResp item) {
        helper.addOnClickListener(R.id.addTv,R.id.lessTv,R.id.deleteIv);

        helper.setText(R.id.priceTv, StringUtils.getRMBElement(item.getPrice() * item.getQty()));
        helper.setText(R.id.qytTv,"" + item.getQty());
        helper.setText(R.id.barTv,"条形码: "+ item.getBarcode());
        helper.setText(R.id.title,""+ item.getName());
        helper.setText(R.id.specsTv,"规格: "+ item.getSpec());
        helper.setText(R.id.perPriceTv,"¥"+ StringUtils.getRMBElement(item.getPrice(),"") + "*" +item.getQty());

    }
}
