/*
 * Keeps the app's persistent state in several private SharedPreferences files, one nested class
 * per file, each opened from a Context in its constructor and read through getters that return a
 * fixed default when a key is absent. UserData is filled at login by three saveUserData overloads,
 * which also record an app type. shouldLogOut later branches on that app type to clear database
 * tables and to ask for the push token to be erased. It then wipes the ELD, General and three
 * other files, and clears UserData while carrying a few login keys across. The ELD setters keep
 * four scanning and connection flags exclusive: setting one to true writes false into the others.
 * Nearly all writes use apply(), which updates the in-memory map at once and writes to disk in the
 * background, so a read right after a set already sees the new value.
 */
package com.tsengvn.pcs.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.bean.EnumHelper;
import com.tsengvn.pcs.bean.LoginRes_Manager;
import com.tsengvn.pcs.ui.Driver.Main.LoadingHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Class to save data as class
 */

public class SaveData {

    /**
     * Stores identity, permissions, line-of-business counters and driver settings in the
     * "UserData" file. Most setters open their own editor and apply it alone, so a run of setters
     * is many small writes rather than one batch. Getters fall back to "", false, 0 or the default
     * written in each call.
     */
    public static class UserData {

        /**
         * Opened once in the constructor and shared by every accessor, so all of them read and
         * write the same "UserData" file.
         */
        private SharedPreferences sharedPreferences;
        /**
         * Kept for shouldLogOut, which needs it to open the other preference files, build
         * LoadingHelper and the ELD and General stores, and pass to the Util timer and event
         * calls.
         */
        private Context context;

        public UserData(Context context) {
            this.context = context;
            sharedPreferences = context.getSharedPreferences("UserData", Context.MODE_PRIVATE);
        }

        /**
         * Manager login. It tidies the display name, writes almost every value through one editor
         * applied at the end, and then records APP_TYPE_MANAGER with a separate write. full_name
         * must not be null, because equals is called on it. An empty full_name keeps the fallback
         * "Admin".
         */
        public void saveUserData(String customer_id,
                                 String customer_letter,
                                 String user_id,
                                 String email,
                                 String full_name,
                                 String username,
                                 String password,
                                 String terminal_city,
                                 String terminal_state,
                                 String terminal_zip,
                                 String time_zone,
                                 String company_name,
                                 String firebase_token,
                                 String token,
                                 String isDepartmentManager,
                                 String PowerBIUsername,
                                 String PowerBIPassword,
                                 String powerBI_yn_op,
                                 String powerBI_yn_disp,
                                 String powerBI_yn_fin,
                                 String trucker_eld_manager_yn,
                                 String camera_yn,
                                 List<LoginRes_Manager.OtherDbDatum> otherDBData,
                                 String ATM_yn,
                                 int LOB_TRUCKLOAD_DISPATCH,
                                 int LOB_TRUCKLOAD_BROKERAGE,
                                 int LOB_LTL_DISPATCH,
                                 int LOB_LTL_BROKERAGE,
                                 int LOB_INT_DISPATCH,
                                 int LOB_INT_BROKERAGE,
                                 String DispatchManagerYN,
                                 String PowerBIYN,
                                 String Office,
                                 String AllOfficeYN) {

            String fName = "Admin";

            if (!full_name.equals("")) {

                // split(" ") yields an empty element for each extra space, and the loop skips
                // those and joins the rest with one space. Trace: "  Doe,   Jane " splits into "",
                // "", "Doe,", "", "", "Jane", because trailing empties are dropped, and becomes
                // "Doe, Jane". The reversal below then turns that into "Jane Doe".
                String[] arrfName = full_name.split(" ");
                String spaceName = "";

                for (int i = 0; i < arrfName.length; i++) {

                    if (!arrfName[i].equals("")) {

                        if (!spaceName.equals("")) {
                            spaceName += " ";
                        }

                        spaceName += arrfName[i];
                    }
                }

                // The collapsed name is kept as the result if the reversal below fails.
                fName = spaceName;

                try {

                    // A "Last, First" name is turned around, so "Last, First" becomes "First
                    // Last". With no ", " the array has one element, arr[1] throws, and the
                    // collapsed name is kept. Only the first ", " splits, so "A, B, C" becomes
                    // "B, C A".
                    String[] arr = spaceName.split(", ", 2);

                    String firstName = arr[1];
                    String lastName = arr[0];
                    fName = firstName + " " + lastName;

                } catch (Exception e) {
                    Log.d("DriverModel", e.toString());
                }
            }

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("Customer_ID", customer_id);
            editor.putString("Customer_letter", customer_letter);
            editor.putString("User_ID", user_id);
            editor.putString("Email", email);
            editor.putString("Full_Name", fName);
            editor.putString("Username", username);
            editor.putString("Password", password);
            editor.putString("terminal_city", terminal_city);
            editor.putString("terminal_state", terminal_state);
            editor.putString("termianl_zip", terminal_zip);
            editor.putString("time_zone", time_zone);
            editor.putString("company_name", company_name);
            editor.putString("Firebase_Token", firebase_token);

            // A fresh login always clears any earlier expired-session mark.
            editor.putBoolean("isSessionExpired", false);

            editor.putString("DepartmentManagerYN", isDepartmentManager);

            // Powerbi_op_yn, Powerbi_disp_yn and Powerbi_fin_yn are what getUserRole reads later,
            // where the value "-1" grants the matching role.
            editor.putString("Powerbi_yn", PowerBIYN);
            editor.putString("Powerbi_op_yn", powerBI_yn_op);
            editor.putString("Powerbi_disp_yn", powerBI_yn_disp);
            editor.putString("Powerbi_fin_yn", powerBI_yn_fin);
            editor.putString("PowerBIUsername", PowerBIUsername);
            editor.putString("PowerBIPassword", PowerBIPassword);

            editor.putString("TruckerELD_YN", trucker_eld_manager_yn);
            editor.putString("Camera_YN", camera_yn);

            editor.putString("ATM_YN", ATM_yn);

            editor.putString("DispatchManager_YN", DispatchManagerYN);

            editor.putString("Office", Office);

            // Applied right away with its own editor, before the batch above. getOffice reads it
            // to decide whether to return the stored office.
            setAllOfficeYN(AllOfficeYN);

            // These ints are read back by getLob*() and tested for non-zero by isLob*(), so any
            // non-zero value the login returns counts as enabled.
            editor.putInt("lob_truckload_dispatch", LOB_TRUCKLOAD_DISPATCH);
            editor.putInt("lob_truckload_brokerage", LOB_TRUCKLOAD_BROKERAGE);
            editor.putInt("lob_ltl_dispatch", LOB_LTL_DISPATCH);
            editor.putInt("lob_ltl_brokerage", LOB_LTL_BROKERAGE);
            editor.putInt("lob_int_dispatch", LOB_INT_DISPATCH);
            editor.putInt("lob_int_brokerage", LOB_INT_BROKERAGE);

            // Stored as the string "true" because getIsLoggedIn compares the string exactly.
            editor.putString("Active", "true");

            Gson gson = new Gson();
            // The manager's extra database list is kept as JSON text; getOtherDBData parses it
            // back with a TypeToken of the same list type.
            String otherDBString = gson.toJson(otherDBData);

            editor.putString("OtherDBData", otherDBString);

            editor.apply();

            // Written after the batch so shouldLogOut takes its manager branch for this session.
            setAppType(Constants.APP_TYPE_MANAGER);
        }

