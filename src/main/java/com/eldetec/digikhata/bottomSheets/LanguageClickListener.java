/*
 * Maps each clickable row of the language sheet to one static handler: the privacy link, the terms
 * link, or one of twelve language choices. A single class serves every row. Rows are told apart
 * only by the index given to each instance, and that index alone decides which handler runs.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class LanguageClickListener implements View.OnClickListener {
    public final int index;
    public final LanguageBottomSheet sheet;

    public LanguageClickListener(LanguageBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The numbering is not grouped: privacy is 0 and terms is 5, with languages at 1 to 4 and
        // 6 to 12. Any index of 13 or more, or below 0, selects Bangla. Changing a case number
        // moves that row to another handler.
        switch (index) {
            case 0:
                LanguageBottomSheet.onPrivacyClicked(sheet, view);
                break;
            case 1:
                LanguageBottomSheet.onHindiClicked(sheet, view);
                break;
            case 2:
                LanguageBottomSheet.onFrenchClicked(sheet, view);
                break;
            case 3:
                LanguageBottomSheet.onTurkishClicked(sheet, view);
                break;
            case 4:
                LanguageBottomSheet.onMalayClicked(sheet, view);
                break;
            case 5:
                LanguageBottomSheet.onTermsClicked(sheet, view);
                break;
            case 6:
                LanguageBottomSheet.onEnglishClicked(sheet, view);
                break;
            case 7:
                LanguageBottomSheet.onAssameseClicked(sheet, view);
                break;
            case 8:
                LanguageBottomSheet.onUrduClicked(sheet, view);
                break;
            case 9:
                LanguageBottomSheet.onSindhiClicked(sheet, view);
                break;
            case 10:
                LanguageBottomSheet.onPashtoClicked(sheet, view);
                break;
            case 11:
                LanguageBottomSheet.onFarsiClicked(sheet, view);
                break;
            case 12:
                LanguageBottomSheet.onArabicClicked(sheet, view);
                break;
            default:
                LanguageBottomSheet.onBanglaClicked(sheet, view);
                break;
        }
    }
}
