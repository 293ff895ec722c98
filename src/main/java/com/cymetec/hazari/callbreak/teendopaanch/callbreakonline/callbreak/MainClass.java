/*
 * A startup screen that opens every Preferences file the card game uses, loads the saved settings,
 * scores and bids into Constants, and then hands over to LoadingScreen. The Preferences handles
 * are static and stay null until show has run, so getPoints, getLocalCards, savePoints and other
 * classes that write scores depend on it having run first. getCards builds and shuffles a fresh
 * 52-card deck and getLocalCards rebuilds saved hands. getPoints and savePoints move scores
 * between the 20 stored rows and the four in-memory lists.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen.LoadingScreen;

import java.util.Collections;

public class MainClass implements Screen{

    /**
     * Each hand slot has its own Preferences file, and the key inside matches the file name. Slot
     * i of player 1's card value is file i+"ci", so slot 3 is "3ci". Each player has thirteen
     * slots.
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
     * Each player has twenty score rows, one for each round the settings allow, stored under file and key i+"ca" through i+"cd".
     */
    public static Preferences[] Player1Points = new Preferences[20];
    public static Preferences[] Player2Points = new Preferences[20];
    public static Preferences[] Player3Points = new Preferences[20];
    public static Preferences[] Player4Points = new Preferences[20];
    /**
     * Single-value files opened in show. The settings, round and local points use a key equal to
     * the file name, while sound uses the key "sound".
     */
    public static Preferences soundPrefrences,roundPrefrence,pichalaPlayerPrefrences,
            player1LocalPoints,player2LocalPoints,player3LocalPoints,player4LocalPoints,Player1Bid,Player2Bid,Player3Bid,Player4Bid,
    boardSelectionPrefrence,cardSelectionPrefrence,trumpSelectionPrefrence,roundSelectionPrefrences;
    
    @Override
    public void show() {

        soundPrefrences = Gdx.app.getPreferences("csound");
        roundPrefrence = Gdx.app.getPreferences("croundPrefrence");
        pichalaPlayerPrefrences = Gdx.app.getPreferences("cpichlaPlayer");
        player1LocalPoints = Gdx.app.getPreferences("cplayer1LocalPoints");
        player2LocalPoints = Gdx.app.getPreferences("cplayer2LocalPoints");
        player3LocalPoints = Gdx.app.getPreferences("cplayer3LocalPoints");
        player4LocalPoints = Gdx.app.getPreferences("cplayer4LocalPoints");
        Player1Bid =      Gdx.app.getPreferences("cPlayer1Bid");
        Player2Bid =      Gdx.app.getPreferences("cPlayer2Bid");
        Player3Bid =      Gdx.app.getPreferences("cPlayer3Bid");
        Player4Bid =      Gdx.app.getPreferences("cPlayer4Bid");
        boardSelectionPrefrence = Gdx.app.getPreferences("cboardSelectionPrefrence");
        cardSelectionPrefrence = Gdx.app.getPreferences("ccardSelectionPrefrence");
        trumpSelectionPrefrence = Gdx.app.getPreferences("ctrumpSelectionPrefrence");
        roundSelectionPrefrences = Gdx.app.getPreferences("croundSelectionPrefrences");


        // Thirteen slots per player, each with a value, color and path file. The suffixes ci, cj,
        // ck and cl, doubled for color and tripled for path, keep the players apart.
        for(int i=0;i<13;i++)
        {
            Player1CardValue[i] = Gdx.app.getPreferences(i+"ci");
            Player1CardColor[i] = Gdx.app.getPreferences(i+"cii");
            Player1CardString[i] = Gdx.app.getPreferences(i+"ciii");

            Player2CardValue[i] = Gdx.app.getPreferences(i+"cj");
            Player2CardColor[i] = Gdx.app.getPreferences(i+"cjj");
            Player2CardString[i] = Gdx.app.getPreferences(i+"cjjj");

            Player3CardValue[i] = Gdx.app.getPreferences(i+"ck");
            Player3CardColor[i] = Gdx.app.getPreferences(i+"ckk");
            Player3CardString[i] = Gdx.app.getPreferences(i+"ckkk");

            Player4CardValue[i] = Gdx.app.getPreferences(i+"cl");
            Player4CardColor[i] = Gdx.app.getPreferences(i+"cll");
            Player4CardString[i] = Gdx.app.getPreferences(i+"clll");
        }

        for(int i=0;i<20;i++)
        {
            Player1Points[i] = Gdx.app.getPreferences(i+"ca");
            Player2Points[i] = Gdx.app.getPreferences(i+"cb");
            Player3Points[i] = Gdx.app.getPreferences(i+"cc");
            Player4Points[i] = Gdx.app.getPreferences(i+"cd");
        }

        // A missing key reads as 0, so on first launch trump selection 0 (spade) applies, while
        // board 0 is replaced by 1.
        Constants.BOARD_SELECTION = boardSelectionPrefrence.getInteger("cboardSelectionPrefrence");
        Constants.TRUMP_SELECTION = trumpSelectionPrefrence.getInteger("ctrumpSelectionPrefrence");
        if(Constants.BOARD_SELECTION == 0)
        {
            Constants.BOARD_SELECTION = 1;
        }
        Constants.CARD_SELECTION = cardSelectionPrefrence.getInteger("ccardSelectionPrefrence");
        // With no saved key SOUND_OFF reads false.
        Constants.SOUND_OFF = soundPrefrences.getBoolean("sound");

        // Saved running points and bids for the four players, each 0 when nothing was stored.
        Constants.player1Points = player1LocalPoints.getInteger("cplayer1LocalPoints");
        Constants.player2Points = player2LocalPoints.getInteger("cplayer2LocalPoints");
        Constants.player3Points = player3LocalPoints.getInteger("cplayer3LocalPoints");
        Constants.player4Points = player4LocalPoints.getInteger("cplayer4LocalPoints");

        Constants.player3Bid = Player3Bid.getInteger("cplayer3Bid");
        Constants.player4Bid = Player4Bid.getInteger("cplayer4Bid");

        Constants.player2Bid = Player2Bid.getInteger("cplayer2Bid");
        Constants.player1Bid = Player1Bid.getInteger("cplayer1Bid");

        // getPoints must come after the loop that opens the 20 score files, since it reads each of
        // them.
        getPoints();

        Constants.ROUND = roundPrefrence.getInteger("croundPrefrence");

        // On first launch a game of 5 rounds is set up, the same default ResultScreen restores
        // after the last round.
        if(Constants.ROUND == 0)
        {
            Constants.ROUND = 5;
            roundPrefrence.putInteger("croundPrefrence",Constants.ROUND);
            roundPrefrence.flush();
        }


        // The saved round selection gets the same first-launch default of 5; ChooseImages keeps it
        // equal to ROUND.
        Constants.ROUND_SELECTION = roundSelectionPrefrences.getInteger("croundSelectionPrefrences");
        if(Constants.ROUND_SELECTION == 0)
        {
            Constants.ROUND_SELECTION = 5;
            roundSelectionPrefrences.putInteger("croundSelectionPrefrences",Constants.ROUND_SELECTION );
            roundSelectionPrefrences.flush();
        }

        // Two stages are passed, one with an ExtendViewport and one with a StretchViewport, both
        // on a 1280 by 720 world.
        LoadingScreen splash = new LoadingScreen(new Stage(new ExtendViewport(1280,720)),new Stage(new StretchViewport(1280,720)));
        ((Game) Gdx.app.getApplicationListener()).setScreen(splash);


    }

    /**
     * render and the other callbacks do nothing, because all of this screen's work is in show,
     * which replaces it with LoadingScreen at once.
     */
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
     * Rebuilds the four in-memory score lists from storage. Each kept row is appended to all four
     * lists together, so they stay the same length and aligned by index.
     */
    public static void getPoints()
    {
        Constants.player1PointArray.clear();
        Constants.player2PointArray.clear();
        Constants.player3PointArray.clear();
        Constants.player4PointArray.clear();

        for(int i=0;i<20;i++)
        {

            // A row is kept if any player's score in it is non-zero, and skipped rows leave no
            // gap. With rows 0, 1 and 3 set and row 2 all zero, each list gets three entries. A
            // row where all four players scored exactly 0 is therefore not reloaded.
            if(Player1Points[i].getFloat(i+"ca") != 0 ||
                    Player2Points[i].getFloat(i+"cb") != 0 ||
                    Player3Points[i].getFloat(i+"cc") != 0 ||
                    Player4Points[i].getFloat(i+"cd") != 0)
            {
                Constants.player1PointArray.add(Player1Points[i].getFloat(i+"ca"));
                Constants.player2PointArray.add(Player2Points[i].getFloat(i+"cb"));
                Constants.player3PointArray.add(Player3Points[i].getFloat(i+"cc"));
                Constants.player4PointArray.add(Player4Points[i].getFloat(i+"cd"));
            }

        }
    }

    /**
     * Replaces the shared deck with a new shuffled 52-card one. Cards already in the deck are
     * first taken off their parent actors, so none of the old deck stays on screen.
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

        // cardno advances for every rank, so the image number is suit index * 13 + rank - 1. For
        // example, the spade 2 uses 1.png and the heart 8 uses 20.png. 4 suits of 13 ranks give
        // the 52 cards that the four hands of 13 take.
        int cardno = 1;

        // The suit order spade, heart, clover, diamond fixes the image numbers; for example the
        // diamond ace (j 3, rank 14) uses 52.png.
        for(int j=0;j<4;j++)
        {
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

            // Ranks run 2 to 14. Each Card adds itself to Constants.allCards in its constructor,
            // so nothing is added here explicitly.
            for(int i=2;i<15;i++)
            {
                new Card(i,suit,"allcards/"+cardno+".png",Constants.allCards);
                cardno++;
            }
        }

        // Until this shuffle the list is in suit-then-rank order, matching the image numbers.
        Collections.shuffle(Constants.allCards);
    }
    
    /**
     * Rebuilds the four saved hands from their 13 slots each, appending cards in slot order to
     * Constants.localPlayer1Cards through localPlayer4Cards.
     */
    public static void getLocalCards()
    {
        for(int i=0;i<13;i++)
        {
            // A slot whose value reads 0, because it was never written or was stored as 0, is
            // skipped. A saved hand with such slots therefore comes back with fewer than 13 cards.
            if((Player1CardValue[i].getInteger(i+"ci")) != 0)
            {
                // The color and path come from the cii and ciii files of the same slot, so all
                // three files of a slot must be written together.
                new Card(Player1CardValue[i].getInteger(i+"ci"), Player1CardColor[i].getString(i+"cii"),Player1CardString[i].getString(i+"ciii"), Constants.localPlayer1Cards);
            }
    
            if((Player2CardValue[i].getInteger(i+"cj")) != 0)
            {
                new Card(Player2CardValue[i].getInteger(i+"cj"), Player2CardColor[i].getString(i+"cjj"),Player2CardString[i].getString(i+"cjjj"), Constants.localPlayer2Cards);
            }
    
            if((Player3CardValue[i].getInteger(i+"ck")) != 0)
            {
                new Card(Player3CardValue[i].getInteger(i+"ck"), Player3CardColor[i].getString(i+"ckk"),Player3CardString[i].getString(i+"ckkk"), Constants.localPlayer3Cards);
            }
    
            if((Player4CardValue[i].getInteger(i+"cl")) != 0)
            {
                new Card(Player4CardValue[i].getInteger(i+"cl"), Player4CardColor[i].getString(i+"cll"),Player4CardString[i].getString(i+"clll"), Constants.localPlayer4Cards);
            }
        }
    }

    /**
     * Writes the score lists back to storage. All 20 rows are zeroed first, so rows beyond the
     * current list length cannot keep old scores that getPoints would reload.
     */
    public static void savePoints()
    {
        for(int i=0;i<20;i++)
        {
            Player1Points[i].putFloat(i+"ca",0);
            Player1Points[i].flush();
            Player2Points[i].putFloat(i+"cb",0);
            Player2Points[i].flush();
            Player3Points[i].putFloat(i+"cc",0);
            Player3Points[i].flush();
            Player4Points[i].putFloat(i+"cd",0);
            Player4Points[i].flush();
        }

        // The bound is player 1's list size. That list must hold at most 20 entries, and the other
        // lists must be at least as long, or indexing throws.
        for(int i=0;i<Constants.player1PointArray.size();i++)
        {
            // Row i of each player is written from index i of that player's list, which keeps the
            // rows aligned as getPoints expects.
            Player1Points[i].putFloat(i+"ca", Constants.player1PointArray.get(i));
            Player1Points[i].flush();
            Player2Points[i].putFloat(i+"cb", Constants.player2PointArray.get(i));
            Player2Points[i].flush();
            Player3Points[i].putFloat(i+"cc", Constants.player3PointArray.get(i));
            Player3Points[i].flush();
            Player4Points[i].putFloat(i+"cd", Constants.player4PointArray.get(i));
            Player4Points[i].flush();
        }

    }



}