        /**
         * Driver login. Each value goes through its own setter, so every key is applied
         * separately. full_name is stored unchanged, while mName is tidied and reversed like the
         * manager name and stored as ManagerName. mName must not be null. hoSExemptions and
         * hoSRuleset must not be null either, because their setters call toString on them.
         */
        public void saveUserData(String cusID,
                                 String cusLetter,
                                 String useID,
                                 String email,
                                 String full_name,
                                 String password,
                                 String eld_username,
                                 String eld_password,
                                 String time_zone,
                                 String company_name,
                                 String coDriverID,
                                 String coDriverName,
                                 String trucker_eld_yn,
                                 String mobile_express_yn,
                                 String firebaseID,
                                 String primary_driver_yn,
                                 String mUsername,
                                 String mEmail,
                                 String mName,
                                 String coDriverPassword,
                                 String coDriverUsername,
                                 String coDriverDutyStatus,
                                 EnumHelper.HoSExemptions hoSExemptions,
                                 EnumHelper.HoSRuleset hoSRuleset,
                                 boolean isGeoTab,
                                 String geoTabUsername,
                                 String geoTabPassword,
                                 String geoTabHOSRuleset,
                                 boolean isYardMoveEnabled,
                                 boolean isPersonalConveyanceEnabled,
                                 boolean isExemptHOSEnabled,
                                 String timeZoneId,
                                 String currentStatus,
                                 String restHours,
                                 String drivingHours,
                                 String cycleHours,
                                 String shiftHours,
                                 String geoTabDriverID
        ) {

            // Starts as mName, so an empty mName is stored as ManagerName unchanged.
            String fName = mName;

            setCustomerID(cusID);
            setCustomerLetter(cusLetter);
            setUserID(useID);
            setUserEmail(email);
            setUserFullName(full_name);
            setPassword(password);
            setEld_username(eld_username);
            setEld_password(eld_password);
            setTime_zone(time_zone);
            setCompany_name(company_name);
            setTrucker_eld_yn(trucker_eld_yn);
            setMobile_express_yn(mobile_express_yn);
            setFirebaseID(firebaseID);

            setManagerUserName(mUsername);
            setManagerEmail(mEmail);

            // Clears any expired-session mark left from the last session, as the manager overload
            // does.
            setSessionExpired(false);

            // The enums are stored as text and read back with valueOf by getHoSExemption and
            // getHoSRuleset. The stored text must therefore equal a constant name, or those
            // getters throw.
            setHoSExemption(hoSExemptions);
            setHoSRuleset(hoSRuleset);
            setIsGeotab(isGeoTab);
            setGeoTabUsername(geoTabUsername);
            setGeoTabPassword(geoTabPassword);
            setGeoTabDriverID(geoTabDriverID);
            setGeoTabHOSRuleset(geoTabHOSRuleset);
            setGeoTabIsYardMoveEnabled(isYardMoveEnabled);
            setGeoTabIsPersonalConveyanceEnabled(isPersonalConveyanceEnabled);
            setGeoTabIsExemptHOSEnabled(isExemptHOSEnabled);
            setGeoTabTimeZoneId(timeZoneId);
            setGeoTabCurrentStatus(currentStatus);
            setGeoTabRestHours(restHours);
            setGeoTabDrivingHours(drivingHours);
            setGeoTabCycleHours(cycleHours);
            setGeoTabShiftHours(shiftHours);

            // Accepts "true" or "false" in any letter case. null, "" or any other text write
            // nothing, so the earlier value stays, and getIsPrimary_driver_yn returns its default
            // true if nothing was ever written. Example: "False" stores false, while "no" leaves
            // the key as it was.
            if (primary_driver_yn != null) {
                if (!primary_driver_yn.equals("")) {
                    if (primary_driver_yn.toUpperCase().equals("TRUE")) {
                        setIsPrimary_driver_yn(true);
                    } else if (primary_driver_yn.toUpperCase().equals("FALSE")) {
                        setIsPrimary_driver_yn(false);
                    }
                }
            }

            // The same whitespace collapse as the manager overload: "  Doe,  Jane" becomes "Doe,
            // Jane".
            if (!mName.equals("")) {
                String[] arr = mName.split(" ");
                String spaceName = "";

                for (int i = 0; i < arr.length; i++) {

                    if (!arr[i].equals("")) {

                        if (!spaceName.equals("")) {
                            spaceName += " ";
                        }

                        spaceName += arr[i];
                    }
                }

                fName = spaceName;

                try {

                    // The same ", " reversal as the manager overload. A name without ", " throws
                    // at arr2[1] and keeps the collapsed form.
                    String[] arr2 = spaceName.split(", ", 2);

                    String firstName = arr2[1];
                    String lastName = arr2[0];
                    fName = firstName + " " + lastName;

                } catch (Exception e) {
                    Log.d("DriverModel", e.toString());
                }
            }

            // Written after the name cleanup so the reversed form is the one stored.
            setManagerName(fName);
            setCoDriverID(coDriverID);
            setCoDriverName(coDriverName);
            setCoDriverPassword(coDriverPassword);
            setCoDriverUsername(coDriverUsername);
            setCoDriverDutyStatus(coDriverDutyStatus);

            // The string "true" makes getIsLoggedIn return true.
            setIsLoggedIn("true");

            // Any app type other than APP_TYPE_MANAGER sends shouldLogOut down its driver branch.
            setAppType(Constants.APP_TYPE_MOBILE_EXPRESS);
        }

        /**
         * Writes only the three identity keys in one batch. It leaves Active, AppType and every
         * other key untouched.
         */
        public void saveUserData(String customer_id,
                                 String customer_letter,
                                 String user_id) {

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("Customer_ID", customer_id);
            editor.putString("Customer_letter", customer_letter);
            editor.putString("User_ID", user_id);
            editor.apply();
        }

        /**
         * apply() queues the disk write and returns at once; the in-memory map is already empty.
         */
        public void clearPreferences() {
            sharedPreferences.edit().clear().apply();
        }

        /**
         * commit() writes to disk before it returns, so it suits cases where the process may stop
         * right after. Its boolean result is not checked here.
         */
        public void clearPreferencesCommit() {
            sharedPreferences.edit().clear().commit();
        }

        /**
         * Returns APP_TYPE_DEFAULT until a saveUserData overload or setAppType has written a
         * value.
         */
        public int getAppType() {
            return sharedPreferences.getInt("AppType", Constants.APP_TYPE_DEFAULT);
        }

        public void setAppType(int type) {
            sharedPreferences.edit().putInt("AppType", type).apply();
        }

        /**
         * Builds the role list from the three permission strings, where only the exact value "-1"
         * grants a role. Roles are added in the order operations, finance, dispatch. Example: op
         * "-1", fin "0" and disp "-1" give [USER_ROLE_OPERATIONS, USER_ROLE_DISPATCH]. Keys never
         * written read as "", which gives an empty list.
         */
        public ArrayList<Integer> getUserRole() {

            ArrayList<Integer> listRole = new ArrayList<>();

            if (getPowerbi_op_yn().equals("-1")) {
                listRole.add(Constants.USER_ROLE_OPERATIONS);
            }

            if (getPowerbi_fin_yn().equals("-1")) {
                listRole.add(Constants.USER_ROLE_FINANCE);
            }

            //dispatch

            if (getPowerbi_disp_yn().equals("-1")) {
                listRole.add(Constants.USER_ROLE_DISPATCH);
            }

            return listRole;
        }

        /**
         * Returns a new empty list when the key is absent. Otherwise it returns whatever Gson
         * builds from the stored JSON.
         */
        public List<LoginRes_Manager.OtherDbDatum> getOtherDBData() {

            List<LoginRes_Manager.OtherDbDatum> otherDbDatumList = new ArrayList<>();

            String otherdbString = sharedPreferences.getString("OtherDBData", null);

            if (otherdbString != null) {
                Gson gson = new Gson();
                // The anonymous subclass captures the full generic type, element type included.
                // Gson needs that to build OtherDbDatum objects instead of generic maps.
                Type type = new TypeToken<List<LoginRes_Manager.OtherDbDatum>>() {
                }.getType();
                otherDbDatumList = gson.fromJson(otherdbString, type);
            }

            return otherDbDatumList;
        }

