package com.tsengvn.pcs.ui.manager.tabs.MapFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.databinding.FragDispatchBottomSheetBinding;
import com.tsengvn.pcs.databinding.FragmentManagerMapBinding;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.LoadItem;
import com.tsengvn.pcs.ui.manager.Models.LoadTLDetailsModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.Models.UnitModel;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.TruckDetails;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MapFrag extends Fragment {
    private FragmentManagerMapBinding binding;
    private FragDispatchBottomSheetBinding bindingBottomSheet;
    private Context context;

    private FragmentActivity mActivity;

    private  SQLiteDBHandler      database;

    LoadItem currentLoad;

    TruckModel.tblTrucks currentTruck;

    UnitModel.tblUnits currentUnit;
    DriverModel.tblEntities driverDetails;
    DriverModel.tblEntities coDriverDetails;
    Handler handler;
    String filePath;
    boolean isDoneDownload;
    LoadTLDetailsModel loadTLDetailsModel;
    private boolean isDarkMode = false;
    boolean truckIsInFavorites = false;
    int favoriteCounter = 0;

    /**
     * Toggles the current truck in the favorites table. currentTruck must be non-null. The counter
     * is re-read from the database after each change, so the label shows the stored count rather
     * than a local increment.
     */
    private void updateFavoriteTruckStatus() {
        if (truckIsInFavorites) {
            bindingBottomSheet.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_new);
            this.database.deleteSpecificFavoriteTruck(currentTruck.getTruckID());
            int count = database.getALLFavoriteTrucksCount();
            favoriteCounter = count;
            binding.favoriteTrucksCounter.setText(String.valueOf(count));
            truckIsInFavorites = false;
        } else {
            bindingBottomSheet.favoriteButtonIcon.setImageResource(R.drawable.ic_favorite_selected);
            this.database.addFavoriteTrucks(currentTruck.getTruckID(), "Favorite");
            int count = database.getALLFavoriteTrucksCount();
            favoriteCounter = count;
            binding.favoriteTrucksCounter.setText(String.valueOf(count));
            truckIsInFavorites = true;
        }
    }

    /**
     * Opens TruckDetails with a local truck model file. If the file is missing, it is downloaded
     * on a background thread behind a progress dialog the user cannot cancel, and completion is
     * checked on the main thread.
     */
    private void downloadTruck(String TruckId) {
        // Reset before the thread can start, so the poller waits for this download and not for the
        // outcome of an earlier call.
        isDoneDownload = false;
        SweetAlertDialog sweetAlertDialog;
        sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setTitleText("Downloading Truck Model");
        sweetAlertDialog.setContentText("This may take a few minutes...");
        sweetAlertDialog.setCancelable(false);

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // execute() blocks, so the call runs off the main thread. Network I/O on the main
                // thread throws NetworkOnMainThreadException.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url("https://test.fleet-portal.example/App_Mobile/truck.sfb")
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // The directory must exist first, because FileOutputStream cannot create
                        // missing parent directories.
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb");
                        if (!mediaStorageDir.exists())
                            mediaStorageDir.mkdirs();
                        // Must match the path checked in the cache lookup below. The poller reads
                        // filePath after isDoneDownload turns true.
                        File mFile = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb", "truckmodel.sfb");
                        filePath = mFile.getAbsolutePath();
                        InputStream inputStream = response.body().byteStream();
                        OutputStream outputStream = new FileOutputStream(filePath);
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        // Copies in 1024-byte chunks. For a non-empty buffer, read returns -1 only
                        // at end of stream, which ends the loop.
                        while ((bytesRead = inputStream.read(buffer)) > 0) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                        inputStream.close();
                        outputStream.close();
                        // Set only after both streams are closed, so the polling runnable never
                        // opens a half-written file. If the response fails or an exception is
                        // thrown, it stays false.
                        isDoneDownload = true;
                    }

                } catch (Exception e) {
                    Log.d("DB", "run: " + e.toString());
                }
            }
        });

        // The cached file name does not depend on TruckId, so one downloaded model is opened for
        // every truck. When the file exists, no dialog is shown and no download starts.
        File mFile = new File(Environment.getExternalStorageDirectory() + "/pcs_models/sfb", "truckmodel.sfb");
        if (mFile.exists()) {
            filePath = mFile.getAbsolutePath();
            Intent truckDetails = new Intent(context, TruckDetails.class);
            truckDetails.putExtra("FilePath", filePath);
            truckDetails.putExtra("TruckId", TruckId);
            context.startActivity(truckDetails);
        } else {
            sweetAlertDialog.show();
            thread.start();
            // Check every second whether the background download has finished
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Handler was created with no looper argument, so it posts to the looper
                    // of the thread that called downloadTruck. The click listeners that call it
                    // run on the main thread.
                    if (isDoneDownload) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                    sweetAlertDialog.dismiss();
                                }
                                Intent truckDetails = new Intent(context, TruckDetails.class);
                                truckDetails.putExtra("FilePath", filePath);
                                truckDetails.putExtra("TruckId", TruckId);
                                context.startActivity(truckDetails);

                            }
                        });

                    } else handler.postDelayed(this, 1000);
                }
            }, 1000);
        }
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is already granted. Otherwise it requests read
     * and write together with request code 99 and returns false. The click that triggered it then
     * does nothing more, and the user must tap again after granting.
     */
    public boolean getGalleryPermission() {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rebuilds the Load tab of the bottom sheet. Each section is filled only when its source is
     * non-null: load, TL details, truck, driver, co-driver. Any section without data keeps the
     * layout's defaults.
     */
    public void setViewLoad() {
        // Cleared first so repeated calls replace the content instead of stacking copies.
        bindingBottomSheet.container.removeAllViews();
        // Inflated without attaching; it is added to the container explicitly further down.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_item_load, null, false);


        CardView cardLoad = bindingBottomSheet.cardLoad;
        CardView cardMap = bindingBottomSheet.cardMap;
        CardView cardNote = bindingBottomSheet.cardNote;
        ImageView ivLoad = bindingBottomSheet.ivLoad;
        ImageView ivMap = bindingBottomSheet.ivMap;
        ImageView ivNote = bindingBottomSheet.ivNote;
        TextView tvLoad = bindingBottomSheet.tvLoad;
        TextView tvMap = bindingBottomSheet.tvMap;
        TextView tvNote = bindingBottomSheet.tvNote;


        // Marks Load as the selected tab and resets Map and Note to the unselected colors.
        cardLoad.setCardBackgroundColor(getResources().getColor(R.color.color_selected));
        ivLoad.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        tvLoad.setTextColor(getResources().getColor(R.color.white));
        cardMap.setCardBackgroundColor(getResources().getColor(R.color.white));
        ivMap.clearColorFilter();
        tvMap.setTextColor(getResources().getColor(R.color.pcs_text));
        cardNote.setCardBackgroundColor(getResources().getColor(R.color.white));
        ivNote.clearColorFilter();
        tvNote.setTextColor(getResources().getColor(R.color.pcs_text));



        // Text colors are applied to the fresh view before it is attached, because each call
        // inflates a new view with light-mode colors.
        if (isDarkMode) {
            bindingBottomSheet.container.setBackgroundTintList(context.getResources().getColorStateList(R.color.DarkMode_Background));
            ((TextView) view.findViewById(R.id.tvpieces)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvWeight)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvPallets)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvLoadNumber)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvDate)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvBillTo)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvAddress)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvCommodity)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvAccessorial)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvAccessorialRate)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvAccessorialRFT)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvDriverName)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvTruckNum)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvDriverStatus)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvLocation)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvCoDriverName)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvCoTruckNum)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
            ((TextView) view.findViewById(R.id.tvCoDriverStatus)).setTextColor(context.getResources().getColor(R.color.DarkMode_Text));

        }
        bindingBottomSheet.container.addView(view);
        if (currentLoad != null) {
            ((TextView) view.findViewById(R.id.tvpieces)).setText(currentLoad.getTotalPieces());
            ((TextView) view.findViewById(R.id.tvWeight)).setText(currentLoad.getTotalWeight());
            ((TextView) view.findViewById(R.id.tvPallets)).setText(currentLoad.getPallets());
            ((TextView) view.findViewById(R.id.tvDriverName)).setText(currentLoad.getDriverName());
            ((TextView) view.findViewById(R.id.tvTruckNum)).setText(currentLoad.getTruckNumber());
            ((TextView) view.findViewById(R.id.tvLoadNumber)).setText(currentLoad.getLoadID());
            try {
                String dateStr = currentLoad.getShowPickupDate();
                // Any parse or format failure shows "N/A" instead of throwing out of the method.
                String formattedString = new TimeDateUtil(context).formatStringDate(dateStr, "MM/dd/yy", "MM-dd-yyyy");
                ((TextView) view.findViewById(R.id.tvDate)).setText(formattedString);
            } catch (Exception e) {
                ((TextView) view.findViewById(R.id.tvDate)).setText("N/A");
            }
            ((TextView) view.findViewById(R.id.tvDate)).setText(currentLoad.getDeliveryDate());
            ((TextView) view.findViewById(R.id.tvBillTo)).setText(currentLoad.getBillToName());
            ((TextView) view.findViewById(R.id.tvAddress)).setText(currentLoad.getConsAddress()
                    + " " + currentLoad.getConsCity() + ", "
                    + currentLoad.getConsSt() + " " + currentLoad.getConsZip());
        }


        if (loadTLDetailsModel != null) {
            String commodity = "";
            // Joins commodity names with ", ". For example, Steel and Lumber give "Steel, Lumber".
            // An empty list leaves an empty string.
            for (int i = 0; i < loadTLDetailsModel.getBody().getTblLoadCom().size(); i++) {
                if (i != 0)
                    commodity += ", ";
                commodity += loadTLDetailsModel.getBody().getTblLoadCom().get(i).getComName();
            }
            ((TextView) view.findViewById(R.id.tvCommodity)).setText(commodity);
        }

        // Runs after the currentLoad block, so the truck's own number replaces the load's truck
        // number in tvTruckNum. The DVIR card gets a listener only when a truck is known.
        if (currentTruck != null) {
            ((TextView) view.findViewById(R.id.tvTruckNum)).setText(currentTruck.getTruckNumber());

            ((TextView) view.findViewById(R.id.tvLocation)).setText(Util.formatCityState(currentTruck.getPOSCity(), currentTruck.getPOSState()));
            ((CardView) view.findViewById(R.id.cardDriverDVIR)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (getGalleryPermission())
                            downloadTruck(currentTruck.getTruckID());
                    } catch (Exception e) {
                        Log.d("LoadDetailsActivity", e.toString());
                    }
                }
            });
        }


        // Same override order: the driver's company name replaces the load's driver name.
        // getDutyStatus, getTelephone and getEmail must not return null, because equals is called
        // on each result.
        if (driverDetails != null) {
            ((TextView) view.findViewById(R.id.tvDriverName)).setText(driverDetails.getCompanyName());
            // An empty duty status is written back to the model as "OFF", so later reads of
            // driverDetails also see "OFF".
            if (driverDetails.getDutyStatus().equals(""))
                driverDetails.setDutyStatus("OFF");
            ((TextView) view.findViewById(R.id.tvDriverStatus)).setText(driverDetails.getDutyStatus());

            // Half alpha marks a missing phone or email. The cards stay clickable and explain the
            // problem with a toast.
            if (driverDetails.getTelephone().equals(""))
                ((CardView) view.findViewById(R.id.cardDriverPhone)).setAlpha(0.5f);
            if (driverDetails.getEmail().equals(""))
                ((CardView) view.findViewById(R.id.cardDriverMessage)).setAlpha(0.5f);
            ((CardView) view.findViewById(R.id.cardDriverPhone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read again at click time, so the listener acts on whatever
                    // driverDetails holds when tapped, not on the object that was there at bind
                    // time.
                    if (driverDetails.getTelephone().equals(""))
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                    else {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in, so it
                            // needs no CALL_PHONE permission.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + driverDetails.getTelephone()));
                            context.startActivity(callIntent);
                        } catch (Exception e) {
                            // Catches cases such as no app being able to handle the dial intent.
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            ((CardView) view.findViewById(R.id.cardDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Email is the key for chat. A driver without one cannot be messaged.
                    if (driverDetails.getEmail().equals("")) {
                        Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        ChatActivity.open(context, driverDetails.getCompanyName(), driverDetails.getEmail());
                    }
                }
            });

        } else {
            ((CardView) view.findViewById(R.id.cardDriverPhone)).setAlpha(0.5f);
            ((CardView) view.findViewById(R.id.cardDriverMessage)).setAlpha(0.5f);

            ((CardView) view.findViewById(R.id.cardDriverPhone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                }
            });

            ((CardView) view.findViewById(R.id.cardDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                }
            });
        }


        // The co-driver block is hidden when there is no co-driver. When visible, it is fully
        // rebound on each call.
        if (coDriverDetails == null)
            view.findViewById(R.id.layoutCoDriver).setVisibility(View.GONE);
        else {
            view.findViewById(R.id.layoutCoDriver).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tvCoDriverName)).setText(coDriverDetails.getCompanyName());
            ((TextView) view.findViewById(R.id.tvCoTruckNum)).setText(currentUnit.getTruckNumber());
            ((TextView) view.findViewById(R.id.tvCoDriverStatus)).setText(coDriverDetails.getDutyStatus());
            if (coDriverDetails.getTelephone().equals(""))
                ((CardView) view.findViewById(R.id.cardCoDriverPhone)).setAlpha(0.5f);
            if (coDriverDetails.getEmail().equals(""))
                ((CardView) view.findViewById(R.id.cardCoDriverMessage)).setAlpha(0.5f);
            ((CardView) view.findViewById(R.id.cardCoDriverPhone)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coDriverDetails.getTelephone().equals(""))
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                    else {
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + coDriverDetails.getTelephone()));
                            context.startActivity(callIntent);
                        } catch (Exception e) {
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            ((CardView) view.findViewById(R.id.cardCoDriverMessage)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coDriverDetails.getEmail().equals("")) {
                        Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        ChatActivity.open(context, coDriverDetails.getCompanyName(), coDriverDetails.getEmail());
                    }
                }
            });

            ((CardView) view.findViewById(R.id.cardCoDriverDVIR)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses currentTruck's ID, the same truck as the driver's DVIR card.
                    try {
                        if (getGalleryPermission())
                            downloadTruck(currentTruck.getTruckID());
                    } catch (Exception e) {
                        Log.d("LoadDetailsActivity", e.toString());
                    }
                }
            });
        }

    }
}
