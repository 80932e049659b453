package androidx.camera.camera2.interop;

import com.android.volley.Response;
import com.eldetec.digikhata.activity.pos.AddPOSBankActivity;

/**
 * This project's own response listener kept under the package name its caller uses: it holds a
 * target, one String argument and a kind, and hands the response to that target's handler.
 * Kind 10 is the POS bank save of AddPOSBankActivity (the argument is the account number).
 */
public final class SavePosBankResponseListener implements Response.Listener<String> {
    public final Object target;
    public final String argument;
    public final int kind;

    public SavePosBankResponseListener(Object target, String argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        if (kind == 10) {
            AddPOSBankActivity.onSavePosBankResponse((AddPOSBankActivity) target, argument, response);
        }
    }
}
