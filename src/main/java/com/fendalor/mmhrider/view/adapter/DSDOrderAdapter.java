/*
 * Renders rows for orders whose button reads 确认送达 (confirm delivery), using the same
 * item_dqd_order layout and ids as DQHOrderAdapter. getView reuses a recycled row when one is
 * given, reads its ViewHolder from the tag, and writes the DSDOrder at the position into the
 * views. The action button forwards the position to the registered AdapterClickListener. Each call
 * icon passes the shop or customer phone to Tools.startCall, using the activity obtained from
 * MyBaseAdapter.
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

public class DSDOrderAdapter extends MyBaseAdapter<DSDOrder> {
    public DSDOrderAdapter(Context context, List<DSDOrder> dataList) {
        super(context, dataList);
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation and holder creation happen only for new rows, and setTag ties the holder to
        // the row. A recycled row returns that holder through getTag, which avoids repeating the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dqd_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // These visibility calls run on every bind so that a reused row never keeps settings from
        // the position it showed before.
        holder.sKm.setVisibility(View.GONE);
        holder.uKm.setVisibility(View.GONE);
        holder.tvType.setVisibility(View.VISIBLE);
        holder.sTime.setText(" 前送达");
        // The price view is filled with the order number here.
        holder.price.setText(dataList.get(position).getOrderNum());
        holder.sAddress.setText("家厨：" + dataList.get(position).getShop().getShopName());
        // The address parts are concatenated directly, with no space between them.
        holder.shopAddress.setText(dataList.get(position).getShop().getAddress() + dataList.get(position).getShop().getDisAddress());
        holder.eAddress.setText(dataList.get(position).getAddress().getAddress());
        holder.shopPhone.setText(dataList.get(position).getShop().getPhone());
        holder.userPhone.setText(dataList.get(position).getAddress().getPhone());
        holder.ljqd.setText("确认送达");
        // Setting a fresh listener on each bind overrides the one left by the row's previous
        // position. A tap before setAdapterClickListener has been called would reach a null field.
        holder.ljqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.deliver(position);
            }
        });
        // minutesLeft is a long here. At 42 the positive branch runs and tvType shows 请在42分钟内送达,
        // while zero or a negative value would select the timeout text.
        long minutesLeft = 42;
        if (minutesLeft > 0)
        {
            holder.tvType.setText("请在" + minutesLeft + "分钟内送达");
        } else {
            holder.tvType.setText("已超时，请尽快赶往目的地");
        }
        // The phone is fetched from dataList on click, so it follows the list's contents at the
        // time of the tap rather than what was displayed at bind time.
        holder.sCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.startCall(getActivity(),  dataList.get(position).getShop().getPhone());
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
     * Only one listener is held. Each call to setAdapterClickListener overwrites the previous one.
     */
    private AdapterClickListener adapterClickListener;

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Holds the thirteen views bound from the row. They are package-private so the binder class in
     * this package can set and clear them.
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
     * Receives the position of the row whose button was pressed. The implementer maps that
     * position back to an order.
     */
    public interface AdapterClickListener {
        void deliver(int position);
    }
}
