/*
 * Lists goods with their name, barcode and first stock quantity, one row per Goods item, with no
 * click handling.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Goods;

import java.util.List;

public class StockAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {


    public StockAdapter( List<Goods> data) {
        super(R.layout.item_scan_stock_goods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Goods item) {
        helper.setText(R.id.nameTv,item.getName());
        helper.setText(R.id.barCodeTv,item.getBarcode());
        // Concatenating with an empty string selects the text overload; passing the int alone
        // would be read as a string resource id.
        helper.setText(R.id.stockTv,""+item.getFirstStockQty());
    }
}
