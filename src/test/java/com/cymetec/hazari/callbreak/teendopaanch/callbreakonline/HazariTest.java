/*
 * Drives the Hazari screen on the headless test game, and also calls its static rules directly.
 * Each test opens a fresh game and puts a new Hazari on it. The deal test taps the person's
 * thirteen cards into four hands, lets the screen play them out over frames, and checks the
 * scores. The other tests build hands as value and suit pairs and pass them to rank, winner,
 * points and split. Together they pin down the kinds of hand, tie-breaking, four-card judging,
 * scoring and the computer's split.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline;

import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.frames;
import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.tap;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Card;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen.CombineScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;

class HazariTest {
    /**
     * Replaced before every test, so no selection or totals carry over from one test to the next.
     */
    Hazari hazari;

    @BeforeEach
    void openHazari() {
        // Passing true empties the saved preferences folder, so every test starts without saved
        // settings.
        TestGame.start(true);
        hazari = new Hazari();
        TestGame.game.setScreen(hazari);
    }

    // Taps the card in the given slot of the person's row (x = 175 + 70 * slot).
    void tapSlot(int slot) {
        // Adding 35, half the 70-unit step between slots, aims at the slot's middle; slot 2 gives
        // x = 175 + 140 + 35 = 350, and y 60 lies on the person's row.
        tap(175 + 70 * slot + 35, 60);
    }

    /**
     * Arguments are read as value, suit pairs, so an odd count throws on the last index. Nothing
     * here adds to the list; the cards reach it only through the Card constructor, which receives
     * it.
     */
    static ArrayList<Card> hand(Object... valueAndColor) {
        ArrayList<Card> list = new ArrayList<>();
        for (int i = 0; i < valueAndColor.length; i += 2) {
            new Card((Integer) valueAndColor[i], (String) valueAndColor[i + 1], "allcards/1.png", list);
        }
        return list;
    }

    @Test
    void aDealIsSplitByTapsAndPlayedOutFor360Points() {
        Card first = hazari.players[0].playerCardList.get(0);
        // The first tap raises the card to y 30, and the second lowers it back to 0 and leaves
        // nothing selected.
        tapSlot(0);
        assertEquals(30, first.getY());
        tapSlot(0);
        assertEquals(0, first.getY());
        assertTrue(hazari.selected.isEmpty());
        // Each pass taps three cards into a hand. The third pass leaves 13 - 9 = 4 cards, which
        // become a fourth hand, so the count goes 1, 2, 4.
        for (int h = 0; h < 3; h++) {
            tapSlot(0);
            tapSlot(1);
            tapSlot(2);
            assertEquals(h + 1 == 3 ? 4 : h + 1, hazari.hands[0].size());
        }
        assertEquals(Arrays.asList(3, 3, 3, 4), Arrays.asList(hazari.hands[0].get(0).size(), hazari.hands[0].get(1).size(),
                hazari.hands[0].get(2).size(), hazari.hands[0].get(3).size()));
        // Seven seconds of 0.02 s frames is 350 renders, enough for the four hands to be shown and
        // scored.
        frames(7f);
        assertTrue(hazari.dealOver);
        float sum = 0;
        for (float total : hazari.totals) {
            sum += total;
        }
        // Counting 10 for each of the 20 cards from ten to ace and 5 for each of the other 32
        // gives 200 + 160 = 360 per deal.
        assertEquals(360, sum);
        // A tap anywhere after the deal starts the next deal with a full 13-card hand.
        tap(640, 600);
        assertFalse(hazari.dealOver);
        assertEquals(13, hazari.players[0].playerCardList.size());
        TestGame.key(Input.Keys.ESCAPE);
        assertInstanceOf(CombineScreen.class, TestGame.screen());
    }

    @Test
    void aDealThatReaches1000EndsTheGameAndTheNextTapLeaves() {
        // At 990 no seat has reached 1000, so the game goes on; once a seat holds 1005, endDeal
        // sets gameOver.
        hazari.totals[2] = 990;
        hazari.endDeal();
        assertFalse(hazari.gameOver);
        hazari.totals[3] = 1005;
        hazari.endDeal();
        assertTrue(hazari.gameOver);
        tap(640, 600);
        assertInstanceOf(CombineScreen.class, TestGame.screen());
    }

    @Test
    void eachKindBeatsTheNext() {
        ArrayList<ArrayList<Card>> shown = new ArrayList<>();
        shown.add(hand(14, "spade", 12, "heart", 9, "clover"));
        shown.add(hand(3, "spade", 3, "heart", 2, "clover"));
        assertEquals(1, Hazari.winner(shown));
        shown.add(hand(2, "spade", 7, "spade", 5, "spade"));
        assertEquals(2, Hazari.winner(shown));
        shown.add(hand(2, "heart", 3, "spade", 4, "clover"));
        assertEquals(3, Hazari.winner(shown));
        shown.add(hand(2, "diamond", 3, "diamond", 4, "diamond"));
        assertEquals(4, Hazari.winner(shown));
        shown.add(hand(2, "spade", 2, "heart", 2, "clover"));
        assertEquals(5, Hazari.winner(shown));
    }

    @Test
    void equalKindsCompareRanksFromTheHighestAndEarlierSeatKeepsATie() {
        // rank puts the kind first, then the pair's value twice, then the odd card: the pair of
        // nines comes before the ace.
        assertArrayEquals(new int[]{1, 9, 9, 14}, Hazari.rank(hand(9, "spade", 14, "heart", 9, "clover")));
        ArrayList<ArrayList<Card>> shown = new ArrayList<>();
        shown.add(hand(14, "spade", 10, "heart", 4, "clover"));
        shown.add(hand(14, "heart", 10, "clover", 3, "diamond"));
        shown.add(hand(14, "clover", 10, "spade", 4, "diamond"));
        // Seats 0 and 2 tie on 14, 10, 4, and seat 1 loses on its 3. The tie goes to the earlier
        // seat, so the winner is 0.
        assertEquals(0, Hazari.winner(shown));
        shown.add(hand(8, "spade", 8, "heart", 14, "diamond"));
        shown.add(hand(9, "spade", 9, "heart", 2, "diamond"));
        // The pair's value is compared before the odd card, so nines beat eights despite the
        // eights' ace.
        assertEquals(4, Hazari.winner(shown));
    }

    @Test
    void theFourCardHandIsJudgedOnItsBestThree() {
        // Of 13, 2, 13, 13 the 2 is dropped for three kings. Of the other hand the ace is dropped,
        // leaving the run 7, 6, 5 in hearts.
        assertArrayEquals(new int[]{5, 13, 13, 13}, Hazari.rank(hand(13, "spade", 2, "heart", 13, "clover", 13, "diamond")));
        assertArrayEquals(new int[]{4, 7, 6, 5}, Hazari.rank(hand(5, "heart", 6, "heart", 14, "spade", 7, "heart")));
    }

    @Test
    void theWinnerTakesTenForHighCardsAndFiveForLowOnes() {
        ArrayList<ArrayList<Card>> shown = new ArrayList<>();
        shown.add(hand(14, "spade", 10, "heart", 9, "clover"));
        shown.add(hand(2, "spade", 3, "heart", 5, "clover", 13, "diamond"));
        // The first hand wins on its ace. The cards from ten up, 14, 10 and 13, give 30, and 9, 2,
        // 3 and 5 give 4 × 5 = 20, for 50.
        assertEquals(50, Hazari.points(shown));
    }

    @Test
    void computerSeatsTakeThreeOfAKindThenPairsThenHighCards() {
        // The three nines form the first hand. The fours get the highest card left, the ace, and
        // the next three highest, 12, 11 and 7, form the third hand. That leaves 2, 3, 5 and 6 for
        // the four-card hand.
        ArrayList<ArrayList<Card>> hands = Hazari.split(hand(2, "spade", 9, "heart", 9, "clover", 5, "spade", 9, "diamond",
                14, "spade", 4, "heart", 4, "clover", 12, "spade", 11, "heart", 7, "clover", 6, "diamond", 3, "spade"));
        assertArrayEquals(new int[]{5, 9, 9, 9}, Hazari.rank(hands.get(0)));
        assertArrayEquals(new int[]{1, 4, 4, 14}, Hazari.rank(hands.get(1)));
        assertArrayEquals(new int[]{0, 12, 11, 7}, Hazari.rank(hands.get(2)));
        assertEquals(4, hands.get(3).size());
    }
}
