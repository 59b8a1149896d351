/*
 * Requests the hot search keywords straight through HttpClient and BaseResponse, not a presenter
 * helper, and shows them only on full success.
 */
package com.quabeza.paopao.mvp.presenter;

import com.google.gson.Gson;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseResponse;
import com.quabeza.paopao.callback.HttpResponseCallback;
import com.quabeza.paopao.entity.KeyWordsBean;
import com.quabeza.paopao.mvp.contract.SearchContract;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.HttpClient;

import okhttp3.Response;

/**
 * 商品搜索：本城市的热门关键词。
 */
public class SearchPresenter extends BasePresenter<SearchContract.View, Object> {

    public SearchPresenter(SearchContract.View view) {
        mView = view;
    }

    public void queryKeyWords(String data, String mtd) {
        HttpClient.request(Constants.BASE_URL + "/uicp/qa/selfSearch/keyWords", data, mtd, new HttpResponseCallback() {
            @Override
            public void onResponse(String body, int code, Response response) {
                // The body is parsed twice: first as BaseResponse to read the code, then as
                // KeyWordsBean. An HTTP or server failure produces no view callback at all.
                if (code == 200 && new Gson().fromJson(body, BaseResponse.class).getCode() == 1000) {
                    mView.showKeyWords(new Gson().fromJson(body, KeyWordsBean.class));
                }
            }
        });
    }
}
