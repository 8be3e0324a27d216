/*
 * Shows completed orders, one item_done_order row per DoneOrder. Each row displays the fee, shop,
 * addresses and completion time. getView recycles rows through a ViewHolder stored as the view's
 * tag, then refreshes every text field from dataList. Unlike the other order adapters, both call
 * icons only report the position to the registered AdapterClickListener and dial nothing
 * themselves, so placing the call is up to the listener.
 */
package com.fendalor.mmhrider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.DoneOrder;

import java.util.List;

public class DoneOrderAdapter extends MyBaseAdapter<DoneOrder> {
    public DoneOrderAdapter(Context context, List<DoneOrder> dataList) {
        super(context, dataList);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and tagged with its holder only when convertView is null.
        // Otherwise the holder stored earlier is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_done_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The fee is prefixed with ￥. With a fee of 5 the view shows ￥5.
        holder.price.setText("￥" + dataList.get(position).getDistributionFee());
        holder.shopName.setText("家厨：" + dataList.get(position).getShop().getShopName());
        holder.shopAddress.setText(dataList.get(position).getShop().getAddress() + dataList.get(position).getShop().getDisAddress());
        holder.eAddress.setText(dataList.get(position).getAddress().getAddress());
        // The completion time is inserted as returned by getCompleteTime, giving 已于 <time> 送达.
        holder.tvTime.setText("已于 " + dataList.get(position).getCompleteTime() + " 送达");
        // Both listeners are replaced on every bind, so the captured position matches the current
        // row. adapterClickListener must be set before a tap, since it is used without a null
        // check.
        holder.callShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.callShop(position);
            }
        });
        holder.callUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.callUser(position);
            }
        });
        return convertView;
    }

    /**
     * The one receiver for the call-icon taps. A later setAdapterClickListener call replaces it.
     */
    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Each method receives the adapter position of the tapped row, one for the shop icon and one
     * for the customer icon.
     */
    public interface AdapterClickListener {
        void callShop(int position);

        void callUser(int position);
    }

    /**
     * Caches the seven bound views of a row. The fields are package-private so the binder in this
     * package can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.shop_name)
        TextView shopName;
        @Bind(R.id.call_shop)
        ImageView callShop;
        @Bind(R.id.shop_address)
        TextView shopAddress;
        @Bind(R.id.e_address)
        TextView eAddress;
        @Bind(R.id.call_user)
        ImageView callUser;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
