// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): the refresh header, an
// arrow image shown at the top while refreshing.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SinaRefreshView extends FrameLayout {

    private final ImageView arrow;

    public SinaRefreshView(Context context) {
        super(context);
        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }
}
