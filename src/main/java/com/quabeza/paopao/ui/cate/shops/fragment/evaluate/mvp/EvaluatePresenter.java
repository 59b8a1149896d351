/*
 * Runs the shop-comment requests for an EvaluateContract.View and turns each reply into view
 * callbacks. Both methods subscribe to the model's Observable and register the subscription with
 * addSubscibe. For a successful reply they decode the data with DeCodeUtil, using the mtd the
 * server returned, and parse it with Gson into ShopCommentResp. getShopComment serves the first
 * load or a refresh, while getMoreShopComment serves paging and reports only the comments.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.evaluate.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.ShopCommentResp;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class EvaluatePresenter extends EvaluateContract.Presenter {
    /**
     * Takes the view and builds its own EvaluateModel, so mView and mModel are both set before any
     * request method can run.
     */
    public EvaluatePresenter(EvaluateContract.View view) {
        mView = view;
        mModel = new EvaluateModel();
    }

    @Override
    public void getShopComment(String encode, String mtd) {
        Subscription subscription = mModel.getShopComment(encode, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {
                        mView.onRefreshSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onFaild();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Code 1000 is decoded and shown, 1003 calls onEmpty, and any other code
                        // reports failure through onFaild.
                        switch (dataResp.getCode()) {
                            case 1000:
                                String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                ShopCommentResp shopCommentResp = new Gson().fromJson(decode, ShopCommentResp.class);
                                // Comments are delivered before the totals, and whatever the parse
                                // produced for either field is passed on unchanged.
                                mView.getShopCommentSuccess(shopCommentResp.getComment());
                                mView.getTotol(shopCommentResp.getShopCommentInfo());
                                break;
                            case 1003:
                                mView.onEmpty();
                                break;
                            default:
                                mView.onFaild();
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void getMoreShopComment(String encode, String mtd) {
        Subscription subscription = mModel.getMoreShopComment(encode, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors on paging call getMoreFaild, as do non-1000
                        // codes.
                        mView.getMoreFaild();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Only code 1000 counts as success here. A 1003 reply during paging calls
                        // getMoreFaild rather than onEmpty, and the totals are not refreshed.
                        switch (dataResp.getCode()) {
                            case 1000:
                                String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                ShopCommentResp shopCommentResp = new Gson().fromJson(decode, ShopCommentResp.class);
                                mView.getMoreShopCommentSuccess(shopCommentResp.getComment());
                                break;
                            default:
                                mView.getMoreFaild();
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }
}
