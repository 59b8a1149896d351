/*
 * Declares the Retrofit endpoints used to act on errand and takeout orders, read an order's
 * logistics status, and pay again for unpaid orders. Every method is a POST whose arguments travel
 * only as URL query parameters, with no request body. Each method returns a Call that has not run
 * yet, so nothing is sent until the caller executes or enqueues it.
 */
package com.quabeza.paopao.net.interfaces;

import com.quabeza.paopao.bean.other.OrderStatus;
import com.quabeza.paopao.bean.other.RequsetBean;
import com.quabeza.paopao.bean.other.WeChatSign;
import com.quabeza.paopao.bean.other.alipayResult;
import com.quabeza.paopao.bean.response.common.DataResp;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths begin with a slash, so Retrofit resolves them from the host root of the base URL and drops
 * any path segment the base URL has. Query keys differ between endpoints: errand repayment sends
 * orderNum, the takeout calls send orderNo, and logistics sends ornum. The listed type codes for
 * errand and takeout operations match for 1 to 3 but name different actions from 4 upward, so one
 * code cannot be passed to both endpoints.
 */
public interface NetUtils {

    /*========================跑腿页面=====================*/
    /**
     * @flag 1收货，2取消订单,3申请退款,4确认到店,5开始服务,6服务完成
     **/
    @POST("/uicp/qa/errands/operation")
    Call<RequsetBean> runOperation(@Query("token") String token,
                                   @Query("orderNo") String orderNo,
                                   @Query("type") int flag);

    /**
     * type :
     * 1收货
     * 2、取消
     * 3,申请退款
     * 4,确认到店
     * 5,开始服务
     * 6,服务完成!
     * 外卖
     * 1 收货
     * 2 取消
     * 3申请退款
     * * 4等待商家接单
     * 5已接单
     * 6后台接受私聊中
     * 7已拒绝
     * 8确认完成
     **/
    @POST("/uicp/qa/cusOrder/operation")
    Call<RequsetBean> cateOperation(@Query("token") String token,
                                    @Query("orderNo") String orderNo,
                                    @Query("type") int flag);

    //  物流状态
    @POST("/uicp/qa/cusOrder/showLogistics")
    Call<OrderStatus> getOrderStatus(@Query("token") String token,
                                     @Query("ornum") String orderNum);


    /* == 再次支付接口==*/
    @POST("/uicp/qa/cusOrder/goPayShow")
    Call<DataResp> repay(@Query("data") String data,
                         @Query("mtd") String mtd);


    /* == 跑腿再次支付接口==*/

    //微信支付
    @POST("/uicp/qa/errandsWeiChatPay/goPayErrands")
    Call<WeChatSign> goWeiPayed(@Query("token") String token,
                                @Query("orderNum") String orderNo);

    //支付宝支付
    @POST("/uicp/qa/errandsAlipayPay/goPayErrands")
    Call<alipayResult> goAliPayed(@Query("token") String token,
                                  @Query("orderNum") String orderNo);


    /* == 外卖再次支付接口==*/
    //微信支付
    @POST("/uicp/qa/cusWeichatPay/goPay")
    Call<WeChatSign> rePayTKWX(@Query("token") String token,
                               @Query("orderNo") String orderNo,
                               @Query("channel") String channel);

    //支付宝支付
    @POST("/uicp/qa/cusAlipayPay/goPay")
    Call<alipayResult> rePayTKAli(@Query("token") String token,
                                  @Query("orderNo") String orderNo,
                                  @Query("channel") String channel);


}
