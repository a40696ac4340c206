/*
 * Builds a share poster for one product: five product images, price and coupon text, a shop tag,
 * the title, a date line and an optional QR code with a tip. newInstance packs the product bean,
 * the picture URLs and a QR visibility flag into the arguments. initView relies on the bound view
 * fields: it sizes the five images, loads them, then calls setQrAndTipVisible and bindGoods using
 * those arguments. The QR image is filled later from outside through loadQrCode or showErrorQr.
 * The goodsShare field is set in initView and read again inside bindGoods.
 */
package com.qualelia.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.page.detail.bean.GoodsShareBean;
import com.qualelia.shoppingguide.util.date.DateUtil;
import com.qualelia.shoppingguide.util.picload.QrCodeUtil;
import com.qualelia.shoppingguide.util.display.DisplayUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.size.SizeUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

public class PosterFiveFragment extends BaseMvpFragment {

    /**
     * Product bean read from the arguments in initView. bindGoods takes its end time from this
     * field, so the field must be set before bindGoods runs.
     */
    private GoodsShareBean goodsShare;
    /**
     * Starts as an empty list. initView replaces it with the argument list, which can be null.
     */
    private ArrayList<String> pics = new ArrayList<>();

    /**
     * The keys KEY_BEAN, "pics" and "show" must match the ones initView reads back.
     */
    public static PosterFiveFragment newInstance(GoodsShareBean shareBean, ArrayList<String> picUrls, boolean isQrVisible) {
        Bundle args = new Bundle();
        PosterFiveFragment fragment = new PosterFiveFragment();
        args.putSerializable(BundleKeys.KEY_BEAN, shareBean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", isQrVisible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        ViewGroup.LayoutParams params1 = posterPic1.getLayoutParams();
        // Makes the large image a square 260 dp wide, converted to pixels.
        params1.width = DisplayUtil.dp2px(260.0);
        params1.height = params1.width;
        posterPic1.setLayoutParams(params1);

        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // Each small image is also square, with a width of half the large width minus 20 dp, in
        // integer pixels. For example, if dp2px gives 780 for 260 and 60 for 20, the width is 780
        // / 2 - 60 = 330.
        params2.width = DisplayUtil.dp2px(260.0) / 2 - DisplayUtil.dp2px(20.0);
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = DisplayUtil.dp2px(260.0) / 2 - DisplayUtil.dp2px(20.0);
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);

        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = DisplayUtil.dp2px(260.0) / 2 - DisplayUtil.dp2px(20.0);
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);

        ViewGroup.LayoutParams params5 = posterPic5.getLayoutParams();
        params5.width = DisplayUtil.dp2px(260.0) / 2 - DisplayUtil.dp2px(20.0);
        params5.height = params5.width;
        posterPic5.setLayoutParams(params5);

        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsShare = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            // Replaces the default empty list with the argument list. This is null when the key is
            // absent, hence the null check below.
            pics = bundle.getStringArrayList("pics");

