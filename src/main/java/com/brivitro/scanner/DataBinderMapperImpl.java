/*
 * Maps one layout, layout_view_find, to its binding class. getLayoutId and getDataBinder both key
 * on the root tag "layout/layout_view_find_0". Any other layout gets null or 0, which says this
 * mapper has no binding for it.
 */
package com.brivitro.scanner;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.scanner.databinding.LayoutViewFindBinding;

import java.util.Collections;
import java.util.List;

/**
 * The data binding registry of the com.brivitro.scanner module, which the app's registry collects: it
 * binds the finder overlay's layout and hands on to the base adapters' registry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId != R.layout.layout_view_find) {
      return null;
    }
    Object tag = view.getTag();
    // The root's tag must be exactly this one. A view from another layout, or a root whose tag was
    // changed, fails here instead of being bound to the wrong views.
    if (!"layout/layout_view_find_0".equals(tag)) {
      throw new IllegalArgumentException("The tag for layout_view_find is invalid. Received: " + tag);
    }
    return new LayoutViewFindBinding(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root binding is offered: every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/layout_view_find_0".equals(tag) ? R.layout.layout_view_find : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; any other id gives null.
    return localId == 0 ? "_all" : null;
  }
}
