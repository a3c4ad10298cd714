package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.here.android.mpa.mapping.AndroidXMapFragment;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapLabeledMarker;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapRoute;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier.CarrierListBottomSheetFragment;
import com.tsengvn.pcs.ui.manager.ManagerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadDetailsTest {

    private LoadDetails details;

    /** The dispatch list's refresh has stored the loads and units; a tap on load 7004 (Ready) opens its details. */
    @Before
    public void openReadyLoad() {
        ManagerSession.login();
        Application app = RuntimeEnvironment.getApplication();
        LoadingHelper helper = new LoadingHelper(app);
        helper.getLoadListing().toBlocking().lastOrDefault(null);
        helper.getUnitListing().toBlocking().lastOrDefault(null);
        details = Robolectric.buildActivity(LoadDetails.class,
                new Intent(app, LoadDetails.class).putExtra("loadNumber", "7004")).setup().get();
        TextView number = details.findViewById(R.id.tvLoadNumber);
        assertTrue(ManagerSession.await(() -> "L# 7004".equals(number.getText().toString())));
    }

    private SelectUnitBottomSheetFragment openUnitSheet() {
        details.findViewById(R.id.btnAddUnit).performClick();
        ManagerSession.await(() -> true);
        for (Fragment f : details.getSupportFragmentManager().getFragments())
            if (f instanceof SelectUnitBottomSheetFragment) return (SelectUnitBottomSheetFragment) f;
        throw new AssertionError("unit sheet not shown");
    }

    @Test
    public void loadIsDispatchedToThePickedUnit() {
        openUnitSheet().onUnitSelected(PCSApp.getInstance().getDatabaseInstance().getUnit("U1"));
        assertEquals("U# U1", ((TextView) details.findViewById(R.id.tvUnitOrCarrierNumber)).getText().toString());

        details.findViewById(R.id.layoutDispatch).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(SweetAlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ManagerSession.await(() -> dialog.getAlertType() == SweetAlertDialog.SUCCESS_TYPE));
    }

    @Test
    public void carrierSheetListsTheServersCarriers() {
        details.findViewById(R.id.btnAddCarrier).performClick();
        assertTrue(ManagerSession.await(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments())
                if (f instanceof CarrierListBottomSheetFragment && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.carrier_recyclerview);
                    return list.getAdapter().getItemCount() > 0;
                }
            return false;
        }));
    }

    @Test
    public void mapPinsTheStopsAndRoutesBetweenThem() {
        Map map = ((AndroidXMapFragment) details.getSupportFragmentManager().findFragmentById(R.id.mapfragment)).getMap();
        assertTrue(ManagerSession.await(() -> details.findViewById(R.id.layoutDriveTime).getVisibility() == View.VISIBLE));
        // Grand Island's pin and Denver's (as the load's stops are geocoded), then the route through them
        List<MapObject> objects = map.getAllMapObjects();
        objects.removeIf(o -> !(o instanceof MapLabeledMarker || o instanceof MapRoute));
        assertEquals(3, objects.size());
        assertEquals(40.9264, ((MapMarker) objects.get(0)).getCoordinate().getLatitude(), 1e-4);
        assertEquals(-104.9226, ((MapMarker) objects.get(1)).getCoordinate().getLongitude(), 1e-4);
        assertTrue(objects.get(2) instanceof MapRoute);
    }
}
