/*
 * Collects a name, an 18-character ID number and two photos, then registers them through a chain
 * of requests. initView takes phone, code and password from the launching intent. A tap on either
 * image opens a photo picker; the picked file is compressed and handed to the handler, which
 * stores and shows it. On the upload tap the form is checked, then image one and image two are
 * uploaded in turn, and finally register is sent, with getOnSuccess moving each step forward by
 * its type 1, 2 or 3.
 */
package com.fendalor.mmhrider.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.utils.DialogUtils;
import com.fendalor.mmhrider.model.utils.ImageUtils;
import com.fendalor.mmhrider.model.utils.Tools;
import com.fendalor.mmhrider.presenter.HttpCent;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadDataActivity extends BaseActivity {
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_card)
    EditText tvCard;
    @Bind(R.id.certificates1)
    ImageView certificates1;
    @Bind(R.id.certificates2)
    ImageView certificates2;
    @Bind(R.id.upload)
    TextView upload;
    /**
     * Local paths of the two photos. Each is set to the picked file on return from the picker,
     * then replaced by the compressed file once the handler gets it; an empty string means no
     * photo yet.
     */
    private String imagePath1 = "";
    private String imagePath2 = "";
    /**
     * Results of uploading image one and image two, passed on to the register call.
     */
    private String upPath1 = "";
    private String upPath2 = "";
    private Handler handler;
    private String phone, code, password, name, card;

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_data;
    }

    @Override
    public void initView() {
        setTitle("注册");
        Intent intent = getIntent();
        phone = intent.getStringExtra("data");
        code = intent.getStringExtra("status");
        password = intent.getStringExtra("type");
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initData() {
        // Created in initData on the main thread, so compression results sent from the callback
        // are handled there. what 2 belongs to the first image and 3 to the second, matching the
        // index given to compressImage.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                DialogUtils.disMissDialog();
                switch (msg.what) {
                    case 2:
                        imagePath1 = (String) msg.obj;
                        ImageUtils.displayCompleteUrl(imagePath1, certificates1);
                        break;
                    case 3:
                        imagePath2 = (String) msg.obj;
                        ImageUtils.displayCompleteUrl(imagePath2, certificates2);
                        break;
                }
            }
        };
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.upload, R.id.bottom, R.id.tv_name, R.id.tv_card, R.id.certificates1, R.id.certificates2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload:
                name = tvName.getText().toString();
                card = tvCard.getText().toString();
                if (!stringIsEmpty(name)) {
                    if (!stringIsEmpty(card)) {
                        // Only the length is checked: 17 or 19 characters shows the invalid-number
                        // prompt.
                        if (card.length() == 18) {
                            if (!stringIsEmpty(imagePath1)) {
                                if (!stringIsEmpty(imagePath2)) {
                                    // Starts the chain with type 1. The rest runs from
                                    // getOnSuccess, so the name and card read above are the ones
                                    // sent with register.
                                    loadImage(this, imagePath1, 1);
                                } else {
                                    showInfo("请添加身份证正面照");
                                }
                            } else {
                                showInfo("请添加健康证");
                            }
                        } else {
                            showInfo("身份证号码不合法");
                        }
                    } else {
                        showInfo("请输入身份证号码");
                    }
                } else {
                    showInfo("请输入姓名");
                }
                break;
            case R.id.certificates1:
                // Request code 10002 ties the picker result back to the first image in
                // onActivityResult, and 10003 to the second.
                Tools.startPhotoPicker(getActivity(), 1, 10002);
                break;
            case R.id.certificates2:
                Tools.startPhotoPicker(getActivity(), 1, 10003);
                break;
        }
    }

    /**
     * 网络请求回调
     */
    @Override
    public void getOnSuccess(String data, int type) {
        // Each type marks the step that just finished. Type 1 keeps the first upload's result and
        // uploads the second image. Type 2 keeps that result and sends register as type 3. Type 3
        // means registration went through.
        if (type == 1) {
            upPath1 = data;
            loadImage(this, imagePath2, 2);
        } else if (type == 2) {
            upPath2 = data;
            get(HttpCent.register(phone, code, password, name, card, upPath1, upPath2), true, 3);
        } else if (type == 3) {
            //提交成功
            startNewActivity(UploadDoneActivity.class);
            finish();
        }
        // super runs for every type, after this step has been handled.
        super.getOnSuccess(data, type);
    }

    /**
     * 添加图片回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The keyboard is hidden on every return, including a cancelled picker.
        Tools.hideSoftInput(getActivity());
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10002) {
                ArrayList<String> list = new ArrayList<>();
                list.addAll(intent.getStringArrayListExtra("SELECTED_PHOTOS"));
                // An empty selection leaves the earlier path and image as they were.
                if (list.size() > 0) {
                    imagePath1 = list.get(0);
                    compressImage(imagePath1, 2);
                }
            } else if (requestCode == 10003) {
                ArrayList<String> list = new ArrayList<>();
                list.addAll(intent.getStringArrayListExtra("SELECTED_PHOTOS"));
                if (list.size() > 0) {
                    imagePath2 = list.get(0);
                    compressImage(imagePath2, 3);
                }
            }
        }
    }

    /**
     * 压缩图片
     */
    public void compressImage(final String path, final int index) {
        // The dialog stays up until the handler receives the result or onError closes it.
        DialogUtils.showWithStatus(this, "图片压缩中");
        new Thread(new Runnable() {
            String newPath;

            @Override
            public void run() {
                // ignoreBy(100) makes Luban skip compression for files under 100 KB.
                Luban.with(UploadDataActivity.this).load(path)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        newPath = file.getAbsolutePath();
                        Message message = new Message();
                        message.what = index;
                        message.obj = newPath;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        DialogUtils.disMissDialog();
                        showInfo("图片压缩失败，请重新选择图片");
                    }
                }).launch();
            }

        }).run();
    }
}
