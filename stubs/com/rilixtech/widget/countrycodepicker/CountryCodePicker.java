// Stand-in for CountryCodePicker (com.rilixtech.widget.countrycodepicker): shows the calling code of the device's region.
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
        setText(code == 0 ? "" : "+" + code);
    }
}
