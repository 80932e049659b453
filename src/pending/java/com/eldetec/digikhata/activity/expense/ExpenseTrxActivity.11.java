package com.eldetec.digikhata.activity.expense;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.github.chrisbanes.photoview.PhotoView;

public class ExpenseTrxActivity extends ParentClass {

    private TextView tvCat, tvChooseCat;
    private LinearLayout linearCat;

    RelativeLayout fullRv, body;
    PhotoView FullImageView;

    String selected = "", catId = "", catOfflineId = "", catServerId = "";

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public void saveCat(final String str) {
        String offlineId = newOfflineId();
        int cashCatPosition = MyApplication.DA.getCashCatPosition();
        long insertedId = MyApplication.DA.insertCashCat(str, offlineId, cashCatPosition, current_date_time());
        // On -1 nothing changes: the earlier selection and views stay as they were and no message
        // is shown.
        if (insertedId != -1) {
            Toast.makeText(this, "New Category Added!", Toast.LENGTH_SHORT).show();
            catId = String.valueOf(insertedId);
            selected = str;
            catOfflineId = offlineId;
            // A new category has no server id yet, so the previous selection's server id is
            // cleared to keep all four fields describing the same category.
            catServerId = "";
            tvCat.setText(str);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces all four selection fields together, then shows the chosen label instead of the
     * choose prompt.
     */
    public void setCat(CashCategoryModel cm) {
        catId = cm.getId();
        selected = cm.getName();
        catOfflineId = cm.getOfflineId();
        catServerId = cm.getServerId();
        tvCat.setText(selected);
        linearCat.setVisibility(View.VISIBLE);
        tvChooseCat.setVisibility(View.GONE);
    }

    /**
     * Swaps the main body for the full-screen image viewer.
     */
    public void viewImage(Bitmap bitmap) {
        FullImageView.setImageBitmap(bitmap);
        fullRv.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    private void sendToFirebaseNew() {
    }

    private void syncDeletedTransactions(String s) {
    }
}
