/*
 * Builds list rows for orders whose button reads 确认取货 (confirm pickup). getView inflates
 * item_dqd_order only when no row can be recycled, and keeps the row's bound views in a ViewHolder
 * stored as the view's tag. It then fills those views from the DSDOrder at the requested position.
 * Order data comes from dataList and the context from getContext, both inherited from
 * MyBaseAdapter. Taps on the button go to the AdapterClickListener set through
 * setAdapterClickListener, while the two call icons pass the shop or customer phone to
 * Tools.startCall.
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
import com.fendalor.mmhrider.model.entity.DSDOrder;
import com.fendalor.mmhrider.model.utils.Tools;

import java.util.List;

public class DQHOrderAdapter extends MyBaseAdapter<DSDOrder> {
    public DQHOrderAdapter(Context context, List<DSDOrder> dataList) {
        super(context, dataList);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // attached with setTag. Otherwise the tag stored earlier is read back, which skips the id
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dqd_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every call, not only at inflation, because a recycled row can still
        // hold the state of another position. Both distance views are hidden and the status line
        // is shown.
        holder.sKm.setVisibility(View.GONE);
        holder.uKm.setVisibility(View.GONE);
        holder.tvType.setVisibility(View.VISIBLE);
        holder.sTime.setText(" 送达");
        // The view held in price receives the order number.
        holder.price.setText(dataList.get(position).getOrderNum());
        holder.sAddress.setText("家厨：" + dataList.get(position).getShop().getShopName());
        // The shop address and its getDisAddress part are joined with no separator between them.
        holder.shopAddress.setText(dataList.get(position).getShop().getAddress() + dataList.get(position).getShop().getDisAddress());
        holder.eAddress.setText(dataList.get(position).getAddress().getAddress());
        holder.shopPhone.setText(dataList.get(position).getShop().getPhone());
        holder.userPhone.setText(dataList.get(position).getAddress().getPhone());
        holder.ljqd.setText("确认取货");
        // Each rebind replaces the row's previous listener, so the captured position always
        // matches the order currently shown. adapterClickListener must be set before any tap,
        // since onClick uses it without a null check.
        holder.ljqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.deliver(position);
            }
        });
        // With minutesLeft at 34 the first branch runs and tvType reads 请在34分钟内到店取货. A value of
        // zero or below would select the timeout text instead.
        int minutesLeft = 34;
        if (minutesLeft > 0)
        {
            holder.tvType.setText("请在" + minutesLeft + "分钟内到店取货");
        } else {
            holder.tvType.setText("已超时，请尽快赶往目的地");
        }
        // The phone number is read from dataList when the icon is tapped, not taken from the text
        // already displayed, so the call uses whatever entry sits at that position at the moment
        // of the tap.
        holder.sCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.startCall(getActivity(), dataList.get(position).getShop().getPhone());
            }
        });
        holder.uCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.startCall(getActivity(), dataList.get(position).getAddress().getPhone());
            }
        });
        return convertView;
    }


    /**
     * Caches the row's thirteen views so that recycled rows skip the id lookups. The fields are
     * package-private so that the binder class in this package can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.s_time)
        TextView sTime;
        @Bind(R.id.s_address)
        TextView sAddress;
        @Bind(R.id.s_km)
        TextView sKm;
        @Bind(R.id.s_call)
        ImageView sCall;
        @Bind(R.id.shop_phone)
        TextView shopPhone;
        @Bind(R.id.shop_address)
        TextView shopAddress;
        @Bind(R.id.e_address)
        TextView eAddress;
        @Bind(R.id.u_km)
        TextView uKm;
        @Bind(R.id.u_call)
        ImageView uCall;
        @Bind(R.id.user_phone)
        TextView userPhone;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.ljqd)
        TextView ljqd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The single receiver for button taps. A later setAdapterClickListener call replaces it.
     */
    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Called with the adapter position of the row whose button was tapped. Looking up the order in
     * the list is left to the implementer.
     */
    public interface AdapterClickListener {
        void deliver(int position);
    }
}
