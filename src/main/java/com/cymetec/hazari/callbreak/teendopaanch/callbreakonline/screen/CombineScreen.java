/*
 * Builds the game-selection menu: a full-screen backdrop and three pulsing title images that each
 * open a different game screen, plus share, rate and privacy buttons along the top. Actors go on
 * two stages. bgStage holds only the backdrop and is drawn first. gameStage holds every touchable
 * actor and is the only stage given input and advanced each frame. The constructor only stores the
 * stages; show() builds every actor and listener, so nothing appears until the Game calls it. Each
 * button scales up by 0.2 on press and back down by 0.2 on release as visual feedback.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.GameClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.Hazari;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.Methods;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.MainClass;

public class CombineScreen implements Screen {
Stage gameStage;
    Stage bgStage;
    public CombineScreen(Stage uiStage, Stage bgStage) {
        this.gameStage=uiStage;
        this.bgStage=bgStage;

    }
    @Override
    public void show() {
        // The banner is only changed when an ads object has been set.
        if(GameClass.adsobj!=null)
        {
            GameClass.adsobj.showhidebanner(false,true);

        }
        // The backdrop covers the full 1280x720 virtual area and is set to ignore touches.
        Methods.getImage(bgStage, "mainpage/gamebg.jpg",0,0,1280,720,1,1,true, Touchable.disabled);

        final Image hazari;
        hazari=Methods.getImage(gameStage, "mainpage/title.png",450,150,380,300,1,1,true, Touchable.enabled);
        // Pulse: grow by 0.1 over 0.2 s, then shrink back. One cycle is 0.6 s here, 0.7 s for
        // callbreak and 0.55 s for teenDoPanch, so the three titles drift out of step.
        hazari.addAction(forever(sequence(delay(0.2f),Actions.scaleBy(.1f, .1f, .2f),Actions.scaleBy(-.1f,-.1f, .2f))));


        final Image callbreak;
        callbreak=Methods.getImage(gameStage, "title.png",40,150,380,300,1,1,true, Touchable.enabled);
        // Centring the origin makes the press and pulse scaling grow around the middle of the
        // image instead of its lower-left corner.
        callbreak.setOrigin(callbreak.getWidth()*.5f,callbreak.getHeight()*.5f);
        callbreak.addListener(new InputListener(){
            // Returning true claims the touch, and that is what makes the stage send the matching
            // touchUp to this listener.
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {


                // scaleBy with no duration applies at once and is relative, so it adds to whatever
                // scale the pulse has reached; the -0.2 on touchUp cancels it.
                callbreak.addAction(Actions.scaleBy(.2f, .2f));
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                // The screen switches on release, after the press scale has been undone.
                callbreak.addAction(Actions.scaleBy(-.2f,-.2f));
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainClass());
            }
        });

        final Image teenDoPanch;
        teenDoPanch=Methods.getImage(gameStage, "title325.png",860,150,380,300,1,1,true, Touchable.enabled);
        teenDoPanch.setOrigin(teenDoPanch.getWidth()*.5f,teenDoPanch.getHeight()*.5f);
        teenDoPanch.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {


                teenDoPanch.addAction(Actions.scaleBy(.2f, .2f));
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                teenDoPanch.addAction(Actions.scaleBy(-.2f,-.2f));
                ((Game) Gdx.app.getApplicationListener()).setScreen(new com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.MainClass());
            }
        });
        callbreak.addAction(forever(sequence(delay(0.3f),Actions.scaleBy(.1f, .1f, .2f),Actions.scaleBy(-.1f,-.1f, .2f))));
        teenDoPanch.addAction(forever(sequence(delay(0.15f),Actions.scaleBy(.1f, .1f, .2f),Actions.scaleBy(-.1f,-.1f, .2f))));
        hazari.addListener(new ClickListener(){
            // Unlike the other two titles, this one switches to Hazari on press rather than on
            // release.
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {


                hazari.addAction(Actions.scaleBy(.2f, .2f));
                ((Game) Gdx.app.getApplicationListener()).setScreen(new Hazari());

                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                hazari.addAction(Actions.scaleBy(-.2f,-.2f));


            }
        });
        // Only gameStage is registered, so bgStage receives no input events.
        Gdx.input.setInputProcessor(new InputMultiplexer(gameStage));
        // Catching the back key stops Android from closing the app, so the keyDown handler below
        // sees BACK.
        Gdx.input.setCatchBackKey(true);
        gameStage.addListener(new ClickListener(){

            // Key events go to the stage's keyboard-focus actor, or to its root when none is set,
            // and this listener sits on the root. It returns true for every key, so all key
            // presses are consumed here.
            public boolean keyDown (InputEvent event, int keycode) {

                if(keycode == Input.Keys.BACK  || keycode == Input.Keys.ESCAPE)
                {

                    // The exit panel receives both stages and is placed at (400,100) on gameStage,
                    // above the titles.
                    Group group=Methods.getExitPanel(12, gameStage,bgStage);
                    group.setPosition(400,100);
                    gameStage.addActor(group);




                }

                return true;
            }
        });




        final Image share;
        share=Methods.getImage(gameStage, "mainpage/share.png",35,630,94,94,1,1,true, Touchable.enabled);
        share.setOrigin(share.getWidth()*.5f,share.getHeight()*.5f);

        share.addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {


                share.addAction(Actions.scaleBy(.2f, .2f));
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                share.addAction(Actions.scaleBy(-.2f,-.2f));
                GameClass.adsobj.shareIt();
            }
        });

        final Image like;
        // Unlike share, like and privacy are not given a fixed size, so they take their texture's
        // size, and their centre origin comes from it.
        like=new Image(Methods.getTexture("mainpage/like.png"));
        gameStage.addActor(like);
        like.setOrigin(like.getWidth()*.5f,like.getHeight()*.5f);
        like.setPosition(1070,630);
        like.addListener(new ClickListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {


                like.addAction(Actions.scaleBy(.2f, .2f));
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                like.addAction(Actions.scaleBy(-.2f,-.2f));
                // Opens whatever address the ads object returns, using the platform's default
                // handler.
                Gdx.net.openURI(GameClass.adsobj.getRateIt());
            }
        });
        final Image privacy;
        privacy=new Image(Methods.getTexture("mainpage/privacy.png"));
        gameStage.addActor(privacy);
        privacy.setOrigin(privacy.getWidth()*.5f,privacy.getHeight()*.5f);
        privacy.setPosition(1170,630);
        privacy.addListener(new ClickListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {


                privacy.addAction(Actions.scaleBy(.2f, .2f));
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {

                privacy.addAction(Actions.scaleBy(-.2f,-.2f));
                Gdx.net.openURI(GameClass.adsobj.getPrivacyURL());
            }
        });

    }

    @Override
    public void render(float delta) {
// act() with no argument uses the frame delta. Only gameStage is advanced, while bgStage is only
// drawn, first, so that it sits underneath. No clear happens here, so the backdrop has to cover
// the screen.
gameStage.act();
bgStage.draw();
gameStage.draw();

    }

    /**
     * Neither viewport is updated on resize, so both stages keep the sizes they were created with.
     */
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }
}
