/*
 * Routes every button of the point-of-sale payment sheet to a static handler on that sheet: the
 * numeric keypad, the decimal point, backspace, filling the net amount, quick note buttons,
 * payment method choices, clearing the party, and submitting. Each button's listener holds one
 * index, and onClick maps that index to exactly one handler, so the view wiring and this table
 * must agree.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class POSPaymentClickListener implements View.OnClickListener {
    public final int index;
    public final POSPaymentBottomSheet sheet;

    public POSPaymentClickListener(POSPaymentBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 dismisses. Indices 1 to 9 append the digits one to nine and 10 appends zero, so
        // the digit for index n is n modulo 10; for example, index 7 appends seven and index 10
        // appends zero.
        switch (index) {
            case 0:
                POSPaymentBottomSheet.dismissSheet(sheet, view);
                break;
            case 1:
                POSPaymentBottomSheet.appendOneDigit(sheet, view);
                break;
            case 2:
                POSPaymentBottomSheet.appendTwoDigit(sheet, view);
                break;
            case 3:
                POSPaymentBottomSheet.appendThreeDigit(sheet, view);
                break;
            case 4:
                POSPaymentBottomSheet.appendFourDigit(sheet, view);
                break;
            case 5:
                POSPaymentBottomSheet.appendFiveDigit(sheet, view);
                break;
            case 6:
                POSPaymentBottomSheet.appendSixDigit(sheet, view);
                break;
            case 7:
                POSPaymentBottomSheet.appendSevenDigit(sheet, view);
                break;
            case 8:
                POSPaymentBottomSheet.appendEightDigit(sheet, view);
                break;
            case 9:
                POSPaymentBottomSheet.appendNineDigit(sheet, view);
                break;
            case 10:
                POSPaymentBottomSheet.appendZeroDigit(sheet, view);
                break;
            case 11:
                POSPaymentBottomSheet.fillNetAmount(sheet, view);
                break;
            case 12:
                POSPaymentBottomSheet.appendDecimalPoint(sheet, view);
                break;
            case 13:
                POSPaymentBottomSheet.selectCashPayment(sheet, view);
                break;
            case 14:
                POSPaymentBottomSheet.selectCardPayment(sheet, view);
                break;
            case 15:
                POSPaymentBottomSheet.selectOnlinePayment(sheet, view);
                break;
            case 16:
                POSPaymentBottomSheet.selectUnpaidPayment(sheet, view);
                break;
            case 17:
                POSPaymentBottomSheet.submitPayment(sheet, view);
                break;
            // 18 clears the whole amount while 19 removes only the last digit.
            case 18:
                POSPaymentBottomSheet.clearAmount(sheet, view);
                break;
            case 19:
                POSPaymentBottomSheet.deleteLastDigit(sheet, view);
                break;
            case 20:
                POSPaymentBottomSheet.clearParty(sheet, view);
                break;
            // The note buttons from 21 to 24 run in falling value. The twenty note has no case of
            // its own and is reached only through the default.
            case 21:
                POSPaymentBottomSheet.addThousandNote(sheet, view);
                break;
            case 22:
                POSPaymentBottomSheet.addFiveHundredNote(sheet, view);
                break;
            case 23:
                POSPaymentBottomSheet.addHundredNote(sheet, view);
                break;
            case 24:
                POSPaymentBottomSheet.addFiftyNote(sheet, view);
                break;
            // The default covers 25 and every unlisted index, including negatives. A new button
            // therefore needs its own case above rather than a new number landing here.
            default:
                POSPaymentBottomSheet.addTwentyNote(sheet, view);
                break;
        }
    }
}
