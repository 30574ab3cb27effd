/*
 * Binds the homepage layout. It resolves the layout's views into a 54-slot array, hands them to
 * MainFragHomepageBinding, and keeps 30 clickable views wired to one listener that forwards clicks
 * to the current ClickHandler. Pending work is recorded as bits in mDirtyFlags, guarded by a lock
 * on this binding: setClickHandler sets 0x1 and invalidateAll sets 0x2. Each executeBindings pass
 * takes and clears those bits, then resets all the listeners if either bit was set. The
 * constructor runs mapBindings, clears view tags, tags the root and calls invalidateAll, so the
 * first pass always happens.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainFragHomepageBindingImpl extends MainFragHomepageBinding  {

    /**
     * No included layouts, so mapBindings resolves only views of this layout itself.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Every slot here is 31 or above; slots 0 to 30
     * hold views that mapBindings finds by their binding tags. Each slot must stay below the 54
     * slots requested from mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.walletDivider, 31);
        // This id comes from another module's R class, yet it still lands in slot 32, which the
        // constructor passes as the Toolbar argument.
        sViewsWithIds.put(com.brivitro.framework.original.R.id.toolbar, 32);
        sViewsWithIds.put(R.id.home_pending_count, 33);
        sViewsWithIds.put(R.id.bottomDivider2, 34);
        sViewsWithIds.put(R.id.waitDeliveryVoice, 35);
        sViewsWithIds.put(R.id.home_scan_icon, 36);
        sViewsWithIds.put(R.id.home_marquee, 37);
        sViewsWithIds.put(R.id.home_guide_left, 38);
        sViewsWithIds.put(R.id.home_guide_right, 39);
        sViewsWithIds.put(R.id.home_divider_a, 40);
        sViewsWithIds.put(R.id.home_divider_b, 41);
        sViewsWithIds.put(R.id.banner, 42);
        sViewsWithIds.put(R.id.home_divider_c, 43);
        sViewsWithIds.put(R.id.home_divider_d, 44);
        sViewsWithIds.put(R.id.tabLayout5, 45);
        sViewsWithIds.put(R.id.home_notify_count, 46);
        sViewsWithIds.put(R.id.home_announcement_title, 47);
        sViewsWithIds.put(R.id.bottomDivider5, 48);
        sViewsWithIds.put(R.id.home_react_container, 49);
        sViewsWithIds.put(R.id.home_announcement_layout, 50);
        sViewsWithIds.put(R.id.home_banner, 51);
        sViewsWithIds.put(R.id.home_expire_tip_layout, 52);
        sViewsWithIds.put(R.id.home_expire_tip, 53);
    }
    /**
     * Root ConstraintLayout taken from slot 0; it is kept here because the base class has no field
     * for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created lazily on the first pass that sees a non-null handler and then reused; later passes
     * only swap the handler inside it through setValue.
     */
    public com.brivitro.families.ztofamilies.databinding.MainFragHomepageBindingImpl.HomepageClickListener mHandlerClickAndroidViewViewOnClickListener;

    /**
     * Resolves root into 54 slots (indices 0 to 53) and delegates; the count must exceed the
     * largest slot in sViewsWithIds, which is 53.
     */
    public MainFragHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    public MainFragHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects, in that constructor's
        // parameter order; for example, bindings[1] becomes ivLocation and bindings[36] becomes
        // ivScan. A slot holding a view of another type fails here with ClassCastException. The
        // local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[51]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[49]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[29]
            , (com.gongwen.marqueen.MarqueeView) bindings[37]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[27]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[24]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[21]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[28]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[19]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[23]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[22]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[20]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[25]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[18]
            , (com.brivitro.families.ztofamilies.view.PendingItemView) bindings[26]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TableLayout) bindings[45]
            , (android.widget.TableLayout) bindings[50]
            , (android.widget.Button) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (androidx.appcompat.widget.Toolbar) bindings[32]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[35]
            );
        // Clears the binding tags mapBindings used to find these views, so the tags are free for
        // other code. The root in slot 0 is cleared the same way once its field is set.
        this.centerDiver.setTag(null);
        this.ivLocation.setTag(null);
        this.ivReport.setTag(null);
        this.itemCashbolis.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pendingItem1.setTag(null);
        this.pendingItem10.setTag(null);
        this.pendingItem11.setTag(null);
        this.pendingItem2.setTag(null);
        this.pendingItem3.setTag(null);
        this.pendingItem4.setTag(null);
        this.pendingItem5.setTag(null);
        this.pendingItem6.setTag(null);
        this.pendingItem7.setTag(null);
        this.pendingItem8.setTag(null);
        this.pendingItem9.setTag(null);
        this.tvAbnormalReceive.setTag(null);
        this.tvBuyAddedServcie.setTag(null);
        this.tvBuyDaiJiShou.setTag(null);
        this.tvBuyExpress.setTag(null);
        this.tvBuyYouBianDan.setTag(null);
        this.tvHomeKouKou.setTag(null);
        this.tvHomeLocation.setTag(null);
        this.tvLogisticQuey.setTag(null);
        this.tvManualRegitser.setTag(null);
        this.tvVcodeRegitser.setTag(null);
        this.tvRegisterQuick.setTag(null);
        this.viewText1.setTag(null);
        this.viewText3.setTag(null);
        this.viewText5.setTag(null);
        this.viewTextLook.setTag(null);
        // Associates this binding with root so the library can return it when asked for the
        // binding of that view.
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, so listeners are assigned even if no handler
        // is ever supplied; without a handler they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 triggers the same work in executeBindings as 0x1,
                // so a pending 0x1 can be dropped. This also replaces the all-ones starting value
                // before the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since it has no included child bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the id setClickHandler passes to notifyPropertyChanged. Any other id is ignored
        // and reported by returning false. A non-null object that is not a ClickHandler throws
        // ClassCastException; null passes through and clears the handler.
        if (8 == variableId) {
            setClickHandler((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler ClickHandler) {
        // The field is written before the flag is set under the lock. executeBindings reads
        // mClickHandler only after taking the flags under the same lock, so a pass that sees bit
        // 0x1 also sees this handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it, so the listeners change
        // after this call returns.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setClickHandler that arrives during
        // this pass therefore sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler clickHandler = mClickHandler;
        com.brivitro.families.ztofamilies.databinding.MainFragHomepageBindingImpl.HomepageClickListener clickHandlerClickAndroidViewViewOnClickListener = null;

        // Worked case: after construction the flags are 0x2 and no handler is set, so the listener
        // stays null. After setClickHandler(h) the flags are 0x1, the cached listener is created
        // or reused, and setValue(h) returns it for installation.
        if (((dirtyFlags & 0x3L) != 0) && (clickHandler != null)) {
            // read clickHandler::onClick
            clickHandlerClickAndroidViewViewOnClickListener = (((mHandlerClickAndroidViewViewOnClickListener == null) ? (mHandlerClickAndroidViewViewOnClickListener = new com.brivitro.families.ztofamilies.databinding.MainFragHomepageBindingImpl.HomepageClickListener()) : mHandlerClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
        // Runs whenever either bit is set, even with a null handler, so clearing the handler
        // removes the listener from all 30 views in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.centerDiver.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.ivLocation.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.ivReport.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.itemCashbolis.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem1.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem10.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem11.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem2.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem3.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem4.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem5.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem6.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem7.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem8.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.pendingItem9.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvAbnormalReceive.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvBuyAddedServcie.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvBuyDaiJiShou.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvBuyExpress.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvBuyYouBianDan.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvHomeKouKou.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvHomeLocation.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvLogisticQuey.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvManualRegitser.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvVcodeRegitser.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.tvRegisterQuick.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.viewText1.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.viewText3.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.viewText5.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
            this.viewTextLook.setOnClickListener(clickHandlerClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Adapts View.OnClickListener to ClickHandler. One instance serves every clickable view, so
     * the clicked view passed to onClick is the only thing that tells the clicks apart.
     */
    public static class HomepageClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returns null for a null handler so that no listener is installed. executeBindings calls
         * this only with a non-null handler, so the cached instance keeps its last non-null value.
         */
        public HomepageClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because it is attached only
            // when setValue returned this for a non-null handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
