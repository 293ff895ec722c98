/*
 * Builds and runs the main menu of a card game on two libGDX stages: a background stage that
 * carries only the backdrop, and a game stage that carries every button and panel. show() lays out
 * the buttons. Their release handlers start a GameScreen, open the settings panel, the scrolling
 * rules view or the continue-or-leave panel, open web links, or toggle and save the sound setting.
 * The panels share static Constants flags (resume, board, card and sound choices) and MainClass
 * preference objects with the game screen. The constructor clears both stages, so show() must
 * follow construction to fill them again.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.GameClass;

/**
 * Screen whose render pass advances actions only on the game stage, so the button pulses and press
 * scalings all run there; the background stage is only drawn.
 */
public class MainScreen implements Screen {
    /**
     * gameStage receives all input and holds the menu and every popup panel; bgStage is drawn
     * beneath it and holds just the full-size backdrop image.
     */
    Stage gameStage, bgStage;
    /**
     * Empty group added last in show(), so it sits above every other menu actor; nothing in this
     * class adds children to it.
     */
    Group groupBasic;

    /**
     * Both stages are cleared first so actors left by the previous screen are dropped; show() then
     * rebuilds the contents, so this constructor must run before show() each time the menu is
     * entered.
     */
    public MainScreen(final Stage stage, Stage bgstage) {
        stage.clear();
        bgstage.clear();
        gameStage = stage;
        bgStage = bgstage;
    }

    @Override
    public void show() {
        // The ads object may be absent, so the banner is hidden only when one exists.
        if (GameClass.adsobj != null)
            GameClass.adsobj.showhidebanner(false, false);

        groupBasic = new Group();

        // The backdrop fills the whole game area on the background stage and ignores touches.
        Methods.getImage(bgStage, "mainpage/gamebg.jpg", 0,
                0, Constants.GAME_WIDTH, Constants.GAME_HEIGHT, 1,
                1, true, Touchable.disabled);

        final Image play = Methods.getImage(gameStage, "play.png", 480, 50,
                320, 120, 1, 1, true, Touchable.enabled);

        Methods.getImage(gameStage, "title325.png", 430, 200,
                420, 400, 1, 1, true, Touchable.disabled);

        // Endless pulse: wait 0.2 s, grow by 0.1 over 0.2 s, then shrink back over 0.2 s, so each
        // cycle lasts 0.6 s and ends at the starting scale.
        play.addAction(forever(sequence(delay(0.2f), scaleBy(0.1f, 0.1f, 0.2f),
                scaleBy(-0.1f, -0.1f, 0.2f))));

        play.addListener(new ClickListener() {
            // Returning true claims the touch; scene2d delivers touchUp only to a listener whose
            // touchDown returned true, so every button here depends on this to act on release.
            // scaleBy without a duration applies at once, giving a press swell that touchUp
            // undoes.
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                play.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {

                play.addAction(scaleBy(-0.2f, -0.2f));
                // The play button becomes untouchable after one release, so repeated taps do not
                // run this handler again while the panel or screen change is pending.
                play.setTouchable(Touchable.disabled);
                Methods.BackCount = true;

                // A saved game is assumed when no game screen is held in memory, any of the four
                // stored scores is above zero and the restriction flag is off; for example, scores
                // 0, 0, 0 and 5 take this branch.
                if (GameScreen.gameScreen == null &&
                        (Constants.player1Points > 0
                                || Constants.player2Points > 0
                                || Constants.player3Points > 0
                                || Constants.player4Points > 0)
                        && !Constants.RESTRICTION) {

                    Constants.RESUMEGAME = true;

                    // Loads the saved hands into the Constants lists before their sizes are
                    // compared below.
                    MainClass.getLocalCards();

                    System.out.println(Constants.localPlayer1Cards.size() + "size");
                    // Equal hand sizes for players 1, 3 and 4 let the resume panel be offered;
                    // otherwise the saved flag is cleared and a fresh GameScreen starts.
                    if (Constants.localPlayer1Cards.size() == Constants.localPlayer3Cards.size()
                            && Constants.localPlayer3Cards.size() == Constants.localPlayer4Cards.size()) {
                        Group group = getPreviousGameResume(gameStage);
                        // The panel is built at y 150 in getPreviousGameResume, and callers move
                        // it down 110 to y 40.
                        group.setY(group.getY() - 110);
                    } else {
                        Constants.RESUMEGAME = false;

                        GameScreen.gameScreen = null;

                        ((Game) Gdx.app.getApplicationListener())
                                .setScreen(new GameScreen(gameStage, bgStage,
                                        false));
                    }

                } else if (GameScreen.gameScreen != null) {

                    // A game screen still held in memory also gets the resume panel, with
                    // RESUMEGAME left as it was.
                    Group group = getPreviousGameResume(gameStage);
                    group.setY(group.getY() - 110);

                } else {

                    // With no saved or live game, the static reference is cleared and a new
                    // GameScreen starts on the same two stages.
                    Game game = ((Game) Gdx.app.getApplicationListener());
                    GameScreen.gameScreen = null;

                    game.setScreen(new GameScreen(gameStage, bgStage, false));
                }

            }
        });
        // Only the game stage receives input; the background stage never gets touch or key events.
        InputMultiplexer multiplexer = new InputMultiplexer(gameStage);
        Gdx.input.setInputProcessor(multiplexer);
        // Catching the back key stops Android from closing the app, so the keyDown listener below
        // can handle it.
        Gdx.input.setCatchBackKey(true);
        gameStage.addListener(new ClickListener() {
            public boolean keyDown(InputEvent event, int keycode) {
                // Both the back key and F1 open the exit panel. The listener returns
                // true for every key, so key events stop at the stage.
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.F1) {

                    Group panel = Methods.getExitPanel(1, gameStage, bgStage);
                    panel.setPosition(370, 20);
                    gameStage.addActor(panel);
                }
                return true;

            }
        });

