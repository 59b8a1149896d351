package com.quabeza.paopao.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.quabeza.paopao.entity.ShopCartBean;
import com.quabeza.paopao.entity.VerifySucessBean;
import com.quabeza.paopao.mvp.contract.CartContract;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The server cart of the older layout. The cart call sends the locally kept goods (isSynchronize
 * "1": they replace the server cart) and answers the whole cart by seller; the verify call checks
 * one seller's chosen goods and answers the settlement for the confirm screen.
 */
public class CartPresenter extends HttpPresenter<CartContract.ShopCartView> {
    private static final Type CART = TypeToken.getParameterized(List.class, ShopCartBean.CartSellerListBean.class).getType();

    public CartPresenter(CartContract.ShopCartView view) {
        super(view);
    }

    /** The cart tab. */
    public void getShopCart(String data, String mtd) {
        post("/uicp/qa/selfCart/sync", data, mtd, CART, new Answer<List<ShopCartBean.CartSellerListBean>>() {
            @Override
            public void onSuccess(List<ShopCartBean.CartSellerListBean> sellers, String message) {
                if (sellers == null || sellers.isEmpty()) {
                    mView.showEmptyCart();
                } else {
                    mView.onCartLoaded(sellers);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }

    /** The goods list of an order (GoodsInventoryActivity). */
    public void loadShopCart(String data, String mtd) {
        post("/uicp/qa/selfCart/sync", data, mtd, CART, new Answer<List<ShopCartBean.CartSellerListBean>>() {
            @Override
            public void onSuccess(List<ShopCartBean.CartSellerListBean> sellers, String message) {
                if (sellers == null || sellers.isEmpty()) {
                    mView.showContent();
                } else {
                    mView.loadGoodsList(sellers);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }

    public void toVerifyShopCart(String data, String mtd) {
        post("/uicp/qa/selfCart/verify", data, mtd, VerifySucessBean.class, new Answer<VerifySucessBean>() {
            @Override
            public void onSuccess(VerifySucessBean verify, String message) {
                mView.onVerifySuccess(verify);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(code, message);
            }
        });
    }
}
