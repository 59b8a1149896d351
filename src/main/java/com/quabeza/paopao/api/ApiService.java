/*
 * Declares the Retrofit interface through which the app reaches its backend: each method maps one
 * POST path and returns an RxJava 1 Observable that yields the parsed response. Most calls carry
 * two strings, data and mtd, as URL query parameters even though they POST. The order-payment and
 * errand-payment calls send the same pair as form fields in the body instead. The avatar and
 * comment uploads send multipart bodies while their token stays in the query. Most calls parse
 * into the generic DataResp; order lists, order details, the avatar upload and the update check
 * parse into their own beans.
 */
package com.quabeza.paopao.api;

import com.quabeza.paopao.bean.other.Data;
import com.quabeza.paopao.bean.other.OrderBean;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.details.OneCateOrderDetail;
import com.quabeza.paopao.bean.response.personal.details.OneRunningOrderDetail;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths start with a slash, so Retrofit resolves each one against the host of the base URL and
 * drops any path the base URL carries. A Retrofit instance with an RxJava call adapter and
 * converters for these beans has to create the implementation. The two String parameters are
 * positional: register, login and checkPhone take mtd before data, and every other data/mtd call
 * takes data first. Swapping the arguments at a call site still compiles but sends each value
 * under the other name. In commitCommont each score travels as its own part beside a single file
 * part, while token and orderNo stay in the query.
 */
public interface ApiService {
    //注册
    @POST("/uicp/qa/cusAuthen/register")
    Observable<DataResp> register(@Query("mtd") String mtd,
                                  @Query("data") String s
    );

    //登录
    @POST("/uicp/qa/cusAuthen/login")
    Observable<DataResp> login(@Query("mtd") String mtd,
                               @Query("data") String s
    );

    //获取注册信息
    @POST("/uicp/qa/cusUser/cusUserInfo")
    Observable<DataResp> userInfo(@Query("data") String s,
                                @Query("mtd") String mtd
    );

    //设置地址
    @POST("/uicp/qa/address/save")
    Observable<DataResp> saveAddress(@Query("data") String s,
                                     @Query("mtd") String mtd
    );

    //获取地址
    @POST("/uicp/qa/address/customerAddress")
    Observable<DataResp> getAddress(@Query("data") String s,
                                    @Query("mtd") String mtd
    );

    //删除地址
    @POST("/uicp/qa/address/delAddress")
    Observable<DataResp> delAddress(@Query("data") String s,
                                    @Query("mtd") String mtd
    );

    //设置默认地址
    @POST("/uicp/qa/address/updateDefaut")
    Observable<DataResp> setDefaultAddress(@Query("data") String s,
                                           @Query("mtd") String mtd
    );

    //抵用券
    @POST("/uicp/qa/cusVoucher/list")
    Observable<DataResp> getVoucher(@Query("data") String s,
                                    @Query("mtd") String mtd
    );

    //获取短信验证码
    @POST("/uicp/qa/cusAuthen/toCheckPhone")
    Observable<DataResp> checkPhone(@Query("mtd") String mtd,
                                    @Query("data") String s
    );

    //修改用户信息
    @POST("/uicp/qa/cusUser/update")
    Observable<DataResp> updata(@Query("data") String s,
                                @Query("mtd") String mtd
    );

    //绑定推送ID
    @POST("/uicp/qa/userQuit/userQuit")
    Observable<DataResp> bindRegisterID(@Query("data") String s,
                                        @Query("mtd") String mtd
    );

    //解绑定Openid
    @POST("/uicp/qa/cusOpera/toOperation")
    Observable<DataResp> unregisterWechat(@Query("data") String s,
                                          @Query("mtd") String mtd
    );

    //提交订单  生成公共订单
    @POST("/uicp/qa/cusOrder/goSettle")
    Observable<DataResp> submit(@Query("data") String s,
                                @Query("mtd") String mtd
    );