        // The icon is picked from the current SOUND_OFF flag, so it matches the saved state when
        // the menu opens.
        final Image sound = Methods.getImage(
                gameStage,
                ((Constants.SOUND_OFF) ? "mainpage/soundoff.png"
                        : "mainpage/soundon.png"), 140, 630, 94, 92, 1, 1,
                true, Touchable.enabled);
        sound.addListener(new InputListener() {
            public boolean touchDown(InputEvent ev, float x, float y,
                                     int pointer, int button) {
                sound.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent ev, float x, float y, int pointer,
                                int button) {
                sound.addAction(scaleBy(-0.2f, -0.2f));
                // SOUND_OFF is flipped and the new value is saved under the sound key, so true is
                // stored when sound is turned off; flushing writes it out at once.
                if (!Constants.SOUND_OFF) {
                    Constants.SOUND_OFF = true;
                    MainClass.soundPrefrences.putBoolean("sound", true);
                    MainClass.soundPrefrences.flush();
                } else {
                    Constants.SOUND_OFF = false;
                    MainClass.soundPrefrences.putBoolean("sound", false);
                    MainClass.soundPrefrences.flush();
                }
                // The drawable is rebuilt from the flipped flag so the icon shows the new state.
                sound.setDrawable(new SpriteDrawable(new Sprite(Methods
                        .getTexture(((Constants.SOUND_OFF) ? "mainpage/soundoff.png"
                                : "mainpage/soundon.png")))));
            }
        });

