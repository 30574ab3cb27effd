package com.brivitro.families.ztofamilies.view.widget.radio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.Checkable;
import com.brivitro.families.ztofamilies.IdGenerator;

import java.util.HashMap;

/**
 * A LinearLayout that keeps at most one Checkable child checked, tracked by checkedId, which is
 * View.NO_ID when nothing is checked.
 */
public class CustomRadioGroup extends LinearLayout
{

    public int checkedId = View.NO_ID;
    /**
     * Set while the group itself changes a child's state, so CheckedChangeHandler ignores the
     * callbacks that change raises.
     */
    public boolean changing = false;
    public Checkable.CheckableChangeListener checkableListener;
    public HierarchyChangeForwarder hierarchyListener;
    public OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Id-to-view cache, filled when Checkable children are added and when setViewChecked finds a
     * view by id.
     */
    public HashMap<Integer, View> childViews = new HashMap<>();
    public CustomRadioGroup(Context context)
    {
        this(context, null);
    }

    /**
     * Construct a new radio group.
     *
     * @param context the application environment
     * @param attrs   a collection of attritutes
     */
    public CustomRadioGroup(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs, 0);
        readAttributes(attrs);
        setupListeners();
    }

    /**
     * The checked id is updated before super.addView, so the hierarchy forwarder has not yet
     * registered the child and the listener may receive a null view.
     */
    @Override public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // If child is a checked radio button we want to check the respective
        // radio button
        if (child instanceof Checkable && ((Checkable) child).isChecked())
        {
            // Unset our checked radio button by disabling listeners
            changing = true;
            if (checkedId != View.NO_ID)
            {
                setViewChecked(checkedId, false);
            }
            changing = false;

            // Set our internal values
            updateCheckedId(child.getId(), true);

            // Allow normal add procedures to take place
        }

        super.addView(child, index, params);
    }

    /**
     * Check the view with the given resource id and uncheck the previous one.
     *
     * @param id the resource to check
     */
    public void check(@IdRes int id)
    {
        // check(View.NO_ID) is not short-circuited: it unchecks the current view and reports NO_ID
        // with a null view.
        if (id != View.NO_ID && id == checkedId)
        {
            return;
        }

        if (checkedId != View.NO_ID)
        {
            setViewChecked(checkedId, false);
        }

        if (id != -1)
        {
            setViewChecked(id, true);
        }

        updateCheckedId(id, true);
    }

    @Override public boolean checkLayoutParams(ViewGroup.LayoutParams params)
    {
        return params instanceof LinearLayout.LayoutParams;
    }

    public final void readAttributes(AttributeSet attrs)
    {
        TypedArray styledArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRadioGroup, 0, 0);
        try
        {
            // Index 0 of the styleable holds the initially checked id. It is applied only in
            // onFinishInflate, once the children exist.
            checkedId = styledArray.getResourceId(0, View.NO_ID);
        }
        finally
        {
            styledArray.recycle();
        }
    }

    public final void updateCheckedId(@IdRes int newCheckedId, boolean isChecked)
    {
        checkedId = newCheckedId;
        if (onCheckedChangeListener != null)
        {
            // checkedId is assigned first so the listener sees the new value. Every caller here
            // passes isChecked as true.
            onCheckedChangeListener.onCheckedChanged(this, childViews.get(newCheckedId), isChecked, checkedId);
        }
    }

    /**
     * Looks in the cache first, then in all descendants via findViewById. Unknown ids and
     * non-Checkable views are ignored.
     */
    public final void setViewChecked(int id, boolean isChecked)
    {
        View old = childViews.get(id);
        if (old == null)
        {
            old = findViewById(id);
            if (old != null)
            {
                childViews.put(id, old);
            }
        }

        if (old instanceof Checkable)
        {
            ((Checkable) old).setChecked(isChecked);
        }
    }

    public final void setupListeners()
    {
        checkableListener = new CheckedChangeHandler();
        hierarchyListener = new HierarchyChangeForwarder();
        // super is used because this class's override only stores a delegate. That override also
        // dereferences hierarchyListener, which is null until this runs.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    public OnCheckedChangeListener getOnCheckedChangeListener()
    {
        return onCheckedChangeListener;
    }

    @Override public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override public void onFinishInflate()
    {
        super.onFinishInflate();

        // After everything is done with inflating, if we have a checked id, check the selected view
        if (checkedId != View.NO_ID)
        {
            changing = true;
            // Without the flag, the handler would react to this call by unchecking checkedId,
            // which is the view just checked.
            setViewChecked(checkedId, true);
            changing = false;
            updateCheckedId(checkedId, true);
        }
    }

    /**
     * Set a listener for a checked change, null to clear.
     *
     * @param listener the listener to set
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
    {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener)
    {
        // Wraps the caller's listener instead of replacing the forwarder, so child registration
        // keeps working.
        hierarchyListener.delegate = listener;
    }

    /**
     * Interface definition for a callback to be invoked when a checked radio
     * button changed in this radio group.
     */
    public interface OnCheckedChangeListener
    {
        /**
         * Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is -1.
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedChanged(View group, View checkedView, boolean isChecked, int checkedId);
    }

    public class CheckedChangeHandler implements Checkable.CheckableChangeListener
    {
        /**
         * Runs for any state change, unchecking included. The view's id becomes checkedId whatever
         * isChecked is.
         */
        @Override public void onCheckableChanged(View view, boolean isChecked)
        {
            if (changing)
            {
                return;
            }

            // Because of the flag, the previous view's own callback during this uncheck returns
            // early.
            changing = true;
            if (checkedId != View.NO_ID)
            {
                setViewChecked(checkedId, false);
            }
            changing = false;

            int id = view.getId();
            updateCheckedId(id, true);
        }
    }

    public class HierarchyChangeForwarder implements OnHierarchyChangeListener
    {
        public OnHierarchyChangeListener delegate;

        @Override public void onChildViewAdded(View parent, View child)
        {
            if (parent == CustomRadioGroup.this && child instanceof Checkable)
            {
                int id = child.getId();
                // A generated id lets an id-less child be keyed in childViews and checked by id.
                if (id == View.NO_ID)
                {
                    id = IdGenerator.generateId();
                    child.setId(id);
                }
                Checkable checkable = (Checkable) child;
                checkable.addOnCheckableChangeListener(checkableListener);
                childViews.put(id, child);
            }

            if (delegate != null)
            {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override public void onChildViewRemoved(View parent, View child)
        {
            if (parent == CustomRadioGroup.this && child instanceof Checkable)
            {
                Checkable checkable = (Checkable) child;
                checkable.removeOnCheckableChangeListener(checkableListener);
            }
            // Removed for every child, so ids cached for non-Checkable views are dropped too.
            childViews.remove(child.getId());

            if (delegate != null)
            {
                delegate.onChildViewRemoved(parent, child);
            }
        }

    }
}
