/*
 * Gathers, at construction, the handles that chat messaging code would use: the user, ELD and
 * general preference wrappers, the shared database handler from PCSApp, a Firestore instance and a
 * TimeDateUtil. It exposes no methods beyond the constructor.
 */
package com.tsengvn.pcs.Util;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.tsengvn.pcs.PCSApp;
import com.tsengvn.pcs.Util.TimeDateUtil.TimeDateUtil;

public class ChatMessagesHelper {

    private Context context;
    private SaveData.UserData pref_userData;
    private SaveData.ELD pref_eld;
    private SaveData.General pref_general;
    private SQLiteDBHandler db;
    private TimeDateUtil timeDateUtil;
    FirebaseFirestore cloudDB;

    public ChatMessagesHelper(Context context) {
        this.context = context;
        pref_userData = new SaveData.UserData(context);
        pref_eld = new SaveData.ELD(context);
        pref_general = new SaveData.General(context);
        // The same database instance that AuditHelper obtains, shared through the application
        // object.
        db = PCSApp.getInstance().getDatabaseInstance();
        cloudDB = FirebaseFirestore.getInstance();
        timeDateUtil = new TimeDateUtil(context);

    }

}
