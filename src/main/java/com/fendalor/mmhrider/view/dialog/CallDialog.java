/*
 * Shows a dialog with a title, a phone number and a confirm button, laid out from dialog_call.
 * Confirming dials the number shown in the content text through Tools.startCall and then closes
 * the dialog. The text setters work at any time after construction.
 */
package com.fendalor.mmhrider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.utils.Tools;

public class CallDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvSure;
    private TextView tvContent;

    private Context context;

    private DialogClickListener dialogClickListener;

    public CallDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        initData();
        // Views are bound inside the constructor, so the setters may be used right after
        // construction and before show.
        initView();
        initListener();
    }

    private void initData() {

    }


    private void initView() {
        setContentView(R.layout.dialog_call);
        tvTitle = (TextView) findViewById(R.id.text_title);
        tvContent = (TextView) findViewById(R.id.text_content);
        tvSure = (TextView) findViewById(R.id.text_sure);
    }

    public void setAlert(String alert) {
        tvTitle.setText(alert);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }


    public void setSure(String sureBut) {
        tvSure.setText(sureBut);
    }

    private String phone;
    /**
     * Stores the number and displays it. Dialing uses the displayed text, so a later setContent
     * changes the number that is called.
     */
    public void setPhone(String phone){
        this.phone = phone;
        setContent(phone);
    }

    private void initListener() {
        // Only the confirm button is wired; touches on the other views do nothing here.
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSure) {
            Tools.startCall(context,tvContent.getText().toString());
            CallDialog.this.dismiss();
        }
    }


    public void setDialogClickListener(DialogClickListener dialogClickListener){
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener{
         void sure(String phone);
    }

}
