/*
 * Holds one org.json JSONObject under the JSON key "data", marked @Expose for Gson. The setter's
 * parameter name has no effect on what it stores.
 */
package com.eldetec.digikhata.activity.wallet.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class SendMsgItem {
    @Expose
    @SerializedName("data")
    JSONObject  data;
    public JSONObject getData() {
        return data;
    }
    public void setData(JSONObject userName) {
        this.data = userName;
    }
}
