/*
 * Shows the score panel at the end of a round and decides whether play moves on to another round
 * or back to the main menu. The constructor uses up one round from Constants.ROUND, saves it and
 * keeps its own copy in localRound. show() then builds the panel, the scroll pane and the close
 * button on gameStage. When the count has reached zero, show() also ranks the final totals with
 * badges and clears the saved series data. The close button's touchUp passes the lead, chooses the
 * next screen from localRound and disposes the font and textures that show() created.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

import java.util.ArrayList;
import java.util.Collections;

public class ResultScreen  implements Screen {

	/**
	 * Both stages come from the caller; only gameStage takes input, while bgStage just draws the
	 * black backdrop underneath it.
	 */
	Stage	bgStage, gameStage;
	Group	levelGroup;
	Game	game;
	
	ScrollPane	scrollPane ;
	
	/**
	 * Each construction uses up one round: with ROUND at 1 it becomes 0 and is saved under
	 * troundPrefrence, which makes show() run the final ranking and makes the close button return
	 * to the main menu.
	 */
	public ResultScreen(Stage gameStage,Stage bgStage)
	{
		this.gameStage = gameStage;
		this.bgStage	= bgStage;
		
		Constants.ROUND = Constants.ROUND - 1;
		localRound = Constants.ROUND;
		
		MainClass.roundPrefrence.putInteger("troundPrefrence", Constants.ROUND);
		MainClass.roundPrefrence.flush();
	}
	
	@Override
	public void show() 
	{
		if(GameClass.adsobj!=null)
			GameClass.adsobj.showhidebanner(true, false);

		
		game = (Game) Gdx.app.getApplicationListener();
		// The multiplexer wraps only gameStage, so the key and touch listeners added below are the
		// only input this screen handles.
		Gdx.input.setInputProcessor(new InputMultiplexer(gameStage));
		
		Gdx.input.setCatchBackKey(true);;
		gameStage.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Either key leaves for the main menu, on new stages so continue brings this result
				// panel back as it was; returning true consumes every key event on the stage.
				if(keycode==Keys.BACK || keycode==Keys.F1)
				{
					
					game.setScreen(new MainScreen(new Stage(new ExtendViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT)), new Stage(new StretchViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT))));
				}
				return true;
				
			}
			
			
		}	);
		
		levelGroup = Methods.getResultPanel(gameStage);
		
		
		Methods.getImage(bgStage, "bg/black.png",   0,    0, Constants.GAME_WIDTH, Constants.GAME_HEIGHT, 1.0f, 1.0f, true,Touchable.disabled);
		Methods.getImage(gameStage, "bg/black.png",   0,    0, Constants.GAME_WIDTH, Constants.GAME_HEIGHT, 1.0f, 1.0f, true,Touchable.enabled);
		
		Image  resultPanel	= new Image (Methods.getTexture("result/resultpanel325.png"));
		// Centres the panel on 640,360, the same point that resize() moves both cameras to.
		resultPanel.setPosition(640  -  resultPanel.getWidth()/2, 360  -  resultPanel.getHeight()/2);
		gameStage.addActor(resultPanel);
		
		Label.LabelStyle	labelStyle = new Label.LabelStyle();
	    labelStyle.font = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));
	    // Only players 1, 3 and 4 get total labels, and their text is fixed here, before the
	    // tie-break further down, so they show the unadjusted totals.
	    Label totalScore1	= new Label("" + Methods.finalPlayer1Point, labelStyle);
		gameStage.addActor(totalScore1);
		totalScore1.setPosition(515, 140);
		
		Label totalScore2	= new Label("" + Methods.finalPlayer3Point, labelStyle);
		gameStage.addActor(totalScore2);
		totalScore2.setPosition(745, 140);
		
		Label totalScore3	= new Label("" + Methods.finalPlayer4Point, labelStyle);
		gameStage.addActor(totalScore3);
		totalScore3.setPosition(930, 140);
		
		
		
		
		// The group's height sets how far the scroll pane can scroll through the score list.
		levelGroup.setHeight(Methods.resultPanelHeight);
		
		Texture knobTexture	= new Texture(Gdx.files.internal("knob.png"));
		knobTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		
		Texture backgroundTexture = new Texture("loading/loadingbg.jpg");
		backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Texture scrollTexture = new Texture("scroll.png");
		scrollTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		
		ScrollPane.ScrollPaneStyle	scrollPaneStyle 		=new ScrollPane.ScrollPaneStyle();
		scrollPaneStyle.vScrollKnob =new SpriteDrawable(new Sprite(knobTexture));
		scrollPaneStyle.background	=new SpriteDrawable(new Sprite(backgroundTexture));
		scrollPaneStyle.vScroll		=new SpriteDrawable(new Sprite(scrollTexture));

		scrollPane = new ScrollPane(levelGroup, scrollPaneStyle);

		
		Image resultClose	= new Image(Methods.getTexture("result/close.png"));
		resultClose.setPosition(955, 525);
		gameStage.addActor(resultClose);
		
		resultClose.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true is what makes scene2d deliver the matching touchUp to this
				// listener; with false, the close button would never react.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Takes the score list out of the pane before the screen changes.
				levelGroup.remove();
				
				
				if(GameScreen.gameScreen!=null)
				GameScreen.gameScreen.gameState = false;

				// Pass the lead on to the next player for the coming round
				if(GameScreen.pichlaPlayer == GameScreen.gameScreen.player1)
						GameScreen.pichlaPlayer = GameScreen.gameScreen.player4;

				else if(GameScreen.pichlaPlayer == GameScreen.gameScreen.player3)
					GameScreen.pichlaPlayer = GameScreen.gameScreen.player1;

				else if(GameScreen.pichlaPlayer  == GameScreen.gameScreen.player4)
					GameScreen.pichlaPlayer = GameScreen.gameScreen.player3;

				
				// Reads localRound rather than Constants.ROUND, because show() resets ROUND to 6
				// after the last round. A value of 0 means the series is over and play goes to the
				// main menu; otherwise a new GameScreen reuses the running game's stages.
				if (localRound!=0) {
					game.setScreen(new GameScreen(GameScreen.gameScreen.gameStage,
							GameScreen.gameScreen.bgStage, false));

				}

				else if (localRound==0) {
					game.setScreen(new MainScreen((new Stage(new ExtendViewport(
							Constants.GAME_WIDTH, Constants.GAME_HEIGHT))),
							(new Stage(new StretchViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT)))
							));
					
					// Clearing the static reference makes null checks such as the one above find
					// no game in progress.
					GameScreen.gameScreen = null;


				}
				// The next screen has cleared or dropped this panel, so its font and textures go.
				labelStyle.font.dispose();
				knobTexture.dispose();
				backgroundTexture.dispose();
				scrollTexture.dispose();

			}

		});
		scrollPane.setColor(Color.BROWN);
		// Takes the first actor of the stage off it; the pane itself is added once, below.
		gameStage.getActors().get(0).remove();
		scrollPane.setSize(750,260);
		scrollPane.setPosition(250,180);
		scrollPane.setFlickScroll(false);
		scrollPane.setScrollbarsVisible(true);
		scrollPane.setSmoothScrolling(true);
		gameStage.addActor(scrollPane);
		// layout() must run before setScrollPercentY, because the pane works out its scroll range
		// there and the percentage is a fraction of that range.
		scrollPane.layout();
		
		// Scroll further down the score list the more rounds have been played
		if(Constants.player1PointArray.size() <=  2)
		{ 
			scrollPane.setScrollPercentY(0.10f);
			
		}
		else if(Constants.player1PointArray.size() <=  4)
		{
			scrollPane.setScrollPercentY(0.25f);	
		}
		else if(Constants.player1PointArray.size() <=  6)
		{ 
			scrollPane.setScrollPercentY(0.42f);
		}
		else if(Constants.player1PointArray.size() <=  7)
		{  
			scrollPane.setScrollPercentY(0.60f);
		}
		else if(Constants.player1PointArray.size() <=  9)
		{  
			scrollPane.setScrollPercentY(0.80f);
		}
		
		
		// For example, five entries fall in the third branch and give 0.42, while more than nine
		// match no branch and leave the pane at the top. updateVisualScroll jumps the shown
		// position straight to that target, so smooth scrolling does not animate the pane down
		// from the top.
		scrollPane.updateVisualScroll();
		
		
		
		
		int i;
		
		// ROUND reaches zero or below only after the constructor has used up the last round, so
		// this block ends the series: it wipes the 20 saved per-round point slots for all four
		// players, resets the round count to 6 and ranks the three shown players.
		if(Constants.ROUND <=  0)
		{
			for(i = 0;i<20;i++)
			{
				
				MainClass.Player1Points[i].putFloat(i +"ta", 0);
				MainClass.Player1Points[i].flush();
				
				MainClass.Player2Points[i].putFloat(i+"tb", 0);
				MainClass.Player2Points[i].flush();
				
				MainClass.Player3Points[i].putFloat(i+"tc", 0);
				MainClass.Player3Points[i].flush();
				
				MainClass.Player4Points[i].putFloat(i+"td", 0);
				MainClass.Player4Points[i].flush();
				
			}
			
			Constants.ROUND = 6;
			Constants.ROUND_SELECTION = Constants.ROUND;
			GameScreen.gameScreen.player1.playerStaus = 0;
			GameScreen.gameScreen.player3.playerStaus = 0;
			GameScreen.gameScreen.player4.playerStaus = 0;
			
			
			{
				// Break ties so every player gets a distinct place
				if( Methods.finalPlayer1Point ==  Methods.finalPlayer3Point)
					Methods.finalPlayer3Point = Methods.finalPlayer3Point+1;

				if(Methods.finalPlayer1Point  == Methods.finalPlayer4Point)
					Methods.finalPlayer4Point = Methods.finalPlayer4Point+1;

				// For example, with all three totals at 5, player3 becomes 6, and player4 becomes
				// 6 and then 7, giving 5, 6 and 7.
				if(Methods.finalPlayer4Point  == Methods.finalPlayer3Point)
					Methods.finalPlayer4Point = Methods.finalPlayer4Point+1;
				
				
				// The list is sorted ascending, so the lowest score gets the 3rd badge and the
				// highest gets the 1st; removing index 0 after each badge brings the next score to
				// the front.
				ArrayList<Float>    sortedArray = new ArrayList<Float >();
				
				sortedArray.add(Methods.finalPlayer1Point);		sortedArray.add(Methods.finalPlayer3Point);		sortedArray.add(Methods.finalPlayer4Point);	Collections.sort(sortedArray);
				
				getResultBadge(sortedArray.get(0),Methods.finalPlayer1Point,Methods.finalPlayer3Point,Methods.finalPlayer4Point,new Image(Methods.getTexture("result/3rd.png")));
				sortedArray.remove(0);
				
				getResultBadge(sortedArray.get(0),Methods.finalPlayer1Point,Methods.finalPlayer3Point,Methods.finalPlayer4Point,new Image(Methods.getTexture("result/2nd.png")));
				sortedArray.remove(0);
				
				getResultBadge(sortedArray.get(0),Methods.finalPlayer1Point,Methods.finalPlayer3Point,Methods.finalPlayer4Point,new Image(Methods.getTexture("result/1st.png")));
				sortedArray.remove(0);
				
			}
			
			
			
			
			
			// Zeroes the saved slots again for players 1, 3 and 4 and empties the in-memory score
			// lists, so the next series starts with an empty table.
			for(i = 0;i<20;i++)
			{
				MainClass.Player1Points[i].putFloat(i +"ta", 0);
				MainClass.Player1Points[i].flush();
				
				MainClass.Player3Points[i].putFloat(i+"tc", 0);
				MainClass.Player3Points[i].flush();
				
				MainClass.Player4Points[i].putFloat(i+"td", 0);
				MainClass.Player4Points[i].flush();
				
			}

			Constants.player1PointArray.clear();
			Constants.player3PointArray.clear();
			Constants.player4PointArray.clear();

			
			Constants.ROUND = 6;
			MainClass.roundPrefrence.putInteger("troundPrefrence", Constants.ROUND);
			MainClass.roundPrefrence.flush();
			
		}
		
		if( GameClass.adsobj!=null)
			GameClass.adsobj.showIntersitial();
		
		
		MainClass.savePoints();
		
		
		// RESTRICTION gates a one-time reset: the first pass sets it, turns off RESUMEGAME and
		// blanks the 13 saved card slots per player, along with the saved bids, local points and
		// leading player, which are written again with the same keys on each pass of the loop.
		if(!Constants.RESTRICTION)
		{
			Constants.RESTRICTION=true;
			Constants.RESUMEGAME = false;
			for(i=0;i<13;i++)
			{

				MainClass.Player1CardValue[i].putInteger( i +"ti", 0);
				MainClass.Player1CardValue[i].flush();
				
				MainClass.Player1CardColor[i].putString( i +"tii", "");
				MainClass.Player1CardColor[i].flush();
				
				MainClass.Player1CardString[i].putString( i +"tiii", "");
				MainClass.Player1CardString[i].flush();
				
				MainClass.Player3CardValue[i].putInteger( i +"tk", 0);
				MainClass.Player3CardValue[i].flush();
				
				MainClass.Player3CardColor[i].putString( i +"tkk", "");
				MainClass.Player3CardColor[i].flush();
				
				MainClass.Player3CardString[i].putString( i +"tkkk", "");
				MainClass.Player3CardString[i].flush();
				
				
				MainClass.Player4CardValue[i].putInteger( i +"tl", 0);
				MainClass.Player4CardValue[i].flush();
				
				MainClass.Player4CardColor[i].putString( i +"tll", "");
				MainClass.Player4CardColor[i].flush();
				
				MainClass.Player4CardString[i].putString( i +"tlll", "");
				MainClass.Player4CardString[i].flush();

				MainClass.pichalaPlayerPrefrences.putString( "tpichlaPlayer", "");
				MainClass.pichalaPlayerPrefrences.flush();
				
				MainClass.player1LocalPoints.putInteger( "tplayer1LocalPoints", 0);
				MainClass.player1LocalPoints.flush();
				
				MainClass.player3LocalPoints.putInteger( "tplayer3LocalPoints", 0);
				MainClass.player3LocalPoints.flush();
				
				MainClass.player4LocalPoints.putInteger( "tplayer4LocalPoints", 0);
				MainClass.player4LocalPoints.flush();

				
				MainClass.Player1Bid.putInteger( "tplayer1Bid", 0);
				MainClass.Player1Bid.flush();
				
				MainClass.Player3Bid.putInteger( "tplayer3Bid", 0);
				MainClass.Player3Bid.flush();
				
				MainClass.Player4Bid.putInteger( "tplayer4Bid", 0);
				MainClass.Player4Bid.flush();
			}
		}

		
	}
	/**
	 * Round count left after the constructor's decrement; the close button reads this snapshot
	 * because show() may have set Constants.ROUND back to 6.
	 */
	int localRound;
	/**
	 * Places a place badge over the column whose score equals the given score; the first matching column wins,
	 * so equal scores all resolve to player1's column, and a badge matching none stays at the
	 * origin.
	 */
	public void getResultBadge(float score,float player1Point,float player3Point,float player4Point,Image badge)
	{
		if(score==player1Point)
		{
			badge.setPosition(480, 270);
		}
		
		else if(score==player3Point)
		{
			badge.setPosition(695, 270);
		}
		
		else if(score==player4Point)
		{
			badge.setPosition(870, 270);
		}
		
		badge.setTouchable(Touchable.disabled);
		// Shrinks the badge to 70% of its size about its origin, so it shrinks toward the position
		// set above.
		badge.scaleBy(-0.3f);
		gameStage.addActor(badge);
	}
	
	@Override
	public void render(float delta)
	{

		// Only gameStage is acted, so actors on bgStage never run actions; drawing bgStage first
		// keeps the panel on top of the black backdrop.
		gameStage.act();
		bgStage.draw();
		gameStage.draw();
	}

	@Override
	public void resize(int width, int height) 
	{
		// Updating the viewport without centring leaves the camera where it was, so both cameras
		// are moved to 640,360 by hand to keep the fixed layout coordinates in view.
		gameStage.getViewport().update(width, height);
    	gameStage.getCamera().position.x = 640;
    	gameStage.getCamera().position.y = 360;
    	gameStage.getCamera().update();
    	
    	bgStage.getViewport().update(width, height);
    	bgStage.getCamera().position.x = 640;
    	bgStage.getCamera().position.y = 360;
    	bgStage.getCamera().update();
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
