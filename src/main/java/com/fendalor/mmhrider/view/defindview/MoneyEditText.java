/*
 * Edits a money amount: input is limited to unsigned decimal digits, and each change is reposted
 * through a Handler that normalises the text. The handler trims to two decimal places, forces a
 * leading zero and clears values whose whole part exceeds maxAmount. getValue converts the text
 * into hundredths of a unit. The flag field is shared between the watcher and the handler, so the
 * handler's own setText calls are not posted again.
 */
package com.fendalor.mmhrider.view.defindview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.Toast;

public class MoneyEditText extends AppCompatEditText {
    private Context ctx;
    /**
     * Upper limit for the whole-number part; the constructor sets it to 999999999.
     */
    int maxAmount;
    /**
     * False only while the handler is rewriting the text, so the watcher skips the edits the
     * handler makes.
     */
    boolean flag = true;

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        setMax(999999999);
    }

    /**
     * Returns the amount scaled by 100, or -1.0 for empty text. For example, "12" gives 1200.0,
     * "12." gives 1200.0, "12.5" gives 1250.0 and "12.34" gives 1234.0.
     */
    public double getValue() {
        double result;
        String num = getText().toString();
        if (num.equals("")) {
            result = -1.0d;
        } else {
            String buBao = "00";

            if (!num.contains(".")) {
                num = num + buBao;
            } else {
                int location = 0;
                // location counts characters from the end, so at the dot it equals the number of
                // digits after it, which decides how many zeros are padded.
                for (int i = num.length() - 1; i >= 0; i--) {
                    if ('.' == num.charAt(i)) {
                        if (location == 0) {
                            num = num.substring(0, i) + buBao;
                        } else if (location == 1) {
                            num = num.substring(0, i) + num.substring(i + 1, num.length()) + "0";
                        } else if (location == 2) {
                            num = num.substring(0, i) + num.substring(i + 1, num.length());
                        }
                    }
                    location++;
                }
            }
            result = Double.parseDouble(num);

        }
        return result;
    }

    public void setMax(int max) {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Unsigned input, with a decimal point allowed.
        setKeyListener(new DigitsKeyListener(false, true));
        maxAmount = max;
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (flag) {
                    Message message = Message.obtain();
                    message.obj = s.toString();
                    message.what = 1;
                    // Only queued here, so the normalising runs after the current edit has
                    // finished.
                    handler.sendMessage(message);
                }

            }
        });
    }

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                // Any setText below re-enters afterTextChanged synchronously; with flag false,
                // nothing is reposted.
                flag = false;
                String temp = (String) msg.obj;
                if (temp.contains(".")) {
                    int location = temp.indexOf(".");

                    String startTemp;
                    // A dot typed first becomes "0." with the caret placed after the dot.
                    if (location == 0) {
                        setText("0.");
                        setSelection(2);

                    } else if (temp.length() - location > 3) {
                        startTemp = temp.substring(0, temp.length() - 1);
                        setText(startTemp);
                        setSelection(startTemp.length());

                    } else {
                        startTemp = temp.substring(0, location);
                        long num = Long.parseLong(startTemp);
                        if (num > maxAmount) {
                            Toast.makeText(ctx, "您时输入的金额过大，请重新输入", Toast.LENGTH_SHORT).show();
                            setText("");
                            flag = true;
                            return;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(temp)) {
                        flag = true;
                        return;
                    }
                    long num = Long.parseLong(temp);
                    if (num > maxAmount) {
                        Toast.makeText(ctx, "您时输入的金额过大，请重新输入", Toast.LENGTH_SHORT).show();
                        setText("");
                        flag = true;
                        return;
                    }

                    // Text without a dot is written back unchanged and the caret is moved to the
                    // end.
                    String result = temp + "";
                    setText(result);
                    setSelection(result.length());
                }
                flag = true;
            }
        }

    };
}
