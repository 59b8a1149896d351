/*
 * PopupWindow subclass whose constructor inflates the bottom-sheet layout and reads the width and
 * height from the host activity window's layout attributes.
 */
package com.quabeza.paopao.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import com.quabeza.paopao.R;

public class BottomCartPopup extends PopupWindow{


    public BottomCartPopup(final Activity context) {
       //绑定布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.layout_bottom_sheet, null);
        //获取当前屏幕的宽和高
        Window window = context.getWindow();
        // These are layout-parameter values, which may be the MATCH_PARENT or WRAP_CONTENT
        // constants rather than pixel sizes.
        int height = window.getAttributes().height;
        int width = window.getAttributes().width;

    }
}
