/*
 * Tests QrCodeUtil's helpers one by one: createQrCode on a short text, addMargin on a hand-built
 * ZXing BitMatrix, overlayLogo with and without a logo or base, and the size that toRoundedBitmap
 * produces.
 */
package com.qualelia.shoppingguide.util.picload;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilTest {

    @Test
    public void createQrCodeGivesTheBitmapOfTheCodeWithItsMargin() {
        Bitmap qr = QrCodeUtil.createQrCode("http://mapi.shop.example/goods?id=42");
        assertNotNull(qr);
        // Only bounds are checked: the code must be square and more than 18 pixels on each side.
        assertTrue(qr.getWidth() > 18 && qr.getHeight() > 18);
        assertEquals(qr.getWidth(), qr.getHeight());
    }

    @Test
    public void addMarginMovesTheCodeByHalfTheMarginIntoAWiderMatrix() {
        BitMatrix matrix = new BitMatrix(40, 40);
        // setRegion takes left 10, top 12, width 5 and height 4, so the only set bits form a 5x4
        // block.
        matrix.setRegion(10, 12, 5, 4);
        BitMatrix res = QrCodeUtil.addMargin(matrix, 18);
        // The new size is the block plus the margin, 5 + 18 by 4 + 18, whatever the size of the
        // source matrix.
        assertEquals(5 + 18, res.getWidth());
        assertEquals(4 + 18, res.getHeight());
        // The enclosing rectangle is left, top, width and height: the block now starts at half the
        // margin, 9, on both axes.
        assertArrayEquals(new int[]{9, 9, 5, 4}, res.getEnclosingRectangle());
        assertTrue(res.get(9, 9));
        // The bit just left of the block stays clear, so the block starts exactly at 9.
        assertFalse(res.get(8, 9));
    }

    @Test
    public void overlayLogoDrawsANewBitmapOnlyWhenThereIsALogo() {
        Bitmap qr = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // Without a logo the same bitmap comes back; with a null base the result is null.
        assertSame(qr, QrCodeUtil.overlayLogo(qr, null));
        Bitmap withLogo = QrCodeUtil.overlayLogo(qr, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertNotSame(qr, withLogo);
        assertEquals(400, withLogo.getWidth());
        assertEquals(400, withLogo.getHeight());
        assertEquals(null, QrCodeUtil.overlayLogo(null, qr));
    }

    @Test
    public void toRoundedBitmapIsASquareOfTheShortSideAndAFifthMore() {
        // The short side, 200, plus a fifth of it gives a 240 by 240 square.
        Bitmap rounded = QrCodeUtil.toRoundedBitmap(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
        assertEquals(240, rounded.getWidth());
        assertEquals(240, rounded.getHeight());
    }
}
