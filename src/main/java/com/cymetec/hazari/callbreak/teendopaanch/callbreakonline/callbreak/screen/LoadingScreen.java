/*
 * Shows a loading background and a bar that fills over about two seconds, then switches the game
 * to MainScreen, passing on both stages it was given. The background image goes on bgStage and the
 * bar on stage. A repeating scene2d action on the progress bar moves the fill, and it only
 * advances while render() calls stage.act().
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Methods;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.Progress;

public class LoadingScreen implements Screen {
	
  private Stage stage;
  Stage bgStage;
   /**
    * Fraction of the bar filled, from 0 up to 1. Each action step adds 0.01, so about 100 steps of
    * 0.02s fill it.
    */
   private float loadingProgress;
  
   
     /**
      * Width of the bar base in world units, kept so the fraction can be turned into a fill
      * length.
      */
     float barWidth=0;
     /**
      * Loaded in show() and disposed in hide(), so each show and hide pair loads and frees it
      * once.
      */
     Texture bartop;
     

    public LoadingScreen(Stage stage,Stage bgStage) {
        this.stage = stage;
        this.bgStage=bgStage;
    } 

    @Override
    public void show() {
    	
    Image img=new Image(Methods.getTexture("loading/loadingbg.jpg"));
    	
    	bgStage.addActor(img);
    	
    Group loadingGroup=new Group();
    	
    	stage.addActor(loadingGroup);
    	
    	
    	
    	Image barbase=new Image(Methods.getTexture("loading/barbase.png"));
    	// 640 minus half the width centres the image on the 1280-wide layout. barbase1 below
    	// reuses barbase's width, which matches because both come from the same texture.
    	barbase.setPosition(640-barbase.getWidth()/2,288);
    	    loadingGroup.addActor(barbase);
    	
    	    
         Image barbase1=new Image(Methods.getTexture("loading/barbase.png"));
         barbase1.setPosition(640-barbase.getWidth()/2,288);  
         loadingGroup.addActor(barbase1);
       	    
         
         bartop = new Texture(Gdx.files.internal("loading/bartop.png"));
         bartop.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
       
         // Given the same origin and size as barbase, so the fill lines up over the base images.
         final Progress progressBar = new Progress(loadingGroup, bartop,640-barbase.getWidth()/2,288,barbase.getWidth(),barbase.getHeight());
     	barWidth=barbase.getWidth();
     	loadingProgress=0;
     	
     	// Advance the bar by 1% every 0.02s, then switch to the main screen
     	progressBar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.02f), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				
				loadingProgress +=0.01f;
				
				// setxy gets the filled length: with a 400-wide base, progress 0.5 gives 200.
				progressBar.setxy(loadingProgress*barWidth);
				
				// The screen switch is requested from inside the action, so it happens during
				// stage.act().
				if( loadingProgress>= 1f)
					((Game) Gdx.app.getApplicationListener()).setScreen(new MainScreen(stage,bgStage));
			}
		}))));
        
    }
    
    @Override
    public void render(float delta) {

    	Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		
		// The background stage is drawn first so the bar sits on top. Drawing before act means
		// each frame shows the previous step's progress.
		bgStage.draw();
		stage.draw();
		stage.act();
		
		
    }

    @Override
    public void resize(int width, int height) {
    	
    	// This viewport is updated without recentring, so its camera is put back at 640,360, the
    	// middle of the 1280x720 layout. bgStage gets that centring from the true flag instead.
    	stage.getViewport().update(width, height);
    	stage.getCamera().position.x=640;
    	stage.getCamera().position.y=360.f;
    	stage.getCamera().update();
    	bgStage.getViewport().update(width, height, true);
    	
    	
    	
    }
    
    @Override
    public void dispose() {
    	
    }

    @Override
    public void hide() {
    	// MainScreen has cleared the bar off the stage; show() loads it again.
    	bartop.dispose();
    }

    @Override
    public void pause() {
    	
    }

    @Override
    public void resume() {
    	
    }
}
