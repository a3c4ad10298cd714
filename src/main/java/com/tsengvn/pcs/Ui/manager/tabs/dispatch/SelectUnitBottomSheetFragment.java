/*
 * Shows a bottom sheet that lists the available units from SQLite, lets the user filter them by
 * typing or re-sort them with radio buttons, and reports the chosen unit. getInstance stores the
 * callbacks and the intermodal settings in static fields, and puts loadId and loadType in the
 * arguments that onCreate reads. onCreateView starts GetAllUnitsAsync, which fills unitList, the
 * shared source that every later search and sort copies. A row can also request driver pay: a
 * progress dialog is shown while CalcPayViewModel loads, and calcPayObserver then opens
 * CalPayBottomSheetFragment. Closing the sheet without choosing a unit calls driverPayListener.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.databinding.FragSelectUnitBottomSheetBinding;
import com.tsengvn.pcs.ui.manager.Models.UnitModel.tblUnits;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.DBViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements both adapter callbacks, so each row's unit-selection and driver-pay actions come back
 * to this fragment.
 */
@AndroidEntryPoint(SuperBottomSheetFragment.class)
public class SelectUnitBottomSheetFragment extends
		Hilt_SelectUnitBottomSheetFragment implements SelectUnitAdapter.OnUnitSelectionListener, SelectUnitAdapter.OnDriverPayListener {

	/**
	 * Argument keys written by getInstance and read back in onCreate.
	 */
	public static final String ARG_LOAD_ID = "loadId";
	public static final String ARG_LOAD_TYPE = "loadType";

	/**
	 * Tag for the pay sheet, which is shown through this fragment's child fragment manager.
	 */
	private static final String CALPAY_BOTTOM_SHEET_FRAGMENT_TAG = "calpay_bottom_sheet_fragment_tag";
	/**
	 * Static, so every instance shares these values and the latest getInstance call decides them;
	 * they do not live in the arguments bundle.
	 */
	private static SelectUnitAdapter.OnUnitSelectionListener listener;
	private static updateDriverPayOnDismiss driverPayListener;
	private static boolean isIntermodal;
	private static String intLoadType;
	private static String delOption;

	@Override
	public int getBackgroundColor() {
		return getResources().getColor(R.color.transparent);
	}

	@Override
	public int getPeekHeight() {
		return -1;
	}

	FragSelectUnitBottomSheetBinding binding;
	SweetAlertDialog sweetAlertDialog;
	private List<tblUnits> unitList;

	private LinearLayoutManager linearLayoutManager;
	/**
	 * Stays true until onUnitSelected clears it; onDismiss reads it to decide whether to call
	 * driverPayListener.
	 */
	boolean isClosedWithoutAssigningUnit = true;

	@Inject
	@Named("SQLiteDatabase")
	SQLiteDBHandler db;
	SaveData.UserData prefUserData;
	CalcPayViewModel calcPayViewModel;
	/**
	 * Set in onDriverPaySelected and read later by calcPayObserver when the pay info arrives, so
	 * they always describe the last row tapped.
	 */
	String driversName, unitsNumber, driverId, driverType;
	DBViewModel dbViewModel;
	Observer calcPayObserver;
	/**
	 * Taken from the host activity in onCreateView; GetAllUnitsAsync scrolls to this unit's row
	 * once the list has loaded.
	 */
	private tblUnits previousSelectedUnit;

	private SelectUnitAdapter selectUnitAdapter;

	/**
	 * The timer is replaced on each text change, and the task is the search it will run.
	 */
	private Timer mRequestDelayTimer;
	private TimerTask mSearchTask;

	private EditText searchBar;
	private ImageView ivCancel;

	private TextView tvResults;

	private ImageView ivFilter;
	private RadioButton rbSortByDriverName;
	private RadioButton rbSortByUnitNumber;
	private RadioButton rbSortByTruckNumber;
	private ExpandableLinearLayout expandableLayout;

	private String loadId, loadType;

	/**
	 * loadId and loadType go into the arguments bundle, and the rest goes into static fields. The
	 * listeners must be set here before the sheet is used, because onUnitSelected and onDismiss
	 * call them without a null check. The capacity of 1 is only an initial size, and the bundle
	 * grows to hold both strings.
	 */
	public static SelectUnitBottomSheetFragment getInstance(String loadId,
															SelectUnitAdapter.OnUnitSelectionListener onUnitSelectionListener,
															String loadType,
															updateDriverPayOnDismiss driverPayOnDismiss,
															boolean isI,
															String del,
															String interType) {
		listener = onUnitSelectionListener;
		driverPayListener = driverPayOnDismiss;
		SelectUnitBottomSheetFragment selectUnitBottomSheetFragment = new SelectUnitBottomSheetFragment();
		Bundle args = new Bundle(1);
		args.putString(ARG_LOAD_ID, loadId);
		args.putString(ARG_LOAD_TYPE, loadType);
		selectUnitBottomSheetFragment.setArguments(args);
		isIntermodal = isI;
		delOption = del;
		intLoadType = interType;
		return selectUnitBottomSheetFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			loadId = getArguments().getString(ARG_LOAD_ID);
			loadType = getArguments().getString(ARG_LOAD_TYPE);
		}

		prefUserData = new SaveData.UserData(requireContext());
		dbViewModel = new ViewModelProvider(this).get(DBViewModel.class);
		// The factory receives the user data and the DB view model, so both must be created before
		// this line.
		calcPayViewModel = ViewModelProviders.of(this, new CalcPayViewModelFactory(prefUserData, dbViewModel)).get(CalcPayViewModel.class);

		unitList = new ArrayList<>();

	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Started before inflation. Its onPostExecute uses tvResults and linearLayoutManager,
		// which are assigned below; it runs on the main thread, so it cannot run until this method
		// has returned.
		new GetAllUnitsAsync().execute();

		binding = FragSelectUnitBottomSheetBinding.inflate(inflater, container,
				false);
		LinearLayout convertView = (LinearLayout) binding.getRoot();

		linearLayoutManager = new LinearLayoutManager(requireContext());

		binding.rvUnits.setLayoutManager(linearLayoutManager);
		// Casts the host to LoadDetails, so the sheet must be shown from that activity.
		previousSelectedUnit = ((LoadDetails) getActivity()).selectedUnit;

		// This fragment is passed twice, as the unit-selection listener and as the driver-pay
		// listener.
		selectUnitAdapter = new SelectUnitAdapter(requireContext(), this, this, isIntermodal);

		binding.rvUnits.setAdapter(selectUnitAdapter);

		tvResults = binding.tvResults;

		ivCancel = binding.ivCancel;
		ivCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing the text fires afterTextChanged, which schedules an empty search; that
				// search's onPostExecute then re-sorts by whichever radio button is checked.
				searchBar.setText("");
				ivCancel.setVisibility(View.GONE);
			}
		});
		rbSortByDriverName = binding.rb1;
		rbSortByUnitNumber = binding.rb2;
		rbSortByTruckNumber = binding.rb3;

		// Each radio listener acts only when its button becomes checked, so the button losing its
		// check does not start a second sort.
		rbSortByDriverName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					sortUnitsBy(SortBy.DRIVER_NAME);
				}
			}
		});

		rbSortByUnitNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					sortUnitsBy(SortBy.UNIT_NUMBER);
				}
			}
		});

		rbSortByTruckNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					sortUnitsBy(SortBy.TRUCK_NUMBER);
				}
			}
		});

		ivFilter = binding.ivFilter;
		expandableLayout = binding.expandableLayout;
		// Starts collapsed; the filter icon below toggles the sort options open and shut.
		expandableLayout.collapse();
		ivFilter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				expandableLayout.toggle();
			}
		});

		searchBar = binding.searchBar;

		searchBar.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1,
										  int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1,
									  int i2) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Cancelling the previous timer drops its pending search, so only the last change
				// within 500 ms leads to a search.
				if (mRequestDelayTimer != null) {
					mRequestDelayTimer.cancel();
				}

				// Also cancels a search that is already running, so an older result cannot
				// overwrite the list after a newer one.
				stopSearch();

				// Debounce: search only after typing pauses for 500 ms
				mRequestDelayTimer = new Timer();
				mSearchTask = new TimerTask() {

					public void run() {
						// Reads the text when the timer fires and upper-cases it, so it matches
						// the upper-cased fields in DoSearchAsync.
						startSearch(searchBar.getText().toString().trim().toUpperCase());
					}

				};

				mRequestDelayTimer.schedule(mSearchTask, 500);

				// Uses the trimmed text, so a box holding only spaces hides the cancel icon.
				if (searchBar.getText().toString().trim().equals("")) {
					ivCancel.setVisibility(View.GONE);
				} else {
					ivCancel.setVisibility(View.VISIBLE);
				}
			}
		});

		binding.fabUp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(requireContext()) {
					@Override
					protected int getVerticalSnapPreference() {
						return LinearSmoothScroller.SNAP_TO_START;
					}
				};

				// Targets row 0 and snaps it to the top, which scrolls the list back to its start.
				smoothScroller.setTargetPosition(0);

				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						linearLayoutManager.startSmoothScroll(smoothScroller);
					}
				}, 100);
			}
		});
		// Only builds calcPayObserver here; onDriverPaySelected attaches it to the view model.
		setUpObservers();
		return convertView;

	}

	private void sortUnitsBy(SortBy sortBy) {
		new SortUnits(sortBy).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void setUpObservers() {

		// The pair's first value is the pay object and its second is the matrix list, and both go
		// to the pay sheet's constructor. The names, IDs and driverType come from the fields set
		// in onDriverPaySelected.
		calcPayObserver = new Observer<Pair<DriverPayModelObject, List<MatrixListingModel>>>() {
			@Override
			public void onChanged(Pair<DriverPayModelObject, List<MatrixListingModel>> driverPayModelObjectListPair) {
				Bundle args = new Bundle();

				args.putString("driverName", driversName);
				args.putString("driverID", driverId);
				args.putString("unitNumber", unitsNumber);
				args.putString("driverType", driverType);
				args.putSerializable("loadData", ((LoadDetails)getActivity()).loadItem);
				args.putString("payType", ((LoadDetails)getActivity()).loadItem.isIntermodal()
						? CalPayBottomSheetFragment.CalcPayType.CalcPayIntermodalLoad.INSTANCE.toString()
						: CalPayBottomSheetFragment.CalcPayType.CalcPayTruckLoad.INSTANCE.toString());

				// delOption is set only for inbound intermodal loads: "2" becomes DL and any other
				// value becomes LU. For example, IntermodalLoad with InboundLoad and delOption "1"
				// gives LU.
				if (loadType.equals("IntermodalLoad") && intLoadType.equals("InboundLoad")) {
					if (delOption.equals("2")) {
						args.putString("delOption", "DL");
					} else {
						args.putString("delOption", "LU");
					}
				}

				// Closes the progress dialog opened in onDriverPaySelected before the pay sheet
				// appears.
				sweetAlertDialog.dismissWithAnimation();

				CalPayBottomSheetFragment calPayBottomSheetFragment =
						new CalPayBottomSheetFragment(driverPayModelObjectListPair.first, driverPayModelObjectListPair.second);
				calPayBottomSheetFragment.setArguments(args);

				calPayBottomSheetFragment.show(getChildFragmentManager(), CALPAY_BOTTOM_SHEET_FRAGMENT_TAG);

			}
		};
	}

	@Override
	public void onUnitSelected(tblUnits selectedUnit) {
		// Forwards the unit to the listener from getInstance. The flag is cleared before dismiss,
		// so onDismiss skips driverPayListener.
		listener.onUnitSelected(selectedUnit);
		isClosedWithoutAssigningUnit = false;
		SelectUnitBottomSheetFragment.this.dismiss();
	}

	@Override
	public void onDriverPaySelected(int position, String driversName, String unitsNumber, String driverId, boolean isDriver) {

		// A progress dialog that cannot be cancelled. calcPayObserver closes it on success; the
		// error observer or the unknown-load-type branch turns it into an error dialog.
		sweetAlertDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE);
		sweetAlertDialog.setTitleText(R.string.loading_driver_pay);
		sweetAlertDialog.setCancelable(false);
		sweetAlertDialog.show();

		this.driversName = driversName;
		this.unitsNumber = unitsNumber;
		this.driverId = driverId;

		// Turns the same dialog into an error dialog that shows the view model's message with an
		// OK button.
		calcPayViewModel.getErrorMessage().observe(SelectUnitBottomSheetFragment.this, new Observer<String>() {
			@Override
			public void onChanged(String message) {
				sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
				sweetAlertDialog.setTitleText(message);
				sweetAlertDialog.setConfirmText(getString(R.string.ok));
			}
		});

		calcPayViewModel.getCalcPayInfo().observe(this, calcPayObserver);

		// This label, not the boolean, is what the pay sheet receives.
		driverType = isDriver ? "driver" : "coDriver";

		// Looks up the unit by its number in SQLite on the calling thread.
		tblUnits unit = db.getUnitForCalcPayInfo(unitsNumber);

		// IntermodalLoad requests pay with delOption, and TruckLoad with the isDriver flag. Any
		// other load type shows an error and sends no request.
		if (loadType.equals("IntermodalLoad")) {
			calcPayViewModel.getIntermodalCalcPayAndMatrixInfo(loadId, unit, delOption);
		} else if (loadType.equals("TruckLoad")) {
			calcPayViewModel.getCalcPayAndMatrixInfo(loadId, unit, isDriver);
		} else {
			sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
			sweetAlertDialog.setTitleText(getString(R.string.cannot_get_payment_text));
			sweetAlertDialog.setConfirmText(getString(R.string.ok));
		}

	}

	/**
	 * Called when the sheet is dismissed without a unit being chosen.
	 */
	public interface updateDriverPayOnDismiss {
		void onFragmentDismissed();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		if (isClosedWithoutAssigningUnit) {
			driverPayListener.onFragmentDismissed();
		}
		super.onDismiss(dialog);
	}

	@Override
	public void onDestroyView() {
		// Stops the debounce timer, so no search fires after the views are destroyed.
		if (mRequestDelayTimer != null) {
			mRequestDelayTimer.cancel();
		}
		super.onDestroyView();
	}

	private DoSearchAsync doSearchAsync;

	/**
	 * Reached from Timer threads, and each keystroke gets its own Timer, so calls may come from
	 * different threads. Each call replaces doSearchAsync, so stopSearch cancels only the newest
	 * task.
	 */
	private synchronized void startSearch(String type) {
		doSearchAsync = new DoSearchAsync(type);
		doSearchAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private void stopSearch() {
		if (doSearchAsync != null) {
			doSearchAsync.cancel(true);
		}
	}

	/**
	 * Filters a copy of unitList on a pool thread, then shows the matches with the term
	 * highlighted in the adapter.
	 */
	private class DoSearchAsync extends AsyncTask<String, String, String> {
		String searchStringUpperCase;
		ArrayList<tblUnits> unitItems;

		DoSearchAsync(String searchStringUpperCase) {
			this.searchStringUpperCase = searchStringUpperCase;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected String doInBackground(String... str) {
			// Works on a copy, so unitList stays complete for later searches and sorts.
			unitItems = new ArrayList<>(unitList);

			for (int i = 0; i < unitItems.size(); i++) {
				if (isCancelled()) return "false";

				tblUnits item = unitItems.get(i);
				// Non-intermodal units can also match on co-driver name. For example, the term
				// "SMI" keeps a unit whose only match is its co-driver name when isIntermodal is
				// false, and drops it when isIntermodal is true.
				if (!isIntermodal) {
					if (!unitNumberDoesMatch(item)
							&& !driverNameDoesMatch(item)
							&& !coDriverNameDoesMatch(item)
							&& !truckDoesMatch(item)) {
						// After a removal the next item shifts into slot i, so i-- makes the loop
						// check it rather than skip it.
						unitItems.remove(item);
						i--;
					}
				} else {
					if (!unitNumberDoesMatch(item)
							&& !driverNameDoesMatch(item)
							&& !truckDoesMatch(item)) {
						unitItems.remove(item);
						i--;
					}
				}
			}

			// Drops duplicates using the unit's equals and hashCode. A HashSet has no order, so
			// the results lose the driver-name order of unitList.
			Set<tblUnits> noDupeSet = new HashSet<>();
			noDupeSet.addAll(unitItems);
			unitItems.clear();
			unitItems.addAll(noDupeSet);

			return "true";
		}

		boolean unitNumberDoesMatch(tblUnits item) {
			// Each matcher upper-cases the field, so matching is a case-insensitive substring
			// test; an empty term is contained in every field and matches every unit.
			return item.getUnitID().toUpperCase().contains(searchStringUpperCase);
		}

		boolean driverNameDoesMatch(tblUnits item) {
			return item.getDriverName().toUpperCase().contains(searchStringUpperCase);
		}

		boolean coDriverNameDoesMatch(tblUnits item) {
			return item.getCoDriverName().toUpperCase().contains(searchStringUpperCase);
		}

		boolean truckDoesMatch(tblUnits item) {
			return item.getTruckNumber().toUpperCase().contains(searchStringUpperCase);
		}

		@Override
		public void onPostExecute(String result) {
			// Not reached for a cancelled task, because AsyncTask calls onCancelled instead of
			// onPostExecute.
			if (result.equals("true")) {

				// No search term
				if (searchBar.getText().toString().equals("")) {
					// Restores the full list by re-sorting on the checked button. If no button is
					// checked, the list and the count stay as they were.
					if (rbSortByDriverName.isChecked()) {
						sortUnitsBy(SortBy.DRIVER_NAME);
					} else if (rbSortByUnitNumber.isChecked()) {
						sortUnitsBy(SortBy.UNIT_NUMBER);
					} else if (rbSortByTruckNumber.isChecked()) {
						sortUnitsBy(SortBy.TRUCK_NUMBER);
					}
				} else {

					String searchTerm = searchBar.getText().toString().trim().toUpperCase();
					// Exactly one match uses the singular string; any other count, including 0,
					// fills n_results with the size.
					if (unitItems.size() == 1) {
						tvResults.setText(R.string._1_result);
					} else {
						tvResults.setText(getString(R.string.n_results, unitItems.size()));
					}

					selectUnitAdapter.refreshAdapter(unitItems, searchTerm);
					selectUnitAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	private enum SortBy {
		DRIVER_NAME,
		UNIT_NUMBER,
		TRUCK_NUMBER
	}

	/**
	 * Sorts a copy of unitList by the chosen key on a pool thread and shows it with no search
	 * term.
	 */
	private class SortUnits extends AsyncTask<String, String, String> {

		SortBy sortBy;
		ArrayList<tblUnits> unitItems;

		SortUnits(SortBy sortBy) {
			this.sortBy = sortBy;
		}

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(String... strings) {
			unitItems = new ArrayList<>(unitList);

			if (isCancelled()) return "false";

			// Units with an empty sort key are moved to the end of the list
			switch (sortBy) {
				case DRIVER_NAME:
					ArrayList<tblUnits> emptyDriverName = new ArrayList<>();
					// Removing at i and then stepping i back keeps the scan on the element that
					// moved into slot i. For example, keys "", "", "B" put both blank units aside,
					// sort [B], and then append the blanks in their original order.
					for(int i = 0; i < unitItems.size(); i++) {
						if (unitItems.get(i).getDriverName().equals("")) {
							emptyDriverName.add(unitItems.get(i));
							unitItems.remove(i);
							i--;
						}
					}
					// The order comes from the comparator defined in tblUnits.
					Collections.sort(unitItems, tblUnits.DriverNameComparator);
					unitItems.addAll(emptyDriverName);
					break;
				case UNIT_NUMBER:
					ArrayList<tblUnits> emptyUnitNumber = new ArrayList<>();
					for(int i = 0; i < unitItems.size(); i++) {
						if (unitItems.get(i).getUnitID().equals("")) {
							emptyUnitNumber.add(unitItems.get(i));
							unitItems.remove(i);
							i--;
						}
					}
					Collections.sort(unitItems, tblUnits.UnitNumberComparator);
					unitItems.addAll(emptyUnitNumber);
					break;
				case TRUCK_NUMBER:
					ArrayList<tblUnits> emptyTruckNumber = new ArrayList<>();
					for(int i = 0; i < unitItems.size(); i++) {
						if (unitItems.get(i).getTruckNumber().equals("")) {
							emptyTruckNumber.add(unitItems.get(i));
							unitItems.remove(i);
							i--;
						}
					}
				  	Collections.sort(unitItems, tblUnits.TruckNumberComparator);
					unitItems.addAll(emptyTruckNumber);
					break;
				default:
					break;
			}
			return "true";
		}

		@Override
		public void onPostExecute(String result) {
			// Replaces whatever the adapter showed, including search results, with the full sorted
			// copy and its count.
			if (result.equals("true")) {
				if (unitItems.size() == 1) {
					tvResults.setText(R.string._1_result);
				} else {
					tvResults.setText(getString(R.string.n_results, unitItems.size()));
				}

				selectUnitAdapter.refreshAdapter(unitItems, "");
				selectUnitAdapter.notifyDataSetChanged();

			}
		}
	}

	/**
	 * Loads the available units, shows their count, and scrolls to the unit that was selected
	 * before.
	 */
	private class GetAllUnitsAsync extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... voids) {
			if (isCancelled()) return "false";

			// Replaces the empty list set in onCreate. A search or sort that starts before this
			// finishes works on the empty list. Sorted by driver name, as the adapter lists the
			// same units, so an index here is the unit's row.
			unitList = db.getAvailableUnits();
			Collections.sort(unitList, tblUnits.DriverNameComparator);

			return "true";
		}

		@Override
		protected void onPostExecute(String result) {
			if (result.equals("true")) {
				// Uses the same one-versus-many count rule as the search and sort tasks.
				if (unitList.size() == 1) {
					tvResults.setText(R.string._1_result);
				} else {
					tvResults.setText(getString(R.string.n_results, unitList.size()));
				}

				// Scroll to the previously selected unit, if any
				if(previousSelectedUnit != null) {
					// Scrolls to the first unit whose ID equals the previous unit's ID. The target
					// is that unit's index in unitList, which is its row in the adapter.
					for(int i = 0; i < unitList.size(); i++){
						if (unitList.get(i).getUnitID().equals(previousSelectedUnit.getUnitID())) {
							RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(requireContext()) {
								@Override
								protected int getVerticalSnapPreference() {
									return LinearSmoothScroller.SNAP_TO_START;
								}
							};

							smoothScroller.setTargetPosition(i);

							new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
								@Override
								public void run() {
									linearLayoutManager.startSmoothScroll(smoothScroller);
								}
							}, 100);
							break;
						}

					}
				}

			}
		}
	}

}
