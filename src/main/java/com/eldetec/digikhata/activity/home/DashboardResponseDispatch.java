/*
 * Volley success listener carrying a label and a reference for one of three handlers. Opcodes 0
 * and 1 feed a JSONArray and a DatabaseReference to UserStatusUpdateListener; any other opcode
 * feeds Strings to DashboardActivity.onTokenRefreshResponse. The fields are typed Object so both
 * shapes share one class, and the casts in onResponse enforce the shape each opcode needs.
 */
package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.google.firebase.database.DatabaseReference;

import org.json.JSONArray;

public final class DashboardResponseDispatch implements Response.Listener {
    public final int opcode;
    public final Object owner;
    public final String label;
    public final Object reference;

    /**
     * Shortcut that always yields opcode 0.
     */
    public DashboardResponseDispatch(UserStatusUpdateListener owner, DatabaseReference reference, String label) {
        this.opcode = 0;
        this.owner = owner;
        this.reference = reference;
        this.label = label;
    }

    /**
     * General form: the owner and reference types must match the opcode, because a mismatch fails
     * only later, at the cast, when a response arrives.
     */
    public DashboardResponseDispatch(int opcode, String label, Object owner, Object reference) {
        this.opcode = opcode;
        this.owner = owner;
        this.label = label;
        this.reference = reference;
    }

    @Override
    public final void onResponse(Object response) {
        switch (opcode) {
            case 0:
                // Opcodes 0 and 1 need owner to be a UserStatusUpdateListener, reference a
                // DatabaseReference and the response a JSONArray.
                UserStatusUpdateListener.relayUpdateResponse((UserStatusUpdateListener) owner, (DatabaseReference) reference, label, (JSONArray) response);
                break;
            case 1:
                UserStatusUpdateListener.relayUpdateStatusResponse((UserStatusUpdateListener) owner, (DatabaseReference) reference, label, (JSONArray) response);
                break;
            default:
                // Here owner must be a DashboardActivity, reference a String and the response a
                // String, or the casts throw ClassCastException.
                DashboardActivity.onTokenRefreshResponse((DashboardActivity) owner, label, (String) reference, (String) response);
                break;
        }
    }
}
