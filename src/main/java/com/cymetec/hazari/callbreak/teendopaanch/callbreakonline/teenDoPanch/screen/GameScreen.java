/*
 * Runs one deal of a three-seat trick-taking card game on two libGDX stages: a background stage
 * for the table picture and a game stage for the seats, player1's touch hand and the trick on the
 * table. A new screen clears both stages, fetches cards and becomes the static gameScreen. A
 * continued screen only borrows the live screen's stages, so its render keeps drawing the game
 * that the earlier instance still drives. show() builds the table; the play button deals and
 * starts bidding, trump and card exchange; the start button launches the trick loop. playCard
 * steps through the seats, computer seats play through getPlayCards, player1 plays through the
 * hand listener, and each full trick of three cards goes to Methods.playingCardsLogic.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.GameClass;

import java.util.ArrayList;
import java.util.Collections;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

/**
 * Per-deal state sits in public fields that other code reads through the static gameScreen. The
 * three seats are player1, player3 and player4, and player1 is the only seat played by touch.
 */
public class GameScreen implements Screen {
    /**
     * Holds player1's face-up cards, laid out left to right 70 units apart from x 175. Whether
     * this group is touchable decides whether the human may act.
     */
    public Group player1DisplayGroup;
    /**
     * Full-screen container for the seats, the start button, player1's hand and the trick group.
     */
    public Group playerGroup;
    public Stage gameStage;
    public Stage bgStage;
    /**
     * trump shows the chosen suit. img is the start button and also carries timed actions. img2 is
     * the play button that begins the deal, and it later carries the first playCard call.
     */
    public Image trump, img, img2;
    /**
     * Set by the back-key handler. render stops acting the stage while the live screen's flag is
     * true, which freezes every running action.
     */
    public boolean pause;
    public Player player1;
    public Player player3;
    public Player player4;
    /**
     * count gates the start loop, which launches play only while count is zero. choice counts the
     * seats that have played in the current trick, from 0 to 3.
     */
    public int count = 0, choice = 0;
    /**
     * Name of the last dealer. It is static, so the next screen's deal rotates on from it.
     */
    public static String lastPlayerString = "";
    public int localRound;
    /**
     * The trick on the table, null until a card is led. Its color, highestColor and highestValue
     * are what the play rules and the highlighting compare against.
     */
    public playGroup playGroup;
    /**
     * Exit panel opened by the back key. It is static so that the next screen's constructor can
     * remove it.
     */
    static Group exit;
    /**
     * The live screen instance. Only a new deal replaces it, so a continued screen keeps pointing
     * at the game it resumes.
     */
    public static GameScreen gameScreen;
    /**
     * True when this screen continues the live game instead of dealing a new one.
     */
    public boolean gameState;
    public Player mainPlayer;
    /**
     * Exchange targets carried between deals. status1 is copied to player1, status2 to player3 and
     * status3 to player4 as playerStaus, and a positive value starts the exchange from that seat.
     */
    public int status3;
    public int status2;
    public int status1;
    /**
     * True while player1 may pick a card to hand over. Each pick clears it again.
     */
    public boolean excangeStatus;
    /**
     * Counts the cards player1 has picked to hand over. The touch handler accepts picks only while
     * it is at most 1, so two in all.
     */
    int exchangeCount = 0;
    /**
     * The seat whose turn it is, and at deal time the dealer. It is static, so it outlives a
     * screen.
     */
    public static Player pichlaPlayer;
    /**
     * Counts the rounds the dealing animation has started, from 0 to 4.
     */
    int cardDistributed;
    /**
     * Ordering slots from 1 to 4 that getDelay sets from the starting seat, with slot 1 going to
     * the seat that starts.
     */
    float delayPlayer1, delayPlayer2, delayPlayer3, delayPlayer4;

    /**
     * Continuing copies the stage references, the exchange targets, choice and count from the live
     * instance, and it leaves that instance's players and listeners where they are. Without a live
     * instance there is nothing to continue, so the screen falls back to a new deal.
     */
    public GameScreen(final Stage gameStage, Stage bgStage, boolean gameState) {
        // Any exit panel left on screen from the previous screen is taken off first.
        if (exit != null) {
            exit.remove();
        }
        this.gameState = gameState;
        if (this.gameState) {
            if (gameScreen != null) {
                this.status3 = gameScreen.status3;
                this.status2 = gameScreen.status2;
                this.status1 = gameScreen.status1;
                this.choice = gameScreen.choice;
                // The stages passed in are not used on this path, so this instance draws the live
                // screen's stages.
                this.gameStage = gameScreen.gameStage;
                this.bgStage = gameScreen.bgStage;
                choice = gameScreen.choice;
                count = gameScreen.count;
                // The live game was left paused by its exit panel; continuing plays it on.
                gameScreen.pause = false;
            } else {
                this.gameState = false;
            }
        }
        if (!this.gameState) {
            if (gameScreen != null) {
                // The exchange targets carry over into the new deal, so they are read before this
                // screen replaces the static instance.
                this.status3 = gameScreen.status3;
                this.status2 = gameScreen.status2;
                this.status1 = gameScreen.status1;
                System.out.println(status1 + "status1");
                System.out.println(status2 + "status1");
            }
            // Resetting the bidding count holds the play loop back until bidding reaches 3 again;
            // a new deal only, so a continued game keeps its count and plays on.
            Constants.BIDDINGCOUNT = 0;
            // externalList starts empty for each new deal.
            Methods.externalList.clear();
            this.gameStage = gameStage;
            this.bgStage = bgStage;
            MainClass.getCards();
            // Both stages are emptied so that no actor from the earlier deal stays on screen.
            gameStage.clear();
            bgStage.clear();

            // From here on, code that reads the static gameScreen reaches this deal.
            gameScreen = this;
            // A null mainPlayer makes show() set the first-seat delays.
            mainPlayer = null;
        }

    }


