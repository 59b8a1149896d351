// Stand-in for ShareSDK 3.x OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare): the one-step share panel.
// No sharing platform can be reached here, so show() shares nothing: it reports the share as not done by
// writing what would have been shared to the log (tag "ShareSDK").
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    private static final String TAG = "ShareSDK";

    private boolean ssoDisabled;
    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        Log.i(TAG, "share not done (no sharing platform): title=" + title + ", text=" + text
                + ", url=" + url + ", titleUrl=" + titleUrl + ", siteUrl=" + siteUrl + ", site=" + site
                + ", comment=" + comment + ", image=" + (imagePath != null ? imagePath : imageUrl)
                + ", sso " + (ssoDisabled ? "off" : "on"));
    }
}
