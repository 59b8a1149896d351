/*
 * Loads the cate listing and its further pages of nearby shops, with both methods subscribing to a
 * CateModel request. When the code is 1000, each decodes the response's data field with DeCodeUtil
 * using its mtd value, parses the JSON into a CateBean with Gson, and hands it to the view. The
 * first load reports to setData, onEmpty and onFaild. Loading more reports only to
 * onLoadMoreSuccess and onLoadMoreFaild, so the view can keep the two paths apart.
 */
package com.quabeza.paopao.ui.cate.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.CateBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class CatePresenter extends CateContract.Presenter {

    public CatePresenter(CateContract.View view) {
        mView = view;
        mModel = new CateModel();
    }

    @Override
    public void getDataForNet(String aesData, String aesKey) {
        Subscription s = mModel.getDataForNet(aesData, aesKey).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Request errors reach the view with the throwable's message and are also logged
                // under the tag "111".
                mView.onFaild("请求数据失败: " + e.getMessage());
                Log.e("111", "onError: " + e.getLocalizedMessage());
            }

            @Override
            public void onNext(DataResp dataResp) {

                switch (dataResp.getCode()) {
                    case 1000:
                        String data = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                        Gson g = new Gson();
                        CateBean cateBean = g.fromJson(data, CateBean.class);
                        mView.setData(cateBean);
                        break;
                    // Code 2002 is treated as an empty result rather than a failure, and 3002 asks
                    // the user to locate again.
                    case 2002:
                        mView.onEmpty();
                        break;
                    case 3002:
                        mView.onFaild("获取定位信息失败，请重新定位");
                        break;
                    default:
                        mView.onFaild("请求数据失败: " + dataResp.getCode());
                        break;
                }

            }
        });
        addSubscibe(s);
    }

    @Override
    public void loadMoreNearByShops(String aesData, String aesKey) {
        Subscription subscription = mModel.getDataForNet(aesData, aesKey).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onLoadMoreFaild("请求数据失败: " + e.getMessage());
                Log.e("111", "onError: " + e.getLocalizedMessage());
            }

            @Override
            public void onNext(DataResp dataResp) {

                // There is no 2002 case here, so code 2002 falls to default and reports "请求数据失败:
                // 2002" through onLoadMoreFaild.
                switch (dataResp.getCode()) {
                    case 1000:
                        String data = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                        Gson g = new Gson();
                        CateBean cateBean = g.fromJson(data, CateBean.class);
                        mView.onLoadMoreSuccess(cateBean);
                        break;
                    case 3002:
                        mView.onLoadMoreFaild("获取定位信息失败，请重新定位");
                        break;
                    default:
                        mView.onLoadMoreFaild("请求数据失败: " + dataResp.getCode());
                        break;
                }
            }
        });
        addSubscibe(subscription);
    }
}
