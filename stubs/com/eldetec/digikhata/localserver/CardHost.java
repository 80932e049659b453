// Stand-in for the card host that the l2kernel card reader (Scanner, VoidActivity) talks ISO 8583 to over a raw socket at
// ISOConfig.ip/port: a loopback socket server that reads each request with ISO8583/FIELDS and answers a sale and a void
// with the matching response type (0200 -> 0210), echoing the request's STAN, NII, terminal and merchant ids, with an RRN,
// auth number and response code made from the request; it keeps the sales it approved, so a void of any other is refused.
package com.eldetec.digikhata.localserver;

import com.example.l2kernel.util.utils;
import com.example.softtest.isomessage.FIELDS;
import com.example.softtest.isomessage.ISO8583;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CardHost {
    private final ServerSocket server;
    /** Approved sales not voided, by merchant id, terminal id and RRN: their amounts. */
    private final Map<String, String> sales = new ConcurrentHashMap<>();
    private volatile String declineWith;

    public CardHost() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::serve, "card-host");
        t.setDaemon(true);
        t.start();
    }

    public String ip() {
        return server.getInetAddress().getHostAddress();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** From now on every request is declined with this response code (e.g. "05"); null approves again. */
    public void decline(String responseCode) {
        declineWith = responseCode;
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                byte[] request = new byte[in.readUnsignedShort()];
                in.readFully(request);
                OutputStream out = s.getOutputStream();
                out.write(answer(request));
                out.flush();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** The response to one request (TPDU, MTI, bitmap, fields), with its two-byte length in front. */
    private byte[] answer(byte[] request) {
        String hex = utils.INSTANCE.byteArrayToHexString(request);
        String tpdu = hex.substring(0, 10), mti = hex.substring(10, 14);
        ISO8583 iso = new ISO8583();
        int at = 30;
        for (int no : utils.INSTANCE.parseISO8583Bitmap(hex.substring(14, 30))) {
            FIELDS field = field(no);
            int size = field == FIELDS.F2_PAN || field == FIELDS.F35_Track2 ? -1
                    : field == FIELDS.F55_ICC || field == FIELDS.F60_Reserved_National || field == FIELDS.F62_Reserved_Private ? -2
                    : field == FIELDS.F11_STAN ? 3 : field.getType().equals("an") ? field.getLength() : field.getLength() / 2;
            String value;
            if (size == -1) {   // a one-byte count of digits, then the digits packed two a byte
                int digits = Integer.parseInt(hex.substring(at, at + 2));
                value = hex.substring(at + 2, at + 2 + digits);
                at += 2 + (digits + 1) / 2 * 2;
            } else if (size == -2) {   // a two-byte count of bytes, then the bytes
                int bytes = Integer.parseInt(hex.substring(at, at + 4));
                value = hex.substring(at + 4, at + 4 + bytes * 2);
                at += 4 + bytes * 2;
            } else {
                value = hex.substring(at, at + size * 2);
                at += size * 2;
                if (field.getType().equals("an")) value = utils.INSTANCE.hexToAscii(value);
            }
            iso.saveValue(field, value);
        }
        String processing = String.valueOf(iso.getValue(FIELDS.F3_ProcessCode));
        String terminal = utils.INSTANCE.hexToAscii(String.valueOf(iso.getValue(FIELDS.F41_CA_TerminalID)));
        String merchant = utils.INSTANCE.hexToAscii(String.valueOf(iso.getValue(FIELDS.F42_CA_ID)));
        String stan = String.valueOf(iso.getValue(FIELDS.F11_STAN));
        String rrn, auth = null, code;
        if (mti.equals("0200") && processing.equals("000000")) {   // sale
            rrn = last(terminal, 6) + last(stan, 6);
            code = declineWith != null ? declineWith : "00";
            if (code.equals("00")) {
                auth = last(String.valueOf(Math.abs((iso.getValue(FIELDS.F2_PAN) + stan + iso.getValue(FIELDS.F4_AmountTransaction)).hashCode())), 6);
                sales.put(merchant + terminal + rrn, String.valueOf(iso.getValue(FIELDS.F4_AmountTransaction)));
            }
        } else if (mti.equals("0200") && processing.equals("020000")) {   // void of a sale: F37 names it, F4 its amount
            rrn = String.valueOf(iso.getValue(FIELDS.F37_RRN));
            code = declineWith != null ? declineWith
                    : String.valueOf(iso.getValue(FIELDS.F4_AmountTransaction)).equals(sales.get(merchant + terminal + rrn)) ? "00" : "25";
            if (code.equals("00")) sales.remove(merchant + terminal + rrn);
        } else {
            rrn = last(terminal, 6) + last(stan, 6);
            code = "12";
        }
        Date now = new Date();
        List<Integer> fields = new ArrayList<>(List.of(3, 11, 12, 13, 24, 37));
        if (auth != null) fields.add(38);
        fields.addAll(List.of(39, 41, 42));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, tpdu.substring(0, 2) + tpdu.substring(6, 10) + tpdu.substring(2, 6));   // back to where it came from
        write(out, mti.substring(0, 2) + (char) (mti.charAt(2) + 1) + mti.charAt(3));
        write(out, utils.INSTANCE.createBitmap(fields));
        write(out, processing + stan + new SimpleDateFormat("HHmmss").format(now) + new SimpleDateFormat("MMdd").format(now)
                + iso.getValue(FIELDS.F24_NII_FunctionCode) + ascii(rrn) + (auth != null ? ascii(auth) : "") + ascii(code)
                + iso.getValue(FIELDS.F41_CA_TerminalID) + iso.getValue(FIELDS.F42_CA_ID));
        byte[] body = out.toByteArray();
        byte[] framed = new byte[body.length + 2];
        framed[0] = (byte) (body.length >> 8);
        framed[1] = (byte) body.length;
        System.arraycopy(body, 0, framed, 2, body.length);
        return framed;
    }

    private static FIELDS field(int no) {
        for (FIELDS f : FIELDS.values()) if (f.getNo() == no) return f;
        throw new IllegalArgumentException("field " + no + " is not one the reader sends");
    }

    private static String last(String s, int n) {
        String padded = "0".repeat(n) + s;
        return padded.substring(padded.length() - n);
    }

    private static String ascii(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) sb.append(String.format("%02X", (int) c));
        return sb.toString();
    }

    private static void write(ByteArrayOutputStream out, String hex) {
        byte[] b = utils.INSTANCE.hexStringToByteArray(hex);
        out.write(b, 0, b.length);
    }
}
