package androidx.constraintlayout.core.utils;

import com.eldetec.digikhata.model.ContactsModel;

import java.util.Comparator;

/**
 * Orders contacts in the party pickers by name, ignoring case. kind tells the calling list apart;
 * every caller sorts the same way. Not part of ConstraintLayout.
 */
public final class ContactNameComparator implements Comparator<ContactsModel> {
    public final int kind;

    public ContactNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(ContactsModel first, ContactsModel second) {
        return first.getName().toLowerCase().compareTo(second.getName().toLowerCase());
    }
}
