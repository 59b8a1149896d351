/*
 * Posts to two classify paths and sends each answer to the callback of the screen that asked.
 * loadClassify and getClassifySeller use the same shops path and response type but report to
 * different callbacks, while loadMenus fetches one store's menu. Every failure, whether a refusal
 * or a network error, drops the code and the message and only signals that the load failed.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.ClassifySellerBean;
import com.quabeza.paopao.entity.GoodsMeunBean;
import com.quabeza.paopao.mvp.contract.ClassifyContract;

/**
 * 直营分类：直营商家的门店和门店的菜单。
 */
public class ClassifyPresenter extends HttpPresenter<ClassifyContract.ClassifyView> {

    public ClassifyPresenter(ClassifyContract.ClassifyView view) {
        super(view);
    }

    /** 直营商家的门店（ClassfyActivity） */
    public void loadClassify(String data, String mtd) {
        // This uses the same path and type as getClassifySeller, and only the callbacks differ. A
        // change to the request has to be made in both methods.
        post("/uicp/qa/selfClassify/shops", data, mtd, ClassifySellerBean.class,
                new Answer<ClassifySellerBean>() {
                    @Override
                    public void onSuccess(ClassifySellerBean bean, String message) {
                        // The bean is passed on exactly as it was received, with no null or empty
                        // check.
                        mView.showClassify(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The code and message are dropped, and the screen only learns that the
                        // load failed.
                        mView.showLoadError();
                    }
                });
    }

    /** 直营商家的门店（ClassifyFragment） */
    public void getClassifySeller(String data, String mtd) {
        post("/uicp/qa/selfClassify/shops", data, mtd, ClassifySellerBean.class,
                new Answer<ClassifySellerBean>() {
                    @Override
                    public void onSuccess(ClassifySellerBean bean, String message) {
                        mView.onClassifyLoaded(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The failure goes to showLoadFailed rather than showLoadError, because
                        // ClassifyFragment implements that callback.
                        mView.showLoadFailed();
                    }
                });
    }

    /** 一个门店的菜单和商品（ClassifyPageFragment） */
    public void loadMenus(String data, String mtd) {
        // Fetches the menu and goods of the single store named in data.
        post("/uicp/qa/selfClassify/menus", data, mtd, GoodsMeunBean.class,
                new Answer<GoodsMeunBean>() {
                    @Override
                    public void onSuccess(GoodsMeunBean bean, String message) {
                        mView.showMenus(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The failure goes to showReloadError, which is the page fragment's own
                        // failure callback.
                        mView.showReloadError();
                    }
                });
    }
}
