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
        System.out.println("share: would share the game");
    }

    @Override
    public String getRateIt() {
        String url = System.getProperty("ads.rateUrl", "http://localhost/rate");
        System.out.println("rate: opening " + url);
        return url;
    }

    @Override
    public String getPrivacyURL() {
        String url = System.getProperty("ads.privacyUrl", "http://localhost/privacy");
        System.out.println("privacy: opening " + url);
        return url;
    }
}
