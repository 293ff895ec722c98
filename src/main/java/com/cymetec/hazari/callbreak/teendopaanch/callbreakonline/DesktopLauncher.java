/*
 * Starts the game in a 1280 by 720 desktop window titled Card Games, running GameClass with a
 * DesktopAds object as its AdsInterface.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Card Games");
        config.setWindowedMode(1280, 720);
        new Lwjgl3Application(new GameClass(new DesktopAds()), config);
    }
}