    /*微信支付
       * @param s
       * @param mtd*/
    @FormUrlEncoded
    @POST("/uicp/qa/cusWeichatPay/pay")
    Observable<DataResp> commitWeChatPay(@Field("data") String s,
                                         @Field("mtd") String mtd
    );
    /*
    支付宝支付
    * @param s
    * @param mtd
    * */
    @FormUrlEncoded
    @POST("/uicp/qa/cusAlipayPay/pay")
    Observable<DataResp> commitAliPay(@Field("data") String s, @Field("mtd") String mtd
    );

    /*     * 更改用户头像
     * @param file*/
    @Multipart
    @POST("/uicp/qa/cusUser/update")
    Observable<Data> updateUserIcon(@Query("token") String token,
                                    @Query("type") String type,
                                    @Part MultipartBody.Part file);

    /**
     * 获取积分详情
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusTrade/client")
    Observable<DataResp> getTransDetails(@Query("data") String s,
                                         @Query("mtd") String mtd
    );
    /**
     * 获取订单列表
     *
     */
    @POST("/uicp/qa/cusOrder/list")
    Observable<OrderBean> getOrderList(@Query("token") String token,
                                         @Query("orderType") int orderType,
                                         @Query("personType") int personType,
                                         @Query("status") int status,
                                         @Query("num") int num
    );
    /**
     * 获取跑腿订单列表
     *
     */
    @POST("/uicp/qa/errands/list")
    Observable<OrderBean> getOrderRunList(@Query("token") String token,
                                       @Query("orderType") int orderType,
                                       @Query("personType") int personType,
                                       @Query("status") int status,
                                       @Query("num") int num
    );
    /**
     * 获取店铺信息
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusHome/show")
    Observable<DataResp> getDataForNet(@Query("data") String s,
                                       @Query("mtd") String mtd
    );

    /**
     * 获取商品信息
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusGoods/show")
    Observable<DataResp> getGoodInfo(@Query("data") String s,
                                     @Query("mtd") String mtd
    );

    /**
     * 获取店铺信息
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusShop/show")
    Observable<DataResp> getShopInfo(@Query("data") String s,
                                     @Query("mtd") String mtd
    );

    /**
     * 根据订单编号获取未支付的订单聚合信息
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusOrder/goPayShow")
    Observable<DataResp> getRepayOrder(@Query("data") String s,
                                       @Query("mtd") String mtd
    );

    /**
     * 获取订单详情
     *
     */
    @POST("/uicp/qa/cusOrder/showDetailed")
    Observable<OneCateOrderDetail> getCateDetails(@Query("token") String token,
                                                  @Query("orderNo") String orderNo
    );
    /**
     * 获取跑腿订单详情
     *
     */
    @POST("/uicp/qa/errands/detail")
    Observable<OneRunningOrderDetail> getRunDetails(@Query("token") String token,
                                                  @Query("orderNo") String orderNo
    );
    /**
     * 意见反馈
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusUser/cusFeedback")
    Observable<DataResp> feedback(@Query("data") String s,
                                  @Query("mtd") String mtd
    );

    /**
     * 收藏店铺
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusUser/cusUserCollect")
    Observable<DataResp> collectShop(@Query("data") String s,
                                     @Query("mtd") String mtd
    );

    /**
     * 获取收藏过的店铺
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusUser/cusShopCollect")
    Observable<DataResp> getCollectShops(@Query("data") String s,
                                         @Query("mtd") String mtd
    );

    /**
     * 获取店铺是不是被收藏
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusUser/isCollect")
    Observable<DataResp> getShopIsCollect(@Query("data") String s,
                                          @Query("mtd") String mtd
    );

    /**
     * 获取评论分页数据
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusTalk/toComment")
    Observable<DataResp> getDetails(@Query("data") String s,
                                    @Query("mtd") String mtd
    );

    /**
     * 发表评论
     *
     * @param expreScore
     * @param shopScore
     * @param talkContent 评价内容
     * @param sendTime    送餐时间评分
     * @param packScore   包装评分
     * @param token
     * @param orderNo
     * @param shopId
     * @param type
     * @param guardId
     * @param guardTarge
     * @param proTarge
     * @param tasteScore
     * @param files      评价的图片
     * @return
     */
    @Multipart
    @POST("/uicp/qa/cusTalk/addComment")
    Observable<DataResp> commitCommont(@Query("token") String token,
                                       //订单编号
                                       @Query("orderNo") String orderNo,
                                       //0 商品 1 跑腿
                                       @Part("type") RequestBody type,
                                       //店铺ID
                                       @Part("shopId") RequestBody shopId,
                                       //店铺评分
                                       @Part("shopScore") RequestBody shopScore,
                                       //守护者Id
                                       @Part("guardId") RequestBody guardId,
                                       //到达时效评分
                                       @Part("expreScore") RequestBody expreScore,
                                       //评论内容
                                       @Part("talkContent") RequestBody talkContent,
                                       //守护者评分
                                       @Part("guardTarge") RequestBody guardTarge,
                                       //式样评分
                                       @Part("proTarge") RequestBody proTarge,
                                       //包装评分
                                       @Part("packScore") RequestBody packScore,
                                       //口味评分
                                       @Part("tasteScore") RequestBody tasteScore,
                                       //送达时间
                                       @Part("sendTime") RequestBody sendTime,
                                       //图片
                                       @Part MultipartBody.Part files
    );

