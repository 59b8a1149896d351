/*
 * Groups the three roles of the settings feature. Model returns Observables for the update check,
 * push-registration unbinding and feedback submission. View lists the callbacks that
 * SettingActivity and FeedbackActivity implement for navigation, cache, update download and
 * request results. Presenter is an abstract BasePresenter over View and Model that declares the
 * actions the screens start.
 */
package com.quabeza.paopao.ui.personal.setting;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.bean.response.common.DataResp;

import java.io.File;

import rx.Observable;

public interface SettingContract {
    interface Model extends BaseModel {
        Observable<UpdateBean> checkUpdate();
        Observable<DataResp> UnbindRegisterID(String data, String mtd);
        Observable<DataResp> feedback(String data,String mtd);

    }

    interface View extends BaseView{
        void goPersondetail();

        void getCache();

        void cleanCache();

        void checkUpdate();

        void goAbout();
        void logout();

        void toLogin();
        void onCheckSuccess(UpdateBean data);
        void showUpdateDialog();
        void download();
        void onSuccess();
        void onFailed(String msg);

        void goFeedBack();
        void setDownLoadProgress(int progress);
        void installApk(File file);
        void onDownLoadFaild(String failInfo);
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void checkUpdate();
        public abstract void updateApp();
        /**
         * SettingActivity.logout passes its method value "22" as this second argument.
         */
        public abstract void UnbindRegisterID(String data,String UniqueId);
        public abstract void feedback(String data,String mtd);

    }
}
