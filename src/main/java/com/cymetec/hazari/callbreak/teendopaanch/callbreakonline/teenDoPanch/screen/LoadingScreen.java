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

/**
 * Loading screen that fills a progress bar and then switches to MainScreen on the same stages.
 */
public class LoadingScreen implements Screen {
	private Stage stage;
    private float lodingbartemp;
    float p_barsize = 0;
    Stage bgStage;
    Texture p_barimg;

    public  LoadingScreen(Stage stage, Stage bgStage) {
    	this.stage = stage;
    	this.bgStage = bgStage;
    }

@Override
public void show() {

		Image bg = new Image(Methods.getTexture("loading/loadingbg.jpg"));
		bgStage.addActor(bg);

        Group loadGrup = new Group();
		stage.addActor(loadGrup);

		Image bar_size = new Image (Methods.getTexture("loading/barbase.png"));
		bar_size.setPosition( Constants.GAME_WIDTH/2-bar_size.getWidth()/2 ,  Constants.GAME_HEIGHT*.4f ) ;
		loadGrup.addActor(bar_size);

		Image bar_base = new Image (Methods.getTexture("loading/barbase.png"));
		bar_base.setPosition( Constants.GAME_WIDTH/2- bar_size.getWidth()/2 ,  Constants.GAME_HEIGHT*.4f ) ;
		loadGrup.addActor(bar_base);

		// Linear filtering keeps the bar texture smooth when Progress scales it.
		p_barimg = new Texture(Gdx.files.internal("loading/bartop.png"));
		p_barimg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		final Progress progressBar = new Progress(loadGrup,p_barimg , Constants.GAME_WIDTH/2- bar_size.getWidth()/2 ,  Constants.GAME_HEIGHT*.4f ,bar_size.getWidth(),bar_size.getHeight() );

		p_barsize = bar_size.getWidth();

		lodingbartemp = 0;
		// Every 0.02 s the fill grows by 0.01, so it reaches full after about 100 ticks, roughly 2
		// s. For example, at 0.5 the bar is drawn at half of p_barsize.
		progressBar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.02f), Actions.run(new Runnable() {
			@Override
			public void run() {
				   lodingbartemp = lodingbartemp + 0.01f;
		           progressBar.setxy(lodingbartemp*p_barsize);
		           // The check uses >= because summing 0.01f in float need not land exactly on 1.
		           if(lodingbartemp>=1f){
		        	   ((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen(stage, bgStage));
		           }

			}
		}))));



}



	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The background is drawn first so the main stage renders over it. Only the main stage is
		// acted, so bgStage actions never advance.
		bgStage.draw();
		stage.draw();
		stage.act();


	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);
		// After the viewport update, the camera is re-centred on the 1280x720 virtual area.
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
		p_barimg.dispose();
	}

	@Override
	public void dispose() {
	}


}
