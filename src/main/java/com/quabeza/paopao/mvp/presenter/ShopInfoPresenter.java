/*
 * Backs the shop page: loadShopInfo posts for the shop details, and checkout takes two calls,
 * submitShopCart posting the local cart and verifyShopCart validating it and returning the
 * VerifySucessBean for the order screen. The presenter does not call one from the other, so their
 * order is kept by the caller after onCartSubmitted. Both cart calls route refusals to
 * showRefusal, while loadShopInfo passes failures to the view.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.ShopInfoBean;
import com.quabeza.paopao.entity.VerifySucessBean;
import com.quabeza.paopao.mvp.contract.ShopInfoContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 商家详情：商家信息；去结算时先把本地购物车同步到服务器，再验证本商家的商品。
 * 同步或验证被拒绝时提示服务器给出的原因。
 */
public class ShopInfoPresenter extends HttpPresenter<ShopInfoContract.ShopInfoView> {

    public ShopInfoPresenter(ShopInfoContract.ShopInfoView view) {
        super(view);
    }

    public void loadShopInfo(String data, String mtd) {
        post("/uicp/qa/selfShop/show", data, mtd, ShopInfoBean.class, new Answer<ShopInfoBean>() {
            @Override
            public void onSuccess(ShopInfoBean bean, String message) {
                mView.onShopInfoLoaded(bean);
            }

            @Override
            public void onError(int code, String message) {
                // No toast here: the view decides how to show this failure, unlike the cart calls.
                mView.onLoadFailed(code, message);
            }
        });
    }

    /** 同步购物车 */
    public void submitShopCart(String data, String mtd) {
        post("/uicp/qa/selfCart/sync", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object cart, String message) {
                mView.onCartSubmitted();
            }

            @Override
            public void onError(int code, String message) {
                showRefusal(code, message);
            }
        });
    }

    /** 验证购物车，通过后去确认订单 */
    public void verifyShopCart(String data, String mtd) {
        post("/uicp/qa/selfCart/verify", data, mtd, VerifySucessBean.class,
                new Answer<VerifySucessBean>() {
                    @Override
                    public void onSuccess(VerifySucessBean bean, String message) {
                        mView.onVerifySuccess(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        showRefusal(code, message);
                    }
                });
    }

    private void showRefusal(int code, String message) {
        // Code 1002 replaces the server's message with a fixed re-login text; other codes show the
        // message unchanged. Nothing is passed back to the view, so it gets no signal that the
        // cart step failed.
        ToastUtils.show(ImApplication.getContext(), code == 1002 ? "登录过期，请重新登录" : message);
    }
}
