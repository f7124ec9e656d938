/*
 * Data binding mapper for this module that maps no layouts of its own. Binding work goes to the
 * three dependency mappers returned by collectDependencies, and both getDataBinder overloads
 * either throw or return null. BR ids 0–12 map to names through a lazily loaded table, and layout
 * tags look up an empty map.
 */
package com.calnevio.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray LAYOUT_TAG_COUNTS = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is created with capacity 3 to match the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fennenex.lib_ganghood.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. With the empty table, every layoutId yields
    // 0, so the check passes and null is returned.
    if (LAYOUT_TAG_COUNTS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // The null and length checks come first so that view[0] is never read from a null or empty
    // array.
    if (view != null && view.length != 0 && LAYOUT_TAG_COUNTS.get(layoutId) > 0
        && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an unregistered id. For example, 5 gives "item" and 13
    // gives null.
    return InnerBrLookup.brNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // An unknown tag gets null from the map; mapping it to 0 here avoids unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class, so the static block fills the table only on the first BR name lookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(13);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "cModel");
      brNames.put(2, "data");
      brNames.put(3, "hintName");
      brNames.put(4, "isSave");
      brNames.put(5, "item");
      brNames.put(6, "model");
      brNames.put(7, "money");
      brNames.put(8, "name");
      brNames.put(9, "nickName");
      brNames.put(10, "position");
      brNames.put(11, "presenter");
      brNames.put(12, "sex");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
