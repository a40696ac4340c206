/*
 * Builds a share poster for one product from a bean, a list of picture URLs and a show flag that
 * newInstance packs into the fragment arguments. When the view is created, initView sizes four
 * square picture slots, loads the first four URLs with rounded corners, applies the show flag to
 * the tip and QR image, and fills price, coupon, platform tag, title and expiry from the bean. The
 * public QR methods let the host update the poster afterwards, and they touch bound views, so they
 * are valid only between binding and unbinding.
 */
package com.qualelia.shoppingguide.page.detail.fragment;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.qualelia.shoppingguide.util.display.DisplayUtil;
import com.qualelia.shoppingguide.util.date.DateUtil;
import com.qualelia.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.size.SizeUtil;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

// 海报碎片
public class PosterFourFragment extends BaseMvpFragment {

    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    @Bind(R.id.poster_pic_4)
    SuperDraweeView posterPic4;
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
     * Filled from the arguments in initView; showGoodsInfo reads the end time from this field
     * rather than its parameter, so it must be set first.
     */
    private GoodsShareBean goodsShareBean;
    /**
     * Starts empty but is replaced by the argument list in initView, which may be null when no
     * "pics" entry was stored.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The "pics" and "show" keys, and the bean key, must match the keys initView reads back from
     * the arguments.
     */
    public static PosterFourFragment newInstance(GoodsShareBean goodsShareBean, ArrayList<String> picUrls, boolean show) {
        Bundle bundle = new Bundle();
        PosterFourFragment fragment = new PosterFourFragment();
        // putSerializable requires GoodsShareBean to be Serializable for the argument round trip.
        bundle.putSerializable(BundleKeys.KEY_BEAN, goodsShareBean);
        bundle.putStringArrayList("pics", picUrls);
        bundle.putBoolean("show", show);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        //调整界面宽和高
        ViewGroup.LayoutParams params1 = posterPic1.getLayoutParams();
        // The large slot is square, 260dp minus 20dp. If dp2px doubled its input, that gives 520 -
        // 40 = 480 px.
        params1.width = ((DisplayUtil.dp2px(260.0)) - (DisplayUtil.dp2px(20.0)));
        params1.height = params1.width;
        posterPic1.setLayoutParams(params1);
        ViewGroup.LayoutParams params2 = posterPic2.getLayoutParams();
        // dp2px returns an int here, so the third of 260dp is truncated before 20dp is subtracted.
        // With doubling, 520 / 3 = 173, minus 40 gives 133 px square.
        params2.width = ((DisplayUtil.dp2px(260.0)) / 3 - (DisplayUtil.dp2px(20.0)));
        params2.height = params2.width;
        posterPic2.setLayoutParams(params2);
        ViewGroup.LayoutParams params3 = posterPic3.getLayoutParams();
        params3.width = ((DisplayUtil.dp2px(260.0)) / 3 - (DisplayUtil.dp2px(20.0)));
        params3.height = params3.width;
        posterPic3.setLayoutParams(params3);
        ViewGroup.LayoutParams params4 = posterPic4.getLayoutParams();
        params4.width = ((DisplayUtil.dp2px(260.0)) / 3 - (DisplayUtil.dp2px(20.0)));
        params4.height = params4.width;
        posterPic4.setLayoutParams(params4);

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, and the tip, QR image and text keep their layout
        // defaults.
        if (bundle != null) {
            goodsShareBean = (GoodsShareBean) bundle.getSerializable(BundleKeys.KEY_BEAN);
            picUrls = bundle.getStringArrayList("pics");
            // At least four URLs are needed; with three or fewer, no picture is loaded at all, and
            // entries past the fourth are ignored.
            if (picUrls != null && picUrls.size() > 3) {
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(0), posterPic1, 5f);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(1), posterPic2, 5f);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(2), posterPic3, 5f);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(3), posterPic4, 5f);
            }
            // A missing "show" entry defaults to false, which hides the tip and QR image.
            setTipAndQrVisible(bundle.getBoolean("show", false));
            showGoodsInfo(goodsShareBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make4;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // A bare presenter is enough because this fragment only renders data passed in its
        // arguments.
        return new MvpPresenter<>();
    }

    // 展示商品信息
    private void showGoodsInfo(GoodsShareBean goodsShareBean) {
        // A null bean leaves every product view as the layout defines it.
        if (goodsShareBean == null) {
            return;
        }
        // 价格信息 优惠券
        boolean isCoupon = PriceUtil.toDouble(goodsShareBean.getQuan_price()) > 0;
        if (isCoupon) {
            layoutCoupon.setVisibility(View.VISIBLE);
            tvPriceOrigin.setVisibility(View.VISIBLE);
            String originPrice = "¥" + PriceUtil.formatPrice(goodsShareBean.getOriginal_price());
            tvPriceOrigin.setText(originPrice);
            // setFlags replaces all paint flags with strike-through plus anti-aliasing, crossing
            // out the original price.
            tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvPrice.setText(goodsShareBean.getPrice());
            // The price label from getGoods_price_text is followed by a yuan sign, so a label "X"
            // is shown as "X¥".
            tvPricePre.setText(String.format(Locale.CHINESE, "%s¥", goodsShareBean.getGoods_price_text()));
            tvCoupon.setText(String.format(Locale.CHINESE, "%s元券", PriceUtil.formatPrice(goodsShareBean.getQuan_price())));
        } else {
            // INVISIBLE keeps the coupon row's space, so the layout does not shift; the
            // original-price view is left as it was in this branch.
            layoutCoupon.setVisibility(View.INVISIBLE);
            // This branch takes its label from getGoods_price_type instead of getGoods_price_text.
            tvPricePre.setText(goodsShareBean.getGoods_price_type() + "¥");
            tvPrice.setText(goodsShareBean.getPrice());
        }
        // 平台标识
        boolean isTmall = goodsShareBean.getIs_tmall() == 1;
        if (isTmall) {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
        } else {
            imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
        }
        // 标题
        String goodsTitle = goodsShareBean.getTitle();
        // An empty or null title leaves the layout's text in place.
        if (!TextUtils.isEmpty(goodsTitle)) {
            SpannableString sb = new SpannableString(goodsTitle);
            // LeadingMarginSpan.Standard indents only the first line by 23dp; later lines get a
            // zero margin.
            sb.setSpan(new LeadingMarginSpan.Standard(SizeUtil.dp2px(tvGoodsName.getContext(), 23), 0),
                    0, sb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvGoodsName.setText(sb);
        }
        // 活动结束时间
        long goodsEndTime = this.goodsShareBean.getGoods_end_time() * 1000L;
        // For an end time on month 6, day 18, this shows "6月18日前有效".
        String limitStrNew = DateUtil.getMonth(goodsEndTime) + "月" + DateUtil.getDay(goodsEndTime) + "日前有效";
        tvLimitDate.setText(limitStrNew);
    }

    public void showQrError() {
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    // 是否显示二维码和提示
    public void setTipAndQrVisible(boolean show) {
        // INVISIBLE rather than GONE keeps the poster layout fixed whether or not the tip and QR
        // image show.
        tv_tip1.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    // 加载二维码
    public void showQrCode(String qrTxt, boolean isTbPlatform) {
        // With empty text, the QR view is made visible but no new image is set, even if
        // setTipAndQrVisible hid it earlier.
        if (TextUtils.isEmpty(qrTxt)) {
            imgQrShare.setVisibility(View.VISIBLE);
        } else {
            // With text present, the QR view stays visible only when isTbPlatform is true, but a
            // bitmap is still generated and set either way.
            imgQrShare.setVisibility(isTbPlatform ? View.VISIBLE : View.INVISIBLE);
            Bitmap qrBitmap = QrCodeUtil.createQrCode(qrTxt);
            imgQrShare.setImageBitmap(qrBitmap);
        }
    }

    /**
     * Exposes the bound QR view, which is null after unbind.
     */
    public AppCompatImageView getImgQrShare() {
        return imgQrShare;
    }
}
