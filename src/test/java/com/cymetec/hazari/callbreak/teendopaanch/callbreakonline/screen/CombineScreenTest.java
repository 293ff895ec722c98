/*
 * Drives the start-up chooser through TestGame's helpers. Each test first starts the game and
 * waits past the loading screen until the chooser is current. It then taps screen points and
 * checks which screen follows, or which mocked call was made. Taps at the left, centre and right
 * of the title row pick the three games. Taps along the bottom row reach share, rate and privacy.
 * The exit panel is seen only as one more top-level actor on the chooser's stage.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen;

import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.frames;
import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.screen;
import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.Hazari;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombineScreenTest {

    /**
     * Set in the BeforeEach hook, so every test works on the chooser that is current when it
     * begins.
     */
    CombineScreen chooser;

    @BeforeEach
    void startToChooser() {
        TestGame.start(true);
        assertInstanceOf(LoadingScreen.class, screen());
        // One second is too short to leave the loading screen, and the assertion after it pins
        // that; seven seconds in total do reach the chooser.
        frames(1f);
        assertInstanceOf(LoadingScreen.class, screen());
        frames(6f);
        chooser = assertInstanceOf(CombineScreen.class, screen());
    }

    @Test
    void leftTitleOpensCallbreak() {
        // The left of the title row opens Callbreak. A 0.1-second advance is enough for its own
        // loading screen to become current, and six more seconds reach its main screen.
        tap(230, 300);
        frames(0.1f);
        assertInstanceOf(com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen.LoadingScreen.class, screen());
        frames(6f);
        assertInstanceOf(com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen.MainScreen.class, screen());
    }

    @Test
    void rightTitleOpensTeenDoPanch() {
        // The right of the title row opens Teen Do Panch, with the same timing as Callbreak: its
        // loading screen after 0.1 seconds, its main screen after six more.
        tap(1050, 300);
        frames(0.1f);
        assertInstanceOf(com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.LoadingScreen.class, screen());
        frames(6f);
        assertInstanceOf(com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.MainScreen.class, screen());
    }

    @Test
    void centreTitleOpensHazari() {
        // No frames are advanced here, so the tap alone makes the Hazari instance the current
        // screen, with no loading screen between.
        tap(640, 300);
        assertInstanceOf(Hazari.class, screen());
    }

    @Test
    void shareLikeAndPrivacyReachTheAdsObject() {
        // Each tap is checked with Mockito verify. Share goes through the ads mock, while rate and
        // privacy both go to Gdx.net.openURI, each with its own address.
        tap(80, 670);
        verify(TestGame.ads).shareIt();
        tap(1110, 670);
        verify(Gdx.net).openURI("http://localhost/rate");
        tap(1210, 670);
        verify(Gdx.net).openURI("http://localhost/privacy");
    }

    @Test
    void escapeShowsTheExitPanelAndContinueClosesIt() {
        // The count is taken before the key press because the panel is detected only as one extra
        // top-level actor.
        int actors = chooser.gameStage.getActors().size;
        TestGame.key(Input.Keys.ESCAPE);
        assertEquals(actors + 1, chooser.gameStage.getActors().size);
        // The panel is placed at (400, 100); continue lies 60..260 x 50..134 inside it.
        tap(560, 190);
        assertEquals(actors, chooser.gameStage.getActors().size);
        // Continue must not end the app. BACK opens the same panel, and its tap at (820, 190), to
        // the right of continue, is the one that sets exited.
        assertFalse(TestGame.app.exited);
        TestGame.key(Input.Keys.BACK);
        tap(820, 190);
        assertTrue(TestGame.app.exited);
    }
}
