// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.TextureMapView: the same map view as MapView (the
// SDK draws it into a TextureView so it can sit inside scrolling layouts; the stand-in draws plainly).
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
