/*
 * Lets one InputFilter class apply any of four static filter methods, picked by the kind index set
 * at construction. The chosen method's result is returned unchanged to the text field.
 */
package com.eldetec.digikhata.activity.inventory;

import android.text.InputFilter;
import android.text.Spanned;

import com.eldetec.digikhata.activity.pos.CartNewActivity;

// Input filter that delegates to the filter function selected by the kind index.
public final class MultiInputFilter implements InputFilter 
{
    public final int kind;

    public MultiInputFilter(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Kinds 0 and 1 use InvoiceInOutActivity's filters, 2 uses percentInputFilter, and 3 or
        // any other value uses amountInputFilter. Under the InputFilter contract a null return
        // keeps the typed text.
        switch (kind) {
            case 0:  return InvoiceInOutActivity.filterAmountInput(source, start, end, dest, dstart, dend);
            case 1:  return InvoiceInOutActivity.filterInput(source, start, end, dest, dstart, dend);
            case 2:  return CartNewActivity.percentInputFilter(source, start, end, dest, dstart, dend);
            default:  return CartNewActivity.amountInputFilter(source, start, end, dest, dstart, dend);
        }
    }
}
