/*
 * Fills each list row with the bank name and account number of one card record, and reuses row
 * views the list hands back. The base adapter supplies the count and the items from the caller's
 * list. getView inflates a row only when there is nothing to recycle, and keeps the row's text
 * views in a holder stored as the view's tag, so later calls skip the lookups.
 */
package com.fendalor.mmhrider.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.BankCard;

import java.util.List;

/**
 * Rows of the card list: bank name and account number.
 */
public class BankCardListAdapter extends MyBaseAdapter<BankCard.RecordsBean> {

    public BankCardListAdapter(Context context, List<BankCard.RecordsBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The layout is inflated with no parent and is not attached here; the ListView adds
            // the returned view itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_bank_card, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was first inflated, because the branch
            // above is the only place a row is made.
            holder = (ViewHolder) convertView.getTag();
        }
        // The same list is read twice by index, so it must not change size between
        // notifyDataSetChanged and the redraw.
        holder.bankName.setText(dataList.get(position).getBankName());
        holder.accountNumber.setText(dataList.get(position).getAccountNumber());
        return convertView;
    }

    static class ViewHolder {
        TextView bankName;
        TextView accountNumber;

        ViewHolder(View view) {
            bankName = (TextView) view.findViewById(R.id.bank_name);
            accountNumber = (TextView) view.findViewById(R.id.account_number);
        }
    }
}
