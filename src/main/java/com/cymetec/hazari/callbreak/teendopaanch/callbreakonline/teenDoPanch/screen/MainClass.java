/*
 * A libGDX Screen used only as a start-up step: show() opens every Preferences store the game
 * uses, copies stored settings, bids and totals into the static fields of Constants, applies
 * defaults where a stored value is still zero, and then hands control to a LoadingScreen. The
 * Preferences arrays are static but are filled only in show(), so getPoints, getLocalCards and
 * savePoints hit null entries if called before show() has run. getPoints and savePoints move the
 * per-round score lists to and from twenty rows per player. getLocalCards rebuilds saved hands
 * from thirteen slots per player, and getCards builds and shuffles a fresh deck.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Collections;

public class MainClass implements Screen{

    /**
     * Three parallel arrays per player hold, for slots 0 to 12, the int and the two strings that
     * getLocalCards passes to the Card constructor.
     */
    public static Preferences[] Player1CardValue = new Preferences[13];
    public static Preferences[] Player1CardColor = new Preferences[13];
    public static Preferences[] Player1CardString = new Preferences[13];

    public static Preferences[] Player2CardValue = new Preferences[13];
    public static Preferences[] Player2CardColor = new Preferences[13];
    public static Preferences[] Player2CardString = new Preferences[13];

    public static Preferences[] Player3CardValue = new Preferences[13];
    public static Preferences[] Player3CardColor = new Preferences[13];
    public static Preferences[] Player3CardString = new Preferences[13];

    public static Preferences[] Player4CardValue = new Preferences[13];
    public static Preferences[] Player4CardColor = new Preferences[13];
    public static Preferences[] Player4CardString = new Preferences[13];

    /**
     * Each player has twenty score rows, stored under file and key i+"ta" through i+"td".
     */
    public static Preferences[] Player1Points = new Preferences[20];
    public static Preferences[] Player2Points = new Preferences[20];
    public static Preferences[] Player3Points = new Preferences[20];
    public static Preferences[] Player4Points = new Preferences[20];
    public static Preferences soundPrefrences,musicPrefrences,roundPrefrence,pichalaPlayerPrefrences,
            player1LocalPoints,player2LocalPoints,player3LocalPoints,player4LocalPoints,Player1Bid,Player2Bid,Player3Bid,Player4Bid,
    boardSelectionPrefrence,cardSelectionPrefrence,trumpSelectionPrefrence,roundSelectionPrefrences;
    
    @Override
    public void show() {

        // getPreferences returns the named store even if nothing was ever saved, and reads of
        // missing keys give libGDX defaults: 0 for integers and floats, false for booleans.
        soundPrefrences = Gdx.app.getPreferences("tsound");
        musicPrefrences = Gdx.app.getPreferences("tmusic");
        roundPrefrence = Gdx.app.getPreferences("troundPrefrence");
        pichalaPlayerPrefrences = Gdx.app.getPreferences("tpichlaPlayer");
        player1LocalPoints = Gdx.app.getPreferences("tplayer1LocalPoints");
        player2LocalPoints = Gdx.app.getPreferences("tplayer2LocalPoints");
        player3LocalPoints = Gdx.app.getPreferences("tplayer3LocalPoints");
        player4LocalPoints = Gdx.app.getPreferences("tplayer4LocalPoints");
        Player1Bid =      Gdx.app.getPreferences("tPlayer1Bid");
        Player2Bid =      Gdx.app.getPreferences("tPlayer2Bid");
        Player3Bid =      Gdx.app.getPreferences("tPlayer3Bid");
        Player4Bid =      Gdx.app.getPreferences("tPlayer4Bid");
        boardSelectionPrefrence = Gdx.app.getPreferences("tboardSelectionPrefrence");
        cardSelectionPrefrence = Gdx.app.getPreferences("tcardSelectionPrefrence");
        trumpSelectionPrefrence = Gdx.app.getPreferences("ttrumpSelectionPrefrence");
        roundSelectionPrefrences = Gdx.app.getPreferences("troundSelectionPrefrences");


        // Both loops must finish before getPoints runs below, since it reads every row of the
        // points arrays.
        for(int i=0;i<13;i++)
        {
            Player1CardValue[i] = Gdx.app.getPreferences(i+"ti");
            Player1CardColor[i] = Gdx.app.getPreferences(i+"tii");
            Player1CardString[i] = Gdx.app.getPreferences(i+"tiii");

            Player2CardValue[i] = Gdx.app.getPreferences(i+"tj");
            Player2CardColor[i] = Gdx.app.getPreferences(i+"tjj");
            Player2CardString[i] = Gdx.app.getPreferences(i+"tjjj");

            Player3CardValue[i] = Gdx.app.getPreferences(i+"tk");
            Player3CardColor[i] = Gdx.app.getPreferences(i+"tkk");
            Player3CardString[i] = Gdx.app.getPreferences(i+"tkkk");

            Player4CardValue[i] = Gdx.app.getPreferences(i+"tl");
            Player4CardColor[i] = Gdx.app.getPreferences(i+"tll");
            Player4CardString[i] = Gdx.app.getPreferences(i+"tlll");
        }

        for(int i=0;i<20;i++)
        {
            Player1Points[i] = Gdx.app.getPreferences(i+"ta");
            Player2Points[i] = Gdx.app.getPreferences(i+"tb");
            Player3Points[i] = Gdx.app.getPreferences(i+"tc");
            Player4Points[i] = Gdx.app.getPreferences(i+"td");
        }

        // A stored 0 means no board was chosen yet, so it becomes 1 in memory only; the store
        // keeps 0.
        Constants.BOARD_SELECTION = boardSelectionPrefrence.getInteger("tboardSelectionPrefrence");
        Constants.TRUMP_SELECTION = trumpSelectionPrefrence.getInteger("ttrumpSelectionPrefrence");
        Constants.SOUND_OFF = soundPrefrences.getBoolean("sound");
        if(Constants.BOARD_SELECTION == 0)
        {
            Constants.BOARD_SELECTION = 1;
        }
        // CARD_SELECTION gets no default: 0 makes Player.drawCards use the red back, and any other
        // value uses the blue one.
        Constants.CARD_SELECTION = cardSelectionPrefrence.getInteger("tcardSelectionPrefrence");

        Constants.player1Points = player1LocalPoints.getInteger("tplayer1LocalPoints");
        Constants.player2Points = player2LocalPoints.getInteger("tplayer2LocalPoints");
        Constants.player3Points = player3LocalPoints.getInteger("tplayer3LocalPoints");
        Constants.player4Points = player4LocalPoints.getInteger("tplayer4LocalPoints");

        Constants.player3Bid = Player3Bid.getInteger("tplayer3Bid");
        Constants.player4Bid = Player4Bid.getInteger("tplayer4Bid");

        Constants.player2Bid = Player2Bid.getInteger("tplayer2Bid");
        Constants.player1Bid = Player1Bid.getInteger("tplayer1Bid");

        // Needs the twenty points rows per player opened in the loop above.
        getPoints();

        Constants.ROUND = roundPrefrence.getInteger("troundPrefrence");

        // On a first run ROUND becomes 6 in memory, but ROUND - 1 = 5 is stored, so the next
        // launch reads 5 and skips this branch.
        if(Constants.ROUND == 0)
        {
            Constants.ROUND = 6;
            roundPrefrence.putInteger("troundPrefrence",Constants.ROUND - 1);
            roundPrefrence.flush();
        }


        Constants.ROUND_SELECTION = roundSelectionPrefrences.getInteger("troundSelectionPrefrences");
        // Unlike ROUND, the default 6 is stored unchanged.
        if(Constants.ROUND_SELECTION == 0)
        {
            Constants.ROUND_SELECTION = 6;
            roundSelectionPrefrences.putInteger("troundSelectionPrefrences",Constants.ROUND_SELECTION );
            roundSelectionPrefrences.flush();
        }

        System.out.println(Constants.ROUND+"ROUNDROUNDROUNDROUNDROUNDROUNDROUNDROUNDROUNDROUNDROUND");


        // Both stages use the same game size. The ExtendViewport keeps the aspect ratio and
        // extends the world along one axis, while the StretchViewport fills the screen and may
        // distort. Setting the screen on the running Game calls hide() here and then show() on the
        // splash.
        LoadingScreen splash = new LoadingScreen(new Stage(new ExtendViewport(Constants.GAME_WIDTH,Constants.GAME_HEIGHT)),new Stage(new StretchViewport(Constants.GAME_WIDTH,Constants.GAME_HEIGHT)));
        ((Game) Gdx.app.getApplicationListener()).setScreen(splash);


    }

    @Override
    public void render(float delta) {

    }

    @Override
    public void resize(int width, int height) {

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
     * Rebuilds the four score lists from storage. A row is kept when any player has a nonzero
     * value in it, and then all four values are appended, so the lists end equal in length.
     * Example: rows 0, 1 and 3 hold scores and row 2 is zero for everyone, so each list gets three
     * entries and row 2 is dropped. A round in which every player scored exactly 0 is dropped the
     * same way.
     */
    public static void getPoints()
    {
        Constants.player1PointArray.clear();
        Constants.player2PointArray.clear();
        Constants.player3PointArray.clear();
        Constants.player4PointArray.clear();

        for(int i=0;i<20;i++)
        {

            if(Player1Points[i].getFloat(i+"ta") != 0 ||
                    Player2Points[i].getFloat(i+"tb") != 0 ||
                    Player3Points[i].getFloat(i+"tc") != 0 ||
                    Player4Points[i].getFloat(i+"td") != 0)
            {
                Constants.player1PointArray.add(Player1Points[i].getFloat(i+"ta"));
                Constants.player2PointArray.add(Player2Points[i].getFloat(i+"tb"));
                Constants.player3PointArray.add(Player3Points[i].getFloat(i+"tc"));
                Constants.player4PointArray.add(Player4Points[i].getFloat(i+"td"));
            }

        }
    }

    /**
     * Builds a fresh deck in Constants.allCards and shuffles it. remove() is called on each card
     * of the previous deck before the list is emptied.
     */
    public static void getCards()
    {

        if(Constants.allCards.size()>0)
        {
            for(Card c : Constants.allCards)
            {
                c.remove();
            }
        }

        Constants.allCards.clear();

        String suit = "";

        // cardno advances for every rank of every suit, including skipped ones, so image numbers
        // stay fixed at 1 to 52: spades 1 to 13, hearts 14 to 26, clovers 27 to 39, diamonds 40 to
        // 52. Example: heart 9 is j = 1, i = 9, cardno = 14 + 7 = 21.
        int cardno = 1;

        for(int j=0;j<4;j++)
        {
            int i=2;

            if(j==0)
            {
                suit = "spade";
            }
            if(j==1)
            {
                suit = "heart";
            }
            if(j==2)
            {
                suit = "clover";
            }
            if(j==3)
            {
                suit = "diamond";
            }

            while(i < 15)
            {

                // cards below 7 are skipped, and the 7 is only kept for spade and clover
                if(i > 7 || (i == 7 && !suit.equals("heart") && !suit.equals("diamond")))
                {
                    // Nothing is added to the list here; it goes to the Card constructor. The kept
                    // cards are ranks 8 to 14 of each suit plus the 7 of spade and of clover, 30
                    // in all, enough for three ten-card hands as Player takes them.
                    new Card(i,suit,"allcards/"+cardno+".png",Constants.allCards);
                }
                i++;
                cardno++;
            }
        }

        // Each call applies a new random permutation to the whole list, using Collections' default
        // random source.
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
        Collections.shuffle(Constants.allCards);
    }
    
    /**
     * Rebuilds saved hands into the localPlayer lists. A slot whose value reads 0, which is what a
     * never-written key returns, counts as empty and is skipped. Each player's slots are checked
     * separately, so empty slots can sit at any position.
     */
    public static void getLocalCards()
    {
        for(int i=0;i<13;i++)
        {
            if((Player1CardValue[i].getInteger(i+"ti")) != 0)
            {
                new Card(Player1CardValue[i].getInteger(i+"ti"), Player1CardColor[i].getString(i+"tii"),Player1CardString[i].getString(i+"tiii"), Constants.localPlayer1Cards);
            }
    
            if((Player2CardValue[i].getInteger(i+"tj")) != 0)
            {
                new Card(Player2CardValue[i].getInteger(i+"tj"), Player2CardColor[i].getString(i+"tjj"),Player2CardString[i].getString(i+"tjjj"), Constants.localPlayer2Cards);
            }
    
            if((Player3CardValue[i].getInteger(i+"tk")) != 0)
            {
                new Card(Player3CardValue[i].getInteger(i+"tk"), Player3CardColor[i].getString(i+"tkk"),Player3CardString[i].getString(i+"tkkk"), Constants.localPlayer3Cards);
            }
    
            if((Player4CardValue[i].getInteger(i+"tl")) != 0)
            {
                new Card(Player4CardValue[i].getInteger(i+"tl"), Player4CardColor[i].getString(i+"tll"),Player4CardString[i].getString(i+"tlll"), Constants.localPlayer4Cards);
            }
        }
    }

    /**
     * Writes the score lists back to storage. All 20 rows are zeroed first, so rows beyond the
     * current list length cannot keep old scores that getPoints would reload.
     */
    public static void savePoints()
    {
        // Every put is followed by a flush, so each row is written to storage at once, one write
        // per call.
        for(int i=0;i<20;i++)
        {
            Player1Points[i].putFloat(i+"ta",0);
            Player1Points[i].flush();
            Player2Points[i].putFloat(i+"tb",0);
            Player2Points[i].flush();
            Player3Points[i].putFloat(i+"tc",0);
            Player3Points[i].flush();
            Player4Points[i].putFloat(i+"td",0);
            Player4Points[i].flush();
        }

        // The bound is player 1's list size. That list must hold at most 20 entries, and player
        // 3's and player 4's lists must be at least as long, or indexing throws.
        for(int i=0;i<Constants.player1PointArray.size();i++)
        {
            Player1Points[i].putFloat(i+"ta", Constants.player1PointArray.get(i));
            Player1Points[i].flush();
            Player3Points[i].putFloat(i+"tc", Constants.player3PointArray.get(i));
            Player3Points[i].flush();
            Player4Points[i].putFloat(i+"td", Constants.player4PointArray.get(i));
            Player4Points[i].flush();
        }

    }



}
