/*
 * Stores the platform's ads object in a static field so any code can reach it as GameClass.adsobj.
 * On create it opens a LoadingScreen given two 1280 by 720 stages, one extending and one
 * stretching.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen.LoadingScreen;

public class GameClass extends Game {
    public static AdsInterface adsobj;

    public GameClass(AdsInterface adsobj) {
        GameClass.adsobj = adsobj;
    }

    @Override
    public void create() {
        setScreen(new LoadingScreen(new Stage(new ExtendViewport(1280, 720)), new Stage(new StretchViewport(1280, 720))));
    }
}
