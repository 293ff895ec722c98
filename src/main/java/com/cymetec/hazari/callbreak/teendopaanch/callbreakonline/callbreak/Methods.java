/*
 * Static helpers drive a four-player trick-taking card game on libGDX scene2d: they build textured
 * images and panels, order hands by suit, decide who takes each trick, choose cards and bids for
 * computer players, build the score table, and save an interrupted game to preferences. At the end
 * of a trick, playingCardsLogic folds getPlayer over the four players to find the winner, animates
 * the played cards to that player, appends them to externalList and scores the trick. getCard
 * reads externalList to count higher cards already gone, and it creates
 * GameScreen.gameScreen.playGroup when that is null; playingCardsLogic sets it back to null once
 * the trick is scored. Bidding runs as a chain through Constants.BIDDINGCOUNT: player1 uses the
 * getPlayer1Bidding panel, then player4, player2 and player3 bid automatically, and the chain
 * stops once the count reaches four.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.GameClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen.GameScreen;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen.MainScreen;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen.ResultScreen;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen.CombineScreen;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.playGroup;

import java.util.ArrayList;
import java.util.Collections;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class Methods {
    /**
     * Set by getResultPanel: the final y of the score rows plus 100 when more than 8 rounds are
     * listed, otherwise 720.
     */
    public static float resultPanelHeight;
    /**
     * Becomes true when the exit panel's leave button is used with count 0. Once it is true,
     * leaving with count 1 during a running game writes that game to preferences.
     */
    public static boolean BackCount;
    /**
     * These four totals are zeroed and then rebuilt by each getResultPanel call as the plain sum
     * of each player's stored round scores, which are kept ten times larger than the numbers shown
     * in the table.
     */
    public static float finalPlayer1Point = 0;
    public static float finalPlayer2Point = 0;
    public static float finalPlayer3Point = 0;
    public static float finalPlayer4Point = 0;
    static float ponts;
    /**
     * The bid chosen in player1's bid panel. The minus and plus buttons keep it between 1 and 8.
     */
    public static int localBid;

    /**
     * Each call loads a fresh Texture through getTexture, even for a path already used. The image
     * is added to the stage before it is returned, so callers only keep the reference if they need
     * to change it later.
     */
    public static Image getImage(Stage stage, String path, float x, float y, float width, float height, float xScale, float yScale, boolean visible, Touchable touchable) {
        Image image = new Image(getTexture(path));
        image.setPosition(x, y);
        image.setSize(width, height);
        image.setTouchable(touchable);
        // The origin is set after setSize so that it marks the centre of the final size. The scale
        // applied next, and any later scaleBy, then grows the image around its middle rather than
        // from its bottom-left corner.
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(xScale, yScale);
        image.setAlign(Align.top);
        image.setVisible(visible);
        stage.addActor(image);
        return image;
    }

    /**
     * Same as the stage version, but the image goes into a group and is named, so a parent Group
     * can find it later with findActor.
     */
    public static Image getImage(Group group, String name, String path, float x, float y, float width, float height, float xScale, float yScale, boolean visible, Touchable touchable) {
        Image image = new Image(getTexture(path));
        image.setPosition(x, y);
        image.setSize(width, height);
        image.setTouchable(touchable);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        image.setScale(xScale, yScale);
        image.setAlign(Align.top);
        image.setName(name);
        image.setVisible(visible);
        group.addActor(image);
        return image;
    }
    public static Texture getTexture(String path){
        Texture texture=new Texture(path);
        // Linear filtering for both shrinking and enlarging keeps images smooth when stages or
        // actions scale them.
        texture.setFilter(TextureFilter.Linear,TextureFilter.Linear);
        return texture;
    }


    /**
     * Rebuilds globalList in place as spade cards, then heart, clover and diamond, each suit
     * ordered highest first by Card's compareTo. The same list object is returned. A card whose
     * colour is none of these four strings is not put back.
     */
    public static ArrayList<Card> getSortedCards(Player player, ArrayList<Card> globalList) {
        ArrayList<Card> local = new ArrayList<>();
        System.out.println(globalList);
        for (int i = 0; i < globalList.size(); i++) {
            local.add(globalList.get(i));
        }
        // The list must be emptied only after the copy, because getHukum appends the cards back
        // into this same list.
        globalList.clear();
        getHukum(local, globalList, "spade");
        getHukum(local, globalList, "heart");
        getHukum(local, globalList, "clover");
        getHukum(local, globalList, "diamond");
        return globalList;

    }

    /**
     * Moves every card of one colour from local to the end of globalList, sorted descending by
     * Card's natural ordering. Removing the moved cards from local means each later call scans
     * only the cards still left.
     */
    public static void getHukum(ArrayList<Card> local, ArrayList<Card> globalList, String colour) {
        ArrayList<Card> local1 = new ArrayList<>();
        for (Card card : local) {
            if (card.color.equals(colour)) {
                local1.add(card);
            }
        }
        // reverseOrder relies on Card being Comparable, so the top card of the suit by that
        // ordering comes first.
        Collections.sort(local1, Collections.reverseOrder());
        for (Card card : local1) {
            globalList.add(card);
            local.remove(card);
        }
    }

    /**
     * Replaces every card in playerCardList with a new Card built from its value, colour and s. The
     * list object stays the same, so anyone holding it sees the new cards.
     */
    public static void drawCards(Group group, int x, int y, ArrayList<Card> playerCardList, Image img) {
        // local is filled in the same order as playerCardList, so the rebuilt list keeps the
        // original card order.
        ArrayList<Card> local = new ArrayList<>();
        for (Card card : playerCardList) {
            int value=card.value;
            String color=card.color;
            String s=card.s;
            // the new card is collected into local
            new Card(value,color,s,local);
        }

        // The list is cleared and refilled rather than replaced, so every holder of this list sees
        // the new cards.
        playerCardList.clear();
        for (Card card : local) {
            playerCardList.add(card);
        }
    }


    /**
     * Ends a trick. It needs a non-null GameScreen.gameScreen.playGroup and at least one card in
     * each player's playerPlayList, because getPlayer reads element 0 of each. Timing: after 0.5 s
     * every played card moves to the winner over 0.3 s, is hidden and joins externalList; 0.6 s
     * later the tables are cleared and the winner is scored. When player1's hand is empty, the
     * game switches to ResultScreen.
     */
    public static void playingCardsLogic(final Player player1, final Player player2, final Player player3, final Player player4) {

        ponts=0;
        // getPlayer's fallback judges each card against the led suit, the colour that opened
        // playGroup.
        player1.currentValueOfPlayingCardGroups = player2.currentValueOfPlayingCardGroups = player3.currentValueOfPlayingCardGroups = player4.currentValueOfPlayingCardGroups = GameScreen.gameScreen.playGroup.color;
        // Winner of player1 against player2, then that winner against player3, then against
        // player4. Each call also overwrites GameScreen.pichlaPlayer, so after this line it names
        // the final winner.
        final Player pichlaPlayer = getPlayer(getPlayer(getPlayer(player1, player2), player3), player4);
        // The delay is attached to the winner's actor, so the last card stays on the table for
        // half a second before the cards start moving.
        pichlaPlayer.addAction(sequence(delay(0.5f),run(new Runnable() {
            public void run() {
                // The same move-then-hide step is repeated for each of the four players' table
                // groups. Each card is added to externalList only when its own move has finished.
                for (int i = 0; i < player1.playerPlayeGroup.getChildren().size; i++) {
                    final Card card = (Card) player1.playerPlayeGroup.getChildren().get(i);
                    card.addAction(sequence(moveTo(pichlaPlayer.getX(), pichlaPlayer.getY(), 0.3f),Actions.run(new Runnable() {
                        public void run() {
                            card.setVisible(false);
                            externalList.add(card);
                        }
                    })));
                }
                for (int i = 0; i < player2.playerPlayeGroup.getChildren().size; i++) {
                    final Card card = (Card) player2.playerPlayeGroup.getChildren().get(i);
                    card.addAction(sequence(moveTo(pichlaPlayer.getX(), pichlaPlayer.getY(), 0.3f),Actions.run(new Runnable() {
                        public void run() {
                            card.setVisible(false);
                            externalList.add(card);
                        }
                    })));
                }
                for (int i = 0; i < player3.playerPlayeGroup.getChildren().size; i++) {
                    final Card card = (Card) player3.playerPlayeGroup.getChildren().get(i);
                    card.addAction(sequence(moveTo(pichlaPlayer.getX(), pichlaPlayer.getY(), 0.3f),Actions.run(new Runnable() {
                        public void run() {
                            card.setVisible(false);
                            externalList.add(card);
                        }
                    })));
                }
                for (int i = 0; i < player4.playerPlayeGroup.getChildren().size; i++) {
                    final Card card = (Card) player4.playerPlayeGroup.getChildren().get(i);
                    card.addAction(sequence(moveTo(pichlaPlayer.getX(), pichlaPlayer.getY(), 0.3f),Actions.run(new Runnable() {
                        public void run() {
                            card.setVisible(false);
                            externalList.add(card);
                        }
                    })));
                }
                // The 0.6 s delay is longer than the 0.3 s moves, so every card has arrived, been
                // hidden and been recorded in externalList before the groups below are cleared.
                player1.playerPlayeGroup.addAction(sequence(delay(0.6f),Actions.run(new Runnable() {
                    @Override
                    public void run() {


                        // Clearing the groups removes the card actors from the scene. Clearing the
                        // play lists then empties what getPlayer would read on the next trick.
                        player1.playerPlayeGroup.clear();
                        player2.playerPlayeGroup.clear();
                        player3.playerPlayeGroup.clear();
                        player4.playerPlayeGroup.clear();

                        player1.playerPlayList.clear();
                        player2.playerPlayList.clear();
                        player3.playerPlayList.clear();
                        player4.playerPlayList.clear();

                        GameScreen.gameScreen.getDelay();
                        GameScreen.gameScreen.count = 0;
                        // Until the winner has reached its bid, each trick adds 10 points; after
                        // that, each extra trick adds 0.1. Example with a bid of 3: the first
                        // three tricks add 10 each, giving 30, and a fourth trick makes it 30.1,
                        // because ongoingPoints is only increased after this test.
                        if(pichlaPlayer.ongoingPoints<pichlaPlayer.currentBidding){
                            pichlaPlayer.points+=10;
                        }else {
                            pichlaPlayer.points+=0.1f;
                        }
                        pichlaPlayer.ongoingPoints++;
                        pichlaPlayer.bid.setText(pichlaPlayer.ongoingPoints);
                        // A null playGroup tells the next getCard call that its player leads a new
                        // trick.
                        GameScreen.gameScreen.playGroup = null;
                        // player1 running out of cards marks the end of the round. ResultScreen
                        // receives the current game's two stages.
                        if(player1.playerCardList.size()==0){
                            ((Game)Gdx.app.getApplicationListener()).setScreen(new ResultScreen(GameScreen.gameScreen.gameStage,GameScreen.gameScreen.bgStage));
                        }

                    }
                })));


            }
        })));

    }

    /**
     * Holds every card collected from finished tricks, in the order its move animation ended.
     * getCard counts the higher cards of the same colour in this list to tell whether a card is
     * the highest one still unplayed.
     */
    static public ArrayList<Card> externalList=new ArrayList<>();

    // Returns the player whose played card wins against the other one's, or null when neither wins
    public static  Player getPlayer(Player pichlaPlayer, Player player) {
        Card card1 = pichlaPlayer.playerPlayList.get(0);
        Card card2 = player.playerPlayList.get(0);
        // Same colour: the higher value wins, and equal values give null.
        if (card1.color.equals(card2.color)) {
            if (card1.value > card2.value) {
                pichlaPlayer = pichlaPlayer;
            } else if (card1.value < card2.value) {
                pichlaPlayer = player;
            } else {
                pichlaPlayer = null;
            }
        } else if (card1.trump.equals("trump")) {
            pichlaPlayer = pichlaPlayer;
        } else if (card2.trump.equals("trump")) {
            pichlaPlayer = player;
        } else {
            // Next comes the card recorded in playGroup as the current highest, matched by both
            // colour and value.
            if (GameScreen.gameScreen.playGroup.highestColor.equals(card1.color) && GameScreen.gameScreen.playGroup.highestValue == card1.value) {
                pichlaPlayer = pichlaPlayer;
            } else {
                if (GameScreen.gameScreen.playGroup.highestColor.equals(card2.color) && GameScreen.gameScreen.playGroup.highestValue == card2.value) {
                    pichlaPlayer = player;
                } else {
                    // Otherwise a card whose colour matches its player's
                    // currentValueOfPlayingCardGroups (the led colour set by playingCardsLogic)
                    // wins over one that does not match.
                    if (card1.color.equals(pichlaPlayer.currentValueOfPlayingCardGroups) && !card2.color.equals(player.currentValueOfPlayingCardGroups)) {
                        pichlaPlayer = pichlaPlayer;
                    } else if (!card1.color.equals(pichlaPlayer.currentValueOfPlayingCardGroups) && card2.color.equals(player.currentValueOfPlayingCardGroups)) {
                        pichlaPlayer = player;
                    } else if (card1.color.equals(pichlaPlayer.currentValueOfPlayingCardGroups) && card2.color.equals(player.currentValueOfPlayingCardGroups)) {
                        pichlaPlayer = null;
                    } else {
                        // Neither card is in the led colour: the higher value wins, then the
                        // higher cardOrder. A full tie gives null.
                        if (card1.value > card2.value) {
                            pichlaPlayer = pichlaPlayer;
                        } else if (card1.value < card2.value) {
                            pichlaPlayer = player;
                        } else if (card1.value == card2.value) {
                            if (card1.cardOrder > card2.cardOrder) {
                                pichlaPlayer = pichlaPlayer;
                            } else if (card1.cardOrder < card2.cardOrder) {
                                pichlaPlayer = player;
                            } else {
                                pichlaPlayer = null;
                            }

                        }

                    }
                }

            }

        }
        // Also stored statically, where the exit panel reads it to save the name of the last trick
        // winner.
        GameScreen.pichlaPlayer=pichlaPlayer;
        return pichlaPlayer;
    }

    /**
     * Appends this round's score for each player to Constants.playerNPointArray, so it must run
     * once per finished round. It then lays the whole table out as labels. A made bid scores
     * bid×10 plus one per extra trick; a missed bid scores −bid×10. Example: bid 4 with 6 tricks
     * stores 42, shown as 4.2; bid 4 with 2 tricks stores −40, shown as −4.0.
     */
    public static Group getResultPanel(Stage stage) {
       finalPlayer1Point=0;
        finalPlayer2Point=0;
        finalPlayer3Point=0;
        finalPlayer4Point=0;



        float y;
        float x = -60;
        Group group = new Group();
        if (GameScreen.gameScreen.player1.ongoingPoints >= GameScreen.gameScreen.player1.currentBidding) {
            Constants.player1PointArray.add((float) ((GameScreen.gameScreen.player1.currentBidding * 10) + (GameScreen.gameScreen.player1.ongoingPoints - GameScreen.gameScreen.player1.currentBidding)));
        } else {
            Constants.player1PointArray.add((float) (-1 * (GameScreen.gameScreen.player1.currentBidding * 10)));
        }
        if (GameScreen.gameScreen.player2.ongoingPoints >= GameScreen.gameScreen.player2.currentBidding) {
            Constants.player2PointArray.add((float) ((GameScreen.gameScreen.player2.currentBidding * 10) + (GameScreen.gameScreen.player2.ongoingPoints - GameScreen.gameScreen.player2.currentBidding)));
        } else {
            Constants.player2PointArray.add((float) (-1 * (GameScreen.gameScreen.player2.currentBidding * 10)));
        }
        if (GameScreen.gameScreen.player3.ongoingPoints >= GameScreen.gameScreen.player3.currentBidding) {
            Constants.player3PointArray.add((float) ((GameScreen.gameScreen.player3.currentBidding * 10) + (GameScreen.gameScreen.player3.ongoingPoints - GameScreen.gameScreen.player3.currentBidding)));
        } else {
            Constants.player3PointArray.add((float) (-1 * (GameScreen.gameScreen.player3.currentBidding * 10)));
        }
        if (GameScreen.gameScreen.player4.ongoingPoints >= GameScreen.gameScreen.player4.currentBidding) {
            Constants.player4PointArray.add((float) ((GameScreen.gameScreen.player4.currentBidding * 10) + (GameScreen.gameScreen.player4.ongoingPoints - GameScreen.gameScreen.player4.currentBidding)));
        } else {
            Constants.player4PointArray.add((float) (-1 * (GameScreen.gameScreen.player4.currentBidding * 10)));
        }
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        // A new BitmapFont is loaded from the internal font file on every call and shared by every
        // label in the table.
        BitmapFont font1 = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));
        labelStyle.font = font1;

        float y_off,y_of;

        // Fewer than 8 rounds are listed from y 600 downward in steps of 60; 8 or more are listed
        // from y 120 upward. Example with 3 rounds: the rows sit at 600, 540 and 480. Every column
        // uses player1's list size, so all columns share one layout.
        if (Constants.player1PointArray.size() < 8) {
            y_off = -60;
            y = 600;
        } else {
            y_off = 60;
            y = 120;
        }
        // The first column, at x 60, numbers the rounds from 1.
        for (int i = 1; i <=  Constants.player1PointArray.size(); i++) {
            Label label = new Label(i + "", labelStyle);
            group.addActor(label);
            label.setPosition(60, y);
            y += y_off;
        }
        if (Constants.player1PointArray.size() < 8) {
            y_of = -60;
            y = 600;
        } else {
            y_of = 60;
            y = 120;
        }
        for (Float f1 : Constants.player1PointArray) {
            // Stored scores are divided by 10 for display, so a stored 42 shows as 4.2.
            Label label = new Label((f1 / 10)+"", labelStyle);
            group.addActor(label);
            label.setPosition(200, y);
            // Negative scores move 10 units left to leave room for the minus sign.
            if (f1 < 0) {
                label.setPosition(190, y);
            }
            y += y_of;
            finalPlayer1Point=finalPlayer1Point+f1;
        }
        Label label1=new Label(finalPlayer1Point+"",labelStyle);
        label1.setPosition(300,145);


        if (Constants.player1PointArray.size() < 8) {

            y_of = -60;
            y = 600;
        } else {
            y_of = 60;
            y = 120;
        }
        for (Float f1 : Constants.player2PointArray) {
            Label label = new Label((f1 / 10) +"", labelStyle);
            group.addActor(label);
            label.setPosition(370, y);
            if (f1 < 0) {
                label.setPosition(360, y);
            }
            y += y_of;
            finalPlayer2Point=finalPlayer2Point+f1;
        }
        Label label2=new Label(finalPlayer2Point+"",labelStyle);
        label2.setPosition(350,145);





        if (Constants.player1PointArray.size() < 8) {

            y_of = -60;
            y = 600;
        } else {
            y_of = 60;
            y = 120;
        }
        for (Float f1 : Constants.player3PointArray) {
            Label label = new Label((f1 / 10) +"", labelStyle);
            group.addActor(label);
            label.setPosition(540, y);
            if (f1 < 0) {
                label.setPosition(530, y);
            }
            y += y_of;
            finalPlayer3Point=finalPlayer3Point+f1;
        }
        Label label3=new Label(finalPlayer3Point+"",labelStyle);
        label3.setPosition(490,150);


        // The player4 column uses x as its step. It stays at −60 (downward) for fewer than 8
        // rounds and becomes 60 (upward) otherwise.
        if (Constants.player1PointArray.size() < 8) {
            y = 600;
        } else {
            x = 60;
            y = 120;
        }
        for (Float f1 : Constants.player4PointArray) {
            Label label = new Label((f1/10) +"", labelStyle);
            group.addActor(label);
            label.setPosition(675, y);
            if (f1 < 0) {
                label.setPosition(665, y);
            }
            y += x;
            finalPlayer4Point=finalPlayer4Point+f1;
        }
        Label label4=new Label(finalPlayer4Point+"",labelStyle);
        stage.addActor(label4);
        label4.setPosition(620,150);



        // Only more than 8 rounds make the height follow the rows. Example with 10 rounds: y
        // starts at 120 and takes 10 steps of 60 to reach 720, so the height is 820. Exactly 8
        // rounds use the upward layout but keep the height at 720.
        if (Constants.player1PointArray.size() > 8) {
            resultPanelHeight = y+100;
        } else {
            resultPanelHeight = 720;
        }
        return group;


    }

    /**
     * Only a count of 2 adds anything: three ChooseImages at x 1000 and y 30, 220 and 420. Any
     * other count returns the group unchanged.
     */
    public static Group getGameChoicePanel(int count, Group group) {

        if (count == 2) {
            new ChooseImages(group, 2, 1000, 30, 1, "board1.png", "");
            new ChooseImages(group, 2, 1000, 220, 2, "board3.png", "");
            new ChooseImages(group, 2, 1000, 420, 3, "board2.png", "");

        }
        return group;
    }


    public static Group getMainChoice() {
        final Group g = new Group();
        // The first image is the touchable one. A second image with the same name and position but
        // 180 wide is drawn above it and does not take touches.
        final Image exit = getImage(g, "exit", "unlock.png", 500, 500, 80, 80, 1, 1, true, Touchable.enabled);
        getImage(g, "exit", "unlock.png", 500, 500, 180, 80, 1, 1, true, Touchable.disabled);
        new ChooseImages(g, 1, 100, 100, 1, "unlock.png", "getMainChoice");

        // touchDown must return true for scene2d to send the matching touchUp to this listener.
        // The image grows by 0.2 on press, shrinks back on release, and then the whole group is
        // removed.
        exit.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                exit.scaleBy(0.2f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                exit.scaleBy(-0.2f);

                g.remove();


            }
        });
        return g;
    }

    /**
     * Shows a leave-or-continue panel and pauses any running game. Continue unpauses it and
     * removes the panel. Leave depends on count: 1 with a game running goes to CombineScreen,
     * first saving the game when BackCount is set; 1 without a game goes straight to
     * CombineScreen; 0 returns to MainScreen. Any other count only removes the panel.
     */
    public static Group getExitPanel(final int count, final Stage stage, final Stage bgStage) {

        final Group g = new Group();
        if(GameScreen.gameScreen!=null){
            GameScreen.gameScreen.pause=true;
        }
        getImage(g, "label", "panel/exit/exitpanel.png", 0, 0, 580, 420, 1, 1, true, Touchable.enabled);
        final Image yes = getImage(g, "label", "panel/exit/continue.png", 60, 50, 200, 84, 1, 1, true, Touchable.enabled);
        final Image no = getImage(g, "label", "panel/exit/leavenow.png", 320, 50, 200, 84, 1, 1, true, Touchable.enabled);
        yes.setOrigin(yes.getWidth()/2,yes.getHeight()/2);
        no.setOrigin(no.getWidth()/2,no.getHeight()/2);

        yes.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The press grows the button through an action that is not undone on release, but
                // the panel is removed on release anyway.
                yes.addAction(scaleBy(0.2f,0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(GameScreen.gameScreen!=null){
                    GameScreen.gameScreen.pause=false;
                }

                g.remove();


            }
        });
        no.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                no.addAction(scaleBy(0.2f,0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                 // count 1 with a game in progress: optional save, then an interstitial when ads
                 // are available, then CombineScreen.
                 if(count==1&&GameScreen.gameScreen!=null){


                   if(BackCount){
                       // save the running game so it can be resumed later
                       if(GameScreen.pichlaPlayer!=null){
                        MainClass.pichalaPlayerPrefrences.putString("cpichlaPlayer",GameScreen.pichlaPlayer.getName());
                        MainClass.pichalaPlayerPrefrences.flush();
                    }else{
                        MainClass.pichalaPlayerPrefrences.putString("cpichlaPlayer","player1");
                        MainClass.pichalaPlayerPrefrences.flush();
                    }


                         // Each saved value has its own Preferences object and is flushed right
                         // after it is written, so every value reaches storage as soon as it is
                         // stored.
                         MainClass.roundPrefrence.putInteger("croundPrefrence",Constants.ROUND);
                         MainClass.roundPrefrence.flush();

                      MainClass.player1LocalPoints.putInteger("cplayer1LocalPoints",GameScreen.gameScreen.player1.ongoingPoints);
                      MainClass.player1LocalPoints.flush();
                      MainClass.player2LocalPoints.putInteger("cplayer2LocalPoints",GameScreen.gameScreen.player2.ongoingPoints);
                      MainClass.player2LocalPoints.flush();
                      MainClass.player3LocalPoints.putInteger("cplayer3LocalPoints",GameScreen.gameScreen.player3.ongoingPoints);
                      MainClass.player3LocalPoints.flush();
                      MainClass.player4LocalPoints.putInteger("cplayer4LocalPoints",GameScreen.gameScreen.player4.ongoingPoints);
                      MainClass.player4LocalPoints.flush();


                      MainClass.Player1Bid.putInteger("cplayer1Bid",GameScreen.gameScreen.player1.currentBidding);
                      MainClass.Player1Bid.flush();
                      MainClass.Player2Bid.putInteger("cplayer2Bid",GameScreen.gameScreen.player2.currentBidding);
                      MainClass.Player2Bid.flush();
                      MainClass.Player3Bid.putInteger("cplayer3Bid",GameScreen.gameScreen.player3.currentBidding);
                      MainClass.Player3Bid.flush();
                      MainClass.Player4Bid.putInteger("cplayer4Bid",GameScreen.gameScreen.player4.currentBidding);
                      MainClass.Player4Bid.flush();


                      // Cards still on the table go back into the hands so the saved hands contain
                      // all unplayed cards. Each card is inserted at index 0, so a table list [a,
                      // b] ends up as b, a at the front of the hand.
                      for (Card card:GameScreen.gameScreen.player1.playerPlayList){
                   GameScreen.gameScreen.player1.playerCardList.add(0,card);
               }
                      for (Card card:GameScreen.gameScreen.player2.playerPlayList){
                          GameScreen.gameScreen.player2.playerCardList.add(0,card);
                      }
                      for (Card card:GameScreen.gameScreen.player3.playerPlayList){
                          GameScreen.gameScreen.player3.playerCardList.add(0,card);
                      }
                      for (Card card:GameScreen.gameScreen.player4.playerPlayList){
                          GameScreen.gameScreen.player4.playerCardList.add(0,card);
                      }

                         // All 13 slots of every player are first reset to 0 and an empty string.
                         // Without this, slots beyond the current hand size would keep cards from
                         // an earlier save, because the loops below only write as many slots as
                         // each hand has cards.
                         for(int i=0;i<13;i++){

                             MainClass.Player1CardValue[i].putInteger(i+"ci",0);
                             MainClass.Player1CardValue[i].flush();
                             MainClass.Player1CardColor[i].putString(i+"cii","");
                             MainClass.Player1CardColor[i].flush();
                             MainClass.Player1CardString[i].putString(i+"ciii","");
                             MainClass.Player1CardString[i].flush();

                             MainClass.Player2CardValue[i].putInteger(i+"cj",0);
                             MainClass.Player2CardValue[i].flush();
                             MainClass.Player2CardColor[i].putString(i+"cjj","");
                             MainClass.Player2CardColor[i].flush();
                             MainClass.Player2CardString[i].putString(i+"cjjj","");
                             MainClass.Player2CardString[i].flush();

                             MainClass.Player3CardValue[i].putInteger(i+"ck",0);
                             MainClass.Player3CardValue[i].flush();
                             MainClass.Player3CardColor[i].putString(i+"ckk","");
                             MainClass.Player3CardColor[i].flush();
                             MainClass.Player3CardString[i].putString(i+"ckkk","");
                             MainClass.Player3CardString[i].flush();

                             MainClass.Player4CardValue[i].putInteger(i+"cl",0);
                             MainClass.Player4CardValue[i].flush();
                             MainClass.Player4CardColor[i].putString(i+"cll","");
                             MainClass.Player4CardColor[i].flush();
                             MainClass.Player4CardString[i].putString(i+"clll","");
                             MainClass.Player4CardString[i].flush();
                         }
                 // The j < 13 test caps the writes at the 13 slots cleared above, even if a hand
                 // held more cards. The other three players use k, l and m in the same way with
                 // their own keys.
                 int j=0;
                      for(Card card:GameScreen.gameScreen.player1.playerCardList){
                          if(j<13){
                              MainClass.Player1CardValue[j].putInteger(j+"ci",card.value);
                              MainClass.Player1CardValue[j].flush();
                              MainClass.Player1CardColor[j].putString(j+"cii",card.color);
                              MainClass.Player1CardColor[j].flush();
                              MainClass.Player1CardString[j].putString(j+"ciii",card.s);
                              MainClass.Player1CardString[j].flush();
                              j++;
                          }
                      }
                     int k=0;
                      for(Card card:GameScreen.gameScreen.player2.playerCardList){
                          if(k<13){
                              MainClass.Player2CardValue[k].putInteger(k+"cj",card.value);
                              MainClass.Player2CardValue[k].flush();
                              MainClass.Player2CardColor[k].putString(k+"cjj",card.color);
                              MainClass.Player2CardColor[k].flush();
                              MainClass.Player2CardString[k].putString(k+"cjjj",card.s);
                              MainClass.Player2CardString[k].flush();
                              k++;
                          }
                      }
                     int l=0;
                      for(Card card:GameScreen.gameScreen.player3.playerCardList){
                          if(l<13){
                              MainClass.Player3CardValue[l].putInteger(l+"ck",card.value);
                              MainClass.Player3CardValue[l].flush();
                              MainClass.Player3CardColor[l].putString(l+"ckk",card.color);
                              MainClass.Player3CardColor[l].flush();
                              MainClass.Player3CardString[l].putString(l+"ckkk",card.s);
                              MainClass.Player3CardString[l].flush();
                              l++;
                          }
                      }
                    int m=0;
                      for(Card card:GameScreen.gameScreen.player4.playerCardList){
                          if(m<13){
                              MainClass.Player4CardValue[m].putInteger(m+"cl",card.value);
                              MainClass.Player4CardValue[m].flush();
                              MainClass.Player4CardColor[m].putString(m+"cll",card.color);
                              MainClass.Player4CardColor[m].flush();
                              MainClass.Player4CardString[m].putString(m+"clll",card.s);
                              MainClass.Player4CardString[m].flush();
                              m++;
                          }
                      }
                      // Once saved, the table cards leave the hands again, so the live game plays
                      // on when the next visit continues it.
                      GameScreen.gameScreen.player1.playerCardList.removeAll(GameScreen.gameScreen.player1.playerPlayList);
                      GameScreen.gameScreen.player2.playerCardList.removeAll(GameScreen.gameScreen.player2.playerPlayList);
                      GameScreen.gameScreen.player3.playerCardList.removeAll(GameScreen.gameScreen.player3.playerPlayList);
                      GameScreen.gameScreen.player4.playerCardList.removeAll(GameScreen.gameScreen.player4.playerPlayList);
                         }

                    // When an ads object exists, an interstitial is shown before the screen
                    // changes.
                    if(GameClass.adsobj!=null){
                        GameClass.adsobj.showIntersitial();
                    }
                    ((Game)Gdx.app.getApplicationListener()).setScreen(new CombineScreen(new Stage(new ExtendViewport(1280, 720)), new Stage(new StretchViewport(1280, 720))));



              }else if(count==1&&GameScreen.gameScreen==null){
                     // No game is running, so nothing can be saved; only the ad and the screen
                     // change happen.
                     if(GameClass.adsobj!=null){
                         GameClass.adsobj.showIntersitial();
                     }
                     ((Game)Gdx.app.getApplicationListener()).setScreen(new CombineScreen(new Stage(new ExtendViewport(1280, 720)), new Stage(new StretchViewport(1280, 720))));


                 }

                 else if(count==0){
                     // Setting BackCount makes a later leave with count 1 save the game. The
                     // current round is copied into the game screen before it is left for
                     // MainScreen.
                     final Game game=(Game)Gdx.app.getApplicationListener();
                     BackCount=true;
                     GameScreen.gameScreen.localRound=Constants.ROUND;
                     System.out.println(GameScreen.gameScreen);
                     g.remove();
                     game.setScreen(new MainScreen(new Stage(new ExtendViewport(1280, 720)), new Stage(new StretchViewport(1280, 720))));

                }
                // Runs after every branch, so the panel is always taken off, even for counts that
                // match no branch.
                g.remove();


            }
        });
        return g;
    }


    // Chooses the card the computer player plays next
    public static Card getCard(Player player) {

        // list is the player's own hand, so the descending sort below reorders the hand itself.
        ArrayList<Card> list = player.playerCardList;
        ArrayList<Card> spadeCards = new ArrayList<>();
        ArrayList<Card> heartCards = new ArrayList<>();
        ArrayList<Card> cloverCards = new ArrayList<>();
        ArrayList<Card> diamondCards = new ArrayList<>();

        // Cards are split into one list per colour. A colour other than the four named ones lands
        // in no suit list.
        for (Card card : list) {
            if (card.color.equals("spade")) {
                spadeCards.add(card);
            } else if (card.color.equals("heart")) {
                heartCards.add(card);
            } else if (card.color.equals("clover")) {
                cloverCards.add(card);
            } else if (card.color.equals("diamond")) {
                diamondCards.add(card);
            }
        }

        Collections.sort(list, Collections.reverseOrder());
        Collections.sort(spadeCards, Collections.reverseOrder());
        Collections.sort(heartCards, Collections.reverseOrder());
        Collections.sort(cloverCards, Collections.reverseOrder());
        Collections.sort(diamondCards, Collections.reverseOrder());

        Card card = null;
        // When leading, this list is shuffled before use. Its starting order still sets which suit
        // getShortestSuit prefers on ties.
        ArrayList<ArrayList<Card>> suitList = new ArrayList<>();
        suitList.add(spadeCards);
        suitList.add(heartCards);
        suitList.add(diamondCards);
        suitList.add(cloverCards);


        if (GameScreen.gameScreen.playGroup == null) {

            // Shuffling randomises the order in which suits are scanned. Each suit's loop assigns
            // card without checking for an earlier pick, so the last suit in shuffled order that
            // holds a sure winner decides.
            Collections.shuffle(suitList);

            ArrayList<Card> cardsList1 = suitList.get(0);
            if(cardsList1.size()>0){
                // A card counts as the highest one left in its suit when its value plus the number
                // of higher cards of its colour in externalList equals 14. Example: a 13 with the
                // 14 already played gives 13 + 1 = 14, so it is chosen. A 12 with only the 14 gone
                // gives 13, so it is not.
                for(Card card1:cardsList1){
                    int count=0;
                    for(Card card2:externalList){
                        if(card1.value<card2.value&&card1.color.equals(card2.color)){
                            count++;
                        }
                    }
                    if(card1.value+count==14){
                        card=card1;
                        break;
                    }
                }
            }
            ArrayList<Card> cardsList2 = suitList.get(1);
            if(cardsList2.size()>0){
                for(Card card1:cardsList2){
                    int count=0;
                    for(Card card2:externalList){
                        if(card1.value<card2.value&&card1.color.equals(card2.color)){
                            count++;
                        }
                    }
                    if(card1.value+count==14){
                        card=card1;
                        break;
                    }
                }
            }
            ArrayList<Card> cardsList3 = suitList.get(2);
            if(cardsList3.size()>0){
                for(Card card1:cardsList3){
                    int count=0;
                    for(Card card2:externalList){
                        if(card1.value<card2.value&&card1.color.equals(card2.color)){
                            count++;
                        }
                    }
                    if(card1.value+count==14){
                        card=card1;
                        break;
                    }
                }
            }
            ArrayList<Card> cardsList4 = suitList.get(3);
            if(cardsList4.size()>0){
                for(Card card1:cardsList4){
                    int count=0;
                    for(Card card2:externalList){
                        if(card1.value<card2.value&&card1.color.equals(card2.color)){
                            count++;
                        }
                    }
                    if(card1.value+count==14){
                        card=card1;
                        break;
                    }
                }
            }
            // Without a sure winner from the scan above, card becomes the last element, which is
            // the smallest by Card's ordering, of the shortest non-empty suit.
            ArrayList<Card> smallestList1 = getShortestSuit(suitList.get(0), suitList.get(1), suitList.get(2), suitList.get(3));
            if (card == null && smallestList1.size() > 0) {
                card = smallestList1.get(smallestList1.size() - 1);
            } else if (card == null) {
                ArrayList<Card> smallestList2 = getShorterSuit(smallestList1, suitList.get(2));
                if (smallestList2.size() > 0) {
                    card = smallestList2.get(smallestList2.size() - 1);
                } else {
                    ArrayList<Card> smallestList3 = getShorterSuit(smallestList2, suitList.get(3));
                    if (smallestList3.size() > 0) {
                        card = smallestList3.get(smallestList3.size() - 1);
                    }

                }
            }
            // A trump chosen as the lead is replaced by the lowest card of the first suit, tried
            // in the order heart, spade, clover, diamond, whose lowest card is not a trump.
            // Ascending sorts put the lowest card by Card's ordering at index 0.
            if(card!=null){
                if (card.trump.equals("trump")) {
                    Collections.sort(heartCards);
                    Collections.sort(diamondCards);
                    Collections.sort(cloverCards);
                    Collections.sort(spadeCards);
                    if (heartCards.size() > 0 && !heartCards.get(0).trump.equals("trump")) {
                        card = heartCards.get(0);

                    } else if (spadeCards.size() > 0 && !spadeCards.get(0).trump.equals("trump")) {
                        card = spadeCards.get(0);
                    } else {
                        if (cloverCards.size() > 0 && !cloverCards.get(0).trump.equals("trump")) {
                            card = cloverCards.get(0);
                        } else if (diamondCards.size() > 0 && !diamondCards.get(0).trump.equals("trump")) {
                            card = diamondCards.get(0);

                        }
                    }
                }
            }

            // card is non-null here whenever the hand holds a card, because getShortestSuit only
            // returns an empty list when all four suits are empty. The new playGroup starts the
            // trick, and its colour becomes the suit that later players test against.
            GameScreen.gameScreen.playGroup = new playGroup(card.value, card.color);
            // Adding playGroup to playerGroup puts it into the scene.
            GameScreen.gameScreen.playerGroup.addActor(GameScreen.gameScreen.playGroup);
        } else {
            // Case: the current highest card on the trick is not in the led colour. Following the
            // led colour, the hand's lowest card of that colour is played, since the suit lists
            // are sorted descending. Without that colour, the player looks for a higher card in
            // the highest card's colour.
            if (GameScreen.gameScreen.playGroup != null && !GameScreen.gameScreen.playGroup.color.equals(GameScreen.gameScreen.playGroup.highestColor) ) {
                 ArrayList<Card>  coluredCardList = getColuredCard(spadeCards, heartCards, cloverCards, diamondCards, GameScreen.gameScreen.playGroup.color);
                 if (coluredCardList.size() > 0) {
                    card = coluredCardList.get(coluredCardList.size() - 1);
                }else{
                    // The hand was sorted descending, so the first match is the largest card above
                    // the recorded highest. Example: recorded highest is a spade 5 and the hand
                    // holds spades 12 and 8; the 12 is played and becomes the new highest.
                    for (Card card1 : player.playerCardList) {
                        if (card1.value > GameScreen.gameScreen.playGroup.highestValue && card1.color.equals(GameScreen.gameScreen.playGroup.highestColor)) {
                            card = card1;
                            GameScreen.gameScreen.playGroup.highestColor = card.color;
                            GameScreen.gameScreen.playGroup.highestValue = card.value;
                            break;
                        }
                    }
                }


                // With nothing chosen, the lowest non-trump card is taken from the first suit,
                // tried in the order heart, spade, clover, diamond.
                if (card == null) {
                    Collections.sort(heartCards);
                    Collections.sort(diamondCards);
                    Collections.sort(cloverCards);
                    Collections.sort(spadeCards);

                    if (heartCards.size() > 0 && !heartCards.get(0).trump.equals("trump")) {
                        card = heartCards.get(0);

                    } else if (spadeCards.size() > 0 && !spadeCards.get(0).trump.equals("trump")) {
                        card = spadeCards.get(0);
                    } else {
                        if (cloverCards.size() > 0 && !cloverCards.get(0).trump.equals("trump")) {
                            card = cloverCards.get(0);
                        } else if (diamondCards.size() > 0 && !diamondCards.get(0).trump.equals("trump")) {
                            card = diamondCards.get(0);

                        }
                    }
                }
            } else {
                // Case: the highest card so far is in the led colour, so the player tries to beat
                // it while following suit.
                if (GameScreen.gameScreen.playGroup != null) {
                    ArrayList<Card> coluredCardList = getColuredCard(spadeCards, heartCards, cloverCards, diamondCards, GameScreen.gameScreen.playGroup.color);
                    if (coluredCardList.size() > 0) {
                        card = null;
                        // The list is descending, so the loop ends on the lowest card that still
                        // beats the highest value. Example: highest 9 while holding 13, 11 and 4
                        // gives 11.
                        for (Card card1 : coluredCardList) {

                            if (card1.value > GameScreen.gameScreen.playGroup.highestValue) {
                                card = card1;
                            }
                        }

                        // number of higher cards of this suit already played
                        int setCheck = 0;
                        if(card!=null){
                            for (Card card1 : externalList) {
                                if (card1.value > card.value&&card1.color.equals(card.color)) {
                                    setCheck++;
                                }
                            }
                        }

                        // That card is the top one left in its suit. coluredCardList is the
                        // player's suit list itself, so this ascending sort also reorders it for
                        // later steps. With 3 children already in playGroup, the suit's lowest
                        // card replaces it if that card still wins; with 2 children, only if it
                        // also has value 11 or more.
                        if (card != null && setCheck + card.value == 14) {
                            Collections.sort(coluredCardList);

                            if (GameScreen.gameScreen.playGroup.getChildren().size == 3) {

                                Card card1 = coluredCardList.get(0);
                                if (card1.value > GameScreen.gameScreen.playGroup.highestValue) {
                                    card = card1;
                                }
                            } else if (GameScreen.gameScreen.playGroup.getChildren().size == 2) {
                                Card card1 = coluredCardList.get(0);
                                if (card1.value > GameScreen.gameScreen.playGroup.highestValue && card1.value >= 11) {
                                    card = card1;
                                }
                            }
                            GameScreen.gameScreen.playGroup.highestColor = card.color;
                            GameScreen.gameScreen.playGroup.highestValue = card.value;
                        } else {
                            // Not a sure winner: the list is still descending here, so the first
                            // card above the highest value is the largest one. Example: highest 9
                            // while holding 13, 11 and 4 gives 13, which is recorded as the new
                            // highest.
                            if(card!=null&&setCheck+card.value!=14){
                                for (Card card1 : coluredCardList) {
                                    if (card1.value > GameScreen.gameScreen.playGroup.highestValue) {
                                        card = card1;
                                        GameScreen.gameScreen.playGroup.highestColor = card.color;
                                        GameScreen.gameScreen.playGroup.highestValue = card.value;
                                        break;
                                    }
                                }
                            }else if (card == null) {
                                Collections.sort(coluredCardList);
                                card = coluredCardList.get(0);
                            }
                        }

                    } else if (coluredCardList.size() == 0) {

                        ArrayList<Card> smallestList = null;
                        if (Constants.TRUMP_SELECTION == 0) {
                            smallestList = spadeCards;
                        } else if (Constants.TRUMP_SELECTION == 1) {
                            smallestList = heartCards;
                        } else if (Constants.TRUMP_SELECTION == 2) {
                            smallestList = cloverCards;
                        } else if (Constants.TRUMP_SELECTION == 3) {
                            smallestList = diamondCards;
                        }
                        if (smallestList.size() > 0) {
                            // Shuffling before taking the last element plays a random trump, which
                            // is recorded as the trick's new highest. The shuffle also reorders
                            // that suit list itself.
                            Collections.shuffle(smallestList);
                            card = smallestList.get(smallestList.size() - 1);
                            GameScreen.gameScreen.playGroup.highestColor = card.color;
                            GameScreen.gameScreen.playGroup.highestValue = card.value;
                        } else {
                            // Without trumps either, the player discards the lowest card of the
                            // shortest non-empty suit.
                            smallestList = getShortestSuit(spadeCards, heartCards, cloverCards, diamondCards);
                            Collections.sort(smallestList);
                            if (smallestList.size() > 0) {
                                card = smallestList.get(0);
                            }

                        }
                    }
                }
            }
        }
        // Final fallbacks, in order: the lowest non-trump card by suit order heart, spade, clover,
        // diamond; then the last non-trump card in the hand; then a random card. The hand must
        // hold at least one card for the last step.
        if (card == null) {
            Collections.sort(heartCards);
            Collections.sort(diamondCards);
            Collections.sort(cloverCards);
            Collections.sort(spadeCards);

            if (heartCards.size() > 0 && !heartCards.get(0).trump.equals("trump")) {
                card = heartCards.get(0);

            } else if (spadeCards.size() > 0 && !spadeCards.get(0).trump.equals("trump")) {
                card = spadeCards.get(0);
            } else {
                if (cloverCards.size() > 0 && !cloverCards.get(0).trump.equals("trump")) {
                    card = cloverCards.get(0);
                } else if (diamondCards.size() > 0 && !diamondCards.get(0).trump.equals("trump")) {
                    card = diamondCards.get(0);

                }
            }
        }

        if (card == null) {
            // The loop keeps overwriting card, so it ends on the last non-trump in hand order.
            // That hand was sorted descending above.
            for (Card card1 : player.playerCardList) {
                if (!card1.trump.equals("trump")) {
                    card = card1;
                }
            }
        }

        if (card == null) {
            // Shuffling here reorders the player's actual hand.
            Collections.shuffle(player.playerCardList);
            card = player.playerCardList.get(0);
        }
        System.out.println(card.value+"                                                                               jjjjjj");
        return card;

    }


    /**
     * Returns the caller's own list, not a copy, so any sort of the result reorders that suit
     * list. Any colour string other than spade, heart or clover gives the diamond list.
     */
    static ArrayList<Card> getColuredCard(ArrayList<Card> spadeCards, ArrayList<Card> heartCards, ArrayList<Card> cloverCards, ArrayList<Card> diamondCards, String color) {
        ArrayList<Card> cardsList = null;
        if (color.equals("spade")) {
            cardsList = spadeCards;
        } else if (color.equals("heart")) {
            cardsList = heartCards;
        } else if (color.equals("clover")) {
            cardsList = cloverCards;
        } else {
            cardsList = diamondCards;
        }

        return cardsList;
    }

    /**
     * Folds getShorterSuit over the four lists in parameter order, so on equal sizes the earlier
     * list wins. Example with sizes 3, 3, 2 and 5: the third list is returned. An empty result
     * means all four lists are empty.
     */
    static ArrayList<Card> getShortestSuit(ArrayList<Card> spadeCard, ArrayList<Card> heartCard, ArrayList<Card> diamondCard, ArrayList<Card> cloverCard) {

        ArrayList<Card> shortestSuit = getShorterSuit(spadeCard, heartCard);
        shortestSuit = getShorterSuit(shortestSuit, diamondCard);
        shortestSuit = getShorterSuit(shortestSuit, cloverCard);

        return shortestSuit;

    }

    // Returns the shorter non-empty list of the two
    static ArrayList<Card> getShorterSuit(ArrayList<Card> firstSuit, ArrayList<Card> secondSuit) {
        ArrayList<Card> shorterSuit;

        // Equal non-empty sizes fall to the last branch and return firstSuit. An empty firstSuit
        // returns secondSuit, even when it is also empty. Examples: sizes (3, 3) give the first
        // list, (0, 4) the second, and (2, 0) the first.
        if (firstSuit.size() < secondSuit.size() && firstSuit.size() != 0) {
            shorterSuit = firstSuit;

        } else if (secondSuit.size() < firstSuit.size() && secondSuit.size() != 0) {
            shorterSuit = secondSuit;

        } else if (firstSuit.size() == 0) {
            shorterSuit = secondSuit;
        } else {
            shorterSuit = firstSuit;
        }

        return shorterSuit;

    }

    /**
     * Does nothing once Constants.BIDDINGCOUNT reaches 4. player1 gets the bid panel, whose button
     * raises the count. A computer player raises the count at once, shows a three-frame thinking
     * animation, and after 2 s sets its bid and passes the turn on.
     */
    public static void Bidding(final Player player) {

            if (Constants.BIDDINGCOUNT<4) {

            if (player.getName().equals("player1")) {

                getPlayer1Bidding(GameScreen.gameScreen.player1);
                        } else {

                Constants.BIDDINGCOUNT++;
                final Image thinking3 = new Image(getTexture("call break/thinking sprite/t3.png"));
                player.bidGroup.addActor(thinking3);
                final Image thinking2 = new Image(getTexture("call break/thinking sprite/t2.png"));
                player.bidGroup.addActor(thinking2);
                thinking3.setVisible(false);
                thinking2.setVisible(false);


                final Image thinking1 = new Image(getTexture("call break/thinking sprite/t1.png"));
                player.bidGroup.addActor(thinking1);
                thinking1.setPosition(90, 50);
                thinking2.setPosition(90, 50);
                // All three frames share one spot, so showing one and hiding another looks like a
                // single changing image.
                thinking3.setPosition(90, 50);

                // Frames change every 0.5 s: t1, then t2, then t3, then nothing, for 1.5 s in
                // total.
                thinking1.addAction(sequence(delay(0.5f),run(new Runnable() {
                    @Override
                    public void run() {
                        thinking1.setVisible(false);
                        thinking2.setVisible(true);
                        thinking2.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                thinking2.setVisible(false);
                                thinking3.setVisible(true);
                                thinking3.addAction(sequence(delay(0.5f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        thinking3.setVisible(false);
                                    }
                                })));
                            }
                        })));
                    }
                })));
                // The 2.0 s delay is longer than the 1.5 s animation, so the bid appears after the
                // last frame has gone.
                thinking1.addAction( sequence(delay(2.0f),run(new Runnable() {

                    @Override
                    public void run() {

                        // A bid is estimated only when none is set yet; a non-zero currentBidding
                        // is kept as it is.
                        if (player.currentBidding == 0) {
                            // estimate the bid from aces, kings, trumps and short suits
                            ArrayList<Card> aceCard = new ArrayList<>();
                            int kingCount = 0;
                            int trumpCard = 0;
                            int kingAceBid = 0;
                            for (Card card : player.playerCardList) {
                                // Each ace adds one. A king adds one for each ace of its colour
                                // already seen earlier in the hand, so a king placed before its
                                // ace counts as a lone king instead.
                                if (card.value == 14) {
                                    kingAceBid++;
                                    aceCard.add(card);
                                } else if (card.value == 13) {
                                    int kingAceCount = 0;
                                    for (Card aCard : aceCard) {
                                        if (aCard.color.equals(card.color)) {
                                            kingAceCount++;
                                            kingAceBid++;
                                        }
                                    }
                                    if (kingAceCount == 0) {
                                        kingCount++;
                                    }


                                } else if (card.trump.equals("trump") && card.value != 14 && card.value != 13) {
                                    trumpCard++;
                                }
                            }

                            // Every lone king after the first adds one, and every such trump
                            // beyond two adds one. Example: 2 aces, a king matched to an earlier
                            // ace, 2 lone kings and 4 other trumps give 3 + 1 + 2 = 6 before the
                            // cap.
                            int totalBid = kingAceBid;
                            if (kingCount > 0) {
                                totalBid = totalBid + kingCount - 1;
                            }
                            if (trumpCard > 2) {
                                totalBid = totalBid + trumpCard - 2;
                            }
                            int heartBid = 0;
                            int spadeBid = 0;
                            int cloverBid = 0;
                            int spade = 0;
                            for (Card card : player.playerCardList) {

                                if (card.color.equals("heart")) {
                                    spadeBid++;
                                }
                                if (card.color.equals("heart")) {
                                    cloverBid++;
                                }
                                if (card.color.equals("heart")) {
                                    heartBid++;
                                }
                                if (card.color.equals("spade")) {
                                    spade++;
                                }


                            }
                            // With the counts above, one is added when the hand holds at most two
                            // hearts and more than two spades.
                            if (spadeBid <= 2 && spade > 2) {
                                totalBid = totalBid + 1;
                            } else if (heartBid <= 2 && spade > 2) {
                                totalBid = totalBid + 1;
                            } else if (cloverBid <= 2 && spade > 2) {
                                totalBid = totalBid + 1;
                            }

                            // Bids are then held between 1 and 5: 6 or more becomes 5, and 0
                            // becomes 1.
                            if (totalBid >= 6) {
                                totalBid = 5;
                            }

                            if (totalBid != 0) {
                                player.currentBidding = totalBid;
                            } else {
                                player.currentBidding = 1;
                            }


                        }
                        // The turn passes player2 to player3, player3 to player1, and player4 to
                        // player2. That call starts the next player before this player's bid text
                        // is set and its thinking images are removed.
                        if(Constants.BIDDINGCOUNT<4){

                            if (player.getName().equals("player2")) {

                                Bidding(GameScreen.gameScreen.player3);
                            } else if (player.getName().equals("player3")) {
                                Bidding(GameScreen.gameScreen.player1);


                            } else if (player.getName().equals("player4")) {

                                Bidding(GameScreen.gameScreen.player2);
                            }

                        }
                        player.totalBid.setText(player.currentBidding);
                        thinking1.remove();
                        thinking2.remove();
                        thinking3.remove();
                    }
                })));
            }
        }
    }

    /**
     * Builds player1's bid panel, adds it to the game stage and returns it. Minus and plus move
     * localBid within 1 to 8 and the bar by 110 units a step. The bid button stores the bid,
     * removes the panel, raises Constants.BIDDINGCOUNT and passes the turn to player4 while the
     * count is below 4.
     */
    public static Group getPlayer1Bidding(final Player player) {
        // The bid restarts at 1 each time the panel opens, matching the label's starting text.
        localBid=1;
        final Label label = new Label((1) + "", GameScreen.gameScreen.player1.labelStyle);
        BitmapFont myFont = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));
        GameScreen.gameScreen.player1.labelStyle.font = myFont;
        myFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        int size = 1;
        // The second setScale replaces the first, so the font ends at scale 1.2.
        myFont.getData().setScale(size);
        myFont.getData().setScale(size + 0.2f, size + 0.2f);
        final Group g = new Group();
        Image panel = new Image(getTexture("bid panel/bidpanel.png"));
        g.addActor(panel);
        Image barBase = new Image(getTexture("bid panel/barbase.png"));
        g.addActor(barBase);
        barBase.setPosition(40, 140);
        final Image top = new Image(getTexture("bid panel/bartop.png"));
        g.addActor(top);
        top.setPosition(40, 140);
        // The bar starts almost empty and gains 110 units for each step above 1. Example: a bid of
        // 4 makes it 0.1 + 330 = 330.1 wide.
        top.setWidth(0.1f);

        final Image bidButton = new Image(getTexture("bid panel/bidbutton.png"));
        bidButton.setX(bidButton.getX() + 150);
        g.addActor(bidButton);
        final Image minusButton = new Image(getTexture("bid panel/less.png"));
        minusButton.setPosition(100, 60);
        minusButton.setOrigin(minusButton.getWidth() / 2, minusButton.getHeight() / 2);
        g.addActor(minusButton);
        label.setPosition(400, 240);

        minusButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                minusButton.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                minusButton.addAction(scaleBy(-0.2f, -0.2f));
                // Bids cannot go below 1.
                if (localBid > 1) {
                    top.setWidth(top.getWidth() - 110);
                    localBid--;
                    label.setText(localBid);
                }

            }
        });


        final Image plusButton = new Image(getTexture("bid panel/add.png"));
        plusButton.setPosition(700, 60);
        plusButton.setOrigin(plusButton.getWidth() / 2, plusButton.getHeight() / 2);
        g.addActor(plusButton);

        plusButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                plusButton.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                plusButton.addAction(scaleBy(-0.2f, -0.2f));
                // Bids cannot go above 8.
                if (localBid < 8) {
                    top.setWidth(top.getWidth() + 110);
                    localBid++;
                    label.setText(localBid);
                }

            }
        });

        bidButton.setOrigin(bidButton.getWidth() / 2, bidButton.getHeight() / 2);
        bidButton.setPosition(panel.getWidth() / 2 - bidButton.getWidth() / 2, 30);
        bidButton.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                bidButton.addAction(scaleBy(0.2f, 0.2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                bidButton.addAction(scaleBy(-0.2f, -0.2f));
                player.currentBidding = localBid;
                player.totalBid.setText(player.currentBidding);
                g.remove();

                // The count is raised here because Bidding skips its own increment for player1.
                Constants.BIDDINGCOUNT++;
                if(Constants.BIDDINGCOUNT<4){
                    Bidding(GameScreen.gameScreen.player4);
                }

            }
        });
        GameScreen.gameScreen.gameStage.addActor(g);

            // scaleBy(−0.2) on the default scale of 1 shows the panel at 0.8 size.
            g.scaleBy(-0.2f);
        g.setPosition(310, 180);

        g.addActor(label);
        return g;
    }


}
