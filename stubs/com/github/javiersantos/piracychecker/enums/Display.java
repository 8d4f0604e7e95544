// Stand-in for the licence checker com.github.javiersantos.piracychecker (not served here).
package com.github.javiersantos.piracychecker.enums;

public enum Display {
    /**
     * Only DIALOG here; the real library also offers ACTIVITY.
     */
    DIALOG
}
