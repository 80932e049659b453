/*
 * Reads the server's current time as raw text from the app's API in the background. When done, it
 * stores that unparsed text in MyApplication.serverTime.
 */
package com.eldetec.digikhata.utilis;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class GetServerTime extends AsyncTask<String, String, String> {
    @Override
    public String doInBackground(String... params) {
        String current = null;
        try (InputStream buffer = FirebasePerfUrlConnection.openStream(new URL("https://sms-api.ledger-app.example/api/gen/currentTime"));
             Scanner scanner = new Scanner(buffer, "UTF-8")) {
            // The \A delimiter reads the whole response as one token. On any failure, current
            // stays null and serverTime is set to null.
            current = scanner.useDelimiter("\\A").next();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return current;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        MyApplication.serverTime = s;
    }
}
