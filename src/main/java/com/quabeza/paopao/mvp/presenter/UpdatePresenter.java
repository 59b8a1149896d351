package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.mvp.contract.UpdateContract;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.DownLoadManager;
import com.quabeza.paopao.utils.DownloadListener;
import com.quabeza.paopao.utils.RxSchedulers;

import java.io.File;

import rx.Subscriber;

/**
 * Update check of the older home: the program's version call (versc/delivery), then the download
 * of the offered package.
 */
public class UpdatePresenter extends BasePresenter<UpdateContract.UpdateView, Object> {

    public UpdatePresenter(UpdateContract.UpdateView view) {
        mView = view;
    }

    /** The version call takes no request data; mtd is the caller's and unused. */
    public void getVersionInfo(String mtd) {
        addSubscibe(ApiEngine.getInstance().getApiService().checkUpdate()
                .compose(RxSchedulers.<UpdateBean>switchThread())
                .subscribe(new Subscriber<UpdateBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("网络连接失败");
                    }

                    @Override
                    public void onNext(UpdateBean bean) {
                        mView.onUpdateCheck("4000".equals(bean.getCode()) ? bean.getData() : null);
                    }
                }));
    }

    /** Downloads the package into the app's cache (shared through the FileProvider), reporting progress, then hands it to install. */
    public void downloadApk() {
        File apk = new File(ImApplication.getContext().getCacheDir(), "lundao.apk");
        new DownLoadManager(Constants.DOWNLOAD_URL, apk.getPath(), new DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                mView.setDownloadProgress(progress);
            }

            @Override
            public void onSuccess(File file) {
                mView.installApk(file);
            }

            @Override
            public void onFail(File file, String failInfo) {
                mView.showError("下载失败：" + failInfo);
            }
        }).execute();
    }
}
