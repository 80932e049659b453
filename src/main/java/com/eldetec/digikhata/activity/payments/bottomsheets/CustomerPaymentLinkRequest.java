package com.eldetec.digikhata.activity.payments.bottomsheets;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;

import java.util.HashMap;
import java.util.Map;

/** The request linking a received payment to the customer just made from its sender. */
final class CustomerPaymentLinkRequest extends StringRequest {
    private final PaymentModel payment;
    private final CommonModel ledger;

    CustomerPaymentLinkRequest(PaymentModel payment, CommonModel ledger) {
        this(payment, ledger, new CustomersResponseListener());
    }

    private CustomerPaymentLinkRequest(PaymentModel payment, CommonModel ledger, CustomersResponseListener l) {
        super(Request.Method.POST, "https://payments.example/api/payment/link", l, l);
        this.payment = payment;
        this.ledger = ledger;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("number", MyApplication.phone_without_plus);
        params.put("trxId", payment.getTrxId() == null ? "" : payment.getTrxId());
        params.put("cId", ledger.getId());
        params.put("cName", ledger.getName() == null ? "" : ledger.getName());
        params.put("cPhone", ledger.getPhone() == null ? "" : ledger.getPhone());
        return params;
    }

    static void handleResponse(String response) {
        Log.d("CustomersBottomSheet", "payment linked: " + response);
    }

    static void handleError(VolleyError error) {
        Log.e("CustomersBottomSheet", "payment link failed", error);
    }
}
