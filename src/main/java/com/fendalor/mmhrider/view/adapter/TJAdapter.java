package com.fendalor.mmhrider.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fendalor.mmhrider.model.entity.TJEntity;

import java.util.List;

/**
 * Rows of the day's statistics: order number (the record type when it has none), time and
 * amount.
 */
public class TJAdapter extends MyMoneyAdapter {

    public TJAdapter(Context context, List<TJEntity> dataList) {
        super(context, dataList);
    }

    @Override
    protected String title(TJEntity entity) {
        if (TextUtils.isEmpty(entity.getOrderNum())) {
            return entity.getType();
        }
        return "订单号：" + entity.getOrderNum();
    }
}
