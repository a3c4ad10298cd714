/*
 * Reacts to choices in the live-unload/drop-load spinner of LoadDetails, keeping its label and the
 * delOption code ("1" for live unload, "2" for drop load) in step with the selected position. The
 * first callback after setup applies the load's own option code and clears firstTimeSpinnerSetUp.
 * Later callbacks compare the old and new code and, when a unit is selected and the code changed,
 * ask the user to confirm. On confirm, the stored pay row for the selected driver and unit is read
 * through dbViewModel and sent to loadingHelper.getIntermodalDriverPay with the new delivery and
 * pay code words; the first returned pay entry then replaces the stored row and updates the shown
 * total. On cancel, the previous code, label and spinner position are put back.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.Util;
import com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable;

import kotlin.Unit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LoadDetails$3 implements AdapterView.OnItemSelectedListener {
    /**
     * The screen whose state this listener reads and rewrites: the setup flag, delOption, the view
     * binding, the selected unit, the view model and the loading helper. Changes made here are
     * seen by the rest of LoadDetails.
     */
    final LoadDetails loadDetails;

    /**
     * Takes the owning LoadDetails; this is the only state the listener keeps, so all decisions
     * below are made from fields on that object.
     */
    LoadDetails$3(LoadDetails details) {
        loadDetails = details;
    }

    /**
     * The first call after setup sets the state from the load data instead of treating the
     * position as a user choice; later calls update the label and delOption and may start a pay
     * recalculation.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // On this first pass the position is ignored. The load's option code decides the state, so
        // the spinner reflects what the load already has.
        if (loadDetails.firstTimeSpinnerSetUp) {
            // Only the exact code "LU" counts as live unload; any other code, including an empty
            // one, falls to drop load. getOptionCode() must not return null here, or equals
            // throws.
            if (loadDetails.loadItem.getOptionCode().equals("LU")) {
                loadDetails.binding.liveLoadDropLoadText.setText(R.string.live_unload_text);
                loadDetails.delOption = "1";
            } else {
                loadDetails.binding.liveLoadDropLoadText.setText(R.string.drop_load_text);
                // Moves the spinner to position 1 so the widget matches delOption "2"; the live
                // case leaves the position as it is.
                loadDetails.binding.liveLoadDropLoadSpinner.setSelection(1);
                loadDetails.delOption = "2";
            }
            // Cleared before returning so the next callback is handled as a user choice and goes
            // through the comparison below.
            loadDetails.firstTimeSpinnerSetUp = false;
            return;
        }
        // Get the current selection and set the text view
        int previousOption = Integer.parseInt(loadDetails.delOption);
        // Position maps to the code as position + 1: position 0 gives "1", any other position
        // gives "2". The label and delOption change before any dialog is shown, so they already
        // show the new choice while the user decides.
        if (position == 0) {
            loadDetails.binding.liveLoadDropLoadText.setText(R.string.live_unload_text);
            loadDetails.delOption = "1";
        } else {
            loadDetails.binding.liveLoadDropLoadText.setText(R.string.drop_load_text);
            loadDetails.delOption = "2";
        }
        // Parsed back from the value just set, so it is 1 or 2. previousOption is whatever
        // delOption held before, and parseInt throws if that was not a number.
        int newOption = Integer.parseInt(loadDetails.delOption);

        // Without a selected unit there is no driver to price, so the new choice is kept with no
        // dialog and no pay request.
        if (loadDetails.selectedUnit == null) {
            return;
        }

        // Picking the entry that is already active, for example position 1 while delOption was
        // "2", gives equal codes and ends the call here.
        if (previousOption != newOption) {

            // One dialog object serves both directions; only its title and button actions depend
            // on newOption.
            SweetAlertDialog sDialog = new SweetAlertDialog(loadDetails.context, SweetAlertDialog.NORMAL_TYPE);

            // Switch to live unload (2 to 1): one confirmation, then a single recalculation with
            // delivery "Live" and pay code "Round".
            if (newOption == 1) {

                sDialog.setTitleText(loadDetails.getString(R.string.drop_to_live_unload_warning));
                // Not cancelable, so back or an outside tap cannot close it; the user must pick OK
                // or Cancel, and only Cancel restores the old state.
                sDialog.setCancelable(false);
                sDialog.setConfirmText("OK");
                sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog)
                    {
                        // Looks up the stored pay row by the selected unit's driver ID and IDNo;
                        // the lambda receives that row or null.
                        loadDetails.dbViewModel.getDriverCalcPayInfo(loadDetails.selectedUnit.getDriverID(),
                                loadDetails.selectedUnit.getIDNo(), calcPayTable -> {
                            // With no stored row there are no inputs for the pay request, so the
                            // dialog closes and the new choice stays without a recalculation.
                            if (calcPayTable == null) {
                                sDialog.dismiss();
                            } else {
                                // Stored source, matrix, type, miles, rate and hours are sent back
                                // as they are; only the delivery and pay code words come from this
                                // branch.
                                String paysource = calcPayTable.getPaySource();
                                String matrix = calcPayTable.getPayMatrix();
                                String payType = calcPayTable.getPayType();
                                String miles = calcPayTable.getMiles();
                                String payRate = calcPayTable.getPayRate();
                                String hours = String.valueOf(calcPayTable.getHours());

                                // The request is subscribed on a new thread and observed on the
                                // main thread, so onNext and onError can touch views and show
                                // toasts.
                                loadDetails.loadingHelper.getIntermodalDriverPay(loadDetails.loadItem,
                                        loadDetails.selectedUnit, paysource, matrix, payType, miles, payRate,
                                        "Live", "Round", hours)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<DriverPayRequestResponse>() {
                                            @Override
                                            public void onCompleted() {
                                                Log.d(LoadDetails.TAG, "onCompleted: ");
                                            }

                                            // On failure a short retrieval error toast is shown
                                            // and the dialog closed; the stored row and the shown
                                            // total stay as they were, while delOption keeps the
                                            // new value.
                                            @Override
                                            public void onError(Throwable e) {
                                                Log.d(LoadDetails.TAG, "onError: ");
                                                Toast.makeText(loadDetails.context, loadDetails.getString(R.string.retrieval_error_message), Toast.LENGTH_SHORT).show();
                                                sDialog.dismiss();
                                            }

                                            @Override
                                            public void onNext(DriverPayRequestResponse driverPayRequestResponse) {
                                                Log.d(LoadDetails.TAG, "onNext: ");

                                                // Only the first entry of the returned pay list is
                                                // used; the list size is not checked.
                                                DriverPayModelObject modelObject = driverPayRequestResponse.getBody().getDriverPayList().get(0);

                                                // Builds the replacement row: driver ID and pay
                                                // fields from the response, IDNo and driver name
                                                // from the selected unit. Each response value goes
                                                // through Util.removeNullItems, and total, miles and
                                                // rate are turned to text with String.valueOf first.
                                                CalcPayTable table = new CalcPayTable(Util.removeNullItems(modelObject.getDriverId()),
                                                        loadDetails.selectedUnit.getIDNo(),
                                                        loadDetails.selectedUnit.getDriverName(),
                                                        Util.removeNullItems(modelObject.getPaySource()),
                                                        Util.removeNullItems(modelObject.getPayMatrix()),
                                                        Util.removeNullItems(modelObject.getPayType()),
                                                        Util.removeNullItems(modelObject.getLoadedMiles()),
                                                        Util.removeNullItems(modelObject.getEmptyMiles()),
                                                        Util.removeNullItems(modelObject.getLoadedRate()),
                                                        Util.removeNullItems(modelObject.getEmptyRate()),
                                                        Util.removeNullItems(modelObject.getTrailerFee()),
                                                        Util.removeNullItems(String.valueOf(modelObject.getTotal())),
                                                        Util.removeNullItems(String.valueOf(modelObject.getMiles())),
                                                        Util.removeNullItems(String.valueOf((modelObject.getPayRate()))),
                                                        Util.removeNullItems(modelObject.getCalc()),
                                                        Util.removeNullItems(modelObject.getPayCode()),
                                                        false, true, false, modelObject.getHours());


                                                // The new row goes to deleteAndCreate, and the shown
                                                // total is set from the same response value, so
                                                // screen and store agree.
                                                loadDetails.dbViewModel.deleteAndCreate(table);

                                                loadDetails.binding.tvDriverPay.setText(Util.removeNullItems(String.valueOf(modelObject.getTotal())));

                                                sDialog.dismiss();
                                            }
                                        });
                            }
                            return Unit.INSTANCE;
                        });
                        // Runs right after getDriverCalcPayInfo returns, not from inside the
                        // lambda, so the confirmation closes whether or not the lookup has
                        // delivered its result; the later dismiss calls target the same dialog.
                        sDialog.dismiss();
                    }
                });

                // Cancel undoes the switch to live unload.
                sDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The label goes back to the drop text, matching the drop state this
                        // branch was entered from.
                        loadDetails.binding.liveLoadDropLoadText.setText(R.string.drop_load_text);
                        // delOption is restored before setSelection, so if the spinner reports the
                        // restored position through onItemSelected, previous and new codes match
                        // and no second dialog opens.
                        loadDetails.delOption = String.valueOf(previousOption);
                        // With previousOption 2 this is position 1, the drop load entry.
                        loadDetails.binding.liveLoadDropLoadSpinner.setSelection(previousOption - 1);
                        sDialog.dismiss();

                    }
                });
                sDialog.show();

            } else if (newOption == 2) {
                // Switch to drop load (1 to 2): after this warning a second dialog asks for the
                // pay code, Round or Drop, and both send delivery "Drop".
                sDialog.setTitleText(loadDetails.getString(R.string.live_to_drop_warning));
                sDialog.setCancelable(false);
                sDialog.setConfirmText("OK");
                sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The warning is closed before the pay code dialog is built, so only one
                        // dialog is on screen at a time.
                        sDialog.dismiss();

                        SweetAlertDialog payCodeDialog = new SweetAlertDialog(loadDetails.context,
                                SweetAlertDialog.NORMAL_TYPE);
                        payCodeDialog.setCancelable(false);
                        payCodeDialog.setTitleText(loadDetails.getString(R.string.choose_pay_code_type));
                        // Both buttons get the same green background, so the Drop choice on the
                        // cancel button looks like a peer of Round rather than a cancel action.
                        payCodeDialog.setCancelButtonBackgroundColor(loadDetails.context.getResources().getColor(R.color.green));
                        payCodeDialog.setConfirmButtonBackgroundColor(loadDetails.context.getResources().getColor(R.color.green));
                        // The confirm button carries pay code "Round"; the cancel button, set
                        // after show(), carries "Drop". The dialog is not cancelable, so the user
                        // must pick one of the two.
                        payCodeDialog.setConfirmText("Round");
                        payCodeDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                //call the getDriverCalcPay and get info from local database
                                loadDetails.dbViewModel.getDriverCalcPayInfo(loadDetails.selectedUnit.getDriverID(),
                                        loadDetails.selectedUnit.getIDNo(), calcPayTable -> {

                                    // No stored row means no pay request; the dialog closes and
                                    // delOption stays "2".
                                    if (calcPayTable == null) {
                                        payCodeDialog.dismiss();
                                    } else {
                                        String paysource = calcPayTable.getPaySource();
                                        String matrix = calcPayTable.getPayMatrix();
                                        String payType = calcPayTable.getPayType();
                                        String miles = calcPayTable.getMiles();
                                        String payRate = calcPayTable.getPayRate();
                                        String hours = String.valueOf(calcPayTable.getHours());

                                        //get info from api driver pay
                                        loadDetails.loadingHelper.getIntermodalDriverPay(loadDetails.loadItem,
                                                loadDetails.selectedUnit, paysource, matrix, payType, miles, payRate,
                                                "Drop", "Round", hours)
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<DriverPayRequestResponse>() {
                                                    // Completion only logs; the dialog is closed from
                                                    // onNext or onError.
                                                    @Override
                                                    public void onCompleted() {
                                                        Log.d(LoadDetails.TAG, "onCompleted: ");

                                                    }

                                                    // On failure only the pay code dialog closes; no
                                                    // toast is shown here, and the stored row and shown
                                                    // total are unchanged.
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        Log.d(LoadDetails.TAG, "onError: ");
                                                        payCodeDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onNext(DriverPayRequestResponse driverPayRequestResponse) {
                                                        Log.d(LoadDetails.TAG, "onNext: ");

                                                        // As in the live branch, only the first pay entry is
                                                        // read.
                                                        DriverPayModelObject modelObject = driverPayRequestResponse.getBody().getDriverPayList().get(0);
                                                        // Same row layout as the live branch; only the
                                                        // request words differ, so a change to the row's
                                                        // fields has to be made in all three places.
                                                        com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable table = new com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable(Util.removeNullItems(modelObject.getDriverId()),
                                                                loadDetails.selectedUnit.getIDNo(),
                                                                loadDetails.selectedUnit.getDriverName(),
                                                                Util.removeNullItems(modelObject.getPaySource()),
                                                                Util.removeNullItems(modelObject.getPayMatrix()),
                                                                Util.removeNullItems(modelObject.getPayType()),
                                                                Util.removeNullItems(modelObject.getLoadedMiles()),
                                                                Util.removeNullItems(modelObject.getEmptyMiles()),
                                                                Util.removeNullItems(modelObject.getLoadedRate()),
                                                                Util.removeNullItems(modelObject.getEmptyRate()),
                                                                Util.removeNullItems(modelObject.getTrailerFee()),
                                                                Util.removeNullItems(String.valueOf(modelObject.getTotal())),
                                                                Util.removeNullItems(String.valueOf(modelObject.getMiles())),
                                                                Util.removeNullItems(String.valueOf((modelObject.getPayRate()))),
                                                                Util.removeNullItems(modelObject.getCalc()),
                                                                Util.removeNullItems(modelObject.getPayCode()),
                                                                false, true, false, modelObject.getHours());


                                                        loadDetails.dbViewModel.deleteAndCreate(table);

                                                        // The shown total comes from the same response value
                                                        // that was stored.
                                                        loadDetails.binding.tvDriverPay.setText(Util.removeNullItems(String.valueOf(modelObject.getTotal())));

                                                        payCodeDialog.dismiss();
                                                    }
                                                });
                                    }
                                    return Unit.INSTANCE;
                                });
                            }
                        });

                        // Shown before the Drop button is attached below.
                        payCodeDialog.show();
                        //DROP BUTTON
                        payCodeDialog.setCancelButton("Drop", new SweetAlertDialog.OnSweetClickListener() {
                            // Same lookup and rebuild as Round, but the request carries pay code
                            // "Drop".
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                //call the getDriverCalcPay and get info from local database
                                loadDetails.dbViewModel.getDriverCalcPayInfo(loadDetails.selectedUnit.getDriverID(),
                                        loadDetails.selectedUnit.getIDNo(), calcPayTable -> {

                                    // No stored row means no pay request; the dialog closes and
                                    // delOption stays "2".
                                    if (calcPayTable == null) {
                                        payCodeDialog.dismiss();
                                    } else {
                                        String paysource = calcPayTable.getPaySource();
                                        String matrix = calcPayTable.getPayMatrix();
                                        String payType = calcPayTable.getPayType();
                                        String miles = calcPayTable.getMiles();
                                        String payRate = calcPayTable.getPayRate();
                                        String hours = String.valueOf(calcPayTable.getHours());

                                        // Delivery "Drop" with pay code "Drop"; the stored inputs
                                        // are passed as they are.
                                        loadDetails.loadingHelper.getIntermodalDriverPay(loadDetails.loadItem,
                                                loadDetails.selectedUnit, paysource, matrix, payType, miles, payRate,
                                                "Drop", "Drop", hours)
                                                .subscribeOn(Schedulers.newThread())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber<DriverPayRequestResponse>() {
                                                    @Override
                                                    public void onCompleted() {
                                                        Log.d(LoadDetails.TAG, "onCompleted: ");
                                                    }

                                                    // On failure only the dialog closes, leaving the
                                                    // stored row and shown total unchanged.
                                                    @Override
                                                    public void onError(Throwable e) {
                                                        Log.d(LoadDetails.TAG, "onError: ");
                                                        payCodeDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onNext(DriverPayRequestResponse driverPayRequestResponse) {
                                                        Log.d(LoadDetails.TAG, "onNext: ");

                                                        // Only the first pay entry is read; the list size is
                                                        // not checked.
                                                        DriverPayModelObject modelObject = driverPayRequestResponse.getBody().getDriverPayList().get(0);

                                                        com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable table = new com.tsengvn.pcs.ui.manager.tabs.dispatch.RoomDBTables.CalcPayTable(Util.removeNullItems(modelObject.getDriverId()),
                                                                loadDetails.selectedUnit.getIDNo(),
                                                                loadDetails.selectedUnit.getDriverName(),
                                                                Util.removeNullItems(modelObject.getPaySource()),
                                                                Util.removeNullItems(modelObject.getPayMatrix()),
                                                                Util.removeNullItems(modelObject.getPayType()),
                                                                Util.removeNullItems(modelObject.getLoadedMiles()),
                                                                Util.removeNullItems(modelObject.getEmptyMiles()),
                                                                Util.removeNullItems(modelObject.getLoadedRate()),
                                                                Util.removeNullItems(modelObject.getEmptyRate()),
                                                                Util.removeNullItems(modelObject.getTrailerFee()),
                                                                Util.removeNullItems(String.valueOf(modelObject.getTotal())),
                                                                Util.removeNullItems(String.valueOf(modelObject.getMiles())),
                                                                Util.removeNullItems(String.valueOf((modelObject.getPayRate()))),
                                                                Util.removeNullItems(modelObject.getCalc()),
                                                                Util.removeNullItems(modelObject.getPayCode()),
                                                                false, true, false, modelObject.getHours());


                                                        // Replaces the stored row for this driver and unit
                                                        // with the freshly priced one.
                                                        loadDetails.dbViewModel.deleteAndCreate(table);

                                                        // Keeps the shown total in step with the row just
                                                        // stored.
                                                        loadDetails.binding.tvDriverPay.setText(Util.removeNullItems(String.valueOf(modelObject.getTotal())));

                                                        payCodeDialog.dismiss();
                                                    }
                                                });
                                    }
                                    return Unit.INSTANCE;
                                });
                            }
                        });
                    }
                });
                // Cancel undoes the switch to drop load: the label goes back to the live text,
                // delOption back to "1", and the spinner back to position 0 (previousOption 1
                // minus 1).
                sDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        loadDetails.binding.liveLoadDropLoadText.setText(R.string.live_unload_text);
                        loadDetails.delOption = String.valueOf(previousOption);
                        // delOption is already restored, so a selection reported back from this
                        // call finds equal codes and opens no dialog.
                        loadDetails.binding.liveLoadDropLoadSpinner.setSelection(previousOption - 1);
                        sDialog.dismiss();
                    }
                });
                // Nothing is recalculated until the user confirms a choice in this dialog or the
                // pay code dialog after it.
                sDialog.show();
            }
        }
    }

    /**
     * No selection leaves delOption, the label and the stored pay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
