/*
 * Builds the xUtils RequestParams for each server endpoint and returns it unsent, leaving the
 * caller to run it. Every factory turns its path into a full URL through the inherited getUrl and
 * then adds the caller's values as named parameters. The login, verification-code, password-reset
 * and registration requests carry no token. Every other factory first calls getStringToken, which
 * reads the saved user record from preferences and puts its access token in a header. Each such
 * call re-reads preferences and overwrites the two static fields, so they reflect only the latest
 * request built.
 */
package com.fendalor.mmhrider.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fendalor.mmhrider.model.entity.UserInfo;
import com.fendalor.mmhrider.model.utils.MyGsonUtils;
import com.fendalor.mmhrider.model.utils.PreferencesUtils;

import org.xutils.http.RequestParams;

/**
 * 类名称：HttpCent
 * 类描述：接口管理类
 */
public class HttpCent extends BaseApi {

    /**
     * Public and static, so it holds whatever instance the latest getStringToken call fetched for
     * its context.
     */
    public static PreferencesUtils preferencesUtils;
    /**
     * Overwritten by each getStringToken call, and null when the latest parse of the stored record
     * gave null.
     */
    private static UserInfo userInfo;


    //--------------------------------------------------请求参数管理类
    public static String getStringToken(Context mContext) {//获取到token
        // Preferences are read on every call instead of being cached, so a token that is saved or
        // cleared later is seen by the next request built.
        preferencesUtils = PreferencesUtils.get(mContext);
        // The stored user record is JSON under the userInfo key and is parsed straight into a
        // UserInfo.
        userInfo = MyGsonUtils.getBeanByJson(preferencesUtils.getString("userInfo"), UserInfo.class);
        String token = "";
        // A null user, or a null or empty token, leaves token as the empty string, so callers
        // still add the header but it is blank.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAccess_token())) {
                token = userInfo.getAccess_token();
            }
        }
        return token + "";
    }

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @return
     */
    public static RequestParams login(String phone, String password) {
        // No access token header is added here, unlike the order, profile and account requests
        // further down.
        RequestParams params = new RequestParams(getUrl("/distributionUser/login"));
        params.addParameter("phone", phone);
        params.addParameter("password", password);
        return params;
    }

    /**
     * 注册获取验证码
     *
     * @param phone
     * @return
     */
    public static RequestParams getRCode(String phone, int type) {
        // type is passed through exactly as given, with no check here.
        RequestParams params = new RequestParams(getUrl("/sms/sendByRegister"));
        params.addParameter("phone", phone);
        params.addParameter("type", type);
        return params;
    }

    /***
     * 找回密码获取验证码
     * @param phone
     * @return
     */
    public static RequestParams getFindCode(String phone, int type) {
        // Same parameters as getRCode; the two code requests differ only in their path.
        RequestParams params = new RequestParams(getUrl("/sms/sendByFind"));
        params.addParameter("phone", phone);
        params.addParameter("type", type);
        return params;
    }

    /**
     * 修改密码
     *
     * @param phone
     * @param code
     * @param password
     * @return
     */
    public static RequestParams editPassword(String phone, String code, String password) {
        // Sends the code and the new password without a token header; editPasswordByOld is the
        // variant that carries the token and takes the old password instead.
        RequestParams params = new RequestParams(getUrl("/distributionUser/editPassword"));
        params.addParameter("phone", phone);
        params.addParameter("code", code);
        params.addParameter("password", password);
        return params;
    }

    /**
     * 注册
     *
     * @param phone
     * @param code
     * @param password
     * @param name
     * @param idCardNo
     * @param cardBack
     * @param cardFront
     * @return
     */
    public static RequestParams register(String phone, String code, String password, String name,
                                         String idCardNo, String cardBack, String cardFront) {
        // All seven values go out exactly as given; cardBack and cardFront are plain strings, not
        // file parts.
        RequestParams params = new RequestParams(getUrl("/distributionUser/register"));
        params.addParameter("phone", phone);
        params.addParameter("code", code);
        params.addParameter("password", password);
        params.addParameter("name", name);
        params.addParameter("idCardNo", idCardNo);
        params.addParameter("cardBack", cardBack);
        params.addParameter("cardFront", cardFront);
        return params;
    }

    /**
     * 抢单
     *
     * @param current
     * @param size
     * @param longitude
     * @param latitude
     * @return
     */
    public static RequestParams grabASingle(Context mContext, int current, int size, double longitude, double latitude) {
        // The token header is added before the parameters; current and size page the list, for
        // example current 1 with size 10, and the coordinates are sent as doubles.
        RequestParams params = new RequestParams(getUrl("/order/grabASingle"));
        params.addHeader("access_token", getStringToken(mContext));
        params.addParameter("current", current);
        params.addParameter("size", size);
        params.addParameter("longitude", longitude);
        params.addParameter("latitude", latitude);
        return params;
    }

    /**
     * 待服务
     *
     * @param current
     * @param size
     * @return
     */
    public static RequestParams pendingService(Context mContext, int current, int size) {
        // Same token header and paging pair as grabASingle, without coordinates.
        RequestParams params = new RequestParams(getUrl("/order/pendingService"));
        params.addHeader("access_token", getStringToken(mContext));
        params.addParameter("current", current);
        params.addParameter("size", size);
        return params;
    }

    /**
     * 待取货
     *
     * @param current
     * @param size
     * @return
     */
    public static RequestParams readyToTake(Context mContext, int current, int size) {
        // Same shape as pendingService; only the path differs.
        RequestParams params = new RequestParams(getUrl("/order/readyToTake"));
        params.addHeader("access_token", getStringToken(mContext));
        params.addParameter("current", current);
        params.addParameter("size", size);
        return params;
    }

    /**
     * 配送进度
     *
     * @param current
     * @param size
     * @return
     */
    public static RequestParams distributionComplete(Context mContext, int current, int size) {
        // Same shape as pendingService, on a different path.
        RequestParams params = new RequestParams(getUrl("/order/distributionComplete"));
        params.addHeader("access_token", getStringToken(mContext));
        params.addParameter("current", current);
        params.addParameter("size", size);
        return params;
    }

    /**
     * 配送进度+
     *
     * @param current
     * @param size
     * @return
     */
    public static RequestParams getSBdistributionNumber(Context mContext, int current, int size) {
        // Only the token header is attached; the current and size arguments are not added to the
        // request.
        RequestParams params = new RequestParams(getUrl("/order/distributionComplete/month"));
        params.addHeader("access_token", getStringToken(mContext));
        return params;
    }

    /**
     * 获取骑手信息
     *
     * @return
     */
    public static RequestParams getInfo(Context mContext) {
        // Sends the token header and nothing else.
        RequestParams params = new RequestParams(getUrl("/distributionUser/getInfo"));
        params.addHeader("access_token", getStringToken(mContext));
        return params;
    }

    /**
     * 上报骑手当前位置
     *
     * @return
     */
    public static RequestParams location(Context mContext, double longitude, double latitude) {
        // Longitude and latitude are added as doubles, in that order, next to the token header.
        RequestParams params = new RequestParams(getUrl("/distributionUser/location"));
        params.addHeader("access_token", getStringToken(mContext));
        params.addParameter("longitude", longitude);
        params.addParameter("latitude", latitude);
        return params;
    }

    /**
     * 编辑个人信息
     *
     * @param mContext
     * @return
     */
    public static RequestParams editPersonal(Context mContext, String name, String gender, String age) {
        // Shares its path with the headImg overload; this one sends name, gender and age, and the
        // other sends only headImg.
        RequestParams params = new RequestParams(getUrl("/distributionUser/edit"));
        params.addHeader("access_token", getStringToken(mContext));
        params.addParameter("name", name);
        params.addParameter("gender", gender);
        params.addParameter("age", age);
        return params;
    }

    /**
     * 编辑个人信息头像
     *
     * @param mContext
     * @return
     */
    public static RequestParams editPersonal(Context mContext, String headImg) {
        // Java picks this overload when the call has two arguments; only headImg is sent, to the
        // same edit path.
        RequestParams params = new RequestParams(getUrl("/distributionUser/edit"));
        params.addHeader("access_token", getStringToken(mContext));
        params.addParameter("headImg", headImg);
        return params;
    }

    /**
     * 通过旧密码修改
     *
     * @return
     */
    public static RequestParams editPasswordByOld(Context mContext, String phone, String password, String newPassword) {
        // Carries the token and sends both the current password and newPassword, along with the
        // phone.
        RequestParams params = new RequestParams(getUrl("/distributionUser/editPasswordByOld"));
        params.addHeader("access_token", getStringToken(mContext));
        params.addParameter("phone", phone);
        params.addParameter("password", password);
        params.addParameter("newPassword", newPassword);
        return params;
    }

    /**
     * 平台联系方式
     * @param mContext
     * @return
     */
    public static RequestParams dictionary(Context mContext){
        // The code value is fixed, so this factory only ever asks for service_phone.
        RequestParams params = new RequestParams(getUrl("/dictionary/getByCode"));
        params.addHeader("ACCESS_TOKEN", getStringToken(mContext));
        params.addParameter("code","service_phone");
        return params;
    }

    /**
     * 配送流水
     * @param mContext
     * @param current
     * @param size
     * @return
     */
    public static RequestParams distributionDetail(Context mContext ,int current,int size,String date){
        // Unlike the order lists, paging goes out under the name page rather than current; date is
        // added only by this overload.
        RequestParams params = new RequestParams(getUrl("/distributionDetail/list"));
        params.addHeader("ACCESS_TOKEN",getStringToken(mContext));
        params.addParameter("page",current);
        params.addParameter("size",size);
        params.addParameter("date",date);
        return params;
    }

    /**
     * 配送流水
     * @param mContext
     * @param current
     * @param size
     * @return
     */
    public static RequestParams distributionDetail(Context mContext ,int current,int size){
        // Same as the overload above but without the date parameter.
        RequestParams params = new RequestParams(getUrl("/distributionDetail/list"));
        params.addHeader("ACCESS_TOKEN",getStringToken(mContext));
        params.addParameter("page",current);
        params.addParameter("size",size);
        return params;
    }

    /**
     * 账户信息
     * @param mContext
     * @param current
     * @param size
     * @return
     */
    public static RequestParams getBank(Context mContext, int current, int size) {
        // type is fixed to the string 0, the same value getAddBank sends, so both bank requests
        // use one type.
        RequestParams params = new RequestParams(getUrl("/bank/list"));
        params.addHeader("ACCESS_TOKEN", getStringToken(mContext));
        params.addParameter("current", current);
        params.addParameter("size", size);
        params.addParameter("type", "0");
        return params;
    }

    /**
     * 添加银行卡
     * @param mContext
     * @param accountNumber 银行卡账号
     * @param bankName 银行名称
     * @param name 持卡人姓名
     * @param id
     * @return
     */
    public static RequestParams getAddBank(Context mContext, String accountNumber, String bankName, String name, int id) {
        // id is sent as given next to the account fields, with the same fixed type 0 as getBank.
        RequestParams params = new RequestParams(getUrl("/bank/add"));
        params.addHeader("ACCESS_TOKEN", getStringToken(mContext));
        params.addParameter("type", "0");
        params.addParameter("accountNumber", accountNumber);
        params.addParameter("bankName", bankName);
        params.addParameter("name", name);
        params.addParameter("id", id);
        return params;
    }

    /**
     * 提现
     * @param mContext
     * @param bankId
     * @param money
     * @return
     */
    public static RequestParams distributionApply(Context mContext,int bankId,double money){
        // bankId and money are added unchanged, money as a double.
        RequestParams params = new RequestParams(getUrl("/distributionApply/add"));
        params.addHeader("ACCESS_TOKEN",getStringToken(mContext));
        params.addParameter("bankId",bankId);
        params.addParameter("money",money);
        return params;
    }

    /**
     * 配送员接单
     * @param mContext
     * @param orderId
     * @return
     */
    public static RequestParams takingByDistribution(Context mContext,int orderId){
        // takingByDistribution, pickUp and service share one shape, the token header plus orderId,
        // and differ only in their path.
        RequestParams params = new RequestParams(getUrl("/order/takingByDistribution"));
        params.addHeader("ACCESS_TOKEN",getStringToken(mContext));
        params.addParameter("orderId",orderId);
        return params;

    }

    /**
     * 取货
     * @param mContext
     * @param orderId
     * @return
     */
    public static RequestParams pickUp(Context mContext,int orderId){
        // Token header plus orderId, like takingByDistribution.
        RequestParams params = new RequestParams(getUrl("/order/pickUp"));
        params.addHeader("ACCESS_TOKEN",getStringToken(mContext));
        params.addParameter("orderId",orderId);
        return params;

    }

    /**
     * 送达
     * @param mContext
     * @param orderId
     * @return
     */
    public static RequestParams service(Context mContext,int orderId){
        // Token header plus orderId, like pickUp.
        RequestParams params = new RequestParams(getUrl("/order/service"));
        params.addHeader("ACCESS_TOKEN",getStringToken(mContext));
        params.addParameter("orderId",orderId);
        return params;

    }

    /**
     * 订单统计
     * @param mContext
     * @return
     */
    public static RequestParams count(Context mContext){
        // Sends only the token header.
        RequestParams params = new RequestParams(getUrl("/order/distributionComplete/count"));
        params.addHeader("ACCESS_TOKEN",getStringToken(mContext));
        return params;
    }

    /**
     * 获取最新安卓版本
     * @param mContext
     * @return
     */
    public static RequestParams show(Context mContext){
        // osType and appType are fixed numbers sent with every call.
        RequestParams params = new RequestParams(getUrl("/version/show"));
        params.addHeader("ACCESS_TOKEN",getStringToken(mContext));
        params.addParameter("osType",1);
        params.addParameter("appType",2);
        return params;

    }

}