        public String getPowerbi_op_yn() {
            return sharedPreferences.getString("Powerbi_op_yn", "");
        }

        public void setPowerbi_op_yn(String value) {
            sharedPreferences.edit().putString("Powerbi_op_yn", value).apply();
        }


        public String getPowerbi_disp_yn() {
            return sharedPreferences.getString("Powerbi_disp_yn", "");
        }

        public void setPowerbi_disp_yn(String value) {
            sharedPreferences.edit().putString("Powerbi_disp_yn", value).apply();
        }


        public String getPowerbi_fin_yn() {
            return sharedPreferences.getString("Powerbi_fin_yn", "");
        }

        public void setPowerbi_fin_yn(String value) {
            sharedPreferences.edit().putString("Powerbi_fin_yn", value).apply();
        }

        public String getTruckerELD_Manager_YN() {
            return sharedPreferences.getString("TruckerELD_YN", "");
        }

        public void setTruckerELD_Manager_YN(String value) {
            sharedPreferences.edit().putString("TruckerELD_YN", value).apply();
        }

        public String getCamera_yn() {
            return sharedPreferences.getString("Camera_YN", "");
        }

        public void setCamera_yn(String value) {
            sharedPreferences.edit().putString("Camera_YN", value).apply();
        }

        public String getATM_yn() {
            return sharedPreferences.getString("ATM_YN", "");
        }

        public void setATM_yn(String value) {
            sharedPreferences.edit().putString("ATM_YN", value).apply();
        }

        // stored as int so that getLobTruckloadDispatch() can read it back
        public void setLobTruckloadDispatch(boolean value) {
            sharedPreferences.edit().putInt("lob_truckload_dispatch", value ? 1 : 0).apply();
        }

        public int getLobTruckloadDispatch() {
            return sharedPreferences.getInt("lob_truckload_dispatch", 0);
        }

        public boolean isLobTruckloadDispatch() {
            // Any non-zero value counts as true. A 2 or -1 stored by the manager login reads as
            // enabled, just like the 1 written by setLobTruckloadDispatch(true).
            return getLobTruckloadDispatch() != 0;
        }

        // stored as int so that getLobTruckloadBrokerage() can read it back
        public void setLobTruckloadBrokerage(boolean value) {
            sharedPreferences.edit().putInt("lob_truckload_brokerage", value ? 1 : 0).apply();
        }

        public int getLobTruckloadBrokerage() {
            return sharedPreferences.getInt("lob_truckload_brokerage", 0);
        }

        public boolean isLobTruckloadBrokerage() {
            return getLobTruckloadBrokerage() != 0;
        }

        /**
         * Unlike the two truckload setters, this and the other LTL and INT setters take the raw
         * int and store it unchanged.
         */
        public void setLobLtlDispatch(int value) {
            sharedPreferences.edit().putInt("lob_ltl_dispatch", value).apply();
        }

        public int getLobLtlDispatch() {
            return sharedPreferences.getInt("lob_ltl_dispatch", 0);
        }

        public boolean isLobLtlDispatch() {
            return getLobLtlDispatch() != 0;
        }

        public void setLobLtlBrokerage(int value) {
            sharedPreferences.edit().putInt("lob_ltl_brokerage", value).apply();
        }

        public int getLobLtlBrokerage() {
            return sharedPreferences.getInt("lob_ltl_brokerage", 0);
        }

        public boolean isLobLtlBrokerage() {
            return getLobLtlBrokerage() != 0;
        }

        public void setLobIntDispatch(int value) {
            sharedPreferences.edit().putInt("lob_int_dispatch", value).apply();
        }

        public int getLobIntDispatch() {
            return sharedPreferences.getInt("lob_int_dispatch", 0);
        }

        public boolean isLobIntDispatch() {
            return getLobIntDispatch() != 0;
        }

        public void setLobIntBrokerage(int value) {
            sharedPreferences.edit().putInt("lob_int_brokerage", value).apply();
        }

        public int getLobIntBrokerage() {
            return sharedPreferences.getInt("lob_int_brokerage", 0);
        }

        public boolean isLobIntBrokerage() {
            return getLobIntBrokerage() != 0;
        }

        public String getDispatchManager_yn() {
            return sharedPreferences.getString("DispatchManager_YN", "");
        }

        public void setDispatchManager_yn(String value) {
            sharedPreferences.edit().putString("DispatchManager_YN", value).apply();
        }


        public String getPowerBI_yn() {
            return sharedPreferences.getString("Powerbi_yn", "");
        }

        public void setPowerBI_yn(String value) {
            sharedPreferences.edit().putString("Powerbi_yn", value).apply();
        }

        public String getManagerName() {
            return sharedPreferences.getString("ManagerName", "");
        }

        public void setManagerName(String value) {
            sharedPreferences.edit().putString("ManagerName", value).apply();
        }

        public String getManagerUserName() {
            return sharedPreferences.getString("ManagerUserName", "");
        }

        public void setManagerUserName(String value) {
            sharedPreferences.edit().putString("ManagerUserName", value).apply();
        }

        public String getManagerEmail() {
            return sharedPreferences.getString("ManagerEmail", "");
        }

        public void setManagerEmail(String value) {
            sharedPreferences.edit().putString("ManagerEmail", value).apply();
        }

        /**
         * If AllOfficeYN is "-1", that "-1" is returned in place of the stored office. Callers
         * therefore get either "-1" or the office string. Example: AllOfficeYN "-1" and Office
         * "North" return "-1"; AllOfficeYN "0" returns "North".
         */
        public String getOffice() {

            String AllOfficeYN = getAllOfficeYN();

            if (AllOfficeYN.equals("-1")) {
                return AllOfficeYN;
            }

            return sharedPreferences.getString("Office", "");
        }

        public void setOffice(String value) {
            sharedPreferences.edit().putString("Office", value).apply();
        }

        public String getAllOfficeYN() {
            return sharedPreferences.getString("AllOfficeYN", "");
        }

        public void setAllOfficeYN(String value) {
            sharedPreferences.edit().putString("AllOfficeYN", value).apply();
        }

        /**
         * Defaults to false; shouldLogOut clears it along with the rest of the file.
         */
        public boolean getIsTV() {
            return sharedPreferences.getBoolean("isTV", false);
        }

        public void setIsTV(boolean isTV) {
            sharedPreferences.edit().putBoolean("isTV", isTV).apply();
        }


        public String getCustomerID() {
            return sharedPreferences.getString("Customer_ID", "");
        }

        public void setCustomerID(String value) {
            sharedPreferences.edit().putString("Customer_ID", value).apply();
        }

        public String getCustomerLetter() {
            return sharedPreferences.getString("Customer_letter", "");
        }

        public void setCustomerLetter(String value) {
            sharedPreferences.edit().putString("Customer_letter", value).apply();
        }

        public String getUserID() {
            return sharedPreferences.getString("User_ID", "");
        }

        public void setUserID(String value) {
            sharedPreferences.edit().putString("User_ID", value).apply();
        }

        public String getUserEmail() {
            return sharedPreferences.getString("Email", "");
        }

        public void setUserEmail(String value) {
            sharedPreferences.edit().putString("Email", value).apply();
        }

        public String getUserFullName() {
            return sharedPreferences.getString("Full_Name", "");
        }

        public void setUserFullName(String value) {
            sharedPreferences.edit().putString("Full_Name", value).apply();
        }

        /**
         * Only the exact lowercase "true" counts, so "TRUE" or a missing key, which reads as
         * "false", both give false.
         */
        public boolean getIsLoggedIn() {
            boolean active = false;

            String activeValue = sharedPreferences.getString("Active", "false");

            if (activeValue.equals("true")) {
                active = true;
            }

            return active;
        }

