package com.tsengvn.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;

public class PcsServerTest {
    @BeforeClass
    public static void startServer() {
        PcsServer.start();
    }

    private static JsonObject login(String user, String password) throws Exception {
        // The same call the login screen makes: a plain client, the code's host, the proxy and trust store from system properties.
        Request r = new Request.Builder()
                .url("https://ws.trucklogin.example/api/v2/DriverServices/SendLogin?username=" + user + "&password=" + password
                        + "&TokenID=device-1&changedevice=false&app_version=1.0&device_os=Android&device_model=robolectric")
                .post(new FormBody.Builder().build())
                .build();
        try (Response response = new OkHttpClient().newCall(r).execute()) {
            assertTrue(response.isSuccessful());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void driverLogsInWithTheSeedPasswordAndIsRejectedWithAnother() throws Exception {
        JsonObject ok = login("jsmith", "Pass123%21");
        assertEquals("Logged In Successfully", ok.get("Message").getAsString());
        assertEquals("501", ok.getAsJsonObject("Body").get("driver_id").getAsString());

        JsonObject wrong = login("jsmith", "wrong");
        assertEquals("Invalid Username or Password", wrong.get("Message").getAsString());
    }
}
