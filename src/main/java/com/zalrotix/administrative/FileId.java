/*
 * Defines a fixed catalogue of file identifiers, each pairing a group byte, a display or file
 * name, and a code byte, split into system, kernel, CA and key groups. Class initialization loads
 * the native "Softpos" library, then builds every constant, then fills a private list with all of
 * them. Description, value bytes, toString and lookup by group and code are native methods, so the
 * Java side only carries the three fields. Kernel-group entries borrow their name and code from
 * the Kernel enum.
 */
package com.zalrotix.administrative;

import java.util.ArrayList;

public class FileId {

    public static final FileId SBL;
    public static final FileId FIRMWARE;
    public static final FileId MCL;
    public static final FileId PAYWAVE;
    public static final FileId EXPRESS_PAY;
    public static final FileId JCB;
    public static final FileId DISCOVER;
    public static final FileId UNIONPAY;
    public static final FileId CONTACT;
    public static final FileId MSR;
    public static final FileId INTERAC;
    public static final FileId PURE;
    public static final FileId PAGOBANCOMAT;
    public static final FileId EFTPOS;
    public static final FileId CPACE;
    public static final FileId GIROCARD;
    public static final FileId TOTAL;
    public static final FileId ECOS;
    public static final FileId CA_KEY;
    public static final FileId LANGUAGE;
    public static final FileId REV;
    public static final FileId EXCEPT;
    public static final FileId RSA_SIGN_MANUF;
    public static final FileId RSA_ENC_TERMINAL;
    public static final FileId SERIAL_NUMBER;
    public static final FileId RSA_SIGN_SERVER;
    public static final FileId ENC_SESSION;
    public static final FileId ENC_SESSION_SIG;
    public static final FileId ENC_PAY_IPEK;
    public static final FileId ENC_PAY_KSN;
    public static final FileId ENC_PIN_IPEK;
    public static final FileId ENC_PIN_KSN;
    public static final FileId RSA_SIGN_CONF_MAIN;
    public static final FileId HMAC_SIGN_TOKEN;

    public static final FileId UNKNOWN;

    /**
     * The group and the code together identify a file, because a code byte repeats across groups:
     * 0x01 is SBL in the system group, CA_KEY in the CA group and RSA_ENC_TERMINAL in the key
     * group.
     */
    private byte group;
    private byte fileCode;
    private String fileName;

    /**
     * KERNEL has no initializer, so it is 0, giving group values CA 1, SYSTEM 2, KEY 3, KERNEL 0.
     * The fields are mutable statics, but each constant copies the byte when it is built, so a
     * later change here does not alter existing constants.
     */
    public static class FileGroup {
        public static byte SYSTEM = (byte) 0x02;
        public static byte KERNEL;
        public static byte CA = (byte) 0x01;
        public static byte KEY = (byte) 0x03;
    }

