/*
 * Holds typed references to the views of a store-editing screen, plus two bindable variables, so
 * the screen's code can reach each widget without looking it up by id. A concrete subclass builds
 * it by passing the binding component, the root view, an observed-field count and the inflated
 * views to the constructor, which keeps most of those views in public final fields. The store data
 * and the click handler are set later through the two abstract setters, which the subclass must
 * implement.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.business.setting.bean.EditableStoreInfoBean;

/**
 * Being abstract, this type cannot be created directly; the subclass extending it supplies the
 * setter bodies and the binding logic inherited from ViewDataBinding.
 */
public abstract class ImageStoreEdit extends ViewDataBinding {
  @NonNull
  public final View anchorView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText zipEdit;

  @NonNull
  public final EditText detailEdit;

  @NonNull
  public final EditText remarkEdit;

  /**
   * Unlike the other input fields this one is an AppCompatEditText, so code reading it must use
   * that type or its EditText supertype.
   */
  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView licenseImage;

  @NonNull
  public final AppCompatImageView helpIcon;

  /**
   * Divider fields are numbered in the order their views are passed to the constructor, from
   * bottomLine through line15.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  /**
   * headerText and subHeaderText receive the tvHeader and tvNameHint arguments, not tv1 or tv2.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subHeaderText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  @NonNull
  public final TextView labelText9;

  @NonNull
  public final TextView labelText10;

  @NonNull
  public final TextView labelText11;

  @NonNull
  public final TextView labelText12;

  @NonNull
  public final TextView labelText13;

  @Bindable
  public EditableStoreInfoBean mStoreInfo;

  @Bindable
  public ClickHandler mModel;

  /**
   * Only the views the parameters name are kept, and each goes into its field exactly as passed.
   */
  public ImageStoreEdit(Object _bindingComponent, View _root, int _localFieldCount,
      View anchorView, Button btnSave, Button btnZip, Button btnRemove,
      ConstraintLayout constraintLayout, EditText etName, EditText etPhone, EditText etAddress,
      EditText etZip, EditText etDetail, EditText etRemark, AppCompatEditText etCode, Guideline line,
      ImageView ivImageOne, ImageView ivImageTwo, ImageView ivImageThree,
      AppCompatImageView ivIconHint, View bottomLine, AppCompatTextView tvTitle,
      ImageView imageView, View lineCode, View line2, View line3, View line4, View line5, View line6,
      View line7, View line8, View line9, View line10, View line11, View line12, View line13,
      View line14, View line15, TextView tv1, LinearLayout ll1, ScrollView scrollView,
      TextView tv2, TextView tvHeader, TextView tvNameHint, EditText etSearch,
      TextView tvLabel1, TextView tv3, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4,
      TextView tvLabel5, TextView tv4, TextView tv5, TextView tvLabel6, TextView tv6,
      TextView tv7, TextView tvLabel7, TextView tvLabel8, TextView tv8, TextView tvLabel9,
      TextView tvLabel10, TextView tvLabel11, TextView tvLabel12, TextView tvLabel13) {
    // ViewDataBinding takes the root view and the number of local observable fields it must track;
    // that count has to match the bindings the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorView = anchorView;
    // The field names differ from the parameter names here: btnZip is stored as cancelButton and
    // btnRemove as deleteButton.
    this.saveButton = btnSave;
    this.cancelButton = btnZip;
    this.deleteButton = btnRemove;
    this.nameEdit = etName;
    this.phoneEdit = etPhone;
    this.addressEdit = etAddress;
    this.zipEdit = etZip;
    this.detailEdit = etDetail;
    this.remarkEdit = etRemark;
    this.codeEdit = etCode;
    // The three images are kept in argument order: ivImageOne becomes photoImage, ivImageTwo
    // logoImage, ivImageThree licenseImage.
    this.photoImage = ivImageOne;
    this.logoImage = ivImageTwo;
    this.licenseImage = ivImageThree;
    this.helpIcon = ivIconHint;
    this.divider1 = bottomLine;
    this.titleText = tvTitle;
    this.clearIcon = imageView;
    this.divider2 = lineCode;
    this.divider3 = line2;
    this.divider4 = line3;
    this.divider5 = line4;
    this.divider6 = line5;
    this.divider7 = line6;
    this.divider8 = line7;
    this.divider9 = line8;
    this.divider10 = line9;
    this.divider11 = line10;
    this.divider12 = line11;
    this.divider13 = line12;
    this.divider14 = line13;
    this.divider15 = line14;
    this.divider16 = line15;
    this.headerText = tvHeader;
    this.subHeaderText = tvNameHint;
    this.searchEdit = etSearch;
    this.labelText1 = tvLabel1;
    this.labelText2 = tvLabel2;
    this.labelText3 = tvLabel3;
    this.labelText4 = tvLabel4;
    this.labelText5 = tvLabel5;
    this.labelText6 = tvLabel6;
    this.labelText7 = tvLabel7;
    this.labelText8 = tvLabel8;
    this.labelText9 = tvLabel9;
    this.labelText10 = tvLabel10;
    this.labelText11 = tvLabel11;
    this.labelText12 = tvLabel12;
    this.labelText13 = tvLabel13;
  }

  /**
   * Accepts null, so an implementation must cope with having no store data to show.
   */
  public abstract void setStoreInfo(@Nullable EditableStoreInfoBean storeInfo);

  /**
   * Accepts null as well; a null model leaves the layout with no handler to call.
   */
  public abstract void setModel(@Nullable ClickHandler model);
}
