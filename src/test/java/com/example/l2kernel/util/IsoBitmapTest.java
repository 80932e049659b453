package com.example.l2kernel.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class IsoBitmapTest {
    @Test
    public void bitmapOfTheFieldsOfAnAuthorisationRoundTrips() {
        String bitmap = utils.INSTANCE.createBitmap(Arrays.asList(2, 3, 4, 11, 22, 41, 64));
        assertEquals("7020040000800001", bitmap);
        assertEquals(Arrays.asList(2, 3, 4, 11, 22, 41, 64), utils.INSTANCE.parseISO8583Bitmap(bitmap));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void fieldOutsideThePrimaryBitmapIsRefused() {
        utils.INSTANCE.createBitmap(Arrays.asList(65));
    }
}
