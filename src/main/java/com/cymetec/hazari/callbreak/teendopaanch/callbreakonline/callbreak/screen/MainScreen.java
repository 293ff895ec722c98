/*
 * Builds and runs the main menu on two stages passed in from outside: bgStage holds the background
 * and is drawn first, and gameStage holds every button and is the only stage given input. show
 * builds the whole menu. The play button chooses between a continue/leave panel and switching
 * straight to a new GameScreen, based on whether a GameScreen is still alive, on the saved player
 * points and on the saved hand sizes. The settings and help panels are laid over gameStage and
 * removed by their close buttons. Sound, board and card choices are written to static Constants
 * fields, so they outlive this screen.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.GameClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.ChooseImages;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Constants;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.MainClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Methods;

public class MainScreen implements Screen {

    /**
     * Both stages come from the caller and are handed on unchanged to every GameScreen built here,
     * so the menu and the game share one pair of stages.
     */
    Stage gameStage, bgStage;
    Group groupBasic;

    /**
     * Clearing both stages first drops every actor the previous screen left, so show always starts
     * from empty stages.
     */
    public MainScreen(Stage gameStage, Stage bgStage) {
        gameStage.clear();
        bgStage.clear();
        this.gameStage = gameStage;
        this.bgStage = bgStage;
    }


    @Override
    public void show() {
        if (GameClass.adsobj != null) {
            // Called with both flags false, and only when the static ads object exists.
            GameClass.adsobj.showhidebanner(false, false);
        }

        // Created empty and added to gameStage last, at the end of show, so it sits above every
        // actor added before it.
        groupBasic = new Group();
        // The 1280x720 image at 0,0 covers the whole world whose center resize puts at 640,360.
        Methods.getImage(bgStage, "mainpage/gamebg.jpg", 0, 0, 1280, 720, 1, 1, true, Touchable.disabled);
        final Image play = Methods.getImage(gameStage, "play.png", 480, 50, 320, 120, 1, 1, true, Touchable.enabled);
        Methods.getImage(gameStage, "title.png", 430, 200, 420, 400, 1, 1, true, Touchable.disabled);
        // Idle pulse: each cycle waits 0.2 s, grows by 0.1 over 0.2 s, then shrinks by 0.1 over
        // 0.2 s, so every 0.6 s loop ends at the scale it started from.
        play.addAction(Actions.forever(Actions.sequence(Actions.delay(.2f), Actions.scaleBy(0.1f, 0.1f, .2f), Actions.scaleBy(-0.1f, -0.1f, .2f))));

        play.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // scaleBy with no duration applies at once: the press grows the button by 0.2 and
                // touchUp takes the same 0.2 back. Every button in this file uses this press and
                // release pattern, and returning true from touchDown is what lets touchUp arrive.
                play.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                play.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // Disabling play stops a second release from opening another panel or screen.
                // Nothing in this method turns it back on.
                play.setTouchable(Touchable.disabled);
                Methods.BackCount = true;
                // There are three cases. If no GameScreen is alive and any saved player has
                // points, saved cards may be resumed. If a GameScreen is alive, the panel is shown
                // at once. Otherwise a new GameScreen starts with false.
                if (GameScreen.gameScreen == null
                        && (Constants.player1Points > 0 || Constants.player2Points > 0 || Constants.player3Points > 0 || Constants.player4Points > 0)) {
                    if (!Constants.RESTRICTION) {
                        Constants.RESUMEGAME = true;
                        // The four localPlayerNCards lists are read right after getLocalCards, and
                        // the panel is offered only when all four sizes match. For example,
                        // 5,5,5,5 shows the panel, while 5,5,4,5 clears RESUMEGAME and starts
                        // GameScreen with false.
                        MainClass.getLocalCards();
                        System.out.println(Constants.localPlayer1Cards.size() + "size");
                        if (Constants.localPlayer1Cards.size() == Constants.localPlayer2Cards.size() && Constants.localPlayer2Cards.size() == Constants.localPlayer3Cards.size() && Constants.localPlayer3Cards.size() == Constants.localPlayer4Cards.size()) {
                            Group resumePanel = getPreviousGameResume(gameStage);
                            // The panel is built at y 150, so moving it down 110 puts it at y 40.
                            resumePanel.setY(resumePanel.getY() - 110f);
                        } else {
                            Constants.RESUMEGAME = false;
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(gameStage, bgStage, false));
                        }
                    } else {

                        ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(gameStage, bgStage, false));
                    }
                } else if (GameScreen.gameScreen != null) {
                    // RESUMEGAME is left as it is on this path, so the panel's yes button acts on
                    // whatever value that flag already holds.
                    Group resumePanel = getPreviousGameResume(gameStage);
                    resumePanel.setY(resumePanel.getY() - 110f);
                } else {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(gameStage, bgStage, false));

                }
            }
        });

        // Only gameStage is registered, so actors on bgStage never receive touch or key events.
        Gdx.input.setInputProcessor(new InputMultiplexer(gameStage));
        // Catching the back key delivers Android's BACK as a key event to this stage, so it no
        // longer goes to the system.
        Gdx.input.setCatchBackKey(true);
        gameStage.addListener(new ClickListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // F1 is handled like BACK. Each press builds a new exit panel and places it at
                // 370,20.
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.F1) {
                    Group exitPanel = Methods.getExitPanel(1, gameStage, bgStage);
                    exitPanel.setPosition(370, 20);
                    gameStage.addActor(exitPanel);
                }

                // True is returned for every key, so every key event reaching the stage is marked
                // handled, not only BACK and F1.
                return true;
            }
        });
        final Image sound = Methods.getImage(gameStage, !Constants.SOUND_OFF ? "mainpage/soundon.png" : "mainpage/soundoff.png", 140, 630, 94, 92, 1, 1, true, Touchable.enabled);
        sound.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                sound.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                sound.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // The stored "sound" flag always equals the new SOUND_OFF value, so true means
                // sound off. flush writes it at once so it survives a restart.
                if (!Constants.SOUND_OFF) {
                    Constants.SOUND_OFF = true;
                    MainClass.soundPrefrences.putBoolean("sound", true);
                    MainClass.soundPrefrences.flush();
                } else {
                    Constants.SOUND_OFF = false;
                    MainClass.soundPrefrences.putBoolean("sound", false);
                    MainClass.soundPrefrences.flush();
                }
                // The icon is rebuilt from the texture that matches the state just set, so it
                // always shows the current setting.
                sound.setDrawable(new SpriteDrawable(new Sprite(Methods.getTexture(!Constants.SOUND_OFF ? "mainpage/soundon.png" : "mainpage/soundoff.png"))));
            }
        });
        final Image help = Methods.getImage(gameStage, "help.png", 35, 630, 94, 94, 1, 1, true, Touchable.enabled);
        // A centered origin makes the press scale grow from the middle of the button rather than
        // its corner.
        help.setOrigin(help.getWidth() / 2, help.getHeight() / 2);
        help.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                help.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                help.addAction(Actions.scaleBy(-0.2f, -0.2f));
                getHelp(gameStage);
            }
        });

        // like, privacy and settings are built directly rather than through getImage. They sit on
        // the same y 630 row as help and sound, at x 955, 1065 and 1170.
        final Image like = new Image(Methods.getTexture("mainpage/like.png"));
        gameStage.addActor(like);
        like.setOrigin(like.getWidth() / 2, like.getHeight() / 2);
        like.setPosition(955, 630);
        like.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                like.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                like.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // The link is taken from the static ads object each time the button is released.
                Gdx.net.openURI(GameClass.adsobj.getRateIt());
            }
        });
        final Image privacy = new Image(Methods.getTexture("mainpage/privacy.png"));
        gameStage.addActor(privacy);
        privacy.setOrigin(privacy.getWidth() / 2, privacy.getHeight() / 2);
        privacy.setPosition(1065, 630);
        privacy.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                privacy.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                privacy.addAction(Actions.scaleBy(-0.2f, -0.2f));
                Gdx.net.openURI(GameClass.adsobj.getPrivacyURL());
            }
        });
        final Image settingButton = new Image(Methods.getTexture("mainpage/setting.png"));
        gameStage.addActor(settingButton);
        settingButton.setOrigin(settingButton.getWidth() / 2, settingButton.getHeight() / 2);
        settingButton.setPosition(1170, 630);
        settingButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                settingButton.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                settingButton.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // getSetting disables every actor already on gameStage, this button included, so a
                // second panel can't be opened until the panel's close button re-enables them.
                gameStage.addActor(getSetting());
            }
        });
        gameStage.addActor(groupBasic);
    }


    @Override
    public void render(float delta) {
        // Actions run only on gameStage actors, since bgStage is drawn but never acted. Drawing
        // bgStage first keeps it behind the buttons.
        gameStage.act();
        bgStage.draw();
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Both viewports are updated, and both cameras are re-centered on 640,360, the middle of
        // the 1280x720 world used for every position in this file.
        gameStage.getViewport().update(width, height);
        gameStage.getCamera().position.x = 640f;
        gameStage.getCamera().position.y = 360f;
        gameStage.getCamera().update();

        bgStage.getViewport().update(width, height);
        bgStage.getCamera().position.x = 640f;
        bgStage.getCamera().position.y = 360f;
        bgStage.getCamera().update();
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

    /**
     * Builds the continue/leave panel, adds it to the given stage and returns it so the caller can
     * move it. The GameScreen it opens always uses this screen's own stages, not the one passed in.
     */
    public Group getPreviousGameResume(final Stage stage) {
        // The 580x420 panel placed at 348,150 spans x 348 to 928, which is centered in the 1280
        // width (348 + 290 = 638).
        final Group resumePanel = new Group();
        resumePanel.setSize(580, 420);
        resumePanel.setOrigin(resumePanel.getWidth() / 2, resumePanel.getHeight() / 2);
        resumePanel.setPosition(348, 150);
        Methods.getImage(resumePanel, "panel/exit/resume panel.png", "panel/exit/resume panel.png", 0, 0, 580, 420, 1, 1, true, Touchable.enabled);
        final Image yes = Methods.getImage(resumePanel, "panel/exit/continue.png", "yes.png", 40, 30, 200, 80, 1, 1, true, Touchable.enabled);
        final Image no = Methods.getImage(resumePanel, "panel/exit/leavenow.png", "no.png", 320, 30, 200, 80, 1, 1, true, Touchable.enabled);

        stage.addActor(resumePanel);
        // The Game is captured once, so both buttons switch screens through the running
        // application listener.
        final Game game = (Game) Gdx.app.getApplicationListener();
        yes.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                yes.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                yes.addAction(Actions.scaleBy(-0.2f, -0.2f));
                resumePanel.remove();
                // The GameScreen flag is the opposite of RESUMEGAME: true resumes with false, and
                // false opens with true.
                if (Constants.RESUMEGAME)
                    game.setScreen(new GameScreen(gameStage, bgStage, false));
                else game.setScreen(new GameScreen(gameStage, bgStage, true));
            }
        });
        no.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                no.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                no.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // Leaving clears RESUMEGAME so that a later tap on play no longer treats the saved
                // cards as resumable.
                if (Constants.RESUMEGAME)
                    Constants.RESUMEGAME = false;
                resumePanel.remove();
                // Each of the 13 slots in every player's value, color and string preferences is
                // reset to 0 or "", with a flush after each write.
                for (int i = 0; i < 13; i++) {
                    MainClass.Player1CardValue[i].putInteger(i + "ci", 0);
                    MainClass.Player1CardValue[i].flush();
                    MainClass.Player1CardColor[i].putString(i + "cii", "");
                    MainClass.Player1CardColor[i].flush();

                    MainClass.Player1CardString[i].putString(i + "ciii", "");
                    MainClass.Player1CardString[i].flush();

                    MainClass.Player2CardValue[i].putInteger(i + "cj", 0);
                    MainClass.Player2CardValue[i].flush();
                    MainClass.Player2CardColor[i].putString(i + "jj", "");
                    MainClass.Player2CardColor[i].flush();

                    MainClass.Player2CardString[i].putString(i + "cjjj", "");
                    MainClass.Player2CardString[i].flush();

                    MainClass.Player3CardValue[i].putInteger(i + "ck", 0);
                    MainClass.Player3CardValue[i].flush();
                    MainClass.Player3CardColor[i].putString(i + "ckk", "");
                    MainClass.Player3CardColor[i].flush();

                    MainClass.Player3CardString[i].putString(i + "ckkk", "");
                    MainClass.Player3CardString[i].flush();

                    MainClass.Player4CardValue[i].putInteger(i + "cl", 0);
                    MainClass.Player4CardValue[i].flush();
                    MainClass.Player4CardColor[i].putString(i + "cll", "");
                    MainClass.Player4CardColor[i].flush();

                    MainClass.Player4CardString[i].putString(i + "clll", "");
                    MainClass.Player4CardString[i].flush();

                    // These single-key resets sit inside the loop, so each is written 13 times
                    // with the same value; the end state is the same as one write.
                    MainClass.pichalaPlayerPrefrences.putString("cpichlaPlayer", "");
                    MainClass.pichalaPlayerPrefrences.flush();

                    MainClass.player1LocalPoints.putInteger("cplayer1LocalPoints", 0);
                    MainClass.player1LocalPoints.flush();

                    MainClass.player2LocalPoints.putInteger("cplayer2LocalPoints", 0);
                    MainClass.player2LocalPoints.flush();

                    MainClass.player3LocalPoints.putInteger("cplayer3LocalPoints", 0);
                    MainClass.player3LocalPoints.flush();

                    MainClass.player4LocalPoints.putInteger("cplayer4LocalPoints", 0);
                    MainClass.player4LocalPoints.flush();

                    MainClass.Player1Bid.putInteger("cplayer1Bid", 0);
                    MainClass.Player1Bid.flush();

                    MainClass.Player2Bid.putInteger("cplayer2Bid", 0);
                    MainClass.Player2Bid.flush();

                    MainClass.Player3Bid.putInteger("cplayer3Bid", 0);
                    MainClass.Player3Bid.flush();

                    MainClass.Player4Bid.putInteger("cplayer4Bid", 0);
                    MainClass.Player4Bid.flush();
                }
                // After the reset, a new GameScreen always starts with false.
                game.setScreen(new GameScreen(gameStage, bgStage, false));
            }
        });
        return resumePanel;
    }

    /**
     * Builds the settings panel, disables input on everything beneath it and returns the panel
     * without adding it; the caller adds it to gameStage.
     */
    public Group getSetting() {
        final Group settingPanel = new Group();
        // settingPanel is not on the stage yet, so this test never matches and every existing actor is
        // disabled.
        for (Actor a : gameStage.getActors()) {
            if (a != settingPanel)
                a.setTouchable(Touchable.disabled);
        }
        // The 480x720 background, together with the setPosition(800, 0) at the end, makes the
        // panel span x 800 to 1280 at full height.
        Methods.getImage(settingPanel, "", "setting mainpage/setting_mainpage.png", 0, 0, 480, 720, 1, 1, true, Touchable.enabled);

        // Both static lists are emptied first, so choices from an earlier opening of the panel
        // don't pile up alongside the new ones.
        ChooseImages.roundArray.clear();
        ChooseImages.trumpArray.clear();

        // Four suit choices are created in one row, each added to settingPanel by its constructor.
        ChooseImages.trumpArray.add(new ChooseImages(settingPanel, 0, 20, 520, 3, "setting mainpage/select suits/diamonds.png", ""));
        ChooseImages.trumpArray.add(new ChooseImages(settingPanel, 0, 135, 520, 2, "setting mainpage/select suits/clubs.png", ""));
        ChooseImages.trumpArray.add(new ChooseImages(settingPanel, 0, 260, 520, 1, "setting mainpage/select suits/hearts.png", ""));
        ChooseImages.trumpArray.add(new ChooseImages(settingPanel, 0, 380, 520, 0, "setting mainpage/select suits/spades.png", ""));

        // Four round choices, labelled 5, 10, 15 and 20, are added in a second row below the
        // suits.
        ChooseImages.roundArray.add(new ChooseImages(settingPanel, 3, 20, 390, 5, "setting mainpage/round select/5.png", ""));
        ChooseImages.roundArray.add(new ChooseImages(settingPanel, 3, 135, 390, 10, "setting mainpage/round select/10.png", ""));
        ChooseImages.roundArray.add(new ChooseImages(settingPanel, 3, 260, 390, 15, "setting mainpage/round select/15.png", ""));
        ChooseImages.roundArray.add(new ChooseImages(settingPanel, 3, 380, 390, 20, "setting mainpage/round select/20.png", ""));

        // the last (topmost) child of each group is the shown selection
        Group board = new Group();
        // Each ChooseImages adds itself to board on construction, so the child order is [Board3,
        // Board2, Board1], with Board1 on top.
        ChooseImages Board3 = new ChooseImages(board, 2, 120, 208, 3, "setting mainpage/board3.png", "");
        ChooseImages Board2 = new ChooseImages(board, 2, 120, 208, 2, "setting mainpage/board2.png", "");
        ChooseImages Board1 = new ChooseImages(board, 2, 120, 208, 1, "setting mainpage/board1.png", "");
        // The saved board is brought to the top, keeping the cycle that previous and next turn
        // through: 2 sends Board1 to the bottom and 3 brings Board3 up. Board1 is already on top
        // after construction, so selection 1 leaves the order untouched.
        if (Constants.BOARD_SELECTION == 1)
            board.getChildren().set(board.getChildren().size - 1, Board1);
        else if (Constants.BOARD_SELECTION == 2)
            Board1.toBack();
        else if (Constants.BOARD_SELECTION == 3)
            Board3.toFront();
        settingPanel.addActor(board);

        // Construction order gives [CardBlue, CardRed], with red on top; a saved CARD_SELECTION of
        // 1 swaps the pair so blue shows.
        Group card = new Group();
        Image CardBlue = new ChooseImages(card, 1, 120, 20, 1, "setting mainpage/card_blue.png", "");
        Image CardRed = new ChooseImages(card, 1, 120, 20, 0, "setting mainpage/card_red.png", "");
        if (Constants.CARD_SELECTION == 1)
            card.getChildren().swap(0, 1);

        final Image boardPrev = new Image(Methods.getTexture("setting mainpage/previous.png"));
        settingPanel.addActor(card);
        settingPanel.addActor(boardPrev);
        boardPrev.setOrigin(boardPrev.getWidth() / 2, boardPrev.getHeight() / 2);
        boardPrev.setPosition(40, 245);
        boardPrev.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boardPrev.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                boardPrev.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // For [a,b,c], swap(2,0) then swap(0,1) gives [b,c,a], moving the bottom board to
                // the top. From [Board3, Board2, Board1] this yields [Board2, Board1, Board3], so
                // prev steps Board1 to Board3 to Board2 and back to Board1.
                board.getChildren().swap(2, 0);
                board.getChildren().swap(0, 1);
                // The stored selection is always the value of whichever board is now on top.
                Constants.BOARD_SELECTION = ((ChooseImages) board.getChildren().get(board.getChildren().size - 1)).value;
            }
        });

        final Image boardNext = new Image(Methods.getTexture("setting mainpage/next.png"));
        settingPanel.addActor(boardNext);
        boardNext.setOrigin(boardNext.getWidth() / 2, boardNext.getHeight() / 2);
        boardNext.setPosition(380, 245);
        boardNext.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boardNext.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                boardNext.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // For [a,b,c], swap(2,1) then swap(0,1) gives [c,a,b], the reverse of prev. From
                // [Board3, Board2, Board1] this yields [Board1, Board3, Board2], with Board2 on
                // top.
                board.getChildren().swap(2, 1);
                board.getChildren().swap(0, 1);
                Constants.BOARD_SELECTION = ((ChooseImages) board.getChildren().get(board.getChildren().size - 1)).value;
            }
        });

        final Image previous = new Image(Methods.getTexture("setting mainpage/previous.png"));
        settingPanel.addActor(previous);
        previous.setOrigin(previous.getWidth() / 2, previous.getHeight() / 2);
        previous.setPosition(40, 55);
        previous.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                previous.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                previous.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // With only two cards, swapping their positions toggles which one is on top, so
                // previous and next do the same thing.
                card.getChildren().swap(card.getChildren().indexOf(CardBlue, true), card.getChildren().indexOf(CardRed, true));
                Constants.CARD_SELECTION = ((ChooseImages) card.getChildren().get(card.getChildren().size - 1)).value;
            }
        });

        final Image next = new Image(Methods.getTexture("setting mainpage/next.png"));
        settingPanel.addActor(next);
        next.setOrigin(next.getWidth() / 2, next.getHeight() / 2);
        next.setPosition(380, 55);
        next.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                next.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                next.addAction(Actions.scaleBy(-0.2f, -0.2f));
                card.getChildren().swap(card.getChildren().indexOf(CardBlue, true), card.getChildren().indexOf(CardRed, true));
                Constants.CARD_SELECTION = ((ChooseImages) card.getChildren().get(card.getChildren().size - 1)).value;
            }
        });

        final Image exit = new Image(Methods.getTexture("setting mainpage/close.png"));
        settingPanel.addActor(exit);
        exit.setOrigin(exit.getWidth() / 2, exit.getHeight() / 2);
        exit.setPosition(390, 650);
        exit.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                exit.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exit.addAction(Actions.scaleBy(-0.2f, -0.2f));
                // After the panel is removed, every actor left on gameStage is set to
                // Touchable.enabled, whatever its state was before the panel opened.
                for (Actor child : settingPanel.getChildren()) {
                    settingPanel.remove();
                }
                for (Actor a : gameStage.getActors()) {
                    a.setTouchable(Touchable.enabled);
                }
                settingPanel.remove();
            }
        });
        // Set after all children are built, so the panel's own child positions stay relative to
        // its corner at 800,0.
        settingPanel.setPosition(800, 0);
        return settingPanel;
    }

    /**
     * Shows the rules in a scroll pane over a full background. The background group goes on stage and
     * the pane always on gameStage; closing removes both. Returns the rules content group, not the
     * panel.
     */
    public Group getHelp(Stage stage) {
        // g holds a full-screen background and the close button, and goes on the stage passed in.
        final Group g = new Group();
        g.addActor(new Image(Methods.getTexture("loading/loadingbg.jpg")));
        Group rulesGroup = new Group();
        Image rulesImages = new Image(Methods.getTexture("text.png"));
        rulesGroup.setSize(rulesImages.getWidth(), rulesImages.getHeight());
        rulesGroup.addActor(rulesImages);
        // Shifting the text 65 right insets it from the pane's left edge; rulesGroup keeps the
        // image's own size, so scrolling covers only the image height.
        rulesImages.setX(65);

        // These three textures are loaded directly rather than through Methods.getTexture, so each
        // call creates new ones, and the close handler disposes them.
        Texture knobTexture = new Texture(Gdx.files.internal("knob.png"));
        knobTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Texture backgroundTexture = new Texture("loading/loadingbg.jpg");
        backgroundTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Texture scrollerTexture = new Texture("scroll.png");
        scrollerTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
        scrollPaneStyle.vScrollKnob = new SpriteDrawable(new Sprite(knobTexture));
        scrollPaneStyle.background = new SpriteDrawable(new Sprite(backgroundTexture));
        scrollPaneStyle.vScroll = new SpriteDrawable(new Sprite(scrollerTexture));

        final ScrollPane scrollPane = new ScrollPane(rulesGroup, scrollPaneStyle);
        scrollPane.setColor(Color.BROWN);
        // At 620 high from y 0, the pane leaves the band from 620 to 720 visible, where close sits
        // at y 630. It therefore stays uncovered even though the pane is added after g.
        scrollPane.setSize(1280, 620);
        scrollPane.setPosition(0, 0);
        // With flick scrolling off, dragging the content does not scroll it; the vertical bar and
        // knob set from the style are how it moves.
        scrollPane.setFlickScroll(false);
        scrollPane.setScrollbarsVisible(true);
        scrollPane.setSmoothScrolling(true);
        stage.addActor(g);
        gameStage.addActor(scrollPane);
        final Image close = Methods.getImage(g, "mainpage/share.png", "panel/exit/close.png", 1130, 630, 94, 94, 1, 1, true, Touchable.enabled);
        close.setOrigin(close.getWidth() / 2, close.getHeight() / 2);

        close.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                close.addAction(Actions.scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                close.addAction(Actions.scaleBy(-0.2f, -0.2f));
                scrollPane.remove();
                g.remove();
                // The textures are disposed only after both actors are removed, so neither is
                // drawn with a disposed texture.
                knobTexture.dispose();
                backgroundTexture.dispose();
                scrollerTexture.dispose();
            }
        });

        return rulesGroup;

    }

}
