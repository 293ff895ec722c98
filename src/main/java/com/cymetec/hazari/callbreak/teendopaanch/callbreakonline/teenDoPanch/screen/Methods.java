/*
 * Static helpers for a trick-taking card game on libGDX scene2d, played by the seats player1,
 * player3 and player4. They build images and panels, sort hands by suit, choose the computer's
 * card, judge and score each trick, run bids, card exchanges and trump choice, and save an
 * unfinished game to preferences. Most methods read and write the static gameScreen and the static
 * Constants values. A trick flows through getCard for each seat and then playingCardsLogic. That
 * method uses getPlayer to find the winner, moves the cards into externalList and clears
 * gameScreen.playGroup so the next getCard call leads. Timed steps run as scene2d actions, so
 * their effects land on later frames, not when the method returns.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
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
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen.CombineScreen;

import java.util.ArrayList;
import java.util.Collections;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;
import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.GameScreen.gameScreen;

public class Methods {
    /**
     * Each card taken in a finished trick is appended here once its move to the winner ends.
     * getCard counts the higher cards of a suit already in it to judge whether a card in hand can
     * still be beaten. Nothing in this class empties it.
     */
    public static ArrayList<Card> externalList = new ArrayList<>();
    /**
     * Set true by the exit panel's leave path with count 0. The count 1 path saves the game to
     * preferences only when it is true.
     */
    public static boolean BackCount;
    static float ponts;
    /**
     * Running totals for the result panel. Each getResultPanel call resets them and rebuilds them
     * from the per-round arrays in Constants.
     */
    public static float finalPlayer1Point = 0,finalPlayer2Point = 0,finalPlayer3Point=0,finalPlayer4Point=0;
    /**
     * Set by getResultPanel: 720 when there are 8 rounds or fewer, otherwise 100 past the last row
     * position.
     */
    public static float resultPanelHeight;

    /**
     * Builds an Image from a freshly loaded texture, adds it to the stage and returns it. The
     * origin is set after setSize, so it sits at the centre of the given size, and xScale/yScale
     * grow or shrink the image about its centre.
     */
    public static Image getImage(Stage stage, String path, float x, float y, float w, float h, float xScale, float yScale, boolean visible, Touchable touchable) {

        Image img =new Image(getTexture(path));
        img.setPosition(x, y);
        img.setSize(w, h);
        img.setTouchable(touchable);
        img.setOrigin(img.getWidth()/2, img.getHeight()/2);
        img.setScale(xScale, yScale);
        img.setAlign(Align.top);
        img.setVisible(visible);
        stage.addActor(img);
        return img;
    }

    /**
     * Same as the stage variant, but it adds the image to a group and gives the actor a name that
     * callers can look it up by.
     */
    public static Image getImage(Group group, String name, String path, float x, float y, float w, float h, float xScale, float yScale, boolean visible, Touchable touchable) {
        Image img =new Image(getTexture(path));
        img.setPosition(x, y);
        img.setSize(w, h);
        img.setTouchable(touchable);
        img.setOrigin(img.getWidth()/2, img.getHeight()/2);
        img.setScale(xScale, yScale);
        img.setAlign(Align.top);
        img.setName(name);
        img.setVisible(visible);
        group.addActor(img);
        return img;
    }

    /**
     * Each call loads its own Texture from the path, so images made from the same file do not
     * share one. Linear filtering smooths the image when it is scaled, as the press effects on
     * buttons do.
     */
    public static Texture getTexture(String path) {
        Texture  texture = new Texture(path);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * Rebuilds the hand in place in suit order spade, heart, clover, diamond, each suit descending
     * by Card's natural order. It returns the same list object it was given. A card whose colour
     * is none of the four stays behind in temp and drops out of the hand.
     */
    public static ArrayList<Card> getSortedCards(Player player,ArrayList<Card> playerCardList) {
        ArrayList<Card> temp = new ArrayList<>();
        System.out.println(playerCardList);
        for (int i = 0; i < playerCardList.size(); i++) {
            temp.add(playerCardList.get(i));
        }

        // The hand is cleared before it is refilled, so the copy in temp is the only source that
        // getHukum draws from.
        playerCardList.clear();
        getHukum(temp, playerCardList, "spade");
        getHukum(temp, playerCardList, "heart");
        getHukum(temp, playerCardList, "clover");
        getHukum(temp, playerCardList, "diamond");

        return playerCardList;
    }

    /**
     * Moves every card of one suit from the source list to the end of the target list, highest
     * first. Example: a source of one heart and two spades, with type spade, appends the two
     * spades in descending order and leaves only the heart in the source.
     */
    public static void getHukum(ArrayList<Card> getSortedCardFrom, ArrayList<Card> getSortedCardInto, String type) {
        ArrayList<Card> temp = new ArrayList<>();

        for (Card card : getSortedCardFrom) {
            if (card.color.equals(type)) {
                temp.add(card);
            }
        }

        // Card must be Comparable for this call; reverseOrder gives the descending order of its
        // compareTo.
        Collections.sort(temp, Collections.reverseOrder());
        // Cards are removed while iterating temp, not the source, so the source can shrink without
        // a ConcurrentModificationException.
        for (Card card : temp) {
            getSortedCardInto.add(card);
            getSortedCardFrom.remove(card);
        }

    }

    /**
     * Replaces each card in the list with a new Card made from its value, colour and s. Each
     * constructor is handed temp, and the list ends up holding whatever those calls put into temp,
     * in that order.
     */
    public static void drawCards(Group group, int x, int y, ArrayList<Card> playerCardList, Image img) {
        System.out.println("getCards");
        ArrayList<Card> temp = new ArrayList<>();

        for (Card card : playerCardList) {
            int cardValue = card.value;
            String cardColor = card.color;
            String cardName = card.s;
            new Card(cardValue,cardColor, cardName, temp);
        }

        playerCardList.clear();
        for (Card card : temp) {
            playerCardList.add(card);
        }
        System.out.println("getCards");
    }

    /**
     * Ends a trick. The winner is found at once from each seat's first played card. After 0.5 s on
     * the winner's actions, all played cards slide to the winner in 0.3 s. Then 0.6 s later the
     * table is cleared and the winner is scored, and the result screen opens when player1's hand
     * is empty.
     */
    public static void playingCardsLogic(final Player player1, Player player3, Player player4) {

        // playerStaus is zeroed here and only recomputed in the delayed step, so it reads 0 while
        // the animation runs.
        ponts=0;player1.playerStaus = 0; player3.playerStaus = 0;player4.playerStaus = 0;
        // getPlayer's fallback judges each card against the led suit, the colour that opened
        // playGroup.
        player1.currentValueOfPlayingCardGroups = player3.currentValueOfPlayingCardGroups = player4.currentValueOfPlayingCardGroups = gameScreen.playGroup.color;
        System.out.println("p-layingCardLogic");

        // Judging is pairwise: player1 against player3, then the better of those against player4.
        // Each getPlayer call writes GameScreen.pichlaPlayer, so after the second call it holds
        // the trick winner.
        final Player winner = getPlayer(getPlayer(player1, player3), player4);
        // The delayed work hangs on the winner actor, so it runs only while that actor is on a
        // stage that is being acted.
        winner.addAction(sequence(delay(.5f), run(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < player1.playerPlayeGroup.getChildren().size; i++) {
                    final Card card = (Card) player1.playerPlayeGroup.getChildren().get(i);

                    // Each card slides to the winner's position in 0.3 s. Only when the move ends
                    // is it hidden and added to externalList, so getCard sees the trick's cards
                    // only from that point on.
                    card.addAction(sequence(moveTo(winner.getX(), winner.getY(), .3f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            card.setVisible(false);
                            externalList.add(card);
                        }
                    })));
                }

                for (int i = 0; i < player3.playerPlayeGroup.getChildren().size; i++) {
                    final Card card = (Card) player3.playerPlayeGroup.getChildren().get(i);

                    card.addAction(sequence(moveTo(winner.getX(), winner.getY(), .3f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            card.setVisible(false);
                            externalList.add(card);
                        }
                    })));
                }

                for (int i = 0; i < player4.playerPlayeGroup.getChildren().size; i++) {
                    final Card card = (Card) player4.playerPlayeGroup.getChildren().get(i);
                    card.addAction(sequence(moveTo(winner.getX(), winner.getY(), .3f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            card.setVisible(false);
                            externalList.add(card);
                        }
                    })));
                }

                // The 0.6 s delay outlasts the 0.3 s moves, so the groups are cleared after the
                // cards have arrived and been recorded.
                player1.playerPlayeGroup.addAction(sequence(delay(.6f), Actions.run(new Runnable() {
                    @Override
                    public void run() {


                        player1.playerPlayeGroup.clear();
                        player3.playerPlayeGroup.clear();
                        player4.playerPlayeGroup.clear();
                        player1.playerPlayList.clear();
                        player3.playerPlayList.clear();
                        player4.playerPlayList.clear();

                        gameScreen.getDelay();
                        gameScreen.count = 0;
                        // Leaves BIDDINGCOUNT at 3, so a later Bidding call skips the fixed-bid
                        // branch. It only raises the counter to 4 and updates its own bidder's
                        // label, and the chain stops there.
                        Constants.BIDDINGCOUNT = 3;
                        // The winner gains 10 while its tricks so far are below its bid, and 0.1
                        // for each trick past it. Example: bid 3 with 1 trick before this one
                        // gives +10; bid 3 with 3 tricks before it gives +0.1. The test uses the
                        // count from before the increment below.
                        if (winner.ongoingPoints < winner.currentBidding) {
                            winner.points = winner.points + 10;
                        } else {
                            winner.points = winner.points + .1f;
                        }
                        winner.ongoingPoints++;
                        winner.bid.setText(winner.ongoingPoints);

                        // Status is tricks won minus bid: positive means a surplus, negative a
                        // shortfall. cardExchange reads these values.
                        player1.playerStaus = player1.ongoingPoints - player1.currentBidding;
                        player3.playerStaus = player3.ongoingPoints - player3.currentBidding;
                        player4.playerStaus = player4.ongoingPoints - player4.currentBidding;
                        gameScreen.status1 = player1.playerStaus;
                        gameScreen.status2 = player3.playerStaus;
                        gameScreen.status3 = player4.playerStaus;

                        // Clearing playGroup makes the next getCard call lead a new trick instead
                        // of following.
                        gameScreen.playGroup = null;


                        // An empty hand for player1 is taken as the end of the round, and the
                        // result screen is opened on the shared stages.
                        if(player1.playerCardList.size() == 0) {
                            System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk");
                            ((Game) Gdx.app.getApplicationListener()).setScreen(new ResultScreen(gameScreen.gameStage, gameScreen.bgStage));
                        }

                    }
                })));
            }
        })));
        System.out.println("p-layingCardLogic");



    }


    // Returns the player whose played card beats the other's, or null when neither wins.
    public static Player getPlayer(Player player1,Player player2) {
        System.out.println("getPlayer");

        // winner starts as player1, and each branch below only changes it to player2 or null. A
        // branch that sets nothing therefore means player1 wins.
        Player winner = player1;

        // Only the first card in each play list is judged, so each seat must have played a card;
        // get(0) throws on an empty list.
        Card card1 = player1.playerPlayList.get(0);
        Card card2 = player2.playerPlayList.get(0);
        System.out.println("                    " + card1 + card2);
        System.out.println("getEndPlayer");

        // Same suit: the higher value wins, and an equal value gives null.
        if(card1.color.equals(card2.color)){
            if( card1.value < card2.value)  {
                winner = player2;
            }else if( card1.value == card2.value) {
                winner = null;
            }
            System.out.println("getEndPlayer1");
        }else if (card1.trump.equals("trump")){
            System.out.println("getEndPlayer2");
        }else if (card2.trump.equals("trump")){
            System.out.println("getEndPlayer3");
            winner = player2;
        } else if (gameScreen.playGroup.highestColor.equals(card1.color) && gameScreen.playGroup.highestValue == card1.value){

        } else if (gameScreen.playGroup.highestColor.equals(card2.color) && gameScreen.playGroup.highestValue == card2.value){
            winner = player2;
        }else if(!card1.color.equals(player1.currentValueOfPlayingCardGroups) || card2.color.equals(player2.currentValueOfPlayingCardGroups)){
            if( card1.color.equals(player1.currentValueOfPlayingCardGroups) || !card2.color.equals(player2.currentValueOfPlayingCardGroups)){
                if(!card1.color.equals(player1.currentValueOfPlayingCardGroups) && !card2.color.equals(player2.currentValueOfPlayingCardGroups)) {
                    System.out.println("getEndPlayer4");

                    if( card1.value < card2.value)  {

                        winner = player2;
                    }else if(card1.value == card2.value){
                        if( card1.cardOrder < card2.cardOrder)  {
                            winner = player2;
                        }else if( card1.cardOrder == card2.cardOrder) {
                            winner = null;
                        }
                        System.out.println("getEndPlayer5");
                    }
                }else {
                    winner = null;
                }
            }else {
                winner = player2;
            }
        }
        // Written on every call, including calls that return null.
        GameScreen.pichlaPlayer = winner;

        return winner;
    }

    /**
     * Appends this round's score for player1, player3 and player4 to the Constants arrays, then
     * builds a table of labels. The table shows row numbers and, for each player, 10 for each
     * positive entry and 0 otherwise, with totals in the finalPlayer fields. Calling it twice for
     * one round appends that round twice.
     */
    public static Group getResultPanel(Stage stage) {
        finalPlayer1Point=0;finalPlayer2Point=0;finalPlayer3Point=0;finalPlayer4Point=0;
        Group group = new Group();
        // Round score: bid times 10 plus each trick over the bid when the bid is met, otherwise
        // minus bid times 10. Example: bid 3 with 5 tricks gives 32; bid 4 with 2 tricks gives
        // -40.
        if(gameScreen.player1.ongoingPoints >= gameScreen.player1.currentBidding){
            Constants.player1PointArray.add((float) (gameScreen.player1.currentBidding*10 + (gameScreen.player1.ongoingPoints - gameScreen.player1.currentBidding)));
        }else {
            Constants.player1PointArray.add(-(float) gameScreen.player1.currentBidding*10);
        }
        if(gameScreen.player3.ongoingPoints >= gameScreen.player3.currentBidding){
            Constants.player3PointArray.add((float) (gameScreen.player3.currentBidding*10 + (gameScreen.player3.ongoingPoints - gameScreen.player3.currentBidding)));
        }else {
            Constants.player3PointArray.add(-(float) gameScreen.player3.currentBidding*10);
        }
        if(gameScreen.player4.ongoingPoints >= gameScreen.player4.currentBidding){
            Constants.player4PointArray.add((float) (gameScreen.player4.currentBidding*10 + (gameScreen.player4.ongoingPoints - gameScreen.player4.currentBidding)));

        }else {
            Constants.player4PointArray.add(-(float) gameScreen.player4.currentBidding*10);
        }

        Label.LabelStyle labelStyle= new Label.LabelStyle();
        // A new BitmapFont is loaded from the internal file on every call.
        labelStyle.font = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));

        float rowPos,upHeight;
        // Fewer than 8 rounds lay out top-down from y 600 in steps of 60, so 3 rounds give 600,
        // 540 and 480. Eight or more lay out bottom-up from 120. Every column repeats this test on
        // player1's array size, so all columns share one row layout as long as the arrays grow
        // together.
        if(Constants.player1PointArray.size() < 8){
            rowPos = 600; upHeight = -60;
        }else {
            rowPos = 120; upHeight = 60;
        }
        for (int i = 1; i <= Constants.player1PointArray.size(); i++) {
            Label label1 = new Label(i+"", labelStyle);
            group.addActor(label1);
            label1.setPosition(60 , rowPos);
            rowPos += (upHeight);
        }


        if(Constants.player1PointArray.size() < 8){
            rowPos = 600; upHeight = -60;
        }else {
            rowPos = 120; upHeight = 60;
        }
        // A column shows 10 only for a positive round score, so a made bid counts 10 whatever the
        // overtricks, and the total is 10 times the number of rounds made.
        for (float i : Constants.player1PointArray) {
            int point = 0;
            if(i > 0){
                point = 10;
            }

            Label label1 = new Label(point+"", labelStyle);
            group.addActor(label1);
            label1.setPosition(280, rowPos);
            rowPos += (upHeight);
            finalPlayer1Point+= point;
        }
        Label label11 = new Label(finalPlayer1Point+"", labelStyle);
        label11.setPosition(300, 145);



        if(Constants.player1PointArray.size() < 8){
            rowPos = 600; upHeight = -60;
        }else {
            rowPos = 120; upHeight = 60;
        }
        for (float i : Constants.player3PointArray) {

            int point = 0;
            if(i > 0){
                point = 10;
            }
            Label label1 = new Label(point+"", labelStyle);
            group.addActor(label1);
            label1.setPosition(475, rowPos);
            rowPos += (upHeight);
            finalPlayer3Point+= point;
        }
        Label label21 = new Label(finalPlayer3Point+"", labelStyle);
        label21.setPosition(490, 150);


        if(Constants.player1PointArray.size() < 8){
            rowPos = 600; upHeight = -60;
        }else {
            rowPos = 120; upHeight = 60;
        }
        for (float i : Constants.player4PointArray) {
            int point = 0;
            if(i > 0){
                point = 10;
            }
            Label label1 = new Label(point+"", labelStyle);
            group.addActor(label1);
            label1.setPosition(675, rowPos);
            // Negative rounds in player4's column sit 10 units further left.
            if(i < 0){
                label1.setPosition(665, rowPos);
            }
            rowPos += (upHeight);
            finalPlayer4Point+= point;
        }
        Label label31 = new Label(finalPlayer4Point+"", labelStyle);
        // This total goes onto the stage passed in rather than into the returned group.
        stage.addActor(label31);
        label31.setPosition(620, 150);

        // rowPos here is where player4's column would put its next row. Example: 9 rounds going up
        // from 120 end at 660, which gives a height of 760. With 8 rounds or fewer the height
        // stays 720.
        if(Constants.player1PointArray.size() > 8){
            resultPanelHeight = 100 + rowPos;
        }else {
            resultPanelHeight = 720;
        }
        return group;
    }

    /**
     * Adds three ChooseImages boards at x 1000, stacked at y 30, 220 and 420 with ids 1 to 3, but
     * only when count is 2. Any other count returns the group untouched.
     */
    public static Group getGameChoicePanel(int count ,Group group) {
        if(count == 2) {
            new ChooseImages(group,count,1000,30,1,"board1.png","");
            new ChooseImages(group,count,1000,220,2,"board3.png","");
            new ChooseImages(group,count,1000,420,3,"board2.png","");
        }

        return group;
    }

    /**
     * Builds a small panel that its enabled unlock image closes. Two images are named exit at the
     * same spot, and only the first one listens for touches.
     */
    public static Group getMainChoice() {
        final Group choiceGroup = new Group();
        final Image exit = Methods.getImage(choiceGroup, "exit", "unlock.png", 500f, 500f, 80, 80, 1, 1, true, Touchable.enabled);
        Methods.getImage(choiceGroup, "exit", "unlock.png", 500f, 500f, 180, 80, 1, 1, true, Touchable.disabled);
        new ChooseImages(choiceGroup,1,100,100,1,"unlock.png","getMainChoice");
        exit.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touchDown must return true for the ClickListener to receive touchUp. The press
                // grows the image by 0.2, and touchUp undoes that before removing the group from
                // its parent.
                exit.scaleBy(.2f);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exit.scaleBy(-.2f);
                choiceGroup.remove();

            }
        });
        return choiceGroup;
    }



    /**
     * Builds the exit prompt and pauses gameScreen while it is shown. Continue unpauses the game
     * and closes the prompt. Leave with count 1 saves the running hand when BackCount is set and
     * goes to CombineScreen. Leave with count 0 sets BackCount, keeps the round in
     * gameScreen.localRound and goes to MainScreen.
     */
    public static Group getExitPanel(final int count, Stage gameStage, final Stage bgStage) {
        final Group exitPanel = new Group();
        if(gameScreen != null) {
            gameScreen.pause = true;
        }

        Methods.getImage(exitPanel, "label", "panel/exit/exitpanel.png", 0, 0, 580, 420, 1, 1, true, Touchable.enabled);
        final Image yes = Methods.getImage(exitPanel, "label", "panel/exit/continue.png", 60, 50, 200, 84, 1, 1, true, Touchable.enabled);
        final Image no = Methods.getImage(exitPanel, "label", "panel/exit/leavenow.png", 320, 50, 200, 84, 1, 1, true, Touchable.enabled);

        yes.setOrigin(yes.getWidth()/2, yes.getHeight()/2);
        no.setOrigin(no.getWidth()/2, no.getHeight()/2);

        yes.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The scale action is not reversed, since the panel is removed on release.
                yes.addAction(scaleBy(.2f, .2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(gameScreen != null) {
                    gameScreen.pause = false;
                }
                // Continue only unpauses and removes the panel; nothing is saved.
                exitPanel.remove();
            }
        });

        no.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                no.addAction(scaleBy(.2f, .2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // count here is the panel's parameter. A local variable of the same name is
                // declared further down inside this branch.
                if(count == 1) {
                    if(BackCount) {
                        // The last trick winner is stored by actor name, and player1 is stored
                        // when there is none.
                        if(GameScreen.pichlaPlayer != null) {
                            MainClass.pichalaPlayerPrefrences.putString("tpichlaPlayer", GameScreen.pichlaPlayer.getName());
                            MainClass.pichalaPlayerPrefrences.flush();
                        }else {
                            MainClass.pichalaPlayerPrefrences.putString("tpichlaPlayer", "player1");
                            MainClass.pichalaPlayerPrefrences.flush();
                        }

                        // Each value has its own Preferences object and is flushed right after it
                        // is written.
                        MainClass.roundPrefrence.putInteger("troundPrefrence", Constants.ROUND );
                        MainClass.roundPrefrence.flush();
                        MainClass.player1LocalPoints.putInteger("tplayer1LocalPoints", gameScreen.player1.ongoingPoints );
                        MainClass.player1LocalPoints.flush();
                        MainClass.player3LocalPoints.putInteger("tplayer3LocalPoints", gameScreen.player3.ongoingPoints );
                        MainClass.player3LocalPoints.flush();
                        MainClass.player4LocalPoints.putInteger("tplayer4LocalPoints", gameScreen.player4.ongoingPoints );
                        MainClass.player4LocalPoints.flush();

                        MainClass.Player1Bid.putInteger("tplayer1Bid", gameScreen.player1.currentBidding );
                        MainClass.Player1Bid.flush();
                        MainClass.Player3Bid.putInteger("tplayer3Bid", gameScreen.player3.currentBidding );
                        MainClass.Player3Bid.flush();
                        MainClass.Player4Bid.putInteger("tplayer4Bid", gameScreen.player4.currentBidding );
                        MainClass.Player4Bid.flush();

                            System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk");
                            // Cards already on the table are put back at the front of each hand so
                            // that the saved hand includes them. Each one is inserted at index 0,
                            // so several play cards would land in reverse order.
                            for(Card card : gameScreen.player1.playerPlayList) {
                                gameScreen.player1.playerCardList.add(0, card);
                            }
                            for(Card card : gameScreen.player3.playerPlayList) {
                                gameScreen.player3.playerCardList.add(0, card);
                            }
                            for(Card card : gameScreen.player4.playerPlayList) {
                                gameScreen.player4.playerCardList.add(0, card);
                            }

                            // All 13 slots of all four players, Player2 included, are blanked
                            // first, so a shorter hand leaves no cards behind from an earlier
                            // save.
                            for(int i = 0; i < 13 ; i++) {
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
                            }



                        // This local count shadows the parameter and indexes the preference slot.
                        // Cards past the 13th are skipped and not saved.
                        int count = 0;
                        for (Card c : gameScreen.player1.playerCardList) {
                            if(count<13) {
                                MainClass.Player1CardValue[count].putInteger(count + "ti", c.value);
                                MainClass.Player1CardValue[count].flush();
                                System.out.println("kkkkkkkkk" + MainClass.Player1CardValue[count].getInteger( count + "ti"));
                                MainClass.Player1CardColor[count].putString(count + "tii", c.color);
                                MainClass.Player1CardColor[count].flush();
                                MainClass.Player1CardString[count].putString(count + "tiii", c.s);
                                MainClass.Player1CardString[count].flush();
                                count++;
                            }

                        }

                        count = 0;
                        for (Card c : gameScreen.player3.playerCardList) {
                            if(count<13) {
                                MainClass.Player3CardValue[count].putInteger(count + "tk", c.value);
                                MainClass.Player3CardValue[count].flush();
                                MainClass.Player3CardColor[count].putString(count + "tkk", c.color);
                                MainClass.Player3CardColor[count].flush();
                                MainClass.Player3CardString[count].putString(count + "tkkk", c.s);
                                MainClass.Player3CardString[count].flush();
                                count++;
                            }

                        }

                        count = 0;
                        for (Card c : gameScreen.player4.playerCardList) {
                            if(count<13) {
                                MainClass.Player4CardValue[count].putInteger(count + "tl", c.value);
                                MainClass.Player4CardValue[count].flush();
                                MainClass.Player4CardColor[count].putString(count + "tll", c.color);
                                MainClass.Player4CardColor[count].flush();
                                MainClass.Player4CardString[count].putString(count + "tlll", c.s);
                                MainClass.Player4CardString[count].flush();
                                count++;
                            }

                        }


                        // Once saved, the table cards leave the hands again, so the live game plays
                        // on when the next visit continues it.
                        gameScreen.player1.playerCardList.removeAll(gameScreen.player1.playerPlayList);
                        gameScreen.player3.playerCardList.removeAll(gameScreen.player3.playerPlayList);
                        gameScreen.player4.playerCardList.removeAll(gameScreen.player4.playerPlayList);


                    }

                    // The interstitial is shown only when an ads object is set; the screen switch
                    // happens either way.
                    if (GameClass.adsobj != null)
                        GameClass.adsobj.showIntersitial();
                      ((Game) Gdx.app.getApplicationListener()).setScreen(new CombineScreen(new Stage(new ExtendViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT)), new Stage(new StretchViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT))));
                } else if(count == 0) {
                    Game game = ((Game) Gdx.app.getApplicationListener());
                    // BackCount records that a game was left through the count 0 path, so a later
                    // count 1 exit saves it.
                    BackCount = true;
                    gameScreen.localRound = Constants.ROUND;
                    System.out.println(gameScreen);
                    exitPanel.remove();

                    game.setScreen(new MainScreen(new Stage(new ExtendViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT)), new Stage(new StretchViewport(Constants.GAME_WIDTH, Constants.GAME_HEIGHT))));
                }

                // Both leave paths end here. For the count 0 path the panel is already removed,
                // and remove on an actor without a parent only returns false.
                exitPanel.remove();
            }
        });
        return exitPanel;
    }

    /**
     * Picks the card the computer plays for this seat. With no playGroup it leads and creates the
     * playGroup. Otherwise it follows the led colour, and it updates the recorded highest colour
     * and value when it plays to win. Several steps sort or shuffle the seat's own playerCardList,
     * so the order of the hand changes as a side effect.
     */
    public static Card getCard(Player gameRunningPlayer) {
        ArrayList<Card> cardForLogic = gameRunningPlayer.playerCardList;
        ArrayList<Card> spadeList = new ArrayList<>();
        ArrayList<Card> heartList = new ArrayList<>();
        ArrayList<Card> clubList = new ArrayList<>();
        ArrayList<Card> diamondList = new ArrayList<>();

        for(Card card : cardForLogic) {
            if(card.color.equals("spade")) {
                spadeList.add(card);
            }else if(card.color.equals("heart")){
                heartList.add(card);
            }else if(card.color.equals("clover")) {
                clubList.add(card);
            }else if(card.color.equals("diamond")) {
                diamondList.add(card);
            }
        }

        // This sorts the seat's hand itself, not a copy, into descending order.
        Collections.sort(cardForLogic, Collections.reverseOrder());
        Collections.sort(spadeList, Collections.reverseOrder());
        Collections.sort(heartList, Collections.reverseOrder());
        Collections.sort(clubList, Collections.reverseOrder());
        Collections.sort(diamondList, Collections.reverseOrder());

        ArrayList<ArrayList<Card>> suitList = new ArrayList<>();
        suitList.add(spadeList);
        suitList.add(heartList);
        suitList.add(diamondList);
        suitList.add(clubList);

        Card card = null;
        if(gameScreen.playGroup == null) {

            // The suit order is random, so when several suits hold a sure winner, which one is
            // picked varies.
            Collections.shuffle(suitList);

            // A card counts as a sure winner when its value plus the number of higher cards of its
            // suit already in externalList comes to 14. Example: a 12 with two higher cards of its
            // suit already played gives 14. All four scans run, so a match in a later suit
            // replaces one found earlier.
            if(suitList.get(0).size() > 0) {
                for(Card cc : suitList.get(0)) {
                    int count = 0;
                    for(Card a : externalList) {
                        if(cc.value < a.value && cc.color.equals(a.color)) {
                            count++;
                        }
                    }
                    if(cc.value+count == 14){
                        card = cc;
                        break;
                    }
                }
            }
            if(suitList.get(1).size() > 0){
                for(Card cc : suitList.get(1)) {
                    int count = 0;
                    for(Card a : externalList) {
                        if(cc.value < a.value && cc.color.equals(a.color)) {
                            count++;
                        }
                    }
                    if(cc.value+count == 14){
                        card = cc;
                        break;
                    }
                }
            }
            if(suitList.get(2).size() > 0){
                for(Card cc : suitList.get(2)) {
                    int count = 0;
                    for(Card a : externalList) {
                        if(cc.value < a.value && cc.color.equals(a.color)) {
                            count++;
                        }
                    }
                    if(cc.value + count == 14){
                        card = cc;
                        break;
                    }
                }
            }
            if(suitList.get(3).size() > 0){
                for(Card cc : suitList.get(3)) {
                    int count = 0;
                    for(Card a : externalList) {
                        if(cc.value < a.value && cc.color.equals(a.color)) {
                            count++;
                        }
                    }
                    if(cc.value+count == 14) {
                        card = cc;
                        break;
                    }
                }
            }

            // Without a sure winner, this takes the shortest non-empty suit, with ties going to
            // the earlier list. The lists are descending, so the last element is that suit's
            // lowest card. temp is empty only when all four suit lists are.
            ArrayList<Card> temp =  getShortestSuit(suitList.get(0) ,suitList.get(1), suitList.get(2) , suitList.get(3));
            if(card == null && temp.size() > 0) {
                card = temp.get(temp.size()-1);
            }else if(card == null) {
                ArrayList<Card> temp2 = getShorterSuit(temp,  suitList.get(2));
                if(temp2.size() > 0) {
                    card = temp2.get(temp2.size()-1);
                }else {
                    ArrayList<Card> temp3 = getShorterSuit(temp2,  suitList.get(3));
                    if(temp3.size() > 0) {
                        card = temp3.get(temp3.size()-1);
                    }
                }
            }

            // A trump lead is swapped for the lowest card of the first suit, in the order heart,
            // spade, club, diamond, whose lowest card is not a trump. Sorting ascending puts that
            // lowest card first. If every list is empty or starts with a trump, the trump stays.
            if(card != null && card.trump.equals("trump")) {
                Collections.sort(heartList);
                Collections.sort(diamondList);
                Collections.sort(clubList);
                Collections.sort(spadeList);

                if (heartList.size() > 0 && !heartList.get(0).trump.equals("trump")) {
                    card = heartList.get(0);

                } else if (spadeList.size() > 0&& !spadeList.get(0).trump.equals("trump")) {
                    card = spadeList.get(0);

                } else if (clubList.size() > 0&& !clubList.get(0).trump.equals("trump")) {
                    card = clubList.get(0);

                } else if (diamondList.size() > 0&& !diamondList.get(0).trump.equals("trump")) {
                    card = diamondList.get(0);

                }
            }

            // The new playGroup records the led value and colour, which later getCard calls and
            // getPlayer read.
            gameScreen.playGroup = new playGroup(card.value, card.color);
            gameScreen.playerGroup.addActor(gameScreen.playGroup);
         }else if(gameScreen.playGroup != null) {
            // highestColor differs from the led colour once an off-suit card, such as a trump, has
            // taken the lead in this trick.
            if(!gameScreen.playGroup.color.equals(gameScreen.playGroup.highestColor)) {
                 ArrayList<Card> list;
                list = getColuredCard(spadeList, heartList, clubList, diamondList, gameScreen.playGroup.color);



                // With cards of the led colour, the lowest one is played, since the list is
                // descending. Without any, the first card in the hand's descending order that is
                // of the highest colour and beats the highest value is played and recorded.
                if(list.size() > 0) {
                    card = list.get(list.size()-1);
                }else {
                    for(Card cc : gameRunningPlayer.playerCardList) {
                        if(cc.value > gameScreen.playGroup.highestValue && cc.color.equals(gameScreen.playGroup.highestColor)) {
                            card = cc;
                            gameScreen.playGroup.highestColor = card.color;
                            gameScreen.playGroup.highestValue = card.value;
                            break;
                        }
                    }
                }



                // When the seat can neither follow nor beat, the lowest non-trump card is played,
                // by the same heart, spade, club, diamond order.
                if(card == null) {
                    Collections.sort(heartList);
                    Collections.sort(diamondList);
                    Collections.sort(clubList);
                    Collections.sort(spadeList);

                    if (heartList.size() > 0 && !heartList.get(0).trump.equals("trump")) {
                        card = heartList.get(0);

                    } else if (spadeList.size() > 0&& !spadeList.get(0).trump.equals("trump")) {
                        card = spadeList.get(0);

                    } else if (clubList.size() > 0&& !clubList.get(0).trump.equals("trump")) {
                        card = clubList.get(0);

                    } else if (diamondList.size() > 0&& !diamondList.get(0).trump.equals("trump")) {
                        card = diamondList.get(0);
                    }
                }

            } else {

                // In this branch the highest card so far is still of the led colour.
                ArrayList<Card > list = getColuredCard(spadeList, heartList, clubList, diamondList, gameScreen.playGroup.color);

                System.out.println("11");
                if(list.size() > 0) {
                    Card cardd = null;
                    // cardd ends as the last card above the highest value, which in the descending
                    // list is the lowest card that still beats it.
                    for(Card c : list) {
                        if(c.value > gameScreen.playGroup.highestValue) {
                            cardd = c;
                        }
                    }
                    int count  = 0;
                    if(cardd != null) {
                        for(Card cc : externalList) {
                            if(cc.value> cardd.value && cc.color.equals(cardd.color)) {
                                count++;
                            }
                        }
                    }

                    // If that card is a sure winner, the list is sorted ascending and the choice
                    // depends on how many children playGroup already has. Each loop checks only
                    // the lowest card and then breaks. With 2 children, the lowest card replaces
                    // cardd only if it beats the highest and its value is at least 11.
                    if(cardd != null && cardd.value+count == 14) {
                        Collections.sort(list);

                        if (gameScreen.playGroup.getChildren().size == 3) {
                            for(Card s : list) {
                                if(s.value > gameScreen.playGroup.highestValue) {
                                    cardd = s;
                                    break;
                                }
                                break;
                            }
                            card = cardd;

                        }else if (gameScreen.playGroup.getChildren().size == 2) {
                            for(Card s : list) {
                                if(s.value > gameScreen.playGroup.highestValue && s.value >= 11) {
                                    cardd = s;
                                    break;
                                }
                                break;
                            }
                            card = cardd;
                        }else {
                            card = cardd;
                        }
                        gameScreen.playGroup.highestColor = card.color;
                        gameScreen.playGroup.highestValue = card.value;
                    }else if(cardd != null && cardd.value+count != 14) {
                        for(Card c : list) {
                            if(c.value > gameScreen.playGroup.highestValue) {
                                card = c;

                                gameScreen.playGroup.highestColor = card.color;
                                gameScreen.playGroup.highestValue = card.value;
                                break;
                            }
                        }
                    }else if(cardd == null) {
                        Collections.sort(list);
                        card =  list.get(0);

                    }

                }else if(list.size() == 0){
                    ArrayList<Card> temp;
                    // TRUMP_SELECTION maps 0 to spade, 1 to heart, 2 to clover and 3 to diamond,
                    // the same mapping that ChangeTrump writes.
                    if(Constants.TRUMP_SELECTION == 0) {
                        temp = spadeList;

                    } else if(Constants.TRUMP_SELECTION == 1) {
                        temp = heartList;

                    } else if(Constants.TRUMP_SELECTION == 2) {
                        temp = clubList;

                    } else if(Constants.TRUMP_SELECTION == 3) {
                        temp = diamondList;
                    } else
                        temp = null;

                    if(temp.size() > 0) {

                        // The trump list is shuffled, so a random trump is played, and it becomes
                        // the recorded highest.
                        Collections.shuffle(temp);
                        card = temp.get(temp.size()-1);

                        gameScreen.playGroup.highestColor = card.color;
                        gameScreen.playGroup.highestValue = card.value;
                    }else {

                        // getShortestSuit returns one of the suit lists itself, so this sort also
                        // reorders that suit list.
                        ArrayList<Card> shortestSuit = getShortestSuit(spadeList, heartList, clubList, diamondList);
                        Collections.sort(shortestSuit);

                        if(shortestSuit.size() > 0) {
                            card = shortestSuit.get(0);
                        }
                    }
                }
            }
        }
        // Fallbacks in turn: the lowest non-trump card by suit order; then the last non-trump card
        // in hand order; then, if only trumps remain, a random card after shuffling the hand. The
        // last step needs a non-empty hand.
        if(card == null) {
            Collections.sort(heartList);
            Collections.sort(diamondList);
            Collections.sort(clubList);
            Collections.sort(spadeList);

            if (heartList.size() > 0 && !heartList.get(0).trump.equals("trump")) {
                card = heartList.get(0);

            } else if (spadeList.size() > 0&& !spadeList.get(0).trump.equals("trump")) {
                card = spadeList.get(0);

            } else if (clubList.size() > 0&& !clubList.get(0).trump.equals("trump")) {
                card = clubList.get(0);

            } else if (diamondList.size() > 0 && !diamondList.get(0).trump.equals("trump")) {
                card = diamondList.get(0);

            }
        }
        if(card == null) {
            // The loop keeps overwriting card, so the last non-trump card in the hand is the one
            // kept.
            for(Card c : gameRunningPlayer.playerCardList) {
                if(c.trump.equals("trump")) {

                }else {
                    card = c;
                }
            }
        }
        if(card == null) {
            Collections.shuffle(gameRunningPlayer.playerCardList);
            card = gameRunningPlayer.playerCardList.get(0);
        }
        System.out.println(card.value +"                                                                               jjjjjj");
        return  card;
    }

    /**
     * Returns the suit list itself for the colour name, and any name other than spade, heart or
     * clover gets the diamond list. Callers that sort the result also sort that suit list.
     */
    static ArrayList<Card> getColuredCard(ArrayList<Card> spadeList, ArrayList<Card> heartList, ArrayList<Card> clubList, ArrayList<Card> diamondList, String color) {

        if(color.equals("spade")) {
            return spadeList;
        }else if(color.equals("heart")) {
            return heartList;
        }else if(color.equals("clover")) {
            return clubList;
        }

        return diamondList;
    }

    /**
     * Folds the four lists through getShorterSuit. The result is the shortest non-empty list, with
     * ties going to the earlier argument. It is one of the argument lists itself, not a copy, and
     * it is empty only when all four are empty.
     */
    static ArrayList<Card> getShortestSuit(ArrayList<Card> spadeList, ArrayList<Card> heartList, ArrayList<Card> clubList, ArrayList<Card> diamondList) {
        ArrayList<Card> shortestSuit = getShorterSuit(spadeList, heartList);
        shortestSuit = getShorterSuit(shortestSuit, clubList);
        shortestSuit = getShorterSuit(shortestSuit, diamondList);
        return shortestSuit;
    }

    // Picks the shorter non-empty list of the two.
    static ArrayList<Card> getShorterSuit(ArrayList<Card> firstSuit, ArrayList<Card> secondSuit) {
        // Ties keep firstSuit. Sizes 4 and 4 return firstSuit, 2 and 0 return firstSuit, 0 and 3
        // return secondSuit, and two empty lists return secondSuit.
        if(firstSuit.size() < secondSuit.size() && firstSuit.size() != 0) {
            return firstSuit;
        }else if( secondSuit.size() < firstSuit.size() &&  secondSuit.size() != 0) {
            firstSuit = secondSuit;
        }else if(firstSuit.size() == 0) {
            return secondSuit;
        }
        return firstSuit;
    }

    /**
     * Runs the bidding chain. With BIDDINGCOUNT at 0 it sets fixed bids, 2 for the bidder and 5
     * and 3 for the other two by seat, then recurses. Each later call raises the counter and, 0.1
     * s later on the bidder's image, calls the next seat while the counter is below 4. Example
     * from 0 with player1: the counter goes to 1, then 2 for player1, 3 for player4 and 4 for
     * player3, then stops, and each seat's total label shows its bid.
     */
    public static void Bidding(final Player bidder) {
        if(Constants.BIDDINGCOUNT == 0){
            System.out.println(GameScreen.pichlaPlayer+"  2  pichlaPlayerpichlaPlayerpichlaPlayer            "+Constants.BIDDINGCOUNT);
            Constants.BIDDINGCOUNT++;
            if(bidder.getName().equals("player1")) {
                bidder.currentBidding = 2;
                gameScreen.player4.currentBidding = 5;
                gameScreen.player3.currentBidding = 3;
            } else if (bidder.getName().equals("player4")) {
                bidder.currentBidding = 2;
                gameScreen.player1.currentBidding = 3;
                gameScreen.player3.currentBidding = 5;
            }else if (bidder.getName().equals("player3")) {
                bidder.currentBidding = 2;
                gameScreen.player1.currentBidding = 5;
                gameScreen.player4.currentBidding = 3;
            }
            Bidding(bidder);
        } else {
            Constants.BIDDINGCOUNT++;
            if(bidder != null) {
                bidder.img.addAction(sequence(delay(0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is read when the delayed step runs, not when the step was
                        // scheduled.
                        if(Constants.BIDDINGCOUNT < 4) {
                            System.out.println(GameScreen.pichlaPlayer+"  2  pichlaPlayerpichlaPlayerpichlaPlayer            "+Constants.BIDDINGCOUNT);
                            // Seat order: player1 passes to player4, player4 to player3, and
                            // player3 to player1.
                            if(bidder.getName().equals("player1")) {
                                Methods.Bidding(gameScreen.player4);
                            }
                            if(bidder.getName().equals("player3")) {
                                Methods.Bidding(gameScreen.player1);
                            }else if(bidder.getName().equals("player4")) {
                                Methods.Bidding(gameScreen.player3);
                            }
                        }
                    }
                })));
            }
        }
        // This runs on every call, including the recursive one, so the first bidder's label is set
        // twice.
        bidder.totalBid.setText(bidder.currentBidding);
    }

    /**
     * Sends one card from player1 to player3 and one back, both animated, and returns the card
     * coming back. The outgoing card is the given one or, when that is null, the lowest card of
     * player1's shortest non-trump suit. The return card is player3's highest trump, or else its
     * highest card.
     */
    public static Card exchangeCard(Player player1, Player player3, Card card) {
        // Each card given settles one trick of the giver's surplus and of the taker's shortfall, so
        // the person's second pick can be sent to the seat still short.
        player1.playerStaus--;
        player3.playerStaus++;

        ArrayList<Card> cardForLogic = player1.playerCardList;
        ArrayList<Card> spadeList = new ArrayList<>();
        ArrayList<Card> heartList = new ArrayList<>();
        ArrayList<Card> clubList = new ArrayList<>();
        ArrayList<Card> diamondList = new ArrayList<>();

        for(Card card1 : cardForLogic) {
            if(card1.color.equals("spade") && !card1.trump.equals("trump")) {
                spadeList.add(card1);
            }else if(card1.color.equals("heart") && !card1.trump.equals("trump")){
                heartList.add(card1);
            }else if(card1.color.equals("clover") && !card1.trump.equals("trump")) {
                clubList.add(card1);
            }else if(card1.color.equals("diamond") && !card1.trump.equals("trump")) {
                diamondList.add(card1);
            }
        }
        // The argument order spade, heart, diamond, club decides ties here. The chosen list is
        // sorted ascending, so get(0) is its lowest card; player1 must hold a non-trump card when
        // card is null.
        ArrayList<Card> shortestSuit = getShortestSuit(spadeList ,heartList, diamondList , clubList);
        Collections.sort(shortestSuit);
        if(card == null)
            card = shortestSuit.get(0);
        if(card == null) {
            if (spadeList.size() > 0 && !spadeList.get(0).trump.equals("trump")) {
                Collections.sort(spadeList);
                card = spadeList.get(0);
            } else if (heartList.size() > 0 && !heartList.get(0).trump.equals("trump")) {
                Collections.sort(heartList);
                card = heartList.get(0);
            } else if (clubList.size() > 0 && !clubList.get(0).trump.equals("trump")) {
                Collections.sort(clubList);
                card = clubList.get(0);
            } else if (diamondList.size() > 0 && !diamondList.get(0).trump.equals("trump")) {
                Collections.sort(diamondList);
                card = diamondList.get(0);
            }
        }

        final Card finalC = card;
        if(gameScreen != null) {
            // Adding the card to playerGroup takes it out of any group that held it, since a
            // scene2d actor has a single parent.
            gameScreen.playerGroup.addActor(card);
        }
        card.setPosition(player1.getX(), player1.getY());
        // The move takes 1 s, and only then does the card change hands in the lists and both hands
        // get re-sorted. The display always rebuilds gameScreen.player1's row, from x 175 in steps
        // of 70, whichever seats traded.
        finalC.addAction(sequence(moveTo(player3.getX(), player3.getY(), 1f), run(new Runnable() {
            @Override
            public void run() {
                gameScreen.playerGroup.removeActor(finalC);
                player1.playerCardList.remove(finalC);
                player3.playerCardList.add(finalC);

                gameScreen.player1DisplayGroup.clearChildren();
                Methods.getSortedCards(player1, player1.playerCardList);
                Methods.getSortedCards(player3, player3.playerCardList);
                float x= 175;
                for(int i = 0 ;  i < gameScreen.player1.playerCardList.size() ; i++) {
                    gameScreen.player1DisplayGroup.addActor(gameScreen.player1.playerCardList.get(i));
                    gameScreen.player1.playerCardList.get(i).setPosition(x, 0);
                    gameScreen.player1.playerCardList.get(i).setTouchable(Touchable.enabled);
                    gameScreen.player1.playerCardList.get(i).addAction(alpha(1f));
                    x += 70;
                }
            }
        })));

        Card returnCard = null;
        ArrayList<Card> cardForLogic2 = player3.playerCardList;
        // This sorts player3's hand itself. The outgoing card joins that hand only after its 1 s
        // move, so it cannot be picked to come straight back.
        Collections.sort(cardForLogic2);

        // The loop keeps the last trump in ascending order, which is the highest trump.
        for(Card exchange : cardForLogic2 ) {
            if(exchange.trump.equals("trump")) {
                returnCard =exchange;
            }
        }
        if(returnCard == null) {
            Collections.sort(cardForLogic2, Collections.reverseOrder());
            returnCard = cardForLogic2.get(0);
        }

        final Card finalReturnCard = returnCard;
        if(gameScreen != null) {
            gameScreen.playerGroup.addActor(returnCard);
        }
        returnCard.setPosition(player3.getX(), player3.getY());
        // The 1.1 s delay lets the outgoing card land first. The return finishes about 2.1 s after
        // the call, and its callback shows gameScreen.img again.
        finalReturnCard.addAction(sequence(delay(1.1f) ,moveTo(player1.getX(), player1.getY(), 1f), run(new Runnable() {
            @Override
            public void run() {
                gameScreen.playerGroup.removeActor(finalReturnCard);
                player3.playerCardList.remove(finalReturnCard);
                player1.playerCardList.add(finalReturnCard);

                gameScreen.player1DisplayGroup.clearChildren();
                Methods.getSortedCards(player1, player1.playerCardList);
                Methods.getSortedCards(player3, player3.playerCardList);
                float x= 175;
                for(int i = 0 ;  i < gameScreen.player1.playerCardList.size() ; i++) {
                    gameScreen.player1DisplayGroup.addActor(gameScreen.player1.playerCardList.get(i));
                    gameScreen.player1.playerCardList.get(i).setPosition(x, 0);
                    gameScreen.player1.playerCardList.get(i).setTouchable(Touchable.enabled);
                    gameScreen.player1.playerCardList.get(i).addAction(alpha(1f));
                    x += 70;
                }
                gameScreen.img.setVisible(true);
            }
        })));
        return returnCard;
    }

    /**
     * Decides card swaps from playerStaus, which is tricks minus bid. A giver with a surplus of 2
     * or more trades twice: once to each of two short seats, or twice to one seat short by 2 or
     * more. A surplus of 1 or more with one short seat trades once, with player2 checked first.
     * The second trade waits 3.1 s, past the 2.1 s the first trade takes. If the giver is the
     * human seat, its hand is raised and enabled so the person picks that card instead. Example:
     * statuses 2, -1, 0 match only the single trade to player2.
     */
    public static void cardExchange(final Player player1, final Player player2 ,final Player player3, final Card cardd) {

        // Example: statuses 2, -1, -1 trade once to each short seat, and exchangeCard moves them
        // to 0, 0, 0 after both trades.
        if(player1.playerStaus >= 2 && player2.playerStaus < 0 && player3.playerStaus < 0) {
            exchangeCard(player1,player2,cardd);

            gameScreen.img.setVisible(false);
            player1.addAction(sequence(delay(3.1f) , run(new Runnable() {
                @Override
                public void run() {
                    gameScreen.img.setVisible(false);
                    if(player1.getName().equals("player1")){
                        gameScreen.img.setVisible(false);
                        gameScreen.player1DisplayGroup.setTouchable(Touchable.enabled);
                        gameScreen.player1DisplayGroup.moveBy(0, 50);
                        gameScreen.excangeStatus = true;
                    }else {
                        exchangeCard(player1,player3,cardd);
                    }
                }
            })));
        } else if(player1.playerStaus >= 2 && player2.playerStaus < -1 && player3.playerStaus >=0 ) {
            gameScreen.img.setVisible(false);
            exchangeCard(player1,player2,cardd);
            player1.addAction(sequence(delay(3.1f), run(new Runnable() {
                @Override
                public void run() {

                    gameScreen.img.setVisible(false);
                    if(player1.getName().equals("player1")){
                        gameScreen.player1DisplayGroup.setTouchable(Touchable.enabled);
                        gameScreen.player1DisplayGroup.moveBy(0, 50);
                        gameScreen.excangeStatus = true;
                    }else {
                        exchangeCard(player1,player2,cardd);
                    }
                }
            })));
        } else if(player1.playerStaus >= 2 && player2.playerStaus >=0 && player3.playerStaus < -1) {
            gameScreen.img.setVisible(false);
            exchangeCard(player1,player3,cardd);
            player1.addAction(sequence(delay(3.1f), run(new Runnable() {
                @Override
                public void run() {
                    gameScreen.img.setVisible(false);
                    if(player1.getName().equals("player1")){
                        gameScreen.player1DisplayGroup.setTouchable(Touchable.enabled);
                        gameScreen.player1DisplayGroup.moveBy(0, 50);
                        gameScreen.excangeStatus = true;
                    }else {
                        exchangeCard(player1,player3,cardd);
                    }
                }
            })));
        } else if(player1.playerStaus >= 1 && player2.playerStaus < 0 ) {
            gameScreen.img.setVisible(false);
            exchangeCard(player1,player2,cardd);
        }  else if(player1.playerStaus >= 1 && player3.playerStaus < 0 ) {
            gameScreen.img.setVisible(false);
            exchangeCard(player1,player3,cardd);
        }
    }

    /**
     * Picks trump from the hand of a seat chosen by the last trick winner. Trump is the most
     * common suit in that hand, with ties going to spade, then heart, diamond and clover. Every
     * card of the three hands is flagged trump or not, TRUMP_SELECTION is stored, and the choice
     * is saved to preferences.
     */
    public static void ChangeTrump(Player player1, Player player2, Player player3) {
        Player otherPlayer;

        // The swaps move the choosing hand into player1. If player1 won last, player3's hand
        // decides; if player3 won, player2's hand decides; otherwise player1's own hand decides.
        // Only the local references change.
        if(player1 == GameScreen.pichlaPlayer){
            otherPlayer = player3;
            player3 = player1;
            player1 = otherPlayer;
        }else if(player3 == GameScreen.pichlaPlayer){
            otherPlayer = player2;
            player2 = player1;
            player1 = otherPlayer;
        }

        String suite = "";

        int spade=0 , heart=0 , clover=0 , diamond=0;
        for(Card c : player1.playerCardList) {
            if(c.color.equals("spade")) {
                spade++;
            } else if(c.color.equals("heart")) {
                heart++;
            }else if(c.color.equals("diamond")) {
                diamond++;
            }else if(c.color.equals("clover")) {
                clover++;
            }
        }

        // Example: spade 3, heart 4, diamond 4, clover 2 gives heart. An empty hand gives spade,
        // since all counts are 0.
        if (spade >= heart && spade >= diamond  && spade >= clover) {
            suite = "spade";
        }else if (heart >= spade && heart >= diamond && heart >= clover) {
            suite = "heart";
        }else if (diamond >= spade && diamond >= heart && diamond >= clover) {
            suite = "diamond";
        }else if (clover >= spade && clover >= diamond && clover >= heart) {
            suite = "clover";
        }

        // Diamond is 3 and clover is 2, matching the numbers that getCard and selectTrump use.
        if(suite.equals("spade")) {
            Constants.TRUMP_SELECTION = 0;
        }else if(suite.equals("heart")) {
            Constants.TRUMP_SELECTION = 1;
        } else if(suite.equals("diamond")) {
            Constants.TRUMP_SELECTION = 3;
        } else if(suite.equals("clover")) {
            Constants.TRUMP_SELECTION = 2;
        }

        // Every card's flag is rewritten, so a trump flag left from an earlier choice is cleared.
        for(Card c : player1.playerCardList) {
            if(c.color.equals(suite)) {
                c.trump = "trump";
            }else c.trump = "";
        }

        for(Card c : player2.playerCardList) {
            if(c.color.equals(suite)) {
                c.trump = "trump";
            }else c.trump = "";
        }

        for(Card c : player3.playerCardList) {
            if(c.color.equals(suite)) {
                c.trump = "trump";
            }else c.trump = "";
        }

        MainClass.trumpSelectionPrefrence.putInteger("ttrumpSelectionPrefrence", Constants.TRUMP_SELECTION );
        MainClass.trumpSelectionPrefrence.flush();
    }

    /**
     * Shows a touchable full-screen backdrop, so touches on it go to it rather than to actors
     * beneath. On top sit four suit buttons whose ids 3, 2, 1 and 0 match TRUMP_SELECTION for
     * diamond, club, heart and spade. trumpArray is cleared first so it holds just these four.
     */
    public static Group selectTrump() {
        final Group group = new Group();
        ChooseImages.trumpArray.clear();
        Methods.getImage(group, "", "bg/black.png", 0, 0, Constants.GAME_WIDTH, Constants.GAME_HEIGHT, 1, 1, true, Touchable.enabled);
        ChooseImages.trumpArray.add(new ChooseImages(group, 0, 435, 300, 3, "setting mainpage/select suits/diamonds.png", "selectTrump"));
        ChooseImages.trumpArray.add(new ChooseImages(group, 0, 550, 300, 2, "setting mainpage/select suits/clubs.png", "selectTrump"));
        ChooseImages.trumpArray.add(new ChooseImages(group, 0, 665, 300, 1, "setting mainpage/select suits/hearts.png", "selectTrump"));
        ChooseImages.trumpArray.add(new ChooseImages(group, 0, 780, 300, 0, "setting mainpage/select suits/spades.png", "selectTrump"));

        gameScreen.gameStage.addActor(group);
        return group;
    }

    public static void player1ExchangeCard(Card card, final Player player1) {

        // moveTo without a duration finishes on the card's next act, and the run step does
        // nothing.
        card.addAction(sequence(moveTo(player1.getX(), player1.getY()), run(new Runnable() {
            @Override
            public void run() {

            }
        })));

    }

}
