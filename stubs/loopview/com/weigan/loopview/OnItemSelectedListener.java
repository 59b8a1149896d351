// Stand-in for LoopView 0.2.x (com.weigan:loopview), com.weigan.loopview.OnItemSelectedListener:
// told the index of the item a LoopView came to rest on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
