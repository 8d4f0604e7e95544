// Stand-in for the context menu library com.yalantis.contextmenu.lib (not served here).
package com.yalantis.contextmenu.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no animation settings, unlike the library's MenuParams.
 */
public class MenuParams {
    int actionBarSize;
    List<MenuObject> menuObjects = new ArrayList<>();
    boolean closableOutside;

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = menuObjects;
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }
}
