/*
 * Main screen for a delivery rider: a slide-out side menu holds the profile and navigation
 * entries, and three tabs switch between order-list fragments inside money_frame. initView binds
 * the push alias, starts location and requests permissions; initData fetches the profile. Server
 * replies come back through getOnSuccess keyed by request code. EventBus events trigger the
 * location-dependent order queries and update the tab counters. A picked photo is compressed and
 * handed to loadImage through handler. Push alias registration goes through mHandler and
 * mAliasCallback, which together retry after a timeout.
 */
package com.fendalor.mmhrider.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.qiantao.coordinatormenu.CoordinatorMenu;
import com.qiantao.coordinatormenu.MainView;
import com.fendalor.mmhrider.MyApplication;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.DSDOrder;
import com.fendalor.mmhrider.model.entity.PersonalInfo;
import com.fendalor.mmhrider.model.entity.UserInfo;
import com.fendalor.mmhrider.model.event.OnRefresh;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.DialogUtils;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.model.utils.Tools;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.dialog.CommonDialog;
import com.fendalor.mmhrider.view.fragment.DQDFragment;
import com.fendalor.mmhrider.view.fragment.DQHFragment;
import com.fendalor.mmhrider.view.fragment.DSDFragment;
import com.fendalor.mmhrider.view.service.MapService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements DialogClickListener so the location-failure dialog's confirm button can restart
 * positioning through dialogSure.
 */
public class MainActivity extends BaseActivity implements CommonDialog.DialogClickListener {

