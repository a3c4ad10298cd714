package com.tsengvn.pcs.ui.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.here.android.mpa.cluster.ClusterLayer;
import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapMarker;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.ListFrag;
import com.tsengvn.pcs.ui.manager.tabs.MapFragment.MapFrag;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ConversationFrag;
import com.tsengvn.pcs.ui.manager.tabs.MobileBI.MobileBIFrag;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchBottomSheetFragment;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DispatchFrag;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.MapFragFullScreenActivity;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.DriverPayTest;
import com.tsengvn.server.PcsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private DashboardActivity activity;

    @Before
    public void openForManager() {
        ManagerSession.login();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /** The pager keeps every page (offscreen limit 4), so views are looked up in the page's own fragment. */
    public static View page(DashboardActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    /** Waits while the dashboard runs on, a second at a time (its refresh comes each minute), until the condition holds. */
    public static boolean awaitRefreshed(BooleanSupplier done) {
        return ManagerSession.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return done.getAsBoolean();
        });
    }

    @Test
    public void dispatchPageListsAndFiltersTheServersLoadsAndUnits() {
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // dispatch, map (ATM), list, messages: Power BI stays off
        assertEquals(4, pager.getAdapter().getItemCount());

        View page = page(activity, DispatchFrag.class);
        TextView results = page.findViewById(R.id.tvResults);
        // the dashboard's first refresh fills the list without waiting for the 60-second cycle
        assertTrue(ManagerSession.await(() -> results.getText().toString().matches("[1-9]\\d*\\nResults")));

        // a load dispatched to a driver shows the driver's unit
        RecyclerView list = page.findViewById(R.id.recyclerViewDispatch);
        assertEquals("U# U2", ((TextView) DriverPayTest.row(list, "7003").findViewById(R.id.tvUnitNumber)).getText().toString());

        // the filters uncheck each other, and All loads can be chosen again
        String all = results.getText().toString();
        RadioButton allLoads = page.findViewById(R.id.rb1);
        assertEquals("All loads", allLoads.getText().toString());
        page.findViewById(R.id.rb2).performClick();
        assertFalse(allLoads.isChecked());
        assertTrue(ManagerSession.await(() -> !results.getText().toString().equals(all)));
        allLoads.performClick();
        assertTrue(ManagerSession.await(() -> results.getText().toString().equals(all)));

        // Units: the seed's one available unit
        page.findViewById(R.id.tvUnit).performClick();
        page.findViewById(R.id.rb2).performClick();
        assertTrue(ManagerSession.await(() -> results.getText().toString().equals("1\nResults")));
    }

    /** dana signs in while her account's flag has that value, then the flag is set back to its usual value. */
    private static void loginWithAccount(String flag, String value, String usual) {
        JsonObject dana = PcsServer.running().backend.first("managers", "username", "dana");
        dana.addProperty(flag, value);
        try {
            ManagerSession.login();
        } finally {
            dana.addProperty(flag, usual);
        }
    }

    /** A manager whose account turns Power BI on has its page after dispatch, and the map's button still opens the map. */
    @Test
    public void powerBiAccountShowsTheMobileBiPage() {
        loginWithAccount("powerbi_yn", "-1", "0");
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // dispatch, Power BI, map (ATM), list, messages
        assertEquals(5, pager.getAdapter().getItemCount());
        assertTrue(activity.binding.navigation.getMenu().findItem(R.id.bottom_navigation_item_mobileBI).isVisible());
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_mobileBI);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()) instanceof MobileBIFrag);
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_map);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()) instanceof MapFrag);
    }

    /** The drawer's Map, Units and Messaging open their pages past the dispatch page, marked in the bottom bar as its own items mark them. */
    @Test
    public void drawerItemsOpenTheirPages() {
        ViewPager2 pager = activity.findViewById(R.id.pager);
        Object[][] items = {{"Map", MapFrag.class, R.id.bottom_navigation_item_map, View.GONE},
                {"Units", ListFrag.class, R.id.bottom_navigation_item_list, View.GONE},
                {"Messaging", ConversationFrag.class, R.id.bottom_navigation_item_chat, View.VISIBLE}};
        for (Object[] item : items) {
            activity.drawer.openDrawer(GravityCompat.START);
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<View> found = new ArrayList<>();
            activity.navigationView.findViewsWithText(found, (String) item[0], View.FIND_VIEWS_WITH_TEXT);
            ((View) found.get(0).getParent()).performClick();
            assertTrue(item[0] + " opens " + pager.getCurrentItem(), ((Class<?>) item[1]).isInstance(activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem())));
            assertEquals(item[2], activity.binding.navigation.getSelectedItemId());
            assertEquals(item[3], activity.findViewById(R.id.iv_search).getVisibility());
        }
    }

    /** A manager whose account has no Map page (ATM off) finds no Map in the drawer either. */
    @Test
    public void drawerOffersNoMapWithoutTheMapPage() {
        loginWithAccount("atm_yn", "0", "-1");
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertFalse(activity.binding.navigation.getMenu().findItem(R.id.bottom_navigation_item_map).isVisible());
        assertFalse(activity.navigationView.getMenu().findItem(R.id.nav_map).isVisible());
    }

    /** The map page counts every truck, and so does the full-screen map that its card opens. */
    @Test
    public void fullScreenMapCountsEveryTruck() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_map);
        View page = page(activity, MapFrag.class);
        TextView pageAll = page.findViewById(R.id.all_trucks_counter);
        assertTrue(ManagerSession.await(() -> pageAll.getText().toString().equals(String.valueOf(ManagerSession.serverTrucks()))));
        page.findViewById(R.id.cardFullScreen).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapFragFullScreenActivity.class.getName(), next.getComponent().getClassName());

        MapFragFullScreenActivity fullScreen = Robolectric.buildActivity(MapFragFullScreenActivity.class, next).setup().get();
        TextView all = fullScreen.findViewById(R.id.all_trucks_counter);
        TextView available = fullScreen.findViewById(R.id.available_trucks_counter);
        TextView enroute = fullScreen.findViewById(R.id.enroute_trucks_counter);
        TextView late = fullScreen.findViewById(R.id.late_trucks_counter);
        // every truck is counted in All and in one of Available, Enroute and Late
        assertTrue(ManagerSession.await(() -> all.getText().toString().equals(String.valueOf(ManagerSession.serverTrucks()))));
        assertEquals(ManagerSession.serverTrucks(), Integer.parseInt(available.getText().toString())
                + Integer.parseInt(enroute.getText().toString()) + Integer.parseInt(late.getText().toString()));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen
    public void listPageListsTheTrucksDriversAndEquipment() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_list);
        View page = page(activity, ListFrag.class);
        RecyclerView list = page.findViewById(R.id.rv_List);
        RecyclerView.Adapter<?> skeleton = list.getAdapter();
        assertTrue(awaitRefreshed(() -> list.getAdapter() != skeleton && list.getAdapter().getItemCount() == 3));
        RecyclerView.Adapter<?> trucks = list.getAdapter();
        TabLayout tabs = page.findViewById(R.id.tab_layout_listing);
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(ManagerSession.await(() -> list.getAdapter() != trucks && list.getAdapter().getItemCount() == 2));
        tabs.selectTab(tabs.getTabAt(2));
        View equipmentList = page.findViewById(R.id.fragment_container_equipment_list);
        RecyclerView equipment = page.findViewById(R.id.rv_equipment);
        TextView found = equipmentList.findViewById(R.id.tvFoundInfo);
        // the two seed records, a container and a chassis each, drawn in the screen's own layout under the search
        // field, its count and the filter button
        assertTrue(ManagerSession.await(() -> equipment.isShown() && equipment.getChildCount() == 4));
        for (int id : new int[]{R.id.et_search, R.id.tvFoundInfo, R.id.ib_filters, R.id.rv_equipment}) {
            View shown = equipmentList.findViewById(id);
            assertTrue(shown + " " + shown.getWidth() + "x" + shown.getHeight(), shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        assertEquals("4", found.getText().toString());
        // a search keeps the matching container
        EditText search = equipmentList.findViewById(R.id.et_search);
        search.setText("tghu");
        assertTrue(awaitRefreshed(() -> equipment.getChildCount() == 1 && "1".contentEquals(found.getText())));
        ArrayList<View> match = new ArrayList<>();
        equipment.getChildAt(0).findViewsWithText(match, "TGHU7654321", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, match.size());
        search.setText("");
        assertTrue(awaitRefreshed(() -> equipment.getChildCount() == 4));
        // the filters open from their button, and Chassis only keeps the chassis
        equipmentList.findViewById(R.id.ib_filters).performClick();
        View chassis = equipmentList.findViewById(R.id.rbChassisOnly);
        assertTrue(ManagerSession.await(chassis::isShown));
        chassis.performClick();
        assertTrue(awaitRefreshed(() -> equipment.getChildCount() == 2 && "2".contentEquals(found.getText())));
    }

    /** A container's number typed as the list shows it, in capitals, finds the container. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen
    public void equipmentSearchInCapitalsFindsTheContainer() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_list);
        View page = page(activity, ListFrag.class);
        RecyclerView list = page.findViewById(R.id.rv_List);
        RecyclerView.Adapter<?> skeleton = list.getAdapter();
        assertTrue(awaitRefreshed(() -> list.getAdapter() != skeleton && list.getAdapter().getItemCount() == 3));
        TabLayout tabs = page.findViewById(R.id.tab_layout_listing);
        tabs.selectTab(tabs.getTabAt(2));
        View equipmentList = page.findViewById(R.id.fragment_container_equipment_list);
        RecyclerView equipment = page.findViewById(R.id.rv_equipment);
        TextView found = equipmentList.findViewById(R.id.tvFoundInfo);
        assertTrue(ManagerSession.await(() -> equipment.isShown() && equipment.getChildCount() == 4));
        ((EditText) equipmentList.findViewById(R.id.et_search)).setText("TGHU7654321");
        assertTrue(awaitRefreshed(() -> equipment.getChildCount() == 1 && "1".contentEquals(found.getText())));
        ArrayList<View> match = new ArrayList<>();
        equipment.getChildAt(0).findViewsWithText(match, "TGHU7654321", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, match.size());
    }

    /** The map page's truck card: a tapped truck's DVIR button whose model download fails closes its dialog. */
    @Test
    public void mapPagesTruckCardClosesAFailedModelDownload() throws Exception {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_map);
        AndroidXMapFragment here = hereMap(fragment(MapFrag.class).getChildFragmentManager());
        tap(here, firstTruck(here.getMap()));
        dvirModelDownloadFails(activity, activity.binding.fragBottomSheet.getRoot());
    }

    /** The full-screen map's truck sheet: a tapped truck's DVIR button whose model download fails closes its dialog. */
    @Test
    public void fullScreenMapsTruckSheetClosesAFailedModelDownload() throws Exception {
        MapFragFullScreenActivity fullScreen = fullScreenMap();
        AndroidXMapFragment here = hereMap(fullScreen.getSupportFragmentManager());
        tap(here, firstTruck(here.getMap()));
        dvirModelDownloadFails(fullScreen, sheetView(fullScreen));
    }

    /** The full-screen map turned while a truck's sheet shows: it comes back without the sheet, and a truck tapped opens a new one. */
    @Test
    public void fullScreenMapsTruckSheetClosesWhenThePhoneTurns() throws Exception {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_map);
        page(activity, MapFrag.class).findViewById(R.id.cardFullScreen).performClick();
        ActivityController<MapFragFullScreenActivity> controller = Robolectric.buildActivity(MapFragFullScreenActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        truckSheetOpens(controller.get());
        MapFragFullScreenActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("DispatchBottomSheetFragment"));
        truckSheetOpens(turned);
    }

    /** The tapped truck's load 7001 is gone from the server since the map listed it: its sheet still shows the stored load. */
    @Test
    public void fullScreenMapsTruckSheetShowsItsStoredLoadWhenTheDetailsFail() throws Exception {
        MapFragFullScreenActivity fullScreen = fullScreenMap();
        AndroidXMapFragment here = hereMap(fullScreen.getSupportFragmentManager());
        MapMarker t101 = truck(here.getMap(), "101");
        JsonObject load = PcsServer.running().backend.first("Loads", "load_id", "7001");
        load.addProperty("load_id", "7999");
        try {
            tap(here, t101);
            View sheet = sheetView(fullScreen);
            assertTrue(ManagerSession.await(() -> sheet.findViewById(R.id.tvLoadNumber) != null
                    && "7001".contentEquals(((TextView) sheet.findViewById(R.id.tvLoadNumber)).getText())));
        } finally {
            load.addProperty("load_id", "7001");
        }
    }

    /** A truck without a load: Map, Load and Map tapped on its sheet before its little map has started show the map tab again. */
    @Test
    public void fullScreenMapsTruckSheetShowsTheMapTabAgainBeforeTheMapStarts() throws Exception {
        MapFragFullScreenActivity fullScreen = fullScreenMap();
        AndroidXMapFragment here = hereMap(fullScreen.getSupportFragmentManager());
        tap(here, truck(here.getMap(), "103"));
        View sheet = sheetView(fullScreen);
        View mapTab = sheet.findViewById(R.id.cardMap);
        mapTab.performClick();
        sheet.findViewById(R.id.cardLoad).performClick();
        mapTab.performClick();
        assertEquals("N/A", ((TextView) sheet.findViewById(R.id.tvTotalStops)).getText().toString());
    }

    /** The full-screen map, opened from the map page. */
    private MapFragFullScreenActivity fullScreenMap() {
        activity.binding.navigation.setSelectedItemId(R.id.bottom_navigation_item_map);
        page(activity, MapFrag.class).findViewById(R.id.cardFullScreen).performClick();
        return Robolectric.buildActivity(MapFragFullScreenActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** The view of the truck sheet that the full-screen map shows, once it is drawn. */
    private static View sheetView(MapFragFullScreenActivity fullScreen) {
        Fragment[] sheet = new Fragment[1];
        assertTrue(ManagerSession.await(() -> (sheet[0] = fullScreen.getSupportFragmentManager().findFragmentByTag("DispatchBottomSheetFragment")) instanceof DispatchBottomSheetFragment
                && sheet[0].getView() != null));
        return sheet[0].getView();
    }

    /** A truck tapped on the full-screen map opens its sheet. */
    private static void truckSheetOpens(MapFragFullScreenActivity fullScreen) throws ReflectiveOperationException {
        AndroidXMapFragment here = hereMap(fullScreen.getSupportFragmentManager());
        tap(here, firstTruck(here.getMap()));
        assertTrue(ManagerSession.await(() -> fullScreen.getSupportFragmentManager().findFragmentByTag("DispatchBottomSheetFragment") instanceof DispatchBottomSheetFragment));
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    /** The screen's HERE map fragment, once its engine has started. */
    private static AndroidXMapFragment hereMap(FragmentManager fm) {
        AndroidXMapFragment here = (AndroidXMapFragment) fm.findFragmentById(R.id.mapfragment);
        assertTrue(ManagerSession.await(() -> here.getMap() != null));
        return here;
    }

    /** The first truck marker on the HERE map, once the screen has put the trucks on it. */
    private static MapMarker firstTruck(Map map) {
        return truck(map, null);
    }

    /** The marker of that truck (of any truck for null) on the HERE map, once the screen has put it on. */
    @SuppressWarnings("unchecked")
    private static MapMarker truck(Map map, String truckId) {
        MapMarker[] found = new MapMarker[1];
        assertTrue(awaitRefreshed(() -> {
            try {
                Field layers = Map.class.getDeclaredField("clusterLayers"), markers = ClusterLayer.class.getDeclaredField("markers");
                layers.setAccessible(true);
                markers.setAccessible(true);
                for (ClusterLayer layer : (List<ClusterLayer>) layers.get(map))
                    for (MapMarker m : (List<MapMarker>) markers.get(layer)) if (found[0] == null && (truckId == null || truckId.equals(m.getTitle()))) found[0] = m;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** The manager zooms in and taps the marker: the HERE map hands it to its gesture listeners as the selected object. */
    @SuppressWarnings("unchecked")
    private static void tap(AndroidXMapFragment here, MapMarker marker) throws ReflectiveOperationException {
        here.getMap().setZoomLevel(12);
        Field listeners = MapGesture.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        for (MapGesture.OnGestureListener l : new ArrayList<>((List<MapGesture.OnGestureListener>) listeners.get(here.getMapGesture())))
            l.onMapObjectsSelected(Collections.singletonList(marker));
    }

    /**
     * The truck card's DVIR button, with storage allowed, downloads the truck's model; the server keeps none for that host, so
     * the download fails: its progress dialog closes with a message and no model is opened.
     */
    private void dvirModelDownloadFails(Activity screen, View sheet) {
        View dvir = awaitView(sheet, R.id.cardDriverDVIR);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        dvir.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
        assertTrue(awaitRefreshed(() -> !dialog.isShowing()));
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The view of that id in the sheet, once the sheet has given it its click. */
    private static View awaitView(View sheet, int id) {
        View[] found = new View[1];
        assertTrue(ManagerSession.await(() -> (found[0] = sheet.findViewById(id)) != null && found[0].hasOnClickListeners()));
        return found[0];
    }
}
