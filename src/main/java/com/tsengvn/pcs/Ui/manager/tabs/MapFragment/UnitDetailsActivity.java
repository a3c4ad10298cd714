/*
 * Shows the details for one unit: onCreate reads the unit, its driver and truck, and a load from
 * the local SQLite database using the "unitID" and "loadID" intent extras, and shows a shimmer
 * placeholder meanwhile. When a local load row exists, the full load details are fetched through
 * LoadingHelper on a background thread, and the real layout replaces the placeholder once that
 * stream completes or fails. The layout then gets load, stop, commodity, accessorial, note, map,
 * driver and truck cards. The fields set in onCreate and onNext are shared state that the setup
 * helpers and onMapReady read later, and every helper must run after activity_load_details is set.
 * Tapping the truck card checks storage permission and then runs downloadTruck. That method reuses
 * a cached truck model file or downloads it on a worker thread while a main-thread Handler polls
 * two flags every second.
 */
package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amulyakhare.textdrawable.TextDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam.DashCamListingActivity;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DriverDetails;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.TruckDetails;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnMapReadyCallback so that the map fragment in the load card can hand its GoogleMap
 * to onMapReady, which is the only place gmap1 is set and the only caller of setMapLocations.
 */
public class UnitDetailsActivity extends AppCompatActivity implements OnMapReadyCallback {
	/**
	 * Set only by the subscriber's onNext. It is null until the details stream emits, and it stays
	 * null if the stream completes empty or fails before emitting, which hides every load card in
	 * onCompleted.
	 */
	LoadTLDetailsModel loadTLDetailsModel;

	private ShimmerFrameLayout mShimmerViewContainer;
	/**
	 * unit, truck and driver are loaded from the database in onCreate. Each stays null when its id
	 * has no row, and the null checks in both layout branches decide whether the driver and truck
	 * cards are shown.
	 */
	UnitModel.tblUnits unit;
	TruckModel.tblTrucks truck;
	DriverModel.tblEntities driver;
	Context context;
	private GoogleMap gmap1;
	SaveData.UserData pref_userData;
	SaveData.General pref_general;
	boolean isDarkMode;
	SQLiteDBHandler db;
	/**
	 * The local load row. A non-null value selects the remote fetch branch in onCreate. setupLoad,
	 * setupStops, setUpLoadDetails and setMapLocations read it without null checks, and they are
	 * reached only on that branch.
	 */
	LoadItem load;
	/**
	 * Holds "-1" when the extra was empty. The toolbar title code uses that value to choose
	 * between a load title and a unit title.
	 */
	String unitID;
	/**
	 * Absolute path of the truck model file. It is written by downloadTruck on a cache hit or by
	 * the download thread, and passed to TruckDetails.
	 */
	String filePath;
	/**
	 * Written by the download worker thread and read by the main-thread polling runnable. Both are
	 * reset to false at the start of each downloadTruck call, and once the worker ends exactly one
	 * of them is true.
	 */
	boolean isDoneDownload;
	boolean isFailedDownload;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		db = PCSApp.getInstance().getDatabaseInstance();
		pref_userData = new SaveData.UserData(context);
		pref_general = new SaveData.General(context);
		isDarkMode = pref_general.getIsDarkMode();
		// The placeholder layout goes up first. The real layout replaces it either in the no-load
		// branch below or in onCompleted.
		setContentView(R.layout.activity_load_details_placeholder);
		mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
		if (isDarkMode) {
			mShimmerViewContainer.setBackgroundColor(getResources().getColor(R.color.DarkMode_Black));
		}
		mShimmerViewContainer.startShimmer();

		Intent intent = getIntent();
		// Both extras must be present. getStringExtra gives null for a missing extra, and the
		// equals calls below would then throw.
		unitID = intent.getStringExtra("unitID");
		String loadID = intent.getStringExtra("loadID");

		// Empty ids are replaced by "-1" before the existence checks, so an empty string is never
		// passed to those lookups.
		if (unitID.equals("")) {
			unitID = "-1";
		}
		if (loadID.equals("")) {
			loadID = "-1";
		}

		// load stays null when no row matches, which sends onCreate to the local-only branch at
		// the end.
		if (db.checkIfLoadTLExists(loadID)) {
			load = db.getLoadTL(loadID);
		}
		// Driver and truck are found only through the unit's user and truck ids, so without a unit
		// row both stay null and both cards are hidden.
		if (db.checkIfUnitExists(unitID)) {
			unit = db.getUnit(unitID);
			String userID = unit.getUserID();
			if (userID.equals("")) {
				userID = "-1";
			}
			if (db.checkIfDriverExists(userID)) {
				driver = db.getDriver(unit.getUserID());
			}
			String truckID = unit.getTruckID();
			if (truckID.equals("")) {
				truckID = "-1";
			}
			if (db.checkIfTruckExists(truckID)) {
				truck = db.getTruck(truckID);
			}
		}

