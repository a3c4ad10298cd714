/*
 * Bottom sheet for writing a note on a duty-status log turn. It works in one of two modes, chosen
 * by the constructor. In insert mode, releasing save copies the text into the caller's TextView
 * and closes. In edit mode, save first writes the note to the local SQLite table. GeoTab users
 * then get a matching add, remove or modify annotation call, chosen by comparing the note at open
 * with the new text; other users have the turn sent through PCSApp. Except when the first two
 * guards short-circuit, each successful path refreshes the log book's adapter, unless the helper
 * reports its last-14-days call has started, and then closes the sheet. A framework-recreated
 * instance closes itself on start.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.R;
import com.tsengvn.pcs.Util.AppController;
import com.tsengvn.pcs.Util.SQLiteDBHandler;
import com.tsengvn.pcs.Util.SaveData;
import com.tsengvn.pcs.bean.DispatchLoadListRes;
import com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.LogBookFragNew;
import com.tsengvn.pcs.ui.Driver.GeoTab.Utilities.APIHelperGeoTab;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ELDLogsNotesFragment extends SuperBottomSheetFragment {

    TextView backText, notesTextView;
    ImageView notesSaveButton, backButton;
    EditText commentEditText;

    FragmentManager myFM;
    SQLiteDBHandler db;
    /**
     * initialText holds the note as it was when the sheet opened. The empty-string defaults keep
     * the equals checks in setUpEditText and the save handler from failing in insert mode.
     */
    String initialText, txtNotes = "", codeTime = "", turnDateTime = "", logId = "";

    List<DispatchLoadListRes.log_turns> listOfTurns;
    int position;
    LogBookFragNew logBookFragNew;
    /**
     * True only for the single-TextView constructor; it selects the copy-to-view path on save.
     */
    boolean isInsertNewStatus;

    /**
     * Insert mode: only the target TextView is set, so the save handler must never reach the
     * database or log book branch.
     */
    public ELDLogsNotesFragment(TextView notesTextView){
        this.notesTextView = notesTextView;
        this.isInsertNewStatus = true;
    }

    /**
     * Used by the framework when it recreates the sheet. The views and callbacks passed by the
     * other constructors are not restored, so the recreated sheet closes itself in onStart.
     */
    public ELDLogsNotesFragment(){
        this.isRecreated = true;
    }

    private boolean isRecreated;

    /**
     * Edit mode: codeTime and turnDateTime key the local note update, and logId keys the
     * annotation and parent-ID lookups.
     */
    public ELDLogsNotesFragment(TextView notesTextView, List<DispatchLoadListRes.log_turns> listOfTurns, int position,
                                LogBookFragNew logBookFragNew, String txtNotes, String codeTime, String turnDateTime, String logId){
        this.notesTextView = notesTextView;
        this.listOfTurns = listOfTurns;
        this.position = position;
        this.logBookFragNew = logBookFragNew;
        this.isInsertNewStatus = false;
        this.txtNotes = txtNotes;
        this.codeTime = codeTime;
        this.turnDateTime = turnDateTime;
        this.logId = logId;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        myFM = getActivity().getSupportFragmentManager();
        return inflater.inflate(R.layout.fragment_e_l_d_logs_notes, parent, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A recreated sheet has no TextView, log book or keys, so it closes before any setup reads
        // them.
        if (isRecreated) {
            dismiss();
            return;
        }
        db = new SQLiteDBHandler(getContext());
        setUpSaveButtonEffect();
        setUpBackButtonLogic();
        setUpEditText();
    }

    private void setUpEditText() {

        commentEditText = (EditText) getView().findViewById(R.id.comment_edit_text);

        // An empty note shows a hint instead of text, and initialText records which case applied
        // for the later add/remove/modify choice.
        if(txtNotes.equals("")){
            initialText = "";
            commentEditText.setHint("Enter your note or comment here...");
        } else {
            initialText = txtNotes;
            commentEditText.setText(txtNotes);
        }

    }

    private void setUpBackButtonLogic() {
        backButton = (ImageView) getView().findViewById(R.id.back_button_notes);
        backText = (TextView) getView().findViewById(R.id.text_back_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void setUpSaveButtonEffect() {
        notesSaveButton = (ImageView) getView().findViewById(R.id.notesSaveButton);

        notesSaveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    notesSaveButton.setBackgroundResource(R.drawable.ic_bacground_login_dark_mode);
                }

                if(event.getAction() == MotionEvent.ACTION_UP){

                    // Insert mode writes nothing to storage; the caller owns the text from here.
                    if(isInsertNewStatus){
                        notesTextView.setText(commentEditText.getText().toString());
                        dismiss();
                    } else {
                        // The local row is updated before any network call, so it keeps the new
                        // text even if the sync below fails.
                        db.updateSMLogTurnNotes(commentEditText.getText().toString(), codeTime, turnDateTime);

                        SaveData.UserData prefUserData = new SaveData.UserData(getContext());
                        final APIHelperGeoTab apiHelperGeoTab = new APIHelperGeoTab(getContext());
                        if (prefUserData.getIsGeoTab()) {
                            String newNotes = commentEditText.getText().toString();

                            // The four cases: empty to empty does nothing; empty to text adds an
                            // annotation; text to empty removes it; text to text modifies it, even
                            // when the text is unchanged.
                            if (initialText.equals("") && newNotes.equals("")) {
                                // No note at open and none typed, so there is nothing to sync.
                                dismiss();
                            } else if (initialText.equals("")) {
                                // Annotations attach to the parent log turn when one exists; an
                                // empty parent ID falls back to this turn's own logId.
                                String logTurnParentID = db.getLogTurnParentID(logId);

                                apiHelperGeoTab.getAddAnnotations(newNotes, logTurnParentID.equals("") ? logId : logTurnParentID)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<String>() {
                                            @Override
                                            public void onCompleted() {
                                                Log.d(AppController.TAG, "onCompleted: ");
                                                // The adapter is refreshed here only when the helper
                                                // reports its last-14-days call has not started.
                                                if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                                    logBookFragNew.updateAdapter();
                                                }
                                                dismiss();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Errors are only logged. The sheet stays open,
                                                // while the local row already holds the new text.
                                                Log.d(AppController.TAG, "onError: ");
                                            }

                                            @Override
                                            public void onNext(String s) {
                                                Log.d(AppController.TAG, "onNext: ");
                                            }
                                        });
                            } else {
                                if (newNotes.equals("")) {
                                    // Removal uses the annotation ID stored locally for this
                                    // logId, not the parent-ID fallback used when adding.
                                    apiHelperGeoTab.getRemoveAnnotations(db.getAnnotationsID(logId))
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<String>() {
                                                @Override
                                                public void onCompleted() {
                                                    Log.d(AppController.TAG, "onCompleted: ");
                                                    if (!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                                        logBookFragNew.updateAdapter();
                                                    }
                                                    dismiss();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Log.d(AppController.TAG, "onError: ");
                                                }

                                                @Override
                                                public void onNext(String s) {
                                                    Log.d(AppController.TAG, "onNext: ");
                                                }
                                            });
                                } else {

                                    // Modify uses the same locally stored annotation ID as removal
                                    // and sends the new text.
                                    apiHelperGeoTab.getModifyAnnotations(db.getAnnotationsID(logId), newNotes)
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<String>() {
                                                @Override
                                                public void onCompleted() {
                                                    Log.d(AppController.TAG, "onCompleted: ");
                                                    if(!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                                        logBookFragNew.updateAdapter();
                                                    }
                                                    dismiss();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Log.d(AppController.TAG, "onError: ");
                                                }

                                                @Override
                                                public void onNext(String responseBody) {
                                                    Log.d(AppController.TAG, "onNext: ");
                                                }
                                            });
                                }
                            }

                        } else {

                            PCSApp pcsApp = new PCSApp();

                            // Sends the log turns for this turnDateTime through a newly
                            // constructed PCSApp with the given label and flags. Unlike the GeoTab
                            // branches, the refresh and dismiss below do not wait on a callback.
                            pcsApp.sendMassLogTurnOnline(turnDateTime, "modify Status DutyStatusAdapter", false, true);

                            if(!apiHelperGeoTab.hasGetLast14DaysCallStarted()) {
                                logBookFragNew.updateAdapter();
                            }
                            dismiss();
                        }
                    }

                    // Runs on every release, so the pressed background is restored even when the
                    // sheet stays open after a failed sync.
                    notesSaveButton.setBackgroundResource(R.drawable.ic_bacground_login);
                }

                // Consuming ACTION_DOWN is what lets this listener receive ACTION_UP, where the
                // save work happens.
                return true;
            }
        });
    }

    @Override
    public int getExpandedHeight() {
        // Paired with isSheetAlwaysExpanded so the sheet opens fully and wraps its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public boolean isSheetAlwaysExpanded() {
        return true;
    }
}
