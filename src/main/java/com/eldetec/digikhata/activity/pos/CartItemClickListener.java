/*
 * Click listener whose owner and two untyped payload fields are cast according to mode, letting
 * one class serve a transaction adapter row and the list and amount controls of two cart screens.
 * The casts run on each click, so a wrong pairing fails only when the view is tapped.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.model.ItemModel;

public final class CartItemClickListener implements View.OnClickListener{
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int mode;
    public CartItemClickListener(Object owner, int mode, Object first, Object second) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 wants POSTrxAdapter, its ViewHolder and an ItemModel; modes 1 and 3 want a
        // RecyclerView then an EditText; mode 2 and any other value want two EditTexts, with 1 and
        // 2 going to CartActivity and the rest to CartNewActivity.
        switch (mode){
            case 0 :
                POSTrxAdapter.onTrxItemClick( (POSTrxAdapter)owner, (POSTrxAdapter.ViewHolder) first, (ItemModel)second, view);
                break;
            case 1:
               CartActivity.onCartListClick( (CartActivity)owner, (RecyclerView) first, (EditText)second, view);
                break;
            case 2:
                CartActivity.onCartAmountClick( (CartActivity)owner, (EditText) first, (EditText)second, view);
                break;
            case 3:
                CartNewActivity.onNewCartListClick( (CartNewActivity)owner, (RecyclerView) first, (EditText)second, view);
                break;
            default:
                CartNewActivity.onNewCartAmountClick( (CartNewActivity)owner, (EditText) first, (EditText)second, view);
                break;
        }
    }
}
