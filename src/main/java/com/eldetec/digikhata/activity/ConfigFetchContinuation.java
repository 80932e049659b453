/*
 * Volley listener that carries an owner screen, a config value and a flag into static response
 * handlers. Success is split by kind between a BackupActivity and a ParentClass string handler,
 * while errors ignore kind.
 */
package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.utilis.ParentClass;

import org.json.JSONArray;

/**
 * Volley callbacks for ParentClass screens (and BackupActivity, kind 0).
 */
public final class ConfigFetchContinuation implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final Object owner;
    public final Object config;
    public final boolean flag;

    public ConfigFetchContinuation(ParentClass owner, Object config, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.config = config;
        this.flag = flag;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors always go to onJsonArrayRequestFailed with config cast to JSONArray, whatever
        // kind was given.
        ParentClass.onJsonArrayRequestFailed((ParentClass)this.owner, (JSONArray)this.config, this.flag, error);
    }

    @Override
    public final void onResponse(Object object) {
        switch (this.kind) {
            default: {
                ParentClass.onStringRequestSuccess((ParentClass)this.owner, (String)this.config, this.flag, (String)object);
                return;
            }
            case 0: {
                // Kind 0 needs owner to be a BackupActivity, although the constructor accepts any
                // ParentClass.
                BackupActivity.onStringResponse((BackupActivity)this.owner, (String)this.config, this.flag, (String)object);
                return;
            }
        }
    }
}
