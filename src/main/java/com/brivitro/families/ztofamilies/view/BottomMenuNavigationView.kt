/*
 * Builds a four-tab bottom bar from an inflated layout. Each tab has an indicator, a checkbox, a
 * label and a badge. A click on a tab's checkbox or on its layout calls selectTab. selectTab sets
 * the look of all four tabs so that only the chosen tab is highlighted, and then tells the
 * listener. Both constructors run initView, which selects tab 0 before any listener can be set.
 * Badges are set one at a time by index through setDotMessage.
 */
package com.brivitro.families.ztofamilies.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.brivitro.componentlib.R
import com.brivitro.families.ztofamilies.StringUtils

open class BottomMenuNavigationView : LinearLayout {

    /**
     * These per-tab views are filled in by initView from the inflated layout, and each stays null
     * if the layout lacks its id.
     */
    private var firstIndicator: View? = null
    private var secondIndicator: View? = null
    private var thirdIndicator: View? = null
    private var fourthIndicator: View? = null

    private var firstCheckBox: CheckBox? = null
    private var secondCheckBox: CheckBox? = null
    private var thirdCheckBox: CheckBox? = null
    private var fourthCheckBox: CheckBox? = null

    private var firstLabel: TextView? = null
    private var secondLabel: TextView? = null
    private var thirdLabel: TextView? = null
    private var fourthLabel: TextView? = null

    private var firstBadge: TextView? = null
    private var secondBadge: TextView? = null
    private var thirdBadge: TextView? = null
    private var fourthBadge: TextView? = null
    /**
     * Holds the view with id secondTabLayout: it is tab 1's click target and the view that
     * hideDotContainer hides.
     */
    private var badgeContainer: LinearLayout? = null

    /**
     * Set only through setOnTabChangedListener; while it is null, selectTab still changes the look
     * but reports nothing.
     */
    private var listener: OnTabChangedListener? = null

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    /**
     * An index outside 0 to 3 is ignored. An empty message hides the badge, but its text is still
     * set from StringUtils.format.
     */
    open fun setDotMessage(index: Int, dotMsg: String) {
        // For example, index 2 picks thirdBadge, which is made visible and given
        // StringUtils.format of the message.
        val badgeView: TextView? = when (index) {
            0 -> firstBadge
            1 -> secondBadge
            2 -> thirdBadge
            3 -> fourthBadge
            else -> null
        }
        badgeView ?: return
        if (StringUtils.isEmpty(dotMsg)) {
            badgeView.visibility = View.GONE
        } else {
            badgeView.visibility = View.VISIBLE
        }
        badgeView.text = StringUtils.format(dotMsg)
    }

    /**
     * This hides the whole second tab layout, including its click target, since badgeContainer is
     * that layout; nothing in this class makes it visible again.
     */
    fun hideDotContainer() {
        badgeContainer?.visibility = View.GONE
    }

