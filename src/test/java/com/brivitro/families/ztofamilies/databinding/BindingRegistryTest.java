/*
 * Checks that data binding is generated correctly. It inflates every layout named in two binder
 * mappers' layout-id lookups, then uses reflection to look for final view, nested-binding or stub
 * fields left null in each binding. A second test checks that one generated binding's two view
 * fields carry the expected ids. Faults are collected into one list and compared with an empty
 * list at the end, so a single run reports every broken layout instead of stopping at the first.
 */
package com.brivitro.families.ztofamilies.databinding;

import static org.junit.Assert.assertEquals;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DataBinderMapperImpl;
import com.brivitro.families.ztofamilies.Outbound;
import com.brivitro.families.ztofamilies.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingRegistryTest {

    /**
     * Every layout that the app's registry and the H5 container's registry (which the app's
     * collects) name inflates through DataBindingUtil into a binding with each of its views,
     * included bindings and stubs set.
     */
    @Test
    public void everyRegisteredLayoutBindsAllItsViews() throws IllegalAccessException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Inflation resolves theme attributes against this theme, so it is set before any layout
        // is inflated.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> faults = new ArrayList<>();
        List<Integer> layoutIds = new ArrayList<>();
        // Only the keys of each lookup are used; they are layout resource ids, and the values are
        // ignored.
        for (SparseIntArray lookup : new SparseIntArray[] {DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP,
                com.brivitro.framework.webapp.DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP}) {
            for (int i = 0; i < lookup.size(); i++) {
                layoutIds.add(lookup.keyAt(i));
            }
        }
        for (int layoutId : layoutIds) {
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding;
            try {
                // A null parent with attachToRoot false builds the binding from the inflated view
                // alone. A runtime failure is recorded under the layout's entry name, and the loop
                // moves on to the next layout.
                binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
            } catch (RuntimeException e) {
                faults.add(name + ": " + e);
                continue;
            }
            if (binding == null) {
                faults.add(name + ": no binding");
                continue;
            }
            // Walks from the generated class up to ViewDataBinding but not into it. Fields
            // declared in an abstract base binding and in its implementation class are both
            // checked, while ViewDataBinding's own fields are never looked at.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    Class<?> fieldType = field.getType();
                    boolean holdsView = View.class.isAssignableFrom(fieldType)
                            || ViewDataBinding.class.isAssignableFrom(fieldType) || fieldType == ViewStubProxy.class;
                    // Only final instance fields typed as a View, a nested binding or a
                    // ViewStubProxy count; static and non-final fields are skipped.
                    if (Modifier.isStatic(field.getModifiers()) || !Modifier.isFinal(field.getModifiers()) || !holdsView) {
                        continue;
                    }
                    field.setAccessible(true);
                    // Each null field is recorded as layout name, declaring class and field name,
                    // for example "some_layout: SomeBinding.someView".
                    if (field.get(binding) == null) {
                        faults.add(name + ": " + type.getSimpleName() + "." + field.getName());
                    }
                }
            }
        }
        // Comparing with an empty list makes a failure print every collected fault at once.
        assertEquals(new ArrayList<String>(), faults);
    }

    /** The outbound layout's top and bottom views are held by the fields of those names. */
    @Test
    public void outboundBindingHoldsItsTopAndBottomViews() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The generic inflate infers Outbound as the binding type, so no cast is needed.
        Outbound binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.outbound_frag_batch_outbound_pda, null, false);
        assertEquals(R.id.top_view, binding.topView.getId());
        assertEquals(R.id.bottom_view, binding.bottomView.getId());
    }
}
