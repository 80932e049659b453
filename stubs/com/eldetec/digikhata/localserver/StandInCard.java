// Stand-in for a contactless payment card on the NFC reader: answers SELECT PPSE, SELECT AID, GET PROCESSING OPTIONS,
// READ RECORD and GENERATE AC with EMV data, and computes its cryptogram over the terminal data it is sent.
package com.eldetec.digikhata.localserver;

import com.pelvinex.app.ttpkernel.NfcTransceiver;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public final class StandInCard extends NfcTransceiver {
    public static final String VISA = "A0000000031010";
    public static final String MASTERCARD = "A0000000041010";
    private static final String PDOL = "9F66049F02069F03069F1A0295055F2A029A039C019F3704";
    private static final String CDOL1 = "9F02069F03069F1A0295055F2A029A039C019F37049F3403";

    private final String aid;
    private final String pan;
    private final String expiry;
    private int atc;
    private boolean present = true;

    /** A card of the given application (VISA or MASTERCARD), number and expiry (YYMM). */
    public StandInCard(String aid, String pan, String expiry) {
        this.aid = aid;
        this.pan = pan;
        this.expiry = expiry;
    }

    public StandInCard() {
        this(VISA, "4761739001010010", "2812");
    }

    @Override
    public byte[] transceive(byte[] c) {
        atc++;
        int ins = c.length > 1 ? c[1] & 0xFF : 0;
        String data = c.length > 5 ? hex(c, 5, c[4] & 0xFF) : "";
        switch (ins) {
            case 0xA4:
                if (data.equals(hex("2PAY.SYS.DDF01".getBytes(), 0, 14))) {
                    String entry = tlv("61", tlv("4F", aid) + tlv("50", hex(label().getBytes(), 0, label().length())) + tlv("87", "01"));
                    return ok(tlv("6F", tlv("84", data) + tlv("A5", tlv("BF0C", entry))));
                }
                if (data.equals(aid)) {
                    return ok(tlv("6F", tlv("84", aid) + tlv("A5", tlv("50", hex(label().getBytes(), 0, label().length())) + tlv("9F38", PDOL))));
                }
                return sw("6A82");
            case 0xA8: {
                return ok(tlv("77", tlv("82", "2000") + tlv("94", "08010200") + tlv("57", track2()) + tlv("5F34", "01")
                        + tlv("9F36", String.format("%04X", atc)) + tlv("9F6C", "0000")));
            }
            case 0xB2: {
                int record = c[2] & 0xFF;
                if (((c[3] & 0xFF) >> 3) != 1 || record < 1 || record > 2) return sw("6A83");
                if (record == 1) {
                    String name = hex("CARDHOLDER/TEST".getBytes(), 0, 15);
                    return ok(tlv("70", tlv("5A", pan.length() % 2 == 1 ? pan + "F" : pan) + tlv("5F24", expiry + "31") + tlv("5F20", name)
                            + tlv("8C", CDOL1) + tlv("8D", "8A029F3704") + tlv("8E", "000000000000000042031E031F03") + tlv("5F34", "01")));
                }
                return ok(tlv("70", tlv("57", track2()) + tlv("5F28", "0586")));
            }
            case 0xAE:
                return ok(tlv("77", tlv("9F27", "80") + tlv("9F36", String.format("%04X", atc))
                        + tlv("9F26", cryptogram(data)) + tlv("9F10", "06010A03A00000")));
            default:
                return sw("6D00");
        }
    }

    @Override
    public boolean isCardPresent() {
        return present;
    }

    @Override
    public void destroy() {
        present = false;
    }

    /** Track 2 equivalent data: PAN, separator D, expiry, service code 201, discretionary zeros, padded to whole bytes. */
    private String track2() {
        String t = pan + "D" + expiry + "2011000000000000";
        return t.length() % 2 == 1 ? t + "F" : t;
    }

    private String label() {
        return aid.equals(MASTERCARD) ? "MASTERCARD" : "VISA CREDIT";
    }

    /** Eight bytes of SHA-256 over the PAN, the counter and the terminal data sent. */
    private String cryptogram(String terminalData) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((pan + atc + terminalData).getBytes());
            return hex(d, 0, 8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String tlv(String tag, String value) {
        int len = value.length() / 2;
        String l = len > 0xFF ? "82" + String.format("%04X", len) : len > 0x7F ? "81" + String.format("%02X", len) : String.format("%02X", len);
        return tag + l + value;
    }

    private static byte[] ok(String hexData) {
        return bytes(hexData + "9000");
    }

    private static byte[] sw(String status) {
        return bytes(status);
    }

    private static String hex(byte[] b, int off, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = off; i < off + len && i < b.length; i++) sb.append(String.format("%02X", b[i] & 0xFF));
        return sb.toString();
    }

    private static byte[] bytes(String hex) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i + 1 < hex.length(); i += 2) out.write(Integer.parseInt(hex.substring(i, i + 2), 16));
        return out.toByteArray();
    }
}
