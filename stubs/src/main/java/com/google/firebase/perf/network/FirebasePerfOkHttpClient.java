// Stand-in for Firebase Performance com.google.firebase.perf.network.FirebasePerfOkHttpClient: no tracing here, the call is handed on to OkHttp.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static void enqueue(Call call, Callback callback) { call.enqueue(callback); }

    public static Response execute(Call call) throws IOException { return call.execute(); }
}
