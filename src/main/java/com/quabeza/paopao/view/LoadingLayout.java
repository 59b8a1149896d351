/*
 * A FrameLayout that puts one inflated state page over its other children and switches between
 * them by an int status. The page is added as a child in the constructor. show() recomputes every
 * view's visibility, image, text and button from status and the configurable fields. Every setter
 * that changes what the page looks like calls show(), so changes apply at once. The page button's
 * click is routed by the status at the time of the click.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabeza.paopao.R;

/**
 * Wraps the content declared inside it in XML and shows one page state over it:
 * 0 content, 1 empty, 2 error, 3 no network, 4 loading, 5 not logged in.
 * The button of the error and no-network pages calls OnReloadListener, the one of the login page
 * OnLoginListener.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * setStatus takes a plain int, so callers pass these values as numbers; the names are used
     * only inside this class.
     */
    private static final int SUCCESS = 0;
    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int NO_NETWORK = 3;
    private static final int LOADING = 4;
    private static final int LOGIN = 5;

    /** Older screens implement onReload(), newer ones onReload(View); the page calls the latter. */
    public interface OnReloadListener {
        /**
         * The page calls onReload(View). Its default passes on to onReload(), so an implementation
         * of either one is reached.
         */
        default void onReload(View v) {
            onReload();
        }

        default void onReload() {
        }
    }

    public interface OnLoginListener {
        void onLogin();
    }

    /**
     * The state page, kept apart from the caller's children so show() can treat it differently
     * from them.
     */
    private View page;
    private View progress;
    private ImageView image;
    private TextView text;
    private Button button;

    /**
     * Starts at SUCCESS, so the caller's content is visible until a status is set.
     */
    private int status = SUCCESS;
    private int emptyImage = R.drawable.base_state_image;
    private int errorImage = R.drawable.base_state_image;
    private boolean emptyImageVisible = true;
    private boolean reloadButtonVisible = true;
    private String emptyText = "暂无数据";
    private String errorText = "加载失败，请稍后重试";
    private String noNetworkText = "网络连接失败，请检查网络";
    private String reloadButtonText = "重新加载";
    private OnReloadListener onReloadListener;
    private OnLoginListener onLoginListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching so its root view is kept here and added once, below.
        page = LayoutInflater.from(getContext()).inflate(R.layout.base_loading_page, this, false);
        progress = page.findViewById(R.id.base_loading_progress);
        image = page.findViewById(R.id.base_loading_image);
        text = page.findViewById(R.id.base_loading_text);
        button = page.findViewById(R.id.base_loading_button);
        // Routes by status when clicked: on the login page to onLoginListener, on every other page
        // to onReloadListener, with no call when the relevant one is unset.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == LOGIN) {
                    if (onLoginListener != null) {
                        onLoginListener.onLogin();
                    }
                } else if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        addView(page);
        // Runs before the children declared in XML are added, so at this point it only hides the
        // page.
        show();
    }

    public void setStatus(int status) {
        this.status = status;
        show();
    }

    private void show() {
        // Every child except the page is shown only for SUCCESS and is otherwise GONE, so the page
        // takes the whole frame.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != page) {
                child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
            }
        }
        // A status outside 0 to 5 still shows the page: the error image, no button and empty text,
        // through the default branch below.
        page.setVisibility(status == SUCCESS ? GONE : VISIBLE);
        progress.setVisibility(status == LOADING ? VISIBLE : GONE);
        // No image for the loading and login pages, and none for the empty page when
        // setEmptyImageVisible(false) was called.
        image.setVisibility(status == LOADING || status == LOGIN || (status == EMPTY && !emptyImageVisible) ? GONE : VISIBLE);
        image.setImageResource(status == EMPTY ? emptyImage : errorImage);
        // The login page always has a button. Error and no-network pages have one unless it was
        // turned off, and the empty and loading pages never do.
        boolean withButton = status == LOGIN || ((status == ERROR || status == NO_NETWORK) && reloadButtonVisible);
        button.setVisibility(withButton ? VISIBLE : GONE);
        // Button text is fixed on the login page; everywhere else it is the configurable reload
        // text.
        button.setText(status == LOGIN ? "去登录" : reloadButtonText);
        switch (status) {
            case EMPTY:
                text.setText(emptyText);
                break;
            case ERROR:
                text.setText(errorText);
                break;
            case NO_NETWORK:
                text.setText(noNetworkText);
                break;
            case LOADING:
                text.setText("加载中...");
                break;
            case LOGIN:
                text.setText("您还没有登录，请先登录");
                break;
            default:
                text.setText("");
        }
    }

    /**
     * Each setter redraws straight away, so a change to the page already on screen appears without
     * another setStatus.
     */
    public void setEmptyImage(@DrawableRes int id) {
        emptyImage = id;
        show();
    }

    public void setEmptyImageVisible(boolean visible) {
        emptyImageVisible = visible;
        show();
    }

    public void setEmptyText(String value) {
        emptyText = value;
        show();
    }

    public void setErrorImage(@DrawableRes int id) {
        errorImage = id;
        show();
    }

    public void setErrorText(String value) {
        errorText = value;
        show();
    }

    public void setNoNetworkText(String value) {
        noNetworkText = value;
        show();
    }

    public void setReloadButtonText(String value) {
        reloadButtonText = value;
        show();
    }

    public void setReloadButtonVisible(boolean visible) {
        reloadButtonVisible = visible;
        show();
    }

    /**
     * Listeners are read only when the button is clicked, so no redraw is needed.
     */
    public void setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
    }

    public void setOnLoginListener(OnLoginListener listener) {
        onLoginListener = listener;
    }
}