        public void setIsLoggedIn(String value) {
            sharedPreferences.edit().putString("Active", value).apply();
        }

        public String getPowerBIUsername() {
            return sharedPreferences.getString("PowerBIUsername", "");
        }

        public void setPowerBIUsername(String value) {
            sharedPreferences.edit().putString("PowerBIUsername", value).apply();
        }

        public String getPowerBIPassword() {
            return sharedPreferences.getString("PowerBIPassword", "");
        }

        public void setPowerBIPassword(String value) {
            sharedPreferences.edit().putString("PowerBIPassword", value).apply();
        }

        public String getUsername() {
            return sharedPreferences.getString("Username", "");
        }

        public void setUsername(String value) {
            sharedPreferences.edit().putString("Username", value).apply();
        }

        public String getPassword() {
            return sharedPreferences.getString("Password", "");
        }

        public void setPassword(String value) {
            sharedPreferences.edit().putString("Password", value).apply();
        }

        public String getEldUsername() {
            return sharedPreferences.getString("eld_username", "");
        }

        public void setEld_username(String value) {
            sharedPreferences.edit().putString("eld_username", value).apply();
        }

        public String getEldPassword() {
            return sharedPreferences.getString("eld_password", "");
        }

        public void setEld_password(String value) {
            sharedPreferences.edit().putString("eld_password", value).apply();
        }

        public String getTime_zone() {
            return sharedPreferences.getString("time_zone", "");
        }

        public void setTime_zone(String value) {
            sharedPreferences.edit().putString("time_zone", value).apply();
        }

        public String getCompany_name() {
            return sharedPreferences.getString("company_name", "");
        }

        public void setCompany_name(String value) {
            sharedPreferences.edit().putString("company_name", value).apply();
        }

        /**
         * A case-insensitive "true" in "trucker_eld_yn", written by setTrucker_eld_yn, makes the
         * user an ELD user. Otherwise the result falls back to the isGeoTab flag. This key is
         * separate from "TruckerELD_YN", which getTruckerELD_Manager_YN reads.
         */
        public boolean getIsELDUser() {

            String truckerEldYN = sharedPreferences.getString("trucker_eld_yn", "");

            if (truckerEldYN.toUpperCase().equals("TRUE")) {
                return true;
            }

            return getIsGeoTab();
        }

        public void setTrucker_eld_yn(String value) {
            sharedPreferences.edit().putString("trucker_eld_yn", value).apply();
        }

        /**
         * True only for a case-insensitive "true". A missing key reads as "" and gives false.
         */
        public boolean getIsMobileExpressUser() {

            String mobileExpressYN = sharedPreferences.getString("mobile_express_yn", "");

            if (mobileExpressYN.toUpperCase().equals("TRUE")) {
                return true;
            }

            return false;
        }

        public void setMobile_express_yn(String value) {
            sharedPreferences.edit().putString("mobile_express_yn", value).apply();
        }


        public String getFirebaseID() {
            return sharedPreferences.getString("Firebase_Token", "");
        }

        public void setFirebaseID(String value) {
            sharedPreferences.edit().putString("Firebase_Token", value).apply();
        }

        /**
         * Defaults to false; both login overloads set it back to false.
         */
        public boolean getIsSessionExpired() {
            return sharedPreferences.getBoolean("isSessionExpired", false);
        }

        public void setSessionExpired(boolean value) {
            sharedPreferences.edit().putBoolean("isSessionExpired", value).apply();
        }

        public String getCoDriverName() {
            return sharedPreferences.getString("coDriverName", "");
        }

        public void setCoDriverName(String value) {
            sharedPreferences.edit().putString("coDriverName", value).apply();
        }

        public String getCoDriverID() {
            return sharedPreferences.getString("coDriverID", "");
        }

        public void setCoDriverID(String value) {
            sharedPreferences.edit().putString("coDriverID", value).apply();
        }

        public String getCoDriverPassword() {
            return sharedPreferences.getString("CoDriverPassword", "");
        }

        public void setCoDriverPassword(String value) {
            sharedPreferences.edit().putString("CoDriverPassword", value).apply();
        }

        public String getCoDriverUsername() {
            return sharedPreferences.getString("CoDriverUsername", "");
        }

        public void setCoDriverUsername(String value) {
            sharedPreferences.edit().putString("CoDriverUsername", value).apply();
        }

        public String getCoDriverDutyStatus() {
            return sharedPreferences.getString("CoDriverDutyStatus", "");
        }

        public void setCoDriverDutyStatus(String value) {
            sharedPreferences.edit().putString("CoDriverDutyStatus", value).apply();
        }

        /**
         * Defaults to true, so a driver counts as primary until a login stores a "false" value.
         */
        public boolean getIsPrimary_driver_yn() {
            return sharedPreferences.getBoolean("primary_driver_yn", true);
        }

        public void setIsPrimary_driver_yn(boolean value) {
            sharedPreferences.edit().putBoolean("primary_driver_yn", value).apply();
        }

        /**
         * Defaults to false when the key is absent.
         */
        public boolean getIsMissingCoDriver() {
            return sharedPreferences.getBoolean("isMissingCoDriver", false);
        }

        /**
         * When the key is absent, "NONE" goes to valueOf. Any stored text that is not a constant
         * name makes valueOf throw IllegalArgumentException.
         */
        public EnumHelper.HoSExemptions getHoSExemption() {
            String data = sharedPreferences.getString("hosExemption", "NONE");
            return EnumHelper.HoSExemptions.valueOf(data);
        }

        public void setHoSExemption(EnumHelper.HoSExemptions value) {
            sharedPreferences.edit().putString("hosExemption", value.toString()).apply();
        }

        /**
         * Defaults to NONE. getCycle builds its label from this value, so an invalid stored string
         * throws there too.
         */
        public EnumHelper.HoSRuleset getHoSRuleset() {
            String data = sharedPreferences.getString("hosRuleset", "NONE");
            return EnumHelper.HoSRuleset.valueOf(data);
        }

        public void setHoSRuleset(EnumHelper.HoSRuleset value) {
            sharedPreferences.edit().putString("hosRuleset", value.toString()).apply();
        }

        public boolean getIsGeoTab() {
            return sharedPreferences.getBoolean("isGeoTab", false);
        }

        public void setIsGeotab(boolean value) {
            sharedPreferences.edit().putBoolean("isGeoTab", value).apply();
        }

        public String getGeoTabUsername() {
            return sharedPreferences.getString("geoTabUsername", "");
        }

        public void setGeoTabUsername(String value) {
            sharedPreferences.edit().putString("geoTabUsername", value).apply();
        }

        public String getGeoTabPassword() {
            return sharedPreferences.getString("geoTabPassword", "");
        }

        public void setGeoTabPassword(String value) {
            sharedPreferences.edit().putString("geoTabPassword", value).apply();
        }

        /**
         * The commit version writes to disk before it returns, unlike setGeoTabPassword, which
         * uses apply.
         */
        public void setGeoTabPasswordCommit(String value) {
            sharedPreferences.edit().putString("geoTabPassword", value).commit();
        }

        public String getGeoTabDriverID() {
            return sharedPreferences.getString("geoTabDriverID", "");
        }

        public void setGeoTabDriverID(String value) {
            sharedPreferences.edit().putString("geoTabDriverID", value).apply();
        }

        public String getGeoTabHOSRuleset() {
            return sharedPreferences.getString("geoTabHOSRuleset", "");
        }

        public void setGeoTabHOSRuleset(String value) {
            sharedPreferences.edit().putString("geoTabHOSRuleset", value).apply();
        }

        public String getGeoTabTimeZoneId() {
            return sharedPreferences.getString("geoTabTimeZoneId", "");
        }

        public void setGeoTabTimeZoneId(String value) {
            sharedPreferences.edit().putString("geoTabTimeZoneId", value).apply();
        }

