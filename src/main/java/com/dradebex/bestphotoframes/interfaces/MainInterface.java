/*
 * Calls for showing interstitials and showing or hiding a positioned banner.
 */
package com.dradebex.bestphotoframes.interfaces;

public interface MainInterface {

    void ShowInterstitial();

    void ShowStartInterstital();

    void ShowBanner(String pos);

    void HideBanner();
}
