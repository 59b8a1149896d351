/*
 * Loads the user's collected shops and routes the outcome to the view. getCollectShops subscribes
 * to the model's stream and branches on each DataResp code. On 1000 the payload is decoded with
 * the response's own mtd, parsed by Gson into ShopCollectResp, and sent to onEmpty or onSuccess.
 * On 1002 the view is sent to login, and any other code or a stream error ends in onFailde. The
 * subscription is handed to addSubscibe.
 */
package com.quabeza.paopao.ui.personal.collection.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.RecomListBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.collection.ShopCollectResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CollectPresenter extends CollectContract.Presenter {

    /**
     * The model is created here rather than passed in, so each presenter owns its own
     * CollectModel.
     */
    public CollectPresenter(CollectContract.View view){
        this.mView = view;
        this.mModel = new CollectModel();
    }

    @Override
    public void getCollectShops(String token, String mtd) {

        Subscription subscribe = mModel.getCollectShops(token, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("111", "onError: "+e.getLocalizedMessage());
                        mView.onFailde("查询收藏店铺异常："+e.getMessage());
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()){
                            case 1000:
                                //解码
                                String dataStr = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                //转换成bean
                                ShopCollectResp response = new Gson().fromJson(dataStr, ShopCollectResp.class);
                                List<RecomListBean> collectShop = response.getCollectShop();
                                // A missing list and an empty list both count as empty, so
                                // onSuccess only receives a list with at least one shop.
                                if(collectShop == null || collectShop.isEmpty()){
                                    mView.onEmpty();
                                }else{
                                    mView.onSuccess(collectShop);
                                }
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            default:
                               mView.onFailde("查询收藏店铺异常："+dataResp.getCode());
                                break;
                        }
                    }
                });

        addSubscibe(subscribe);
    }
}
