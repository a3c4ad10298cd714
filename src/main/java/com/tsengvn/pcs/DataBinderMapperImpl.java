/*
 * Maps each of the app's 31 data-binding layouts to its generated binding class. A layout resource
 * id is translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 31. That number
 * picks a switch case, which checks the root view's tag against an expected "layout/<name>_0"
 * string before building the binding. getLayoutId runs the reverse path, from tag string back to
 * resource id through InnerLayoutIdLookup. convertBrIdToString turns a local variable id into its
 * name through InnerBrLookup. All three tables are filled in static initializers and only read
 * afterwards, and collectDependencies supplies the mappers of two libraries.
 */
package com.tsengvn.pcs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tsengvn.pcs.databinding.ActivityCarrierListBindingImpl;
import com.tsengvn.pcs.databinding.ItemDriverBindingImpl;
import com.tsengvn.pcs.databinding.FragmentTripNoteAddBindingImpl;
import com.tsengvn.pcs.databinding.FragmentDriverListBindingImpl;
import com.tsengvn.pcs.databinding.ActivityTripDetailsBindingImpl;
import com.tsengvn.pcs.databinding.BrokeredTripCardBindingImpl;
import com.tsengvn.pcs.databinding.CalcpayFragmentTripsBindingImpl;
import com.tsengvn.pcs.databinding.CompanyTripCardBindingImpl;
import com.tsengvn.pcs.databinding.DialogDropLoadBindingImpl;
import com.tsengvn.pcs.databinding.FragmentEditUnitBindingImpl;
import com.tsengvn.pcs.databinding.FragmentLoadListBindingImpl;
import com.tsengvn.pcs.databinding.FragmentLoadsForTripDetailsBindingImpl;
import com.tsengvn.pcs.databinding.FragmentLocationsListBindingImpl;
import com.tsengvn.pcs.databinding.FragmentStopListBindingImpl;
import com.tsengvn.pcs.databinding.FragmentTrailerListBindingImpl;
import com.tsengvn.pcs.databinding.FragmentTripBuilderBindingImpl;
import com.tsengvn.pcs.databinding.FragmentTripListBindingImpl;
import com.tsengvn.pcs.databinding.FragmentTripNotesBindingImpl;
import com.tsengvn.pcs.databinding.FragmentTripsMatrixBottomSheetBindingImpl;
import com.tsengvn.pcs.databinding.FragmentTruckListBindingImpl;
import com.tsengvn.pcs.databinding.FragmentUnitListBindingImpl;
import com.tsengvn.pcs.databinding.ItemCompanyLocationBindingImpl;
import com.tsengvn.pcs.databinding.ItemTripNoteBindingImpl;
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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run 1 to 31 with no gaps and must stay above zero. getDataBinder treats 0, the
   * SparseIntArray default for an absent key, as an unknown layout. Each number must match one put
   * in the static block and one case label.
   */
  private static final int LAYOUT_ACTIVITYCARRIERLIST = 1;

  private static final int LAYOUT_CALCPAYFIELDSFRAGMENT = 2;

  private static final int LAYOUT_CARRIERITEM = 3;

  private static final int LAYOUT_FRAGMENTCARRIERLISTBOTTOMSHEET = 4;

  private static final int LAYOUT_FRAGMENTDISPATCHARRIVED2 = 5;

  private static final int LAYOUT_FRAGMENTDISPATCHDEPARTEDINT = 6;

  private static final int LAYOUT_FRAGMENTEQUIPMENTLIST = 7;

  private static final int LAYOUT_INCLUDELAYOUTARRIVEDINTDETAILS = 8;

  private static final int LAYOUT_ITEMDISPATCHEQPT = 9;

  private static final int LAYOUT_ACTIVITYTRIPDETAILS = 10;

  private static final int LAYOUT_BROKEREDTRIPCARD = 11;

  private static final int LAYOUT_CALCPAYFRAGMENTTRIPS = 12;

  private static final int LAYOUT_COMPANYTRIPCARD = 13;

  private static final int LAYOUT_DIALOGDROPLOAD = 14;

  private static final int LAYOUT_FRAGMENTEDITUNIT = 15;

  private static final int LAYOUT_FRAGMENTLOADLIST = 16;

  private static final int LAYOUT_FRAGMENTLOADSFORTRIPDETAILS = 17;

  private static final int LAYOUT_FRAGMENTLOCATIONSLIST = 18;

  private static final int LAYOUT_FRAGMENTSTOPLIST = 19;

  private static final int LAYOUT_FRAGMENTTRAILERLIST = 20;

  private static final int LAYOUT_FRAGMENTTRIPBUILDER = 21;

  private static final int LAYOUT_FRAGMENTTRIPLIST = 22;

  private static final int LAYOUT_FRAGMENTTRIPNOTES = 23;

  private static final int LAYOUT_FRAGMENTTRIPSMATRIXBOTTOMSHEET = 24;

  private static final int LAYOUT_FRAGMENTTRUCKLIST = 25;

  private static final int LAYOUT_FRAGMENTUNITLIST = 26;

  private static final int LAYOUT_ITEMCOMPANYLOCATION = 27;

  private static final int LAYOUT_ITEMTRIPNOTE = 28;

  private static final int LAYOUT_FRAGMENTDRIVERLIST = 29;

  private static final int LAYOUT_FRAGMENTTRIPNOTEADD = 30;

  /**
   * Highest local number. Adding a layout needs a new constant, a put below, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the two lookup directions
   * misses it.
   */
  private static final int LAYOUT_ITEMDRIVER = 31;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 31
   * equals the number of puts, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Put order does not affect lookups because SparseIntArray keeps its keys sorted itself.
    // Example: R.layout.carrier_item maps to 3, which selects the LAYOUT_CARRIERITEM case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carrier_list, LAYOUT_ACTIVITYCARRIERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calcpay_fields_fragment, LAYOUT_CALCPAYFIELDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carrier_item, LAYOUT_CARRIERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carrier_list_bottom_sheet, LAYOUT_FRAGMENTCARRIERLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispatch_arrived2, LAYOUT_FRAGMENTDISPATCHARRIVED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dispatch_departed_int, LAYOUT_FRAGMENTDISPATCHDEPARTEDINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_list, LAYOUT_FRAGMENTEQUIPMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_arrived_int_details, LAYOUT_INCLUDELAYOUTARRIVEDINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dispatch_eqpt, LAYOUT_ITEMDISPATCHEQPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_details, LAYOUT_ACTIVITYTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brokered_trip_card, LAYOUT_BROKEREDTRIPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calcpay_fragment_trips, LAYOUT_CALCPAYFRAGMENTTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company_trip_card, LAYOUT_COMPANYTRIPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drop_load, LAYOUT_DIALOGDROPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_unit, LAYOUT_FRAGMENTEDITUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_list, LAYOUT_FRAGMENTLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loads_for_trip_details, LAYOUT_FRAGMENTLOADSFORTRIPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locations_list, LAYOUT_FRAGMENTLOCATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stop_list, LAYOUT_FRAGMENTSTOPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trailer_list, LAYOUT_FRAGMENTTRAILERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_builder, LAYOUT_FRAGMENTTRIPBUILDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_list, LAYOUT_FRAGMENTTRIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_notes, LAYOUT_FRAGMENTTRIPNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trips_matrix_bottom_sheet, LAYOUT_FRAGMENTTRIPSMATRIXBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_truck_list, LAYOUT_FRAGMENTTRUCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit_list, LAYOUT_FRAGMENTUNITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_location, LAYOUT_ITEMCOMPANYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trip_note, LAYOUT_ITEMTRIPNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_list, LAYOUT_FRAGMENTDRIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_note_add, LAYOUT_FRAGMENTTRIPNOTEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driver, LAYOUT_ITEMDRIVER);
  }

  /**
   * Binding for a single-root layout, with three outcomes. It returns null for a layout id not in
   * the table, and throws for a listed layout whose root tag is null or differs from the expected
   * string. Otherwise it builds a new binding from component and view. Example:
   * R.layout.item_driver gives 31, so tag "layout/item_driver_0" yields ItemDriverBindingImpl,
   * while any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key yields 0, which cannot collide with a local number because those start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag read entirely, so an untagged view is accepted for them and
    // null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The check runs before the switch, so every listed layout needs a tag on its root view. A
      // missing tag raises RuntimeException, not the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases compare with String.equals on the expected string, so a tag of another type, such as
      // an Integer, never matches and reaches that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCARRIERLIST: {
          if ("layout/activity_carrier_list_0".equals(tag)) {
            return new ActivityCarrierListBindingImpl(component, view);
          }
          // Every case ends in a return or a throw, so none falls through to the next label.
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
        case  LAYOUT_ACTIVITYTRIPDETAILS: {
          if ("layout/activity_trip_details_0".equals(tag)) {
            return new ActivityTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BROKEREDTRIPCARD: {
          if ("layout/brokered_trip_card_0".equals(tag)) {
            return new BrokeredTripCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brokered_trip_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CALCPAYFRAGMENTTRIPS: {
          if ("layout/calcpay_fragment_trips_0".equals(tag)) {
            return new CalcpayFragmentTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calcpay_fragment_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPANYTRIPCARD: {
          if ("layout/company_trip_card_0".equals(tag)) {
            return new CompanyTripCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for company_trip_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDROPLOAD: {
          if ("layout/dialog_drop_load_0".equals(tag)) {
            return new DialogDropLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drop_load is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITUNIT: {
          if ("layout/fragment_edit_unit_0".equals(tag)) {
            return new FragmentEditUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADLIST: {
          if ("layout/fragment_load_list_0".equals(tag)) {
            return new FragmentLoadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_load_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADSFORTRIPDETAILS: {
          if ("layout/fragment_loads_for_trip_details_0".equals(tag)) {
            return new FragmentLoadsForTripDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loads_for_trip_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONSLIST: {
          if ("layout/fragment_locations_list_0".equals(tag)) {
            return new FragmentLocationsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locations_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPLIST: {
          if ("layout/fragment_stop_list_0".equals(tag)) {
            return new FragmentStopListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAILERLIST: {
          if ("layout/fragment_trailer_list_0".equals(tag)) {
            return new FragmentTrailerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trailer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPBUILDER: {
          if ("layout/fragment_trip_builder_0".equals(tag)) {
            return new FragmentTripBuilderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_builder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPLIST: {
          if ("layout/fragment_trip_list_0".equals(tag)) {
            return new FragmentTripListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPNOTES: {
          if ("layout/fragment_trip_notes_0".equals(tag)) {
            return new FragmentTripNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPSMATRIXBOTTOMSHEET: {
          if ("layout/fragment_trips_matrix_bottom_sheet_0".equals(tag)) {
            return new FragmentTripsMatrixBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trips_matrix_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUCKLIST: {
          if ("layout/fragment_truck_list_0".equals(tag)) {
            return new FragmentTruckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_truck_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITLIST: {
          if ("layout/fragment_unit_list_0".equals(tag)) {
            return new FragmentUnitListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYLOCATION: {
          if ("layout/item_company_location_0".equals(tag)) {
            return new ItemCompanyLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRIPNOTE: {
          if ("layout/item_trip_note_0".equals(tag)) {
            return new ItemTripNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trip_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERLIST: {
          if ("layout/fragment_driver_list_0".equals(tag)) {
            return new FragmentDriverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPNOTEADD: {
          if ("layout/fragment_trip_note_add_0".equals(tag)) {
            return new FragmentTripNoteAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trip_note_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVER: {
          if ("layout/item_driver_0".equals(tag)) {
            return new ItemDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_driver is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Every lookup value has a
    // case, and each case returns or throws.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Only views[0] supplies the tag that is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A listed layout whose first view has no tag still throws here, even though no binding is
      // built further down.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this table has a case here, so a listed layout with any non-null tag leaves
      // the switch and returns null.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/carrier_item_0" gives
   * R.layout.carrier_item. Any string not in InnerLayoutIdLookup, including a known name with
   * another suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so a missing key cannot raise
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the name stored at a local variable id in InnerBrLookup; for example, 4 gives
   * "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding the DataBinderMapperImpl from
   * androidx.databinding.library.baseAdapters and the one from wooooooak.com.library. The initial
   * capacity of 2 equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new wooooooak.com.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index 0 is "_all" and indices 1 to 5 run alphabetically by name. A new name shifts every later
   * index.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 6 matches the ids 0 to 5 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // convertBrIdToString returns exactly the name written at each id here. For example, id 5
      // gives "tripNote" and id 3 gives "item".
      sKeys.put(0, "_all");
      sKeys.put(1, "calcType");
      sKeys.put(2, "carrier");
      sKeys.put(3, "item");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "tripNote");
    }
  }

  /**
   * Maps each tag string that getDataBinder accepts to its layout resource id, for use by
   * getLayoutId. It holds the same 31 layouts as INTERNAL_LAYOUT_ID_LOOKUP. Each key must equal
   * the string tested in the matching case, or a layout resolves in one direction but not the
   * other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 31 is only a sizing hint, since HashMap grows by itself as entries are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key wraps the layout resource name in "layout/" and "_0"; for example,
      // "layout/fragment_trip_list_0" maps to R.layout.fragment_trip_list.
      sKeys.put("layout/activity_carrier_list_0", R.layout.activity_carrier_list);
      sKeys.put("layout/calcpay_fields_fragment_0", R.layout.calcpay_fields_fragment);
      sKeys.put("layout/carrier_item_0", R.layout.carrier_item);
      sKeys.put("layout/fragment_carrier_list_bottom_sheet_0", R.layout.fragment_carrier_list_bottom_sheet);
      sKeys.put("layout/fragment_dispatch_arrived2_0", R.layout.fragment_dispatch_arrived2);
      sKeys.put("layout/fragment_dispatch_departed_int_0", R.layout.fragment_dispatch_departed_int);
      sKeys.put("layout/fragment_equipment_list_0", R.layout.fragment_equipment_list);
      sKeys.put("layout/include_layout_arrived_int_details_0", R.layout.include_layout_arrived_int_details);
      sKeys.put("layout/item_dispatch_eqpt_0", R.layout.item_dispatch_eqpt);
      sKeys.put("layout/activity_trip_details_0", R.layout.activity_trip_details);
      sKeys.put("layout/brokered_trip_card_0", R.layout.brokered_trip_card);
      sKeys.put("layout/calcpay_fragment_trips_0", R.layout.calcpay_fragment_trips);
      sKeys.put("layout/company_trip_card_0", R.layout.company_trip_card);
      sKeys.put("layout/dialog_drop_load_0", R.layout.dialog_drop_load);
      sKeys.put("layout/fragment_edit_unit_0", R.layout.fragment_edit_unit);
      sKeys.put("layout/fragment_load_list_0", R.layout.fragment_load_list);
      sKeys.put("layout/fragment_loads_for_trip_details_0", R.layout.fragment_loads_for_trip_details);
      sKeys.put("layout/fragment_locations_list_0", R.layout.fragment_locations_list);
      sKeys.put("layout/fragment_stop_list_0", R.layout.fragment_stop_list);
      sKeys.put("layout/fragment_trailer_list_0", R.layout.fragment_trailer_list);
      sKeys.put("layout/fragment_trip_builder_0", R.layout.fragment_trip_builder);
      sKeys.put("layout/fragment_trip_list_0", R.layout.fragment_trip_list);
      sKeys.put("layout/fragment_trip_notes_0", R.layout.fragment_trip_notes);
      sKeys.put("layout/fragment_trips_matrix_bottom_sheet_0", R.layout.fragment_trips_matrix_bottom_sheet);
      sKeys.put("layout/fragment_truck_list_0", R.layout.fragment_truck_list);
      sKeys.put("layout/fragment_unit_list_0", R.layout.fragment_unit_list);
      sKeys.put("layout/item_company_location_0", R.layout.item_company_location);
      sKeys.put("layout/item_trip_note_0", R.layout.item_trip_note);
      sKeys.put("layout/fragment_driver_list_0", R.layout.fragment_driver_list);
      sKeys.put("layout/fragment_trip_note_add_0", R.layout.fragment_trip_note_add);
      sKeys.put("layout/item_driver_0", R.layout.item_driver);
    }
  }
}
