// Stand-in for the Visa thin-client kernel (com.pelvinex.vac.tc): runs a contactless EMV flow over the transaction's EmvReader
// (SELECT PPSE, SELECT AID, GET PROCESSING OPTIONS, READ RECORD, GENERATE AC) and fills the transaction's result tags, CVM and final status.
package com.pelvinex.vac.tc;

import android.content.Context;
import android.util.ArrayMap;

import com.pelvinex.vac.tc.emvconverter.EmvReader;
import com.pelvinex.vac.tc.emvconverter.Transaction;
import com.pelvinex.vac.tc.emvconverter.Utils;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class VACThinClient {
    public interface TransactionCallback {
        void onFailure(int code, Transaction transaction);

        void onProgress(int code, Transaction transaction);

        void onCVM(int code, Transaction transaction);

        void onComplete(int code, Transaction transaction);
    }

    private static final VACThinClient INSTANCE = new VACThinClient();

    public static VACThinClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String key, String config, Object listener) {
    }

    public void clearInternalData() {
    }

    public void startTransaction(Context context, Transaction t, TransactionCallback callback, ArrayMap<Object, Object> terminalData) {
        Map<String, byte[]> tags = t.resultTlv;
        for (Map.Entry<Object, Object> e : terminalData.entrySet()) {
            if (e.getValue() instanceof byte[]) tags.put(Utils.trimLeadingZero(String.valueOf(e.getKey())), (byte[]) e.getValue());
        }
        if (t.amount != null && !tags.containsKey("9F02")) tags.put("9F02", Utils.hexToBytes(t.amount));
        EmvReader reader = t.emvReader;
        try {
            reader.start();
            parse(exchange(reader, command(0x00, 0xA4, 0x04, "2PAY.SYS.DDF01".getBytes())), tags);
            byte[] aid = tags.get("4F");
            if (aid == null) throw new IllegalStateException("No application in PPSE");
            parse(exchange(reader, command(0x00, 0xA4, 0x04, aid)), tags);
            callback.onProgress(0, t);
            byte[] pdol = dolData(tags.get("9F38"), tags);
            ByteArrayOutputStream gpo = new ByteArrayOutputStream();
            gpo.write(0x83);
            gpo.write(pdol.length);
            gpo.write(pdol, 0, pdol.length);
            byte[] gpoResponse = exchange(reader, command(0x80, 0xA8, 0x00, gpo.toByteArray()));
            if ((gpoResponse[0] & 0xFF) == 0x80) {
                byte[] value = valueOf(gpoResponse);
                tags.put("82", new byte[]{value[0], value[1]});
                tags.put("94", java.util.Arrays.copyOfRange(value, 2, value.length));
            } else {
                parse(gpoResponse, tags);
            }
            byte[] afl = tags.get("94");
            for (int i = 0; afl != null && i + 3 < afl.length; i += 4) {
                int sfi = (afl[i] & 0xFF) >> 3;
                for (int rec = afl[i + 1] & 0xFF; rec <= (afl[i + 2] & 0xFF); rec++) {
                    parse(exchange(reader, new byte[]{0x00, (byte) 0xB2, (byte) rec, (byte) ((sfi << 3) | 4), 0x00}), tags);
                }
            }
            if (!tags.containsKey("9F26")) {
                byte[] cdol = dolData(tags.get("8C"), tags);
                byte[] ac = exchange(reader, command(0x80, 0xAE, 0x80, cdol));
                if ((ac[0] & 0xFF) == 0x80) {
                    byte[] value = valueOf(ac);
                    tags.put("9F27", new byte[]{value[0]});
                    tags.put("9F36", new byte[]{value[1], value[2]});
                    tags.put("9F26", java.util.Arrays.copyOfRange(value, 3, 11));
                    tags.put("9F10", java.util.Arrays.copyOfRange(value, 11, value.length));
                } else {
                    parse(ac, tags);
                }
            }
            byte[] ctq = tags.get("9F6C");
            t.cvm = ctq != null && (ctq[0] & 0x80) != 0 ? "CVMOnlinePIN"
                    : ctq != null && (ctq[0] & 0x40) != 0 ? "CVMSignature" : "CVMNotRequired";
            callback.onCVM(0, t);
            byte[] cid = tags.get("9F27");
            t.finalStatus = cid == null || (cid[0] & 0xC0) != 0 ? "COMPLETED" : "DECLINED";
            callback.onComplete(0, t);
        } catch (Exception e) {
            t.finalStatus = "TERMINATED";
            callback.onFailure(1, t);
        } finally {
            reader.stop();
        }
    }

    private static byte[] command(int cla, int ins, int p1, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cla);
        out.write(ins);
        out.write(p1);
        out.write(0x00);
        out.write(data.length);
        out.write(data, 0, data.length);
        out.write(0x00);
        return out.toByteArray();
    }

    /** The response without its status word; any status other than 9000 fails the flow. */
    private static byte[] exchange(EmvReader reader, byte[] command) throws Exception {
        byte[] response = reader.sendAndReceive(command);
        int n = response == null ? 0 : response.length;
        if (n < 2 || (response[n - 2] & 0xFF) != 0x90 || response[n - 1] != 0) {
            throw new IllegalStateException("Card answered " + Utils.getHexString(response));
        }
        return java.util.Arrays.copyOf(response, n - 2);
    }

    private static byte[] valueOf(byte[] tlv) {
        int[] pos = {1};
        int len = length(tlv, pos);
        return java.util.Arrays.copyOfRange(tlv, pos[0], pos[0] + len);
    }

    private static int length(byte[] b, int[] pos) {
        int first = b[pos[0]++] & 0xFF;
        if (first < 0x80) return first;
        int len = 0;
        for (int i = 0; i < (first & 0x7F); i++) len = (len << 8) | (b[pos[0]++] & 0xFF);
        return len;
    }

    private static String tag(byte[] b, int[] pos) {
        int start = pos[0];
        if ((b[pos[0]++] & 0x1F) == 0x1F) {
            while ((b[pos[0]++] & 0x80) != 0) {
            }
        }
        return Utils.getHexString(java.util.Arrays.copyOfRange(b, start, pos[0]));
    }

    /** Stores each primitive tag; constructed tags are opened and their contents stored. */
    private static void parse(byte[] b, Map<String, byte[]> tags) {
        int[] pos = {0};
        while (pos[0] < b.length) {
            if (b[pos[0]] == 0 || b[pos[0]] == (byte) 0xFF) {
                pos[0]++;
                continue;
            }
            boolean constructed = (b[pos[0]] & 0x20) != 0;
            String tag = tag(b, pos);
            int len = length(b, pos);
            byte[] value = java.util.Arrays.copyOfRange(b, pos[0], Math.min(b.length, pos[0] + len));
            pos[0] += len;
            if (constructed) parse(value, tags);
            else if (!tags.containsKey(tag) || !tag.equals("4F")) tags.put(tag, value);
        }
    }

    /** Values for a data object list, right-aligned in the length the card asks for. */
    private static byte[] dolData(byte[] dol, Map<String, byte[]> tags) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] pos = {0};
        while (dol != null && pos[0] < dol.length) {
            String tag = tag(dol, pos);
            int len = dol[pos[0]++] & 0xFF;
            byte[] value = tags.get(tag);
            if (value == null) value = defaultValue(tag, len);
            byte[] fitted = new byte[len];
            int copy = Math.min(len, value.length);
            System.arraycopy(value, value.length - copy, fitted, len - copy, copy);
            out.write(fitted, 0, len);
        }
        return out.toByteArray();
    }

    private static byte[] defaultValue(String tag, int len) {
        switch (tag) {
            case "9F37": {
                byte[] un = new byte[len];
                new SecureRandom().nextBytes(un);
                return un;
            }
            case "9A":
                return Utils.hexToBytes(new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()));
            case "9F21":
                return Utils.hexToBytes(new SimpleDateFormat("HHmmss", Locale.US).format(new Date()));
            default:
                return new byte[len];
        }
    }
}
