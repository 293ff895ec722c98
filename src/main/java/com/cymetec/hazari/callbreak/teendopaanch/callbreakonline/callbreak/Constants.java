/*
 * Holds the callbreak settings, scores, bids and card lists as static fields shared by the
 * package. MainClass fills them from stored preferences, and ChooseImages changes the selections
 * and clears the point lists.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak;

import java.util.ArrayList;

public class Constants{
    /**
     * BOARD_SELECTION defaults to 1 and the rest to 0, so TRUMP_SELECTION means spade until it is
     * changed.
     */
    public static int CARD_SELECTION, BOARD_SELECTION = 1, ROUND, ROUND_SELECTION, TRUMP_SELECTION, BIDDINGCOUNT;
    public static boolean SOUND_OFF;
    public static int player1Points, player2Points, player3Points, player4Points;
    public static int player1Bid, player2Bid, player3Bid, player4Bid;
    public static ArrayList<Card> allCards = new ArrayList<Card>();
    /**
     * Index i of each list is the same round for every player. savePoints reads them up to player
     * 1's length.
     */
    public static ArrayList<Float> player1PointArray = new ArrayList<Float>(), player2PointArray = new ArrayList<Float>()
            , player3PointArray = new ArrayList<Float>(), player4PointArray = new ArrayList<Float>();
    public static ArrayList<Card> localPlayer1Cards = new ArrayList<Card>(), localPlayer2Cards = new ArrayList<Card>(),
    localPlayer3Cards = new ArrayList<Card>(), localPlayer4Cards = new ArrayList<Card>();
    public static boolean RESUMEGAME = false, RESTRICTION = false;

}
