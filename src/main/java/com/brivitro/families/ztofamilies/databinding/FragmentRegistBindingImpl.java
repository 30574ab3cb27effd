/*
 * Binds a RegistViewModel to three edit texts and a send-code text view. setViewModel stores the
 * model, sets bit 16 and schedules a rebind. executeBindings then snapshots and clears dirtyFlags,
 * re-registers an observer on each LiveData field under ids 0 to 3, reads the values and writes
 * them into the views. onFieldChange turns those LiveData callbacks into dirty bits, which start
 * the next pass. The three InverseBindingListeners are attached as text watchers only on a full
 * invalidation, and they push typed text back into password, mobile and verifyCode, so those three
 * fields flow in both directions.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import butterknife.R;

import com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel;

public class FragmentRegistBindingImpl extends FragmentRegistBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	@Nullable
	public static final SparseIntArray sparseIds;

	static {
		sparseIds = new SparseIntArray();
		// Views that have no binding expression reach the bindings array through these ids, at
		// slots 5, 6 and 7.
		sparseIds.put(R.id.line1, 5);
		sparseIds.put(R.id.line3, 6);
		sparseIds.put(R.id.eyeIcon, 7);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Bits: 1 password, 2 sendCodeText, 4 mobile, 8 verifyCode, 16 viewModel, 32 full
	 * invalidation. The initial -1 marks everything dirty.
	 */
	public long dirtyFlags = -1L;

	public FragmentRegistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the array length, which covers slots 0 to 7; slot 0 is the root constraint layout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sparseIds));
	}

	public FragmentRegistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 4 matches the four LiveData observer ids, 0 to 3, that
		// updateLiveDataRegistration uses.
		super(bindingComponent, root, 4, (AppCompatEditText) bindings[4],
			(AppCompatEditText) bindings[1], (AppCompatEditText) bindings[2], (AppCompatImageView) bindings[7],
			(View) bindings[5], (View) bindings[6], (TextView) bindings[3]
		);

		passwordEdit.setTag(null);
		accountEdit.setTag(null);
		confirmEdit.setTag(null);

		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);

		sendCodeText.setTag(null);

		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 32 is part of every read mask (0x31, 0x34, 0x38, 0x32) and is the only bit in 0x20.
			// As a result, this call makes the next pass re-read all four fields and reattach all
			// three text watchers.
			dirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		// 40 is the same id that setViewModel notifies with. Any other id returns false, so the
		// caller knows this binding has no such variable.
		if (40 == variableId) {
			setViewModel((RegistViewModel) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable RegistViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 16 is in all four read masks but not in 0x20. For example, with flags = 16, each
			// of 0x31, 0x34, 0x38 and 0x32 ANDs to 16 and 0x20 ANDs to 0, so a new model re-reads
			// every field but keeps the existing watchers.
			dirtyFlags |= 16L;
		}
		notifyPropertyChanged(40);
		super.requestRebind();
	}
	/**
	 * Copies the edited text back into viewModel.password. If the view model or the field is
	 * null, the edit is dropped.
	 */
	public InverseBindingListener firstTextListener = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of viewModel.password.getValue()
			String textString = TextViewBindingAdapter.getTextString(passwordEdit);
			// getViewModel()
			RegistViewModel viewModel = FragmentRegistBindingImpl.this.mViewModel;
			// viewModel.password != null
			boolean viewModelJavaLangObjectNull = false;
			// getViewModel() != null
			boolean viewModelJavaLangObjectNull1 = false;
			// viewModel.password
			MutableLiveData<String> viewModelFirstField = null;

			viewModelJavaLangObjectNull1 = (viewModel) != (null);
			if (viewModelJavaLangObjectNull1) {


				viewModelFirstField = viewModel.password;

				viewModelJavaLangObjectNull = (viewModelFirstField) != (null);
				if (viewModelJavaLangObjectNull) {




					// setValue fires the observer registered under id 0, which sets bit 1 and
					// rebinds the same text. TextViewBindingAdapter.setText skips text that is
					// unchanged, which keeps this round trip from looping.
					viewModelFirstField.setValue(textString);
				}
			}
		}
	};
	/**
	 * Same write-back for accountEdit into viewModel.mobile.
	 */
	public InverseBindingListener secondTextListener = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of viewModel.mobile.getValue()
			String textString = TextViewBindingAdapter.getTextString(accountEdit);
			// getViewModel()
			RegistViewModel viewModel = FragmentRegistBindingImpl.this.mViewModel;
			// viewModel.mobile != null
			boolean viewModelJavaLangObjectNull = false;
			// getViewModel() != null
			boolean viewModelJavaLangObjectNull1 = false;
			// viewModel.mobile
			MutableLiveData<String> viewModelMobile = null;

			viewModelJavaLangObjectNull1 = (viewModel) != (null);
			if (viewModelJavaLangObjectNull1) {


				viewModelMobile = viewModel.mobile;

				viewModelJavaLangObjectNull = (viewModelMobile) != (null);
				if (viewModelJavaLangObjectNull) {




					viewModelMobile.setValue(textString);
				}
			}
		}
	};
	/**
	 * Same write-back for confirmEdit into viewModel.verifyCode.
	 */
	public InverseBindingListener thirdTextListener = new InverseBindingListener() {

		@Override
		public void onChange() {
			// Inverse of viewModel.verifyCode.getValue()
			String textString = TextViewBindingAdapter.getTextString(confirmEdit);
			// getViewModel()
			RegistViewModel viewModel = FragmentRegistBindingImpl.this.mViewModel;
			// viewModel.verifyCode != null
			boolean viewModelJavaLangObjectNull = false;
			// getViewModel() != null
			boolean viewModelJavaLangObjectNull1 = false;
			// viewModel.verifyCode
			MutableLiveData<String> viewModelThirdField = null;

			viewModelJavaLangObjectNull1 = (viewModel) != (null);
			if (viewModelJavaLangObjectNull1) {


				viewModelThirdField = viewModel.verifyCode;

				viewModelJavaLangObjectNull = (viewModelThirdField) != (null);
				if (viewModelJavaLangObjectNull) {




					viewModelThirdField.setValue(textString);
				}
			}
		}
	};

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId matches the index passed to updateLiveDataRegistration: 0 password, 1
		// sendCodeText, 2 mobile, 3 verifyCode.
		switch (localFieldId) {
			case 0: {
				return markFirstDirty((MutableLiveData<String>) object, fieldId);
			}
			case 1: {
				return markContentDirty((MutableLiveData<String>) object, fieldId);
			}
			case 2: {
				return markFooterDirty((MutableLiveData<String>) object, fieldId);
			}
			case 3: {
				return markThirdDirty((MutableLiveData<String>) object, fieldId);
			}
		}
		return false;
	}

	// field id 0 means the whole object changed
	public final boolean markFirstDirty(MutableLiveData<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 1 is the password bit, tested by mask 0x31.
				dirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}
	public final boolean markContentDirty(MutableLiveData<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 2 is the sendCodeText bit, tested by mask 0x32.
				dirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}
	public final boolean markFooterDirty(MutableLiveData<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 4 is the mobile bit, tested by mask 0x34.
				dirtyFlags |= 4;
			}
			return true;
		}
		return false;
	}
	public final boolean markThirdDirty(MutableLiveData<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 8 is the verifyCode bit, tested by mask 0x38.
				dirtyFlags |= 8;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Flags are copied and cleared together under the lock. A change that arrives during the
		// rest of this method therefore sets new bits and schedules another pass instead of being
		// lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Every value starts as null, so a null model or null field leaves null text in the
		// matching view.
		java.lang.String firstFieldViewModelFirstFieldGetValue = null;
		java.lang.String sendCodeViewViewModelSendCodeTextGetValue = null;
		java.lang.String mobileEditViewModelMobileGetValue = null;
		java.lang.String thirdEditViewModelThirdFieldGetValue = null;
		com.brivitro.families.ztofamilies.business.login.presenter.RegistViewModel viewModel = this.mViewModel;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstField = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSendCodeText = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThirdField = null;
		androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMobile = null;

		// 0x31 = password (1) | viewModel (16) | full (32).
		if ((dirtyFlags & 0x31L) != 0) {


				if (viewModel != null) {
					// read viewModel.password
					viewModelFirstField = viewModel.password;
				}
				// Registration runs even with null, which drops the observer on the previous
				// LiveData when the model was replaced or cleared.
				updateLiveDataRegistration(0, viewModelFirstField);


				if (viewModelFirstField != null) {
					// read viewModel.password.getValue()
					firstFieldViewModelFirstFieldGetValue = viewModelFirstField.getValue();
				}
		}
		// 0x34 is mobile (4) plus viewModel (16) plus full (32).
		if ((dirtyFlags & 0x34L) != 0) {



					if (viewModel != null) {
						// read viewModel.mobile
						viewModelMobile = viewModel.mobile;
					}
					updateLiveDataRegistration(2, viewModelMobile);


					if (viewModelMobile != null) {
						// read viewModel.mobile.getValue()
						mobileEditViewModelMobileGetValue = viewModelMobile.getValue();
					}
		}
		// 0x38 is verifyCode (8) plus viewModel (16) plus full (32).
		if ((dirtyFlags & 0x38L) != 0) {



					if (viewModel != null) {
						// read viewModel.verifyCode
						viewModelThirdField = viewModel.verifyCode;
					}
					updateLiveDataRegistration(3, viewModelThirdField);


					if (viewModelThirdField != null) {
						// read viewModel.verifyCode.getValue()
						thirdEditViewModelThirdFieldGetValue = viewModelThirdField.getValue();
					}
		}
		// 0x32 is sendCodeText (2) plus viewModel (16) plus full (32).
		if ((dirtyFlags & 0x32L) != 0) {



					if (viewModel != null) {
						// read viewModel.sendCodeText
						viewModelSendCodeText = viewModel.sendCodeText;
					}
					updateLiveDataRegistration(1, viewModelSendCodeText);


					if (viewModelSendCodeText != null) {
						// read viewModel.sendCodeText.getValue()
						sendCodeViewViewModelSendCodeTextGetValue = viewModelSendCodeText.getValue();
					}
		}
		// Views are written only after every value has been read, and each write uses the same
		// mask as its read.
		if ((dirtyFlags & 0x31L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, firstFieldViewModelFirstFieldGetValue);
		}
		// Only bit 32 reaches this block, so the watchers are attached after construction or
		// invalidateAll and are left in place when a new model is set.
		if ((dirtyFlags & 0x20L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
		}
		if ((dirtyFlags & 0x34L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEdit, mobileEditViewModelMobileGetValue);
		}
		if ((dirtyFlags & 0x38L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEdit, thirdEditViewModelThirdFieldGetValue);
		}
		if ((dirtyFlags & 0x32L) != 0) {

			// sendCodeText has no watcher, so its text only flows from the model to the view.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, sendCodeViewViewModelSendCodeTextGetValue);
		}
	}

}
