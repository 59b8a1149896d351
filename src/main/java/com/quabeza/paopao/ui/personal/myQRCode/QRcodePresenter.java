/*
 * Fetches the city rule through QRcodeModel and turns each response into exactly one view
 * callback.
 */
package com.quabeza.paopao.ui.personal.myQRCode;

import com.quabeza.paopao.bean.response.common.DataResp;

import rx.Subscriber;
import rx.Subscription;

public class QRcodePresenter extends QRcodeContract.Presenter {

    /**
     * mView and mModel are base-presenter fields; the model is created here, so each presenter has
     * its own QRcodeModel.
     */
    public QRcodePresenter(QRcodeContract.View view) {
        this.mView = view;
        this.mModel = new QRcodeModel();
    }

    @Override
    public void findRule(String cityCode) {

        Subscription subscribe = mModel.findRule(cityCode)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onFaild("获取活动规则失败："+e.getMessage());
                    }

                    @Override
                    public void onNext(DataResp resp) {
                        //获取活动规则
                        switch (resp.getCode()){
                            case 1000:
                                // Each '&'-separated piece becomes its own line: "a&b" becomes
                                // "a\nb\n", and the substring drops the trailing newline to give
                                // "a\nb". An empty data string splits into one empty piece, giving
                                // an empty rule.
                                String[] data = resp.getData().split("&");
                                StringBuilder rule = new StringBuilder();
                                for (String datum : data) {
                                    rule.append(datum).append("\n");
                                }
                                String substring = rule.substring(0, rule.length() - 1);
                                mView.onSuccess(substring);
                                break;
                            case 1001:
                                mView.onEmpty();
                                break;
                            default:
                                mView.onFaild("获取活动规则失败："+resp.getCode());
                                break;
                        }
                    }
                });
        // The subscription goes to the base presenter so it is tracked there with the presenter's
        // other subscriptions.
        addSubscibe(subscribe);
    }
}
