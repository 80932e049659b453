/*
 * Checks in the background whether a host can be reached. Each pingHost call starts its own
 * thread, returns at once and discards the outcome.
 */
package com.eldetec.digikhata.utilis;

import java.io.IOException;
import java.net.InetAddress;

public class PingHostTask {


    public void pingHost(final String hostname) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Resolves the name first; an unknown host or a network error arrives as an
                    // IOException and is only printed.
                    InetAddress.getByName(hostname).isReachable(5000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
