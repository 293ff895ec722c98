/*
 * Shows the round results: a panel with each player's total, a scrolling per-round table from
 * Methods.getResultPanel, and a close button that leads back into play or to the menu.
 * Constructing the screen counts one round as played and saves the new count. show() builds the
 * view and, once the count reaches zero, ranks the players with badges, wipes the saved per-round
 * points and sets the count back to 5. The screen reads and writes static state in Constants,
 * Methods, MainClass and GameScreen, so the order of construction, show() and the close tap
 * matters.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.GameClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Constants;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.MainClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Methods;

import java.util.ArrayList;
import java.util.Collections;

public class ResultScreen implements Screen{
  
	Stage gameStage,bgStage;
	Game game;
	Group levelGroup;
	ScrollPane scrollPane;
	/**
	 * Round count taken in the constructor, before show() may reset Constants.ROUND to 5, so the
	 * close handler decides on the count this result was built for.
	 */
	int localRound;

	public ResultScreen(Stage gameStage,Stage bgStage) {
		
		this.gameStage=gameStage;
		this.bgStage=bgStage;
		// Every construction decrements and saves the count, so building two ResultScreens counts
		// two rounds.
		Constants.ROUND=Constants.ROUND-1;
		localRound=Constants.ROUND;
		MainClass.roundPrefrence.putInteger("croundPrefrence",Constants.ROUND);
		MainClass.roundPrefrence.flush();
	}

	@Override
	public void show() {

		if (GameClass.adsobj != null) {
			GameClass.adsobj.showhidebanner(true, false);
		}

		game = (Game) Gdx.app.getApplicationListener();
		
	// The multiplexer holds only gameStage, so bgStage receives no input while this screen is
	// shown.
	Gdx.input.setInputProcessor(new InputMultiplexer(gameStage));
	
	
	// Catching the back key keeps it from leaving the app, so it reaches the keyDown listener
	// below.
	Gdx.input.setCatchBackKey(true);
	
	gameStage.addListener(new ClickListener(){

		   @Override
		   public boolean keyDown(InputEvent event, int keycode) {
		    if(keycode == Input.Keys.BACK ||keycode == Input.Keys.ESCAPE){
		    	
		    	// The menu gets new stages, so continue brings this result panel back as it was.
		    	game.setScreen(new MainScreen(new Stage(new ExtendViewport(1280, 720)), new Stage(new StretchViewport(1280, 720))));
		    }
		    // Returns true for every key, not just back and escape, so the stage treats every key
		    // press as handled.
		    return true;
		   }
		  });
	
	    
		// The group returned here becomes the scroll pane's content further down, not a direct
		// child of the stage.
		levelGroup = Methods.getResultPanel(gameStage);
		
		Methods.getImage(bgStage,"bg/black.png",0,0,1280,720,1,1,true,Touchable.disabled);
		// The gameStage copy of the black backdrop is touch-enabled, so taps that miss the actors
		// added after it land on it.
		Methods.getImage(gameStage,"bg/black.png",0,0,1280,720,1f,1f,true,Touchable.enabled);

	    Image resultPanel=new Image(Methods.getTexture("result/resultpanel.png"));
	    
	    // Centred on 640,360, the middle of the 1280x720 layout.
	    resultPanel.setPosition(640-resultPanel.getWidth()/2,360-resultPanel.getHeight()/2);
	    gameStage.addActor(resultPanel);
	    
	    
	  
	      Label.LabelStyle labelStyle = new Label.LabelStyle();
          labelStyle.font = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));

         
// Totals are floats shown divided by 10, so 123 is shown as 12.3. A negative total is moved 10
// units left to make room for the minus sign.
Label pl1Label = new Label(Methods.finalPlayer1Point/10+"", labelStyle);
  
		 gameStage.addActor(pl1Label);
		 pl1Label.setPosition(440, 140);
		 
		 if(Methods.finalPlayer1Point<0)
			 pl1Label.setPosition(430, 140);


Label pl2Label = new Label(Methods.finalPlayer2Point/10+"", labelStyle);
 gameStage.addActor(pl2Label);
 pl2Label.setPosition(620, 140);
 
 if(Methods.finalPlayer2Point<0)
	 pl2Label.setPosition(610, 140);


Label pl3Label = new Label(Methods.finalPlayer3Point/10+"", labelStyle);
 gameStage.addActor(pl3Label);
 pl3Label.setPosition(790, 140);
 
 if(Methods.finalPlayer3Point<0)
	 pl3Label.setPosition(780, 140);


