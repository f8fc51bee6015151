/*
 * Answers an ad load with a status and ad, or a failure.
 */
package com.belnorex.tigonvpn.util;

public interface AdsResponseListener {
    void onLoaded(int status, Object ad);

    void onErrorLoaded();
}
