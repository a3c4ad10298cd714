// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (TODO)
package com.google.firebase.perf.network;

public class FirebasePerfOkHttpClient {
}