Label pl4Label = new Label(Methods.finalPlayer4Point/10+"", labelStyle);
 gameStage.addActor(pl4Label);
 pl4Label.setPosition(930, 140);
 
 if(Methods.finalPlayer4Point<0)
	 pl4Label.setPosition(920, 140);

	
		 // The group's height comes from Methods.resultPanelHeight, which sets how far the pane
		 // can scroll.
		 levelGroup.setHeight(Methods.resultPanelHeight);
		 

			// These three textures are made on each show() and disposed only in the close button's
			// touchUp.
			final Texture knobTexture = new Texture(Gdx.files.internal("knob.png"));
			knobTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			
			final Texture backgroundTexture = new Texture("loading/loadingbg.jpg");
			backgroundTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			final Texture scrollTexture = new Texture("scroll.png");
			scrollTexture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			
			
			ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
			
			scrollPaneStyle.vScrollKnob = new SpriteDrawable(new Sprite(knobTexture));
			scrollPaneStyle.background = new SpriteDrawable(new Sprite(backgroundTexture));
			scrollPaneStyle.vScroll = new SpriteDrawable(new Sprite(scrollTexture));
			
		
			
			scrollPane = new ScrollPane(levelGroup,scrollPaneStyle);
	    
		
			Image close=new Image(Methods.getTexture("result/close.png"));
			close.setPosition(955,525);
			
			gameStage.addActor(close);
	  
			close.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					
					// The table group is detached before the screen changes, so the next screen
					// does not find it still inside this pane.
					levelGroup.remove();

					// gameState is set to false before the switch, so the game screen reads the
					// new value when it takes over.
					if (GameScreen.gameScreen != null)
						GameScreen.gameScreen.gameState = false;

					// Any count other than 0 resumes play on GameScreen with the stages of the
					// current game. At 0 the menu opens, on the current game's stages if one is
					// still set, or otherwise on new 1280x720 stages.
					if (localRound != 0)
						game.setScreen(new GameScreen(GameScreen.gameScreen.gameStage, GameScreen.gameScreen.bgStage, false));
					else if (GameScreen.gameScreen != null && localRound == 0)
						game.setScreen(new MainScreen(GameScreen.gameScreen.gameStage, GameScreen.gameScreen.bgStage));
					else if (localRound == 0)
						game.setScreen(new MainScreen(new Stage(new ExtendViewport(1280, 720)), new Stage(new StretchViewport(1280, 720))));
					// The next screen has cleared or dropped this panel, so its font and textures go.
					labelStyle.font.dispose();
					knobTexture.dispose();
					backgroundTexture.dispose();
					scrollTexture.dispose();
				}

			});
			 
			 
			 scrollPane.setColor(Color.BROWN);
			 
			 // Takes whichever actor is first in the stage's list off the stage, so the order of
			 // the adds above decides what gets displaced. The pane itself is added once, below.
			 gameStage.getActors().get(0).remove();
				
				
			 
			 // The pane is 750x260 with its lower left corner at 250,180.
			 scrollPane.setSize(750, 260);
				scrollPane.setPosition(250, 180);
			
				// Dragging the content does not scroll it. Scrolling goes through the scrollbar,
				// which always stays visible.
				scrollPane.setFlickScroll(false);
				scrollPane.setScrollbarsVisible(true);
				scrollPane.setSmoothScrolling(true);
				
				gameStage.addActor(scrollPane);
				
				
			// layout() works out the pane's scroll range first. Without it, the percentage set
			// below would have no range to apply to.
			scrollPane.layout();
			
			// Picks a starting scroll position from the number of rounds recorded: for example 5
			// rounds give 0.42, and 12 or more give 0.95.
			if(Constants.player1PointArray.size()<=2)
			scrollPane.setScrollPercentY(0.1f);
			else if(Constants.player1PointArray.size()<=4)
			scrollPane.setScrollPercentY(0.25f);
			else if(Constants.player1PointArray.size()<=6)
			scrollPane.setScrollPercentY(0.42f);
			else if(Constants.player1PointArray.size()<=7)
			scrollPane.setScrollPercentY(0.6f);
			else if(Constants.player1PointArray.size()<=9)
			scrollPane.setScrollPercentY(0.8f);
			else if(Constants.player1PointArray.size()<=11)
			scrollPane.setScrollPercentY(0.9f);
			else 
				scrollPane.setScrollPercentY(0.95f);
			
			// Moves the visible position straight to the target, so smooth scrolling does not
			// animate the first view.
			scrollPane.updateVisualScroll();
				
				
				// A count of zero or less means the last round has been played, so ranking and
				// reset happen here.
				if(Constants.ROUND<=0){
					
					// Break ties so every player gets a distinct rank badge. A bump can meet a
					// score already checked, so the checks repeat until no two are equal.
					while(Methods.finalPlayer1Point==Methods.finalPlayer2Point||Methods.finalPlayer1Point==Methods.finalPlayer3Point
							||Methods.finalPlayer1Point==Methods.finalPlayer4Point||Methods.finalPlayer2Point==Methods.finalPlayer3Point
							||Methods.finalPlayer2Point==Methods.finalPlayer4Point||Methods.finalPlayer3Point==Methods.finalPlayer4Point){
					// Example: 10,10,10,20 first becomes 10,11,11,20, then 10,11,12,20 on the p2
					// equals p3 check. The pass ends there because all four differ. These bumps
					// change the static totals, but the labels above already show the values from
					// before the bumps.
					if(Methods.finalPlayer1Point==Methods.finalPlayer2Point)
						Methods.finalPlayer2Point=Methods.finalPlayer2Point+1;
					
					if(Methods.finalPlayer1Point==Methods.finalPlayer3Point)
						Methods.finalPlayer3Point=Methods.finalPlayer3Point+1;
					
					if(Methods.finalPlayer1Point==Methods.finalPlayer4Point)
						Methods.finalPlayer4Point=Methods.finalPlayer4Point+1;
					
					if(Methods.finalPlayer2Point==Methods.finalPlayer3Point)
						Methods.finalPlayer3Point=Methods.finalPlayer3Point+1;
					
					if(Methods.finalPlayer2Point==Methods.finalPlayer4Point)
						Methods.finalPlayer4Point=Methods.finalPlayer4Point+1;
					
					if(Methods.finalPlayer3Point==Methods.finalPlayer4Point)
						Methods.finalPlayer4Point=Methods.finalPlayer4Point+1;
					}
				
				// The list is sorted ascending, so index 0 holds the lowest score. Each removal
				// moves the next lowest to the front, and the badges go from 4th up to 1st.
				ArrayList<Float> sortedArray=new ArrayList<Float>();
				
				sortedArray.add(Methods.finalPlayer1Point);
				sortedArray.add(Methods.finalPlayer2Point);
				sortedArray.add(Methods.finalPlayer3Point);
				sortedArray.add(Methods.finalPlayer4Point);
				
				Collections.sort(sortedArray);
				
				getResultBadge(sortedArray.get(0),Methods.finalPlayer1Point,Methods.finalPlayer2Point,Methods.finalPlayer3Point,Methods.finalPlayer4Point,new Image(Methods.getTexture("result/4th.png")));
				sortedArray.remove(0);
				getResultBadge(sortedArray.get(0),Methods.finalPlayer1Point,Methods.finalPlayer2Point,Methods.finalPlayer3Point,Methods.finalPlayer4Point,new Image(Methods.getTexture("result/3rd.png")));
				sortedArray.remove(0);
				getResultBadge(sortedArray.get(0),Methods.finalPlayer1Point,Methods.finalPlayer2Point,Methods.finalPlayer3Point,Methods.finalPlayer4Point,new Image(Methods.getTexture("result/2nd.png")));
				sortedArray.remove(0);
				getResultBadge(sortedArray.get(0),Methods.finalPlayer1Point,Methods.finalPlayer2Point,Methods.finalPlayer3Point,Methods.finalPlayer4Point,new Image(Methods.getTexture("result/1st.png")));
				sortedArray.remove(0);
				
					
					// Zeroes the 13 saved per-round point slots of each player.
					for(int x=0;x<13;x++){
						
						MainClass.Player1Points[x].putFloat(x+"ca",0);
						MainClass.Player1Points[x].flush();
						
						MainClass.Player2Points[x].putFloat(x+"cb",0);
						MainClass.Player2Points[x].flush();
						
						MainClass.Player3Points[x].putFloat(x+"cc",0);
						MainClass.Player3Points[x].flush();
						
						MainClass.Player4Points[x].putFloat(x+"cd",0);
						MainClass.Player4Points[x].flush();
						
					}
					
					Constants.player1PointArray.clear();
					Constants.player2PointArray.clear();
					Constants.player3PointArray.clear();
					Constants.player4PointArray.clear();
					
					// The count starts again at 5 and is saved, so the next game begins a fresh
					// set of rounds.
					Constants.ROUND=5;
					
			
					
					MainClass.roundPrefrence.putInteger("croundPrefrence",Constants.ROUND);
					MainClass.roundPrefrence.flush();
					
					// Clearing the game reference sends the close button to the branch that builds
					// new stages.
					GameScreen.gameScreen=null;
					
				}
				
