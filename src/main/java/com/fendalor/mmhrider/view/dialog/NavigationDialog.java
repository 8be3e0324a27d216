/*
 * Offers two navigation targets and a cancel item in a popup built from dialog_navigation with the
 * razerdp BasePopupWindow. Tapping either target calls the matching listener method and then
 * dismisses the popup; cancel just dismisses it.
 */
package com.fendalor.mmhrider.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.fendalor.mmhrider.R;

import razerdp.basepopup.BasePopupWindow;

public class NavigationDialog extends BasePopupWindow {

    private TextView u_address;
    private TextView s_address;
    private TextView cancel;
    private DialogClickListener dialogClickListener;

    private Context context;

    public NavigationDialog(Context context){
        super(context);
        this.context = context;
        // Items are found and wired as soon as the object is built, so setDialogClickListener can
        // follow at any time before the first tap.
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_navigation);
    }

    protected Animation initShowAnimation() {
        return null;
    }

    public View initAnimaView() {
        return null;
    }

    public View getClickToDismissView() {
        // The whole content view acts as the click-to-dismiss view.
        return getContentView();
    }

    private void initView() {
        u_address = (TextView) findViewById(R.id.u_address);
        s_address = (TextView) findViewById(R.id.s_address);
        cancel = (TextView) findViewById(R.id.cancel);

        u_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialogClickListener is read at click time with no null check, so it has to be
                // set before an address item is tapped.
                dialogClickListener.moveUAddress();
                dismiss();
            }
        });
        s_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClickListener.moveSAddress();
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * 设置点击事件
     * @param dialogClickListener 设置点击事件接口
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener){
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * 设置点击事件接口
     */
    public interface DialogClickListener{
         /**
          * moveUAddress answers the u_address item and moveSAddress the s_address item.
          */
         void moveUAddress();
         void moveSAddress();
    }

}
