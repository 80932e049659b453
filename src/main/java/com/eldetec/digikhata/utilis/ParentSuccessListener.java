/*
 * Adapts a Play services task success callback to one of four static ParentClass handlers. A name
 * and a list captured at construction travel with the task result. The kind value decides both the
 * handler and how the untyped result is cast.
 */
package com.eldetec.digikhata.utilis;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;

public final class ParentSuccessListener implements OnSuccessListener {
    public final int kind;
    public final ParentClass parent;
    public final String name;
    public final ArrayList items;

    public ParentSuccessListener(ParentClass parentClass, String str, ArrayList arrayList, int i) {
        this.kind = i;
        this.parent = parentClass;
        this.name = str;
        this.items = arrayList;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        String str = this.name;
        ParentClass parentClass = this.parent;
        ArrayList arrayList = this.items;
        // Kinds 0, 1 and any value other than 2 cast the result to Uri, so they must be attached
        // to a task that yields a Uri, or a ClassCastException is thrown; kind 2 expects a Void
        // task, whose result is null.
        switch (i) {
            case 0:
                ParentClass.onUploadUrlReady(parentClass, str, arrayList, (Uri) obj);
                return;
            case 1:
                ParentClass.onBackupUrlReady(parentClass, str, arrayList, (Uri) obj);
                return;
            case 2:
                ParentClass.onBackupSaved(parentClass, str, arrayList, (Void) obj);
                return;
            default:
                ParentClass.onPutBackupUrlReady(parentClass, str, arrayList, (Uri) obj);
                return;
        }
    }
}
