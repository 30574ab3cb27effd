/*
 * An image button that flips a checked flag on each click. It shows one of two drawables read from
 * XML attributes and reports every state change to an optional listener. The click listener is the
 * button itself, installed during attribute setup.
 */
package com.tx.lib.tvoip.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.brivitro.families.ztofamilies.R

class CheckImageButton : AppCompatImageButton, View.OnClickListener {


  private var unselectedDrawable: Drawable? = null
  private var selectedDrawable: Drawable? = null
  private var checked = false
  private var onCheckListener: OnCheckListener? = null


  constructor(context: Context) : this(context, null)

  /**
   * Only this constructor, and the one-argument constructor through it, reads the attributes and
   * installs the click listener.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


  private fun init(context: Context, attributeSet: AttributeSet?) {
    val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CheckImageButton)
    selectedDrawable = typedArray.getDrawable(R.styleable.CheckImageButton_selected)
    unselectedDrawable = typedArray.getDrawable(R.styleable.CheckImageButton_unSelected)
    // Starts unchecked when the attribute is absent.
    checked = typedArray.getBoolean(R.styleable.CheckImageButton_checked, false)
    typedArray.recycle()
    updateImage()
    // Replacing the click listener later stops the automatic toggling.
    setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    setCheckState(!checked)
  }

  /**
   * The listener fires on every call, including code-driven calls and calls that leave the state
   * unchanged.
   */
  fun setCheckState(state: Boolean) {
    checked = state
    updateImage()
    onCheckListener?.onCheck(checked)
  }

  fun setOnCheckedListener(onCheckListener: OnCheckListener?) {
    this.onCheckListener = onCheckListener
  }


  private fun updateImage() {
    this.setBackgroundColor(Color.TRANSPARENT)
    // A missing drawable attribute leaves null here, which clears the image.
    setImageDrawable(if (checked) selectedDrawable else unselectedDrawable)
  }

  interface OnCheckListener {
    fun onCheck(check: Boolean)
  }
}