    static {
        // Loading comes first so the native methods are linked before anything can call them; if
        // the library is missing, the UnsatisfiedLinkError aborts class initialization and none of
        // the constants become usable.
        System.loadLibrary("Softpos");

        SBL = new FileId(FileGroup.SYSTEM, "SBL", (byte) 0x01);
        FIRMWARE = new FileId(FileGroup.SYSTEM, "FIRMWARE", (byte) 0x02);

        // Kernel codes come from Kernel ids, e.g. MCL gets "MCL" and 0x02, which equals FIRMWARE's
        // code and is kept apart only by the group byte.
        MCL = new FileId(FileGroup.KERNEL, Kernel.K_MCL.getName(), Kernel.K_MCL.getId());
        PAYWAVE = new FileId(FileGroup.KERNEL, Kernel.K_PAYWAVE.getName(), Kernel.K_PAYWAVE.getId());
        EXPRESS_PAY = new FileId(FileGroup.KERNEL, Kernel.K_EXPRESS_PAY.getName(), Kernel.K_EXPRESS_PAY.getId());
        JCB = new FileId(FileGroup.KERNEL, Kernel.K_JCB.getName(), Kernel.K_JCB.getId());
        DISCOVER = new FileId(FileGroup.KERNEL, Kernel.K_DISCOVER.getName(), Kernel.K_DISCOVER.getId());
        UNIONPAY = new FileId(FileGroup.KERNEL, Kernel.K_UNIONPAY.getName(), Kernel.K_UNIONPAY.getId());
        CONTACT = new FileId(FileGroup.KERNEL, Kernel.K_CONTACT.getName(), Kernel.K_CONTACT.getId());
        MSR = new FileId(FileGroup.KERNEL, Kernel.K_MSR.getName(), Kernel.K_MSR.getId());
        INTERAC = new FileId(FileGroup.KERNEL, Kernel.K_INTERAC.getName(), Kernel.K_INTERAC.getId());
        PURE = new FileId(FileGroup.KERNEL, Kernel.K_PURE.getName(), Kernel.K_PURE.getId());
        PAGOBANCOMAT = new FileId(FileGroup.KERNEL, Kernel.K_PAGOBANCOMAT.getName(), Kernel.K_PAGOBANCOMAT.getId());
        EFTPOS = new FileId(FileGroup.KERNEL, Kernel.K_EFTPOS.getName(), Kernel.K_EFTPOS.getId());
        CPACE = new FileId(FileGroup.KERNEL, Kernel.K_CPACE.getName(), Kernel.K_CPACE.getId());
        GIROCARD = new FileId(FileGroup.KERNEL, Kernel.K_GIROCARD.getName(), Kernel.K_GIROCARD.getId());
        TOTAL = new FileId(FileGroup.KERNEL, Kernel.K_TOTAL.getName(), Kernel.K_TOTAL.getId());
        ECOS = new FileId(FileGroup.KERNEL, Kernel.K_ECOS.getName(), Kernel.K_ECOS.getId());

        CA_KEY = new FileId(FileGroup.CA, "CA Keys", (byte) 0x01);
        LANGUAGE = new FileId(FileGroup.CA, "Language", (byte) 0x02);
        REV = new FileId(FileGroup.CA, "Revocation List", (byte) 0x03);
        EXCEPT = new FileId(FileGroup.CA, "Exception file", (byte) 0x04);

        // In this group the name is a file name with an extension rather than a display label;
        // codes are unique within the group, e.g. 0x30 and 0x31 for the two IPEK files.
        RSA_SIGN_MANUF = new FileId(FileGroup.KEY, "rsa_sign_manif.der", (byte) 0x00);
        RSA_ENC_TERMINAL = new FileId(FileGroup.KEY, "rsa_enc_terminal.der", (byte) 0x01);
        SERIAL_NUMBER = new FileId(FileGroup.KEY, "serial_number.txt", (byte) 0x02);
        RSA_SIGN_SERVER = new FileId(FileGroup.KEY, "rsa_sign_server.der", (byte) 0x10);
        ENC_SESSION = new FileId(FileGroup.KEY, "enc_session.rsa", (byte) 0x20);
        ENC_SESSION_SIG = new FileId(FileGroup.KEY, "enc_session_sig.sig", (byte) 0x21);
        ENC_PAY_IPEK = new FileId(FileGroup.KEY, "enc_pay_ipek.tr31", (byte) 0x30);
        ENC_PAY_KSN = new FileId(FileGroup.KEY, "enc_pay_ksn.txt", (byte) 0x40);
        ENC_PIN_IPEK = new FileId(FileGroup.KEY, "enc_pin_ipek.tr31", (byte) 0x31);
        ENC_PIN_KSN = new FileId(FileGroup.KEY, "enc_pin_ksn.txt", (byte) 0x41);
        RSA_SIGN_CONF_MAIN = new FileId(FileGroup.KEY, "rsa_sign_conf_main.der", (byte) 0x50);
        HMAC_SIGN_TOKEN = new FileId(FileGroup.KEY, "hmac_sign_token.tr31", (byte) 0x60);

        // (byte) 0xFF and (byte) 255 are both -1, so UNKNOWN's group and code are the same byte,
        // outside the 0 to 3 range used by the other groups.
        UNKNOWN = new FileId((byte) 0xFF, "Unknown", (byte) 255);
    }

    public native String getDescription();
    public native byte[] getFileValue();

    @Override
    public native String toString();
    /**
     * Takes both bytes because, as shown above, a code alone can match several files.
     */
    public native static FileId getFromId(byte group, byte fileId);

    public FileId(byte group, String fileName, byte fileCode) {
        this.group = group;
        this.fileName = fileName;
        this.fileCode = fileCode;
    }

    /**
     * This initializer runs after the static block because static initializers run in textual
     * order; placed above it, every add would store null. It ends up holding all 35 constants in
     * declaration order, UNKNOWN last.
     */
    private static ArrayList<FileId> allFiles = new ArrayList<FileId>() {
        {
            add(SBL);
			add(FIRMWARE);
            add(MCL);
            add(PAYWAVE);
            add(EXPRESS_PAY);
            add(JCB);
            add(DISCOVER);
            add(UNIONPAY);

            add(CONTACT);
            add(MSR);
            add(INTERAC);
            add(PURE);
            add(PAGOBANCOMAT);
            add(EFTPOS);
            add(CPACE);
            add(GIROCARD);
            add(TOTAL);
            add(ECOS);

            add(CA_KEY);
            add(LANGUAGE);
            add(REV);
            add(EXCEPT);

            add(RSA_SIGN_MANUF);
            add(RSA_ENC_TERMINAL);
            add(SERIAL_NUMBER);
            add(RSA_SIGN_SERVER);
            add(ENC_SESSION);
            add(ENC_SESSION_SIG);
            add(ENC_PAY_IPEK);
            add(ENC_PAY_KSN);
            add(ENC_PIN_IPEK);
            add(ENC_PIN_KSN);
            add(RSA_SIGN_CONF_MAIN);
            add(HMAC_SIGN_TOKEN);
            add(UNKNOWN);
        }
    };
}
