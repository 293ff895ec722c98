/*
 * Shows a backdrop and a bar that fills on a timer, then replaces itself with CombineScreen.
 * show() builds two stacked base images inside a group and a Progress actor drawn from bartop. A
 * repeating action advances the fill on a fixed tick and hands off once it is full. render() draws
 * the backdrop stage and then the UI stage before advancing the UI stage. hide() frees the one
 * texture this screen loads itself.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.Methods;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.Progress;

/**
 * Fake loading screen: a bar fills over a fixed time, then CombineScreen takes over.
 */
public class LoadingScreen implements Screen {

    private Stage stage;
Stage bgStage;
    public LoadingScreen(Stage uiStage, Stage bgStage) {
    this.stage=uiStage;
    this.bgStage=bgStage;
    }
    /**
     * barWidth is the pixel width of a full bar. loadingProgress runs from 0 toward 1, and their
     * product is the filled width.
     */
    float barWidth=0;
private float loadingProgress;
    Texture bartop;
    @Override
    public void show() {
        Image bg=new Image(Methods.getTexture("loading/loadingbg.jpg"));

        bgStage.addActor(bg);

       Group group=new Group();
       stage.addActor(group);
        Image barbase=new Image(Methods.getTexture("loading/barbase.png"));

        barbase.setPosition(640-barbase.getWidth()/2, 288);
        group.addActor(barbase);
        Image barbase1=new Image(Methods.getTexture("loading/barbase.png"));

        barbase1.setPosition(640-barbase.getWidth()/2, 288);
        group.addActor(barbase1);
        // Loaded directly rather than through Methods.getTexture, so this screen owns the texture
        // and hide() frees it.
        bartop = new Texture(Gdx.files.internal("loading/bartop.png"));
        bartop.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
       // Progress draws bartop over the base's bounds inside the group; setxy sets how much of it
       // shows.
       final Progress progressBar = new Progress(group, bartop, 640-barbase.getWidth()/2, 288, barbase.getWidth(), barbase.getHeight());
        barWidth=barbase.getWidth();
        loadingProgress=0f;

        // Every 0.02 s the fill grows by 0.01, so about 100 ticks, roughly 2 s, bring it to full.
        // For example, at 0.5 with a 400-pixel base, setxy receives 200. Repeated float additions
        // of 0.01 can land just under 1.0, so one extra tick may be needed.
        progressBar.addAction(forever(sequence(delay(0.02f),Actions.run(new Runnable() {
            @Override
            public void run() {


                loadingProgress=loadingProgress + 0.01f;

                progressBar.setxy(loadingProgress*barWidth);
                // The next screen gets fresh stages: an ExtendViewport for its UI and a
                // StretchViewport for its backdrop, both 1280x720.
                if(loadingProgress >= 1.0f)
                {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new CombineScreen(new Stage(new ExtendViewport(1280, 720)), new Stage(new StretchViewport(1280, 720))));
                }



            }
        }))));

    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClearColor(0f, 0f, 0f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

// Drawing comes before act(), so each frame shows actor state from the previous frame's act.
bgStage.draw();
        stage.draw();

        stage.act();
    }

    @Override
    public void resize(int width, int height) {

        // Recentre on (640, 360), the middle of 1280x720.
        stage.getViewport().update(width, height);
        stage.getCamera().position.x = 640;
        stage.getCamera().position.y = 360;
        stage.getCamera().update();
        // Only the backdrop viewport is centred by update(); the UI camera is positioned by hand
        // above.
        bgStage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // The bar leaves with this screen; show() loads it again.
        bartop.dispose();
    }

    @Override
    public void dispose() {

    }
}
