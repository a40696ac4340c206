/*
 * Binds each goods of a rush round to a row. The countdown text comes from the goods' countTime in
 * seconds at bind time, so it changes only when rows are bound again. Clicks report the row's
 * current adapter position to the listener, but only while the fragment is still added.
 */
package com.qualelia.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;
import java.util.Locale;

// 限时抢 rows: round, title, price and the countdown to the goods' rush (or that it is on)
public class RecHalfFareIngListAdapter1120 extends RecyclerView.Adapter<RecHalfFareIngListAdapter1120.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    private final Fragment fragment;
    private final Context context;
    private List<EveryRushGoodsBean> data;
    private OnItemClickListener onItemClickListener;

    public RecHalfFareIngListAdapter1120(Fragment fragment, Context context, List<EveryRushGoodsBean> data) {
        this.fragment = fragment;
        this.context = context;
        this.data = data;
    }

    public void setData(List<EveryRushGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public EveryRushGoodsBean getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_every_rush_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EveryRushGoodsBean goods = data.get(position);
        long left = goods.getCountTime();
        holder.round.setText(goods.getRushRoundTag());
        holder.title.setText(goods.getTitle());
        holder.price.setText("\u00A5" + goods.getPrice());
        // Splits the seconds into hours, minutes and seconds: 3725 gives 01:02:05. Hours aren't
        // wrapped, so 90000 gives 25:00:00. Zero or less shows the on-sale text.
        holder.countdown.setText(left > 0
                ? String.format(Locale.CHINESE, "%02d:%02d:%02d后开抢", left / 3600, left / 60 % 60, left % 60)
                : context.getString(R.string.every_rush_on));
        // A new listener is set on each bind. It reads the position at click time, which stays
        // right after rows move but can be RecyclerView.NO_POSITION during an update.
        holder.itemView.setOnClickListener(v -> {
            // Skips the click once the fragment is no longer added, so the listener isn't run for
            // a page that has left its activity.
            if (onItemClickListener != null && fragment.isAdded()) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    /**
     * Looks up the four text views once per inflated row, so binding doesn't search for them
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView round;
        final TextView title;
        final TextView price;
        final TextView countdown;

        ViewHolder(View itemView) {
            super(itemView);
            round = itemView.findViewById(R.id.tv_rush_round);
            title = itemView.findViewById(R.id.tv_rush_title);
            price = itemView.findViewById(R.id.tv_rush_price);
            countdown = itemView.findViewById(R.id.tv_rush_countdown);
        }
    }
}
