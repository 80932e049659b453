/*
 * Background thread that downloads the text at the given URL through a Firebase Performance
 * instrumented connection and stores it in shared preferences under the key "cities". Before
 * connecting, it empties DashboardActivity.Citylist and provicelist, and it does not refill them.
 * Any failure is printed and swallowed, and a connection that was opened is disconnected in the
 * finally block.
 */
package com.eldetec.digikhata.activity.home;

import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

class fetch extends Thread {
    String links;

    public fetch(String links) {
        this.links = links;
    }

    @Override
    public void run() {
        super.run();
        // These static lists are cleared on this worker thread before the download starts, so they
        // stay empty even if the request later fails.
        DashboardActivity.Citylist.clear();
        DashboardActivity.provicelist.clear();

        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(links);
            URLConnection urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection());
            httpURLConnection = (HttpURLConnection) urlConnection;
            InputStream inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            String total = "";
            // readLine drops line breaks, so lines are joined with no separator. The preference is
            // rewritten after each line, so it holds the full body once the loop ends, or only the
            // text read so far if reading fails midway.
            while ((line = bufferedReader.readLine()) != null) {
                total = total + line;
                if (!total.isEmpty()) {

                    SharedPreferenceClass.setValue("cities", total);
                }
            }
            bufferedReader.close();


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }

    }
}
