/*
 * Maps a layout into a five-slot array and forwards work to two included child bindings.
 * mapBindings uses includedLayouts to put the inbound list at slot 3 and the number input at slot
 * 2, and uses sparseIds to put the scanner view at slot 4. Slot 0 is the sliding panel and slot 1
 * is the constraint root. This binding has no expressions of its own, so lifecycle owner,
 * invalidation, pending checks and execution all go to both children. In dirtyFlags, bits 1 and 2
 * record whole-object changes reported for the two children, and bit 4 records a full
 * invalidation.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.brivitro.scanner.ScannerView;

public class FragmentProblemBindingImpl extends FragmentProblemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	static {
		// layout resource ids of the included bindings
		includedLayouts = new ViewDataBinding.IncludedLayouts(5);
		// The first argument is the index of the view that contains the include. The sliding panel
		// at index 0 contains the inbound list at slot 3, and the constraint root at index 1
		// contains the number input at slot 2.
		includedLayouts.setIncludes(0, new String[] {"wbprocress_frag_batch_inbound_list"},
			new int[] {3},
			new int[] {R.layout.wbprocress_frag_batch_inbound_list});
		includedLayouts.setIncludes(1, new String[] {"include_wb_number_input_view"},
			new int[] {2},
			new int[] {R.layout.include_wb_number_input_view});
	}

	@Nullable
	public static final SparseIntArray sparseIds;

	static {
		sparseIds = new SparseIntArray();
		// Views that have an id but no binding expression are found through this map, so the
		// scanner view lands in slot 4.
		sparseIds.put(R.id.scannerView, 4);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Starts at -1 so every bit is set; the invalidateAll call in the constructor then narrows it
	 * to 4.
	 */
	public long dirtyFlags = -1L;

	public FragmentProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 5 is the length of the array that mapBindings fills, so every slot index used below must
		// stay under 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sparseIds));
	}

	public FragmentProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 2 reserves observer ids 0 and 1, and onFieldChange maps those
		// ids to the inbound list and the number input.
		super(bindingComponent, root, 2, (WbprocressFragBatchInboundListBinding) bindings[3],
			(ScannerView) bindings[4], (IncludeWbNumberInputViewBinding) bindings[2], (SlidingUpPanelLayout) bindings[0]
		);

		// Makes this binding the container of each included binding, so their rebind requests go
		// through this one.
		setContainedBinding(inboundListBinding);
		setContainedBinding(numberInputBinding);

		rootLayout = (ConstraintLayout) bindings[1];
		rootLayout.setTag(null);

		slidingPanel.setTag(null);

		this.setRootTag(root);
		// Sets the full-invalidation bit so that the first executeBindings pass runs.
		invalidateAll();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Both included bindings get the same owner so that their LiveData observers follow the
		// same lifecycle.
		numberInputBinding.setLifecycleOwner(lifecycleOwner);
		inboundListBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns instead of ORing, so 4 replaces any pending 1 or 2.
			dirtyFlags = 4L;
		}
		numberInputBinding.invalidateAll();
		inboundListBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Checks this binding's own bits first and then each child; any one of them being
			// pending is enough to return true.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (numberInputBinding.hasPendingBindings()) {return true;}
		if (inboundListBinding.hasPendingBindings()) {return true;}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;

		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Any localFieldId other than 0 or 1, and any fieldId other than 0, returns false, which
		// tells the caller that nothing was marked.
		switch (localFieldId) {
			case 0: {
				return markInboundListDirty((WbprocressFragBatchInboundListBinding) object, fieldId);
			}
			case 1: {
				return markNumberInputDirty((IncludeWbNumberInputViewBinding) object, fieldId);
			}
		}
		return false;
	}

	// field id 0 means the whole object changed
	public final boolean markInboundListDirty(WbprocressFragBatchInboundListBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}
	public final boolean markNumberInputDirty(IncludeWbNumberInputViewBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// The bits are cleared without being read because there is nothing local to update;
			// only the two children are executed.
			dirtyFlags = 0L;
		}

		executeBindingsOn(numberInputBinding);
		executeBindingsOn(inboundListBinding);
	}

}
