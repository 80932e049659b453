/*
 * Enumerates payment kernels, each with a display name and a one-byte id, and resolves an id back
 * to its constant, falling back to K_UNKNOWN.
 */
package com.zalrotix.administrative;

public enum Kernel {
    K_VISAP_AP("Visa AP", (byte) 0x01),
    K_MCL("MCL", (byte) 0x02),
    K_PAYWAVE("Paywave", (byte) 0x03),
    K_EXPRESS_PAY("Express Pay", (byte) 0x04),
    K_JCB("JCB", (byte) 0x05),
    K_DISCOVER("Discover", (byte) 0x06),
    K_UNIONPAY("UnionPay", (byte) 0x07),
    K_ECOS("ECOS", (byte) 0x08),

    K_CONTACT("Contact", (byte) 0x10),
    K_MSR("MSR", (byte) 0x11),
    K_INTERAC("Interac", (byte) 0x12),
    K_PAGOBANCOMAT("PagoBANCOMAT", (byte) 0x13),
    K_EFTPOS("EFTPOS", (byte) 0x14),

    K_GIROCARD("Girocard", (byte) 0x2A),
    K_TOTAL("Total", (byte) 0x2B),
    K_RUPAY("Rupay", (byte) 0x2C),
    K_MADA("Mada", (byte) 0x2D),
    K_CPACE("CPACE", (byte) 0x2E),

    K_PURE("Pure", (byte) 0x30),
    K_WLA("WLA", (byte) 0x31),

    K_UNKNOWN("Unknown", (byte) 0x00);

    private final String name;
    private final byte id;

    Kernel(String name, byte id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Scans values() in declaration order and returns the first match; ids are distinct, so at
     * most one matches. An unlisted id such as 0x09, and 0x00 itself, both yield K_UNKNOWN.
     */
    public static Kernel forId(byte value) {
        for (Kernel cid: values())
            if (cid.id == value)
                return cid;

        return K_UNKNOWN;
    }

    public byte getId() {
        return this.id;
    }

    /**
     * Returns the display name, not Enum.name(): K_VISAP_AP gives "Visa AP".
     */
    public String getName() {
        return this.name;
    }
}
