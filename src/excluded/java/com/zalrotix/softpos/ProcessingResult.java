/*
 * Carries a result tied to a transaction context, tagged with a Type. Either it holds a list of
 * TLV items, or it passes an exception up to ContextResult; its accessors are native.
 */
package com.zalrotix.softpos;

import com.zalrotix.utils.tlv.TlvItem;

import java.util.List;

public class ProcessingResult extends ContextResult {
    private Type type;
    private List<TlvItem> tlvItems;

    public enum Type {
        OUTCOME,
        MSG;

        /**
         * The null check runs first, so an absent subcommand yields OUTCOME. Only a value equal to
         * 127 yields MSG; for example, 0 gives OUTCOME.
         */
        public static Type fromCommand(Command command) {
            return command.getSubCommandValue() != null
                    && command.getSubCommandValue() == 127
                    ? Type.MSG : Type.OUTCOME;
        }
    }

    /**
     * This constructor leaves tlvItems null; only the type is set.
     */
    public ProcessingResult(TransactionContext tc, Type type, Exception e) {
        super(tc, e);

        this.type = type;
    }

    public ProcessingResult(TransactionContext tc, Type type, List<TlvItem> tlvItems) {
        super(tc);

        this.tlvItems = tlvItems;
        this.type = type;
    }

    // returns the TLV items
    public native List<TlvItem> nacieol();

    // returns the type
    public native Type noelcai();

    static {
        System.loadLibrary("Softpos");
    }
}
