package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.os.AsyncTask;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.here.android.mpa.common.Image;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import java.math.BigDecimal;

/**
 * Fragment showing trucks on a map, with one marker per truck and running counters for the all,
 * favorite, available, enroute and late tabs.
 */
public class MapFrag extends Fragment {
    private FragmentManagerMapBinding binding;
    private SQLiteDBHandler database;
    /**
     * These counters are only incremented while isFirstTimeForCounters is true, so they count each
     * truck once, not once per refresh.
     */
    int totalCounter = 0;
    int favoriteCounter = 0;
    int availableCounter = 0;
    int enrouteCounter = 0;
    int lateCounter = 0;
    /**
     * Picks which branch of generateMarker runs; with the default, all trucks are drawn and
     * counted.
     */
    private EnumHelper.DispatchTabEnum currentTab = EnumHelper.DispatchTabEnum.TAB_ALL;
    /**
     * Gates every counter update in generateMarker; while it stays true, each call adds to the
     * counters again.
     */
    private boolean isFirstTimeForCounters = true;

    /**
     * Background task whose generateMarker builds a truck's marker and writes the counter labels
     * through binding.
     */
    private class AsyncTaskGetLatestPings extends AsyncTask<String, String, String> {

        // Picks the marker colour/fill for a truck on the current tab and updates the counters.
        private Image generateMarker(TruckModel.tblTrucks model) {
            // Returned as is if no branch sets a resource, for example a truck whose status
            // matches none of the cases for the current tab, or any truck on the favorites tab
            // that is not a favorite.
            Image mapMarker = new Image();
            UnitModel.tblUnits objUnit;
            LoadItem objLoad = null;

            // Each tab repeats the same colour rule: orange for Available, green for Enroute, red
            // for Late. Load capacity picks the fill: "3" is full, "2" is partial, and anything
            // else is empty.
            switch (currentTab) {
                case TAB_ALL:
                    // Any failure here, such as a missing unit or a null trip type, is swallowed
                    // and leaves objLoad null, so the truck falls back to its own POS status
                    // below.
                    try {
                        objUnit = database.getUnit(model.getUnitID());
                        if (objUnit.getPOSTripType().equals("TL")) {
                            // This tab passes the trip reference through unchanged. The other tabs
                            // first round it to a whole number, so a reference like "1234.0"
                            // matches here only if it is stored with the same decimals.
                            String tripNumber = objUnit.getPOSTripRef();
                            objLoad = database.getLoadTL(tripNumber);
                        }
                    } catch (Exception ignored) {
                    }

                    if (objLoad != null) {
                        // The load's type takes precedence over the truck's POS status. This
                        // switch sits outside any try, so a null load type throws out of
                        // generateMarker. A type other than the three cases leaves the marker
                        // blank and uncounted.
                        switch (getLoadType(objLoad)) {
                            case "Available":
                                try {
                                    // A null load capacity throws here. It is caught below, so the
                                    // marker keeps no image and the counters for this truck are
                                    // skipped.
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullorange);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialorange);
                                    else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                    if (isFirstTimeForCounters) {
                                        availableCounter += 1;
                                        binding.availableTrucksCounter.setText(String.valueOf(availableCounter));

                                        totalCounter += 1;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                        // The favorite label is reloaded from the database total,
                                        // not incremented, so it reflects all favorites, not only
                                        // the trucks seen so far.
                                        if (database.checkIfIsInFavorites(model.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                                break;
                            case "Enroute":
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                    else mapMarker.setImageResource(R.drawable.ic_emptygreen);

                                    if (isFirstTimeForCounters) {
                                        enrouteCounter += 1;
                                        binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));

                                        totalCounter += 1;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                        if (database.checkIfIsInFavorites(model.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                                break;
                            case "Late":
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullred);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialred);
                                    else mapMarker.setImageResource(R.drawable.ic_emptyred);

                                    if (isFirstTimeForCounters) {
                                        lateCounter += 1;
                                        binding.lateTrucksCounter.setText(String.valueOf(lateCounter));

                                        totalCounter += 1;
                                        binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                        if (database.checkIfIsInFavorites(model.getTruckID())) {
                                            favoriteCounter = database.getALLFavoriteTrucksCount();
                                            binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                                break;
                        }
                    } else {
                        // Without a load, the truck's own POS status decides. It is read outside
                        // any try, so a null status throws out of generateMarker. An empty status
                        // is treated the same as "Available".
                        if (model.getPOSStatus().equals("")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        } else if (model.getPOSStatus().equals("Available")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        } else if (model.getPOSStatus().equals("Enroute")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                else mapMarker.setImageResource(R.drawable.ic_emptygreen);

                                if (isFirstTimeForCounters) {
                                    enrouteCounter += 1;
                                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    break;
                case TAB_AVAILABLE:
                    LoadItem objLoadA = null;
                    try {
                        objUnit = database.getUnit(model.getUnitID());
                        if (objUnit.getPOSTripType().equals("TL")) {
                            String sPOSTripRef = objUnit.getPOSTripRef();
                            // Rounds the reference to a whole number before the lookup: "1234.5"
                            // becomes "1235" and "1234.0" becomes "1234". A non-numeric reference
                            // throws and is caught below, leaving objLoadA null.
                            BigDecimal POSTripRef = new BigDecimal(sPOSTripRef);
                            POSTripRef = POSTripRef.setScale(0, BigDecimal.ROUND_HALF_UP);

                            objLoadA = database.getLoadTL(String.valueOf(POSTripRef));
                        }
                    } catch (Exception ignored) {
                    }

                    if (objLoadA != null) {
                        // Trucks whose load is not Available get no image and are not counted on
                        // this tab.
                        if (getLoadType(objLoadA).equals("Available")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    // This label is written again just below with totalCounter, so
                                    // only that later value stays shown.
                                    binding.allTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    } else {
                        // With no load, an empty status counts as available, the same as on the
                        // all tab.
                        if (model.getPOSStatus().equals("")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        } else if (model.getPOSStatus().equals("Available")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullorange);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialorange);
                                else mapMarker.setImageResource(R.drawable.ic_emptyorange);

                                if (isFirstTimeForCounters) {
                                    availableCounter += 1;
                                    binding.availableTrucksCounter.setText(String.valueOf(availableCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(availableCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    break;
                case TAB_ENROUTE:
                    LoadItem objLoadE = null;

                    try {
                        objUnit = database.getUnit(model.getUnitID());
                        if (objUnit.getPOSTripType().equals("TL")) {
                            String sPOSTripRef = objUnit.getPOSTripRef();
                            BigDecimal POSTripRef = new BigDecimal(sPOSTripRef);
                            // Same rounding as the available tab, so "1234.5" is looked up as
                            // "1235".
                            POSTripRef = POSTripRef.setScale(0, BigDecimal.ROUND_HALF_UP);

                            objLoadE = database.getLoadTL(String.valueOf(POSTripRef));
                        }
                    } catch (Exception ignored) {
                    }

                    if (objLoadE != null) {
                        // Only Enroute loads are drawn on this tab; the rest return a blank
                        // marker.
                        if (getLoadType(objLoadE).equals("Enroute")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                else mapMarker.setImageResource(R.drawable.ic_emptygreen);

                                if (isFirstTimeForCounters) {
                                    enrouteCounter += 1;
                                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                                    // Overwritten with totalCounter below, so the label ends on
                                    // the total.
                                    binding.allTrucksCounter.setText(String.valueOf(enrouteCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    } else {
                        // An empty status is drawn on the available tab, but here it leaves the
                        // marker blank and uncounted.
                        if (model.getPOSStatus().equals("")) {
                        } else if (model.getPOSStatus().equals("Enroute")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                else mapMarker.setImageResource(R.drawable.ic_emptygreen);

                                if (isFirstTimeForCounters) {
                                    enrouteCounter += 1;
                                    binding.enrouteTrucksCounter.setText(String.valueOf(enrouteCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(enrouteCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    break;
                // This tab only draws markers and never changes the counters, whatever
                // isFirstTimeForCounters is.
                case TAB_FAVORITE:
                    // Trucks outside the favorites list fall through with a blank marker.
                    if (database.getFavoriteTrucksByPosition().contains(model.getTruckID())) {

                        LoadItem objLoadF = null;
                        try {
                            objUnit = database.getUnit(model.getUnitID());
                            if (objUnit.getPOSTripType().equals("TL")) {
                                String sPOSTripRef = objUnit.getPOSTripRef();
                                BigDecimal POSTripRef = new BigDecimal(sPOSTripRef);
                                // Same whole-number rounding as the other filtered tabs before the
                                // load lookup.
                                POSTripRef = POSTripRef.setScale(0, BigDecimal.ROUND_HALF_UP);

                                objLoadF = database.getLoadTL(String.valueOf(POSTripRef));
                            }
                        } catch (Exception ignored) {
                        }

                        if (objLoadF != null) {
                            // Covers all three load types, like the all tab, because a favorite is
                            // shown whatever its state.
                            switch (getLoadType(objLoadF)) {
                                case "Available":
                                    try {
                                        if (model.getLoadCapacity().equals("3"))
                                            mapMarker.setImageResource(R.drawable.ic_fullorange);
                                        else if (model.getLoadCapacity().equals("2"))
                                            mapMarker.setImageResource(R.drawable.ic_partialorange);
                                        else mapMarker.setImageResource(R.drawable.ic_emptyorange);
                                    } catch (Exception e) {
                                        Log.e("HERE", e.getMessage());
                                    }
                                    break;
                                case "Enroute":
                                    try {
                                        if (model.getLoadCapacity().equals("3"))
                                            mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                        else if (model.getLoadCapacity().equals("2"))
                                            mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                        else mapMarker.setImageResource(R.drawable.ic_emptygreen);
                                    } catch (Exception e) {
                                        Log.e("HERE", e.getMessage());
                                    }
                                    break;
                                case "Late":
                                    try {
                                        if (model.getLoadCapacity().equals("3"))
                                            mapMarker.setImageResource(R.drawable.ic_fullred);
                                        else if (model.getLoadCapacity().equals("2"))
                                            mapMarker.setImageResource(R.drawable.ic_partialred);
                                        else mapMarker.setImageResource(R.drawable.ic_emptyred);
                                    } catch (Exception e) {
                                        Log.e("HERE", e.getMessage());
                                    }
                                    break;
                            }
                        } else {
                            // An empty status is shown as available here too. A "Late" status with
                            // no load gets no branch and returns a blank marker.
                            if (model.getPOSStatus().equals("")) {
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullorange);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialorange);
                                    else mapMarker.setImageResource(R.drawable.ic_emptyorange);
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                            } else if (model.getPOSStatus().equals("Available")) {
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullorange);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialorange);
                                    else mapMarker.setImageResource(R.drawable.ic_emptyorange);
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                            } else if (model.getPOSStatus().equals("Enroute")) {
                                try {
                                    if (model.getLoadCapacity().equals("3"))
                                        mapMarker.setImageResource(R.drawable.ic_fullgreen);
                                    else if (model.getLoadCapacity().equals("2"))
                                        mapMarker.setImageResource(R.drawable.ic_partialgreen);
                                    else mapMarker.setImageResource(R.drawable.ic_emptygreen);
                                } catch (Exception e) {
                                    Log.e("HERE", e.getMessage());
                                }
                            }
                        }

                    }
                    break;
                case TAB_LATE:
                    LoadItem objLoadL = null;
                    try {
                        objUnit = database.getUnit(model.getUnitID());
                        if (objUnit.getPOSTripType().equals("TL")) {
                            String sPOSTripRef = objUnit.getPOSTripRef();
                            BigDecimal POSTripRef = new BigDecimal(sPOSTripRef);
                            // Same whole-number rounding before the load lookup; a non-numeric
                            // reference leaves objLoadL null.
                            POSTripRef = POSTripRef.setScale(0, BigDecimal.ROUND_HALF_UP);

                            objLoadL = database.getLoadTL(String.valueOf(POSTripRef));
                        }
                    } catch (Exception ignored) {
                    }

                    if (objLoadL != null) {
                        // Only Late loads are drawn on this tab; any other load type returns a
                        // blank marker.
                        if (getLoadType(objLoadL).equals("Late")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullred);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialred);
                                else mapMarker.setImageResource(R.drawable.ic_emptyred);

                                if (isFirstTimeForCounters) {
                                    lateCounter += 1;
                                    binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                                    // Replaced by totalCounter two lines on, so the label ends on
                                    // the total.
                                    binding.allTrucksCounter.setText(String.valueOf(lateCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    } else {
                        // Only an explicit "Late" status is drawn. Unlike the available tab, an
                        // empty status is not mapped to this tab.
                        if (model.getPOSStatus().equals("Late")) {
                            try {
                                if (model.getLoadCapacity().equals("3"))
                                    mapMarker.setImageResource(R.drawable.ic_fullred);
                                else if (model.getLoadCapacity().equals("2"))
                                    mapMarker.setImageResource(R.drawable.ic_partialred);
                                else mapMarker.setImageResource(R.drawable.ic_emptyred);

                                if (isFirstTimeForCounters) {
                                    lateCounter += 1;
                                    binding.lateTrucksCounter.setText(String.valueOf(lateCounter));
                                    binding.allTrucksCounter.setText(String.valueOf(lateCounter));

                                    totalCounter += 1;
                                    binding.allTrucksCounter.setText(String.valueOf(totalCounter));

                                    if (database.checkIfIsInFavorites(model.getTruckID())) {
                                        favoriteCounter = database.getALLFavoriteTrucksCount();
                                        binding.favoriteTrucksCounter.setText(String.valueOf(favoriteCounter));
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HERE", e.getMessage());
                            }
                        }
                    }
                    break;

            }
            // Callers get a non-null Image even when no resource was set, so a blank marker is
            // possible.
            return mapMarker;
        }

    }
}
