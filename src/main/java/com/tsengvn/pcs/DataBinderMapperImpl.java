package com.tsengvn.pcs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.databinding.ActivityCarrierListBindingImpl;
import com.tsengvn.pcs.databinding.CalcpayFieldsFragmentBindingImpl;
import com.tsengvn.pcs.databinding.CarrierItemBindingImpl;
import com.tsengvn.pcs.databinding.FragmentCarrierListBottomSheetBindingImpl;
import com.tsengvn.pcs.databinding.FragmentDispatchArrived2BindingImpl;
import com.tsengvn.pcs.databinding.FragmentDispatchDepartedIntBindingImpl;
import com.tsengvn.pcs.databinding.FragmentEquipmentListBindingImpl;
import com.tsengvn.pcs.databinding.IncludeLayoutArrivedIntDetailsBindingImpl;
import com.tsengvn.pcs.databinding.ItemDispatchEqptBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's nine binding layouts to their binding classes, by layout id or by root view
 * tag. Layouts it does not know are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCARRIERLIST = 1;

  private static final int LAYOUT_CALCPAYFIELDSFRAGMENT = 2;

  private static final int LAYOUT_CARRIERITEM = 3;

  private static final int LAYOUT_FRAGMENTCARRIERLISTBOTTOMSHEET = 4;

  private static final int LAYOUT_FRAGMENTDISPATCHARRIVED2 = 5;

  private static final int LAYOUT_FRAGMENTDISPATCHDEPARTEDINT = 6;

  private static final int LAYOUT_FRAGMENTEQUIPMENTLIST = 7;

  private static final int LAYOUT_INCLUDELAYOUTARRIVEDINTDETAILS = 8;

  private static final int LAYOUT_ITEMDISPATCHEQPT = 9;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 9. SparseIntArray.get returns 0
   * for a missing key, so these constants must stay above zero, because 0 means "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carrier_list, LAYOUT_ACTIVITYCARRIERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calcpay_fields_fragment, LAYOUT_CALCPAYFIELDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carrier_item, LAYOUT_CARRIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carrier_list_bottom_sheet, LAYOUT_FRAGMENTCARRIERLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispatch_arrived2, LAYOUT_FRAGMENTDISPATCHARRIVED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispatch_departed_int, LAYOUT_FRAGMENTDISPATCHDEPARTEDINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_list, LAYOUT_FRAGMENTEQUIPMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_arrived_int_details, LAYOUT_INCLUDELAYOUTARRIVEDINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispatch_eqpt, LAYOUT_ITEMDISPATCHEQPT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id this module does not own looks up as 0, skips the switch and returns null, so
    // another mapper can handle it.
    if(localizedLayoutId > 0) {
      // Each root view of these layouts must carry a tag of the form "layout/<name>_0". A missing
      // tag fails loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARRIERLIST: {
          // The tag must match exactly. For example, a carrier_item view tagged
          // "layout/carrier_item_1" throws rather than being bound to CarrierItemBindingImpl.
          if ("layout/activity_carrier_list_0".equals(tag)) {
            return new ActivityCarrierListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carrier_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CALCPAYFIELDSFRAGMENT: {
          if ("layout/calcpay_fields_fragment_0".equals(tag)) {
            return new CalcpayFieldsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calcpay_fields_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARRIERITEM: {
          if ("layout/carrier_item_0".equals(tag)) {
            return new CarrierItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carrier_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARRIERLISTBOTTOMSHEET: {
          if ("layout/fragment_carrier_list_bottom_sheet_0".equals(tag)) {
            return new FragmentCarrierListBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carrier_list_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPATCHARRIVED2: {
          if ("layout/fragment_dispatch_arrived2_0".equals(tag)) {
            return new FragmentDispatchArrived2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dispatch_arrived2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISPATCHDEPARTEDINT: {
          if ("layout/fragment_dispatch_departed_int_0".equals(tag)) {
            return new FragmentDispatchDepartedIntBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dispatch_departed_int is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTLIST: {
          if ("layout/fragment_equipment_list_0".equals(tag)) {
            return new FragmentEquipmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTARRIVEDINTDETAILS: {
          if ("layout/include_layout_arrived_int_details_0".equals(tag)) {
            return new IncludeLayoutArrivedIntDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_arrived_int_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISPATCHEQPT: {
          if ("layout/item_dispatch_eqpt_0".equals(tag)) {
            return new ItemDispatchEqptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dispatch_eqpt is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup. No layout here has a multi-root case,
    // so a known id still requires a tag on views[0] and then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for both a null tag and an unknown tag, so 0 is the only "not found" value. For
    // example, "layout/carrier_item_0" gives R.layout.carrier_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are consulted for layouts and ids outside this module. The capacity of 2
    // matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new wooooooak.com.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0 is "_all" and indices 1 to 4 run alphabetically by name. A new name shifts every later
   * index.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "calcType");
      sKeys.put(2, "carrier");
      sKeys.put(3, "item");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Each key must equal the tag string checked in getDataBinder. Otherwise getLayoutId would
   * accept a tag that getDataBinder rejects.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_carrier_list_0", R.layout.activity_carrier_list);
      sKeys.put("layout/calcpay_fields_fragment_0", R.layout.calcpay_fields_fragment);
      sKeys.put("layout/carrier_item_0", R.layout.carrier_item);
      sKeys.put("layout/fragment_carrier_list_bottom_sheet_0", R.layout.fragment_carrier_list_bottom_sheet);
      sKeys.put("layout/fragment_dispatch_arrived2_0", R.layout.fragment_dispatch_arrived2);
      sKeys.put("layout/fragment_dispatch_departed_int_0", R.layout.fragment_dispatch_departed_int);
      sKeys.put("layout/fragment_equipment_list_0", R.layout.fragment_equipment_list);
      sKeys.put("layout/include_layout_arrived_int_details_0", R.layout.include_layout_arrived_int_details);
      sKeys.put("layout/item_dispatch_eqpt_0", R.layout.item_dispatch_eqpt);
    }
  }
}