        final Image help = Methods.getImage(gameStage, "help.png", 35, 630,
                94, 94, 1, 1, true, Touchable.enabled);
        // Centring the origin makes the press scaling grow about the button's middle; the other
        // plain Image buttons below do the same.
        help.setOrigin(help.getWidth() / 2, help.getHeight() / 2);
        help.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                help.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {

                help.addAction(scaleBy(-0.2f, -0.2f));

                // The rules group that getHelp returns is not needed here; the rules view closes
                // itself through its own button.
                getHelp(gameStage);

            }


        });

        // like, privacy and setting are built directly instead of through Methods.getImage, so
        // each keeps its texture's own size and is placed by setPosition.
        final Image like = new Image(Methods.getTexture("mainpage/like.png"));
        gameStage.addActor(like);
        like.setOrigin(like.getWidth() / 2, like.getHeight() / 2);
        like.setPosition(955, 630);
        like.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                like.addAction(scaleBy(0.2f, 0.2f));

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                like.addAction(scaleBy(-0.2f, -0.2f));
                // The rating link is read from the ads object at release time.
                Gdx.net.openURI(GameClass.adsobj.getRateIt());
            }
        });

        final Image privacy = new Image(
                Methods.getTexture("mainpage/privacy.png"));
        gameStage.addActor(privacy);
        privacy.setOrigin(privacy.getWidth() / 2, privacy.getHeight() / 2);
        privacy.setPosition(1065, 630);
        privacy.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                privacy.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                privacy.addAction(scaleBy(-0.2f, -0.2f));

                Gdx.net.openURI(GameClass.adsobj.getPrivacyURL());
            }
        });
        final Image setting = new Image(Methods.getTexture("mainpage/setting.png"));
        gameStage.addActor(setting);
        setting.setOrigin(setting.getWidth() / 2, setting.getHeight() / 2);
        setting.setPosition(1170, 630);
        setting.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                setting.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                setting.addAction(scaleBy(-0.2f, -0.2f));
                // The settings panel disables touch on every actor already on the stage; its close
                // button turns touch back on.
                gameStage.addActor(getSetting());
            }
        });


        gameStage.addActor(groupBasic);
    }

    @Override
    public void render(float delta) {
        // Only the game stage advances its actions; the background is drawn first so the game
        // stage paints over it.
        gameStage.act();
        bgStage.draw();
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // After each viewport update, both cameras are put back at (640, 360), so the two stages
        // share one view and the fixed coordinates used in show() line up.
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
     * Builds the continue-or-leave panel, adds it to the given stage and returns it so callers can
     * move it; each of its two buttons removes the panel before switching screens.
     */
    public Group getPreviousGameResume(Stage stage) {
        Group group = new Group();

        // The 580 by 420 panel starts at (348, 150); the centred origin (290, 210) makes any
        // scaling happen around its middle.
        group.setSize(580, 420);
        group.setOrigin(group.getWidth() / 2, group.getHeight() / 2);
        group.setPosition(348, 150);

        Methods.getImage(
                group,
                "panel/exit/resume panel.png",
                "panel/exit/resume panel.png",
                0, 0, 580, 420, 1, 1, true, Touchable.enabled);

        Image yes = Methods.getImage(group,
                "panel/exit/continue.png", "yes.png", 40,
                30, 200, 80, 1, 1, true, Touchable.enabled);

        Image no = Methods.getImage(group, "panel/exit/leavenow.png", "no.png",
                320, 30, 200, 80, 1, 1, true, Touchable.enabled);

        stage.addActor(group);

        // The running Game is fetched once here, and both listeners capture it to switch screens.
        Game game = ((Game) Gdx.app.getApplicationListener());

        yes.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                yes.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                yes.addAction(scaleBy(-0.2f, -0.2f));
                group.remove();

                // The third GameScreen argument is false when RESUMEGAME is set, as on the
                // saved-scores path in show(), and true otherwise.
                if (Constants.RESUMEGAME) {
                    game.setScreen(new GameScreen(gameStage, bgStage, false));

                } else {
                    game.setScreen(new GameScreen(gameStage, bgStage, true));

                }
            }
        });

        no.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                no.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                no.addAction(scaleBy(-0.2f, -0.2f));
                // Leave now drops the resume flag and the live game screen, then wipes the saved
                // game before starting fresh.
                if (Constants.RESUMEGAME) {
                    Constants.RESUMEGAME = false;
                }
                group.remove();
                GameScreen.gameScreen = null;

                // Each of the 13 card slots has its saved value, colour and text cleared for all
                // four players, keyed by the slot index plus a player suffix; for example, slot 4
                // of player 2 uses 4tj, 4tjj and 4tjjj.
                for (int i = 0; i < 13; i++) {
                    MainClass.Player1CardValue[i].putInteger(i + "ti", 0);
                    MainClass.Player1CardValue[i].flush();
                    MainClass.Player1CardColor[i].putString(i + "tii", "");
                    MainClass.Player1CardColor[i].flush();
                    MainClass.Player1CardString[i].putString(i + "tiii", "");
                    MainClass.Player1CardString[i].flush();

                    MainClass.Player2CardValue[i].putInteger(i + "tj", 0);
                    MainClass.Player2CardValue[i].flush();
                    MainClass.Player2CardColor[i].putString(i + "tjj", "");
                    MainClass.Player2CardColor[i].flush();
                    MainClass.Player2CardString[i].putString(i + "tjjj", "");
                    MainClass.Player2CardString[i].flush();

                    MainClass.Player3CardValue[i].putInteger(i + "tk", 0);
                    MainClass.Player3CardValue[i].flush();
                    MainClass.Player3CardColor[i].putString(i + "tkk", "");
                    MainClass.Player3CardColor[i].flush();
                    MainClass.Player3CardString[i].putString(i + "tkkk", "");
                    MainClass.Player3CardString[i].flush();

                    MainClass.Player4CardValue[i].putInteger(i + "tl", 0);
                    MainClass.Player4CardValue[i].flush();
                    MainClass.Player4CardColor[i].putString(i + "tll", "");
                    MainClass.Player4CardColor[i].flush();
                    MainClass.Player4CardString[i].putString(i + "tlll", "");
                    MainClass.Player4CardString[i].flush();

                    // The shared last-player entry, the four score totals and the four bids sit
                    // inside the loop, so they are written and flushed on each of the 13 passes
                    // and end zeroed or cleared.
                    MainClass.pichalaPlayerPrefrences.putString("tpichlaPlayer", "");
                    MainClass.pichalaPlayerPrefrences.flush();
                    MainClass.player1LocalPoints.putInteger("tplayer1LocalPoints", 0);
                    MainClass.player1LocalPoints.flush();
                    MainClass.player2LocalPoints.putInteger("tplayer2LocalPoints", 0);
                    MainClass.player2LocalPoints.flush();
                    MainClass.player3LocalPoints.putInteger("tplayer3LocalPoints", 0);
                    MainClass.player3LocalPoints.flush();
                    MainClass.player4LocalPoints.putInteger("tplayer4LocalPoints", 0);
                    MainClass.player4LocalPoints.flush();
                    MainClass.Player1Bid.putInteger("tplayer1Bid", 0);
                    MainClass.Player1Bid.flush();
                    MainClass.Player2Bid.putInteger("tplayer2Bid", 0);
                    MainClass.Player2Bid.flush();
                    MainClass.Player3Bid.putInteger("tplayer3Bid", 0);
                    MainClass.Player3Bid.flush();
                    MainClass.Player4Bid.putInteger("tplayer4Bid", 0);
                    MainClass.Player4Bid.flush();

                }

                // With the saved state wiped, the new GameScreen is started with false.
                game.setScreen(new GameScreen(
                        gameStage,
                        bgStage,
                        false));
            }
        });


        return group;
    }

    /**
     * Builds the settings panel: trump and round pickers, a board carousel and a card-back toggle,
     * with each change stored in Constants; the caller adds the returned panel to the stage.
     */
    public Group getSetting() {
        Group group = new Group();

        // Every actor already on the stage becomes untouchable while the panel is open; the panel
        // is not on the stage yet, so it keeps its own touch.
        for (final Actor a : gameStage.getActors()) {
            if (a != group) {
                a.setTouchable(Touchable.disabled);
            }
        }

        Methods.getImage(group, "", "setting mainpage/setting_mainpage.png", 0,
                0, 480, 720, 1, 1, true, Touchable.enabled);

        // The static pick lists are emptied first so reopening the panel does not add entries on
        // top of earlier ones.
        ChooseImages.roundArray.clear();
        ChooseImages.trumpArray.clear();

        // Each ChooseImages call gets the target group, a second int, x, y, a value and an image
        // path; the board and card code below reads value back from a group's last child and
        // relies on each call having added its image to the given group in call order.
        ChooseImages.trumpArray.add(new ChooseImages(group, 0, 20, 520, 3,
                "setting mainpage/select suits/diamonds.png", ""));

        ChooseImages.trumpArray.add(new ChooseImages(group, 0, 135, 520, 2,
                "setting mainpage/select suits/clubs.png", ""));

        ChooseImages.trumpArray.add(new ChooseImages(group, 0, 260, 520, 1,
                "setting mainpage/select suits/hearts.png", ""));

        ChooseImages.trumpArray.add(new ChooseImages(group, 0, 380, 520, 0,
                "setting mainpage/select suits/spades.png", ""));

        ChooseImages.roundArray.add(new ChooseImages(group, 3, 20, 390, 6,
                "setting mainpage/round select/5.png", ""));

        ChooseImages.roundArray.add(new ChooseImages(group, 3, 135, 390, 9,
                "setting mainpage/round select/10.png", ""));

        ChooseImages.roundArray.add(new ChooseImages(group, 3, 260, 390, 12,
                "setting mainpage/round select/15.png", ""));

        ChooseImages.roundArray.add(new ChooseImages(group, 3, 380, 390, 18,
                "setting mainpage/round select/20.png", ""));


        final Group boardGroup = new Group();
        // The three boards share one position, so only the last child, drawn on top, is seen; as
        // built the order is board3, board2, board1, which shows board1 with value 1.
        ChooseImages board3 = new ChooseImages(boardGroup, 2, 120, 208, 3,
                "setting mainpage/board3.png", "");

        ChooseImages board2 = new ChooseImages(boardGroup, 2, 120, 208, 2,
                "setting mainpage/board2.png", "");

        ChooseImages board1 = new ChooseImages(boardGroup, 2, 120, 208, 1,
                "setting mainpage/board1.png", "");

        // the last child of the group is the board that is shown and selected; the saved one is
        // brought there in the cycle that the previous and next buttons turn through
        if (Constants.BOARD_SELECTION == 1) {
            // Selection 1 already has board1 last, so this set keeps the order as built.
            boardGroup.getChildren().set(boardGroup.getChildren().size - 1, board1);
        } else if (Constants.BOARD_SELECTION == 2) {
            // The order becomes board1, board3, board2, which shows board2.
            board1.toBack();
        } else if (Constants.BOARD_SELECTION == 3) {
            // The order becomes board2, board1, board3, which shows board3.
            board3.toFront();
        }
        group.addActor(boardGroup);


        final Group cardGroup = new Group();
        // The children are cardBlue (value 1) then cardRed (value 0), so red is on top by default.
        final ChooseImages cardBlue = new ChooseImages(cardGroup, 1, 120, 20, 1,
                "setting mainpage/card_blue.png", "");
        final ChooseImages cardRed = new ChooseImages(cardGroup, 1, 120, 20, 0,
                "setting mainpage/card_red.png", "");


        // A saved choice of 1 puts blue last, and so on top.
        if (Constants.CARD_SELECTION == 1) {
            cardGroup.getChildren().swap(0, 1);
        }


        Image boardPrevious = new Image(
                Methods.getTexture("setting mainpage/previous.png"));
        group.addActor(cardGroup);
        group.addActor(boardPrevious);
        boardPrevious.setOrigin(boardPrevious.getWidth() / 2, boardPrevious.getHeight() / 2);
        boardPrevious.setPosition(40, 245);
        boardPrevious.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                boardPrevious.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                boardPrevious.addAction(scaleBy(-0.2f, -0.2f));

                // The two swaps rotate the order left, turning a, b, c into b, c, a; from board3,
                // board2, board1 the last child becomes board3, so repeated presses step the
                // choice 1, 3, 2, 1.
                boardGroup.getChildren().swap(2, 0);
                boardGroup.getChildren().swap(0, 1);

                // The choice is whichever board is now last; the cast assumes every child of
                // boardGroup is a ChooseImages.
                Constants.BOARD_SELECTION = ((ChooseImages) boardGroup.getChildren().get(boardGroup.getChildren().size - 1)).value;
                System.out.println("BoardSelsection" + Constants.BOARD_SELECTION);

            }
        });

        Image boardNext = new Image(
                Methods.getTexture("setting mainpage/next.png"));
        group.addActor(boardNext);
        boardNext.setOrigin(boardNext.getWidth() / 2, boardNext.getHeight() / 2);
        boardNext.setPosition(380, 245);
        boardNext.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                boardNext.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                boardNext.addAction(scaleBy(-0.2f, -0.2f));
                // These swaps rotate the other way, turning a, b, c into c, a, b; from board3,
                // board2, board1 the last child becomes board2, so presses step 1, 2, 3, 1.
                boardGroup.getChildren().swap(2, 1);
                boardGroup.getChildren().swap(0, 1);
                Constants.BOARD_SELECTION = ((ChooseImages) boardGroup.getChildren().get(boardGroup.getChildren().size - 1)).value;
                System.out.println("BoardSelsection" + Constants.BOARD_SELECTION);
            }
        });
        final Image cardPrevious = new Image(
                Methods.getTexture("setting mainpage/previous.png"));
        group.addActor(cardPrevious);
        cardPrevious.setOrigin(cardPrevious.getWidth() / 2, cardPrevious.getHeight() / 2);
        cardPrevious.setPosition(40, 55);
        cardPrevious.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                cardPrevious.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                cardPrevious.addAction(scaleBy(-0.2f, -0.2f));


                // With two cards, swapping their current positions always flips which one is on
                // top, so previous and next behave alike.
                cardGroup.getChildren().swap(cardGroup.getChildren().indexOf(cardBlue, true), cardGroup.getChildren().indexOf(cardRed, true));


                // The choice becomes the value of the card now last: 1 for blue, 0 for red.
                Constants.CARD_SELECTION = ((ChooseImages) cardGroup.getChildren().get(cardGroup.getChildren().size - 1)).value;


            }
        });

        final Image cardNext = new Image(
                Methods.getTexture("setting mainpage/next.png"));
        group.addActor(cardNext);
        cardNext.setOrigin(cardNext.getWidth() / 2, cardNext.getHeight() / 2);
        cardNext.setPosition(380, 55);
        cardNext.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                cardNext.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                cardNext.addAction(scaleBy(-0.2f, -0.2f));
                cardGroup.getChildren().swap(cardGroup.getChildren().indexOf(cardBlue, true), cardGroup.getChildren().indexOf(cardRed, true));

                ChooseImages chooseImages = ((ChooseImages) cardGroup.getChildren().get(cardGroup.getChildren().size - 1));
                Constants.CARD_SELECTION = chooseImages.value;
                System.out.println(chooseImages.value + "chooseImages.value;");

            }
        });
        final Image exit = new Image(
                Methods.getTexture("setting mainpage/close.png"));
        group.addActor(exit);
        exit.setOrigin(exit.getWidth() / 2, exit.getHeight() / 2);
        exit.setPosition(390, 650);
        exit.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                exit.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                exit.addAction(scaleBy(-0.2f, -0.2f));

                for (Actor a : group.getChildren()) {
                    group.remove();
                }

                // This restores the touch that opening the panel turned off, setting every actor
                // on the stage touchable whatever its earlier state.
                for (Actor a : gameStage.getActors()) {
                    a.setTouchable(Touchable.enabled);
                }
                group.remove();
            }
        });
        // The 480-wide panel is placed at x 800, so it spans x 800 to 1280 from the bottom edge.
        group.setPosition(800, 0);

        return group;
    }

    /**
     * Shows the rules as a full-width scrolling view over a backdrop with a close button, and
     * returns the inner group that the pane scrolls.
     */
    public Group getHelp(Stage stage) {

        // group carries the backdrop and the close button on the given stage; rulesGroup is the
        // pane's content.
        Group rulesGroup, group = new Group();

        group.addActor(new Image(
                Methods.getTexture("loading/loadingbg.jpg")));

        rulesGroup = new Group();
        Image img = new Image(Methods.getTexture("text.png"));
        // rulesGroup takes the text image's size, which the scroll pane uses as the content size
        // to scroll through; the image sits 65 to the right inside it.
        rulesGroup.setSize(img.getWidth(), img.getHeight());
        rulesGroup.addActor(img);
        img.setX(65);

        // These three textures are created here instead of through Methods.getTexture, so this
        // view owns them and its close button disposes them.
        Texture knobTexture = new Texture(Gdx.files.internal("knob.png"));
        knobTexture.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        Texture bgTexture = new Texture("loading/loadingbg.jpg");
        bgTexture.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        Texture scrollTexture = new Texture("scroll.png");
        scrollTexture.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        ScrollPane.ScrollPaneStyle styleScrollPane = new ScrollPane.ScrollPaneStyle();
        styleScrollPane.vScrollKnob = new SpriteDrawable(new Sprite(
                knobTexture));

        styleScrollPane.background = new SpriteDrawable(new Sprite(bgTexture));

        styleScrollPane.vScroll = new SpriteDrawable(new Sprite(scrollTexture));

        // The pane is 620 tall from y 0, which leaves the strip above it free for the close button
        // at y 630.
        final ScrollPane scrollPane = new ScrollPane(rulesGroup, styleScrollPane);

        scrollPane.setColor(Color.BROWN);
        scrollPane.setSize(Constants.GAME_WIDTH, 620);
        scrollPane.setPosition(0, 0);

        // With flick scrolling off, the text moves by the scrollbar or the mouse wheel, not by
        // dragging the content.
        scrollPane.setFlickScroll(false);
        scrollPane.setScrollbarsVisible(true);
        scrollPane.setSmoothScrolling(true);

        // The backdrop group goes onto the passed stage and the pane onto the game stage after it,
        // so when both are the game stage the pane draws over the backdrop.
        stage.addActor(group);
        gameStage.addActor(scrollPane);


        final Image close = Methods.getImage(group, "mainpage/share.png", "panel/exit/close.png",
                1130, 630, 94, 94, 1, 1, true, Touchable.enabled);
        close.setOrigin(close.getWidth() / 2, close.getHeight() / 2);
        close.addListener(new InputListener() {
            public boolean touchDown(InputEvent ev, float x, float y,
                                     int pointer, int button) {
                close.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent ev, float x, float y, int pointer,
                                int button) {
                // Closing removes the pane and the backdrop group and frees the three textures
                // made above; each opening creates a new set.
                close.addAction(scaleBy(-0.2f, -0.2f));

                scrollPane.remove();
                group.remove();
                knobTexture.dispose();
                bgTexture.dispose();
                scrollTexture.dispose();
            }
        });

        return rulesGroup;
    }


}
