package com.fendalor.mmhrider.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.TJEntity;

import java.util.List;

/**
 * Rows of the day's statistics: order number (the record type when it has none), time and
 * amount.
 */
public class TJAdapter extends MyBaseAdapter<TJEntity> {

    public TJAdapter(Context context, List<TJEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_tj, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TJEntity entity = dataList.get(position);
        if (TextUtils.isEmpty(entity.getOrderNum())) {
            holder.orderNum.setText(entity.getType());
        } else {
            holder.orderNum.setText("订单号：" + entity.getOrderNum());
        }
        holder.time.setText(entity.getCreateTime());
        holder.money.setText(entity.getMoney());
        return convertView;
    }

    static class ViewHolder {
        TextView orderNum;
        TextView time;
        TextView money;

        ViewHolder(View view) {
            orderNum = (TextView) view.findViewById(R.id.tj_order_num);
            time = (TextView) view.findViewById(R.id.tj_time);
            money = (TextView) view.findViewById(R.id.tj_money);
        }
    }
}
