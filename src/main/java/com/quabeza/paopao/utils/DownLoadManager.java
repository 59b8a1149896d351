/*
 * Downloads one URL to a local file on a background thread and reports to a DownloadListener. The
 * listener gets onStart before the work and percentage progress while bytes arrive. It then gets
 * onSuccess, or onFail with the output file and a message. The URL and path come from the
 * constructor, so any arguments passed to execute are ignored.
 */
package com.quabeza.paopao.utils;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载管理
 *
 */

public class DownLoadManager extends AsyncTask<String, Integer, Boolean> {

    private DownloadListener mListener;
    private String mUrl;
    private String mOutputPath;
    /**
     * Set on the background thread before returning false, then read in onPostExecute; it is null
     * when an IOException carries no message.
     */
    private String mFailInfo;

    public DownLoadManager(String mUrl, String mOutputPath, DownloadListener listener) {
        this.mUrl = mUrl;
        this.mOutputPath = mOutputPath;
        this.mListener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        InputStream input = null;
        OutputStream output = null;
        try {
            //打开连接并获取文件流
            URL url = new URL(mUrl);
            URLConnection connection = url.openConnection();
            input = connection.getInputStream();
            // This is -1 when the length is unknown, which turns off the progress updates below.
            int filesLength = connection.getContentLength();
            File pdfFile = new File(mOutputPath);
            // Cancellation is checked only once here, before any file is touched. AsyncTask then
            // calls onCancelled instead of onPostExecute, so the listener gets no result.
            if (isCancelled()) {
                mFailInfo = "下载已取消";
                return false;
            }
            if (pdfFile.exists()) {
                boolean delete = pdfFile.delete();
                if (!delete) {
                    mFailInfo = "存储路径下的同名文件删除失败！";
                    return false;
                }
            }

            //不断的从网络流中循环读取数据写入本地文件
            byte[] b = new byte[1024];
            int count = 0;
            int i;

            // Opened only after any old file is removed, so a failed delete leaves the old file in
            // place.
            output = new FileOutputStream(mOutputPath);
            while ((i = input.read(b)) != -1) {
                //写入到文件中
                output.write(b, 0, i);
                count += i;
                // 文件长度未知时无法计算进度
                if (filesLength > 0) {
                    // Example: 512 of 2048 bytes gives 0.25, which rounds half-up to two places
                    // and times 100 gives 25.
                    BigDecimal bi = new BigDecimal((float) count / filesLength);
                    Double aa = bi.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    int progerss = (int) (aa * 100);
                    publishProgress(progerss);
                }
            }
            input.close();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
            mFailInfo = e.getMessage();
            return false;
        } finally {
            try {
                if (input != null) input.close();
            } catch (IOException ignored) {
            }
            try {
                if (output != null) output.close();
            } catch (IOException ignored) {
            }
        }
        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (values != null && values.length > 0 && mListener != null) {
            mListener.onProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        if (mListener != null) {
            if (isSuccess) {
                mListener.onSuccess(new File(mOutputPath));
            } else {
                // The file passed here may be missing or hold only part of the download.
                mListener.onFail(new File(mOutputPath), mFailInfo);
            }
        }
    }
}