    /**
     * 获取评论列表
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusTalk/userCommentList")
    Observable<DataResp> getComment(@Query("data") String s,
                                    @Query("mtd") String mtd
    );

    /**
     * 获取店铺评论列表
     *
     * @param s
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusTalk/shopCommentList")
    Observable<DataResp> getShopsComment(@Query("data") String s,
                                         @Query("mtd") String mtd
    );

    /**
     * 支付宝支付
     *
     * @param data
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusAlipayPay/goPayNew")
    Observable<DataResp> goAliRepay(@Query("data") String data, @Query("mtd") String mtd
    );

    /**
     * 微信支付
     *
     * @param data
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/cusWeichatPay/goPayNew")
    Observable<DataResp> goWeChatRepay(@Query("data") String data, @Query("mtd") String mtd
    );

    /**
     * 跑腿类型列表
     *
     * @param data
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/errandsHome/home")
    Observable<DataResp> getErrandType(@Query("data") String data, @Query("mtd") String mtd
    );

    /**
     * 跑腿结算
     *
     * @param data
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/errands/cost")
    Observable<DataResp> getRunSettle(@Query("data") String data, @Query("mtd") String mtd
    );

    /**
     * 跑腿支付宝支付
     *
     * @param data
     * @param mtd
     * @return
     */
    @FormUrlEncoded
    @POST("/uicp/qa/errandsAlipayPay/payErrands")
    Observable<DataResp> goRunAliPay(@Field("data") String data, @Field("mtd") String mtd
    );
    /**
     * 跑腿微信支付
     *
     * @param data
     * @param mtd
     * @return
     */
    @FormUrlEncoded
    @POST("/uicp/qa/errandsWeiChatPay/payErrands")
    Observable<DataResp> goRunWeChatPay(@Field("data") String data, @Field("mtd") String mtd
    );

    /**
     * 获取守护者实时定位
     *
     * @param data
     * @param mtd
     * @return
     */
    @POST("/uicp/qa/errandsHome/coordinate")
    Observable<DataResp> getGuardLocation(@Query("data") String data, @Query("mtd") String mtd
    );

    /**
     * 获取分享规则
     *
     */
    @POST("/uicp/qa/cusShareActi/findRule")
    Observable<DataResp> findRule(@Query("cityCode") String cityCode
    );

    /**
     * checkUpdate takes no arguments, so the request carries no token, query, field or part. The
     * answer is parsed straight into UpdateBean rather than the DataResp wrapper that the data/mtd
     * calls share. As with every method here, nothing is sent until the returned Observable is
     * subscribed.
     */
    @POST("/uicp/qa/versc/delivery")
    Observable<UpdateBean> checkUpdate();
}
