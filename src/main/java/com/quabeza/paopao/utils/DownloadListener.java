/*
 * Callbacks that DownLoadManager invokes on the main thread to report download progress and
 * outcome.
 */
package com.quabeza.paopao.utils;

import java.io.File;

/**
 * 下载的监听
 *
 */

public interface DownloadListener {

    //开始下载
    void onStart();

    void onProgress(int progress);

    void onSuccess(File file);

    void onFail(File file, String failInfo);
}
