package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline;

/**
 * Ads and sharing, handed in by the platform's start.
 */
public interface AdsInterface {
    void showhidebanner(boolean show, boolean top);

    void showIntersitial();

    void shareIt();

    String getRateIt();

    String getPrivacyURL();
}
