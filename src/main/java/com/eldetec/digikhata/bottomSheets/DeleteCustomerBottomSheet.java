/*
 * Shows a confirmation bottom sheet before a customer or supplier is deleted. The two messages are
 * chosen by the stored language code and by the title. The two-argument constructor captures the
 * host context, the title and the language preference. onSaveInstanceState and onCreate carry the
 * title and language across recreation, and onCreate takes the context from the host activity
 * again. onCreateView fills in the texts and wires the buttons: Yes hands the deletion to the host
 * profile activity, and No only dismisses.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.supplier.SupplierProfileActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DeleteCustomerBottomSheet extends BottomSheetDialogFragment {

    String def;
    String type;
    View view;
    Context context;
    /**
     * Decides both the wording shown and which profile activity the Yes button calls.
     */
    String title;
    TextView tvName, txtCall;
    Button yes, no;
    private String language;

    /**
     * No-argument constructor for framework recreation, which brings back the title and language
     * in onCreate; the app builds the sheet with the two-argument one below.
     */
    public DeleteCustomerBottomSheet() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields are only restored here on recreation. On first creation they already come
        // from the two-argument constructor, and onCreateView needs title and language to be
        // non-null because it calls equals on them.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            language = savedInstanceState.getString("language");
            // The context given to the constructor is gone after recreation, so the host activity
            // stands in for it; the Yes handler later casts it to a profile activity.
            context = requireActivity();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("language", language);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_delete_customer_bottom_sheet, container, false);

        yes = view.findViewById(R.id.Yes);
        no = view.findViewById(R.id.No);
        tvName = view.findViewById(R.id.tvName);
        txtCall = view.findViewById(R.id.txtCall);

        // Each recognised language code picks fixed wording. A title equal to "Customer" chooses
        // the customer texts, and any other title chooses the supplier texts. A code matched by
        // none of the branches falls through to the English texts.
        if(language.equals("ur")) {
            if (title.equals("Customer")) {
                tvName.setText("کیا آپ واقعی اس کسٹمر کو ڈیلیٹ کرنا چاہتے ہیں؟");
                txtCall.setText("کسٹمر کو ڈیلیٹ کرنے سے آپ کا بیلنس تبدیل ہو سکتا ہے۔");
            } else {
                tvName.setText("کیا آپ واقعی اس سپلائر کو ڈیلیٹ کرنا چاہتے ہیں؟");
                txtCall.setText("سپلائر کو ڈیلیٹ کرنے سے آپ کا بیلنس تبدیل ہو سکتا ہے۔");
            }
        } else if(language.equals("ps")) {
            if (title.equals("Customer")) {
                tvName.setText("ایا تاسو ډاډه یاست چې تاسو غواړئ دا پیرودونکي حذف کړئ؟");
                txtCall.setText("د پیرودونکي حذف کول ممکن ستاسو بیلنس بدل کړي.");
            } else {
                tvName.setText("ایا تاسو ډاډه یاست چې تاسو غواړئ دا عرضه کونکی حذف کړئ؟");
                txtCall.setText("د عرضه کونکي حذف کول ممکن ستاسو بیلانس بدل کړي.");
            }
        } else if(language.equals("fa")) {
            if (title.equals("Customer")) {
                tvName.setText("آیا مطمئنید که می خواهید این مشتری را حذف کنید؟");
                txtCall.setText("حذف مشتری ممکن است موجودی شما را تغییر دهد.");
            } else {
                tvName.setText("آیا مطمئنید که می خواهید این تامین کننده را حذف کنید؟");
                txtCall.setText("حذف تامین کننده ممکن است موجودی شما را تغییر دهد.");
            }
        } else if(language.equals("sd")) {
            if (title.equals("Customer")) {
                tvName.setText("ڇا توهان واقعي هن گراهڪ کي ختم ڪرڻ چاهيو ٿا؟");
                txtCall.setText("ڪسٽمر کي ختم ڪرڻ سان توهان جي بيلنس تبديل ٿي سگهي ٿي.");
            } else {
                tvName.setText("ڇا توهان واقعي هن سپلائر کي ختم ڪرڻ چاهيو ٿا؟");
                txtCall.setText("سپلائر کي ختم ڪرڻ سان توهان جي بيلنس تبديل ٿي سگهي ٿي.");
            }
        } else if(language.equals("ar")) {
            if (title.equals("Customer")) {
                tvName.setText("هل أنت متأكد أنك تريد حذف هذا العميل؟");
                txtCall.setText("قد يؤدي حذف العميل إلى تغيير رصيدك.");
            } else {
                tvName.setText("هل أنت متأكد أنك تريد حذف هذا المورد؟");
                txtCall.setText("قد يؤدي حذف المورد إلى تغيير رصيدك.");
            }
        } else if(language.equals("as")) {
            // This branch and the English one build both lines around the title string itself, so
            // the title is shown to the user exactly as given.
            ViewUtils.appendAndSetText(new StringBuilder("Kya ap iss "), title, " ko delete krna chahte hain?", tvName);
            ViewUtils.appendAndSetText(new StringBuilder(), title, " delete krne se ap ka balance tabdeel ho skta h.", txtCall);
        } else {
               // For example, the title "Supplier" gives "Are you sure you want to delete this
               // Supplier", with no question mark added.
               tvName.setText("Are you sure you want to delete this " + title);
               ViewUtils.appendAndSetText(new StringBuilder("Deleting "), title, " may change your balance.", txtCall);
        }
        yes.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the exact title "Supplier" routes to SupplierProfileActivity, and
                        // every other title routes to CustomerProfileActivity. The context must be
                        // the matching activity, or the cast throws ClassCastException. This
                        // handler does not dismiss the sheet itself.
                        if(title.equals("Supplier")){
                            ((SupplierProfileActivity)context).deletecustomer();
                        }else {
                            ((CustomerProfileActivity)context).deletecustomer();
                        }
                    }
                }
        );

        no.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No only closes the sheet and changes nothing else.
                        dismiss();
                    }
                }
        );

        return view;
    }

    /**
     * The title should be "Customer" or "Supplier" to match the branches in onCreateView.
     */
    public DeleteCustomerBottomSheet(Context context, String title){
        this.context = context;
        this.title = title;
        // The language is read once, at construction, so a language change made afterwards does
        // not affect this sheet; the saved state then keeps this value across recreation.
        language = SharedPreferenceClass.getValue("language","");
    }
}
