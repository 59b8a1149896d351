/*
 * Runs the comment-list request for the view and turns each response into view callbacks. Both
 * methods subscribe to the same model call and register the subscription with addSubscibe. They
 * differ only in which callbacks they use, so a first load reports failures through onError and a
 * load-more reports them through onFaild. For code 1000, the payload is decoded with the
 * response's own mtd and parsed by Gson into CommentResp.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.comment.CommentResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class CommentPresenter extends CommentContract.Presenter {

    /**
     * The view must be set here, because every subscriber callback below calls mView.
     */
    public CommentPresenter(CommentContract.View view) {
        this.mView = view;
        mModel = new CommentModel();
    }


    @Override
    public void getComment(String data, String mtd) {
        Subscription  subscription =mModel.getComment(data,mtd).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError("获取评价列表失败：" + e.getMessage());
            }

            @Override
            public void onNext(DataResp dataResp) {
                switch(dataResp.getCode()){
                    case 1000:
                        String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                        CommentResp commentRep = new Gson().fromJson(decode, CommentResp.class);
                        mView.onSuccess(commentRep.getCommentList());
                        break;
                    // Code 1003 first shows a message through onFaild and then sends the user to
                    // login.
                    case 1003:
                        mView.onFaild("登录信息改变，请重新登录");
                        mView.toLogin();
                        break;
                    // Any other code is appended as a number to the failure text.
                    default:
                        mView.onError("获取评价列表失败：" + dataResp.getCode());
                }

            }
        });
        addSubscibe(subscription);
    }

    @Override
    public void getMoreComment(String data, String mtd) {
        // Makes the same request as getComment, but results go to onLoadSuccess so the view can
        // tell a load-more from a first load. Every failure, whether from the network or from a
        // response code, goes to onFaild.
        Subscription subscription = mModel.getComment(data,mtd).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onFaild("获取评价列表失败：" + e.getMessage());
            }

            @Override
            public void onNext(DataResp dataResp) {
                switch(dataResp.getCode()){
                    case 1000:
                        String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                        CommentResp commentRep = new Gson().fromJson(decode, CommentResp.class);
                        mView.onLoadSuccess(commentRep.getCommentList());
                        break;

                    case 1003:
                        mView.onFaild("登录信息改变，请重新登录");
                        mView.toLogin();
                        break;
                    default:
                        mView.onFaild("获取评价列表失败：" + dataResp.getCode());
                }
            }
        });
        addSubscibe(subscription);
    }


}