        public String getGeoTabCurrentStatus() {
            return sharedPreferences.getString("geoTabCurrentStatus", "");
        }

        public void setGeoTabCurrentStatus(String value) {
            sharedPreferences.edit().putString("geoTabCurrentStatus", value).apply();
        }

        public String getGeoTabRestHours() {
            return sharedPreferences.getString("geoTabRestHours", "");
        }

        public void setGeoTabRestHours(String value) {
            sharedPreferences.edit().putString("geoTabRestHours", value).apply();
        }

        public String getGeoTabDrivingHours() {
            return sharedPreferences.getString("geoTabDrivingHours", "");
        }

        public void setGeoTabDrivingHours(String value) {
            sharedPreferences.edit().putString("geoTabDrivingHours", value).apply();
        }

        public String getGeoTabCycleHours() {
            return sharedPreferences.getString("geoTabCycleHours", "");
        }

        public void setGeoTabCycleHours(String value) {
            sharedPreferences.edit().putString("geoTabCycleHours", value).apply();
        }

        public String getGeoTabShiftHours() {
            return sharedPreferences.getString("geoTabShiftHours", "");
        }

        public void setGeoTabShiftHours(String value) {
            sharedPreferences.edit().putString("geoTabShiftHours", value).apply();
        }

        public boolean getGeoTabIsYardMoveEnabled() {
            return sharedPreferences.getBoolean("geoTabIsYardMoveEnabled", false);
        }

        public void setGeoTabIsYardMoveEnabled(boolean value) {
            sharedPreferences.edit().putBoolean("geoTabIsYardMoveEnabled", value).apply();
        }

        public boolean getGeoTabIsPersonalConveyanceEnabled() {
            return sharedPreferences.getBoolean("geoTabIsPersonalConveyanceEnabled", false);
        }

        public void setGeoTabIsPersonalConveyanceEnabled(boolean value) {
            sharedPreferences.edit().putBoolean("geoTabIsPersonalConveyanceEnabled", value).apply();
        }

        public boolean getGeoTabIsExemptHOSEnabled() {
            return sharedPreferences.getBoolean("geoTabIsExemptHOSEnabled", false);
        }

        public void setGeoTabIsExemptHOSEnabled(boolean value) {
            sharedPreferences.edit().putBoolean("geoTabIsExemptHOSEnabled", value).apply();
        }

        /**
         * Turns the stored ruleset into a cycle label. Most constants map to their own name. US_60
         * becomes "USA_60", TX_70 becomes "Texas", and both CA_80 and CA_112 become "California".
         * A constant not listed in the switch falls to the default "USA_70".
         */
        public String getCycle() {

            EnumHelper.HoSRuleset ruleset = getHoSRuleset();

            switch (ruleset) {
                case NONE:
                    return "NONE";
                case US_60:
                    return "USA_60";
                case CA_80:
                    return "California";
                case TX_70:
                    return "Texas";
                case CAN_S1:
                    return "CAN_S1";
                case CAN_S2:
                    return "CAN_S2";
                case CAN_N1:
                    return "CAN_N1";
                case CAN_N2:
                    return "CAN_N2";
                case CA_112:
                    return "California";
                case FL_70:
                    return "FL_70";
                case FL_80:
                    return "FL_80";
                case AK_70:
                    return "AK_70";
                case AK_80:
                    return "AK_80";
                case America7Day:
                    return "America7Day";
                case America7DaySleeper:
                    return "America7DaySleeper";
                case America7DayBig:
                    return "America7DayBig";
                case America7DayBigSleeper:
                    return "America7DayBigSleeper";
                case America8Day:
                    return "America8Day";
                case America8DaySleeper:
                    return "America8DaySleeper";
                case America8DayBig:
                    return "America8DayBig";
                case America8DayBigSleeper:
                    return "America8DayBigSleeper";
                case AmericaShortHaul:
                    return "AmericaShortHaul";
                case CanadaCycleOne:
                    return "CanadaCycleOne";
                case CanadaCycleTwo:
                    return "CanadaCycleTwo";
                case CanadaNorthOf60CycleOne:
                    return "CanadaNorthOf60CycleOne";
                case CanadaNorthOf60CycleTwo:
                    return "CanadaNorthOf60CycleTwo";
                case CaliforniaProperty:
                    return "CaliforniaProperty";
                case CaliforniaFarmProduct:
                    return "CaliforniaFarmProduct";
                case OilTransport7Day:
                    return "OilTransport7Day";
                case OilTransport7DaySleeper:
                    return "OilTransport7DaySleeper";
                case OilTransport8Day:
                    return "OilTransport8Day";
                case OilTransport8DaySleeper:
                    return "OilTransport8DaySleeper";
                case AmericaTexas:
                    return "AmericaTexas";
                case Florida7Day:
                    return "Florida7Day";
                case Florida8Day:
                    return "Florida8Day";
                case AmericaNoRestRequirement7Day:
                    return "AmericaNoRestRequirement7Day";
                case AmericaNoRestRequirement7DaySleeper:
                    return "AmericaNoRestRequirement7DaySleeper";
                case AmericaNoRestRequirement8Day:
                    return "AmericaNoRestRequirement8Day";
                case AmericaNoRestRequirement8DaySleeper:
                    return "AmericaNoRestRequirement8DaySleeper";
                // Reached by ruleset constants without a case above; the label is then "USA_70".
                default:
                    return "USA_70";
            }
        }

        /**
         * Maps the stored time_zone code to a zone ID for java.util.TimeZone. "4" and "5" both
         * give "US/Eastern". "6", "", a missing key or any code not listed keep the "US/Central"
         * default. Example: "8" gives "America/Los_Angeles".
         */
        public String getTimeZone() {

            String timeZoneStr = sharedPreferences.getString("time_zone", "");

            String timeZoneID = "US/Central";

            switch (timeZoneStr) {
                case "4":
                case "5":
                    timeZoneID = "US/Eastern";
                    break;
                case "6":
                    break;
                case "7":
                    timeZoneID = "US/Mountain";
                    break;
                case "8":
                    timeZoneID = "America/Los_Angeles";
                    break;
                case "9":
                    timeZoneID = "US/Alaska";
                    break;
                case "10":
                    timeZoneID = "US/Hawaii";
                    break;
            }

            return timeZoneID;
        }

