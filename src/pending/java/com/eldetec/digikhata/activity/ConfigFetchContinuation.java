package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONArray;

/**
 * Combines Volley callbacks for ParentClass screens with a Tasks continuation for
 * ConfigCacheClient. The constructor used decides which role an instance fills.
 */
public final class ConfigFetchContinuation implements Response.Listener, Response.ErrorListener, SuccessContinuation {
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
        // Ignores kind. The owner must be a ParentClass and config a JSONArray here.
        ParentClass.onJsonArrayRequestFailed((ParentClass)this.owner, (JSONArray)this.config, this.flag, error);
    }

    @Override
    public final void onResponse(Object object) {
        // Kind 0 routes to BackupActivity and any other kind to ParentClass. Here config and the
        // response are both Strings.
        switch (this.kind) {
            default: {
                ParentClass.onStringRequestSuccess((ParentClass)this.owner, (String)this.config, this.flag, (String)object);
                return;
            }
            case 0: {
                BackupActivity.onStringResponse((BackupActivity)this.owner, (String)this.config, this.flag, (String)object);
                return;
            }
        }
    }

    /**
     * Only valid on instances from the ConfigCacheClient constructor. The Void result is passed
     * along with flag and container.
     */
    @Override
    public final Task then(Object object) {
        ConfigCacheClient configCacheClient = (ConfigCacheClient)this.owner;
        ConfigContainer configContainer = (ConfigContainer)this.config;
        Void ignored = (Void)object;
        return ConfigCacheClient.a(configCacheClient, this.flag, configContainer, ignored);
    }

    /**
     * Kind 3 marks a continuation instance. Owner and config hold the cache client and container
     * used by then().
     */
    public ConfigFetchContinuation(ConfigCacheClient owner, boolean flag, ConfigContainer config) {
        this.kind = 3;
        this.owner = owner;
        this.flag = flag;
        this.config = config;
    }
}
