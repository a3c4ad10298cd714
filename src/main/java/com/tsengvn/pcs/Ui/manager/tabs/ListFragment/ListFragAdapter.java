/*
 * Fills a RecyclerView with truck rows or driver rows, chosen by the listType string, or with
 * three skeleton rows while isPlaceHolder is set. The constructor stores the lists, the search
 * string and the dark-mode preference. onCreateViewHolder, the ViewHolder constructor,
 * onBindViewHolder and getItemCount all branch on those same two values, and nothing here changes
 * them afterwards. A truck row can open a dash-cam listing or a 3D truck model screen; the model
 * file is downloaded once on a background thread and kept on external storage, while a main-thread
 * poll watches shared volatile flags. A driver row offers dialing, email and in-app chat, and
 * getCharacterForElement supplies the letter for the scrollbar index.
 */
package com.tsengvn.pcs.ui.manager.tabs.ListFragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amulyakhare.textdrawable.TextDrawable;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.Models.DriverModel;
import com.tsengvn.pcs.ui.manager.Models.TruckModel;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.DashCam.DashCamListingActivity;
import com.tsengvn.pcs.ui.manager.tabs.ListFragment.TruckDetails.TruckDetails;
import com.tsengvn.pcs.ui.manager.tabs.MessagesFragment.ChatActivity;
import com.turingtechnologies.materialscrollbar.INameableAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Also implements INameableAdapter, so a fast-scroll bar can ask it for a letter for any position
 * through getCharacterForElement.
 */
public class ListFragAdapter extends RecyclerView.Adapter<ListFragAdapter.ViewHolder> implements INameableAdapter {

    /**
     * Used to inflate layouts, read colors and start activities; downloadTruck also builds its
     * progress dialog on it, so it needs to be an activity context for the dialog to show.
     */
    private Context context;
    /**
     * Needed for two things a plain Context cannot do here: requesting runtime permissions and
     * posting work with runOnUiThread.
     */
    private FragmentActivity mActivity;
    /**
     * Read only when listType is "Trucks"; each position indexes straight into this list.
     */
    private ArrayList<TruckModel.tblTrucks> truckList;
    /**
     * Read only when listType is "Drivers"; the driver branch of onBindViewHolder indexes it by
     * adapter position.
     */
    private ArrayList<DriverModel.tblEntities> driverList;
    /**
     * Only "Trucks" and "Drivers" get a layout and a non-zero item count; any other value makes
     * getItemCount return 0.
     */
    private String listType = "";
    /**
     * Passed unchanged to Util.highlightTextView for every bound text field, together with the
     * field's value.
     */
    private String searchString_UpperCase;
    /**
     * When true, every row is a skeleton: three items, no binding, and the ViewHolder looks up no
     * views.
     */
    private boolean isPlaceHolder;
    /**
     * Read once in the constructor, so a theme change needs a new adapter before rows recolor.
     */
    private boolean isDarkMode;
    /**
     * Local database handle, used to turn a driver's unit ID into a truck number.
     */
    SQLiteDBHandler db;

    /**
     * Keeps the lists by reference, so the caller must call the notify methods after changing
     * them.
     */
    public ListFragAdapter(Context context, FragmentActivity activity, ArrayList<TruckModel.tblTrucks> truckList, ArrayList<DriverModel.tblEntities> driverList, String listType, String searchString_UpperCase, boolean isPlaceHolder) {
        this.context = context;
        this.mActivity = activity;
        this.truckList = truckList;
        this.driverList = driverList;
        this.listType = listType;
        this.searchString_UpperCase = searchString_UpperCase;
        this.isPlaceHolder = isPlaceHolder;

        // The dark-mode flag is read here once and then drives the colors in both the ViewHolder
        // constructor and onBindViewHolder.
        SaveData.General pref_general = new SaveData.General(context);
        isDarkMode = pref_general.getIsDarkMode();
        // Taken from the application singleton, so every adapter instance shares the same database
        // handle.
        db = PCSApp.getInstance().getDatabaseInstance();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends on the placeholder flag first and on listType second; viewType is not
        // used, so every row in one adapter has the same layout.
        View view = null;
        if(isPlaceHolder) {
            view = LayoutInflater.from(context).inflate(R.layout.item_load_placeholder, parent, false);
        }else{
            if (listType.equals("Trucks")){
                view = LayoutInflater.from(context).inflate(R.layout.item_truck_listing, parent, false);
            }else if (listType.equals("Drivers")){
                view = LayoutInflater.from(context).inflate(R.layout.item_driver_listing, parent, false);
            }
        }
        return new ViewHolder(view);
    }