    String TAG = "MainActivity";
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.kong)
    TextView kong;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.grzx)
    RelativeLayout grzx;
    @Bind(R.id.wdsr)
    LinearLayout wdsr;
    @Bind(R.id.gztj)
    LinearLayout gztj;
    @Bind(R.id.wcdd)
    LinearLayout wcdd;
    @Bind(R.id.kfzx)
    LinearLayout kfzx;
    @Bind(R.id.zhaq)
    LinearLayout zhaq;
    @Bind(R.id.setting)
    LinearLayout setting;
    @Bind(R.id.menu)
    LinearLayout menu;
    @Bind(R.id.img_menu)
    ImageView imgMenu;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.img_refresh)
    ImageView imgRefresh;
    @Bind(R.id.money1)
    TextView money1;
    @Bind(R.id.money2)
    TextView money2;
    @Bind(R.id.money4)
    TextView money4;
    @Bind(R.id.money_tab_host)
    LinearLayout tabHost;
    @Bind(R.id.money_frame)
    FrameLayout moneyFrame;
    @Bind(R.id.main)
    MainView main;
    @Bind(R.id.main_menu)
    CoordinatorMenu main_menu;

    /**
     * These three fragments are created once and reused; their order in fragmentList decides which
     * tab index shows which fragment.
     */
    private DQDFragment dqdFragment = new DQDFragment();
    private DQHFragment dqhFragment = new DQHFragment();
    private DSDFragment dsdFragment = new DSDFragment();

    /**
     * Index i in this list belongs to the i-th child of tabHost, so the two must keep the same
     * order and length.
     */
    public ArrayList<Fragment> fragmentList;
    private FragmentManager manager;
    ImageView img_refresh;
    private Handler handler;
    private String headIma;

    /**
     * Tracks the fragment currently visible in money_frame; switchContent compares against it and
     * hides it on the next switch.
     */
    Fragment fragmentShow = null;

    private PersonalInfo personalInfo;
    private UserInfo userInfo;
    /**
     * Static so that code outside this instance can reach the location-failure dialog; it is
     * replaced each time initView runs.
     */
    public static CommonDialog commonDialog = null;
    public static boolean isForeground = false;

    /**
     * Static and recreated in initView, so the latest MainActivity instance owns the location
     * service.
     */
    private static MapService mapService;

    public static final String MESSAGE_RECEIVED_ACTION = "com.fendalor.cloud.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Order matters here. Registering with EventBus first lets this activity receive
     * location-driven events. userInfo must be read from preferences before setPush, which reads
     * its access id.
     */
    @Override
    public void initView() {
        hideTitleBar();
        EventBus.getDefault().register(this);
        mapService = new MapService(this);
        mapService.initLocation();
        ImmersionBar.with(this).statusBarColor(R.color.main_color).init();

        // Each tab child gets a listener that carries its own position, so a click on child 2
        // switches to fragmentList.get(2).
        for (int i = 0; i < tabHost.getChildCount(); i++) {
            tabHost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        fragmentList = new ArrayList<>();
        fragmentList.add(dqdFragment);
        fragmentList.add(dqhFragment);
        fragmentList.add(dsdFragment);
        manager = getSupportFragmentManager();
        // Only the first fragment is added at start; the others are added lazily on their first
        // switch.
        manager.beginTransaction().add(R.id.money_frame, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);

        tabHost.getChildAt(0).setSelected(true);
        userInfo = MyGsonUtils.getBeanByJson(preferencesUtils.getString("userInfo"), UserInfo.class);

        setPush();
        // The dialog is shown by getData when no location fix exists. Its confirm button calls
        // dialogSure.
        commonDialog = new CommonDialog(this);
        commonDialog.setAlert("定位失败，是否重新定位?");
        commonDialog.setDialogClickListener(this);

        String[] permissions = {Manifest.permission.INTERNET, Manifest.permission.RECEIVE_SMS,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 100 is what onRequestPermissionsResult forwards back to PermissionGen.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(permissions)
                .request();
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void initData() {
        getInfo();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                DialogUtils.disMissDialog();
                if (msg.what == 1) {
                    loadImage(MainActivity.this, (String) msg.obj, 2);
                }
            }
        };
    }

    /**
     * Request code 1 sends the profile reply to the first branch of getOnSuccess.
     */
    public void getInfo() {
        get(HttpCent.getInfo(this), false, 1);
    }

    /**
     * A latitude or longitude of exactly 0 counts as no fix, so the dialog is shown instead of
     * querying. Otherwise it reports the position with code 2 and fetches page 1 of 15 items for
     * the three order lists with codes 4, 5 and 6.
     */
    private void getData() {
        if (MyApplication.Latitude != 0 && MyApplication.Longitude != 0) {
            post(HttpCent.location(this, MyApplication.Longitude, MyApplication.Latitude), false, 2);
            get(HttpCent.grabASingle(getActivity(), 1, 15, MyApplication.Longitude, MyApplication.Latitude), false, 4);
            get(HttpCent.readyToTake(getActivity(), 1, 15), false, 5);
            get(HttpCent.pendingService(getActivity(), 1, 15), false, 6);
        } else {
            commonDialog.show();
        }
    }

    /**
     * Routes each reply by the request code used when it was sent. The code-2 reply is stored in
     * headIma and posted on with code 3, which has no branch here. The base class then handles the
     * same reply.
     */
    @Override
    public void getOnSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 1:
                personalInfo = MyGsonUtils.getBeanByJson(response, PersonalInfo.class);
                userName.setText(personalInfo.getName());
                tvPhone.setText(personalInfo.getPhone());
                break;
            case 2:
                headIma = response;
                post(HttpCent.editPersonal(this, headIma), true, 3);
                break;
            case 4:
                List<DSDOrder> dqdlist = MyGsonUtils.getBeanListData(response, new TypeToken<List<DSDOrder>>() {
                });
                // The tab label shows the list size in parentheses, so a reply with 3 orders gives
                // the label text followed by "(3)". The count is capped by the page size of 15
                // used in getData.
                money1.setText("待抢单(" + dqdlist.size() + ")");
                break;
            case 5:
                List<DSDOrder> dqhlist = MyGsonUtils.getBeanListData(response, new TypeToken<List<DSDOrder>>() {
                });
                money2.setText("待取货(" + dqhlist.size() + ")");
                break;
            case 6:
                List<DSDOrder> dsdlist = MyGsonUtils.getBeanListData(response, new TypeToken<List<DSDOrder>>() {
                });
                money4.setText("待送达(" + dsdlist.size() + ")");
                break;
        }
        super.getOnSuccess(response, requestCode);
    }

    /**
     * Every side-menu entry opens its screen and then closes the menu, so returning lands on the
     * main view. img_menu opens the menu; image does nothing.
     */
    @OnClick({R.id.image, R.id.grzx, R.id.title, R.id.wdsr, R.id.gztj, R.id.wcdd, R.id.kfzx, R.id.zhaq, R.id.setting
            , R.id.img_menu, R.id.img_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                break;
            case R.id.grzx:
                startNewActivity(PersonalInfoActivity.class);
                main_menu.closeMenu();
                break;
            case R.id.wdsr:
                startNewActivity(MyMoneyActivity.class);
                main_menu.closeMenu();
                break;
            case R.id.gztj:
                startNewActivity(TJActivity.class);
                main_menu.closeMenu();
                break;
            case R.id.wcdd:
                startNewActivity(DoneOrderActivity.class);
                main_menu.closeMenu();
                break;
            case R.id.kfzx:
                startNewActivity(CustomerServiceActivity.class);
                main_menu.closeMenu();
                break;
            case R.id.zhaq:
                startNewActivity(ChangePasswordActivity.class);
                main_menu.closeMenu();
                break;
            case R.id.setting:
                startNewActivity(SettingActivity.class);
                main_menu.closeMenu();
                break;
            case R.id.img_menu:
                main_menu.openMenu();
                break;
            case R.id.img_refresh:
                // OnRefresh goes out to whatever subscribers are registered, so each list can
                // reload itself.
                EventBus.getDefault().post(new OnRefresh());
                break;
        }
    }

    /**
     * Only a successful result for request 10001 is handled; just the first selected photo path is
     * compressed, with what set to 1 so handler loads it as the image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tools.hideSoftInput(getActivity());
        if (resultCode == RESULT_OK && requestCode == 10001) {
            ArrayList<String> selectedPhotos = new ArrayList<>();
            selectedPhotos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
            if (selectedPhotos.size() > 0) {
                compressImage(selectedPhotos.get(0), 1);
            }
        }
    }

    /**
     * Shows a progress dialog that either the handler or onError dismisses. Luban's ignoreBy(100)
     * leaves files under 100 KB uncompressed. On success the output path is sent to handler with
     * the caller's what code.
     */
    public void compressImage(final String path, final int what) {
        DialogUtils.showWithStatus(this, "图片压缩中");
        new Thread(new Runnable() {
            public String newPath;

            @Override
            public void run() {
                Luban.with(MainActivity.this)
                        .load(path)
                        .ignoreBy(100)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                newPath = file.getAbsolutePath();
                                Message msg = new Message();
                                msg.what = what;
                                msg.obj = newPath;
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(Throwable e) {
                                DialogUtils.disMissDialog();
                                showInfo("图片压缩失败，请重新选择图片");
                            }
                        }).launch();
            }
        }).run();
    }

    /**
     * Keeps the tab position fixed at creation time; on click it marks only that child selected
     * and shows the matching fragment.
     */
    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabHost.getChildCount(); i++) {
                if (i == index) {
                    tabHost.getChildAt(i).setSelected(true);
                } else {
                    tabHost.getChildAt(i).setSelected(false);
                }
            }
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }

    /**
     * Does nothing when to is already showing. Otherwise it hides from and shows to if to was
     * added before, or adds it on first use. Fragments are only ever hidden, never removed, so
     * each keeps its state; for example, the first click on tab 1 adds dqhFragment, and later
     * clicks just show it.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            if (to.isAdded()) {
                transaction.hide(from).show(to).commit();
            } else {
                transaction.hide(from).add(R.id.money_frame, to).commit();
            }
        }
    }

    /**
     * Confirming the location-failure dialog restarts positioning; a new fix can lead to event
     * 20005, which runs getData again.
     */
    @Override
    public void dialogSure() {
        mapService.startLocal();
        super.dialogSure();
    }

    /**
     * Codes 20005 and 20006 re-run the location queries and the profile fetch. Codes 20011 to
     * 20013 set a tab counter directly from the event's data instead of from a server reply.
     */
    @Subscribe
    public void Event(CurrencyEvent<String> event) {
        switch (event.getWhat()) {
            case 20005:
                getData();
                break;
            case 20006:
                getInfo();
                break;
            case 20011:
                money1.setText("待抢单(" + event.getData() + ")");
                break;
            case 20012:
                money2.setText("待取货(" + event.getData() + ")");
                break;
            case 20013:
                money4.setText("待送达(" + event.getData() + ")");
                break;
        }
    }

    /**
     * Matches the register call in initView, so a destroyed activity is no longer a subscriber.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置推送
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * A code of 0 saves the alias under "aliasId". Code 6002, a timeout, queues the same alias on
     * mHandler again after 60 000 ms, so the retries continue until registration gets some other
     * result code.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.e(TAG, logs);
                    preferencesUtils.put("aliasId", alias);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * MSG_SET_ALIAS hands the alias to the push service; other codes log as unhandled.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        // obtainMessage puts the alias in msg.obj, so it is cast back to String before being
        // handed to JPush together with mAliasCallback.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * The alias is the user's access id as text. Sending it through mHandler keeps the first
     * attempt on the same path as the timeout retry in mAliasCallback.
     */
    private void setPush() {
        String tagAlias = String.valueOf(userInfo.getAccess_id());
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, tagAlias));
    }

    /**
     * Hands the result to PermissionGen so it can match request code 100 from initView.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
