/*
 * Fills rows of an order list. For each DSDOrder it measures the straight-line distance from the
 * location stored in MyApplication to the shop and to the delivery address, and shows both in
 * kilometres with two decimals. It also writes the order number, shop name, addresses and phones
 * into a recycled row. The grab button reports the row's position through
 * AdapterClickListener.deliver, so the caller must register a listener with
 * setAdapterClickListener before any row is tapped.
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

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fendalor.mmhrider.MyApplication;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.DSDOrder;

import java.text.DecimalFormat;
import java.util.List;

public class DQDOrderAdapter extends MyBaseAdapter<DSDOrder> {
    /**
     * Always two decimal places and at least one digit before the point: 1500 m becomes 1.5 and
     * prints as 1.50, and 850 m prints as 0.85.
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    private AdapterClickListener adapterClickListener;

    public DQDOrderAdapter(Context context, List<DSDOrder> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so each row view is inflated and
        // bound only once.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dqd_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // DistanceUtil returns metres, divided by 1000 here to give kilometres. The stored
        // position is read on every call, so rows redrawn after it changes show new distances.
        double uDis = DistanceUtil.getDistance(new LatLng(MyApplication.Latitude, MyApplication.Longitude), new LatLng(dataList.get(position).getAddress().getLatitude(), dataList.get(position).getAddress().getLongitude())) / 1000;
        double sDis = DistanceUtil.getDistance(new LatLng(MyApplication.Latitude, MyApplication.Longitude), new LatLng(dataList.get(position).getShop().getLatitude(), dataList.get(position).getShop().getLongitude())) / 1000;

        // Set on every bind because the row may be a recycled one.
        holder.sCall.setVisibility(View.GONE);
        holder.uCall.setVisibility(View.GONE);

        holder.sKm.setText(df.format(sDis) + "Km");
        holder.uKm.setText(df.format(uDis) + "Km");

        holder.sTime.setText( " 送达");
        holder.price.setText(dataList.get(position).getOrderNum());
        holder.sAddress.setText("家厨：" + dataList.get(position).getShop().getShopName());
        holder.shopAddress.setText(dataList.get(position).getShop().getAddress() + dataList.get(position).getShop().getDisAddress());
        holder.eAddress.setText(dataList.get(position).getAddress().getAddress());
        holder.shopPhone.setText(dataList.get(position).getShop().getPhone());
        holder.userPhone.setText(dataList.get(position).getAddress().getPhone());

        holder.ljqd.setText("立即抢单");
        // A new listener is attached each time so that a recycled row reports its current
        // position, not the one it was first built for.
        holder.ljqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterClickListener.deliver(position);
            }
        });

        return convertView;
    }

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

    public void setAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    public interface AdapterClickListener {
        void deliver(int index);
    }
}
