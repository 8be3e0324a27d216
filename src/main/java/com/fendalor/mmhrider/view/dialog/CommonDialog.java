/*
 * Shows a two-button confirm dialog laid out from dialog_common, with setters for the message and
 * the two button labels. Either button reports to the listener given through
 * setDialogClickListener and then dismisses the dialog.
 */
package com.fendalor.mmhrider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fendalor.mmhrider.R;

/**
 * 通用对话框
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView btnSure;
    private TextView btnCancel;

    private Context context;

    private DialogClickListener dialogClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initData();
        initView();
        initListener();
    }

    private void initData() {

    }


    private void initView() {
        setContentView(R.layout.dialog_common);
        // The message view is the one with id edit_write; setAlert writes into it.
        tvTitle = (TextView) findViewById(R.id.edit_write);
        btnCancel = (TextView) findViewById(R.id.text_cancel);
        btnSure = (TextView) findViewById(R.id.text_sure);
    }

    public void setAlert(String alert) {
        tvTitle.setText(alert);
    }


    public void setSureButton(String text) {
        btnSure.setText(text);
    }


    public void setCancelButton(String text) {
        btnCancel.setText(text);
    }


    private void initListener() {
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before either button is tapped, since both branches call it
        // without a check; the callback runs before dismiss.
        if (v == btnSure) {
            dialogClickListener.dialogSure();
            CommonDialog.this.dismiss();
        } else if (v == btnCancel){
            dialogClickListener.dialogCancel();
            CommonDialog.this.dismiss();
        }
    }


    public void setDialogClickListener(DialogClickListener dialogClickListener){
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * dialogSure answers the confirm button and dialogCancel the cancel button.
     */
    public interface DialogClickListener{
         void dialogSure();
         void dialogCancel();
    }

}
