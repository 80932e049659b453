package com.ralvatro.paymentcard.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import com.example.softtest.util.TagExtractor;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardNumberAndTlvTest {
    @Test
    public void typedCardNumberIsGroupedByFourAndStopsAtSixteenDigits() {
        CreditCardNumberFormatter formatter = new CreditCardNumberFormatter(e -> Unit.INSTANCE);
        Editable text = new SpannableStringBuilder("4111111111111111");
        formatter.afterTextChanged(text);
        assertEquals("4111 1111 1111 1111", text.toString());
        text.append('2');
        formatter.afterTextChanged(text);
        assertEquals("4111 1111 1111 1111", text.toString());
    }

    @Test
    public void tagIsFoundInCardDataAndHexDecodes() {
        byte[] data = TagExtractor.Companion.hexToByte("5A0841111111111111119F02");
        assertEquals(0x5A, data[0]);
        assertTrue(TagExtractor.Companion.tagExists(data, new byte[] {(byte) 0x9F, 0x02}));
        assertFalse(TagExtractor.Companion.tagExists(data, new byte[] {(byte) 0x9F, 0x03}));
        assertArrayEquals(new byte[] {-1}, TagExtractor.Companion.hexToByte("FF"));
    }
}
