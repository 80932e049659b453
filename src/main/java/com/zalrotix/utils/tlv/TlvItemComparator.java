package com.zalrotix.utils.tlv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

/**
 * A class to compare two {@link TlvItem}s.
 *
 * <p>The instance of this class has to be stateful in order to predefine the comparison before it starts.</p>
 */
public class TlvItemComparator {

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * Rules used by areEqual for childless items: a tag with a rule is skipped when lengthOnly is
     * false, or compared by value length only when it is true.
     */
    private HashMap<TlvTag, TagRule> tagRules = new HashMap<>();

    /**
     * An exception to use when two {@link TlvItem} are not equal.
     */
    public static final class NotEqualException extends Exception {
    }

    /**
     * An object holding information about a specific {@link TlvTag} comparison.
     *
     * <p>Currently it only holds the "length only" flag but can be extended if necessary.</p>
     */
    public static final class TagRule {
        public boolean lengthOnly;

        public TagRule(boolean lengthOnly) {
            this.lengthOnly = lengthOnly;
        }
    }

    private native void acileon(TlvItem t1, TlvItem t2) throws NotEqualException;

    private native void aoleinc(TlvItem t1, TlvItem t2) throws NotEqualException;

    private native void enolcai(TlvItem t1, TlvItem t2) throws NotEqualException;

    private native void noaceli(TlvItem t1, TlvItem t2) throws NotEqualException;

    /**
     * Compares two TLV items.
     *
     * @param t1 First TLV item.
     * @param t2 Second TLV item.
     * @return True if the two items are equal, false otherwise.
     */
    public boolean areEqual(TlvItem t1, TlvItem t2) {
        // NotEqualException is only an early exit from these checks; it never leaves this method
        // and becomes false.
        try {
            if (!t1.getTag().equals(t2.getTag())) {
                throw new NotEqualException();
            }
            if (t1.getChildren().size() != t2.getChildren().size()) {
                throw new NotEqualException();
            }
            // Rules apply only to items without children. A constructed item with children is
            // judged through its children, and its own rule is never consulted.
            if (t1.getChildren().size() == 0) {
                TagRule rule = tagRules.get(t1.getTag());
                if (rule != null) {
                    // Tags with a rule are either ignored or compared by value length only
                    if (rule.lengthOnly && t1.getValue().length != t2.getValue().length) {
                        throw new NotEqualException();
                    }
                } else if (!Arrays.equals(t1.getValue(), t2.getValue())) {
                    throw new NotEqualException();
                }
            }
            if (t1.getChildren().size() != 0) {
                // Children are compared independently of their order
                ArrayList<TlvItem> children1 = new ArrayList<>(t1.getChildren());
                ArrayList<TlvItem> children2 = new ArrayList<>(t2.getChildren());
                Comparator<? super TlvItem> comparator = TlvItem.COMPARATOR;
                children1.sort(comparator);
                children2.sort(comparator);
                for (int i = 0; i < children1.size(); i++) {
                    // Recursion depth follows the nesting depth of the TLV tree.
                    if (!areEqual(children1.get(i), children2.get(i))) {
                        throw new NotEqualException();
                    }
                }
            }
            return true;
        } catch (NotEqualException unequal) {
            return false;
        }
    }

    public native void addIgnoredTag(byte[] tag, boolean onlyLength);
}
