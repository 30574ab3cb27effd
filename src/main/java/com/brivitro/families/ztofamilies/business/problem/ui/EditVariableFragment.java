/*
 * Lets the user complete a problem description that contains bracketed placeholders, optionally
 * add a photo, and send the result back. renderVariables turns pwbb's content into a column of
 * fixed text views plus one input row per "(...)" part. On confirm, onViewClick rebuilds the
 * description by reading those rows in order and wrapping each input in brackets. If pwbb asks for
 * an image, the picked file goes to the upload; otherwise submitResult posts a ProblemResultData
 * on the EventBus and finishes the activity.
 */
package com.brivitro.families.ztofamilies.business.problem.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseFragment;
import com.brivitro.families.ztofamilies.AddPicViewModel;
import com.brivitro.families.ztofamilies.ClickHandler;
import org.greenrobot.eventbus.EventBus;
import com.brivitro.families.ztofamilies.ProblemInputArgs;
import com.brivitro.families.ztofamilies.ProblemPic;
import com.brivitro.families.ztofamilies.ProblemResultData;
import com.brivitro.families.ztofamilies.PicSelectListener;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.FragmentModule;
import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.app.App;

import java.io.File;
import java.util.regex.Pattern;

public class EditVariableFragment extends ZtoBaseFragment implements
        ViewClickListener<Object>, PicSelectListener<Object> {
    /**
     * Supplies the bill code, content, editable and image flags, problem code and name. It is
     * filled from the "pwbb" argument.
     */
    @Autowired
    public ProblemInputArgs pwbb;

    public ProblemPic problemBinding;
    public AddPicViewModel mAddPicViewModel;

    /**
     * Holds the rendered parts in content order, and onViewClick depends on that order to rebuild
     * the text.
     */
    public LinearLayout variableContainer;
    public SimpleDraweeView picView;
    public LinearLayout picContainer;

    public String[] variableParts;
    /**
     * Rebuilt on every confirm tap and read by submitResult, so submitResult relies on a confirm
     * having run first.
     */
    public StringBuilder variableText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_problem_edit_variable;
    }

    @Override
    public void injectDependencies(Bundle instance) {
        AppComponent.builder()
                .setAppModule(((App) activity.getApplication()).getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // initView must run before renderVariables, because it assigns variableContainer and
        // picContainer, which renderVariables writes into.
        initView();
        renderVariables();
    }

    public final void initView() {
        ServiceLocator.getInstance().inject(this);
        problemBinding = DataBindingUtil.bind(rootView);
        // Falls back to an empty bill code when no pwbb was passed.
        String billCode = "";
        if (pwbb != null) {
            billCode = pwbb.getBillCode();
        }
        StatusBarStyle statusBarStyle = StatusBarStyle.light;
        showFragment(statusBarStyle, billCode, -1, -1);
        problemBinding.setViewModel(new ClickHandler<>(this));

        variableContainer = problemBinding.leftContainer;
        picView = problemBinding.photoView;
        picContainer = problemBinding.rightContainer;
    }

    @Override
    public void onClickEvent(View v, Object model) {
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Walks the children in display order. Plain text views are copied as they are,
                // and input rows add their text in brackets. For example, "Box " followed by an
                // input holding 5kg gives "Box (5kg)".
                int count = variableContainer.getChildCount();
                variableText = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    View childView = variableContainer.getChildAt(i);
                    if (childView instanceof TextView) {
                        variableText.append(((TextView) childView).getText());
                    } else {
                        EditText inputEdit = childView.findViewById(R.id.input);
                        // An empty input stops the whole confirm with a toast, which leaves
                        // variableText only partly built.
                        if (inputEdit.length() == 0) {
                            ToastUtils.show(R.string.problem_wb_please_input_var);
                            return;
                        } else {
                            variableText.append("(")
                                    .append(inputEdit.getText())
                                    .append(")");
                        }
                    }
                }

                // onPicSelected stores the chosen photo as picView's tag, so a null tag means no
                // photo has been picked yet.
                if (pwbb.isNeedImg()) {
                    if (picView.getTag() == null) {
                        showError("请选择图片");
                        return;
                    }
                    mAddPicViewModel.uploadPic((File) picView.getTag());
                } else {
                    submitResult(null);
                }
                break;
            case R.id.ll_add_content:
                mAddPicViewModel.selectPic();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPicSelected(File file) {
        // Shows the file as a preview and stores it as the tag that the confirm path later
        // uploads.
        Uri uri = Uri.fromFile(file);
        problemBinding.photoView.setImageURI(uri);
        picView.setTag(file);
    }

    // 渲染变量类型流程类型
    public final void renderVariables() {
        String input = pwbb.getContent();
        // normal mode or input mode
        boolean editMode = pwbb.isEditable() && !StringUtils.isEmpty(input);

        // Edit mode needs both the editable flag and non-empty content. Otherwise the whole
        // content is shown as a single read-only text.
        if (editMode) {
            // split before each "(" and after each ")" so every variable stands alone
            variableParts = input.split("(?=\\()|(?<=\\))");
            if (variableParts == null || variableParts.length == 0) {
                return;
            }
            for (String part : variableParts) {
                // Only parts that start with "(" and end with ")" become inputs. For example, "Box
                // (weight) damaged" splits into "Box ", "(weight)" and " damaged", which gives
                // text, input, text.
                if (Pattern.matches("^\\(.*?\\)$", part)) {
                    View childView = createVariableInput(part);
                    variableContainer.addView(childView);
                } else {
                    TextView textView = new TextView(activity);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(layoutParams);
                    // setPadding takes pixels, and setTextSize with a single argument takes sp.
                    textView.setPadding(16, 12, 16, 12);
                    textView.setTextSize(14);
                    textView.setTextColor(ResourceUtils.getColor(R.color.text_color_999999));
                    textView.setText(part);
                    variableContainer.addView(textView);
                }
            }
        } else {
            // In read-only mode the container holds only this one view, so confirm copies the
            // content unchanged.
            TextView textView = new TextView(activity);
            textView.setPadding(16, 12, 16, 12);
            textView.setTextSize(14);
            textView.setTextColor(ResourceUtils.getColor(R.color.text_color_999999));
            textView.setText(input);
            variableContainer.addView(textView);
        }

        // The picture area is shown only when pwbb asks for an image, which matches the upload
        // check on confirm.
        if (!pwbb.isNeedImg()) {
            picContainer.setVisibility(View.GONE);
        } else {
            picContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one input row whose hint is the bracketed placeholder. The watcher shows a running
     * n/50 count and switches to the error colour above 50 characters. After each edit it hides
     * the clear button if the field is empty and shows it otherwise.
     */
    public final View createVariableInput(final CharSequence source) {
        // Inflating with a null parent means the layout root's own params are dropped, and addView
        // then supplies default ones.
        View view = LayoutInflater.from(activity).inflate(R.layout.problem_wb_input_item, null);
        EditText inputEdit = view.findViewById(R.id.input);
        inputEdit.setHint("     " + source);
        final View clearBtn = view.findViewById(R.id.delete);
        final TextView countText = view.findViewById(R.id.count);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 12 characters shows "12/50". Only the colour changes; the text is
                // not shortened.
                String text = s.length() + "/50";
                countText.setText(text);
                if (s.length() > 50) {
                    countText.setTextColor(ResourceUtils.getColor(R.color.color_erro));
                } else {
                    countText.setTextColor(ResourceUtils.getColor(R.color.text_color_999999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearBtn.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });

        return view;
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void submitResult(String imgUrl) {
        ProblemResultData resultData = new ProblemResultData();
        // Without pwbb, an empty ProblemResultData is still posted and the activity still
        // finishes.
        if (pwbb != null) {
            // 问题代码
            resultData.setProblemCode(pwbb.getProblemCode());
            resultData.setProblemName(pwbb.getProblemName());
            // 运单号
            resultData.setBillCode(pwbb.getBillCode());
            // 问题描述
            resultData.setDescription(variableText.toString());
            // 图片地址
            resultData.setImgUrl(imgUrl);
        }

        EventBus.getDefault().post(resultData);
        activity.finish();
    }
}