		if (load != null) {
			// The details are fetched on a new thread and delivered on the main thread, so onNext,
			// onCompleted and onError may touch views directly.
			new LoadingHelper(context).getLoadDetails(load.getLoadID())
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<LoadTLDetailsModel>() {
						// The placeholder layout stays up until the stream completes or fails. Every
						// findViewById in the helpers below depends on activity_load_details being
						// set first. loadTLDetailsModel is only set in onNext, so an empty stream
						// reaches here with it still null and all load cards are hidden.
						@Override
						public void onCompleted() {
							Log.d(AppController.TAG, "onCompleted: ");
							mShimmerViewContainer.hideShimmer();
							setContentView(R.layout.activity_load_details);
							Toolbar toolbar = findViewById(R.id.toolbar);

							if (toolbar != null) {
								setSupportActionBar(toolbar);
								// The local loadID variable is reassigned above and so cannot be
								// captured by this anonymous class, which is why the extra is read
								// again for the load title.
								if (unitID.equals("-1")) {
									String loadID = intent.getStringExtra("loadID");
									getSupportActionBar().setTitle("Load " + loadID + " Details");
								} else {
									getSupportActionBar().setTitle("Unit " + unitID + " Details");
								}
								getSupportActionBar().setDisplayHomeAsUpEnabled(true);
								getSupportActionBar().setHomeButtonEnabled(true);
							}
							if (isDarkMode) {
								findViewById(R.id.root).setBackgroundColor(getResources().getColor(R.color.DarkMode_Background));
								toolbar.setBackgroundColor(getResources().getColor(R.color.DarkMode_Toolbar));
							}

							if (loadTLDetailsModel == null) {
								findViewById(R.id.card_load_details).setVisibility(View.GONE);
								findViewById(R.id.load_root).setVisibility(View.GONE);
								findViewById(R.id.card_map).setVisibility(View.GONE);
								findViewById(R.id.card_stops).setVisibility(View.GONE);
								findViewById(R.id.card_commodity).setVisibility(View.GONE);
								findViewById(R.id.card_accessorial).setVisibility(View.GONE);
								findViewById(R.id.frame_notes).setVisibility(View.GONE);
							} else {

								// The map is requested only when details exist, because onMapReady
								// goes on to setMapLocations, which dereferences
								// loadTLDetailsModel.
								SupportMapFragment g_map_1 = (SupportMapFragment) getSupportFragmentManager()
										.findFragmentById(R.id.g_map_1);
								g_map_1.getMapAsync(UnitDetailsActivity.this::onMapReady);

								// setUpLoadDetails fills the key/value columns, commodity,
								// accessorial and notes from the fetched model. setupLoad fills
								// the bill-to fields from the local row, and setupStops builds the
								// stop pager.
								setUpLoadDetails(loadTLDetailsModel);
								setupLoad();
								setupStops(loadTLDetailsModel.getBody().getTblLoadShipCons());
							}


							// The driver and truck cards depend only on the database rows, so they
							// are filled the same way whether or not the fetch delivered a model.
							if (driver != null) {
								setUpDriverDetails();
							} else {
								FrameLayout frameLayout = findViewById(R.id.driver_root);
								frameLayout.setVisibility(View.GONE);
							}
							if (truck != null) {
								setUpTruckDetails();
							} else {
								FrameLayout frameLayout = findViewById(R.id.truck_root);
								frameLayout.setVisibility(View.GONE);
							}
						}

						@Override
						public void onError(Throwable e) {
							Log.d(AppController.TAG, "onError: ");
							// A failed fetch is handled like completion: the real layout still
							// replaces the placeholder, and the load cards are hidden unless
							// onNext had already stored a model before the error.
							onCompleted();
						}

						@Override
						public void onNext(LoadTLDetailsModel loadTLDetailsModel) {
							Log.d(AppController.TAG, "onNext: ");
							// Only the latest emitted model is kept. The views are built once, in
							// onCompleted.
							UnitDetailsActivity.this.loadTLDetailsModel = loadTLDetailsModel;

						}
					});
		} else {
			// No local load row: the real layout is shown at once, every load card and pager
			// indicator is hidden, and no network call is made.
			mShimmerViewContainer.hideShimmer();
			setContentView(R.layout.activity_load_details);
			findViewById(R.id.card_load_details).setVisibility(View.GONE);
			findViewById(R.id.load_root).setVisibility(View.GONE);
			findViewById(R.id.card_map).setVisibility(View.GONE);
			findViewById(R.id.card_stops).setVisibility(View.GONE);
			findViewById(R.id.indicator_stops).setVisibility(View.GONE);

			findViewById(R.id.card_commodity).setVisibility(View.GONE);
			findViewById(R.id.indicator_comm).setVisibility(View.GONE);

			findViewById(R.id.card_accessorial).setVisibility(View.GONE);
			findViewById(R.id.indicator_acc).setVisibility(View.GONE);

			findViewById(R.id.frame_notes).setVisibility(View.GONE);
			Toolbar toolbar = findViewById(R.id.toolbar);

			if (toolbar != null) {
				setSupportActionBar(toolbar);
				// On this branch the title always uses unitID, which is "-1" when the unitID extra
				// was empty.
				getSupportActionBar().setTitle("Unit " + unitID + " Details");
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setHomeButtonEnabled(true);
			}


			if (driver != null) {
				setUpDriverDetails();
			} else {
				FrameLayout frameLayout = findViewById(R.id.driver_root);
				frameLayout.setVisibility(View.GONE);
			}
			if (truck != null) {
				setUpTruckDetails();
			} else {
				FrameLayout frameLayout = findViewById(R.id.truck_root);
				frameLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Fills the driver card. It is called only when the driver field is non-null, and it reads the
	 * row again through the unit's user id. The click listeners below capture this local copy
	 * rather than the field.
	 */
	public void setUpDriverDetails() {
		DriverModel.tblEntities driver = db.getDriver(unit.getUserID());

		LinearLayout btn_message;
		LinearLayout btn_email;
		LinearLayout btn_phone;
		btn_phone = findViewById(R.id.btn_phone);
		btn_email = findViewById(R.id.btn_email);
		btn_message = findViewById(R.id.btn_message);

		TextView tv_name;
		TextView tv_lastActiveTime;
		TextView driver_tv_truck;
		TextView driver_tv_status;
		TextView driver_tv_location;
		ImageView iv_initials;
		View v_status;

		tv_name = findViewById(R.id.tv_name);
		tv_lastActiveTime = findViewById(R.id.tv_lastActiveTime);
		driver_tv_truck = findViewById(R.id.driver_tv_truck);
		driver_tv_status = findViewById(R.id.driver_tv_status);
		driver_tv_location = findViewById(R.id.driver_tv_location);
		iv_initials = findViewById(R.id.driver_iv_initials);
		v_status = findViewById(R.id.v_status);

		String name = driver.getCompanyName();
		String email = driver.getEmail();
		String mobile = driver.getTelephone();

		tv_name.setText(name);
		// An empty email dims both the email and message buttons, because messaging is also keyed
		// by email. The buttons stay clickable and show a toast when tapped.
		if (email.equals("")) {
			btn_email.setAlpha(0.5f);
			btn_message.setAlpha(0.5f);
		}
		if (mobile.equals("")) {
			btn_phone.setAlpha(0.5f);
		}

		String status = driver.getDutyStatus();
		// An empty duty status is shown as OFF, which in light mode also selects the OFF colour
		// below.
		if (status.equals("")) {
			status = "OFF";
		}
		// truck may be null here, and an empty truck number is shown in that case.
		String truckNo = truck != null ? truck.getTruckNumber() : "";
		String location = driver.getPOSCity() + ", " + driver.getPOSState();

		driver_tv_status.setText(status);
		driver_tv_truck.setText(truckNo);
		driver_tv_location.setText(location);

		TextDrawable drawable;
		// Dark mode draws a black initials circle and uses light text. Light mode uses the primary
		// colour and tints the status text by duty code, and any status other than OFF, SB, DR or
		// ON keeps the layout's default colour.
		if (isDarkMode) {
			drawable = TextDrawable.builder().beginConfig()
					.fontSize((int) Util.convertDpToPixel(35, context))
					.bold()
					.toUpperCase()
					.endConfig()
					.buildRound(getInitials(name), context.getResources().getColor(R.color.black));

			CardView cardView = findViewById(R.id.card_driver);
			cardView.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
			driver_tv_status.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			driver_tv_truck.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			driver_tv_location.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_name.setTextColor(getResources().getColor(R.color.DarkMode_Text));

		} else {
			drawable = TextDrawable.builder().beginConfig()
					.fontSize((int) Util.convertDpToPixel(35, context))
					.bold()
					.toUpperCase()
					.endConfig()
					.buildRound(getInitials(name), context.getResources().getColor(R.color.colorPrimary));
			if (status.equals("OFF")) {
				driver_tv_status.setTextColor(context.getResources().getColor(R.color.OFF_color));
			} else if (status.equals("SB")) {
				driver_tv_status.setTextColor(context.getResources().getColor(R.color.SB_color));
			} else if (status.equals("DR")) {
				driver_tv_status.setTextColor(context.getResources().getColor(R.color.DR_color));
			} else if (status.equals("ON")) {
				driver_tv_status.setTextColor(context.getResources().getColor(R.color.ON_color));
			}

			// In light mode the three contact icons are tinted black. One variable is reused for
			// each icon.
			ImageView iv_phone = findViewById(R.id.iv_phone);
			iv_phone.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);

			iv_phone = findViewById(R.id.iv_email);
			iv_phone.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);

			iv_phone = findViewById(R.id.iv_message);
			iv_phone.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
		}

		// Every driver is shown as Online with the online dot; no activity time is read here.
		tv_lastActiveTime.setText("Online");
		v_status.setBackground(context.getResources().getDrawable(R.drawable.item_circle_online));

		iv_initials.setImageDrawable(drawable);

		btn_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The number is checked again at tap time. ACTION_DIAL opens the dialer with the
				// number filled in and does not place the call itself.
				if (driver.getTelephone().equals("")) {
					Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
				}else{
					try {
						Intent callIntent = new Intent(Intent.ACTION_DIAL);
						callIntent.setData(Uri.parse("tel:" + driver.getTelephone()));
						context.startActivity(callIntent);
					} catch (Exception e) {
						Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
					}
				}

			}
		});

		btn_email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (driver.getEmail().equals("")) {
					Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
				} else {
					try {
						// ACTION_SENDTO with a bare mailto: URI targets mail apps, and the
						// recipient goes in EXTRA_EMAIL as a one-element array.
						// ActivityNotFoundException, thrown when no app handles the intent,
						// becomes a toast.
						Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
						emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
						emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{driver.getEmail()});
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App Support");
						context.startActivity(emailIntent);
					} catch (ActivityNotFoundException a) {
						Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
					}
				}

			}
		});

		btn_message.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Chat is opened with the driver's name and email, so an empty email blocks it
				// with the same toast as the email button.
				if (driver.getEmail().equals("")) {
					Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
				} else {
					ChatActivity.open(context,driver.getCompanyName(),driver.getEmail());

				}
			}
		});

		FrameLayout frameLayout = findViewById(R.id.driver_root);
		frameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, DriverDetails.class);
				String us = "John Doe";
				intent.putExtra("name", us);

			}
		});
	}

	/**
	 * Fills the truck card from the truck field, so it must be called only when truck is non-null.
	 * Taps on the card and on the DVIR icon share one download path, and the camera icon opens the
	 * dash cam list for this truck number.
	 */
	public void setUpTruckDetails() {
		TextView truck_tv_truckNumber;
		TextView truck_tv_make;
		TextView tv_model;
		TextView tv_odo;
		TextView tv_lastService;

		truck_tv_truckNumber = findViewById(R.id.truck_tv_truckNumber);
		truck_tv_make = findViewById(R.id.truck_tv_make);
		tv_model = findViewById(R.id.tv_model);
		tv_odo = findViewById(R.id.tv_odo);
		tv_lastService = findViewById(R.id.tv_lastService);
		ImageView iv_dvir = findViewById(R.id.iv_dvir);
		ImageView iv_camera = findViewById(R.id.iv_camera);

		truck_tv_truckNumber.setText(truck.getTruckNumber());
		truck_tv_make.setText(truck.getMake() + " " + truck.getModelYear());
		tv_model.setText(truck.getModel());
		tv_odo.setText(truck.getEstODO());
		tv_lastService.setText(truck.getDateInSvc());

		CardView cardView = findViewById(R.id.card_truck);
		cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					// getGalleryPermission asks for storage permission and returns false when it
					// is missing, so a first tap without permission only shows the request, and
					// the user taps again after granting.
					if (getGalleryPermission()) {
						downloadTruck(truck.getTruckID());
					}
				} catch (Exception e) {
					Log.d("LoadDetailsActivity", e.toString());
				}
			}
		});

		iv_dvir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					if (getGalleryPermission()) {
						downloadTruck(truck.getTruckID());
					}
				} catch (Exception e) {
					Log.d("LoadDetailsActivity", e.toString());
				}
			}
		});

		iv_camera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context,DashCamListingActivity.class);
				// The truck number is read back from the TextView, which setUpTruckDetails filled
				// from truck.getTruckNumber() above.
				intent.putExtra("truck_no",truck_tv_truckNumber.getText().toString());
				context.startActivity(intent);
			}
		});

		if (isDarkMode) {
			CardView cardView1 = findViewById(R.id.card_truck);
			cardView1.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

			CardView cardView2 = findViewById(R.id.title_truck);
			cardView2.setCardBackgroundColor(getResources().getColor(R.color.black));

			truck_tv_make.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_model.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_odo.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_lastService.setTextColor(getResources().getColor(R.color.DarkMode_Text));
		}
	}


	/**
	 * Takes the first character of each space-separated word and upper-cases the result: "ab cd"
	 * splits into ["ab", "cd"], giving "ac" and then "AC". A null name, an empty name, or a
	 * leading or doubled space produces an empty word or a null whose charAt(0) throws, and the
	 * catch then returns "".
	 */
	public String getInitials(String fullname) {
		try {
			String[] fullnameArr = fullname.split(" ");
			String initials = "";
			for (int i = 0; i < fullnameArr.length; i++) {
				initials += fullnameArr[i].charAt(0);
			}
			return initials.toUpperCase();
		} catch (Exception e) {
			return "";
		}
	}


	/**
	 * Called when the load card's map fragment is ready. It stores the map before adding markers,
	 * so setMapLocations never runs with gmap1 unset.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.gmap1 = googleMap;
		if (isDarkMode) {
			try {
				// Customise the styling of the base map using a JSON object defined
				// in a raw resource file.
				boolean success = gmap1.setMapStyle(
						MapStyleOptions.loadRawResourceStyle(this, R.raw.dark_mode_map_style));

				// setMapStyle returns false when the style JSON cannot be parsed, and the map then
				// keeps its default look.
				if (!success) {
					Log.e("ThirdScreen", "Style parsing failed.");
				}
			} catch (Resources.NotFoundException e) {
				Log.e("ThirdScreen", "Can't find style. Error: ", e);
			}
		}

		// The same zoom, 2.9, is used as both the minimum zoom and the starting zoom.
		this.gmap1.setMinZoomPreference(2.9f);
		LatLng ltlng = new LatLng(39.0918352, -94.7157999);
		this.gmap1.animateCamera(CameraUpdateFactory.newLatLngZoom(ltlng, 2.9f));
		LatLngBounds mapBoundary = new LatLngBounds(
				ltlng,       // SW bounds
				ltlng        // NE bounds
		);
		// The south-west and north-east corners are the same point, so the camera target is
		// limited to that single coordinate.
		this.gmap1.setLatLngBoundsForCameraTarget(mapBoundary);
		setMapLocations();

	}

	/**
	 * Adds one marker per stop by geocoding the stop's address, then adds a marker for the load's
	 * current position. Each stop has its own try block, so an address that fails to geocode or to
	 * place is logged and skipped without stopping the rest.
	 */
	private void setMapLocations() {
		List<LoadTLDetailsModel.tblLoadShipCons> list = loadTLDetailsModel.getBody().getTblLoadShipCons();
		for (int i = 0; i < list.size(); i++) {
			LoadTLDetailsModel.tblLoadShipCons tblLoadShipCons = list.get(i);
			String IDNo = Util.removeDecimalAndNull(tblLoadShipCons.getIDNo());
			String LoadID = Util.removeDecimalAndNull(tblLoadShipCons.getLoadID());
			String Type = Util.removeDecimalAndNull(tblLoadShipCons.getType());
			String No = Util.removeDecimalAndNull(tblLoadShipCons.getNo());
			String Avail = Util.removeDecimalAndNull(tblLoadShipCons.getAvail());
			String Thru = Util.removeDecimalAndNull(tblLoadShipCons.getThru());
			String from = Util.removeDecimalAndNull(tblLoadShipCons.getFrom());
			String to = Util.removeDecimalAndNull(tblLoadShipCons.getTo());
			String Appt = Util.removeDecimalAndNull(tblLoadShipCons.getAppt());
			String ApptRef = Util.removeDecimalAndNull(tblLoadShipCons.getApptRef());
			String Shipper = Util.removeNullItems(tblLoadShipCons.getShipper());
			String address = Util.removeNullItems(tblLoadShipCons.getAddress());
			String city = Util.removeNullItems(tblLoadShipCons.getCity());
			String st = Util.removeNullItems(tblLoadShipCons.getSt());
			String zip = Util.removeDecimalAndNull(tblLoadShipCons.getZip());
			String z = Util.removeDecimalAndNull(tblLoadShipCons.getZ());
			String milesIn = Util.removeDecimalAndNull(tblLoadShipCons.getMilesIn());
			String refrence = Util.removeDecimalAndNull(tblLoadShipCons.getReference());
			try {
				// The address is built as "address city, st zip", the same parts the stop rows in
				// setUpLoadDetails show.
				String fullAddress = address + " " + city + ", " + st + " " + zip;
				LatLng latLng = getLocationFromAddress(context, fullAddress);
				MarkerOptions options = new MarkerOptions();
				options.position(latLng).title(Shipper).snippet(fullAddress);
				// Shipper stops keep the default red marker, and every other stop type is
				// recoloured green after it has been added.
				if (Type.equals("Shipper")) {
					gmap1.addMarker(options);
				} else {
					Marker marker = gmap1.addMarker(options);
					marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
				}
			} catch (Exception e) {
				Log.d(AppController.TAG, e.toString());
			}
		}
		try {
			// The current position comes from the local load row's latitude and longitude strings.
			// A null or non-numeric value makes parseDouble throw, and the catch skips only this
			// marker.
			String curLatStr = (load.getCurCity() + ", "+load.getCurState());
			LatLng latLng = new LatLng(Double.parseDouble(load.getCurLat()),Double.parseDouble(load.getCurLon()));
			MarkerOptions options = new MarkerOptions();
			options.position(latLng).title("Current Location").snippet(curLatStr);
			Marker marker = gmap1.addMarker(options);
			marker.setIcon(bitmapDescriptorFromVector(context, R.drawable.eld_marker));
		} catch (Exception e) {
			Log.d(AppController.TAG, e.toString());
		}
	}

	/**
	 * Asks the Geocoder for up to five matches and uses the first. It returns null when the
	 * geocoder returns null or throws IOException, and an empty match list makes get(0) throw
	 * IndexOutOfBoundsException to the caller, where setMapLocations catches it.
	 */
	public LatLng getLocationFromAddress(Context context, String strAddress) {

		Geocoder coder = new Geocoder(context);
		List<Address> address;
		LatLng p1 = null;

		try {
			// May throw an IOException
			address = coder.getFromLocationName(strAddress, 5);
			if (address == null) {
				return null;
			}
			Address location = address.get(0);

			p1 = new LatLng(location.getLatitude(), location.getLongitude());

		} catch (IOException ex) {

			ex.printStackTrace();
		}

		return p1;
	}

	/**
	 * Shows the stops as a horizontal pager: PagerSnapHelper settles on one card per swipe, and
	 * the indicator follows the RecyclerView's position. It reads load for the distance, so it
	 * runs only on the load branch.
	 */
	public void setupStops(List<LoadTLDetailsModel.tblLoadShipCons> list) {
		if (isDarkMode) {
			CardView cardView1 = findViewById(R.id.card_stops);
			cardView1.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
		}
		RecyclerView rv_stops = findViewById(R.id.rv_stops);
		rv_stops.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		StopAdapter adapter = new StopAdapter(context, list);

		rv_stops.setAdapter(adapter);

		SnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(rv_stops);

		ScrollingPagerIndicator scrollingPagerIndicator_stops = findViewById(R.id.indicator_stops);
		scrollingPagerIndicator_stops.attachToRecyclerView(rv_stops);

		TextView tv_distance = findViewById(R.id.tv_distance);
		// This writes the same text setUpLoadDetails already put in tv_distance; for example, a
		// MilesBilled of "250" shows "250 Miles".
		tv_distance.setText(load.getMilesBilled() + " Miles");

	}

	/**
	 * Markers need a bitmap, so the vector drawable is drawn at its intrinsic size onto an
	 * ARGB_8888 bitmap. setBounds must come first, because a drawable paints into its bounds.
	 */
	private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorDrawableResourceId) {
		Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
		vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		vectorDrawable.draw(canvas);
		return BitmapDescriptorFactory.fromBitmap(bitmap);
	}

	/**
	 * Fills the bill-to, piece, pallet, weight and seal fields straight from the local load row,
	 * not from the fetched details model.
	 */
	public void setupLoad() {
		TextView tv_billTo;
		TextView tv_billRef;
		TextView tv_pieces;
		TextView tv_pallets;
		TextView tv_weight;
		TextView tv_seal;
		tv_billTo = findViewById(R.id.bill_to);
		tv_billRef = findViewById(R.id.bill_ref);
		tv_pieces = findViewById(R.id.Load_pieces);
		tv_pallets = findViewById(R.id.Load_pallets);
		tv_weight = findViewById(R.id.Load_weight);
		tv_seal = findViewById(R.id.Load_seal);

		tv_billTo.setText(load.getBillToName());
		tv_billRef.setText(load.getBillToRef());
		tv_pieces.setText(load.getTotalPieces());
		tv_weight.setText(load.getTotalWeight());
		tv_pallets.setText(load.getPallets());
		tv_seal.setText(load.getSealNo());

		if (isDarkMode) {
			findViewById(R.id.card_load_details).setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
			tv_billTo.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_billRef.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_pieces.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_weight.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_pallets.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			tv_seal.setTextColor(getResources().getColor(R.color.DarkMode_Text));
		}

	}

	/**
	 * Builds the load summary as two columns: labels go into layout_key and values into
	 * layout_value. Each stop adds a PU: or DEL: label on the key side and a shipper name plus a
	 * two-line address on the value side. It then builds the commodity and accessorial pagers and
	 * the latest-note card, and hides each section that has no data.
	 */
	public void setUpLoadDetails(LoadTLDetailsModel tlDetailsModel) {
		LinearLayout linearLayoutKey;
		linearLayoutKey = findViewById(R.id.layout_key);
		LinearLayout linearLayoutValue;
		linearLayoutValue = findViewById(R.id.layout_value);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so this is a 10 px top margin. The one params object is shared
		// by every stop label and shipper view.
		params.setMargins(0, 10, 0, 0);

		//TextView
		TextView loadIDKey = new TextView(context);
		// The labels start black and are switched to dark-mode text colours in the isDarkMode
		// block below.
		loadIDKey.setTextColor(getResources().getColor(R.color.black));
		loadIDKey.setTypeface(loadIDKey.getTypeface(), Typeface.BOLD);
		loadIDKey.setText("Load ID:");
		linearLayoutKey.addView(loadIDKey);

		//TextView
		TextView loadIDValue = new TextView(context);
		loadIDValue.setTextColor(getResources().getColor(R.color.black));
		loadIDValue.setTypeface(loadIDValue.getTypeface(), Typeface.BOLD);
		loadIDValue.setText((load.getLoadID()));
		linearLayoutValue.addView(loadIDValue);

		//Distance
		TextView loadDistance = findViewById(R.id.tv_distance);
		loadDistance.setText(load.getMilesBilled() + " Miles");
		if (isDarkMode) {
			findViewById(R.id.card_map).setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
			findViewById(R.id.load_root).setBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));

			((CardView) findViewById(R.id.card_comm)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
			((CardView) findViewById(R.id.title_commodity)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Black));

			((CardView) findViewById(R.id.card_acc)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
			((CardView) findViewById(R.id.title_accessorial)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Black));


			loadIDKey.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			loadIDValue.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			loadDistance.setTextColor(getResources().getColor(R.color.DarkMode_Text));
		}
		List<LoadTLDetailsModel.tblLoadShipCons> list = tlDetailsModel.getBody().getTblLoadShipCons();
		// A null stop list only skips the stop rows; commodity, accessorial and notes are still
		// handled below.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				LoadTLDetailsModel.tblLoadShipCons tblLoadShipCons = list.get(i);
				String IDNo = Util.removeDecimalAndNull(tblLoadShipCons.getIDNo());
				String LoadID = Util.removeDecimalAndNull(tblLoadShipCons.getLoadID());
				String Type = Util.removeDecimalAndNull(tblLoadShipCons.getType());
				String No = Util.removeDecimalAndNull(tblLoadShipCons.getNo());
				String Avail = Util.removeDecimalAndNull(tblLoadShipCons.getAvail());
				String Thru = Util.removeDecimalAndNull(tblLoadShipCons.getThru());
				String from = Util.removeDecimalAndNull(tblLoadShipCons.getFrom());
				String to = Util.removeDecimalAndNull(tblLoadShipCons.getTo());
				String Appt = Util.removeDecimalAndNull(tblLoadShipCons.getAppt());
				String ApptRef = Util.removeDecimalAndNull(tblLoadShipCons.getApptRef());
				String Shipper = Util.removeDecimalAndNull(tblLoadShipCons.getShipper());
				String address = Util.removeDecimalAndNull(tblLoadShipCons.getAddress());
				String city = Util.removeDecimalAndNull(tblLoadShipCons.getCity());
				String st = Util.removeDecimalAndNull(tblLoadShipCons.getSt());
				String zip = Util.removeDecimalAndNull(tblLoadShipCons.getZip());
				String z = Util.removeDecimalAndNull(tblLoadShipCons.getZ());
				String milesIn = Util.removeDecimalAndNull(tblLoadShipCons.getMilesIn());
				String refrence = Util.removeDecimalAndNull(tblLoadShipCons.getReference());


				// Every stop after the first gets a blank TextView in the key column only, as
				// spacing before its label.
				if (i != 0) {
					//TextView
					TextView newLine = new TextView(context);
					newLine.setText("\n");
					linearLayoutKey.addView(newLine);

				}

				// Type "Shipper" is labelled as a pickup, "PU:". Every other value, an empty one
				// included, is labelled as a delivery, "DEL:".
				if (Type.equals("Shipper")) {
					//TextView
					TextView loadIDKey1 = new TextView(context);
					loadIDKey1.setTextColor(getResources().getColor(R.color.black));
					loadIDKey1.setTypeface(loadIDKey1.getTypeface(), Typeface.BOLD);
					loadIDKey1.setText("PU:");
					loadIDKey1.setLayoutParams(params);
					if (isDarkMode) {
						loadIDKey1.setTextColor(getResources().getColor(R.color.DarkMode_Text));
					} else {
						loadIDKey1.setTextColor(getResources().getColor(R.color.black));
					}
					linearLayoutKey.addView(loadIDKey1);

				} else {
					//TextView
					TextView loadIDKey1 = new TextView(context);
					loadIDKey1.setTextColor(getResources().getColor(R.color.black));
					loadIDKey1.setTypeface(loadIDKey1.getTypeface(), Typeface.BOLD);
					loadIDKey1.setText("DEL:");
					loadIDKey1.setLayoutParams(params);
					if (isDarkMode) {
						loadIDKey1.setTextColor(getResources().getColor(R.color.DarkMode_Text));
					} else {
						loadIDKey1.setTextColor(getResources().getColor(R.color.black));
					}
					linearLayoutKey.addView(loadIDKey1);
				}


				//TextView
				TextView shipper = new TextView(context);
				shipper.setTextColor(getResources().getColor(R.color.black));
				shipper.setTypeface(shipper.getTypeface(), Typeface.BOLD);
				shipper.setText((Shipper));
				shipper.setLayoutParams(params);
				linearLayoutValue.addView(shipper);

				//TextView
				TextView addressTV = new TextView(context);
				addressTV.setTextColor(getResources().getColor(R.color.black));
				// The second value line holds the street address, a newline, then "city, st zip".
				addressTV.setText(address + "\n" + city + ", " + st + " " + zip);
				linearLayoutValue.addView(addressTV);

				if (isDarkMode) {
					shipper.setTextColor(getResources().getColor(R.color.DarkMode_Text));
					addressTV.setTextColor(getResources().getColor(R.color.DarkMode_SubText));
				}
			}
		}
		//Commodity && Accessorial
		List<LoadTLDetailsModel.tblLoadCom> tblLoadComList = tlDetailsModel.getBody().getTblLoadCom();
		List<LoadTLDetailsModel.tblLoadAcc> tblLoadAccList = tlDetailsModel.getBody().getTblLoadAcc();

		// Each pager is built only for a non-empty list. ComAccAdapter receives both lists
		// together with 1 for the commodity pager and 2 for the accessorial pager.
		if ((tblLoadComList != null) && (tblLoadComList.size() > 0)) {
			RecyclerView rv_comm = findViewById(R.id.rv_com);
			rv_comm.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
			ComAccAdapter adapter = new ComAccAdapter(context, tblLoadComList, tblLoadAccList, 1);
			rv_comm.setAdapter(adapter);
			SnapHelper snapHelper = new PagerSnapHelper();
			snapHelper.attachToRecyclerView(rv_comm);
			ScrollingPagerIndicator pagerIndicator = findViewById(R.id.indicator_comm);
			pagerIndicator.attachToRecyclerView(rv_comm);
		} else {
			findViewById(R.id.card_commodity).setVisibility(View.GONE);
			ScrollingPagerIndicator pagerIndicator = findViewById(R.id.indicator_comm);
			pagerIndicator.setVisibility(View.GONE);
		}

		if ((tblLoadAccList != null) && (tblLoadAccList.size() > 0)) {
			RecyclerView rv_acc = findViewById(R.id.rv_acc);
			rv_acc.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

			ComAccAdapter adapter = new ComAccAdapter(context, tblLoadComList, tblLoadAccList, 2);

			rv_acc.setAdapter(adapter);

			SnapHelper snapHelper = new PagerSnapHelper();
			snapHelper.attachToRecyclerView(rv_acc);

			ScrollingPagerIndicator pagerIndicator = findViewById(R.id.indicator_acc);
			pagerIndicator.attachToRecyclerView(rv_acc);
		} else {
			findViewById(R.id.card_accessorial).setVisibility(View.GONE);
			ScrollingPagerIndicator pagerIndicator = findViewById(R.id.indicator_acc);
			pagerIndicator.setVisibility(View.GONE);
		}


		//Notes
		List<LoadTLDetailsModel.tblLoadUpdates> loadNotes = tlDetailsModel.getBody().getTblLoadUpdates();
		// Only the first update in the list is shown on the card. Tapping the card opens LoadNotes
		// with the whole list.
		if (loadNotes != null && loadNotes.size() > 0) {
			LoadTLDetailsModel.tblLoadUpdates loadNote = loadNotes.get(0);

			TextView notes_date = findViewById(R.id.notes_date);
			TextView notes_from = findViewById(R.id.notes_tv_from);
			TextView notes_notes = findViewById(R.id.notes_tv_notes);
			TextView notes_type = findViewById(R.id.notes_tv_type);
			TextView notes_lastAction = findViewById(R.id.notes_tv_lastAction);

			notes_from.setText(loadNote.getName());
			//Date
			DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			DateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
			try {
				String loadDate = loadNote.getCallDate().split("T")[0];
				Date d = inputFormat.parse(loadDate);
				loadDate = outputFormat.format(d);
				// The formatted value is written back into the note, which is the same object held
				// in loadNotes and later passed to LoadNotes.
				loadNote.setCallDate(loadDate);
			} catch (Exception e) {

			}
			//Time
			inputFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
			outputFormat = new SimpleDateFormat("hh:mm a", Locale.US);
			try {
				// Takes the text after "T" and converts 24-hour HH:mm:ss to hh:mm a; for example,
				// 14:30:00 becomes 02:30 PM. A value with no "T" throws inside the try and is left
				// unchanged.
				String loadTime = loadNote.getCallTime().split("T")[1];
				Date d = inputFormat.parse(loadTime);
				loadTime = outputFormat.format(d);
				loadNote.setCallTime(loadTime);
			} catch (Exception e) {

			}
			//set
			notes_date.setText(loadNote.getCallDate() + " " + loadNote.getCallTime());

			notes_type.setText(loadNote.getUpdateType());
			notes_notes.setText(loadNote.getNotes());
			final String[] status = new String[1];
			// Maps the update code to a label. A null code, or any code not in this switch, gives
			// an empty label.
			if (loadNote.getUpdateCode() != null) {
				switch (loadNote.getUpdateCode()) {
					case "1":
						status[0] = "Assigned";
						break;
					case "2":
						status[0] = "Confirmed";
						break;
					case "3":
						status[0] = "At Origin";
						break;
					case "4":
						status[0] = "Loading";
						break;
					case "5":
						status[0] = "Moving";
						break;
					case "6":
						status[0] = "At Destination";
						break;
					case "7":
						status[0] = "Unloading";
						break;
					case "8":
						status[0] = " Dropped";
						break;
					case "9":
						status[0] = "Hold";
						break;
					case "15":
						status[0] = "Out For Delivery";
						break;

					default:
						status[0] = "";
						break;
				}
			} else {
				status[0] = "";
			}

			notes_lastAction.setText(status[0]);
			CardView cardView = findViewById(R.id.card_notes);
			cardView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, LoadNotes.class);
					// The cast needs the runtime list to be Serializable, or it throws
					// ClassCastException before the intent is sent.
					intent.putExtra("Notes", (Serializable) loadNotes);
					startActivity(intent);
				}
			});
			if (isDarkMode) {
				cardView.setCardBackgroundColor(getResources().getColor(R.color.DarkMode_CardViews));
				((CardView) findViewById(R.id.title_notes)).setCardBackgroundColor(getResources().getColor(R.color.DarkMode_Black));
				notes_date.setTextColor(getResources().getColor(R.color.DarkMode_Text));
				notes_type.setTextColor(getResources().getColor(R.color.DarkMode_Text));
				notes_notes.setTextColor(getResources().getColor(R.color.DarkMode_Text));
				notes_from.setTextColor(getResources().getColor(R.color.DarkMode_Text));
			}
		} else {
			// With no notes, both the notes card and its title card are hidden.
			findViewById(R.id.card_notes).setVisibility(View.GONE);
			findViewById(R.id.title_notes).setVisibility(View.GONE);
		}

	}

	/**
	 * The toolbar's up arrow, android.R.id.home, finishes this screen, and every other item goes
	 * to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Opens TruckDetails with the truck model file, downloading the file first when it is not
	 * already on external storage. The URL and file name do not depend on truckID, so after one
	 * successful download any later tap, for any truck, reuses the same file.
	 */
	private void downloadTruck(String truckID) {
		// Reset on each call so that a previous attempt's result cannot end the new polling loop
		// early.
		isDoneDownload = false;
		isFailedDownload = false;
		// Created on every call but shown only on the download branch. It is not cancelable, so it
		// stays up until polling sees success or failure.
		SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
		sweetAlertDialog.setTitleText("Downloading Truck Model");
		sweetAlertDialog.setContentText("This may take a few minutes...");
		sweetAlertDialog.setCancelable(false);

		Thread threadA = new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs on its own thread because OkHttp's execute() blocks. The try-with-resources
				// statement closes the response on every exit.
				OkHttpClient client = new OkHttpClient();
				String url = "https://models.example/App_Mobile/truck.sfb";
				Request request = new Request.Builder()
						.url(url)
						.build();
				try (Response response = client.newCall(request).execute()) {
					if (response.isSuccessful()) {
						// mkdirs creates both pcs_models and sfb when needed. Its result is not
						// checked, so a failure shows up when the FileOutputStream is opened and
						// lands in the catch.
						File folder = new File(Environment.getExternalStorageDirectory() + "/pcs_models" + "/sfb");
						if (!folder.exists()) {
							folder.mkdirs();
						}
						File file = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb", "truckmodel.sfb");
						// The bytes go to a .part file and are renamed only after the copy
						// finishes, so the final name never points at a partial file that the
						// cache check below could pick up.
						File partFile = new File(file.getAbsolutePath() + ".part");
						filePath = file.getAbsolutePath();
						InputStream input = response.body().byteStream();
						try (OutputStream output = new FileOutputStream(partFile)) {

							// Copies in 1 KB chunks. read returns -1 at the end of the stream,
							// which ends the loop.
							byte data[] = new byte[1024];
							int count;
							while ((count = input.read(data)) > 0) {
								output.write(data, 0, count);
							}
							input.close();
							output.close();
						}
						// Set last, after the copy loop, both close calls and the rename. The polling
						// runnable treats this flag as "file complete on disk".
						if (partFile.renameTo(file)) {
							isDoneDownload = true;
						}
					}
				} catch (Exception e) {
					Log.d("DB", "run: " + e.toString());
				}
				// Any path that did not rename the file, whether a non-2xx response, an exception
				// or a failed rename, marks the attempt as failed so that polling stops.
				if (!isDoneDownload) {
					isFailedDownload = true;
				}
			}
		});


		// Cache check: an existing file skips the dialog and the thread and opens TruckDetails
		// straight away.
		File file = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb", "truckmodel.sfb");
		if (file.exists()) {
			filePath = file.getAbsolutePath();
			Intent intent = new Intent(context, TruckDetails.class);
			intent.putExtra("FilePath", filePath);
			intent.putExtra("TruckId", truckID);
			context.startActivity(intent);
		} else {

			sweetAlertDialog.show();
			// The worker thread is started only on this branch; on a cache hit it is created but
			// never run.
			threadA.start();

			// Poll every second until the download thread has finished
			final Handler handlerB = new Handler();
			Runnable runnableCode = new Runnable() {
				@Override
				public void run() {
					// The download thread sets isDoneDownload only after both streams are closed,
					// so TruckDetails never gets a partly written file. Only a successful response
					// sets the flag; a failed download stops the polling instead.
					if (isDoneDownload) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {

								if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
									sweetAlertDialog.dismiss();
								}
								Intent intent = new Intent(context, TruckDetails.class);
								intent.putExtra("FilePath", filePath);
								intent.putExtra("TruckId", truckID);
								context.startActivity(intent);
							}
						});
					} else if (isFailedDownload) {
						// On failure the dialog is dismissed and no further check is posted, so
						// the user must tap again to retry.
						if (sweetAlertDialog.isShowing()) {
							sweetAlertDialog.dismiss();
						}
						Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
					} else {
						handlerB.postDelayed(this, 1000);   // download still running, check again later
					}

				}

			};
			// The first check runs one second after the worker starts; after that, the runnable
			// posts itself again until one flag is set.
			handlerB.postDelayed(runnableCode, 1000);
		}
	}

	/**
	 * Returns true only when the read-storage permission is already granted. Otherwise it requests
	 * both read and write storage with request code 99 and returns false immediately, without
	 * waiting for the user's answer.
	 */
	public boolean getGalleryPermission() {
		if (ContextCompat.checkSelfPermission(context,
				Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(
					UnitDetailsActivity.this,
					new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					99);
			return false;
		} else {
			// Permission was already granted
			return true;
		}
	}
}
