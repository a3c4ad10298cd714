package com.tsengvn.pcs.ui.Driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tsengvn.pcs.ui.Driver.Main.MainActivity;
import com.tsengvn.pcs.ui.Login.LoginActivity;
import com.tsengvn.pcs.ui.Login.LoginActivityTest;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Supplier;

/** A seed driver (Mobile Express, no ELD) signed in on the login screen against the replacement server. */
public final class DriverSession {

    /** jsmith: TL loads 7001 and 7002 and the fleet's open reservation. */
    public static void logIn() {
        logIn("jsmith");
    }

    /** The seed's Mobile Express driver lortega: an intermodal load and an LTL trip. */
    public static void logInIntermodal() {
        logIn("lortega");
    }

    /** Types the seed driver's login (Pass123!) on a new install and waits until the app has saved it and opened the main screen. */
    public static Intent logIn(String username) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            LoginActivity login = LoginActivityTest.signIn(username, "Pass123!", false);
            Intent main = LoginActivityTest.awaitStarted(login, MainActivity.class);
            if (main == null) throw new AssertionError(username + " not signed in");
            return main;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at position, after a layout pass of the list. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row view whose text view textId reads text. */
    public static View rowWithText(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView view = row.findViewById(textId);
            if (view != null && text.contentEquals(view.getText())) return row;
        }
        throw new AssertionError("No row reads " + text);
    }

    /** The load, trip or reservation as the replacement server now holds it, from the driver's dispatch list. */
    public static JsonObject serverLoad(String customerId, String driverId, String id) throws IOException {
        FormBody form = new FormBody.Builder().add("customer_id", customerId).add("driver_id", driverId).build();
        Request request = new Request.Builder().url("https://api.example/api/Dispatches/GetDispatchList?currorHist=current").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("Body");
            for (String kind : new String[]{"Loads", "Trips", "ReposReservations"}) {
                for (JsonElement load : body.getAsJsonArray(kind)) {
                    if (id.equals(load.getAsJsonObject().get("idno").getAsString())) return load.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Runs the main looper until until gives a value (background calls finish meanwhile). */
    public static <T> T await(Supplier<T> until) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T t = until.get();
            if (t != null) return t;
            Thread.sleep(50);
        }
        return null;
    }
}
