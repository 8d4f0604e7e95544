// Stand-in for the context menu library com.yalantis.contextmenu.lib (not served here).
package com.yalantis.contextmenu.lib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {
    void onMenuItemClick(View clickedView, int position);
}
