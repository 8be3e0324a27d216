/*
 * Shows a two-choice dialog and reports the tapped choice to a listener as an int. The constructor
 * sets the layout before wiring the listeners, so both views exist when they are used. A tap on
 * any view other than the 女 one counts as 1, and the dialog closes whether or not a listener was
 * set.
 */
package com.fendalor.mmhrider.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fendalor.mmhrider.R;

/**
 * Dialog offering 女 and 男; the choice goes to the listener as 0 (女) or 1 (男) and the dialog
 * closes.
 */
public class GenderDialog extends Dialog implements View.OnClickListener {

    private TextView tvWoman;
    private TextView tvMan;

    private DialogClickListener dialogClickListener;

    public GenderDialog(Context context) {
        super(context, R.style.dialog);
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.dialog_gender);
        tvWoman = (TextView) findViewById(R.id.text_woman);
        tvMan = (TextView) findViewById(R.id.text_man);
    }

    private void initListener() {
        tvWoman.setOnClickListener(this);
        tvMan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (dialogClickListener != null) {
            // The choice is found by comparing view identity, so only the tvWoman view yields 0
            // and tvMan yields 1.
            dialogClickListener.gender(v == tvWoman ? 0 : 1);
        }
        // Runs even without a listener, so a tap then closes the dialog and the choice is lost.
        dismiss();
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void gender(int i);
    }
}
