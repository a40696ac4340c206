/*
 * Fills a share poster with one product picture from values packed into the fragment's arguments
 * by newInstance. initView sizes the picture square, reads the bean, URL list and tip flag back
 * under the same keys, loads the first URL and then calls bindGoods. bindGoods writes prices, the
 * coupon label, a channel tag, the title and an expiry line. Callers later use setTipVisible,
 * showQrCode, showErrorQr and getQrImageView to drive the QR image, which setTipVisible and
 * showQrCode both change.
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
import com.qualelia.shoppingguide.util.display.DisplayUtil;
import com.qualelia.shoppingguide.util.picload.QrCodeUtil;
import com.dtk.lib_base.BundleKeys;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.size.SizeUtil;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Description :单图分享图
 */
public class PosterOneFragment extends BaseMvpFragment {
    /**
     * Package-private so that the binder in this package can assign these fields; they are null
     * outside a bind/unbind cycle.
     */
    @Bind(R.id.poster_pic_1)
    SuperDraweeView posterPic1;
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
    /**
     * Set only from the arguments in initView and passed straight to bindGoods; it can be null
     * there.
     */
    private GoodsShareBean goodsBean;
    /**
     * Starts empty, but initView replaces it with whatever the arguments hold, which can be null.
     */
    ArrayList<String> picUrls = new ArrayList<>();

    /**
     * The "pics" and "show" keys must match the ones read in initView. Arguments are kept by the
     * framework when the fragment is recreated.
     */
    public static PosterOneFragment newInstance(GoodsShareBean bean, ArrayList<String> picUrls, boolean showTip) {
        Bundle args = new Bundle();
        PosterOneFragment fragment = new PosterOneFragment();
        args.putSerializable(BundleKeys.KEY_BEAN, bean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", showTip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The picture is forced to a 260dp square, whatever the layout declares. For example, at
        // density 2 both sides become 520 px.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DisplayUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);
        Bundle args = getArguments();
        if (args != null) {
            goodsBean = (GoodsShareBean) args.getSerializable(BundleKeys.KEY_BEAN);
            // Both keys are read back in exactly the form newInstance stored them.
            picUrls = args.getStringArrayList("pics");
            // Only the first URL is used. An empty or null list loads nothing and leaves the
            // picture as the layout defines it.
            if (picUrls != null && picUrls.size() > 0) {
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(0), posterPic1, 5.0f, 5.0f, 0, 0);
            }
            // The tip flag defaults to false, so arguments without it hide the tip and the QR
            // image.
            setTipVisible(args.getBoolean("show", false));
            bindGoods(goodsBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make1;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    /**
     * 绑定商品数据
     */
    private void bindGoods(GoodsShareBean goodsBean) {
        if (goodsBean != null) {
            // A coupon counts only when the parsed coupon price is above zero. A zero or negative
            // value takes the plain-price branch.
            boolean hasCoupon = PriceUtil.toDouble(goodsBean.getQuan_price()) > 0;
            if (hasCoupon) { // 有优惠券
                layoutCoupon.setVisibility(View.VISIBLE);
                tvPriceOrigin.setVisibility(View.VISIBLE);

                // The paint flags set next replace every existing flag on that paint, leaving only
                // strike-through and anti-aliasing on.
                String priceOri = "\u00A5" + PriceUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(priceOri);

                // 原价添加删除线
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvPrice.setText(goodsBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE, "%s\u00A5", goodsBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE, "%s\u5143\u5238", PriceUtil.formatPrice(goodsBean.getQuan_price()))); // 例：50元券
            } else {
                // INVISIBLE keeps the coupon block's space, so the surrounding layout does not
                // shift.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText(goodsBean.getGoods_price_type() + "\u00A5");
                tvPrice.setText(goodsBean.getPrice());
            }

            // Only the value 1 selects the first tag drawable; any other value gets the second.
            boolean is_tm = goodsBean.getIs_tmall() == 1;
            if (is_tm) {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_tmall_tag_long);
            } else {
                imgGoodsChannel.setImageResource(R.drawable.view_ic_taobao_tag_long);
            }

            String title = goodsBean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(SizeUtil.dp2px(tvGoodsName.getContext(), 23), 0);
                spannableString.setSpan(leadingMarginSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvGoodsName.setText(spannableString);
            }

            // The getter's value is multiplied by 1000 before being handed to DateUtil. The long
            // literal keeps the product long, so a value such as 1,700,000,000 does not overflow
            // int.
            long endTime = goodsBean.getGoods_end_time() * 1000L;
            String endDate = DateUtil.getMonth(endTime) + "\u6708" +
                    DateUtil.getDay(endTime) + "\u65E5\u524D\u6709\u6548"; // 4\u670830\u65E5\u524D\u6709\u6548
            tvLimitDate.setText(endDate);
        }
    }

    public void setTipVisible(boolean isVisible) {
        // The tip and the QR image are always shown or hidden together. INVISIBLE keeps their
        // space in the poster.
        tv_tip1.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        imgQrShare.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrCode(String link, boolean isVisible) {
        if (TextUtils.isEmpty(link)) {
            imgQrShare.setVisibility(View.VISIBLE);
            return;
        }
        // For a non-empty link, visibility follows isVisible, and the QR bitmap is rebuilt from
        // the link text on each call.
        imgQrShare.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        Bitmap qrbitmap = QrCodeUtil.createQrCode(link);
        imgQrShare.setImageBitmap(qrbitmap);
    }

    public void showErrorQr() {
        // Replaces any QR bitmap with a fixed drawable. getResources needs the fragment attached
        // to its host.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    /**
     * Returns the same view that setTipVisible and showQrCode change, so a caller's own visibility
     * or image changes interact with theirs.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }
}