        /**
         * Signs the user out in a fixed order. It logs an event, clears the tables for the current
         * app type, starts the token-erase request, clears the message tables shared by both
         * types, wipes the ELD and General stores and three named files, and resets the dialog
         * theme. Last it clears this file and writes back the carried-over keys. Credentials are
         * read before the wipe because the wipe removes them.
         */
        public void shouldLogOut() {

            Util.setFirebaseEvent(context, "onLogout_Android");

            SQLiteDBHandler sqLiteDBHandler = PCSApp.getInstance().getDatabaseInstance();
            LoadingHelper loadingHelper = new LoadingHelper(context);
            // Covers every app type except the manager type, including APP_TYPE_DEFAULT and mobile
            // express.
            if (getAppType() != Constants.APP_TYPE_MANAGER) {
                // Timers and scheduled violation work are cancelled before their tables are
                // deleted.
                Util.CancelDisconnectTimer(context);
                Util.CancelSwitchStatusTimer(context);

                Util.CancelAllViolations(context);
                sqLiteDBHandler.deleteAllViolations();
                sqLiteDBHandler.deleteAllBT();
                sqLiteDBHandler.deleteAllELD();

                sqLiteDBHandler.deleteAllCarrierEdits();
                sqLiteDBHandler.deleteAllUnAssignedLogs();


                String username = getUsername();
                String password = getPassword();

                // Runs on a new thread and delivers its callbacks on the main thread. Logout does
                // not wait for it. onError is overridden, so a failed request goes to that
                // callback rather than RxJava's default error path.
                loadingHelper.eraseFirebaseTokenForDriver(username, password)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            boolean isError = false;

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                isError = true;
                            }

                            @Override
                            public void onNext(String res) {

                            }
                        });
            } else {
                // manager
                sqLiteDBHandler.deleteAllUnits();
                // Manager-only tables are cleared here; the driver tables above are left as they
                // are.
                sqLiteDBHandler.deleteAllDrivers();

                sqLiteDBHandler.deleteAllTLLoads();
                sqLiteDBHandler.deleteAllLoadTLDetails();

                sqLiteDBHandler.deleteAllTrucks();

                sqLiteDBHandler.deleteAllMessages_New_ALL();
                sqLiteDBHandler.deleteAllConversations_ALL();

                sqLiteDBHandler.deleteAllPOWERBI_ALL();
                sqLiteDBHandler.deleteAllPowerBiComments();
                // Read before the wipe, as in the driver branch, because the manager erase call
                // also needs the customer ID and letter.
                String username = getUsername();
                String password = getPassword();
                String cusID = getCustomerID();
                String cusLetter = getCustomerLetter();

                // The same fire-and-forget pattern as the driver branch, with the customer ID and
                // letter added to the request.
                loadingHelper.eraseFirebaseTokenForManager(username, password, cusID, cusLetter)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            boolean isError = false;

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                isError = true;
                            }

                            @Override
                            public void onNext(String res) {

                            }
                        });
            }

            // Runs for both app types after the branch.
            sqLiteDBHandler.deleteAllInboMessages();
            sqLiteDBHandler.deleteAllOutboMessages();
            sqLiteDBHandler.deleteAllMessages_New_ALL();
            sqLiteDBHandler.deleteAllConversations_ALL();

            // The ELD and General files are cleared in full, so scanning flags, location, dark
            // mode and co-driver mode all return to their defaults.
            ELD eld = new ELD(context);
            eld.clearPreferences();

            General general = new General(context);
            general.clearPreferences();

            // This static flag of the dialog library is reset so dialogs shown after logout use
            // the light style.
            SweetAlertDialog.DARK_STYLE = false;

            // These three files are opened only by name here, with no wrapper class, and are
            // emptied in full.
            SharedPreferences sharedPreferencesSignature = context.getSharedPreferences(
                    "Signature", Context.MODE_PRIVATE);
            sharedPreferencesSignature.edit().clear().apply();

            SharedPreferences sharedPreferencesFormAndManner = context.getSharedPreferences(
                    "FormAndManner", Context.MODE_PRIVATE);
            sharedPreferencesFormAndManner.edit().clear().apply();

            SharedPreferences sharedPreferencesUpdate = context.getSharedPreferences(
                    "Update", Context.MODE_PRIVATE);
            sharedPreferencesUpdate.edit().clear().apply();

            // These values survive the wipe: username, customer ID and letter, the four fg_ keys
            // and the app type. Password and every other key are dropped.
            String username = getUsername();
            String cus_id = getCustomerID();
            String cus_letter = getCustomerLetter();

            // Read here only to carry them across the clear; this class writes them nowhere else.
            String fg_username = sharedPreferences.getString("fg_username", "");
            String fg_password = sharedPreferences.getString("fg_password", "");
            String fg_companyID = sharedPreferences.getString("fg_company_id", "");
            String fg_companyLetter = sharedPreferences.getString("fg_company_letter", "");

            int apptype = getAppType();

            // The clear must come before the puts below. Applied edits change the in-memory map in
            // call order, so puts queued after the clear survive it. Puts queued before it would
            // be wiped.
            sharedPreferences.edit().clear().apply();

            sharedPreferences.edit().putString("fg_username", fg_username).apply();
            sharedPreferences.edit().putString("fg_password", fg_password).apply();
            sharedPreferences.edit().putString("fg_company_id", fg_companyID).apply();
            sharedPreferences.edit().putString("fg_company_letter", fg_companyLetter).apply();

            // Written back through the normal setters, so getUsername, getCustomerID and
            // getCustomerLetter return the previous values after logout.
            setUsername(username);
            setCustomerID(cus_id);
            setCustomerLetter(cus_letter);

            // Restored so getAppType keeps returning the last session's type, not
            // APP_TYPE_DEFAULT.
            setAppType(apptype);
        }

    }


    /**
     * The "General" file holds theme choice, the last known location and address, and co-driver
     * mode. shouldLogOut clears all of it.
     */
    public static class General {

        private SharedPreferences sharedPreferences;
        private Context context;

        public General(Context context) {
            this.context = context;
            sharedPreferences = context.getSharedPreferences("General", Context.MODE_PRIVATE);
        }

        public void clearPreferences() {
            sharedPreferences.edit().clear().apply();
        }

        public boolean getIsDarkMode() {
            return sharedPreferences.getBoolean("isDarkMode", false);
        }

        public void setIsDarkMode(boolean value) {
            sharedPreferences.edit().putBoolean("isDarkMode", value).apply();
        }

        public boolean getDidSelectTheme() {
            return sharedPreferences.getBoolean("didSelectTheme", false);
        }

        public void setDidSelectTheme(boolean value) {
            sharedPreferences.edit().putBoolean("didSelectTheme", value).apply();
        }

        /**
         * The default is the string "0.0", not an empty string, so callers can parse it as a
         * number without a check for "".
         */
        public String getLatitude() {
            return sharedPreferences.getString("latitude", "0.0");
        }

        public void setLatitude(String value) {
            sharedPreferences.edit().putString("latitude", value).apply();
        }

        /**
         * getLongitude and setLongitude share the key "longitutde" exactly. Changing it in only
         * one of them would split reads from writes, and existing stored values would no longer be
         * found.
         */
        public String getLongitude() {
            return sharedPreferences.getString("longitutde", "0.0");
        }

        public void setLongitude(String value) {
            sharedPreferences.edit().putString("longitutde", value).apply();
        }

        public String getLastLocationTime() {
            return sharedPreferences.getString("lastLocationTime", "");
        }

        public void setLastLocationTime(String value) {
            sharedPreferences.edit().putString("lastLocationTime", value).apply();
        }

        public String getHouseNumber() {
            return sharedPreferences.getString("houseNumber", "");
        }

        public void setHouseNumber(String value) {
            sharedPreferences.edit().putString("houseNumber", value).apply();
        }

        public String getAddress() {
            return sharedPreferences.getString("address", "");
        }

        public void setAddress(String value) {
            sharedPreferences.edit().putString("address", value).apply();
        }

        public String getCity() {
            return sharedPreferences.getString("city", "");
        }

        public void setCity(String value) {
            sharedPreferences.edit().putString("city", value).apply();
        }

        public String getState() {
            return sharedPreferences.getString("state", "");
        }

        public void setState(String value) {
            sharedPreferences.edit().putString("state", value).apply();
        }

        public String getZip() {
            return sharedPreferences.getString("zip", "");
        }

        public void setZip(String value) {
            sharedPreferences.edit().putString("zip", value).apply();
        }

        /**
         * Instance fields, not static, so callers need a General instance to read them. OFF is -1,
         * which is also the default that getCoDriverMode returns.
         */
        public final int CODRIVER_MODE_OFF = -1;
        public final int CODRIVER_MODE_DRIVER = 0;
        public final int CODRIVER_MODE_PASSENGER = 1;

        /**
         * Builds a UserData on each call. If no co-driver ID is stored, it writes OFF before
         * reading. Because apply updates memory at once, the read then returns -1 whatever mode
         * was saved. Example: mode 1 saved but coDriverID "" gives -1, and -1 stays stored
         * afterwards.
         */
        public int getCoDriverMode() {
            UserData userData = new UserData(context);
            if (userData.getCoDriverID().equals("")) {
                setCoDriverMode(CODRIVER_MODE_OFF);
            }
            return sharedPreferences.getInt("coDriverMode", CODRIVER_MODE_OFF);
        }

        public void setCoDriverMode(int value) {
            sharedPreferences.edit().putInt("coDriverMode", value).apply();
        }

        public String getCoDriverTime() {
            return sharedPreferences.getString("coDriverTime", "");
        }

        public void setCoDriverTime(String value) {
            sharedPreferences.edit().putString("coDriverTime", value).apply();
        }

        public String getLastUnAssignedDriveTimeTime() {
            return sharedPreferences.getString("lastUnAssignedDriveTimeTime", "");
        }

        public void setLastUnAssignedDriveTimeTime(String value) {
            sharedPreferences.edit().putString("lastUnAssignedDriveTimeTime", value).apply();
        }

    }

    /**
     * The "Initialize" file holds one flag. isFirstTime reads true until setIsFirstTime(false) is
     * called. shouldLogOut does not touch this file, so the flag survives logout.
     */
    public static class Initialize {

        private SharedPreferences sharedPreferences;
        private Context context;

        public Initialize(Context context) {
            this.context = context;
            sharedPreferences = context.getSharedPreferences("Initialize", Context.MODE_PRIVATE);
        }

        public void clearPreferences() {
            sharedPreferences.edit().clear().apply();
        }

        public boolean getIsFirstTime() {
            return sharedPreferences.getBoolean("isFirstTime", true);
        }

        public void setIsFirstTime(boolean value) {
            sharedPreferences.edit().putBoolean("isFirstTime", value).apply();
        }

    }

    /**
     * Holds ELD connection state, progress counters and sync markers in the "ELD" file. The four
     * scanning and connection setters cascade to keep their flags exclusive.
     */
    public static class ELD {

        private SharedPreferences sharedPreferences;
        private Context context;

        public ELD(Context context) {
            this.context = context;
            sharedPreferences = context.getSharedPreferences("ELD", Context.MODE_PRIVATE);
        }

        public void clearPreferences() {
            sharedPreferences.edit().clear().apply();
        }

        /**
         * Defaults to true, so a fresh or cleared file reads as all scanning off.
         */
        public boolean getIsAllScanningOff() {
            return sharedPreferences.getBoolean("isAllScanningOff", true);
        }

        /**
         * With true, it writes false into the scanning, Bluetooth-connected and API-connected
         * flags. Those calls pass false, so they do not cascade back, and the recursion stops
         * after one level.
         */
        public void setIsAllScanningOff(boolean value) {
            sharedPreferences.edit().putBoolean("isAllScanningOff", value).apply();

            if (value) {
                setIsBluetoothScanning(false);
                setIsBluetoothConnected(false);
                setIsAPIConnected(false);
            }
        }

        public boolean getShouldCancelAllScanning() {
            return sharedPreferences.getBoolean("shouldCancelAllScanning", false);
        }

        public void setShouldCancelAllScanning(boolean value) {
            sharedPreferences.edit().putBoolean("shouldCancelAllScanning", value).apply();
        }

        public boolean getIsBluetoothScanning() {
            return sharedPreferences.getBoolean("BluetoothScanning", false);
        }

        /**
         * Trace of setIsBluetoothScanning(true): BluetoothScanning becomes true, then
         * Bluetooth_isConnected, API_isConnected and isAllScanningOff each become false. None of
         * those false calls cascades further. Setting false writes only this key.
         */
        public void setIsBluetoothScanning(boolean value) {
            sharedPreferences.edit().putBoolean("BluetoothScanning", value).apply();

            if (value) {
                setIsBluetoothConnected(false);
                setIsAPIConnected(false);
                setIsAllScanningOff(false);
            }
        }

        public boolean getIsBluetoothConnected() {
            return sharedPreferences.getBoolean("Bluetooth_isConnected", false);
        }

        /**
         * With true, it clears scanning, API-connected and all-off. At most one of the four flags
         * stays true after any true setter runs.
         */
        public void setIsBluetoothConnected(boolean value) {
            sharedPreferences.edit().putBoolean("Bluetooth_isConnected", value).apply();

            if (value) {
                setIsBluetoothScanning(false);
                setIsAPIConnected(false);
                setIsAllScanningOff(false);
            }
        }

        public boolean getIsAPIConnected() {
            return sharedPreferences.getBoolean("API_isConnected", false);
        }

        /**
         * The same exclusion rule: a true API connection clears Bluetooth scanning, Bluetooth
         * connection and the all-off flag.
         */
        public void setIsAPIConnected(boolean value) {
            sharedPreferences.edit().putBoolean("API_isConnected", value).apply();

            if (value) {
                setIsBluetoothScanning(false);
                setIsBluetoothConnected(false);
                setIsAllScanningOff(false);
            }
        }

        /**
         * Defaults to true when the key is absent, as in a cleared file.
         */
        public boolean getIsSpeedBelow5() {
            return sharedPreferences.getBoolean("speed_below_5", true);
        }

        public void setIsSpeedBelow5(boolean value) {
            sharedPreferences.edit().putBoolean("speed_below_5", value).apply();
        }

        public boolean getIsNewDayCreated() {
            return sharedPreferences.getBoolean("isNewDayCreated", false);
        }

        public void setIsNewDayCreated(boolean value) {
            sharedPreferences.edit().putBoolean("isNewDayCreated", value).apply();
        }

        public boolean getIsVerifyDriveTimesDone() {
            return sharedPreferences.getBoolean("isVerifyDriveTimesDone", false);
        }

        public void setIsVerifyDriveTimesDone(boolean value) {
            sharedPreferences.edit().putBoolean("isVerifyDriveTimesDone", value).apply();
        }

        public boolean getIsGettingOldLogsDone() {
            return sharedPreferences.getBoolean("isGettingOldLogsDone", false);
        }

        public void setIsGettingOldLogsDone(boolean value) {
            sharedPreferences.edit().putBoolean("isGettingOldLogsDone", value).apply();
        }

        /**
         * Progress and Progress_Max start at 0 when absent; the class does not check their range
         * or their relation to each other.
         */
        public int getProgress_Max() {
            return sharedPreferences.getInt("Progress_Max", 0);
        }

        public void setProgress_Max(int value) {
            sharedPreferences.edit().putInt("Progress_Max", value).apply();
        }

        public int getProgress() {
            return sharedPreferences.getInt("Progress", 0);
        }

        public void setProgress(int value) {
            sharedPreferences.edit().putInt("Progress", value).apply();
        }

        public String getProgress_Date() {
            return sharedPreferences.getString("Progress_Date", "");
        }

        public void setProgress_Date(String value) {
            sharedPreferences.edit().putString("Progress_Date", value).apply();
        }

        public boolean getAPI_gotData() {
            return sharedPreferences.getBoolean("API_gotData", false);
        }

        public void setAPI_gotData(boolean value) {
            sharedPreferences.edit().putBoolean("API_gotData", value).apply();
        }

        public boolean getIsTimeManipulationThreadRunning_Main() {
            return sharedPreferences.getBoolean("isTimeManipulationThreadRunning_Main", false);
        }

        public void setIsTimeManipulationThreadRunning_Main(boolean value) {
            sharedPreferences.edit().putBoolean("isTimeManipulationThreadRunning_Main", value).apply();
        }

        public boolean getIsTimeManipulationActivated_Main() {
            return sharedPreferences.getBoolean("isTimeManipulationActivated_Main", false);
        }

        public void setIsTimeManipulationActivated_Main(boolean value) {
            sharedPreferences.edit().putBoolean("isTimeManipulationActivated_Main", value).apply();
        }

        /**
         * Defaults to true, so a cleared file reads as send-online done.
         */
        public boolean getIsSendOnlineDone_BluetoothHelper() {
            return sharedPreferences.getBoolean("isSendOnlineDone_BluetoothHelper", true);
        }

        public void setIsSendOnlineDone_BluetoothHelper(boolean value) {
            sharedPreferences.edit().putBoolean("isSendOnlineDone_BluetoothHelper", value).apply();
        }

        public void setShouldDisconnect(boolean value) {
            sharedPreferences.edit().putBoolean("should_disconnect", value).apply();
        }

        public boolean getShouldDisconnect() {
            return sharedPreferences.getBoolean("should_disconnect", false);
        }

        public String getLastSendOnlineTime() {
            return sharedPreferences.getString("lastSendOnlineTime", "");
        }

        public void setLastSendOnlineTime(String value) {
            sharedPreferences.edit().putString("lastSendOnlineTime", value).apply();
        }

        /**
         * True when the last log time is after the last send-online time. The baseline is midnight
         * of the last good log day. If that day has more than two log turns, the last turn's time
         * with ":00" appended is used instead. Example: day D with last turn time "14:30" compares
         * "D 14:30:00" against the stored send time. Equal times give false.
         */
        public boolean getIsSendOnlineNeeded() {
            try {

                TimeDateUtil timeDateUtil = new TimeDateUtil(context);

                String lastSendOnlineDown = getLastSendOnlineTime();
                String lastGoodLogDay = timeDateUtil.getLastLogDay(false);

                // If either string is empty, the comparison is skipped and the method falls
                // through to true.
                if (!lastSendOnlineDown.equals("") && !lastGoodLogDay.equals("")) {

                    String logRideLongTime = lastGoodLogDay + " 00:00:00";

                    SQLiteDBHandler sqLiteDBHandler = PCSApp.getInstance().getDatabaseInstance();
                    List<DispatchLoadListRes.log_turns> listTurn = sqLiteDBHandler.getAllLogTurnsByDate(lastGoodLogDay);

                    // With zero to two turns the midnight baseline is kept; only three or more
                    // turns use the last turn's time.
                    if (listTurn.size() > 2) {
                        DispatchLoadListRes.log_turns turn = listTurn.get(listTurn.size() - 1);

                        String code_date = lastGoodLogDay;
                        String codeTime = turn.getCodeTimes() + ":00";

                        logRideLongTime = code_date + " " + codeTime;
                    }

                    // Both strings must match "MM/dd/yyyy HH:mm:ss", so the log day must be
                    // MM/dd/yyyy and the turn time HH:mm. A parse failure or any other exception
                    // is caught and the method returns true.
                    Date dateSendOnlineDown = timeDateUtil.stringToDate(lastSendOnlineDown, "MM/dd/yyyy HH:mm:ss");

                    Date dateLogRideLongTime = timeDateUtil.stringToDate(logRideLongTime, "MM/dd/yyyy HH:mm:ss");

                    /**
                     * needed when the last log time is after the last online send time
                     */
                    if (dateLogRideLongTime.after(dateSendOnlineDown)) {
                        return true;
                    } else {
                        return false;
                    }

                }
            } catch (Exception ex) {
            }
            // Reached when either time is missing or when anything above threw.
            return true;
        }
    }

    /**
     * The "FeatureFlag" file stores one company flag string and one feature record as plain
     * strings and a boolean, with no parsing here. shouldLogOut does not clear it.
     */
    public static class FeatureFlag {

        private SharedPreferences sharedPreferences;
        private Context context;

        public FeatureFlag(Context context) {
            this.context = context;
            sharedPreferences = context.getSharedPreferences("FeatureFlag", Context.MODE_PRIVATE);
        }

        public void clearPreferences() {
            sharedPreferences.edit().clear().apply();
        }

        public String getCompanyFlags() {
            return sharedPreferences.getString("companyFlags", "");
        }

        public void setCompanyFlags(String value) {
            sharedPreferences.edit().putString("companyFlags", value).apply();
        }

        public String getFeatureName() {
            return sharedPreferences.getString("featureName", "");
        }

        public void setFeatureName(String value) {
            sharedPreferences.edit().putString("featureName", value).apply();
        }

        public boolean getIsFeatureActive() {
            return sharedPreferences.getBoolean("isFeatureActive", false);
        }

        public void setIsFeatureActive(boolean value) {
            sharedPreferences.edit().putBoolean("isFeatureActive", value).apply();
        }

        public String getStartVersionName() {
            return sharedPreferences.getString("startVersionName", "");
        }

        public void setStartVersionName(String value) {
            sharedPreferences.edit().putString("startVersionName", value).apply();
        }

        public String getStartVersionCode() {
            return sharedPreferences.getString("startVersionCode", "");
        }

        public void setStartVersionCode(String value) {
            sharedPreferences.edit().putString("startVersionCode", value).apply();
        }

    }


    /**
     * The "SwitchStatusTimer" file stores the timer's start time, a second-run flag and an intent
     * number. shouldLogOut does not clear it.
     */
    public static class SwitchStatusTimer {

        private SharedPreferences sharedPreferences;
        private Context context;

        public SwitchStatusTimer(Context context) {
            this.context = context;
            sharedPreferences = context.getSharedPreferences("SwitchStatusTimer", Context.MODE_PRIVATE);
        }

        public void clearPreferences() {
            sharedPreferences.edit().clear().apply();
        }

        public boolean getIsSecondTime() {
            return sharedPreferences.getBoolean("isSecondTime", false);
        }

        public void setIsSecondTime(boolean value) {
            sharedPreferences.edit().putBoolean("isSecondTime", value).apply();
        }

        public String getTimerStartTime() {
            return sharedPreferences.getString("timerStartTime", "");
        }

        public void setTimerStartTime(String value) {
            sharedPreferences.edit().putString("timerStartTime", value).apply();
        }

        public int getIntentNumber() {
            // Returns -1 when nothing is stored, so a stored 0 can be told apart from no value.
            return sharedPreferences.getInt("intentNumber", -1);
        }

        public void setIntentNumber(int value) {
            sharedPreferences.edit().putInt("intentNumber", value).apply();
        }

    }

    /**
     * The "Geofencing" file stores whether a geofence is active, its center address and
     * coordinates as strings, and the last inside or outside state. shouldLogOut does not clear
     * it.
     */
    public static class Geofencing {

        private SharedPreferences sharedPreferences;
        private Context context;

        public Geofencing(Context context) {
            this.context = context;
            sharedPreferences = context.getSharedPreferences("Geofencing", Context.MODE_PRIVATE);
        }

        public void clearPreferences() {
            sharedPreferences.edit().clear().apply();
        }

        public boolean getIsGeofenceActive() {
            return sharedPreferences.getBoolean("isGeofenceActive", false);
        }

        public void setIsGeofenceActive(boolean value) {
            sharedPreferences.edit().putBoolean("isGeofenceActive", value).apply();
        }

        public String getCenterAddress() {
            return sharedPreferences.getString("centerAddress", "");
        }

        public void setCenterAddress(String value) {
            sharedPreferences.edit().putString("centerAddress", value).apply();
        }

        public String getCenterLatitude() {
            // The default "0.0" is a parseable number string, as for getCenterLongitude.
            return sharedPreferences.getString("centerLatitude", "0.0");
        }

        public void setCenterLatitude(String value) {
            sharedPreferences.edit().putString("centerLatitude", value).apply();
        }

        public String getCenterLongitude() {
            return sharedPreferences.getString("centerLongitude", "0.0");
        }

        public void setCenterLongitude(String value) {
            sharedPreferences.edit().putString("centerLongitude", value).apply();
        }

        public void setIsInsideCircle(boolean value) {
            sharedPreferences.edit().putBoolean("isInsideCircle", value).apply();
        }

        /**
         * Defaults to true, so a device with no stored state counts as inside the circle.
         */
        public boolean getIsInsideCircle() {
            return sharedPreferences.getBoolean("isInsideCircle", true);
        }

    }
}
