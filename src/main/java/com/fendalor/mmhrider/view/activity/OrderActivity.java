/*
 * Shows three order fragments in one frame and switches between them by taps on the children of
 * tabHost. initView gives each child a TabHostClickListener carrying its index, adds the first
 * fragment to money_frame and marks child 0 selected. A tap selects only the tapped child and
 * calls switchContent, which hides the visible fragment and adds or shows the chosen one.
 * fragmentShow records the fragment currently shown for both paths. tabHost may have at most three
 * children, because a tap on child i reads fragmentList.get(i).
 */
package com.fendalor.mmhrider.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.view.fragment.DQDFragment;
import com.fendalor.mmhrider.view.fragment.DQHFragment;
import com.fendalor.mmhrider.view.fragment.DSDFragment;

import java.util.ArrayList;

public class OrderActivity extends BaseActivity {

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

    /**
     * Each fragment is created once and reused, so a hidden fragment keeps its state between
     * switches.
     */
    private DQDFragment dqdFragment = new DQDFragment();
    private DQHFragment dqhFragment = new DQHFragment();
    private DSDFragment dsdFragment = new DSDFragment();
    Fragment fragmentShow = null;
    FragmentManager manager;
    public ArrayList<Fragment> fragmentList;

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        setTitle("全部订单");
        ImmersionBar.with(this).statusBarColor(R.color.main_color).init();

        for (int i = 0; i < tabHost.getChildCount(); i++) {
            // Each listener carries its own index, which selects the matching entry of
            // fragmentList.
            tabHost.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }
        // The list order is the tab order: 0 is DQDFragment, 1 is DQHFragment and 2 is
        // DSDFragment.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(dqdFragment);
        fragmentList.add(dqhFragment);
        fragmentList.add(dsdFragment);
        manager = getSupportFragmentManager();
        //初始化第一个界面
        manager.beginTransaction().add(R.id.money_frame, fragmentList.get(0)).commit();
        fragmentShow = fragmentList.get(0);
        tabHost.getChildAt(0).setSelected(true);
    }

    class TabHostClickListener implements View.OnClickListener {
        int index;

        TabHostClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            for (int i = 0; i < tabHost.getChildCount(); i++) {
                // For example, a tap on child 2 deselects children 0 and 1 and selects child 2.
                tabHost.getChildAt(i).setSelected(index == i);
            }
            switchContent(fragmentShow, fragmentList.get(index));
        }
    }

    /**
     * 方法描述：切换Fragment，当一个Fragment可见时，另外一个Fragment侧隐藏
     *
     * @params Fragment from 隐藏的Fragment
     * @params Fragment to 显示的Fragment
     **/
    public void switchContent(Fragment from, Fragment to) {
        // Tapping the tab that is already shown does nothing.
        if (fragmentShow != to) {
            fragmentShow = to;
            FragmentTransaction transaction = manager.beginTransaction();
            // 先判断是否被add过
            if (!to.isAdded()) {
                // 隐藏当前的Fragment，add下一个到Activity中
                transaction.hide(from).add(R.id.money_frame, to).commit();
            } else {
                // 隐藏当前的Fragment，显示下一个
                transaction.hide(from).show(to).commit();
            }
        }
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.money1, R.id.money2, R.id.money4, R.id.money_tab_host, R.id.money_frame})
    public void onViewClicked(View view) {
        // Every case is empty; switching tabs is done by TabHostClickListener, not here.
        switch (view.getId()) {
            case R.id.money1:
                break;
            case R.id.money2:
                break;
            case R.id.money4:
                break;
            case R.id.money_tab_host:
                break;
            case R.id.money_frame:
                break;
        }
    }
}
