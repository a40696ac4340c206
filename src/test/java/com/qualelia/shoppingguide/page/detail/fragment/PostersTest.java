/*
 * Tests the four poster fragments, each of which takes a goods share bean, a list of picture
 * addresses and a flag, using two goods described in JSON: a coupon item with is_tmall set and a
 * plain item with no coupon. Before each test a 20×20 PNG is saved five times through
 * SharePicSaver, giving five picture addresses from the test server. Each test first shows the
 * coupon poster with exactly as many pictures as it has slots. It checks prices, coupon, channel
 * tag, title indent, validity date, tip and QR. It then shows the plain poster with one picture
 * fewer than its slots and finally checks the QR setter and the error QR.
 */
package com.qualelia.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;
import com.google.gson.Gson;
import com.qualelia.shoppingguide.page.detail.bean.GoodsShareBean;
import com.qualelia.shoppingguide.page.detail.share.SharePicSaver;
import com.qualelia.shoppingguide.testutil.Hosts;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PostersTest {

    /**
     * Gson's fromJson on a string parses leniently, so single quotes and unquoted keys are
     * accepted; goods_end_time is in seconds, quan_price 10.00 must show as the 10元券 label and
     * original_price 29.90 as 29.9.
     */
    private static final String COUPON_TMALL = "{title:'纯棉毛巾',price:'19.9',original_price:'29.90',quan_price:'10.00',"
            + "goods_price_text:'券后',goods_price_type:'到手',is_tmall:1,goods_end_time:1700000000}";
    /**
     * Equal price and original price with quan_price 0 is the no-coupon case: the coupon block
     * becomes invisible, the original price is gone, and the prefix comes from goods_price_type
     * instead of goods_price_text.
     */
    private static final String PLAIN_TAOBAO = "{title:'保温杯',price:'39',original_price:'39',quan_price:'0',"
            + "goods_price_text:'券后',goods_price_type:'到手',is_tmall:0,goods_end_time:1700000000}";

    private ArrayList<String> pictures;

    @Before
    public void servePictures() throws Exception {
        TestApi.startServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Any valid PNG will do; the bytes are base64 encoded because saveSharePic takes the
        // picture as a base64 string.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String base64 = Base64.getEncoder().encodeToString(png.toByteArray());
        pictures = new ArrayList<>();
        // Five saves give five addresses, enough for the largest poster; only the last argument
        // differs between saves.
        for (int i = 0; i < 5; i++) {
            pictures.add(TestApi.await(new SharePicSaver().saveSharePic(RuntimeEnvironment.getApplication(),
                    "s", "poster", base64, "1", String.valueOf(i))).getData().getUrl());
        }
    }

    private static GoodsShareBean bean(String json) {
        return new Gson().fromJson(json, GoodsShareBean.class);
    }

    private ArrayList<String> pictures(int count) {
        // Copies the first count addresses so that each fragment gets its own list.
        return new ArrayList<>(pictures.subList(0, count));
    }

    private static TextView text(Fragment poster, int id) {
        return poster.getView().findViewById(id);
    }

    private static ImageView image(Fragment poster, int id) {
        return poster.getView().findViewById(id);
    }

    private static final int[] PICS = {R.id.poster_pic_1, R.id.poster_pic_2, R.id.poster_pic_3, R.id.poster_pic_4, R.id.poster_pic_5};

    // The coupon item on a Tmall poster, with its pictures loaded and the tip shown
    private static void assertCouponTmallPoster(Fragment poster, int pictureCount) {
        // Waits on the last slot only and then checks every slot up to pictureCount, so
        // pictureCount must be between 1 and 5.
        TestApi.idleUntil(() -> image(poster, PICS[pictureCount - 1]).getDrawable() != null);
        for (int i = 0; i < pictureCount; i++) {
            assertNotNull(image(poster, PICS[i]).getDrawable());
        }
        assertEquals("19.9", text(poster, R.id.tv_price).getText().toString());
        assertEquals("券后\u00A5", text(poster, R.id.tv_price_pre).getText().toString().replace('¥', '\u00A5'));
        assertEquals("10元券", text(poster, R.id.tv_coupon).getText().toString());
        assertEquals(View.VISIBLE, poster.getView().findViewById(R.id.layout_coupon).getVisibility());
        assertEquals(View.VISIBLE, text(poster, R.id.tv_price_origin).getVisibility());
        assertEquals("\u00A529.9", text(poster, R.id.tv_price_origin).getText().toString().replace('¥', '\u00A5'));
        assertEquals(R.drawable.view_ic_tmall_tag_long, shadowOf(image(poster, R.id.img_goods_channel).getDrawable()).getCreatedFromResId());
        Spanned title = (Spanned) text(poster, R.id.tv_goods_name).getText();
        assertEquals("纯棉毛巾", title.toString());
        // The title's first span must indent only the first line, with a positive margin for the
        // first line and zero for the rest.
        LeadingMarginSpan indent = title.getSpans(0, title.length(), LeadingMarginSpan.class)[0];
        assertTrue(indent.getLeadingMargin(true) > 0);
        assertEquals(0, indent.getLeadingMargin(false));
        // The expected date is computed in the default time zone from the same seconds value times
        // 1000, so the assertion holds wherever the test runs.
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(1700000000L * 1000);
        assertEquals((end.get(Calendar.MONTH) + 1) + "月" + end.get(Calendar.DAY_OF_MONTH) + "日前有效",
                text(poster, R.id.tv_limit_date).getText().toString());
        assertEquals(View.VISIBLE, text(poster, R.id.tv_tip1).getVisibility());
        assertEquals(View.VISIBLE, image(poster, R.id.img_qr_share).getVisibility());
    }

    // The plain Taobao item with one picture too few: nothing loads, and the tip and QR are hidden
    private static void assertPlainTaobaoPoster(Fragment poster, int pictureCount) throws Exception {
        // Nothing is awaited here because no picture should load; the sleep and idle give any
        // picture load time to appear before the slots are checked as empty.
        Thread.sleep(300);
        TestApi.idleUntil(() -> true);
        // With one picture fewer than slots, every slot, including the last, must stay empty.
        for (int i = 0; i < pictureCount; i++) {
            assertNull(image(poster, PICS[i]).getDrawable());
        }
        assertEquals("到手\u00A5", text(poster, R.id.tv_price_pre).getText().toString().replace('¥', '\u00A5'));
        assertEquals("39", text(poster, R.id.tv_price).getText().toString());
        assertEquals(View.INVISIBLE, poster.getView().findViewById(R.id.layout_coupon).getVisibility());
        assertEquals(View.GONE, text(poster, R.id.tv_price_origin).getVisibility());
        assertEquals(R.drawable.view_ic_taobao_tag_long, shadowOf(image(poster, R.id.img_goods_channel).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, text(poster, R.id.tv_tip1).getVisibility());
        assertEquals(View.INVISIBLE, image(poster, R.id.img_qr_share).getVisibility());
    }

    private static void assertQr(Fragment poster, boolean shown) {
        ImageView qr = image(poster, R.id.img_qr_share);
        // The QR call must have drawn a bitmap into the QR view, and its flag alone decides
        // between visible and invisible.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(shown ? View.VISIBLE : View.INVISIBLE, qr.getVisibility());
    }

    private static void assertErrorQr(Fragment poster) {
        assertEquals(R.drawable.view_error_qr, shadowOf(image(poster, R.id.img_qr_share).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void posterOne() throws Exception {
        PosterOneFragment coupon = Hosts.show(PosterOneFragment.newInstance(bean(COUPON_TMALL), pictures(1), true));
        assertCouponTmallPoster(coupon, 1);
        // The second argument sets whether the QR is shown; the plain poster passes false below.
        coupon.showQrCode("http://mapi.shop.example/g/1", true);
        assertQr(coupon, true);
        PosterOneFragment plain = Hosts.show(PosterOneFragment.newInstance(bean(PLAIN_TAOBAO), pictures(0), false));
        assertPlainTaobaoPoster(plain, 1);
        plain.showQrCode("http://mapi.shop.example/g/2", false);
        assertQr(plain, false);
        // After a generated QR, the error call must swap in the error drawable resource.
        plain.showErrorQr();
        assertErrorQr(plain);
    }

    @Test
    public void posterThree() throws Exception {
        PosterThreeFragment coupon = Hosts.show(PosterThreeFragment.newInstance(bean(COUPON_TMALL), pictures(3), true));
        assertCouponTmallPoster(coupon, 3);
        coupon.showQrCode("http://mapi.shop.example/g/1", true);
        assertQr(coupon, true);
        PosterThreeFragment plain = Hosts.show(PosterThreeFragment.newInstance(bean(PLAIN_TAOBAO), pictures(2), false));
        assertPlainTaobaoPoster(plain, 3);
        plain.showQrCode("http://mapi.shop.example/g/2", false);
        assertQr(plain, false);
        plain.showErrorQr();
        assertErrorQr(plain);
    }

    @Test
    public void posterFour() throws Exception {
        PosterFourFragment coupon = Hosts.show(PosterFourFragment.newInstance(bean(COUPON_TMALL), pictures(4), true));
        assertCouponTmallPoster(coupon, 4);
        coupon.showQrCode("http://mapi.shop.example/g/1", true);
        assertQr(coupon, true);
        PosterFourFragment plain = Hosts.show(PosterFourFragment.newInstance(bean(PLAIN_TAOBAO), pictures(3), false));
        assertPlainTaobaoPoster(plain, 4);
        plain.showQrCode("http://mapi.shop.example/g/2", false);
        assertQr(plain, false);
        // PosterFourFragment names its error method showQrError and PosterFiveFragment names its
        // QR method loadQrCode; the checks are otherwise the same.
        plain.showQrError();
        assertErrorQr(plain);
    }

    @Test
    public void posterFive() throws Exception {
        PosterFiveFragment coupon = Hosts.show(PosterFiveFragment.newInstance(bean(COUPON_TMALL), pictures(5), true));
        assertCouponTmallPoster(coupon, 5);
        coupon.loadQrCode("http://mapi.shop.example/g/1", true);
        assertQr(coupon, true);
        PosterFiveFragment plain = Hosts.show(PosterFiveFragment.newInstance(bean(PLAIN_TAOBAO), pictures(4), false));
        assertPlainTaobaoPoster(plain, 5);
        plain.loadQrCode("http://mapi.shop.example/g/2", false);
        assertQr(plain, false);
        plain.showErrorQr();
        assertErrorQr(plain);
    }
}
