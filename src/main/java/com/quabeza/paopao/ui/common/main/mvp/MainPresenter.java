/*
 * Runs the main screen's update flow with two independent paths. checkUpdate subscribes to the
 * model's update Observable and passes only a response with code "4000" to the view. updateApp
 * downloads the package into the app cache directory and forwards the listener's progress, failure
 * and finished file to the view. Both paths read mView and mModel, which the constructor fills
 * with the given view and a new MainModel.
 */
package com.quabeza.paopao.ui.common.main.mvp;

import android.util.Log;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.utils.DownLoadManager;
import com.quabeza.paopao.utils.DownloadListener;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;
import com.quabeza.paopao.utils.Constants;

public class MainPresenter extends MainContract.Presenter {

    public MainPresenter(MainContract.View mView) {
        this.mView = mView;
        mModel = new MainModel();
    }

    @Override
    public void checkUpdate() {

        // The request starts on subscribe, and the result arrives in the anonymous Subscriber
        // below.
        Subscription subscription = mModel.checkUpdate()
                .subscribe(new Subscriber<UpdateBean>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check is only logged, so the view gets no callback at all in
                        // this case.
                        Log.e("111", "onError: " + e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(UpdateBean bean) {
                        // Only the code "4000" reaches the view; any other code, for example
                        // "5000", is logged and the view hears nothing.
                        switch (bean.getCode()) {
                            case "4000":
                                mView.onCheckSuccess(bean);
                                break;
                            default:
                                Log.e("111", "onNext: "+ bean.getCode());
                        }
                    }
                });
        // addSubscibe from BasePresenter is the only place the Subscription is handed on; the
        // local variable ends with this method.
        addSubscibe(subscription);
    }

    @Override
    public void updateApp() {
        File fileDir = ImApplication.getContext().getCacheDir();
        String pathDir = fileDir.getAbsolutePath();
        // The file name is fixed, so every download writes to the same path,
        // <cacheDir>/lundao.apk.
        String pathFile = pathDir + "/lundao.apk";

        DownLoadManager manager = new DownLoadManager(Constants.DOWNLOAD_URL, pathFile, new DownloadListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File data) {
                mView.installApk(data);
            }

            @Override
            public void onFail(File data, String info) {
                mView.onDownFaild(info);
            }

            @Override
            public void onProgress(int progress) {
                mView.setDownLoadProgress(progress);
            }
        });
        // Nothing is fetched until execute() is called; from then on each listener callback
        // forwards straight to mView.
        manager.execute();
    }

}
