/*
 * Defines the three roles of the main screen's update flow. The Model returns an UpdateBean as an
 * Observable. The abstract Presenter, typed on this View and Model through BasePresenter, runs the
 * check and the download. The View receives the check result, download progress, failure text and
 * the finished file to install.
 */
package com.quabeza.paopao.ui.common.main.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.other.UpdateBean;

import java.io.File;

import rx.Observable;

public interface MainContract {

    interface View extends BaseView {

        void onCheckSuccess(UpdateBean data);

        void installApk(File file);

        void onDownFaild(String err);

        void setDownLoadProgress(int progress);

        void showDialog(String msg);

        void updateApp();

        int getCurrentVersion();
        void checkUpdate();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void checkUpdate();
        public abstract void updateApp();
    }

    interface Model extends BaseModel {
        Observable<UpdateBean> checkUpdate();
    }
}
