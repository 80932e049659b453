/*
 * Sends a request to the auth server over a new TCP socket for each exchange and returns the bytes
 * that one read delivers. Host, port and timeout are fixed at construction.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.common.StringUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthServerClient {
    private static final Logger LOG = LoggerFactory.getLogger(AuthServerClient.class);
    /**
     * A single buffer per instance, reused by every exchange; one read fills at most 4096 bytes of
     * it.
     */
    private final byte[] BUFFER = new byte[4 * 1024];

    private final String host;

    private final int port;

    private final int timeoutMs;

    // Static initialization
    static {
        System.loadLibrary("Softpos");
    }

    public byte[] exchange(final byte[] request) throws IOException {
        int dataLength;
        byte[] response;
        final Socket socket = new Socket();

        // Set before connect so that every read waits at most timeoutMs; connect gets the same
        // value as its own limit.
        socket.setSoTimeout(timeoutMs);

        LOG.debug("Connecting to auth server: {}:{}", host, port);
        socket.connect(new InetSocketAddress(host, port), timeoutMs);

        try {
            socket.getOutputStream().write(request);
            // One read call only, so the response holds exactly what that call returns. For
            // example, if 300 bytes arrive, a 300-byte copy is returned.
            dataLength = socket.getInputStream().read(BUFFER);
            // A negative count means the stream ended before any byte came back.
            if (dataLength < 0) {
                throw new IOException("Connection closed by auth server before a response was received");
            }
            response = Arrays.copyOf(BUFFER, dataLength);

            LOG.debug("Received {} bytes: {}", dataLength, StringUtils.convertBytesToHex(response));
        } finally {
            // Closes the socket after both a successful read and a failed write or read.
            socket.close();
        }

        return response;
    }

    public AuthServerClient(final String host, final int port, final int timeoutMs) {
        this.host = host;
        this.port = port;
        this.timeoutMs = timeoutMs;
    }

    public native void acileon();
}