    /**
     * Called for each visible position. It fills the row from the matching list entry and wires
     * that row's click handlers to the entry it captures.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skeleton rows keep their inflated layout as is, with no data to bind.
        if (isPlaceHolder) return;

        if (listType.equals("Trucks")){
            TruckModel.tblTrucks truck = truckList.get(position);
            String truckName = truck.getTruckNumber();
            // Each text goes through Util.highlightTextView with the search string; that helper
            // both sets the text and marks any match. Make and model year are joined with a space,
            // for example "Volvo 2019".
            Util.highlightTextView(searchString_UpperCase,truckName,holder.truck_tv_truckNumber);
            Util.highlightTextView(searchString_UpperCase,truck.getMake()+" "+truck.getModelYear(),holder.truck_tv_make);
            Util.highlightTextView(searchString_UpperCase,truck.getModel(),holder.tv_model);
            Util.highlightTextView(searchString_UpperCase,truck.getEstODO(),holder.tv_odo);
            Util.highlightTextView(searchString_UpperCase,truck.getDateInSvc(),holder.tv_lastService);

            // The DVIR icon opens the 3D truck model. If storage permission is still missing, the
            // click only asks for it, so the user has to tap again after granting.
            holder.iv_dvir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (getGalleryPermission()){
                            downloadTruck(truck.getTruckID());
                        }
                    }catch (Exception e){
                        // Any failure while starting the download is only logged, so a tap that
                        // fails shows nothing to the user.
                        Log.d("LoadDetailsActivity",e.toString());
                    }
                }
            });


            //Camera Button Action
            SaveData.UserData pref_userData = new SaveData.UserData(context);
            // Only the value "-1" counts as camera-enabled; any other value hides the button for
            // this row.
            if (!pref_userData.getCamera_yn().equals("-1")){ // Hide Camera Button
                holder.iv_camera.setVisibility(View.GONE);
            }
            // The listener checks the preference again when clicked, so the dash-cam screen opens
            // only while camera access is still "-1". The truck number is passed as "truck_no".
            holder.iv_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pref_userData.getCamera_yn().equals("-1")){
                        Intent intent = new Intent(context, DashCamListingActivity.class);
                        intent.putExtra("truck_no",truckName);
                        context.startActivity(intent);
                    }
                }
            });
        }
        else if (listType.equals("Drivers")){
            //FILL UP DRIVERS LIST
            DriverModel.tblEntities driver = driverList.get(position);

            // The driver's display name comes from getCompanyName; the same value feeds the avatar
            // initials and the chat title.
            String driverName = driver.getCompanyName();
            String status = driver.getDutyStatus();
            String unitID = driver.getOnUnit();
            String unitNumber ="";
            // The unit is looked up only if it exists locally; otherwise the truck column is an
            // empty string.
            if (db.checkIfUnitExists(unitID)){
                unitNumber = db.getUnit(unitID).getTruckNumber();
            }
            // Util.formatCityState combines the POS city and state into the single location line.
            String city_state = Util.formatCityState(driver.getPOSCity(),driver.getPOSState());

            // These plain setText calls are followed by highlightTextView calls for the same views
            // below.
            holder.driver_tv_status.setText(status);
            holder.driver_tv_truck.setText(unitNumber);
            holder.driver_tv_location.setText(city_state);

            // Round avatar holding the driver's initials, with 35dp bold upper-case text. The fill
            // is black in dark mode and the primary color otherwise.
            TextDrawable drawable;
            if (isDarkMode){
                drawable = TextDrawable.builder().beginConfig().fontSize((int) Util.convertDpToPixel(35,context)).bold().toUpperCase().endConfig().buildRound(getInitials(driverName), context.getResources().getColor(R.color.black));
            }else{
                drawable = TextDrawable.builder().beginConfig().fontSize((int) Util.convertDpToPixel(35,context)).bold().toUpperCase().endConfig().buildRound(getInitials(driverName), context.getResources().getColor(R.color.colorPrimary));
            }

            Util.highlightTextView(searchString_UpperCase,driverName,holder.driver_tv_name);
            Util.highlightTextView(searchString_UpperCase,status,holder.driver_tv_status);
            Util.highlightTextView(searchString_UpperCase,unitNumber,holder.driver_tv_truck);
            Util.highlightTextView(searchString_UpperCase,city_state,holder.driver_tv_location);

            // In dark mode every known status gets white text. In light mode each of OFF, SB, DR
            // and ON gets its own color. Any other status keeps the color the view already had.
            if(isDarkMode){
                if(status.equals("OFF")){
                    holder.driver_tv_status.setTextColor(context.getResources().getColor(R.color.white));
                }else if(status.equals("SB")){
                    holder.driver_tv_status.setTextColor(context.getResources().getColor(R.color.white));
                }else if(status.equals("DR")){
                    holder.driver_tv_status.setTextColor(context.getResources().getColor(R.color.white));
                }else if(status.equals("ON")){
                    holder.driver_tv_status.setTextColor(context.getResources().getColor(R.color.white));
                }
            }else{
                if(status.equals("OFF")){
                    holder.driver_tv_status.setTextColor(context.getResources().getColor(R.color.OFF_color));
                }else if(status.equals("SB")){
                    holder.driver_tv_status.setTextColor(context.getResources().getColor(R.color.SB_color));
                }else if(status.equals("DR")){
                    holder.driver_tv_status.setTextColor(context.getResources().getColor(R.color.DR_color));
                }else if(status.equals("ON")){
                    holder.driver_tv_status.setTextColor(context.getResources().getColor(R.color.ON_color));
                }
            }

            // Rows 0 and 1 are labelled Online and rows 2 and 3 Offline, with the matching dot
            // drawable. Later rows get neither, and the holder constructor made both views
            // invisible.
            switch (position) {
                case 0:
                case 1:
                    holder.driver_tv_lastActiveTime.setText("Online");
                    holder.driver_v_status.setBackground(context.getResources().getDrawable(R.drawable.item_circle_online));
                    break;
                case 2:
                case 3:
                    holder.driver_tv_lastActiveTime.setText("Offline");
                    holder.driver_v_status.setBackground(context.getResources().getDrawable(R.drawable.item_circle_offline));
                    break;
            }

            holder.driver_iv_initials.setImageDrawable(drawable);

            // An empty email means the driver cannot be reached by email or chat, so both icons
            // are dimmed to half opacity instead of hidden. Their click handlers then show a
            // toast.
            if(driver.getEmail().equals("")){
                holder.iv_message.setAlpha(0.5f);
                holder.iv_email.setAlpha(0.5f);
            }else{
                holder.iv_message.setAlpha(1f);
                holder.iv_email.setAlpha(1f);
            }
            // The phone button is hidden when there is no number and shown again otherwise, so a
            // recycled row does not keep the previous driver's state.
            if(driver.getTelephone().equals("")){
                holder.btn_phone.setVisibility(View.GONE);
            }else{
                holder.btn_phone.setVisibility(View.VISIBLE);
            }
            // The click handler checks the number again as a guard and shows a toast if it is
            // empty.
            holder.btn_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(driver.getTelephone().equals("")){
                        Toast.makeText(context, "No Phone Number Found", Toast.LENGTH_SHORT).show();
                    }else{
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call, so no call permission is needed.
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + driver.getTelephone()));
                            context.startActivity(callIntent);
                        }catch (Exception e){
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            holder.btn_email.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(driver.getEmail().equals("")){
                        Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                    }else{
                        try {
                            // ACTION_SENDTO with a bare mailto: URI limits the choice to email
                            // apps. The recipient goes in EXTRA_EMAIL as a one-element array.
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {driver.getEmail()});
                            intent.putExtra(Intent.EXTRA_SUBJECT, "App Support");
                            context.startActivity(intent);
                        }catch (ActivityNotFoundException  e){
                            Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
            // Chat is keyed by the driver's email, so drivers without one are turned away with the
            // same message as the email button.
            holder.btn_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(driver.getEmail().equals("")){
                        Toast.makeText(context, "Driver is not Mobile Express enabled", Toast.LENGTH_SHORT).show();
                    }else{
                        ChatActivity.open(context, driver.getCompanyName(), driver.getEmail());
                    }
                }
            });
        }
    }

    /**
     * Checks only read access, but asks for read and write together with request code 99. Returns
     * true only when read is already granted; the answer to the request is not handled here.
     */
    public boolean getGalleryPermission(){
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 99);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds initials from the first character of each space-separated word, for example "north
     * star haul" gives "NSH". A double space creates an empty word whose charAt(0) throws, and a
     * null name throws too; both cases return "".
     */
    public String getInitials(String driverName) {
        try {
            String temp = driverName;
            String[] string = temp.split(" ");
            String initials = "";
            for (int i = 0; i < string.length; i++) {
                // Built by string concatenation; names are short, so the cost does not matter.
                initials += string[i].charAt(0);
            }
            return initials.toUpperCase();
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Returns three skeleton rows while loading, otherwise the size of the list that matches
     * listType, or 0 for any other type.
     */
    @Override
    public int getItemCount() {
        if (isPlaceHolder){
            return  3;
        }else{
            if (listType.equals("Trucks")){
                return truckList.size();
            }
            else if (listType.equals("Drivers")){
                return  driverList.size();
            }else{
                return 0;
            }
        }
    }

    /**
     * Returns the letter for the fast-scroll indicator at position i. Skeleton rows always give
     * 'A'.
     */
    @Override
    public Character getCharacterForElement(int i) {
        if (isPlaceHolder) return 'A';
        try {
            if (listType.equals("Trucks")){
                // Trucks return the first character of the truck number unchanged, digits
                // included.
                Character c = truckList.get(i).getTruckNumber().charAt(0);
                Character.isDigit(c);
                return c;
            }else if(listType.equals("Drivers")){
                // Drivers whose name starts with a digit are grouped under '#'; for example "7
                // Eleven Transport" maps to '#'.
                Character c = driverList.get(i).getCompanyName().charAt(0);
                if(Character.isDigit(c)){
                    c = '#';
                }
                return c;
            }
        }catch (Exception e){

        }
        return '#';
    }



    /**
     * Inner class, not static, so the constructor can read listType, isPlaceHolder, isDarkMode and
     * context from the adapter. Only the views for the current listType are looked up; the fields
     * for the other types stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        //Units Elements

        FrameLayout unit_root;

        TextView unit_tv_unit_number, unit_tv_driverName, unit_tv_codriverName, unit_tv_location, unit_tv_truck, unit_tv_trailer, unit_tv_status, unit_tv_date,
        tv_dvir;


        //Truck Elements
        FrameLayout truck_root;

        TextView truck_tv_make, tv_model, tv_odo, tv_lastService, truck_tv_truckNumber;
        ImageView iv_dvir, iv_camera, iv_truck;


        //Driver Elements
        FrameLayout driver_root;

        LinearLayout btn_phone, btn_email, btn_message;
        ImageView iv_phone, iv_email, iv_message;

        TextView driver_tv_name,  driver_tv_lastActiveTime, driver_tv_truck, driver_tv_status, driver_tv_location;
        ImageView driver_iv_initials;
        View driver_v_status;

        public ViewHolder(View itemView) {
            super(itemView);

            // Skeleton layouts contain none of these ids, so lookup is skipped entirely.
            if (isPlaceHolder) return;

            if (listType.equals("Units")){
                //Units Elements
                unit_root = itemView.findViewById(R.id.root);
                unit_tv_unit_number = itemView.findViewById(R.id.tv_unit_number);
                unit_tv_driverName = itemView.findViewById(R.id.tv_driverName);
                unit_tv_codriverName = itemView.findViewById(R.id.tv_codriverName);
                unit_tv_location = itemView.findViewById(R.id.tv_location);
                unit_tv_truck = itemView.findViewById(R.id.tv_truck);
                unit_tv_trailer = itemView.findViewById(R.id.tv_trailer);
                unit_tv_date = itemView.findViewById(R.id.tv_date);
                unit_tv_status = itemView.findViewById(R.id.unit_tv_status);

                // Dark mode recolors the root background, the two card views and every text field.
                if(isDarkMode){
                    unit_root.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    CardView cv_stat = itemView.findViewById(R.id.card_circle);
                    cv_stat.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_Toolbar));
                    CardView cv_dutystat = itemView.findViewById(R.id.hosCardView);
                    cv_dutystat.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                    unit_tv_unit_number.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    unit_tv_driverName.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    unit_tv_codriverName.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    unit_tv_location.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    unit_tv_truck.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    unit_tv_trailer.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    unit_tv_date.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    unit_tv_status.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }
            }
            else if (listType.equals("Trucks")){
                //Truck Elements
                truck_root = itemView.findViewById(R.id.truck_root);

                truck_tv_make = itemView.findViewById(R.id.truck_tv_make);
                tv_model = itemView.findViewById(R.id.tv_model);
                tv_odo = itemView.findViewById(R.id.tv_odo);
                tv_lastService = itemView.findViewById(R.id.tv_lastService);
                iv_dvir = itemView.findViewById(R.id.iv_dvir);
                iv_camera = itemView.findViewById(R.id.iv_camera);
                truck_tv_truckNumber = itemView.findViewById(R.id.truck_tv_truckNumber);

                iv_truck = itemView.findViewById(R.id.iv_truck);
                // The truck image view is hidden but still takes up its space in the layout.
                iv_truck.setVisibility(View.INVISIBLE);

                if(isDarkMode){
                    truck_root.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    CardView cv_stat = itemView.findViewById(R.id.card_circle);
                    cv_stat.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_Toolbar));
                    CardView cv_dutystat = itemView.findViewById(R.id.hosCardView);
                    cv_dutystat.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                    truck_tv_truckNumber.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    truck_tv_make.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_model.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_odo.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    tv_lastService.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }
            }
            else if (listType.equals("Drivers")){
                //Driver Elements
                driver_root = itemView.findViewById(R.id.driver_root);

                btn_phone = itemView.findViewById(R.id.btn_phone);
                btn_email = itemView.findViewById(R.id.btn_email);
                btn_message = itemView.findViewById(R.id.btn_message);
                iv_phone = itemView.findViewById(R.id.iv_phone);
                iv_email = itemView.findViewById(R.id.iv_email);
                iv_message = itemView.findViewById(R.id.iv_message);

                driver_tv_name = itemView.findViewById(R.id.tv_name);
                driver_tv_lastActiveTime = itemView.findViewById(R.id.tv_lastActiveTime);

                driver_tv_truck = itemView.findViewById(R.id.driver_tv_truck);
                driver_tv_status = itemView.findViewById(R.id.driver_tv_status);
                driver_tv_location = itemView.findViewById(R.id.driver_tv_location);
                driver_iv_initials = itemView.findViewById(R.id.driver_iv_initials);
                driver_v_status = itemView.findViewById(R.id.v_status);
                // The status dot and last-active label start invisible; onBindViewHolder sets
                // their content but not their visibility.
                driver_v_status.setVisibility(View.INVISIBLE);
                driver_tv_lastActiveTime.setVisibility(View.INVISIBLE);

                // Dark mode recolors the background, cards and text. Light mode instead tints the
                // three contact icons black with SRC_IN, which keeps each icon's shape and
                // replaces its color.
                if(isDarkMode){
                    driver_root.setBackgroundColor(context.getResources().getColor(R.color.DarkMode_Background));
                    CardView cv_stat = itemView.findViewById(R.id.card_circle);
                    cv_stat.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_Toolbar));
                    CardView cv_dutystat = itemView.findViewById(R.id.hosCardView);
                    cv_dutystat.setCardBackgroundColor(context.getResources().getColor(R.color.DarkMode_CardViews));
                    driver_tv_name.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    driver_tv_lastActiveTime.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    driver_tv_truck.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    driver_tv_status.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                    driver_tv_location.setTextColor(context.getResources().getColor(R.color.DarkMode_Text));
                }else{
                    // The colorFilter is applied once per holder, so it lasts through recycling.
                    iv_phone.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
                    iv_email.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
                    iv_message.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    /**
     * Written by the download thread and read by the main-thread poll; volatile makes each write
     * visible to the poll without locking.
     */
    volatile String filePath;
    volatile boolean isDoneDownload;
    volatile boolean isFailedDownload;

    /**
     * Opens the TruckDetails screen for a truck, passing the path of the shared model file. The
     * file is the same for every truck, so it is downloaded only when missing.
     */
    private void downloadTruck(String truckId) {

        // Both flags are reset before a new download. The poll from an earlier tap has already
        // stopped once either flag was set, so resetting is needed for a second attempt to report
        // its own result.
        isDoneDownload = false;
        isFailedDownload = false;

        // Not cancelable, so the user waits until the poll dismisses the dialog on success or
        // failure.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
                sweetAlertDialog.setTitleText("Downloading Truck Model");
                sweetAlertDialog.setContentText("This may take a few minutes...");
                sweetAlertDialog.setCancelable(false);

        // The thread is created on every call but started only when the cached file is missing.
        Thread thread= new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                // OkHttp's execute blocks until the response arrives, which is why this runs off
                // the main thread.
                Request request = new Request.Builder().url("https://test.fleet-models.example/App_Mobile/truck.sfb").build();
                try {
                    Response response = client.newCall(request).execute();
                    try {
                    if (response.isSuccessful()){
                        // Must match the folder checked later in this method; if the two paths
                        // differ, the model is downloaded on every tap.
                        File folder = new File(Environment.getExternalStorageDirectory()+"/pcs_models/sfb");
                        if(!folder.exists()){
                            folder.mkdirs();
                        }
                        File file = new File(folder,"truckmodel.sfb");
                        // Bytes go to a ".part" file first and are renamed only after the whole
                        // body is written. A cut-off download therefore never appears as
                        // truckmodel.sfb, which the existence check would take as a finished file.
                        File tempFile = new File(folder,"truckmodel.sfb.part");
                        InputStream is = response.body().byteStream();
                        OutputStream output = new FileOutputStream(tempFile);
                        try {
                            byte[] data = new byte[1024];
                            int count = 0;
                            // Copies in 1 KB chunks until read returns -1 at the end of the
                            // stream.
                            while((count=is.read(data))>0){
                                output.write(data, 0, count);
                            }
                        } finally {
                            output.close();
                        }
                        is.close();
                        // Success is reported only after the rename works; filePath is written
                        // before isDoneDownload, so the poll sees the path once it sees the flag.
                        if (tempFile.renameTo(file)) {
                            filePath = file.getAbsolutePath();
                            isDoneDownload = true;
                        } else {
                            isFailedDownload = true;
                        }
                    } else {
                        isFailedDownload = true;
                    }
                    } finally {
                        // Closing the response releases the connection whether or not the body was
                        // read.
                        response.close();
                    }
                }catch (Exception e){
                    Log.d("DB", "run: "+e.toString());
                    // Network errors, storage errors and failed closes all end as a failure the
                    // poll can see.
                    isFailedDownload = true;
                }
            }
        });

