/*
 * A FrameLayout that inflates a fixed layout with up to three vertical steps into itself and fills
 * it from a list of StepItem values. Every constructor ends in the three-argument one, which
 * stores the context and inflates the layout. setSteps then looks up the step views by id, fills
 * one, two or three steps depending on the list size, and hides the connector lines and steps that
 * are not used. StepItem carries each step's icon resource, title, description and optional note,
 * read through static accessors.
 */
package com.brivitro.families.ztofamilies.res.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivitro.families.ztofamilies.R;

import java.util.List;

public class ZtoVerticalStepView extends FrameLayout {
	public Context context;
	public View    rootView;

	public ZtoVerticalStepView(@NonNull Context context) {
		this(context, null);
	}

	public ZtoVerticalStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ZtoVerticalStepView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		// initView reads the context field, so it must run after the field is assigned.
		initView();
	}

	public final void initView() {
		// Inflating with this as the parent attaches the layout as a child, so the returned view
		// is this FrameLayout itself and every later findViewById on it searches the inflated
		// steps.
		rootView = LayoutInflater.from(context).inflate(R.layout.widget_zto_vertical_steps_view, this);
	}

	/**
	 * A null or empty list returns early and leaves the views as they were. Only sizes 1 to 3
	 * match a switch case, so a list of four or more items also changes nothing. A null entry
	 * skips its text and icon but still gets its visibility set.
	 */
	public void setSteps(List<StepItem> steps) {
		if (steps == null || steps.size() == 0) {
			return;
		}
		int step = steps.size();
		AppCompatImageView    icon_1     = rootView.findViewById(R.id.iv_step_1);
		AppCompatTextView     title_1    = rootView.findViewById(R.id.tv_step_1_title);
		AppCompatTextView     desc_1     = rootView.findViewById(R.id.tv_step_1_desc);
		View                  line_1     = rootView.findViewById(R.id.line_1);
		AppCompatImageView    icon_2     = rootView.findViewById(R.id.iv_step_2);
		AppCompatTextView     title_2    = rootView.findViewById(R.id.tv_step_2_title);
		AppCompatTextView     desc_2     = rootView.findViewById(R.id.tv_step_2_desc);
		View                  line_2     = rootView.findViewById(R.id.line_2);
		AppCompatImageView    icon_3     = rootView.findViewById(R.id.iv_step_3);
		AppCompatTextView     title_3    = rootView.findViewById(R.id.tv_step_3_title);
		AppCompatTextView     desc_3     = rootView.findViewById(R.id.tv_step_3_desc);
		AppCompatTextView     note_3     = rootView.findViewById(R.id.tv_step_3_note);
		StepItem item;
		// Example: with two items, steps 1 and 2 are filled, line_1 and step 2 are shown, and
		// line_2, step 3 and its note are hidden.
		switch (step) {
			case 1:
				item = steps.get(0);
				if (item != null) {
					icon_1.setImageResource(StepItem.getIconRes(item));
					title_1.setText(StepItem.getTitle(item));
					desc_1.setText(StepItem.getDescription(item));
				}
				// Explicit hiding is needed because an earlier call with a longer list may have
				// left these views visible.
				line_1.setVisibility(View.GONE);
				icon_2.setVisibility(View.GONE);
				title_2.setVisibility(View.GONE);
				desc_2.setVisibility(View.GONE);
				line_2.setVisibility(View.GONE);
				icon_3.setVisibility(View.GONE);
				title_3.setVisibility(View.GONE);
				desc_3.setVisibility(View.GONE);
				note_3.setVisibility(View.GONE);
				break;
			case 2:
				item = steps.get(0);
				if (item != null) {
					icon_1.setImageResource(StepItem.getIconRes(item));
					title_1.setText(StepItem.getTitle(item));
					desc_1.setText(StepItem.getDescription(item));
				}
				item = steps.get(1);
				if (item != null) {
					icon_2.setImageResource(StepItem.getIconRes(item));
					title_2.setText(StepItem.getTitle(item));
					desc_2.setText(StepItem.getDescription(item));
				}
				line_1.setVisibility(View.VISIBLE);
				icon_2.setVisibility(View.VISIBLE);
				title_2.setVisibility(View.VISIBLE);
				desc_2.setVisibility(View.VISIBLE);
				line_2.setVisibility(View.GONE);
				icon_3.setVisibility(View.GONE);
				title_3.setVisibility(View.GONE);
				desc_3.setVisibility(View.GONE);
				note_3.setVisibility(View.GONE);
				break;
			case 3:
				item = steps.get(0);
				if (item != null) {
					int stepIconRes = StepItem.getIconRes(item);
					icon_1.setImageResource(stepIconRes);
					String stepTitle = StepItem.getTitle(item);
					title_1.setText(stepTitle);
					String stepDescription = StepItem.getDescription(item);
					desc_1.setText(stepDescription);
				}
				item = steps.get(1);
				if (item != null) {
					icon_2.setImageResource(StepItem.getIconRes(item));
					title_2.setText(StepItem.getTitle(item));
					desc_2.setText(StepItem.getDescription(item));
				}
				item = steps.get(2);
				if (item != null) {
					icon_3.setImageResource(StepItem.getIconRes(item));
					title_3.setText(StepItem.getTitle(item));
					desc_3.setText(StepItem.getDescription(item));
					// The note exists only on the third step, and TextUtils.isEmpty treats both
					// null and "" as empty, which hides the note view.
					String note = StepItem.getNote(item);
					if (TextUtils.isEmpty(note)) {
						note_3.setVisibility(GONE);
					} else {
						note_3.setText(StepItem.getNote(item));
						note_3.setVisibility(VISIBLE);
					}
				}
				// note_3 is not set here; its visibility is decided above only when the third item
				// is non-null, otherwise it keeps its previous state.
				line_1.setVisibility(View.VISIBLE);
				icon_2.setVisibility(View.VISIBLE);
				title_2.setVisibility(View.VISIBLE);
				desc_2.setVisibility(View.VISIBLE);
				line_2.setVisibility(View.VISIBLE);
				icon_3.setVisibility(View.VISIBLE);
				title_3.setVisibility(View.VISIBLE);
				desc_3.setVisibility(View.VISIBLE);
				break;
		}
	}

	public static class StepItem {
		public int    iconRes;
		public String title;
		public String description;
		public String note;

		public StepItem(int iconRes, String title, String description, String note) {
			this.iconRes = iconRes;
			this.title = title;
			this.description = description;
			this.note = note;
		}

		/**
		 * These accessors dereference the item directly, so a null argument throws a
		 * NullPointerException, which is why setSteps checks each entry before calling them.
		 */
		public static int getIconRes(StepItem item) {
			return item.iconRes;
		}

		public static String getTitle(StepItem item) {
			return item.title;
		}

		public static String getDescription(StepItem item) {
			return item.description;
		}

		public static String getNote(StepItem item) {
			return item.note;
		}
	}
}
