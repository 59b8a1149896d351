/*
 * Loads vouchers for a View by subscribing to VoucherModel.getVoucher and turning each DataResp
 * into a View callback. On code 1000 the payload is decoded, parsed with Gson into a VoucherResp,
 * and sent to onScuuess or onEmpty. Codes 1003 and 1002 produce messages, and 1002 also sends the
 * user to login. Stream errors go to onError.
 */
package com.quabeza.paopao.ui.personal.vouchers.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.voucher.VoucherList;
import com.quabeza.paopao.bean.response.personal.voucher.VoucherResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class VoucherPresenter extends VoucherContract.Presenter {

    public VoucherPresenter(VoucherContract.View view) {
        mView = view;
        mModel = new VoucherModel();
    }

    @Override
    public void getVoucher(String params, String mtd) {
        Subscription subscribe = mModel.getVoucher(params, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Codes other than 1000, 1003 and 1002 match no case, so the View gets no
                        // callback and keeps its current state.
                        switch (dataResp.getCode()) {
                            case 1000:// 成功
                                // Decoding uses the mtd returned in the response, not the one
                                // passed in with the request.
                                String data = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                Gson gson = new Gson();
                                VoucherResp voucherResp = gson.fromJson(data, VoucherResp.class);
                                List<VoucherList> list = voucherResp.getVoucherList();
                                // A null list and an empty list both end in onEmpty, for example a
                                // decoded response with no voucher entries.
                                if (list != null && !list.isEmpty()) {
                                    mView.onScuuess(list);
                                } else {
                                    mView.onEmpty();
                                }
                                break;
                            case 1003://失败
                                mView.onFaild("获取优惠券失败：" + dataResp.getData());
                                break;
                            case 1002://登陆信息改变
                                mView.onFaild("登录信息改变，请重新登录");
                                mView.toLogin();
                                break;
                        }
                    }
                });
        // The subscription is handed to the base presenter through addSubscibe.
        addSubscibe(subscribe);

    }
}
