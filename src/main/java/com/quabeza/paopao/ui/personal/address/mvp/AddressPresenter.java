/*
 * Runs the four address requests through AddressModel and turns each DataResp into view callbacks.
 * In every handler, code 1000 means success, 1002 sends the user to login, and any other code
 * reports failure with the code appended. Save, set-default and delete show progress when the
 * subscription starts and hide it on either terminal event. Listing shows no progress. Each
 * subscription is handed to the base presenter's addSubscibe.
 */
package com.quabeza.paopao.ui.personal.address.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class AddressPresenter extends AddressContract.Presenter {

    /**
     * Sets mView and mModel here, so every operation below relies on the presenter having been
     * built through this constructor.
     */
    public AddressPresenter(AddressContract.View view) {
        mView=view;
        mModel=new AddressModel();
    }

    @Override
    public void getAddress(String body, String method) {

        // The list request has no onStart or onCompleted work, so no progress indicator is shown
        // while it loads.
        Subscription subscription = mModel.getAddress(body,method)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure text here is fixed and does not include the throwable's
                        // message, unlike the other three handlers.
                        mView.onFailed("获取地址列表失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()) {
                            case 1000:
                                // The payload arrives encoded; DeCodeUtil decodes it using the
                                // response's mtd value, then Gson maps the JSON to AddressResp and
                                // only its inner list reaches the view.
                                String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                AddressResp addressResp = new Gson().fromJson(decode,AddressResp.class);
                                mView.onGetAddressSuccess(addressResp.getData());
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            default:
                                // The numeric code is appended to the text, so code 1003 would be
                                // shown after the fixed failure prefix.
                                mView.onFailed("获取收货地址失败："+dataResp.getCode());
                                break;
                        }
                    }
                });

        addSubscibe(subscription);
    }

    @Override
    public void saveAddress(String body, String method) {

        Subscription subscription = mModel.saveAddress(body,method)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscribe is called, before any response arrives, so
                        // the indicator is already up while the request is in flight.
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava delivers either onCompleted or onError, never both, so hiding
                        // progress in each keeps the indicator from staying up.
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        mView.onFailed("保存地址失败"+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()) {
                            case 1000:
                                // On success the server's own msg is shown, and the view's
                                // onSuccess decides what to do next.
                                mView.onSuccess(dataResp.getMsg());
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            default:
                                mView.onFailed("保存地址失败"+dataResp.getCode());
                                break;
                        }
                    }
                });

        addSubscibe(subscription);

    }

    @Override
    public void setDefault(String body, String method) {

        Subscription subscription = mModel.setDefault(body,method)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Same progress pattern as saveAddress: shown on subscribe, hidden on
                        // completion or error.
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        mView.onFailed("修改默认地址失败："+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()) {
                            case 1000:
                                // Both a successful default change and a successful save end in
                                // the same onSuccess callback, so the view cannot tell them apart
                                // by callback alone.
                                mView.onSuccess(dataResp.getMsg());
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            default:
                                mView.onFailed("修改默认地址失败："+dataResp.getCode());
                                break;
                        }
                    }
                });

        addSubscibe(subscription);

    }

    @Override
    public void delAddress(String body, String method) {

        Subscription subscription = mModel.delAddress(body,method)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        // Network or parsing errors append the throwable's localized message to
                        // the delete failure text.
                        mView.onFailed("删除地址失败："+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        switch (dataResp.getCode()) {
                            case 1000:
                                // A successful delete also ends in onSuccess with the server
                                // message.
                                mView.onSuccess(dataResp.getMsg());
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            default:
                                mView.onFailed("删除地址失败："+dataResp.getCode());
                                break;
                        }
                    }
                });

        addSubscibe(subscription);

    }
}