    /**
     * For a new deal, this builds the table and wires every listener. A continued screen only
     * takes input on the borrowed game stage.
     */
    @Override
    public void show() {
        // The banner ad is shown each time the screen appears, provided an ads object has been
        // registered.
        if (GameClass.adsobj != null) {
            GameClass.adsobj.showhidebanner(true, false);
        }
        if (!gameState) {
            if (mainPlayer == null) {
                mainPlayer = player1;
                // These are the same values that getDelay gives when player1 starts: player1 1,
                // player4 2, player2 3 and player3 4.
                delayPlayer1 = 1;
                delayPlayer3 = 4;
                delayPlayer4 = 2;
                delayPlayer2 = 3;
            }
            Collections.shuffle(Constants.allCards);
            playerGroup = new Group();
            playerGroup.setSize(Constants.GAME_WIDTH, Constants.GAME_HEIGHT);
            playerGroup.setPosition(0, 0);
            player1DisplayGroup = new Group();
            // BOARD_SELECTION picks a matching pair: a full-screen background on bgStage and a
            // 1115 by 570 table at 70,60 on the game stage. Values outside 1 to 3 draw neither.
            if (Constants.BOARD_SELECTION == 1) {
                Methods.getImage(bgStage, "bg/1.jpg", 0, 0, Constants.GAME_WIDTH, Constants.GAME_HEIGHT, 1, 1, true, Touchable.disabled);
                Methods.getImage(gameStage, "1.jpg", 70, 60, 1115, 570, 1.0F, 1.0F, true, Touchable.disabled);
            } else if (Constants.BOARD_SELECTION == 2) {
                Methods.getImage(bgStage, "bg/2.jpg", 0, 0, Constants.GAME_WIDTH, Constants.GAME_HEIGHT, 1, 1, true, Touchable.disabled);
                Methods.getImage(gameStage, "2.jpg", 70, 60, 1115, 570, 1.0F, 1.0F, true, Touchable.disabled);
            } else if (Constants.BOARD_SELECTION == 3) {
                Methods.getImage(bgStage, "bg/3.jpg", 0, 0, Constants.GAME_WIDTH, Constants.GAME_HEIGHT, 1, 1, true, Touchable.disabled);
                Methods.getImage(gameStage, "3.jpg", 70, 60, 1115, 570, 1.0F, 1.0F, true, Touchable.disabled);
            }
            // Each seat is placed at its coordinates inside playerGroup: player3 at x 80, player4
            // at x 1060 and player1 at 510,130.
            player3 = new Player(80, 230, "player3", "call break/left.png", true, 10, playerGroup);
            player4 = new Player(1060, 230, "player4", "call break/right.png", true, 20, playerGroup);
            player1 = new Player(510, 130, "player1", "call break/you.png", true, 0, playerGroup);

            // TRUMP_SELECTION 0 to 3 maps to spades, hearts, clubs and diamonds. The same mapping
            // redraws the icon once trump has been chosen.
            if (Constants.TRUMP_SELECTION == 0) {
                trump = Methods.getImage(gameStage, "setting mainpage/select suits/spades.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
            } else if (Constants.TRUMP_SELECTION == 1) {
                trump = Methods.getImage(gameStage, "setting mainpage/select suits/hearts.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
            } else if (Constants.TRUMP_SELECTION == 2) {
                trump = Methods.getImage(gameStage, "setting mainpage/select suits/clubs.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
            } else if (Constants.TRUMP_SELECTION == 3) {
                trump = Methods.getImage(gameStage, "setting mainpage/select suits/diamonds.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
            }
            Label.LabelStyle style = new Label.LabelStyle();
            BitmapFont font2 = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));
            font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            font2.getData().setScale(1);
            style.font = font2;
            style.fontColor = Color.WHITE;
            // Shows the current round out of the total. With ROUND_SELECTION 5 and ROUND 5 it
            // reads 1/5; with ROUND 2 it reads 5 - 2 + 1 = 4, so 4/5.
            Label label = new Label((Constants.ROUND_SELECTION - Constants.ROUND + 1) + "/" + Constants.ROUND_SELECTION, style);
            gameStage.addActor(label);
            label.setPosition(1130, 566);
            // Resuming restores the hands, trick counts and bids from Constants, and the seat to
            // move from stored preferences. Both opponents' face-down fans show at once instead of
            // after the deal animation.
            if (Constants.RESUMEGAME) {
                player3.cardGroup.setVisible(true);
                player4.cardGroup.setVisible(true);
                Constants.ROUND = MainClass.roundPrefrence.getInteger("troundPrefrence");
                System.out.println(MainClass.roundPrefrence.getInteger("roundPrefrence") + "roundPrefrence.getInteger");
                player1.playerCardList.clear();
                for (Card card : Constants.localPlayer1Cards) {
                    player1.playerCardList.add(card);
                }
                player3.playerCardList.clear();
                for (Card card : Constants.localPlayer3Cards) {
                    player3.playerCardList.add(card);
                }
                player4.playerCardList.clear();
                for (Card card : Constants.localPlayer4Cards) {
                    player4.playerCardList.add(card);
                }
                player1.ongoingPoints = Constants.player1Points;
                player1.bid.setText(Constants.player1Points);
                player3.ongoingPoints = Constants.player3Points;
                player3.bid.setText(Constants.player3Points);
                player4.ongoingPoints = Constants.player4Points;
                player4.bid.setText(Constants.player4Points);
                player1.currentBidding = Constants.player1Bid;
                player1.totalBid.setText(Constants.player1Bid);
                player3.currentBidding = Constants.player3Bid;
                player3.totalBid.setText(Constants.player3Bid);
                player4.currentBidding = Constants.player4Bid;
                player4.totalBid.setText(Constants.player4Bid);
                // The stored seat name is matched against the Player objects just created. A name
                // that matches none leaves pichlaPlayer as it was.
                String string = MainClass.pichalaPlayerPrefrences.getString("tpichlaPlayer");
                System.out.println(string + "sssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssss");
                if (string.equals("player1")) {
                    pichlaPlayer = player1;
                } else if (string.equals("player3")) {
                    pichlaPlayer = player3;
                } else if (string.equals("player4")) {
                    pichlaPlayer = player4;
                }
                // Recomputes the delay slots for the restored seat.
                getDelay();
            }

            // All three hands are sorted, but only player1's cards are then placed into the
            // display group.
            Methods.getSortedCards(player1, player1.playerCardList);
            Methods.getSortedCards(player3, player3.playerCardList);
            Methods.getSortedCards(player4, player4.playerCardList);
            // Cards sit 70 units apart from x 175, so a 13-card hand puts its card origins from
            // 175 to 175 + 12 × 70 = 1015.
            float di = 175;
            for (int i = 0; i < player1.playerCardList.size(); i++) {
                player1DisplayGroup.addActor(player1.playerCardList.get(i));
                player1.playerCardList.get(i).setPosition(di, 0);
                di += 70;
            }
            System.out.println(player1.playerCardList);
        }
        // Input goes only to the game stage, so actors on bgStage receive no touches.
        Gdx.input.setInputProcessor(new InputMultiplexer(gameStage));

        if (!gameState) {
            // Catching the back key delivers it to the stage listener below instead of letting the
            // platform handle it.
            Gdx.input.setCatchBackKey(true);
            gameStage.addListener(new ClickListener() {
                public boolean keyDown(InputEvent event, int keycode) {
                    // While paused a panel is already shown, so no second one is stacked on it.
                    if ((keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) && !pause) {
                        // The panel is kept in the static exit field so that the next screen's
                        // constructor can remove it. Setting pause stops render from acting the
                        // stage, which halts every timed action of the deal until the panel clears
                        // it.
                        GameScreen.exit = Methods.getExitPanel(0, gameStage, bgStage);
                        GameScreen.exit.setPosition(400, 100);
                        gameStage.addActor(GameScreen.exit);
                        pause = true;
                        Constants.RESTRICTION = true;
                        Constants.RESUMEGAME = false;
                    }
                    return true;
                }
            });
            // Added after the board and trump images, so the seats and cards draw above them.
            gameStage.addActor(playerGroup);
            // The hand stays untouchable and hidden until the deal animation brings it in.
            player1DisplayGroup.setTouchable(Touchable.disabled);
            // The group was never given a size, so this origin is 0,0 and scaling grows the hand
            // from its bottom-left corner.
            player1DisplayGroup.setOrigin(player1DisplayGroup.getWidth() / 2, player1DisplayGroup.getHeight() / 2);
            System.out.println(player1DisplayGroup.getWidth());
            // The scale becomes 0.1 and then -0.1. The instant scaleBy(1.3, 1.1) used by the deal
            // or resume path later lifts it to 1.2 by 1.0.
            player1DisplayGroup.setScale(0.1f);
            player1DisplayGroup.scaleBy(-0.2f);
            img = new Image(Methods.getTexture("start.png"));
            // The start button is centred on 640,360 and set 40 units lower. It stays hidden until
            // bidding, trump and exchange setup are done.
            img.setPosition(640 - img.getWidth() / 2, 360 - img.getHeight() / 2 - 40);
            playerGroup.addActor(img);
            img.setVisible(false);
            // The play button sits just right of player1's seat, halfway up it.
            img2 = Methods.getImage(gameStage, "play.png", player1.getX() + player1.getWidth() + 10, player1.getY() + player1.getHeight() / 2, 100, 134, 1, 1, true, Touchable.enabled);
            img2.addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    img2.setVisible(false);
                    // The dealer rotates by the last dealer's name, from player1 to player4 to
                    // player3 and back to player1. With no name yet, getPlayer picks a seat at
                    // random if pichlaPlayer is null and otherwise keeps it.
                    if (!Constants.RESUMEGAME) {
                        if (lastPlayerString.equals("player1")) {
                            pichlaPlayer = player4;
                        } else if (lastPlayerString.equals("player4")) {
                            pichlaPlayer = player3;
                        } else if (lastPlayerString.equals("player3")) {
                            pichlaPlayer = player1;
                        } else {
                            pichlaPlayer = getPlayer(pichlaPlayer, 0);
                        }
                        lastPlayerString = pichlaPlayer.getName();
                        // A card back centred at 640,360 carries the deal animation.
                        // CARD_SELECTION 0 or 1 picks its back image, and any other value leaves
                        // img null.
                        Image img = null;
                        if (Constants.CARD_SELECTION == 0) {
                            img = Methods.getImage(playerGroup, "RedBack.png", "RedBack.png", 640, 360, 100, 134, 1f, 1f, true, Touchable.disabled);
                        } else if (Constants.CARD_SELECTION == 1) {
                            img = Methods.getImage(playerGroup, "RedBack.png", "BlueBack.png", 640, 360, 100, 134, 1f, 1f, true, Touchable.disabled);

                        }
                        distributeCard(pichlaPlayer, img);
                        // After 2.5 seconds, near the end of the dealing animation, the hand
                        // becomes visible and bidding starts from the dealer.
                        player1DisplayGroup.addAction(
                                sequence(
                                        delay(2.5f),
                                        run(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        player1DisplayGroup.setVisible(true);
                                                        System.out.println(pichlaPlayer + "   1 pichlaPlayerpichlaPlayerpichlaPlayer            " + Constants.BIDDINGCOUNT);
                                                        Methods.Bidding(pichlaPlayer);
                                                        System.out.println(pichlaPlayer + "  3  pichlaPlayerpichlaPlayerpichlaPlayer            " + Constants.BIDDINGCOUNT);

                                                        // The moveTo and scaleBy have no duration, so the
                                                        // hand jumps to full size under player1's seat. The
                                                        // following run then shifts it 120 further right and
                                                        // shows both opponents' face-down fans.
                                                        player1DisplayGroup.addAction(
                                                                sequence(
                                                                        parallel(
                                                                                moveTo(player1.getX() + player1.getWidth() / 2 - 770, 0),
                                                                                scaleBy(1.3f, 1.1f)
                                                                        ), Actions.run(
                                                                                new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        player1DisplayGroup.setX(player1DisplayGroup.getX() + 120);
                                                                                        player3.cardGroup.setVisible(true);
                                                                                        player4.cardGroup.setVisible(true);
                                                                                    }
                                                                                }
                                                                        )

                                                                )
                                                        );

                                                    }
                                                }
                                        )
                                ));
                    } else {
                        // A resume skips dealing, bidding and trump. The hand shows right away,
                        // and setting BIDDINGCOUNT to 3 lets the start loop begin play.
                        if (Constants.RESUMEGAME) {
                            lastPlayerString = pichlaPlayer.getName();
                            player1DisplayGroup.setVisible(true);
                            // The target x pulls the hand left by 70 units per card plus 2. The
                            // follow-up table then nudges it by card count, for example +80 for 12
                            // cards, 0 for 8 and -175 for 1.
                            player1DisplayGroup.addAction(
                                    sequence(
                                            parallel(
                                                    moveTo(player1.getX() + player1.getWidth() / 2 - player1DisplayGroup.getChildren().size * 70 - 2, 0),
                                                    scaleBy(1.3f, 1.1f)
                                            ), run(
                                                    new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            System.out.println(player1.getX() + player1.getWidth() / 2 - player1DisplayGroup.getChildren().size * 70 - 2 + "player1.getX() + player1.getWidth() / 2 - diff * player1DisplayGroup.getChildren().size - 2");
                                                            // A hand of 13 cards, or an empty one, gets no
                                                            // nudge.
                                                            if (player1.playerCardList.size() == 12) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() + 80);
                                                            } else if (player1.playerCardList.size() == 11) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() + 50);
                                                            } else if (player1.playerCardList.size() == 10) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() + 60);
                                                            } else if (player1.playerCardList.size() == 9) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() + 20);
                                                            } else if (player1.playerCardList.size() == 8) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX());
                                                            } else if (player1.playerCardList.size() == 7) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() - 25);
                                                            } else if (player1.playerCardList.size() == 6) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() - 50);
                                                            } else if (player1.playerCardList.size() == 5) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() - 75);
                                                            } else if (player1.playerCardList.size() == 4) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() - 100);
                                                            } else if (player1.playerCardList.size() == 3) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() - 125);
                                                            } else if (player1.playerCardList.size() == 2) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() - 150);
                                                            } else if (player1.playerCardList.size() == 1) {
                                                                player1DisplayGroup.setX(player1DisplayGroup.getX() - 175);
                                                            }
                                                        }
                                                    }
                                            )

                                    )
                            );
                        }

                        Constants.BIDDINGCOUNT = 3;
                    }
                    if (!Constants.RESUMEGAME) {
                        // The start button carries the trump sequence. After 3 seconds the icon
                        // spins to 720 degrees, two full turns, over 2 seconds, and 1 second later
                        // it is replaced.
                        img.addAction(
                                sequence(
                                        delay(3),
                                        run(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        trump.addAction(rotateTo(720, 2));
                                                    }
                                                }
                                        ),
                                        delay(1),
                                        run(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        trump.remove();
                                                        // A player3 dealer goes through selectTrump. Any
                                                        // other dealer goes through ChangeTrump with all
                                                        // three seats.
                                                        if (!pichlaPlayer.getName().equals("player3")) {
                                                            Methods.ChangeTrump(player1, player3, player4);
                                                        } else {
                                                            Methods.selectTrump();
                                                        }

                                                        // The icon is redrawn from TRUMP_SELECTION, which
                                                        // may have just changed, on the live screen's game
                                                        // stage.
                                                        if (Constants.TRUMP_SELECTION == 0) {
                                                            Methods.getImage(gameScreen.gameStage, "setting mainpage/select suits/spades.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
                                                        } else if (Constants.TRUMP_SELECTION == 1) {
                                                            Methods.getImage(gameScreen.gameStage, "setting mainpage/select suits/hearts.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
                                                        } else if (Constants.TRUMP_SELECTION == 2) {
                                                            Methods.getImage(gameScreen.gameStage, "setting mainpage/select suits/clubs.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
                                                        } else if (Constants.TRUMP_SELECTION == 3) {
                                                            Methods.getImage(gameScreen.gameStage, "setting mainpage/select suits/diamonds.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
                                                        }
                                                        // The exchange targets reach the seats here, status2
                                                        // going to player3 and status3 to player4. Only the
                                                        // first positive target starts an exchange, checked
                                                        // in the order player1, player3, player4.
                                                        player1.playerStaus = status1;
                                                        player3.playerStaus = status2;
                                                        player4.playerStaus = status3;
                                                        img.setVisible(true);
                                                        // For player1 the start button hides again, and the
                                                        // hand is raised 50 units and made touchable, so the
                                                        // next drop is taken as a card to give.
                                                        if (status1 > 0) {
                                                            img.setVisible(false);
                                                            player1DisplayGroup.setTouchable(Touchable.enabled);
                                                            player1DisplayGroup.moveBy(0, 50);
                                                            excangeStatus = true;
                                                            System.out.println(" cardExchange(player1, player3, player4);");
                                                        } else if (status2 > 0) {
                                                            System.out.println("cardExchange(player3, player3, player4)");
                                                            Methods.cardExchange(player3, player1, player4, null);
                                                        } else if (status3 > 0) {
                                                            Methods.cardExchange(player4, player1, player3, null);
                                                            System.out.println("cardExchange(player4, player3, player4)");
                                                        }
                                                    }
                                                }
                                        )
                                )
                        );
                    } else {
                        // A resume shows the start button at once. Tapping it begins play because
                        // BIDDINGCOUNT is already 3.
                        img.setVisible(true);
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Claiming touchDown is what makes scene2d deliver the matching touchUp to
                    // this listener.
                    return true;
                }
            });
            player1DisplayGroup.setVisible(false);

            // Tapping hides the button. If the play button is already gone, a poll then runs every
            // 0.4 seconds with no end; while the play button is still visible, nothing else
            // happens.
            img.addListener(new ClickListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    img.setVisible(false);
                    if (!img2.isVisible()) {
                        img.addAction(
                                forever(
                                        sequence(
                                                delay(0.4f),
                                                run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The first poll that finds count at 0, a non-empty
                                                        // hand and BIDDINGCOUNT at least 3 sets count to 1
                                                        // and runs playCard 0.24 seconds later. Polls made
                                                        // before bidding finishes do nothing and the loop
                                                        // keeps waiting.
                                                        if (count == 0 && player1.playerCardList.size() > 0 && Constants.BIDDINGCOUNT >= 3) {
                                                            count++;
                                                            img2.addAction(
                                                                    sequence(
                                                                            delay(0.24f),
                                                                            Actions.run(
                                                                                    new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            playCard(img2);
                                                                                        }
                                                                                    }
                                                                            )


                                                                    )
                                                            );

                                                        }
                                                    }
                                                })
                                        )
                                )
                        );

                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

            });

            // A fixed 40-unit offset that adds to the later moves made by the deal or resume path.
            player1DisplayGroup.setX(player1DisplayGroup.getX() + 40);
            playerGroup.addActor(player1DisplayGroup);
            // Drag and drop on player1's hand. touchDown lifts the card under the finger,
            // touchDragged makes it follow, and touchUp takes it either as an exchange card or as
            // a play to test.
            player1DisplayGroup.addListener(new ClickListener() {
                Actor hitActor, droppedActor;
                float hitActorPositionX = 0, hitActorPositionY = 0;

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The card is removed and re-added to bring it to the top of the draw order.
                    // Making it untouchable lets the hit test at release look past it.
                    hitActor = player1DisplayGroup.hit(x, y, true);
                    if (hitActor != null) {
                        player1DisplayGroup.removeActor(hitActor);
                        player1DisplayGroup.addActor(hitActor);
                        hitActor.setTouchable(Touchable.disabled);
                        hitActorPositionX = hitActor.getX();
                        hitActorPositionY = hitActor.getY();
                    }
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // A give blocks the hand at once, and a played card blocks it after the hit
                    // test below; the hand stays open only where the turn stays with player1.

                    if (excangeStatus && exchangeCount <= 1) {
                        // Each pick locks the hand, lowers it the 50 units it was raised and shows
                        // the start button again.
                        player1DisplayGroup.setTouchable(Touchable.disabled);
                        exchangeCount++;
                        excangeStatus = false;
                        img.setVisible(true);
                        player1DisplayGroup.moveBy(0, -50);
                        if (exchangeCount == 2) {
                            // The second pick goes where a computer giver's second card goes: to
                            // player4 while it is still under its target, else to player3.
                            img.setVisible(false);
                            Methods.exchangeCard(player1, player4.playerStaus < 0 ? player4 : player3, (Card) hitActor);
                            return;
                        }
                        // The first pick goes to cardExchange together with both opponents and the
                        // chosen card.
                        Methods.cardExchange(player1, player3, player4, (Card) hitActor);
                    } else {
                        // A play counts only if the card is released over no other hand card, so
                        // dropping it back onto the hand cancels it.
                        droppedActor = player1DisplayGroup.hit(x, y, true);
                        if (hitActor != null && droppedActor == null) {
                            Card card = (Card) hitActor;
                            // coloCardCount is the number of hand cards in the led colour. With no
                            // trick yet it stays 0, so any card may lead.
                            int coloCardCount = 0;
                            int higherCardCount = 0;
                            if (playGroup != null) {

                                for (Card card1 : player1.playerCardList) {
                                    if (card1.color.equals(playGroup.color)) {
                                        coloCardCount++;
                                    }
                                }
                                // Counts cards that can beat the current highest card of the trick
                                for (Card card1 : player1.playerCardList) {
                                    if ((playGroup.color.equals(playGroup.highestColor) || coloCardCount == 0) && playGroup.highestValue < card1.value) {
                                        if (playGroup.highestColor.equals(card1.color)) {
                                            higherCardCount++;
                                        }
                                    }
                                }
                            }
                            // A card is legal if it beats the highest card in that colour while
                            // such beaters exist, or if no beater exists and it follows the led
                            // colour, or if the hand holds no led-colour card. For example, with
                            // hearts 9 led and highest and a hand holding hearts 5 and 11,
                            // higherCardCount is 1 and only hearts 11 passes.
                            if ((playGroup != null && playGroup.highestValue < card.value && playGroup.highestColor.equals(card.color) && higherCardCount > 0)
                                    || (higherCardCount == 0 && playGroup != null && card.color.equals(playGroup.color)) || (coloCardCount == 0)) {
                                // The hand stays locked while the card flies to the trick, and
                                // until getPlayer opens it on player1's next turn.
                                player1DisplayGroup.setTouchable(Touchable.disabled);

                                // Shifts the hand right by half the played card's width less 8
                                // units.
                                player1DisplayGroup.setX(player1DisplayGroup.getX() + hitActor.getWidth() / 2 - 8);
                                // Over 0.5 seconds the card shrinks by 0.1, turns 180 degrees and
                                // moves to the trick. It then regains that scale, joins player1's
                                // play group at 575,160 and is resized to 90 percent.
                                hitActor.addAction(
                                        sequence(
                                                parallel(
                                                        scaleBy(-0.1f, -0.1f, 0.5f),
                                                        rotateBy(180, 0.5f),
                                                        moveTo(640 - (player1DisplayGroup.getX() + 145), 160, 0.5f)
                                                ),
                                                run(
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hitActor.scaleBy(0.1f);
                                                                player1DisplayGroup.removeActor(hitActor);
                                                                player1.playerPlayeGroup.addActor(hitActor);
                                                                // When player1 leads, the trick group is created
                                                                // from this card's value and colour.
                                                                if (playGroup != null) {
                                                                    playGroup.addActor(player1.playerPlayeGroup);
                                                                } else {
                                                                    playGroup = new com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.playGroup(card.value, card.color);
                                                                    playerGroup.addActor(playGroup);
                                                                    playGroup.addActor(player1.playerPlayeGroup);
                                                                }
                                                                player1.playerPlayList.add((Card) hitActor);
                                                                hitActor.setSize(hitActor.getWidth() * 0.9f, hitActor.getHeight() * 0.9f);
                                                                player1.playerCardList.remove(hitActor);
                                                                hitActor.setPosition(575, 160);
                                                            }
                                                        }
                                                )
                                        )
                                );
                                // At 0.6 seconds, just after the 0.5-second flight, the hand is
                                // laid out again without the played card and playCard moves the
                                // turn on.
                                img.addAction(
                                        sequence(
                                                delay(0.6f),
                                                run(
                                                        new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                float di = 175;
                                                                for (int i = 0; i < player1.playerCardList.size(); i++) {
                                                                    player1DisplayGroup.addActor(player1.playerCardList.get(i));
                                                                    player1.playerCardList.get(i).setPosition(di, 0);
                                                                    player1.playerCardList.get(i).setTouchable(Touchable.enabled);
                                                                    player1.playerCardList.get(i).addAction(alpha(1));
                                                                    di += 70;
                                                                }
                                                                playCard(img);
                                                            }
                                                        }
                                                )
                                        )
                                );
                            } else {
                                // An illegal card leaves the turn with player1, so the hand opens
                                // again.
                                player1DisplayGroup.setTouchable(Touchable.enabled);
                            }
                        }
                        if (hitActor != null) {
                            hitActor.setTouchable(Touchable.enabled);
                        }

                        // The card being played stays in playerCardList until its flight ends, so
                        // this layout puts it back in the group as well.
                        player1DisplayGroup.clearChildren();
                        float di = 175;
                        for (int i = 0; i < player1.playerCardList.size(); i++) {
                            player1DisplayGroup.addActor(player1.playerCardList.get(i));
                            player1.playerCardList.get(i).setPosition(di, 0);
                            player1.playerCardList.get(i).setTouchable(Touchable.enabled);
                            player1.playerCardList.get(i).addAction(alpha(1));
                            di += 70;
                        }
                        // A card that stays in the hand leaves the turn with player1, whose
                        // playable cards are raised again.
                        if (player1DisplayGroup.isTouchable()) {
                            higlightCards(playGroup, player1);
                        }
                    }
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // Keeps the dragged card under the pointer, offset down by half its height.
                    if (hitActor != null) {
                        hitActor.setPosition(x, y - hitActor.getHeight() / 2);
                    }
                }
            });
        }
    }

    @Override
    public void render(float delta) {
        // The red clear colour shows only where neither stage draws anything.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // While paused, actions stop but both stages still draw. The background stage is drawn
        // first so the table sits beneath the game.
        // A continued screen reads the live game's pause, which its exit panel sets.
        if (!gameScreen.pause) {
            gameStage.act();
        }
        bgStage.draw();
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Both cameras are recentred on 640,360, the point this screen treats as the middle when
        // it places the start button and the deck image.
        gameStage.getViewport().update(width, height);
        gameStage.getCamera().position.x = 640;
        gameStage.getCamera().position.y = 360;
        gameStage.getCamera().update();

        bgStage.getViewport().update(width, height);
        bgStage.getCamera().position.x = 640;
        bgStage.getCamera().position.y = 360;
        bgStage.getCamera().update();
    }

    /**
     * This lifecycle hook is empty. Pausing the deal goes through the pause field that the back
     * key sets.
     */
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
     * Plays one card for a computer or human seat after the given delay, using a throwaway group
     * on the game stage only as the timer. It first clears that seat's cards from the previous
     * trick, then animates the card that Methods.getCard picks into the trick. playGroup must
     * exist when the delay ends, because it is used here without a check.
     */
    void getPlayCards(final Player player, float duration) {

        Group group = new Group();
        gameStage.addActor(group);
        group.addAction(
                sequence(
                        delay(duration),
                        run(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // Cards from the previous trick are removed from the stage
                                        // before this seat's new card is added.
                                        if (player.playerPlayList.size() > 0) {
                                            for (Card head : player.playerPlayList) {
                                                head.remove();
                                            }
                                            player.playerPlayList.clear();
                                        }

                                        String placement = null;
                                        for (int i = 0; i < 1; i++) {
                                        }
                                        // player1 places its card above its seat, player3 next to
                                        // its seat and player4 from a fixed x. A seat matching
                                        // none of the three gets no placement and plays nothing.
                                        if (player == player1) {
                                            placement = "bottom";
                                        } else if (player == player3) {
                                            placement = "right";
                                        } else if (player == player4) {
                                            placement = "left";
                                        }
                                        if (placement == "bottom") {
                                            Card card1 = null;
                                            float y2 = player.getY() + player.getHeight();
                                            // The width of the first card in the hand is used to
                                            // centre the played card over player1's seat.
                                            float x2 = player.getX() + player.getWidth() / 2 - player.playerCardList.get(0).getWidth() / 2;
                                            for (int i = 0; i < 1; i++) {
                                                card1 = Methods.getCard(player1);
                                                card1.setPosition(x2, y2);
                                                player1DisplayGroup.removeActor(card1);
                                                player.playerPlayeGroup.addActor(card1);
                                                playGroup.addActor(player.playerPlayeGroup);
                                                player.playerPlayList.add(card1);
                                                player.playerCardList.remove(card1);

                                                card1.scaleBy(-2);
                                            }

                                        } else if (placement == "right") {
                                            Card card1 = null;
                                            float y2 = player.getY();
                                            // The card starts 80 units right of player3's seat,
                                            // then slides 235 right and 10 up over 0.5 seconds
                                            // with circleOut easing while turning a quarter turn.
                                            float x2 = player.getX() + player.getWidth() + 80;
                                            card1 = Methods.getCard(player3);
                                            card1.setRotation(0);
                                            for (int i = 0; i < 1; i++) {
                                                player.playerPlayList.add(card1);
                                            }
                                            // Played cards shrink to 90 percent, the same as
                                            // player1's.
                                            card1.setSize(card1.getWidth() * 0.9f, card1.getHeight() * 0.9f);
                                            player.playerCardList.remove(card1);
                                            card1.setPosition(x2, y2);
                                            player.playerPlayeGroup.addActor(card1);
                                            playGroup.addActor(player.playerPlayeGroup);


                                            card1.addAction(
                                                    parallel(
                                                            moveBy(235, 10, 0.5f, Interpolation.circleOut),
                                                            rotateBy(90, 0.5f)

                                                    )
                                            );

                                            // Both opponents' face-down fans are redrawn from
                                            // their current hands, so the seat that played shows
                                            // one card fewer.
                                            gameScreen.player3.drawCards(gameScreen.player3.cardGroup, 0, -180, gameScreen.player3.playerCardList, gameScreen.player3.img);
                                            gameScreen.player4.drawCards(gameScreen.player4.cardGroup, 0, 180, gameScreen.player4.playerCardList, gameScreen.player4.img);
                                        } else if (placement == "left") {
                                            Card card1 = null;
                                            float y2 = player.getY();
                                            // The card starts at x 857.6, level with player4's
                                            // seat, then slides 190 left and 25 down while turning
                                            // a quarter turn back.
                                            float x2 = 857.60004f;
                                            card1 = Methods.getCard(player4);
                                            card1.setRotation(0);
                                            for (int i = 0; i < 1; i++) {
                                                player.playerPlayList.add(card1);
                                            }
                                            card1.setSize(card1.getWidth() * 0.9f, card1.getHeight() * 0.9f);

                                            player.playerCardList.remove(card1);
                                            card1.setPosition(x2, y2);
                                            player.playerPlayeGroup.addActor(card1);
                                            playGroup.addActor(player.playerPlayeGroup);

                                            card1.addAction(
                                                    parallel(
                                                            moveBy(-190, -25, 0.5f, Interpolation.circleOut),
                                                            rotateBy(-90, 0.5f)

                                                    )

                                            );

                                            gameScreen.player3.drawCards(gameScreen.player3.cardGroup, 0, -180, gameScreen.player3.playerCardList, gameScreen.player3.img);
                                            gameScreen.player4.drawCards(gameScreen.player4.cardGroup, 0, 180, gameScreen.player4.playerCardList, gameScreen.player4.img);
                                        }
                                    }
                                }
                        )
                )
        );


    }

    /**
     * Sets the 1 to 4 slots from pichlaPlayer. With player1 first the order is player1 1, player4
     * 2, player2 3, player3 4. With player3 first it is player3 1, player1 2, player4 3, player2
     * 4. With player4 first it is player4 1, player2 2, player3 3, player1 4.
     */
    public void getDelay() {
        System.out.println("    -------------------------------------------------------------------pichlaPlayer" + pichlaPlayer);
        if (mainPlayer != null) {
            System.out.println(mainPlayer.getName() + "mainPlayer.getName");
        }
        // A null seat gets the player1-first order. A seat matching none of the three leaves the
        // slots as they were.
        if (pichlaPlayer == null) {
            delayPlayer1 = 1;
            delayPlayer3 = 4;
            delayPlayer4 = 2;
            delayPlayer2 = 3;
        }
        if (pichlaPlayer == player1) {
            delayPlayer1 = 1;
            delayPlayer3 = 4;
            delayPlayer4 = 2;
            delayPlayer2 = 3;
        }
        else if (pichlaPlayer == player3) {
            delayPlayer3 = 1;
            delayPlayer4 = 3;
            delayPlayer1 = 2;
            delayPlayer2 = 4;
        }
        else if (pichlaPlayer == player4) {
            delayPlayer4 = 1;
            delayPlayer1 = 4;
            delayPlayer2 = 2;
            delayPlayer3 = 3;
        }
    }

    // Picks a random player when none is set, otherwise the next one in turn order if checkLastPlayer is non-zero
    Player getPlayer(Player lastPlayer, int checkLastPlayer) {

        Player pichalaPlayer = lastPlayer;
        // With no seat yet, one of the three is picked by shuffling a fresh list.
        if (lastPlayer == null) {
            ArrayList<Player> players = new ArrayList<Player>();
            players.add(player1);
            players.add(player3);
            players.add(player4);
            Collections.shuffle(players);
            pichalaPlayer = players.get(0);
        } else if (checkLastPlayer != 0) {
            // The next seat follows player1, then player4, then player3, the same rotation used
            // for dealers. Matching is by identity, so a Player from an earlier screen maps to
            // null.
            if (lastPlayer == player1) {
                pichalaPlayer = player4;
            } else if (lastPlayer == player4) {
                pichalaPlayer = player3;
            } else if (lastPlayer == player3) {
                pichalaPlayer = player1;
            } else {
                pichalaPlayer = null;
            }
        }

        // Returning player1 opens the hand, which is how player1's turn begins. Nothing in this
        // method closes it again.
        if (pichalaPlayer == player1) {
            player1DisplayGroup.setTouchable(Touchable.enabled);
        }

        return pichalaPlayer;
    }

    /**
     * Advances the trick by one seat per call. choice 0 keeps pichlaPlayer as the leader, and
     * choices 1 and 2 step to the next seat. For example, with player4 leading: choice 0 plays
     * player4, choice 1 plays player3, choice 2 opens player1's hand. The call made after
     * player1's drop sees choice 3, resolves the trick and resets choice.
     */
    public void playCard(Image img) {
        if (choice < 3) {
            pichlaPlayer = getPlayer(pichlaPlayer, choice);
            choice++;
            if (!pichlaPlayer.getName().equals(player1.getName())) {

                // The computer card starts 0.1 seconds in, and the next seat's turn comes 0.5
                // seconds after this call.
                getPlayCards(pichlaPlayer, 0.1f);
                img.addAction(
                        sequence(
                                delay(0.5f),
                                run(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                playCard(img);
                                            }
                                        }
                                )


                        )
                );
            } else {
                higlightCards(playGroup, player1);
            }


        } else if (choice == 3) {
            // Three cards are down, so the trick goes to playingCardsLogic with all seats and
            // choice starts over at 0.
            Methods.playingCardsLogic(player1, player3, player4);
            choice = 0;
        }
    }

    /**
     * Raises by 30 the cards player1 may play and disables the rest, using the first rule that
     * matches any card. The rules in order: beat the highest card while it is in the led colour;
     * follow the led colour; beat the highest card within its own colour; play a trump while the
     * led colour still leads; play a trump outside the highest colour; play a higher trump once
     * the led colour no longer leads. If nothing matches, the whole hand is raised and every card
     * stays touchable.
     */
    public void higlightCards(playGroup playGroup, Player player1) {
        int hightLightCount = 0;
        // Starts as the whole hand. Each raised card is taken out, and whatever remains at the end
        // is disabled.
        ArrayList<Card> disarbleList = new ArrayList<>();
        for (Card head : player1.playerCardList) {
            disarbleList.add(head);
        }
        if (hightLightCount == 0) {

            for (Card head : player1.playerCardList) {
                // For example, with spades 8 led and highest and a hand holding spades 4, spades
                // 10 and a trump, only spades 10 is raised. Cards rise from their current y, so
                // both callers lay the hand out at y 0 first.
                if (playGroup != null && playGroup.color.equals(playGroup.highestColor) && playGroup.color.equals(head.color) && playGroup.highestValue < head.value) {
                    head.setY(head.getY() + 30);
                    disarbleList.remove(head);
                    hightLightCount++;
                }
            }
        }
        if (hightLightCount == 0) {
            for (Card head : player1.playerCardList) {
                if (playGroup != null && playGroup.color.equals(head.color)) {
                    head.setY(head.getY() + 30);
                    disarbleList.remove(head);
                    hightLightCount++;
                }
            }
        }
        if (hightLightCount == 0) {
            for (Card head : player1.playerCardList) {
                // Reached only when the hand holds no card of the led colour. It asks for a card
                // that beats the highest card within that card's colour.
                if (playGroup != null && playGroup.highestColor.equals(head.color) && playGroup.highestValue < head.value) {
                    head.setY(head.getY() + 30);
                    disarbleList.remove(head);
                    hightLightCount++;
                }
            }
        }

        if (hightLightCount == 0) {
            for (Card head : player1.playerCardList) {
                if (playGroup != null && playGroup.color.equals(playGroup.highestColor) && !playGroup.highestColor.equals(head.color)
                        && !playGroup.color.equals(head.color) && head.trump.equals("trump")) {
                    head.setY(head.getY() + 30);
                    disarbleList.remove(head);
                    hightLightCount++;
                }
            }
        }


        if (hightLightCount == 0) {
            if (playGroup != null) {
                for (Card head : player1.playerCardList) {
                    if (!playGroup.highestColor.equals(head.color) && head.trump.equals("trump")) {
                        head.setY(head.getY() + 30);
                        disarbleList.remove(head);
                        hightLightCount++;
                    }
                }
            }
        }


        if (hightLightCount == 0) {
            String selectedCardColur;
            String highestColor;
            if (playGroup != null) {
                selectedCardColur = playGroup.color;
                highestColor = playGroup.highestColor;

                for (Card head : player1.playerCardList) {
                    if (playGroup != null && !selectedCardColur.equals(highestColor) && !head.color.equals(selectedCardColur)
                            && head.trump.equals("trump") && head.value > playGroup.highestValue) {
                        head.setY(head.getY() + 30);
                        disarbleList.remove(head);
                        hightLightCount++;
                    }
                }
            }
        }


        // Reached when no rule matched, which includes the case of no trick at all, so a leader
        // may play any card.
        if (hightLightCount == 0) {
            for (Card head : player1.playerCardList) {
                head.setY(head.getY() + 30);
                disarbleList.remove(head);

            }
        }
        // Disabling cards one by one keeps the group itself touchable, so only the raised cards
        // answer the hit test.
        for (Card card : disarbleList) {
            card.setTouchable(Touchable.disabled);
        }

    }

    /**
     * Animates the deal with a single card back, in four rounds 0.7 seconds apart. In each round
     * the card flies to the first, second and third seat in turn, 0.2 seconds per leg, returning
     * to the dealer's centre after each leg. The image is removed 0.7 seconds after the fourth
     * round starts, about 2.8 seconds in.
     */
    void distributeCard(Player player, Image img) {
        float time = 0.2f;
        final Player finalFirst, finalSecond, finalThird;
        // The dealer goes first. player1 deals to player1, player3, player4; player4 to player4,
        // player3, player1; player3 to player3, player1, player4.
        if (player.getName().equals("player1")) {
            finalFirst = gameScreen.player1;
            finalSecond = gameScreen.player3;
            finalThird = gameScreen.player4;
        } else if (player.getName().equals("player4")) {
            finalFirst = gameScreen.player4;
            finalSecond = gameScreen.player3;
            finalThird = gameScreen.player1;
        } else if (player.getName().equals("player3")) {
            finalFirst = gameScreen.player3;
            finalSecond = gameScreen.player1;
            finalThird = gameScreen.player4;
        } else {
            finalFirst = null;
            finalSecond = null;
            finalThird = null;
        }

        img.setPosition(player.getX() + player.getWidth() / 2 - img.getWidth() / 2, player.getY() + player.getHeight() / 2 - img.getHeight() / 2);
        cardDistributed = 0;

        // Each round's chain of flights is added as a separate action beside the running repeat,
        // so both run side by side on the same image.
        img.addAction(
                repeat(
                        4,
                        sequence(
                                run(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                img.addAction(
                                                        sequence(
                                                                moveTo(finalFirst.getX(), finalFirst.getY(), time),
                                                                Actions.run(
                                                                        new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                // The card snaps back to the dealer's centre before
                                                                                // the next flight, so every leg starts from there.
                                                                                img.setPosition(player.getX() + player.getWidth() / 2
                                                                                                - img.getWidth() / 2,
                                                                                        player.getY() + player.getHeight() / 2
                                                                                                - img.getHeight() / 2
                                                                                );

                                                                                img.addAction(
                                                                                        sequence(
                                                                                                moveTo(finalSecond.getX(), finalSecond.getY(), time),
                                                                                                Actions.run(
                                                                                                        new Runnable() {
                                                                                                            @Override
                                                                                                            public void run() {
                                                                                                                img.setPosition(player.getX() + player.getWidth() / 2 - img.getWidth() / 2,
                                                                                                                        player.getY() + player.getHeight() / 2 - img.getHeight() / 2
                                                                                                                );
                                                                                                                img.addAction(
                                                                                                                        sequence(
                                                                                                                                moveTo(finalThird.getX(), finalThird.getY(), time),
                                                                                                                                Actions.run(
                                                                                                                                        new Runnable() {
                                                                                                                                            @Override
                                                                                                                                            public void run() {
                                                                                                                                                img.setPosition(player.getX() + player.getWidth() / 2 - img.getWidth() / 2,
                                                                                                                                                        player.getY() + player.getHeight() / 2 - img.getHeight() / 2
                                                                                                                                                );
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                )

                                                                                                                        )
                                                                                                                );

                                                                                                            }
                                                                                                        }
                                                                                                )

                                                                                        )
                                                                                );
                                                                            }
                                                                        }
                                                                )


                                                        )
                                                );
                                                // cardDistributed counts round starts. The deck
                                                // image is removed once the fourth run's flights end.
                                                cardDistributed++;
                                                if (cardDistributed == 4) {
                                                    img.addAction(sequence(delay(0.7f), removeActor()));
                                                }
                                            }
                                        }
                                ),
                                delay(0.7f)
                        )
                )
        );


    }

}
