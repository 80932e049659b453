package com.eldetec.digikhata.activity.wallet.items;

import com.google.gson.annotations.SerializedName;

/** Reply of api/sms/transactional. */
public class SendSmsresponse {
    @SerializedName("code")
    int code;

    @SerializedName("message")
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
