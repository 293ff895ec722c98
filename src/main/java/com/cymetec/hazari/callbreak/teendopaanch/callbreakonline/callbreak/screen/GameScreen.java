/*
 * Runs a four-seat trick-taking card table as a libGDX Screen. The constructor either starts a
 * fresh deal or borrows the stages and turn counters of the live static gameScreen, and show
 * builds the board, players, hands and listeners only for a fresh deal. A tap on the start image
 * animates the deal and starts bidding through Methods. A 0.2 s poller then waits for
 * Constants.BIDDINGCOUNT to reach 4 before the first playCard. playCard moves the turn through the
 * seats, getPlayCards plays for the three opponents, and higlightCards marks player1's legal cards
 * until a drag and release in the hand listener plays one. Turn state lives in shared fields and
 * statics (choice, count, pichlaPlayer, playGroup), and the timing here is built from gameStage
 * actions, so render's pause flag freezes play.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen;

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
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Card;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Constants;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.MainClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Methods;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Player;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.playGroup;

import java.util.ArrayList;
import java.util.Collections;

public class GameScreen implements Screen {
    public Stage gameStage;
    public Stage bgStage;
    public Player mainPlayer;
    public Player player1;
    public Player player2;
    public Player player3;
    public Player player4;
    public Group player1DisplayGroup;
    /**
     * Set by the exit-panel key handler and cleared on the old screen when a later screen resumes
     * it; render skips gameStage.act while the live screen's flag is true.
     */
    public boolean pause;
    public Group playerGroup;
    boolean player1Auto = true;
    public Image img;
    public Image img2;
    /**
     * Raised by the bidding poller in show so the first trick starts a single time; a resuming
     * screen copies it from the live one.
     */
    public int count = 0;
    /**
     * Index of the next turn within the current trick, from 0 to 4; playCard advances it and sets
     * it back to 0 after the fourth turn.
     */
    public int choice = 0;
    public boolean gameState;
    /**
     * The cards of the trick in play, null until someone leads; its color, highestColor and
     * highestValue drive both the move check in touchUp and higlightCards.
     */
    public playGroup playGroup;
    /**
     * The screen of the current fresh deal; only the constructor's fresh-deal branch sets it, so a
     * resumed screen keeps pointing at the screen it copied from.
     */
    public static GameScreen gameScreen;
    /**
     * The exit panel opened by BACK or F1; it is static so the next constructor can take it off
     * the stage.
     */
    static Group exit;
    public int localRound;
    /**
     * The seat that holds the turn; getPlayer advances it, and on resume it is rebuilt from the
     * saved seat name.
     */
    public static Player pichlaPlayer;
    /**
     * How many of the four deal rounds distributeCard has started.
     */
    int cardDistributed;

    /**
     * Per-seat values that getDelay sets to 1 for the turn holder and to 2, 3 and 4 for the seats
     * after it in turn order.
     */
    float delayPlayer1,delayPlayer2,delayPlayer3,delayPlayer4;
    /**
     * Takes one of two paths. With gameState true and a live gameScreen, it reuses that screen's
     * stages and counters and leaves its actors alone. Otherwise it resets bidding and the
     * external list, clears both stages and becomes the live screen.
     */
    public GameScreen(Stage gameStage, Stage bgStage, boolean gameState) {
        // A panel left open by the previous screen would otherwise stay drawn on a reused stage.
        if (exit != null) {
            exit.remove();
        }
        if (GameClass.adsobj != null)
            GameClass.adsobj.showhidebanner(true, false);

        this.gameState = gameState;

        // Resuming needs an earlier screen; without one the request falls back to a fresh deal in
        // the else branch.
        if (this.gameState && gameScreen != null) {
            this.choice = gameScreen.choice;
            this.gameState = true;
            this.gameStage = gameScreen.gameStage;
            this.bgStage = gameScreen.bgStage;
            this.choice = gameScreen.choice;
            this.gameState = true;
            this.count = gameScreen.count;
            // The live game was left paused by its exit panel; continuing plays it on.
            gameScreen.pause = false;
        } else {
            this.gameState = false;
        }

        if (!this.gameState) {
            // Bidding starts over for a new deal only; a resumed screen keeps its count. The play
            // poller waits until this reaches 4.
            Constants.BIDDINGCOUNT = 0;
            Methods.externalList.clear();
            this.gameStage = gameStage;
            this.bgStage = bgStage;
            MainClass.getCards();
            // Both stages are emptied so actors from an earlier deal do not stay on the table.
            gameStage.clear();
            bgStage.clear();
            GameScreen.gameScreen = this;

            // Cleared so show takes its first-deal branch and sets the default turn delays.
            this.mainPlayer=null;
        }
    }


    @Override
    public void show() {

        // A resumed screen skips all of this setup; it draws with the live screen's stages and
        // actors and only takes input below.
        if (!gameState) {

            if (mainPlayer == null) {

                pichlaPlayer = null;

                mainPlayer = player1;

                // These are the player1-led values, the same ones getDelay gives when player1
                // holds the turn.
                delayPlayer1=1;delayPlayer3=4;delayPlayer4=2;delayPlayer2=3;
            }


            // The shared deck is reshuffled for every fresh deal, before the Player constructors
            // run.
            Collections.shuffle(Constants.allCards);

            // Sized to the 1280x720 world that resize centres both cameras on.
            playerGroup = new Group();
            playerGroup.setSize(1280, 720);
            playerGroup.setPosition(0, 0);

            player1DisplayGroup = new Group();

            // BOARD_SELECTION values other than 1 to 3 leave both background images out.
            if (Constants.BOARD_SELECTION == 1) {
                Methods.getImage(bgStage, "bg/1.jpg", 0, 0, 1280, 720, 1, 1, true, Touchable.disabled);
                Methods.getImage(gameStage, "1.jpg", 70, 60, 1115, 570, 1, 1, true, Touchable.disabled);
            } else if (Constants.BOARD_SELECTION == 2) {
                Methods.getImage(bgStage, "bg/2.jpg", 0, 0, 1280, 720, 1, 1, true, Touchable.disabled);
                Methods.getImage(gameStage, "2.jpg", 70, 60, 1115, 570, 1, 1, true, Touchable.disabled);
            } else if (Constants.BOARD_SELECTION == 3) {
                Methods.getImage(bgStage, "bg/3.jpg", 0, 0, 1280, 720, 1, 1, true, Touchable.disabled);
                Methods.getImage(gameStage, "3.jpg", 70, 60, 1115, 570, 1, 1, true, Touchable.disabled);
            }

            // Each seat gets its own offset: 0, 13, 26 and 39, thirteen apart.
            player3 = new Player(80, 230, "player3", "call break/left.png", true, 26, playerGroup);
            player4 = new Player(1060, 230, "player4", "call break/right.png", true, 39, playerGroup);
            player1 = new Player(510, 130, "player1", "call break/you.png", true, 0, playerGroup);
            player2 = new Player(520, 515, "player2", "call break/top.png", true, 13, playerGroup);

            // A trump icon is drawn only for TRUMP_SELECTION values 0 to 3.
            if (Constants.TRUMP_SELECTION == 0)
                Methods.getImage(gameStage, "setting mainpage/select suits/spades.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
            else if (Constants.TRUMP_SELECTION == 1)
                Methods.getImage(gameStage, "setting mainpage/select suits/hearts.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
            else if (Constants.TRUMP_SELECTION == 2)
                Methods.getImage(gameStage, "setting mainpage/select suits/clubs.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
            else if (Constants.TRUMP_SELECTION == 3)
                Methods.getImage(gameStage, "setting mainpage/select suits/diamonds.png", 1050, 550, 65, 65, 1, 1, true, Touchable.disabled);

            Label.LabelStyle style = new Label.LabelStyle();
            BitmapFont font = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));
            font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            font.getData().setScale(1);
            style.font = font;
            style.fontColor = Color.WHITE;

            // ROUND counts down, so the label shows how far play has got: with ROUND_SELECTION 5
            // and ROUND 3 it reads (5 - 3 + 1)/5, that is 3/5.
            Label label = new Label((Constants.ROUND_SELECTION - Constants.ROUND + 1) + "/" + Constants.ROUND_SELECTION, style);
            gameStage.addActor(label);
            label.setPosition(1130, 566);

            // Restores a saved deal. Opponent hands are shown at once, and the round, hands,
            // points and bids come from Constants and preferences. The turn holder is found by its
            // saved seat name.
            if (Constants.RESUMEGAME) {

                player2.cardGroup.setVisible(true);
                player3.cardGroup.setVisible(true);
                player4.cardGroup.setVisible(true);

                Constants.ROUND=MainClass.roundPrefrence.getInteger("croundPrefrence");


                // Each hand list is cleared and refilled from the saved list rather than replaced,
                // so each Player keeps its own list object.
                player1.playerCardList.clear();
                for (Card card:Constants.localPlayer1Cards)
                    player1.playerCardList.add(card);
                player2.playerCardList.clear();
                for (Card card:Constants.localPlayer2Cards)
                    player2.playerCardList.add(card);
                player3.playerCardList.clear();
                for (Card card:Constants.localPlayer3Cards)
                    player3.playerCardList.add(card);
                player4.playerCardList.clear();
                for (Card card:Constants.localPlayer4Cards)
                    player4.playerCardList.add(card);

                // Points go to each seat's bid label, and bids go to its totalBid label.
                player1.ongoingPoints = Constants.player1Points;
                player1.bid.setText(Constants.player1Points);
                player2.ongoingPoints = Constants.player2Points;
                player2.bid.setText(Constants.player2Points);
                player3.ongoingPoints = Constants.player3Points;
                player3.bid.setText(Constants.player3Points);
                player4.ongoingPoints = Constants.player4Points;
                player4.bid.setText(Constants.player4Points);


                player1.currentBidding = Constants.player1Bid;
                player1.totalBid.setText(Constants.player1Bid);
                player2.currentBidding = Constants.player2Bid;
                player2.totalBid.setText(Constants.player2Bid);
                player3.currentBidding = Constants.player3Bid;
                player3.totalBid.setText(Constants.player3Bid );
                player4.currentBidding = Constants.player4Bid;
                player4.totalBid.setText(Constants.player4Bid );

                String s = MainClass.pichalaPlayerPrefrences.getString("cpichlaPlayer");

                // A saved name other than the four seat names leaves pichlaPlayer at the null set
                // above.
                if(s.equals("player1")){
                    pichlaPlayer = player1;
                }else if(s.equals("player2")){
                    pichlaPlayer = player2;
                } else if(s.equals("player3")){
                    pichlaPlayer = player3;
                }else if(s.equals("player4")){
                    pichlaPlayer = player4;
                }

                // Turn delays are recomputed from the restored turn holder.
                getDelay();

            }

            // player1's hand list is sorted before the row layout below reads it.
            Methods.getSortedCards(player1,( player1.playerCardList));

            Methods.drawCards(player2.cardGroup, -90, -270, player1.playerCardList, player2.img);
            Methods.getSortedCards(player2,( player2.playerCardList));

            Methods.drawCards(player2.cardGroup, -90, -270, player2.playerCardList, player2.img);
            Methods.getSortedCards(player3,( player3.playerCardList));

            Methods.drawCards(player3.cardGroup, 0, -180, player3.playerCardList, player3.img);
            Methods.getSortedCards(player4,( player4.playerCardList));

            Methods.drawCards(player4.cardGroup, 0, 180, player4.playerCardList, player4.img);

            // player1's hand is laid out 70 px apart from x = 175, so a 13-card hand runs from 175
            // to 1015.
            float diff = 70;

            float startX = 175;

            for (int i = 0; i < player1.playerCardList.size(); i++) {
                player1DisplayGroup.addActor(player1.playerCardList.get(i));
                player1.playerCardList.get(i).setPosition(startX, 0);

                startX += diff;
            }

            System.out.println(player1.playerCardList);
            System.out.println(player2.playerCardList);
            System.out.println(player3.playerCardList);
            System.out.println(player4.playerCardList);

        }

        // Only gameStage receives input; bgStage gets none.
        Gdx.input.setInputProcessor(new InputMultiplexer(gameStage ));

        if (!gameState) {

            // Catching BACK keeps the key for the exit-panel handler instead of letting the
            // platform close the app.
            Gdx.input.setCatchBackKey(true);

            gameStage.addListener(new ClickListener() {
                @Override
                public boolean keyDown(InputEvent event, int key) {

                    // BACK and F1 open the exit panel. pause makes render skip
                    // gameStage.act, so every running action and delay freezes behind the panel.
                    // While paused a panel is already shown, so no second one is stacked on it.
                    if ((key == Input.Keys.BACK || key == Input.Keys.F1) && !pause) {
                        exit = Methods.getExitPanel(0, gameStage, bgStage);

                        exit.setPosition(400,100);

                        gameStage.addActor(exit);

                        pause = true;
                        Constants.RESTRICTION = true;
                        Constants.RESUMEGAME=false;
                    }
                    // Every key is consumed, whether or not it opened the panel.
                    return true;
                }
            });

            gameStage.addActor(playerGroup);

            // The hand stays untouchable until getPlayer hands player1 the turn.
            player1DisplayGroup.setTouchable(Touchable.disabled);
            player1DisplayGroup.setOrigin(player1DisplayGroup.getWidth() / 2, player1DisplayGroup.getHeight() / 2);
            System.out.println(player1DisplayGroup.getWidth());
            // The hand starts at the screen centre, tiny and hidden; the deal later reveals it and
            // moves it into its row.
            player1DisplayGroup.setPosition(1280 / 2, 720 / 2);
            player1DisplayGroup.setScale(0.1f);

            // scaleBy adds to the scale, so 0.1 becomes -0.1 here; the later scaleBy(1.3, 1.1) in
            // the deal leaves it at 1.2 by 1.0.
            player1DisplayGroup.scaleBy(-0.2f);
            img = new Image(Methods.getTexture("start.png"));
            // The start image is centred horizontally and sits 40 px below the middle.
            img.setPosition(1280 / 2 - img.getWidth() / 2, 720 / 2 - img.getHeight() / 2 - 40);
            playerGroup.addActor(img);
            // img2 is created hidden and untouchable; it serves as the host for the timed first
            // call to playCard.
            img2 = Methods.getImage(gameStage, "play.png", player1.getX() + player1.getWidth() + 10, player1.getY() + player1.getHeight() / 2, 100, 134, 1, 1, false, Touchable.disabled);
            player1DisplayGroup.setVisible(false);

            img.addListener(new ClickListener() {
                // Returning true claims the touch, so touchUp is delivered to this listener.
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                // A tap on start hides it and begins either a fresh deal or a restored one.
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    img.setVisible(false);
                    img2.setTouchable(Touchable.enabled);

                    // Play goes on only while img2 is hidden, as it was created.
                    if (!img2.isVisible()) {
                        if (!Constants.RESUMEGAME) {

                            // For a fresh deal the turn holder is still null, so getPlayer picks a
                            // random seat.
                            pichlaPlayer = getPlayer(pichlaPlayer, 0);

                            Image img = null;
                            // CARD_SELECTION picks the red or blue card back for the deal
                            // animation.
                            if (Constants.CARD_SELECTION == 0) {
                                img = Methods.getImage(playerGroup, "RedBack.png", "RedBack.png", 1280 / 2, 720 / 2, 100, 134, 1, 1, true, Touchable.disabled);
                            } else if (Constants.CARD_SELECTION == 1) {
                                img = Methods.getImage(playerGroup, "RedBack.png", "BlueBack.png", 1280 / 2, 720 / 2, 100, 134, 1, 1, true, Touchable.disabled);
                            }

                            distributeCard(pichlaPlayer, img);
                            // After 2.5 s the hand appears, bidding starts and the hand jumps to
                            // its row; this is before the last deal hop ends at about 2.7 s.
                            player1DisplayGroup.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {

                                    player1DisplayGroup.setVisible(true);
                                    Methods.Bidding(pichlaPlayer);

                                    // moveTo and scaleBy with no duration apply at once. x becomes
                                    // player1's centre minus 770, and the scale becomes 1.2 by
                                    // 1.0.
                                    player1DisplayGroup.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(player1.getX() + +player1.getWidth() / 2 - 10 - 60 - 700, 0), Actions.scaleBy(1.3f, 1.1f)), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A further 10 px nudge to the left, then the
                                            // opponents' hands are shown.
                                            player1DisplayGroup.setX(player1DisplayGroup.getX() - 10);
                                            player2.cardGroup.setVisible(true);
                                            player3.cardGroup.setVisible(true);
                                            player4.cardGroup.setVisible(true);

                                        }
                                    })));
                                }
                            })));
                        } else if(Constants.RESUMEGAME) {

                            player1DisplayGroup.setVisible(true);
                            // The row start depends on how many cards are left. Each card takes 70
                            // px off player1's centre, then 2 more; for example, 8 cards put the
                            // row at centre - 562.
                            player1DisplayGroup.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(player1.getX() + +player1.getWidth() / 2 - 70 * player1DisplayGroup.getChildren().size - 2, 0), Actions.scaleBy(1.3f, 1.1f)), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    System.out.println(player1.getX() + +player1.getWidth() / 2 - 70 * player1DisplayGroup.getChildren().size - 2 +"player1.getX() + player1.getWidth() / 2 - diff * player1DisplayGroup.getChildren().size - 2");
                                    // shift the hand so the remaining cards stay centred
                                    if (player1.playerCardList.size() == 12) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() + 80);
                                    }else if (player1.playerCardList.size() == 11) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() + 50);
                                    }else if (player1.playerCardList.size() == 10) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() + 60);
                                    }else if (player1.playerCardList.size() == 9) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() + 20);
                                    }
                                    else if (player1.playerCardList.size() == 8) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX());
                                    } else if (player1.playerCardList.size() == 7) {
                                        // From 8 cards down, the extra shift drops by 25 px per
                                        // card, reaching -175 for one card; 9 to 12 cards use the
                                        // hand-set offsets above, and 13 gets none.
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() - 25);
                                    } else if (player1.playerCardList.size() == 6) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() - 50);
                                    }else if (player1.playerCardList.size() == 5) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() - 75);
                                    }else if (player1.playerCardList.size() == 4) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() - 100);
                                    }
                                    else if (player1.playerCardList.size() == 3) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() - 125);
                                    }
                                    else if (player1.playerCardList.size() == 2) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() - 150);
                                    }
                                    else if (player1.playerCardList.size() == 1) {
                                        player1DisplayGroup.setX(player1DisplayGroup.getX() - 175);
                                    }
                                }
                            })));
                            // A restored deal skips bidding, so the poller below can start play on
                            // its first check.
                            Constants.BIDDINGCOUNT=4;

                        }
                        // poll until bidding is done, then start the first trick once
                        img.addAction(Actions.forever(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // img is hidden by now, but its forever action still runs because
                                // Stage.act reaches hidden actors. This is the only place in this
                                // file that raises count, so once play starts the later polls do
                                // nothing.
                                if (count == 0 && player1.playerCardList.size() > 0 && Constants.BIDDINGCOUNT == 4) {
                                    count++;
                                    img2.addAction(Actions.sequence(Actions.delay(0.24f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            playCard(img2);
                                        }
                                    })));
                                }
                            }
                        }))));

                    }
                }
            });

            // The hand is shifted 40 px right of the centre before it joins the table.
            player1DisplayGroup.setX(player1DisplayGroup.getX() + 40);
            playerGroup.addActor(player1DisplayGroup);

            player1DisplayGroup.addListener(new ClickListener() {
                // hitActor is the card being dragged; hitActor1 is whatever lies under the release
                // point.
                Actor hitActor,hitActor1;
                float lastXPos = 0;
                float lastYPos = 0;

                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // x and y are in the hand group's coordinates, because the listener sits on
                    // that group.
                    hitActor = player1DisplayGroup.hit(x, y, true);
                    if (hitActor != null) {
                        // Removing and re-adding the card puts it last, so it draws above its
                        // neighbours while dragged.
                        player1DisplayGroup.removeActor(hitActor);
                        player1DisplayGroup.addActor(hitActor);
                        // Making the card untouchable lets the release hit test in touchUp see
                        // through it.
                        hitActor.setTouchable(Touchable.disabled);
                        lastXPos = hitActor.getX();
                        lastYPos = hitActor.getY();
                    }
                    return true;
                }

                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    // A card counts as played only when it is released where no other hand card
                    // lies, so hitActor1 is null. The hand is still touchable for this hit test.
                        hitActor1 = player1DisplayGroup.hit(x, y, true);

                            if (hitActor!=null && hitActor1==null) {
                                player1DisplayGroup.setTouchable(Touchable.disabled);
                                hitActor.setTouchable(Touchable.disabled);

                                // gChoosedDiffCount counts player1's cards in the lead color.
                                // choose0Count counts cards in the winning color above the winning
                                // value, and it stays 0 when player1 can follow a lead that
                                // another color has beaten.
                                Card card = (Card) hitActor;
                                int gChoosedDiffCount = 0;
                                int choose0Count = 0;

                                if (playGroup != null) {
                                    for (Card card1 : player1.playerCardList) {
                                        if (card1.color.equals(playGroup.color)) {
                                            gChoosedDiffCount++;
                                        }
                                    }

                                    for (Card card1 : player1.playerCardList) {

                                        // A card is skipped when the winning color differs from
                                        // the lead and player1 holds the lead color, or when it
                                        // does not beat highestValue.
                                        if ((!playGroup.color.equals(playGroup.highestColor) && gChoosedDiffCount != 0) || (playGroup.highestValue >= card1.value))
                                            continue;

                                        if (!playGroup.highestColor.equals(card1.color))
                                            continue;

                                        choose0Count++;

                                    }
                                }

                                // only allow a card that follows the play rules of the current trick
                                if (playGroup != null && playGroup.highestValue < card.value && playGroup.highestColor.equals(card.color) && choose0Count > 0 || (choose0Count == 0 && playGroup != null && card.color.equals(playGroup.color)) || (gChoosedDiffCount == 0)) {
                                    // Reached when the card beats the winner in the winning color
                                    // while such a card exists, or follows the lead when none
                                    // does, or player1 has no lead-color card, which includes
                                    // having no trick yet. Example: lead and winner are hearts 10,
                                    // and the hand holds hearts 7 and hearts 12. choose0Count is
                                    // 1, so 12 passes and 7 is refused.
                                    player1DisplayGroup.setTouchable(Touchable.disabled);
                                    // The hand group shifts half a card width, less 8 px, to
                                    // recentre a row that is now one card shorter.
                                    player1DisplayGroup.setX(player1DisplayGroup.getX() + hitActor.getWidth() / 2 - 8);

                                    float scaleBy = -0.1f;
                                    float rotateBy = 180;

                                    // Over 0.5 s the card turns 180 degrees, shrinks by 0.1 and
                                    // moves to x = 640 - (group x + 145), y = 160, in the hand
                                    // group's coordinates.
                                    hitActor.addAction(Actions.sequence(Actions.parallel(Actions.scaleBy(scaleBy, scaleBy, 0.5f), Actions.rotateBy(rotateBy, 0.5f), Actions.moveTo(1280 / 2 - (player1DisplayGroup.getX() + 145), 160, 0.5f)), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // At the end the scale is restored and the card moves
                                            // to the seat's play group. The first card of a trick
                                            // creates playGroup with its own value and color as
                                            // the lead.
                                            hitActor.scaleBy(0.1f);
                                            player1DisplayGroup.removeActor(hitActor);
                                            player1.playerPlayeGroup.addActor(hitActor);
                                            if (playGroup != null) {
                                                playGroup.addActor(player1.playerPlayeGroup);
                                            } else {
                                                playGroup = new playGroup(card.value, card.color);
                                                playerGroup.addActor(playGroup);
                                                playGroup.addActor(player1.playerPlayeGroup);
                                            }

                                            player1.playerPlayList.add(card);
                                            hitActor.setSize(hitActor.getWidth() * 0.9f, hitActor.getHeight() * 0.9f);

                                            // The card leaves the hand list only here, 0.5 s after
                                            // release, so the layout below still includes it.
                                            player1.playerCardList.remove(hitActor);
                                            // This position is now in player1.playerPlayeGroup's
                                            // coordinates, not the hand's.
                                            hitActor.setPosition(1280 / 2 - 65, 160);
                                        }
                                    })));

                                    // The 0.6 s wait lets the 0.5 s flight finish before the hand
                                    // is laid out again and the next turn starts.
                                    img.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            float startX = 175;

                                            for (int i = 0; i < player1.playerCardList.size(); i++) {
                                                player1DisplayGroup.addActor(player1.playerCardList.get(i));
                                                player1.playerCardList.get(i).setPosition(startX, 0);
                                                player1.playerCardList.get(i).setTouchable(Touchable.enabled);
                                                player1.playerCardList.get(i).addAction(Actions.alpha(1));
                                                startX += 70;
                                            }
                                            playCard(img);

                                        }
                                    })));
                                } else {
                                    player1DisplayGroup.setTouchable(Touchable.enabled);

                                }
                            }
                        // This layout runs on every release, whether the move was accepted or not.
                        // A refused card snaps back to its slot, and every card returns to y = 0,
                        // which undoes higlightCards' 30 px raise.
                        if (hitActor != null) {
                            hitActor.setTouchable(Touchable.enabled);
                        }

                        player1DisplayGroup.clearChildren();

                        float startX = 175;

                        for (int i = 0; i < player1.playerCardList.size(); i++) {
                            player1DisplayGroup.addActor(player1.playerCardList.get(i));

                            player1.playerCardList.get(i).setPosition(startX, 0);
                            player1.playerCardList.get(i).setTouchable(Touchable.enabled);
                            player1.playerCardList.get(i).addAction(Actions.alpha(1));

                            startX += 70;
                        }
                        // A card that stays in the hand leaves the turn with player1, whose
                        // playable cards are raised again.
                        if (player1DisplayGroup.isTouchable()) {
                            higlightCards(playGroup, player1);
                        }
                }

                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    if (hitActor != null) {
                        // The card follows the pointer, with its vertical middle on the touch
                        // point.
                        hitActor.setPosition(x, y - hitActor.getHeight() / 2);
                    }
                }
            });
        }
    }

    @Override
    public void render(float delta) {
        // The clear color is red, which shows wherever neither stage draws.
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT );

        // A continued screen reads the live game's pause, which its exit panel sets.
        if (!gameScreen.pause) {
            // Stage.act() with no argument uses the frame delta capped at 1/30 s. This loop acts
            // only gameStage, so actions on bgStage actors are not advanced here.
            gameStage.act();
        }

        // bgStage is drawn first, so the table and cards sit on top of it.
        bgStage.draw();
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Each viewport is updated, then its camera is centred on the 1280x720 world.
        gameStage.getViewport().update(width, height);
        gameStage.getCamera().position.x = 1280 / 2;
        gameStage.getCamera().position.y = 720 / 2;
        gameStage.getCamera().update();

        bgStage.getViewport().update(width, height);
        bgStage.getCamera().position.x = 1280 / 2;
        bgStage.getCamera().position.y = 720 / 2;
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
     * Plays one card for an opponent after delay seconds, using an empty group on gameStage only
     * to time the work. The parameter named player1 is the seat that plays, and its seat is told
     * apart by identity with the screen's fields.
     */
    void getPlayCards(Player player1, float delay) {
        Group group = new Group();

        gameStage.addActor(group);

        group.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
            @Override
            public void run() {

                // The seat's cards from the previous trick are taken off the stage and dropped
                // from its play list first.
                if(player1.playerPlayList.size()>0){
                  for(Card card:player1.playerPlayList)
                      card.remove();

                    player1.playerPlayList.clear();
                }

                int i = 0;
                for (int k = 0; k < 1; k++) {
                }

                String playerPickingCard = null;

                // The labels "right" and "left" are tied to player3 and player4 exactly as written
                // here.
                if (player1 == GameScreen.this.player1) {
                    playerPickingCard = "bottom";
                } else if (player1 == GameScreen.this.player2) {
                    playerPickingCard = "top";
                } else if (player1 == GameScreen.this.player3) {
                    playerPickingCard = "right";
                } else if (player1 == GameScreen.this.player4) {
                    playerPickingCard = "left";
                }

                // The == checks match because playerPickingCard only ever holds one of these
                // interned string literals, or null.
                if (playerPickingCard == "bottom") {

                    float y = player1.getY() + player1.getHeight();

                    // This needs a non-empty hand, since the first card's width is used to centre
                    // the play above the seat.
                    float x = player1.getX() + player1.getWidth() / 2 - player1.playerCardList.get(0).getWidth() / 2;

                    for (int k = 0; k < 1; k++) {
                        // Methods.getCard chooses the card; this method only places and animates
                        // it.
                        Card card = Methods.getCard(player1);

                        card.setPosition(x, y);
                        player1DisplayGroup.removeActor(card);

                        player1.playerPlayeGroup.addActor(card);

                        // The trick group must already exist here; this method attaches to it and
                        // never creates it.
                        GameScreen.this.playGroup.addActor(player1.playerPlayeGroup);

                        player1.playerPlayList.add(card);
                        player1.playerCardList.remove(card);

                        card.scaleBy(-2);

                    }
                } else if (playerPickingCard == "top") {
                    float y = player1.getY() - player1.getHeight();

                    float x = player1.getX() + player1.getWidth() / 2 - player1.playerCardList.get(0).getWidth() / 2;

                    // Here the parameter and the player2 field are the same seat, since only
                    // player2 reaches this branch.
                    Card card = Methods.getCard(player2);

                    card.setSize(card.getWidth() * 0.9f, card.getHeight() * 0.9f);

                    // The card starts 200 px above the point below the top seat, turned -90
                    // degrees. Over 0.5 s it slides 20 px right and 280 px down while turning back
                    // to 0.
                    card.setPosition(x, y + 200);
                    player1DisplayGroup.removeActor(card);

                    player1.playerPlayeGroup.addActor(card);

                    GameScreen.this.playGroup.addActor(player1.playerPlayeGroup);

                    player1.playerPlayList.add(card);
                    player1.playerCardList.remove(card);

                    card.rotateBy(-90f);

                    card.addAction(Actions.parallel(Actions.moveBy(20, -280, 0.5f, Interpolation.circleOut), Actions.rotateBy(90, 0.5f)));

                    // All three opponent hands are redrawn after the card has left its seat's
                    // list.
                    gameScreen.player2.drawCards(gameScreen.player2.cardGroup, -90, -270, gameScreen.player2.playerCardList, gameScreen.player2.img);
                    gameScreen.player3.drawCards(gameScreen.player3.cardGroup, 0, -180, gameScreen.player3.playerCardList, gameScreen.player3.img);
                    gameScreen.player4.drawCards(gameScreen.player4.cardGroup, 0, 180, gameScreen.player4.playerCardList, gameScreen.player4.img);

                } else if (playerPickingCard == "right") {
                    Card card = Methods.getCard(player3);

                    // Rotation is reset so the 90-degree turn during the slide ends at a known
                    // angle.
                    card.setRotation(0);
                    float y = player1.getY();

                    // The card starts 80 px past the seat's right edge and slides 235 px right and
                    // 10 px up over 0.5 s.
                    float x = (player1.getX() + player1.getWidth());

                    x += 80;

                    for (int k = 0; k < 1; k++) {
                        player1.playerPlayList.add(card);
                    }
                    card.setSize(card.getWidth() * 0.9f, card.getHeight() * 0.9f);

                    player1.playerCardList.remove(card);

                    card.setPosition(x, y);

                    player1.playerPlayeGroup.addActor(card);

                    GameScreen.this.playGroup.addActor(player1.playerPlayeGroup);

                    card.addAction(Actions.parallel(Actions.moveBy(235, 10, 0.5f, Interpolation.circleOut), Actions.rotateBy(90, 0.5f)));

                    gameScreen.player2.drawCards(gameScreen.player2.cardGroup, -90, -270, gameScreen.player2.playerCardList, gameScreen.player2.img);
                    gameScreen.player3.drawCards(gameScreen.player3.cardGroup, 0, -180, gameScreen.player3.playerCardList, gameScreen.player3.img);
                    gameScreen.player4.drawCards(gameScreen.player4.cardGroup, 0, 180, gameScreen.player4.playerCardList, gameScreen.player4.img);

                } else if (playerPickingCard == "left") {
                    Card card = Methods.getCard(player4);

                    card.setRotation(0);
                    float y = player1.getY();

                    for (int k = 0; k < 1; k++) {
                        player1.playerPlayList.add(card);
                    }

                    card.setSize(card.getWidth() * 0.9f, card.getHeight() * 0.9f);

                    player1.playerCardList.remove(card);

                    // The card starts at a fixed x of 857.6 at the seat's y, then slides 190 px
                    // left and 25 px down while turning -90 degrees.
                    card.setPosition(857.60004f, y);

                    player1.playerPlayeGroup.addActor(card);

                    GameScreen.this.playGroup.addActor(player1.playerPlayeGroup);

                    card.addAction(Actions.parallel(Actions.moveBy(-190, -25, 0.5f, Interpolation.circleOut), Actions.rotateBy(-90, 0.5f)));

                    gameScreen.player2.drawCards(gameScreen.player2.cardGroup, -90, -270, gameScreen.player2.playerCardList, gameScreen.player2.img);
                    gameScreen.player3.drawCards(gameScreen.player3.cardGroup, 0, -180, gameScreen.player3.playerCardList, gameScreen.player3.img);
                    gameScreen.player4.drawCards(gameScreen.player4.cardGroup, 0, 180, gameScreen.player4.playerCardList, gameScreen.player4.img);

                }
            }
        })));
    }


    /**
     * Gives each seat its place in the trick counted from the turn holder: 1 for pichlaPlayer,
     * then 2, 3 and 4 along the order player1, player4, player2, player3. Example: if player2
     * holds the turn, then player2 = 1, player3 = 2, player1 = 3 and player4 = 4.
     */
    public void getDelay() {
        // With a main player but no turn holder it falls back to the player1-led values; with
        // pichlaPlayer null, the chain below changes nothing.
        if (mainPlayer != null && pichlaPlayer==null) {

            {
                delayPlayer1=1;delayPlayer3=4;delayPlayer4=2;delayPlayer2=3;
            }

        }

        if (pichlaPlayer == player1) {
            delayPlayer1=1;
            delayPlayer3=4;
            delayPlayer4=2;
            delayPlayer2=3;
        } else if (pichlaPlayer == player2) {
            delayPlayer2=1;
            delayPlayer3=2;
            delayPlayer4=4;
            delayPlayer1=3;

        } else if (pichlaPlayer == player3) {
            delayPlayer3=1;
            delayPlayer4=3;
            delayPlayer1=2;
            delayPlayer2=4;

        } else if (pichlaPlayer == player4) {
            delayPlayer4=1;
            delayPlayer1=4;
            delayPlayer2=2;
            delayPlayer3=3;
        }
    }


    // Picks a random player when none is set, otherwise passes the turn on unless choice is 0
    Player getPlayer(Player gPlayer, int choice) {
        Player player = null;
        // With choice 0 the same seat is kept, so the leader of a trick plays its first card.
        if (gPlayer == null) {

            ArrayList<Player> playerArrayList = new ArrayList<>();

            playerArrayList.add(player1);
            playerArrayList.add(player2);
            playerArrayList.add(player3);
            playerArrayList.add(player4);
            // Shuffling a list of the four seats and taking the first gives each seat an equal
            // chance.
            Collections.shuffle(playerArrayList);

            player = playerArrayList.get(0);

        } else {
            player = gPlayer;

            if (choice != 0) {
                // The rotation runs player1 to player4 to player2 to player3 and back to player1;
                // a seat outside the four gives null.
                if (gPlayer == player1) {
                    player = player4;
                } else if (gPlayer == player4) {
                    player = player2;
                } else if (gPlayer == player2) {
                    player = player3;
                } else if (gPlayer == player3) {
                    player = player1;
                } else {
                    player = null;
                }
            }
        }

        // Only player1's turn opens the hand to touch; the release handler disables it again.
        if (player == player1) {
            player1DisplayGroup.setTouchable(Touchable.enabled);

        }


        return player;
    }

    /**
     * On player1's turn, a single last card is played automatically. Otherwise the playable cards
     * are raised 30 px and the rest are made untouchable. Rules are tried as tiers, and the first
     * tier that raises any card ends the search.
     */
    public void higlightCards(playGroup playGroup1, final Player player) {
        int hightLightCount = 0;

        // The last card is animated into the trick just as a dragged card would be, and then
        // playCard moves the turn on.
        if (player.playerCardList.size() == 1) {
            final Card hitActor=player.playerCardList.get(0);

            hitActor.addAction(Actions.sequence(Actions.parallel(Actions.scaleBy(-0.1f, -0.1f, 0.5f), Actions.rotateBy(180, 0.5f), Actions.moveTo(1280 / 2 - (player1DisplayGroup.getX() + 145), 160, 0.5f)), Actions.run(new Runnable() {
                @Override
                public void run() {

                    hitActor.scaleBy(0.1f);
                    player1DisplayGroup.removeActor(hitActor);
                    player1.playerPlayeGroup.addActor(hitActor);

                    // This uses the live gameScreen's playGroup and creates it, with this card as
                    // lead, if no trick exists yet.
                    if (gameScreen.playGroup != null) {
                        gameScreen.playGroup.addActor(player1.playerPlayeGroup);
                    } else {
                        gameScreen.playGroup = new playGroup(hitActor.value, hitActor.color);
                        playerGroup.addActor(gameScreen.playGroup);
                        gameScreen.playGroup.addActor(player1.playerPlayeGroup);
                    }

                    player1.playerPlayList.add(hitActor);
                    hitActor.setSize(hitActor.getWidth() * 0.9f, hitActor.getHeight() * 0.9f);

                    player1.playerCardList.remove(hitActor);
                    hitActor.setPosition(1280 / 2 - 65, 160);

                    playCard(img);

                }
            })));

        }else{
            // cards left in this list cannot be played and get disabled
            ArrayList<Card> highlightCards1 = new ArrayList<>();
        for (Card card : player.playerCardList) {
            highlightCards1.add(card);
        }

        for (Card card : player.playerCardList) {

            // Tier 1: the lead color is still winning, and the card follows it and beats
            // highestValue.
            if (playGroup1 != null && playGroup1.color.equals(playGroup1.highestColor) && playGroup1.color.equals(card.color) && playGroup1.highestValue < card.value) {
                hightLightCount++;
                float y = card.getY() + 30;

                card.setY(y);
                highlightCards1.remove(card);
            }
        }


        // Tier 2: any card of the lead color.
        if (hightLightCount == 0) {
            for (Card card : player.playerCardList) {

                if (playGroup1 != null && playGroup1.color.equals(card.color)) {
                    hightLightCount++;
                    float y = card.getY() + 30;

                    card.setY(y);
                    highlightCards1.remove(card);
                }
            }
        }

        // Tier 3: any card of the winning color that beats highestValue. Example: clubs are led
        // and beaten by spades 5, and the hand has no clubs, so tiers 1 and 2 find nothing and
        // this tier raises the spades above 5.
        if (hightLightCount == 0) {
            for (Card card : player.playerCardList) {

                if (playGroup1 != null && playGroup1.highestColor.equals(card.color) && playGroup1.highestValue < card.value) {
                    hightLightCount++;

                    float y = card.getY() + 30;

                    card.setY(y);
                    highlightCards1.remove(card);
                }
            }
        }

        // Tier 4: while the lead color is still winning, a card whose trump field is "trump" and
        // that is not of the lead color.
        if (hightLightCount == 0) {
            for (Card card : player.playerCardList) {

                if (playGroup1 != null && playGroup1.color.equals(playGroup1.highestColor) && !playGroup1.highestColor.equals(card.color) && !playGroup1.color.equals(card.color) && card.trump.equals("trump")) {
                    hightLightCount++;
                    card.setY(card.getY() + 30);


                    highlightCards1.remove(card);
                }
            }
        }

        // Tier 5: a "trump" card that is not of the winning color.
        if (hightLightCount == 0) {
            if (playGroup1 != null) {
                for (Card card : player.playerCardList) {

                    if (playGroup1 != null && !playGroup1.highestColor.equals(card.color) && card.trump.equals("trump")) {
                        card.setY(card.getY() + 30);

                        hightLightCount++;

                        highlightCards1.remove(card);
                    }
                }
            }
        }

        // Tier 6: once another color has beaten the lead, a "trump" card of no lead color whose
        // value beats highestValue.
        if (hightLightCount == 0) {
            if (playGroup1 != null) {

                String xVal = playGroup1.color;
                String yVal = playGroup1.highestColor;

                for (Card card : player.playerCardList) {
                    if (playGroup1 != null && !xVal.equals(yVal) && !card.color.equals(xVal) && card.trump.equals("trump") && card.value >playGroup1.highestValue) {
                                hightLightCount++;
                                card.setY(card.getY() + 30);
                                highlightCards1.remove(card);
                    }
                }
            }
        }


        // Last tier: nothing matched, or no trick is in play and every tier above failed its null
        // check, so all cards are raised.
        if (hightLightCount == 0) {

            for (Card card : player.playerCardList) {

                card.setY(card.getY() + 30);
                highlightCards1.remove(card);
            }
        }

        // Raised cards were removed from the copy, so only the unplayable ones are disabled here.
        for (Card card : highlightCards1) {
            card.setTouchable(Touchable.disabled);
        }
        }

    }

    /**
     * Advances one turn per call. With choice below 4 it moves pichlaPlayer on (choice 0 keeps the
     * leader) and counts the turn. An opponent plays through getPlayCards after 0.1 s, and the
     * next call follows 0.5 s later; on player1's turn it stops and waits for the hand listener.
     * Example: player3 leads, so the calls give player3, player1 (wait), player4 and player2, and
     * the fifth call, with choice 4, runs Methods.playingCardsLogic and resets choice to 0.
     */
    public void playCard(final Image img) {
        if (choice < 4) {

            pichlaPlayer = getPlayer(pichlaPlayer, choice);
            choice++;

            // Seats are compared by name here, not by identity.
            if (!pichlaPlayer.getName().equals(player1.getName())) {

                getPlayCards(pichlaPlayer, 0.1f);

                // The call schedules itself on img, so opponent turns chain through stage actions
                // instead of blocking the render thread.
                img.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        playCard(img);
                    }
                })));

            } else {
                higlightCards(playGroup, player1);

            }
        } else if (choice == 4) {

            // pichlaPlayer is still the fourth seat to play when the trick is handed over with all
            // four players.
            Methods.playingCardsLogic(player1, player2, player3, player4);
            choice = 0;
        }
    }


    /**
     * Animates the deal with one card back over four rounds. Each round sends it from the turn
     * holder's seat to the other three seats in turn order. The parameter named player1 is the
     * turn holder.
     */
    void distributeCard(Player player1, Image img) {

        // For each seat these are the next three seats in the player1, player4, player2, player3
        // rotation; any other name gives nulls.
        final Player firstPlayer, secondPlayer, thirdPlayer;

        if (player1.getName().equals("player1")) {

            firstPlayer=gameScreen.player4;
            secondPlayer=gameScreen.player2;
            thirdPlayer=gameScreen.player3;

        }else if (player1.getName().equals("player4")){

            firstPlayer=gameScreen.player2;
            secondPlayer=gameScreen.player3;
            thirdPlayer=gameScreen.player1;

        }else if (player1.getName().equals("player2")){

            firstPlayer=gameScreen.player3;
            secondPlayer=gameScreen.player1;
            thirdPlayer=gameScreen.player4;

        }
        else if (player1.getName().equals("player3")){

            firstPlayer=gameScreen.player1;
            secondPlayer=gameScreen.player4;
            thirdPlayer=gameScreen.player2;

        }else{

            firstPlayer=null;
            secondPlayer=null;
            thirdPlayer=null;

        }

        // The card back starts centred on the turn holder and snaps back there after each 0.2 s
        // hop.
        img.setPosition(player1.getX() + player1.getWidth() / 2 - img.getWidth() / 2, player1.getY() + player1.getHeight() / 2 - img.getHeight() / 2);


        cardDistributed = 0;

        // repeat runs four rounds starting at 0, 0.7, 1.4 and 2.1 s. Each round's three hops take
        // 0.6 s, so rounds do not overlap.
        img.addAction(Actions.repeat(4, Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                img.addAction(Actions.sequence(Actions.moveTo(firstPlayer.getX(), firstPlayer.getY(), 0.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        img.setPosition(player1.getX() + player1.getWidth() / 2 - img.getWidth() / 2, player1.getY() + player1.getHeight() / 2 - img.getHeight() / 2);

                        img.addAction(Actions.sequence(Actions.moveTo(secondPlayer.getX(), secondPlayer.getY(), 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                img.setPosition(player1.getX() + player1.getWidth() / 2 - img.getWidth() / 2, player1.getY() + player1.getHeight() / 2 - img.getHeight() / 2);

                                img.addAction(Actions.sequence(Actions.moveTo(thirdPlayer.getX(), thirdPlayer.getY(), 0.2f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        img.setPosition(player1.getX() + player1.getWidth() / 2 - img.getWidth() / 2, player1.getY() + player1.getHeight() / 2 - img.getHeight() / 2);
                                    }
                                })));
                            }
                        })));
                    }
                })));

                // cardDistributed counts rounds started, not single hops.
                cardDistributed++;
                // The card back is taken off the stage once the fourth round's hops end.
                if (cardDistributed == 4) {
                    // The 0.7 s wait covers the fourth round's 0.6 s of hops, so the removal at
                    // about 2.8 s comes after the last hop.
                    img.addAction(Actions.sequence(Actions.delay(0.7f), Actions.removeActor()));
                }
            }
        }), Actions.delay(0.7f))));
    }
}