    /**
     * Each branch sets all four tabs, so the result doesn't depend on the earlier selection. An
     * index outside 0 to 3 changes nothing and calls no listener. Choosing the current tab again
     * still calls the listener.
     */
    fun selectTab(index: Int) {
        when (index) {
            0 -> {
                firstIndicator?.visibility = View.VISIBLE
                secondIndicator?.visibility = View.GONE
                thirdIndicator?.visibility = View.GONE
                fourthIndicator?.visibility = View.GONE

                firstCheckBox?.isChecked = true
                secondCheckBox?.isChecked = false
                thirdCheckBox?.isChecked = false
                fourthCheckBox?.isChecked = false

                // The selected label is drawn at 1.2 times its size and the others at 1.0, so a
                // label that is deselected shrinks back.
                firstLabel?.scaleX = 1.2f
                firstLabel?.scaleY = 1.2f

                secondLabel?.scaleX = 1.0f
                secondLabel?.scaleY = 1.0f

                thirdLabel?.scaleX = 1.0f
                thirdLabel?.scaleY = 1.0f

                fourthLabel?.scaleX = 1.0f
                fourthLabel?.scaleY = 1.0f

                // Colors come from the one-argument getColor, which resolves them without the
                // view's theme.
                firstLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_selected))
                secondLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                thirdLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                fourthLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                // The listener runs after the new look has been applied, so the callback already
                // sees the updated tab state.
                listener?.onTabChanged(0)
            }
            1 -> {
                firstIndicator?.visibility = View.GONE
                secondIndicator?.visibility = View.VISIBLE
                thirdIndicator?.visibility = View.GONE
                fourthIndicator?.visibility = View.GONE

                firstCheckBox?.isChecked = false
                secondCheckBox?.isChecked = true
                thirdCheckBox?.isChecked = false
                fourthCheckBox?.isChecked = false

                firstLabel?.scaleX = 1.0f
                firstLabel?.scaleY = 1.0f

                secondLabel?.scaleX = 1.2f
                secondLabel?.scaleY = 1.2f

                thirdLabel?.scaleX = 1.0f
                thirdLabel?.scaleY = 1.0f

                fourthLabel?.scaleX = 1.0f
                fourthLabel?.scaleY = 1.0f

                firstLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                secondLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_selected))
                thirdLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                fourthLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                listener?.onTabChanged(1)
            }
            2 -> {
                firstIndicator?.visibility = View.GONE
                secondIndicator?.visibility = View.GONE
                thirdIndicator?.visibility = View.VISIBLE
                fourthIndicator?.visibility = View.GONE

                firstCheckBox?.isChecked = false
                secondCheckBox?.isChecked = false
                thirdCheckBox?.isChecked = true
                fourthCheckBox?.isChecked = false

                firstLabel?.scaleX = 1.0f
                firstLabel?.scaleY = 1.0f

                secondLabel?.scaleX = 1.0f
                secondLabel?.scaleY = 1.0f

                thirdLabel?.scaleX = 1.2f
                thirdLabel?.scaleY = 1.2f

                fourthLabel?.scaleX = 1.0f
                fourthLabel?.scaleY = 1.0f

                firstLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                secondLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                thirdLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_selected))
                fourthLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                listener?.onTabChanged(2)
            }
            3 -> {
                firstIndicator?.visibility = View.GONE
                secondIndicator?.visibility = View.GONE
                thirdIndicator?.visibility = View.GONE
                fourthIndicator?.visibility = View.VISIBLE

                firstCheckBox?.isChecked = false
                secondCheckBox?.isChecked = false
                thirdCheckBox?.isChecked = false
                fourthCheckBox?.isChecked = true

                firstLabel?.scaleX = 1.0f
                firstLabel?.scaleY = 1.0f

                secondLabel?.scaleX = 1.0f
                secondLabel?.scaleY = 1.0f

                thirdLabel?.scaleX = 1.0f
                thirdLabel?.scaleY = 1.0f

                fourthLabel?.scaleX = 1.2f
                fourthLabel?.scaleY = 1.2f

                firstLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                secondLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                thirdLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_unselected))
                fourthLabel?.setTextColor(resources.getColor(R.color.color_bottom_menu_selected))
                listener?.onTabChanged(3)
            }
        }
    }

    /**
     * This replaces any earlier listener and doesn't report the tab that is already selected; call
     * selectTab afterwards if that is needed.
     */
    open fun setOnTabChangedListener(onTabChangedListener: OnTabChangedListener) {
        this.listener = onTabChangedListener
    }

    /**
     * The attribute constructor runs the same initView as the one-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context?) {
        // The layout is inflated without attaching it, and later added as this view's single
        // child.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_bottom_menu_navigation_view, this, false)

        val firstTabLayout : LinearLayout = view.findViewById(R.id.firstTabLayout)
        // secondTabLayout goes into a field, not a local like the other tab layouts, so
        // hideDotContainer can hide it later.
        badgeContainer = view.findViewById(R.id.secondTabLayout)
        val thirdTabLayout : LinearLayout = view.findViewById(R.id.thirdTabLayout)
        val fourthTabLayout : LinearLayout = view.findViewById(R.id.fourthTabLayout)

        firstIndicator = view.findViewById(R.id.firstIndicator)
        secondIndicator = view.findViewById(R.id.secondIndicator)
        thirdIndicator = view.findViewById(R.id.thirdIndicator)
        fourthIndicator = view.findViewById(R.id.fourthIndicator)

        firstCheckBox = view.findViewById(R.id.firstCheckBox)
        secondCheckBox = view.findViewById(R.id.secondCheckBox)
        thirdCheckBox = view.findViewById(R.id.thirdCheckBox)
        fourthCheckBox = view.findViewById(R.id.fourthCheckBox)

        firstLabel = view.findViewById(R.id.firstLabel)
        secondLabel = view.findViewById(R.id.secondLabel)
        thirdLabel = view.findViewById(R.id.thirdLabel)
        fourthLabel = view.findViewById(R.id.fourthLabel)

        firstBadge = view.findViewById(R.id.firstBadge)
        secondBadge = view.findViewById(R.id.secondBadge)
        thirdBadge = view.findViewById(R.id.thirdBadge)
        fourthBadge = view.findViewById(R.id.fourthBadge)

        // A checkbox click toggles the checkbox before this listener runs. So a tap on the already
        // selected checkbox would uncheck it, but selectTab sets it checked again.
        firstCheckBox?.setOnClickListener {
            selectTab(0)
        }
        secondCheckBox?.setOnClickListener {
            selectTab(1)
        }
        thirdCheckBox?.setOnClickListener {
            selectTab(2)
        }
        fourthCheckBox?.setOnClickListener {
            selectTab(3)
        }
        // The tab layouts send clicks to selectTab as well, so a tap anywhere on a tab selects
        // that tab, not just a tap on its checkbox.
        firstTabLayout.setOnClickListener {
            selectTab(0)
        }
        badgeContainer?.setOnClickListener {
            selectTab(1)
        }
        thirdTabLayout.setOnClickListener {
            selectTab(2)
        }
        fourthTabLayout.setOnClickListener {
            selectTab(3)
        }

        // The view is added before selectTab(0), and that call runs during construction while
        // listener is still null. So the first selection is shown but never reported.
        this.addView(view)
        selectTab(0)
    }

    /**
     * Gets the index, 0 to 3, of the tab that selectTab has just applied.
     */
    interface OnTabChangedListener {
        fun onTabChanged(index: Int)
    }
}
