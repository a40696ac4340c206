/*
 * Fills a share poster with three product pictures from values packed into the arguments by
 * newInstance. initView sets one 260dp square picture and two smaller squares, reads the bean, URL
 * list and tip flag back under the same keys, loads three URLs and then calls bindGoods. bindGoods
 * writes prices, the coupon label, a channel tag, the indented title and an expiry line. After
 * that, setTipVisible, showQrCode, showErrorQr and getQrImageView drive the QR image.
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
 * Description :三图分享图
 */
public class PosterThreeFragment extends BaseMvpFragment {
    /**
     * Package-private so the binder in this package can assign them; each is null outside a
     * bind/unbind cycle.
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
    @Bind(R.id.layout_colum1)
    LinearLayout layout_colum1;
    @Bind(R.id.poster_pic_2)
    SuperDraweeView posterPic2;
    @Bind(R.id.poster_pic_3)
    SuperDraweeView posterPic3;
    /**
     * Starts empty, but initView replaces it with the argument list, which can be null.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    /**
     * Set only from the arguments in initView and passed on to bindGoods, where null skips all
     * text binding.
     */
    private GoodsShareBean goodsBean;
    /**
     * The "pics" and "show" keys must match the ones read in initView. Arguments survive fragment
     * recreation.
     */
    public static PosterThreeFragment newInstance(GoodsShareBean bean, ArrayList<String> picUrls, boolean showTip){
        Bundle args = new Bundle();
        PosterThreeFragment fragment = new PosterThreeFragment();
        args.putSerializable(BundleKeys.KEY_BEAN, bean);
        args.putStringArrayList("pics", picUrls);
        args.putBoolean("show", showTip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The main picture is a 260dp square regardless of the layout's own size.
        ViewGroup.LayoutParams layoutParams = posterPic1.getLayoutParams();
        layoutParams.width = DisplayUtil.dp2px(260.0);
        layoutParams.height = layoutParams.width;
        posterPic1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = posterPic2.getLayoutParams();
        // Each small picture is half the main width minus 20dp, with integer division on pixels.
        // For example, at density 2: 520 / 2 − 40 = 220 px per side.
        layoutParams2.width = DisplayUtil.dp2px(260.0) / 2  - DisplayUtil.dp2px(20.0);
        layoutParams2.height = layoutParams2.width;
        posterPic2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = posterPic3.getLayoutParams();
        layoutParams3.width = DisplayUtil.dp2px(260.0) / 2 - DisplayUtil.dp2px(20.0);
        layoutParams3.height = layoutParams3.width;
        posterPic3.setLayoutParams(layoutParams3);

        Bundle args = getArguments();
        if (args != null) {
            goodsBean = (GoodsShareBean) args.getSerializable(BundleKeys.KEY_BEAN);
            // The keys match those used in newInstance. The list replaces the empty initial one
            // and may be null.
            picUrls = args.getStringArrayList("pics");
            // More than two URLs are needed. A list with one or two entries loads no picture at
            // all, and entries past the third are ignored.
            if (picUrls != null && picUrls.size()>2){
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(0), posterPic1, 5.0f);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(1), posterPic2, 5.0f);
                ImageLoader.with(getActivity().getApplicationContext()).loadRoundImage(picUrls.get(2), posterPic3, 5.0f);
            }

            // A missing flag reads as false, which hides both the tip and the QR image.
            setTipVisible(args.getBoolean("show", false));

            bindGoods(goodsBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_share_poster_make3;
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
            // The coupon branch runs only when the parsed coupon price is greater than zero.
            boolean hasCoupon = PriceUtil.toDouble(goodsBean.getQuan_price()) > 0;
            if (hasCoupon) { // 有优惠券
                layoutCoupon.setVisibility(View.VISIBLE);
                // The paint flags set below overwrite every existing flag, leaving only
                // strike-through and anti-aliasing.
                tvPriceOrigin.setVisibility(View.VISIBLE);

                String priceOri = "\u00A5" + PriceUtil.formatPrice(goodsBean.getOriginal_price());
                tvPriceOrigin.setText(priceOri);

                // 原价添加删除线
                tvPriceOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                tvPrice.setText(goodsBean.getPrice());
                tvPricePre.setText(String.format(Locale.CHINESE,"%s\u00A5",  goodsBean.getGoods_price_text()));
                tvCoupon.setText(String.format(Locale.CHINESE,"%s\u5143\u5238", PriceUtil.formatPrice(goodsBean.getQuan_price()))); // 例：50元券
            } else {
                // INVISIBLE keeps the coupon block's space, so nothing else moves.
                layoutCoupon.setVisibility(View.INVISIBLE);
                tvPricePre.setText( goodsBean.getGoods_price_type() + "\u00A5");
                tvPrice.setText(goodsBean.getPrice());
            }

            // A value of exactly 1 selects the first tag drawable; every other value selects the
            // second.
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

            // The value is scaled by 1000 before DateUtil reads month and day. The long literal
            // makes the multiplication long, so large values do not overflow int.
            long endTime = goodsBean.getGoods_end_time() * 1000L;
            String endDate = DateUtil.getMonth(endTime) + "\u6708" +
                    DateUtil.getDay(endTime) + "\u65E5\u524D\u6709\u6548"; // 4\u670830\u65E5\u524D\u6709\u6548
            tvLimitDate.setText(endDate);
        }
    }

    public void showErrorQr() {
        // Swaps in a fixed error drawable over any QR bitmap. getResources requires the fragment
        // to be attached.
        imgQrShare.setImageDrawable(getResources().getDrawable(R.drawable.view_error_qr));
    }

    public void setTipVisible(boolean isVisible){
        // The tip and QR image share one flag. INVISIBLE keeps their layout space.
        tv_tip1.setVisibility( isVisible? View.VISIBLE : View.INVISIBLE );
        imgQrShare.setVisibility(isVisible? View.VISIBLE : View.INVISIBLE);
    }

    public void showQrCode(String link, boolean isVisible){
        if (TextUtils.isEmpty(link)){
            imgQrShare.setVisibility(View.VISIBLE);
            return;
        }
        // With a non-empty link, visibility follows isVisible, and the QR bitmap is regenerated
        // from the link text on every call.
        imgQrShare.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        Bitmap qrbitmap = QrCodeUtil.createQrCode(link);
        imgQrShare.setImageBitmap(qrbitmap);
    }

    /**
     * This is the view that setTipVisible and showQrCode both change, so a caller's own changes
     * interact with theirs.
     */
    public AppCompatImageView getQrImageView() {
        return imgQrShare;
    }
}
