/*
 * Runs the goods request and turns each response into a view callback. The constructor sets both
 * the view and a new GoodsModel, so getGoodInfo can be called right after construction. A response
 * with code 1000 is decoded and parsed into a GoodsDatabean. Every other code, and any transport
 * error, becomes an onError message. This presenter makes no progress callbacks.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.goods.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.GoodsDatabean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class GoodsPresenter extends GoodsContract.Presenter {
    public GoodsPresenter(GoodsContract.View view) {
        mView = view;
        mModel = new GoodsModel();
    }

    @Override
    public void getGoodInfo(String data, String mtd) {
        Subscription subscription = mModel.getGoodInfo(data, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onError("获取商品信息失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()) {
                            case 1000:
                                String info = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                Gson gson = new Gson();
                                GoodsDatabean bean = gson.fromJson(info, GoodsDatabean.class);
                                // An empty category menu goes to onEmpty instead of getList. An
                                // exception thrown while decoding or parsing is passed by RxJava's
                                // subscribe wrapper to onError above.
                                if (bean.getCategoryMenu().isEmpty()) {
                                    mView.onEmpty();
                                } else {
                                    mView.getList(bean);
                                }
                                break;
                            default:
                                mView.onError("获取商品信息失败：" + dataResp.getCode() + ":" + dataResp.getMsg());

                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }
}
