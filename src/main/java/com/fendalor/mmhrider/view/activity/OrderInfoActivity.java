/*
 * Shows one delivery order to a rider and carries out the next step on it. The screen state comes
 * from the "type" and "order" intent extras, fills the address, fee and goods views, and draws
 * markers for the rider, the shop and the customer on a Baidu map. The action button sends a
 * request chosen by type. getOnSuccess matches it by request code, then broadcasts an EventBus
 * event and closes the screen. A navigation dialog calls back into moveUAddress or moveSAddress,
 * and those start Baidu Maps navigation from the rider's position.
 */
package com.fendalor.mmhrider.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fendalor.mmhrider.MyApplication;
import com.fendalor.mmhrider.R;
import com.fendalor.mmhrider.model.entity.DSDOrder;
import com.fendalor.mmhrider.model.utils.CurrencyEvent;
import com.fendalor.mmhrider.model.utils.Tools;
import com.fendalor.mmhrider.presenter.HttpCent;
import com.fendalor.mmhrider.view.adapter.OrderInfoAdapter;
import com.fendalor.mmhrider.view.dialog.NavigationDialog;
import com.fendalor.mmhrider.view.service.MapService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */
public class OrderInfoActivity extends BaseActivity implements NavigationDialog.DialogClickListener {
    @Bind(R.id.mapview)
    MapView mapview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.daohang)
    ImageView daohang;
    @Bind(R.id.dinwei)
    ImageView dinwei;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.upload)
    TextView upload;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.lin1_time_type)
    TextView lin1TimeType;
    @Bind(R.id.lin1_time)
    TextView lin1Time;
    @Bind(R.id.lin_1)
    LinearLayout lin1;
    @Bind(R.id.lin2_time)
    TextView lin2Time;
    @Bind(R.id.lin_2)
    LinearLayout lin2;
    @Bind(R.id.getMoney)
    TextView getMoney;
    @Bind(R.id.s_address)
    TextView sAddress;
    @Bind(R.id.s_km)
    TextView sKm;
    @Bind(R.id.s_call)
    ImageView sCall;
    @Bind(R.id.shop_address)
    TextView shopAddress;
    @Bind(R.id.e_address)
    TextView eAddress;
    @Bind(R.id.u_km)
    TextView uKm;
    @Bind(R.id.u_call)
    ImageView uCall;
    @Bind(R.id.orderNum)
    TextView orderNum;
    @Bind(R.id.listView)
    LinearLayout listView;
    /**
     * The pattern always prints two decimals and at least one integer digit, so 1.5 is shown as
     * "1.50" and 0.456 as "0.46".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");
    private BaiduMap mBaiduMap;
    /**
     * startPt, endPt and userPt are set only in initView, and only when dsdOrder is non-null. The
     * dinwei button and both navigation callbacks read them later, and startPt is never refreshed
     * with the rider's newer location.
     */
    private LatLng startPt;
    private LatLng endPt;
    private LatLng userPt;
    private MarkerOptions riderOption;
    private MarkerOptions shopOption;
    private MarkerOptions userOption;
    private BitmapDescriptor riderBitmap;
    private BitmapDescriptor shopBitmap;
    private BitmapDescriptor userBitmap;
    /**
     * This list receives the rider, shop and customer markers once, in that order, and is passed
     * whole to addOverlays.
     */
    private List<OverlayOptions> markerOptions = new ArrayList<>();
    private OrderInfoAdapter orderInfoAdapter;
    private ArrayList<DSDOrder.GoodsListBean> goodsListBeanList;
    /**
     * Holds the "type" extra, one of three action labels. It chooses the layout state in initView
     * and the request sent in onViewClicked, so those two places must use the same three strings.
     */
    private String type;
    private DSDOrder dsdOrder;
    private NavigationDialog navigationDialog;
    private MapService mapService;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_info;
    }

    @Override
    public void initData() {

    }

    /**
     * Runs the setup in order. It registers for EventBus, starts location, reads the extras,
     * prepares the dialog, fills the views for the current type, places the markers, and finally
     * lists the goods.
     */
    @Override
    public void initView() {
        hideTitleBar();
        // This registration is paired with unregister in onDestroy. Without that pairing, EventBus
        // would keep a reference to the finished activity.
        EventBus.getDefault().register(this);
        mapService = new MapService(this);
        mapService.initLocation();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // The action button shows the type text, so its label is the action that tapping it sends.
        upload.setText(type);
        // dsdOrder is read here but only checked for null further down. The distance lines just
        // below already call its getters.
        dsdOrder = (DSDOrder) intent.getSerializableExtra("order");
        navigationDialog = new NavigationDialog(this);
        // The dialog reports the rider's choice through moveUAddress and moveSAddress on this
        // activity.
        navigationDialog.setDialogClickListener(this);

        mBaiduMap = mapview.getMap();

        // DistanceUtil returns metres. userKm is rider to customer and shopKm is rider to shop,
        // both measured from the position held in MyApplication.
        double userKm = DistanceUtil.getDistance(new LatLng(MyApplication.Latitude, MyApplication.Longitude), new LatLng(dsdOrder.getAddress().getLatitude(), dsdOrder.getAddress().getLongitude()));
        double shopKm = DistanceUtil.getDistance(new LatLng(MyApplication.Latitude, MyApplication.Longitude), new LatLng(dsdOrder.getShop().getLatitude(), dsdOrder.getShop().getLongitude()));

        // Converts metres to kilometres. A distance of 1500 m becomes 1.5 and is shown as
        // "1.50Km".
        userKm = userKm / 1000;
        shopKm = shopKm / 1000;
        // minute is 0L here, and the branches below use minute > 0 to choose between a countdown
        // text and the "0 分钟" overdue text.
        long minute = 0L;
        // In the grab-order state only lin1 is shown. lin2 is INVISIBLE rather than GONE, so it
        // still takes its space, and the distances appear while the call buttons are removed.
        if (type.equals("立即抢单")) {
            lin1.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.INVISIBLE);
            lin1TimeType.setText("配送时间:");
            lin1Time.setText(" 送达");
            getMoney.setText("￥" + dsdOrder.getDistributionFee());

            sKm.setVisibility(View.VISIBLE);
            uKm.setVisibility(View.VISIBLE);
            sCall.setVisibility(View.GONE);
            uCall.setVisibility(View.GONE);
            // The shop row (sKm) shows shopKm, the shop distance, and the customer row (uKm) shows
            // userKm.
            sKm.setText(df.format(shopKm) + "Km");
            uKm.setText(df.format(userKm) + "Km");
        } else if (type.equals("确认取货")) {
            lin1.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.VISIBLE);
            lin1TimeType.setText("剩余时间:");
            sKm.setVisibility(View.GONE);
            uKm.setVisibility(View.GONE);
            getMoney.setText("￥" + dsdOrder.getDistributionFee());
            sCall.setVisibility(View.VISIBLE);
            uCall.setVisibility(View.VISIBLE);
            lin2Time.setText(" 前送达");
            tvType.setVisibility(View.VISIBLE);
            if (minute > 0) {
                lin1Time.setText(minute+" 分钟");
                tvType.setText("请尽快赶往目的地");
            } else {
                lin1Time.setText("0 分钟");
                tvType.setText("已超时，请尽快赶往目的地");
            }
        } else if (type.equals("确认送达")) {
            sKm.setVisibility(View.GONE);
            uKm.setVisibility(View.GONE);
            sCall.setVisibility(View.VISIBLE);
            uCall.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.VISIBLE);
            getMoney.setText("￥" + dsdOrder.getDistributionFee());
            lin2Time.setText(" 前送达");
            tvType.setVisibility(View.VISIBLE);
            if (minute > 0) {
                lin1Time.setText(minute+" 分钟");
                tvType.setText("请在" + minute + "分钟送达");
            } else {
                lin1Time.setText("0 分钟");
                tvType.setText("已超时，请尽快赶往目的地");
            }
        }
        if (dsdOrder != null) {
            sAddress.setText("家厨：" + dsdOrder.getShop().getShopName());
            shopAddress.setText(dsdOrder.getShop().getAddress() + dsdOrder.getShop().getDisAddress());
            eAddress.setText(dsdOrder.getAddress().getAddress());
            orderNum.setText("订单编号：" + dsdOrder.getOrderNum());
            // Makes a new copy of the order's goods, which goodsList then iterates. If dsdOrder is
            // null this list stays null and goodsList fails.
            goodsListBeanList = new ArrayList<>();
            goodsListBeanList.addAll(dsdOrder.getGoodsList());
            // 定位坐标 起点  外卖手位置
            startPt = new LatLng(MyApplication.Latitude, MyApplication.Longitude);
            // 经纬度 终点  商家位置
            endPt = new LatLng(dsdOrder.getShop().getLatitude(), dsdOrder.getShop().getLongitude());
            // 用户坐标
            userPt = new LatLng(dsdOrder.getAddress().getLatitude(), dsdOrder.getAddress().getLongitude());

            // Hiding the zoom controls leaves the dinwei button as the on-screen way to recentre
            // and reset the zoom.
            mapview.showZoomControls(false);
            riderBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mark_r);
            shopBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mark_s);
            userBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.mark_u);
            riderOption = new MarkerOptions().position(startPt).icon(riderBitmap);
            shopOption = new MarkerOptions().position(endPt).icon(shopBitmap);
            userOption = new MarkerOptions().position(userPt).icon(userBitmap);
            // The markers are added in the order rider, shop, customer, and addOverlays draws them
            // all in one call.
            markerOptions.add(riderOption);
            markerOptions.add(shopOption);
            markerOptions.add(userOption);
            mBaiduMap.addOverlays(markerOptions);

            // Sets the map's own-location data from the stored coordinates with zero accuracy and
            // zero direction, then animates the map centre to the rider.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                    .direction(0).latitude(MyApplication.Latitude)
                    .longitude(MyApplication.Longitude).build();
            mBaiduMap.setMyLocationData(locData);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(startPt));

        }
        // Must run after the block above, because that block fills goodsListBeanList.
        goodsList();
    }

    /**
     * Adds one row per goods item with the goods name and "x" plus its quantity, so a quantity of
     * 3 reads "x3". Rows are inflated against listView but not attached, so the parent's layout
     * params apply, and then appended. Calling this a second time would add every row again.
     */
    private void goodsList() {
        for (DSDOrder.GoodsListBean goodsListBean : goodsListBeanList) {
            View view = getLayoutInflater().inflate(R.layout.item_order_info, listView, false);
            TextView num = (TextView) view.findViewById(R.id.num);
            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(goodsListBean.getShopGoods().getGoodsName());
            num.setText("x"+goodsListBean.getNum());
            listView.addView(view);
        }
    }

    @OnClick({R.id.back, R.id.dinwei, R.id.upload, R.id.s_call, R.id.u_call, R.id.daohang})
    public void onViewClicked(View view) {
        // All six clickable views share this handler, and it branches on the clicked view's id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.dinwei:
                // 定位
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(startPt).zoom(12).build()));
                break;
            case R.id.daohang:
                // 导航
                navigationDialog.showPopupWindow();
                break;
            case R.id.upload:
                // The request codes 1, 2 and 3 pair each type with its branch in getOnSuccess. A
                // type outside the three labels sends nothing.
                if (type.equals("立即抢单")) {
                    post(HttpCent.takingByDistribution(this, dsdOrder.getId()), true, 1);
                } else if (type.equals("确认取货")) {
                    post(HttpCent.pickUp(this, dsdOrder.getId()), true, 2);
                } else if (type.equals("确认送达")) {
                    post(HttpCent.service(this, dsdOrder.getId()), true, 3);
                }
                break;
            case R.id.s_call:
                //家厨电话
                Tools.startCall(this, dsdOrder.getShop().getPhone());
                break;
            case R.id.u_call:
                //用户电话
                Tools.startCall(this, dsdOrder.getAddress().getPhone());
                break;
        }
    }

    @Override
    public void getOnSuccess(String json, int requestCode) {
        // Each code shows its message, posts a CurrencyEvent with an empty payload and its own
        // code (20008, 20009 or 20010), and finishes. super.getOnSuccess then runs for every code,
        // including unknown ones.
        if (requestCode == 1) {
            showInfo("抢单成功");
            EventBus.getDefault().post(new CurrencyEvent<>("", 20008));
            finish();
        } else if (requestCode == 2) {
            showInfo("取货成功");
            EventBus.getDefault().post(new CurrencyEvent<>("", 20009));
            finish();
        } else if (requestCode == 3) {
            showInfo("已确认送达");
            EventBus.getDefault().post(new CurrencyEvent<>("", 20010));
            finish();
        }
        super.getOnSuccess(json, requestCode);
    }

    @Subscribe
    public void Event(CurrencyEvent<String> currencyEvent) {
        currencyEvent.getWhat();
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no event reaches this activity while the map view is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void moveUAddress() {
        // Navigates from the rider to the customer. Because of the null check, startPt and userPt
        // are set whenever this runs.
        if (dsdOrder != null) {
            nav(OrderInfoActivity.this, startPt, userPt);
        }

    }

    @Override
    public void moveSAddress() {
        // Navigates from the rider to the shop.
        if (dsdOrder != null) {
            nav(OrderInfoActivity.this, startPt, endPt);
        }
    }

    public void nav(Activity activity, LatLng startPt, LatLng endPt) {
        // Navigation is skipped only when all four coordinates are exactly 0.0. If any one is
        // non-zero, it goes ahead.
        if (startPt.latitude != 0.0 || startPt.longitude != 0.0 || endPt.latitude != 0.0 || endPt.longitude != 0.0) {
            try {
                // When the Baidu Maps app is present, the bdapp intent URI carries only the end
                // point's latitude and longitude. Otherwise the SDK's navigation call gets both
                // points.
                if (isAppInstalled(activity, "com.baidu.BaiduMap")) {//传入指定应用包名
                    StringBuilder sb = new StringBuilder();
                    sb.append("intent://map/navi?location=")
                            .append(endPt.latitude)
                            .append(",")
                            .append(endPt.longitude)
                            .append("&type=BLK&src=终点位置e#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    Intent intent = Intent.getIntent(sb.toString());
                    activity.startActivity(intent); //启动调用
                } else {//没有安装
                    BaiduMapNavigation.openBaiduMapNavi(new NaviParaOption()
                            .startPoint(startPt).endPoint(endPt), OrderInfoActivity.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName ：应用包名
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Fetches every installed package with no extra flags and collects their names, then
        // checks membership. A null package list gives an empty name list and so false.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> info = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                String pn = info.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//true为安装了，false为未安装
    }
}
