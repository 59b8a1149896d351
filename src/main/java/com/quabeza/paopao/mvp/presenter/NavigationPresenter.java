/*
 * Feeds the category-sellers screen through three independent HttpPresenter.post requests. They
 * load the sub-categories used as tabs, a page of sellers in a category, and the filter choices
 * from the same sieve path as the home page. Each success has its own view callback, and each
 * failure passes both message and code.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.entity.SellerCategoryBean;
import com.quabeza.paopao.mvp.contract.NavigationContract;

/**
 * 分类商家：子分类、分类下的商家（分页、排序、筛选）和筛选项。
 */
public class NavigationPresenter extends HttpPresenter<NavigationContract.NavigationView> {

    public NavigationPresenter(NavigationContract.NavigationView view) {
        super(view);
    }

    /** 分类的子分类，作为标签页；type 为加载方式（0 首次加载） */
    public void requestSellers(String data, String mtd, int type) {
        post("/uicp/qa/selfNavigation/category", data, mtd, SellerCategoryBean.class,
                new Answer<SellerCategoryBean>() {
                    @Override
                    public void onSuccess(SellerCategoryBean bean, String message) {
                        // requestSellers and loadNavigation both decode SellerCategoryBean, but
                        // from different paths and into different callbacks.
                        mView.onCategoriesLoaded(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // This request reports to onLoadError, while the other two use showError.
                        mView.onLoadError(message, code);
                    }
                });
    }

    /** 分类下的一页商家；loadType 0 为第一页（替换），1 为下一页（追加） */
    public void loadNavigation(String data, String mtd, final int loadType) {
        post("/uicp/qa/selfNavigation/sellers", data, mtd, SellerCategoryBean.class,
                new Answer<SellerCategoryBean>() {
                    @Override
                    public void onSuccess(SellerCategoryBean bean, String message) {
                        // Only 0 replaces the list; any other value appends, e.g. 1 or 2 both call
                        // appendSellers.
                        if (loadType == 0) {
                            mView.showSellers(bean);
                        } else {
                            mView.appendSellers(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        mView.showError(message, code);
                    }
                });
    }

    /** 筛选项 */
    public void requestSelectSieve(String data, String mtd) {
        // Same sieve path as the home page's filter request, decoded into the same SelectBean.
        post("/uicp/qa/selfHome/sieve", data, mtd, SelectBean.class, new Answer<SelectBean>() {
            @Override
            public void onSuccess(SelectBean bean, String message) {
                mView.showSelect(bean);
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(message, code);
            }
        });
    }
}
