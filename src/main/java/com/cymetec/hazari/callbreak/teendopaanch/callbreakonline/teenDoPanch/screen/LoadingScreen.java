/*
 * Shows a loading background and a bar that fills over about two seconds, then switches to
 * MainScreen, passing on the same two stages. show builds the actors and starts a repeating action
 * on the bar. render draws the background stage beneath the main stage and runs the actions, and
 * resize keeps both viewports fitted to the window.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LoadingScreen implements Screen {
	private Stage stage;
    private float loadingProgress;
    float barWidth = 0;
    Stage bgStage;
    Texture bartop;

    /**
     * The stages come from the caller rather than being made here, so they outlive this screen and
     * are reused by MainScreen.
     */
    public  LoadingScreen(Stage stage, Stage bgStage) {
    	this.stage = stage;
    	this.bgStage = bgStage;
    }

@Override
public void show() {

		Image bg = new Image(Methods.getTexture("loading/loadingbg.jpg"));
		bgStage.addActor(bg);

        Group loadingGroup = new Group();
		stage.addActor(loadingGroup);

		Image barbase = new Image (Methods.getTexture("loading/barbase.png"));
		barbase.setPosition( Constants.GAME_WIDTH/2-barbase.getWidth()/2 ,  Constants.GAME_HEIGHT*.4f ) ;
		loadingGroup.addActor(barbase);

		Image barbase1 = new Image (Methods.getTexture("loading/barbase.png"));
		barbase1.setPosition( Constants.GAME_WIDTH/2- barbase.getWidth()/2 ,  Constants.GAME_HEIGHT*.4f ) ;
		loadingGroup.addActor(barbase1);

		// This texture is loaded directly rather than through Methods.getTexture, so this screen
		// owns it and releases it in hide.
		bartop = new Texture(Gdx.files.internal("loading/bartop.png"));
		bartop.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The fill takes the same position and size as the base image so it lies exactly over it.
		final Progress progressBar = new Progress(loadingGroup,bartop , Constants.GAME_WIDTH/2- barbase.getWidth()/2 ,  Constants.GAME_HEIGHT*.4f ,barbase.getWidth(),barbase.getHeight() );

		barWidth = barbase.getWidth();

		loadingProgress = 0;
		// Every 0.02 s the fill grows by 0.01, so it reaches full after about 100 ticks, roughly 2
		// s. For example, at 0.5 the bar is drawn at half of barWidth.
		progressBar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.02f), Actions.run(new Runnable() {
			@Override
			public void run() {
				   loadingProgress = loadingProgress + 0.01f;
		           progressBar.setxy(loadingProgress*barWidth);
		           if(loadingProgress>=1f){
		        	   ((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen(stage, bgStage));
		           }

			}
		}))));



}



	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		bgStage.draw();
		stage.draw();
		// act runs after draw, so each frame's action updates, including bar growth, show up in
		// the next frame.
		stage.act();


	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		// Integer division puts the camera at 640, 360, the centre of the design area, whatever
		// the window size.
		stage.getCamera().position.x = Constants.GAME_WIDTH/2;
		stage.getCamera().position.y = Constants.GAME_HEIGHT/2;
		stage.getCamera().update();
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
		// MainScreen has cleared the bar off the stage; show() loads it again.
		bartop.dispose();
	}

	@Override
	public void dispose() {
	}


}
