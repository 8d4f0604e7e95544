// Stand-in for the context menu library com.yalantis.contextmenu.lib (not served here).
package com.yalantis.contextmenu.lib;

public class MenuObject {
    final String title;
    int resource;
    int bgColor;

    public MenuObject(String title) {
        this.title = title;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * This is ignored here; the real library draws dividers in this colour.
     */
    public void setDividerColor(int dividerColor) {
    }
}
