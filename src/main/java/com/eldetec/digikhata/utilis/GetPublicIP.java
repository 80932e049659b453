/*
 * Fetches the device's public IP as plain text from ipify in the background. On the main thread,
 * it then stores the text in MyApplication.ipAddress.
 */
package com.eldetec.digikhata.utilis;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class GetPublicIP extends AsyncTask<String, String, String> {
    @Override
    public String doInBackground(String... params) {
        String ip = "";
        try (InputStream buffer = FirebasePerfUrlConnection.openStream(new URL("https://api.ipify.org"));
             Scanner scanner = new Scanner(buffer, "UTF-8")) {
            // The \A delimiter makes next() return the whole body. Any failure, including an empty
            // body, leaves ip empty.
            ip = scanner.useDelimiter("\\A").next();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        MyApplication.ipAddress = s;
    }
}
