/*
 * Maps each ContactsModel to the value returned by CustomerProfileActivity.lowercaseContactName,
 * casting its input as a raw Function.
 */
package com.eldetec.digikhata.activity.customer;

import com.eldetec.digikhata.model.ContactsModel;

import java.util.function.Function;

public final class ContactModelMapper implements Function {

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return CustomerProfileActivity.lowercaseContactName((ContactsModel) obj);
    }
}