        // Same location the download writes to; if the file is already there, the screen opens at
        // once with no dialog or thread.
        File file = new File(Environment.getExternalStorageDirectory()+"/pcs_models/sfb","truckmodel.sfb");
        // check if .sfb already exists
        if (file.exists()){
            filePath = file.getAbsolutePath();
            Intent intent = new Intent(context, TruckDetails.class);
            intent.putExtra("FilePath",filePath);
            intent.putExtra("TruckId",truckId);
            context.startActivity(intent);
        }else{
            sweetAlertDialog.show();
            thread.start();
            // The Handler is tied to the looper of the calling thread. Here that is the main
            // thread of the click, so the poll runs on the main thread and can touch the dialog
            // and show toasts.
            final Handler handler = new Handler();
            // poll every second until the background download has finished
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isDoneDownload){
                        // The poll already runs on the main thread, so runOnUiThread runs this
                        // block right away.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(sweetAlertDialog != null) {
                                    if (sweetAlertDialog.isShowing()) {
                                        sweetAlertDialog.dismiss();
                                    }
                                }
                                Intent intent = new Intent(context, TruckDetails.class);
                                intent.putExtra("FilePath",filePath);
                                intent.putExtra("TruckId",truckId);
                                context.startActivity(intent);
                                return;
                            }
                        });
                    }else if(isFailedDownload){
                        // The failure branch shows a toast and stops polling; tapping again resets
                        // the flags and tries once more.
                        if (sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismiss();
                        }
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_LONG).show();
                    }else{
                        handler.postDelayed(this,1000);
                    }
                }
            },1000);

        }
    }

}
