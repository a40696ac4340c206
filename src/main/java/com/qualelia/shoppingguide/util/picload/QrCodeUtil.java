/*
 * Builds QR code bitmaps with ZXing and reworks bitmaps on a canvas: createQrCode encodes text,
 * trims the matrix with addMargin and renders it, returning null on failure, while overlayLogo
 * centres a logo on a code and toRoundedBitmap puts an image on a white rounded square.
 */
package com.qualelia.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.Hashtable;

public class QrCodeUtil {
    /**
     * ZXing's QR writer centres the square symbol inside this 400x300 area and fills the rest with
     * white, which addMargin later trims away.
     */
    private static int qrWidth = 400;
    private static int qrHeight = 300;
    private static int foregroundColor = Color.BLACK;
    private static int backgroundColor = Color.WHITE;
    /**
     * Level H is the highest ZXing offers and lets a reader recover the most damaged modules.
     */
    private static ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.H;

    public static Bitmap createQrCode(String content) {
        Bitmap bitmap = null;
        MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
        // 设置参数
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // Without this hint ZXing encodes text as ISO-8859-1, which cannot hold most non-Latin
        // characters.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 内容所使用字符集编码
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);// 容错级别,这里选择最高H级别
        try {
            // 生成二维码
            com.google.zxing.common.BitMatrix bitMatrix = qrCodeWriter.encode(content, com.google.zxing.BarcodeFormat.QR_CODE, qrWidth,qrHeight, hints);
            bitMatrix = addMargin(bitMatrix, 18);
            com.journeyapps.barcodescanner.BarcodeEncoder barcodeEncoder = new com.journeyapps.barcodescanner.BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when encoding or rendering throws, and each catch reports the error.
        return bitmap;
    }

    /**
     * getEnclosingRectangle gives {left, top, width, height} of the set cells, so the copy drops
     * any surrounding border and adds margin split across both sides: a 290x290 box with margin 18
     * gives 308x308, with the code starting at (9, 9).
     */
    public static com.google.zxing.common.BitMatrix addMargin(com.google.zxing.common.BitMatrix matrix, int margin) {
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + margin;
        int resHeight = rec[3] + margin;
        com.google.zxing.common.BitMatrix resMatrix = new com.google.zxing.common.BitMatrix(resWidth, resHeight); // we create an empty bit matrix with new width and height
        resMatrix.clear(); // to clear the matrix
        for (int i = 0; i < rec[2]; i++) {
            for (int j = 0; j < rec[3]; j++) {
                if (matrix.get(rec[0] + i, rec[1] + j))
                    resMatrix.set(margin / 2 + i, margin / 2 + j);
            }
        }
        return resMatrix;
    }

    /**
     * Returns null for a null qr, and the same qr object, not a copy, when logo is null.
     */
    public static Bitmap overlayLogo(Bitmap qr, Bitmap logo) {
        Bitmap bitmap = null;
        if (qr != null ) {
            // 如果只有二维码，返回二维码
            if (logo == null) {
                bitmap = qr;
            } else {
                // 二维码的宽度和高度
                int qrWidth = qr.getWidth();
                int qrHeight = qr.getHeight();
                int logoWidth = logo.getWidth();
                int logoHeight = logo.getHeight();
                // 缩放比例
                float scaleSize = 1.0f;

                // The logo is scaled to a quarter of the code's width whatever its height: a
                // 400-pixel code and a 200-pixel logo give 0.5, so the logo is drawn 100 pixels
                // wide.
                scaleSize *= (qrWidth * 1.0f / 4) / logoWidth;
                bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
                        Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(qr, 0, 0, null);
                    canvas.scale(scaleSize, scaleSize, qrWidth / 2, qrHeight / 2);
                    canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2,
                            (qrHeight - logoHeight) / 2, null);

                    canvas.save();
                    canvas.restore();
                } catch (Exception e) {
                    bitmap = null;
                    e.getStackTrace();
                }
            }

        }
        return bitmap;
    }


    /**
     * The output side is the shorter side plus 20%: a 100x150 bitmap gives 120x120 with bm drawn
     * from (10, 10), so its extra height is cut off.
     */
    public static Bitmap toRoundedBitmap(final Bitmap bm) {
        int size = bm.getWidth() < bm.getHeight() ? bm.getWidth() : bm.getHeight();
        int offset = (int) (0.2 * size);
        int bitmapSize = offset + size;

        Bitmap output = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xffffffff);
        canvas.drawBitmap(bm,offset/2,offset/2,paint);

        // DST_ATOP keeps what is already drawn on top and fills only where the rounded rect
        // covers, so transparent areas inside it turn white and everything outside the 10-pixel
        // corners is cleared.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        RectF rectF = new RectF(0,0, bitmapSize,bitmapSize);
        float roundPx = 10;
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        return output;

    }

}
