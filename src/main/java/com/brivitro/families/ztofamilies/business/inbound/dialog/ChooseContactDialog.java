/*
 * Shows a centered dialog that cannot be cancelled, lists recipients through ChooseContactAdapter
 * and hands the tapped one to a listener. The constructor stores the recipient list and gives the
 * adapter the same list object, so the rows and the list indexed on a tap match. onCreate binds
 * the views, sizes the window, sets two hints and wires the list. After layout, adjustListHeight
 * caps the list height when there are more than three rows. A listener must be set through
 * setOnChooseListener before a row or the close icon is tapped, because both paths call it without
 * a null check.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.business.inbound.adapter.ChooseContactAdapter;
import com.brivitro.families.ztofamilies.view.RecyclerItemClickListener;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;
import com.brivitro.framework.zrn.R;
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel;

import java.util.List;

public class ChooseContactDialog extends BaseDialog {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_important_hint)
    TextView mTextViewImportantHint;
    @BindView(R.id.img_close)
    View imgClose;

    @BindView(R.id.tv_have_default_hint)
    TextView tvHaveDefaultHint;

    private ChooseContactAdapter adapter;

    private OnContactSelectListener listener;

    /**
     * Shared with the adapter and read by updateImportantHint and the tap handler; onCreate loops
     * over it, so it must not be null by then.
     */
    private List<RecipientModel> recipients;
    private boolean hasDefaultContact;

    public interface OnContactSelectListener {
        void onRecipientSelected(RecipientModel recipient);

        void close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbound_dialog_choose_contact);
        ButterKnife.bind(this);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer math multiplies before dividing, so a 1080 px screen gives 8640 / 10 = 864 px,
        // not the zero that 8 / 10 alone would give.
        lp.width = ScreenUtils.getScreenWidth(getContext()) * 8 / 10;
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        imgClose.setOnClickListener(this::onCloseClick);

        if (hasDefaultContact) {
            tvHaveDefaultHint.setVisibility(View.VISIBLE);
        } else {
            tvHaveDefaultHint.setVisibility(View.GONE);
        }
        updateImportantHint();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView, new RecyclerItemClickListener.ItemEventListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dismisses first and then reports, so the listener runs with the dialog already
                // closed.
                dismiss();
                listener.onRecipientSelected(recipients.get(position));
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        //不响应点击事件
        setCanceledOnTouchOutside(false);
        //不响应返回键
        setCancelable(false);

        //判断是否需要调整
        recyclerView.post(this::adjustListHeight);
    }

    /**
     * Runs through recyclerView.post so that the first row has been laid out and measured. With
     * three rows or fewer the list keeps its own height. Example: rows 100 px tall with dp24 at 72
     * px give 3 × 172 + 50 = 566 px.
     */
    private void adjustListHeight() {
        if (adapter.getItemCount() <= 3) {
            return;
        }

        // Only the first row is measured, so every row is treated as being about as tall as it.
        View view = recyclerView.getChildAt(0);
        /**
         * 默认显示3条半
         * 3 * (item高度 + 间隔高度) + 半条高度
         */
        int height = 3 * (view.getMeasuredHeight() + ResourceUtils.getResources()
                .getDimensionPixelOffset(R.dimen.dp24)) + view.getHeight() / 2;

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = height;
        recyclerView.setLayoutParams(params);
    }

    private void onCloseClick(View view) {
        dismiss();
        listener.close();
    }

    /**
     * Passes a null context to BaseDialog and leaves recipients and adapter unset.
     */
    protected ChooseContactDialog() {
        super(null);
    }

    /** The recipients to pick from; hasDefaultContact shows that one of them is the default. */
    public ChooseContactDialog(Context context, List<RecipientModel> recipients, boolean hasDefaultContact) {
        super(context);
        this.recipients = recipients;
        this.hasDefaultContact = hasDefaultContact;
        adapter = new ChooseContactAdapter();
        adapter.recipients = recipients;
    }

    /** The batch inbound's name for the listener: the recipient picked goes to onChoose. */
    public interface OnChooseListener extends OnContactSelectListener {
        void onChoose(RecipientModel model);

        @Override
        default void onRecipientSelected(RecipientModel recipient) {
            onChoose(recipient);
        }
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    /**
     * 更新 重要提醒view
     */
    private void updateImportantHint() {

        // The hint shows if at least one recipient has local match type 1, 2 or 10, and the loop
        // stops at the first such recipient. An empty list leaves it hidden.
        boolean isVisible = false;
        for (RecipientModel recipient : recipients) {
            if (recipient.getLocalMatchType() == 1
                    || recipient.getLocalMatchType() == 10
                    || recipient.getLocalMatchType() == 2) {
                isVisible = true;
                break;
            }
        }

        mTextViewImportantHint.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
