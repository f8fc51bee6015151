/*
 * Called once the full native ad screen returns its result.
 */
package com.belnorex.tigonvpn.util;

public interface FullNativeCloseListener {
    void onNativeClosed();
}
