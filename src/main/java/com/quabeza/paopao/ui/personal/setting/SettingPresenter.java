/*
 * Connects the settings screen to its model. Each request method subscribes to an Rx stream from
 * SettingModel, turns the server's reply code into view callbacks, and registers the subscription
 * through addSubscibe. updateApp works differently: it hands a download of Constants.DOWNLOAD_URL
 * into the app cache directory to DownLoadManager and passes progress, success and failure on to
 * the view, which receives the finished file to install.
 */
package com.quabeza.paopao.ui.personal.setting;

import android.util.Log;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.DownLoadManager;
import com.quabeza.paopao.utils.DownloadListener;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;
import com.quabeza.paopao.utils.Constants;

public class SettingPresenter extends SettingContract.Presenter{

   /**
    * The view is stored before the model is created; both are fields inherited from the contract's
    * presenter base and are read by every callback below.
    */
   public SettingPresenter(SettingContract.View view){
       this.mView=view;
       mModel=new SettingModel();
   }

   @Override
    public void checkUpdate() {
       Subscription subscribe = mModel.checkUpdate().subscribe(new Subscriber<UpdateBean>() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {
               mView.onFailed(e.getMessage());
           }

           @Override
           public void onNext(UpdateBean bean) {
               // The update reply code is a string, unlike the integer codes in feedback. "4000"
               // passes the whole bean to the view, "4002" shows the server message, and any other
               // code is ignored without calling the view.
               switch (bean.getCode()) {
                   case "4000":
                       mView.onCheckSuccess(bean);

                       break;
                   case "4002":
                       mView.onFailed(bean.getMsg());
                       break;
                   default:
                       break;
               }
           }
       });
        addSubscibe(subscribe);
    }

    @Override
    public void UnbindRegisterID(String data, String mtd) {
       // Errors are only printed and replies are discarded, so the view gets no signal from this
       // call either way.
       Subscription subscribe = mModel.UnbindRegisterID(data, mtd).subscribe(new Subscriber<Object>() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {
               e.printStackTrace();
           }

           @Override
           public void onNext(Object o) {

           }
       });
        addSubscibe(subscribe);
    }

    @Override
    public void feedback(String request, String mtd) {
       Subscription subscribe = mModel.feedback(request, mtd).subscribe(new Subscriber<DataResp>() {
           @Override
           public void onCompleted() {

           }
           @Override
           public void onError(Throwable e) {
               e.printStackTrace();
               mView.onFailed(e.getLocalizedMessage());
           }

           @Override
           public void onNext(DataResp resp) {
               int code = resp.getCode();
               // 1000 reports success and 1002 sends the user to log in. Any other code shows the
               // code and the server message together: for example, 1005 with message m becomes
               // 意见反馈失败:1005,m.
               switch (code){
                   case 1000:
                       mView.onSuccess();
                       break;
                   case 1002:
                       mView.toLogin(); //跳转到登录页面
                       break;
                       default:
                           mView.onFailed("意见反馈失败:"+resp.getCode()+","+resp.getMsg());

                          break;
               }
           }
       });
        addSubscibe(subscribe);
    }

    /**
     * 应用更新
     **/
    @Override
    public void updateApp() {
        String dir;
        File cacheDirectory =  ImApplication.getContext().getCacheDir();

         dir =cacheDirectory.getAbsolutePath();
        String downLoadUrl=Constants.DOWNLOAD_URL;

        // The target is always lundao.apk inside the cache directory, so every update download
        // uses the same path.
        DownLoadManager  downLoadManager =new DownLoadManager(downLoadUrl,dir+"/lundao.apk", new DownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                mView.installApk(file);
            }

            @Override
            public void onFail(File file, String msg) {
                mView.onDownLoadFaild(msg);
            }

            @Override
            public void onProgress(int progress) {
                Log.e("111", "onProgress: "+progress );
                mView.setDownLoadProgress(progress);
            }
        });
        // Starts the download; the listener above then drives the view, and onSuccess passes the
        // downloaded file to installApk.
        downLoadManager.execute();


    }

}
