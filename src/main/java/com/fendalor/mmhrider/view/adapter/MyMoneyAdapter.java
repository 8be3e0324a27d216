/*
 * Shows one balance record per row as a title line, the creation time and the amount, and recycles
 * row views through a holder kept in each view's tag. The title comes from the overridable title
 * method. A subclass can change only that first line and keep inflation, recycling and the other
 * two fields; TJAdapter does this to show the order number.
 */
package com.fendalor.mmhrider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.TJEntity;

import java.util.List;

/**
 * Rows of the balance detail list: record type, time and amount.
 */
public class MyMoneyAdapter extends MyBaseAdapter<TJEntity> {

    public MyMoneyAdapter(Context context, List<TJEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated only when the list has none to recycle, and its holder is
            // built once and found again through the tag.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_money, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The record is fetched once and feeds all three fields, and the title goes through
        // title() so subclasses can change it.
        TJEntity entity = dataList.get(position);
        holder.type.setText(title(entity));
        holder.time.setText(entity.getCreateTime());
        holder.money.setText(entity.getMoney());
        return convertView;
    }

    /**
     * The row's first line: the record type.
     */
    protected String title(TJEntity entity) {
        return entity.getType();
    }

    static class ViewHolder {
        TextView type;
        TextView time;
        TextView money;

        ViewHolder(View view) {
            type = (TextView) view.findViewById(R.id.money_type);
            time = (TextView) view.findViewById(R.id.money_time);
            money = (TextView) view.findViewById(R.id.money_amount);
        }
    }
}
