/*
 * showPicker builds one options picker and fills its wheels, either from a cascade of
 * MultiStageBean lists or from up to three independent lists. It then moves each wheel to the
 * requested start position if that position is in range, and shows the picker. Confirm hands the
 * positions to the select listener, which trims them to the wheel count; cancel closes the picker
 * and reports null.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.view.View;

import com.brivitro.framework.pickerview.PickerTypeEnum;
import com.brivitro.framework.pickerview.bean.MultiStageBean;
import com.lannelia.pickerview.builder.OptionsPickerBuilder;
import com.lannelia.pickerview.listener.OnOptionsSelectListener;
import com.lannelia.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker at the bottom of the screen with up to three wheels (column): each of its own list, or
 * in a cascade each showing the items under the one chosen before it; first on the positions
 * selected. Tells whether it was cancelled, or the positions chosen, one for each wheel.
 */
public final class PickerUtils {

    private PickerUtils() {
    }

    public interface OnPickListener {
        void onPick(boolean isCancel, int[] select);
    }

    public static void showPicker(Context context, int column, PickerTypeEnum type, OnPickListener listener, int[] selected,
                                  List<MultiStageBean> list, List<MultiStageBean> list2, List<MultiStageBean> list3) {
        // column is clamped to 1..3: a zero or negative value gives one wheel, and 5 gives three.
        int wheels = Math.max(1, Math.min(column, 3));
        // This one-element holder lets the button lambdas, which are built before the picker
        // exists, reach the picker once it is stored after build.
        OptionsPickerView<?>[] shown = new OptionsPickerView<?>[1];
        OptionsPickerView<Object> picker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three-option form forwards with a fourth option of 0, which the trimming
                // below always drops.
                onOptionsSelect(options1, option2, options3, 0, v);
            }

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, int options4, View v) {
                int[] at = {options1, option2, options3};
                int[] select = new int[wheels];
                // Only the first positions, one per wheel, are copied; with two wheels, the
                // positions (3, 1, 0) become {3, 1}.
                System.arraycopy(at, 0, select, 0, wheels);
                listener.onPick(false, select);
            }
        }).setLayoutRes(R.layout.picker_options_title_layout, view -> {
            view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                shown[0].dismiss();
                // On cancel, isCancel is true and select is null, so a listener must not read
                // select then.
                listener.onPick(true, null);
            });
            view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
                // Submit hands the current positions to the select listener through returnData,
                // then closes the picker.
                shown[0].returnData();
                shown[0].dismiss();
            });
        }).build();
        shown[0] = picker;
        // The list is copied into a List<Object> so that the generic picker accepts it; a null
        // list gives an empty first wheel.
        List<Object> first = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (type == PickerTypeEnum.cascade) {
            List<List<Object>> second = new ArrayList<>();
            List<List<List<Object>>> third = new ArrayList<>();
            for (Object item : first) {
                // In a cascade, each first-level item must be a MultiStageBean. Its children fill
                // the second wheel and each child's own list fills the third. A null list becomes
                // an empty entry, so the indexes stay aligned with the wheel above.
                List<MultiStageBean.ListBean> under = ((MultiStageBean) item).getList();
                second.add(under == null ? new ArrayList<>() : new ArrayList<>(under));
                List<List<Object>> deeper = new ArrayList<>();
                if (under != null) {
                    for (MultiStageBean.ListBean bean : under) {
                        deeper.add(bean.getList() == null ? new ArrayList<>() : new ArrayList<>(bean.getList()));
                    }
                }
                third.add(deeper);
            }
            // The lower levels are passed only when enough wheels are shown. The cascade never
            // uses list2 or list3.
            picker.setPicker(first, wheels > 1 ? second : null, wheels > 2 ? third : null);
        } else {
            // Outside a cascade the wheels are independent lists, and a null list becomes an empty
            // wheel.
            List<?>[] lists = {first, list2 == null ? new ArrayList<>() : list2, list3 == null ? new ArrayList<>() : list3};
            List<?>[] used = new List<?>[wheels];
            System.arraycopy(lists, 0, used, 0, wheels);
            picker.setNPicker(used);
        }
        // A start position is applied only for a wheel that exists and only within that wheel's
        // min..max range. For example, selected {2, 9} with a second wheel whose max is 4 moves
        // the first wheel and leaves the second unchanged.
        for (int i = 0; selected != null && i < selected.length && i < picker.pickers.size(); i++) {
            if (selected[i] >= picker.pickers.get(i).getMinValue() && selected[i] <= picker.pickers.get(i).getMaxValue()) {
                picker.pickers.get(i).setValue(selected[i]);
            }
        }
        picker.show();
    }
}
