/*
 * An Application subclass holding one static instance, set in onCreate, and one Volley
 * RequestQueue created on first use. Requests added through it are tagged so they can be cancelled
 * as a group.
 */
package com.tsengvn.pcs.Util;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static final String TAG = "AppController";

    private RequestQueue mRequestQueue;

    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Log.d(TAG, "onCreate: ");
    }

    /**
     * Created on the first call from the application context and reused afterwards.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        if (req == null) {
            return;
        }
        // A null or empty tag falls back to TAG, the tag the one-argument overload always uses.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);

    }


    public <T> void addToRequestQueue(Request<T> req) {
        if (req == null) {
            return;
        }
        req.setTag(TAG);
        getRequestQueue().add(req);

    }

    /**
     * Does nothing until a request has been queued, because only then does the queue exist.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }


}
