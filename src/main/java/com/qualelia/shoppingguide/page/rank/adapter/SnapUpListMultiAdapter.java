/*
 * Binds the two row kinds of the 疯抢榜 list; the constructor registers one layout per item type. A
 * type 1 row shows the countdown, the banner and up to three top goods, filled through parallel id
 * tables. Every other row shows one goods with its rank number. Clickable areas are added as child
 * clicks, so taps reach the adapter's child-click listener.
 */
package com.qualelia.shoppingguide.page.rank.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.qualelia.shoppingguide.model.SnapUpListMultiItemPhp;
import com.qualelia.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;
import java.util.Locale;

// 疯抢榜 rows: the banner, time left and top three (type 1), then one goods a row (type 2) from rank 4 on
public class SnapUpListMultiAdapter extends BaseMultiItemQuickAdapter<SnapUpListMultiItemPhp, BaseViewHolder> {

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Index i in all three tables is the i-th top slot.
     */
    private static final int[] TOP_BASES = {R.id.relative_rank_1_base, R.id.relative_rank_2_base, R.id.relative_rank_3_base};
    private static final int[] TOP_NAMES = {R.id.tv_rank_1_name, R.id.tv_rank_2_name, R.id.tv_rank_3_name};
    private static final int[] TOP_PRICES = {R.id.tv_rank_1_price, R.id.tv_rank_2_price, R.id.tv_rank_3_price};

    private final int pageId;
    private OnRetryListener onRetryListener;

    public SnapUpListMultiAdapter(List<SnapUpListMultiItemPhp> data, int pageId) {
        super(data);
        this.pageId = pageId;
        addItemType(1, R.layout.item_snap_up_top);
        addItemType(2, R.layout.item_snap_up_list);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SnapUpListMultiItemPhp item) {
        if (item.getItemType() == 1) {
            SnapUpListItemEntityPhp ranking = item.getRankTopSnap();
            // Clamped at zero, so a passed deadline shows 00:00:00; the format reads the
            // difference as seconds, e.g. 3725 gives 01:02:05.
            long left = Math.max(0, ranking.getDeadline() - ranking.getServer_time());
            helper.setText(R.id.tv_rank_deadline, String.format(Locale.CHINESE, "%02d:%02d:%02d后结束", left / 3600, left / 60 % 60, left % 60));
            PicLoadUtil.loadUrl(helper.itemView.getContext(), ranking.getBanner(), helper.getView(R.id.img_rank_banner));
            List<NormGoodsBean> top = ranking.getData();
            for (int i = 0; i < TOP_BASES.length; i++) {
                // Slots past the returned goods are hidden, e.g. two goods hide slot 3.
                boolean has = i < top.size();
                helper.setGone(TOP_BASES[i], has);
                if (has) {
                    helper.setText(TOP_NAMES[i], top.get(i).getTitle())
                            .setText(TOP_PRICES[i], "\u00A5" + top.get(i).getPrice())
                            .addOnClickListener(TOP_BASES[i]);
                }
            }
        } else {
            NormGoodsBean goods = item.getRankListSnap();
            // The rank is the row's position plus 3: with the top row at index 0, the first goods
            // row at index 1 shows 4.
            helper.setText(R.id.tv_rank_num, String.valueOf(getData().indexOf(item) + 3))
                    .setText(R.id.tv_goods_name, goods.getTitle())
                    .setText(R.id.tv_goods_price, "\u00A5" + goods.getPrice())
                    .addOnClickListener(R.id.linear_snap_up_item_base);
        }
    }
}
