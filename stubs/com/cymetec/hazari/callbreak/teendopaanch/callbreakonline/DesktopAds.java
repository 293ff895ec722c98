package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline;

/**
 * Stand-in for the platform's ads and sharing services, which are not rebuilt here: each call
 * prints what it would show or share. The rate and privacy addresses come from the system
 * properties ads.rateUrl and ads.privacyUrl, and default to this machine.
 */
public class DesktopAds implements AdsInterface {

    @Override
    public void showhidebanner(boolean show, boolean top) {
        System.out.println("ads: banner " + (show ? "shown" : "hidden") + (top ? " at the top" : " at the bottom"));
    }

    @Override
    public void showIntersitial() {
        System.out.println("ads: interstitial shown");
    }

    @Override
    public void shareIt() {
        System.out.println("share: " + getRateIt());
    }

    @Override
    public String getRateIt() {
        return System.getProperty("ads.rateUrl", "http://localhost/rate");
    }

    @Override
    public String getPrivacyURL() {
        return System.getProperty("ads.privacyUrl", "http://localhost/privacy");
    }
}