            // Images load only when there are at least five URLs. With four or fewer, none of the
            // five views gets an image, and URLs past the fifth are ignored.
            if (pics != null && pics.size() > 4) {
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(0),
                        posterPic1, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(1),
                        posterPic2, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(2),
                        posterPic3, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(3),
                        posterPic4, 5.0F);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(pics.get(4),
                        posterPic5, 5.0F);

            }
            // If the "show" flag is absent it defaults to false, which hides the QR code and the
            // tip.
            setQrAndTipVisible(bundle.getBoolean("show", false));
            // The bean passed here is the same one just stored in goodsShare, which bindGoods also
            // reads directly.
            bindGoods(goodsShare);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make5;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter();
    }

    /**
     * These ids match the ones the ViewBinder looks up. The fields are null until bind runs and
     * again after unbind.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
    @Bind(R.id.poster_pic_5)
    SuperDraweeView posterPic5;
    @Bind(R.id.tv_price_pre)
    AppCompatTextView tvPricePre;
    @Bind(R.id.tv_price)
    AppCompatTextView tvPrice;
    @Bind(R.id.tv_price_origin)
    AppCompatTextView tvPriceOrigin;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.img_goods_channel)
    AppCompatImageView imgGoodsChannel;
    @Bind(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @Bind(R.id.tv_limit_date)
    TextView tvLimitDate;
    @Bind(R.id.layout_goods_info)
    RelativeLayout layoutGoodsInfo;
    @Bind(R.id.img_qr_share)
    AppCompatImageView imgQrShare;
    @Bind(R.id.tv_tip1)
    AppCompatTextView tv_tip1;
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;

    /**
     * Does nothing for a null bean. A coupon price above zero selects the coupon layout. Otherwise
     * the coupon block is hidden and the prefix is built from the price type. Both paths then set
     * the shop tag, the title and the date line.
     */
    private void bindGoods(GoodsShareBean goodsMsg) {
        if (goodsMsg != null) {
            // Any coupon price that converts to zero or less counts as no coupon.
            boolean hasQuanPrice = PriceUtil.toDouble(goodsMsg.getQuan_price()) > 0;
            if (hasQuanPrice) {
                layoutCoupon.setVisibility(View.VISIBLE);

                tvPriceOrigin.setVisibility(View.VISIBLE);
                String oriPrice = "¥" + PriceUtil.formatPrice(goodsMsg.getOriginal_price());
                tvPriceOrigin.setText(oriPrice);
                // setFlags replaces every paint flag with strike-through plus anti-aliasing, so
                // any other flag the paint held is cleared.
                tvPriceOrigin.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText(goodsMsg.getPrice());
                // The prefix is the price text with ¥ appended; a price text X becomes "X¥".
                tvPricePre.setText(String.format(Locale.CHINESE,
                        "%s¥", goodsMsg.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE,
                        "%s元券", PriceUtil.formatPrice(goodsMsg.getQuan_price())));
                // The date line set at the end of this method replaces this text whenever the bean
                // is non-null.
                tvLimitDate.setText(String.format(Locale.CHINESE, "%s前有效",
                        goodsMsg.getGoods_end_time()));
            } else {
                // INVISIBLE rather than GONE keeps the coupon block's space in the layout.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsMsg.getGoods_price_type() + "¥");
                tvPrice.setText(goodsMsg.getPrice());
            }
            // Only getIs_tmall() equal to 1 picks view_ic_tmall_tag_long; any other value picks
            // view_ic_taobao_tag_long.
            boolean isTmall = goodsMsg.getIs_tmall() == 1;
            if (isTmall) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }
            String title = goodsMsg.getTitle();
            // A null or empty title leaves the view's existing text untouched.
            if (!TextUtils.isEmpty(title)) {
                SpannableString ss = new SpannableString(title);
                // Indents only the first line by 23 dp; wrapped lines start at the edge because
                // the rest margin is 0.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(SizeUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                ss.setSpan(span, 0, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(ss);
            }
            // Reads the end time from the field, not from the argument, and multiplies it by 1000
            // in long arithmetic before DateUtil takes month and day. For example, 1700000000 becomes
            // 1700000000000.
            long endTime = goodsShare.getGoods_end_time() * 1000L;
            // Joins month and day with 月 and 日前有效. For example, month 11 and day 14 give
            // 11月14日前有效; the exact digits depend on what DateUtil returns.
            String endTimeStr = DateUtil.getMonth(endTime) + "月" + DateUtil.getDay(endTime) + "日前有效";
            tvLimitDate.setText(endTimeStr);
        }
    }

    /**
     * Returns the bound QR view, which is null before binding or after unbind.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }

    /**
     * Swaps in the error drawable and leaves the view's visibility as it was.
     */
    public void showErrorQr() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * Shows or hides the QR code and the tip together. Hidden views are INVISIBLE and keep their
     * space.
     */
    public void setQrAndTipVisible(boolean show) {
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * A non-empty URL is encoded into a bitmap by QrCodeUtil and shown according to show. A null
     * or empty URL makes the view visible with its current image, ignoring show.
     */
    public void loadQrCode(String codeUrl, boolean show) {
        if (!TextUtils.isEmpty(codeUrl)) {
            imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            Bitmap bitmap = QrCodeUtil.createQrCode(codeUrl);
            imgQrShare.setImageBitmap(bitmap);
        } else {
            imgQrShare.setVisibility(View.VISIBLE);
        }
    }
}
