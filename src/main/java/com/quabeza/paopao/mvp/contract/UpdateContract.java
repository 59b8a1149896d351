package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.UpdateBean;

import java.io.File;

/**
 * Update check of the older home: the version the server offers, then the download of the package.
 */
public interface UpdateContract {

    interface UpdateView {
        /** The offered version; null when the server has none. */
        void onUpdateCheck(UpdateBean data);

        void hideLoading();

        void setDownloadProgress(int progress);

        void installApk(File file);

        void showError(String msg);
    }
}
