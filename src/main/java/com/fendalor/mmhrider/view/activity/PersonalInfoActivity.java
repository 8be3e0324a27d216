/*
 * Shows and edits the rider's profile. On start it requests the stored info with request code 1
 * and fills the name, phone, gender, age and ID-card fields from the JSON reply. When the
 * title-bar right button is pressed, it checks name and age and posts the edit with request code
 * 2. getOnSuccess tells the two replies apart by that code: a successful edit posts an event on
 * the default EventBus and closes the screen.
 */
package com.fendalor.mmhrider.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.PersonalInfo;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.dialog.GenderDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人资料
 */

public class PersonalInfoActivity extends BaseActivity implements GenderDialog.DialogClickListener {

    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    EditText tvAge;
    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.tv_card)
    EditText tvCard;
    private GenderDialog genderDialog;
    private PersonalInfo personalInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        setTitle("完善资料");
        showTitleRightBt("完成", this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        get(HttpCent.getInfo(this), true, 1);
    }

    @Override
    public void getOnSuccess(String data, int code) {

        if (code == 1) {
            personalInfo = MyGsonUtils.getBeanByJson(data,PersonalInfo.class);
            tvName.setText(personalInfo.getName());
            tvPhone.setText(personalInfo.getPhone());
            // Gender is stored as a string code: "1" is shown as 男 and any other value as 女, the
            // same mapping onClick reverses before saving.
            if(personalInfo.getGender().equals("1")){
                tvSex.setText("男");
            }else {
                tvSex.setText("女");
            }
            tvAge.setText(personalInfo.getAge());
            tvCard.setText(personalInfo.getIdCardNo());
        }else if(code == 2){
            showInfo("修改成功");
            EventBus.getDefault().post(new CurrencyEvent<>("",20006));
            finish();
        }

        super.getOnSuccess(data, code);
    }

    @Override
    public void gender(int i) {
        // The dialog reports 0 for 女 and any other index for 男; only the label changes here, and
        // onClick reads the value back from it on save.
        if(i == 0){
            tvSex.setText("女");
        }else {
            tvSex.setText("男");
        }
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.tv_right){
            String name = tvName.getText().toString();
            String age = tvAge.getText().toString();
            String sex = tvSex.getText().toString();
            if(stringIsEmpty(name)){
                showInfo("请输入姓名");
            }else if(stringIsEmpty(age)){
                showInfo("请输入年龄");
            }else {
                // The shown label is turned back into the code: 男 becomes "1" and anything else,
                // including an empty label, becomes "0".
                if(sex.equals("男")){
                    sex = "1";
                }else {
                    sex = "0";
                }
                post(HttpCent.editPersonal(this,name,sex,age),true,2);
            }
        }
        super.onClick(v);
    }

    @OnClick({R.id.tv_name, R.id.tv_sex, R.id.tv_age, R.id.tv_phone, R.id.tv_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // A new dialog is built on each tv_sex click with this activity as its listener,
                // so the choice arrives in gender.
                genderDialog = new GenderDialog(this);
                genderDialog.setDialogClickListener(this);
                genderDialog.show();
                break;
        }
    }
}
