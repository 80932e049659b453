package com.eldetec.digikhata.utilis;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

/**
 * Responses and errors of ParentClass's bulk sync requests. Each request passes one kind for its
 * response listener and another for its error listener; flag is forwarded unchanged.
 */
public final class BackupResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final ParentClass owner;
    public final boolean flag;

    public BackupResponseListener(ParentClass parentClass, boolean z, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.flag = z;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONArray array = (JSONArray) obj;
        switch (this.kind) {
            case 0:
                ParentClass.onItemCategoryResponse(this.owner, array, this.flag);
                return;
            case 2:
                ParentClass.dispatchDevicesApiResponse(this.owner, array, this.flag);
                return;
            case 4:
                ParentClass.onExpenseTrxSaved(this.owner, array, this.flag);
                return;
            case 6:
                ParentClass.onCashCategoryResponse(this.owner, array, this.flag);
                return;
            case 7:
                ParentClass.onSalaryResponse(this.owner, array, this.flag);
                return;
            case 11:
                ParentClass.dispatchItemsApiResponse(this.owner, array, this.flag);
                return;
            case 13:
                ParentClass.onUserResponse(this.owner, array, this.flag);
                return;
            case 14:
                ParentClass.onCashRegisterResponse(this.owner, array, this.flag);
                return;
            case 16:
                ParentClass.dispatchExpenseCategoryApiResponse(this.owner, array, this.flag);
                return;
            case 18:
                ParentClass.onStockResponse(this.owner, array, this.flag);
                return;
            case 20:
                ParentClass.dispatchTransactionApiResponse(this.owner, array, this.flag);
                return;
            case 22:
                ParentClass.dispatchStaffApiResponse(this.owner, array, this.flag);
                return;
            case 24:
                ParentClass.onExpenseImagesResponse(this.owner, array, this.flag);
                return;
            case 26:
                ParentClass.dispatchAttendanceApiResponse(this.owner, array, this.flag);
                return;
            default:
                ParentClass.dispatchStockImagesApiResponse(this.owner, array, this.flag);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 1:
                ParentClass.dispatchItemCategoryApiError(this.owner, this.flag, volleyError);
                return;
            case 3:
                ParentClass.onDevicesError(this.owner, this.flag, volleyError);
                return;
            case 5:
                ParentClass.dispatchExpenseTrxApiError(this.owner, this.flag, volleyError);
                return;
            case 8:
                ParentClass.onSalaryError(this.owner, this.flag, volleyError);
                return;
            case 12:
                ParentClass.onItemsError(this.owner, this.flag, volleyError);
                return;
            case 15:
                ParentClass.onCashRegisterError(this.owner, this.flag, volleyError);
                return;
            case 17:
                ParentClass.onExpenseCategoryError(this.owner, this.flag, volleyError);
                return;
            case 19:
                ParentClass.onStockError(this.owner, this.flag, volleyError);
                return;
            case 21:
                ParentClass.dispatchTransactionApiError(this.owner, this.flag, volleyError);
                return;
            case 23:
                ParentClass.dispatchStaffApiError(this.owner, this.flag, volleyError);
                return;
            case 25:
                ParentClass.dispatchExpenseImagesApiError(this.owner, this.flag, volleyError);
                return;
            case 27:
                ParentClass.dispatchAttendanceApiError(this.owner, this.flag, volleyError);
                return;
            default:
                ParentClass.dispatchStockImagesApiError(this.owner, this.flag, volleyError);
                return;
        }
    }
}
