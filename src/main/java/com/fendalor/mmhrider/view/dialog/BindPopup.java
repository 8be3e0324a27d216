/*
 * Shows a popup with three choices and a cancel item, built from popup_bind through the razerdp
 * BasePopupWindow. Each choice calls the matching method on the listener set through
 * setMyClickListener and then dismisses the popup; cancel only dismisses it.
 */
package com.fendalor.mmhrider.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.fendalor.mmhrider.R;

import razerdp.basepopup.BasePopupWindow;

public class BindPopup extends BasePopupWindow {


    private TextView tv_zfb;
    private TextView tv_wx;
    private TextView close;
    private TextView tv_edit;

    private Context context;

    private myClickListener clickListener;


    public BindPopup(Context context){
        super(context);
        this.context = context;
        // initView looks up the items with findViewById, so it runs only after super has been
        // called.
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_bind);
    }

    protected Animation initShowAnimation() {
        return null;
    }

    public View initAnimaView() {
        return null;
    }



    public View getClickToDismissView() {
        // Returning the whole content view makes it the view the library uses for
        // click-to-dismiss.
        return getContentView();
    }

    private void initView() {
        tv_zfb = (TextView) findViewById(R.id.tv_zfb);
        tv_wx = (TextView) findViewById(R.id.tv_wx);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        close = (TextView) findViewById(R.id.tv_cancel);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any of the three choices is tapped, because each
                // click calls it directly with no null check.
                clickListener.zfb();
                dismiss();
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.wx();
                dismiss();
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.edit();
                dismiss();
            }
        });
    }





    /**
     * Callbacks for the three choices; one is called per click, just before the popup closes.
     */
    public interface myClickListener{

        void zfb();
        void wx();
        void edit();

    }

    public void setMyClickListener(myClickListener listener){
        this.clickListener = listener;
    }
}