if (GameClass.adsobj != null) {
			
					GameClass.adsobj.showIntersitial();
				}
				
				
				// Called after the final-round reset above, whenever that reset has run.
				MainClass.savePoints();
				
				
				
				// RESTRICTION is set true at once, so this reset runs only while the flag is
				// false; something else must set it back to false for it to run again.
				if(!Constants.RESTRICTION){
					
					Constants.RESTRICTION=true;
					
					Constants.RESUMEGAME=false;
					
					for(int q=0;q<13;q++){
					
						// Blanks the value, colour and text of all 13 saved cards of each player.
						MainClass.Player1CardValue[q].putInteger(q+"ci",0);
					   MainClass.Player1CardValue[q].flush();
					 
					   MainClass.Player1CardColor[q].putString(q+"cii","");
					   MainClass.Player1CardColor[q].flush();
					   MainClass.Player1CardString[q].putString(q+"ciii","");
					   MainClass.Player1CardString[q].flush();
					 
					   MainClass.Player2CardValue[q].putInteger(q+"cj",0);
						MainClass.Player2CardValue[q].flush();
						
						MainClass.Player2CardColor[q].putString(q+"jcj","");
						MainClass.Player2CardColor[q].flush();
						MainClass.Player2CardString[q].putString(q+"cjjj","");
						MainClass.Player2CardString[q].flush();
					   
					    MainClass.Player3CardValue[q].putInteger(q+"ck",0);
						MainClass.Player3CardValue[q].flush();
					   
					    MainClass.Player3CardColor[q].putString(q+"ckk","");
						MainClass.Player3CardColor[q].flush();
						MainClass.Player3CardString[q].putString(q+"ckkk","");
						MainClass.Player3CardString[q].flush();
					   
					    MainClass.Player4CardValue[q].putInteger(q+"cl",0);
						MainClass.Player4CardValue[q].flush();
					    MainClass.Player4CardColor[q].putString(q+"cll","");
						MainClass.Player4CardColor[q].flush();
						MainClass.Player4CardString[q].putString(q+"clll","");
						MainClass.Player4CardString[q].flush();
					   
						// These single-key entries sit inside the card loop, so each is written
						// and flushed with the same empty or zero value on all 13 passes.
						MainClass.pichalaPlayerPrefrences.putString("cpichlaPlayer","");
						MainClass.pichalaPlayerPrefrences.flush();
						MainClass.player1LocalPoints.putInteger("cplayer1LocalPoints",0);
						MainClass.player1LocalPoints.flush();
						MainClass.player2LocalPoints.putInteger("cplayer2LocalPoints",0);
						MainClass.player2LocalPoints.flush();
						MainClass.player3LocalPoints.putInteger("cplayer3LocalPoints",0);
						MainClass.player3LocalPoints.flush();
						MainClass.player4LocalPoints.putInteger("cplayer4LocalPoints",0);
						MainClass.player4LocalPoints.flush();
						
						MainClass.Player1Bid.putInteger("cplayer1Bid",0);
						MainClass.Player1Bid.flush();
						MainClass.Player2Bid.putInteger("cplayer2Bid",0);
						MainClass.Player2Bid.flush();
						MainClass.Player3Bid.putInteger("cplayer3Bid",0);
						MainClass.Player3Bid.flush();
						MainClass.Player4Bid.putInteger("cplayer4Bid",0);
						MainClass.Player4Bid.flush();
						
					}
				}
				
	
	}
	
	@Override
	public void render(float delta) {

		// Unlike LoadingScreen, the stage acts before it draws, so each frame shows the current
		// state. bgStage is drawn but never acted.
		gameStage.act();
		bgStage.draw();
		gameStage.draw();
		
	}

	@Override
	public void resize(int width, int height) {
		
		// Neither viewport is recentred by update(), so both cameras are put back at 640,360 by
		// hand.
		gameStage.getViewport().update(width, height);
    	gameStage.getCamera().position.x=640;
    	gameStage.getCamera().position.y=360;
    	gameStage.getCamera().update();
    	
    	bgStage.getViewport().update(width, height);
    	bgStage.getCamera().position.x=640;
    	bgStage.getCamera().position.y=360;
    	bgStage.getCamera().update();
    	
    
    	
	}

	@Override
	public void pause() {

	}

	@Override
	public void hide() {

	}

	
	@Override
	public void resume() {
	}
	
	@Override
	public void dispose() {

	}
	
	
	/**
	 * Places the badge over the column of the first player whose score equals the given score, checked
	 * from player 1. If nobody matches, the badge stays at 0,0.
	 */
	public void getResultBadge(float score,float player1Point,float player2Point,float player3Point,float player4Point,Image badge){
		
		// The badge goes over that player's column at a fixed height of 270. An earlier player
		// with an equal score takes the badge.
		if(score==player1Point)
			badge.setPosition(410,270);
		else if(score==player2Point)
			badge.setPosition(580,270);
		else if(score==player3Point)
			badge.setPosition(730,270);
		else if(score==player4Point)
			badge.setPosition(870,270);
		
		badge.setTouchable(Touchable.disabled);
		// Reduces the scale by 0.3, so a badge at scale 1 shrinks to 0.7 around its origin.
		badge.scaleBy(-0.3f);
		gameStage.addActor(badge);
	}
	
	
	
}
