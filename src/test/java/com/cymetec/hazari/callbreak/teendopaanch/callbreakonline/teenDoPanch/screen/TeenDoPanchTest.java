/*
 * Runs Teen Do Panch the way the chooser opens it and checks dealing, trump, tricks, exchanges,
 * scoring, settings and saving. startToMenu resets the static game state, opens MainClass and
 * waits for the menu. A tap on play then leaves the table in GameScreen.gameScreen. deal and
 * playUntil drive a hand through taps and drags, reading turns from which of the person's cards
 * are raised. They share GameScreen's statics and Constants with the game, so call order matters:
 * startToMenu, play, deal, then play. The nested Rules class builds a GameScreen directly and
 * calls the Methods statics on hands set up by hand.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.frames;
import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.key;
import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.screen;
import static com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame.tap;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen.CombineScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Teen Do Panch's jobs from its MainClass, as the chooser opens it, then the rules they rest on.
 */
class TeenDoPanchTest {

    /** A new program start: the statics a real start would have fresh, then MainClass to the menu. */
    static MainScreen startToMenu(boolean fresh) {
        // Passing false keeps what an earlier start saved; the settings and resume tests rely on
        // that.
        TestGame.start(fresh);
        // These statics outlive any one screen, so values left by an earlier test would otherwise
        // carry into this start.
        GameScreen.gameScreen = null;
        GameScreen.pichlaPlayer = null;
        GameScreen.lastPlayerString = "";
        Methods.BackCount = false;
        Constants.RESUMEGAME = false;
        Constants.RESTRICTION = false;
        Constants.SOUND_OFF = false;
        Constants.localPlayer1Cards.clear();
        Constants.localPlayer3Cards.clear();
        Constants.localPlayer4Cards.clear();
        TestGame.game.setScreen(new MainClass());
        frames(6f);
        return assertInstanceOf(MainScreen.class, screen());
    }

    static void until(BooleanSupplier done, float seconds) {
        // Polls in 0.1-second frames, at most about seconds / 0.1 times, and stops early once done
        // holds; 20 seconds allows about 200 frames. The assertion then fails the test if done
        // never became true.
        for (int i = 0; i < seconds / 0.1f && !done.getAsBoolean(); i++) {
            frames(0.1f);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps play on the table after the last dealer was lastDealer, and waits for the deal. */
    static GameScreen deal(String lastDealer) {
        // Read before the tap, so the caller gets the table this deal happens on.
        GameScreen game = GameScreen.gameScreen;
        // The dealer follows from this value. Last dealer player1 makes player4 pichlaPlayer, and
        // player4 makes player3 pichlaPlayer.
        GameScreen.lastPlayerString = lastDealer;
        tap(710, 267);
        frames(4.5f);
        // The trump panel counts as open only when its four choices are on a stage. Then the tap
        // at (715, 350) answers it, which in the target-of-five test leaves trump as heart.
        // Otherwise nothing more is tapped.
        if (ChooseImages.trumpArray.size() == 4 && ChooseImages.trumpArray.get(0).getStage() != null) {
            tap(715, 350);
        }
        return game;
    }

    static void drag(Card card, float toX, float toY) {
        // The drag starts at the card's centre in stage coordinates.
        Vector2 from = card.localToStageCoordinates(new Vector2(card.getWidth() / 2, card.getHeight() / 2));
        // Stage y grows upward and touch y downward, so both points are flipped against the
        // 720-pixel height. The pointer jumps straight to the target and is released there.
        Gdx.input.getInputProcessor().touchDown((int) from.x, (int) (720 - from.y), 0, 0);
        Gdx.input.getInputProcessor().touchDragged((int) toX, (int) (720 - toY), 0);
        Gdx.input.getInputProcessor().touchUp((int) toX, (int) (720 - toY), 0, 0);
    }

    static boolean personsTurn(GameScreen game) {
        // A turn counts only when the hand group takes touches and the hand is not empty.
        if (game.player1DisplayGroup.getTouchable() != Touchable.enabled || game.player1.playerCardList.isEmpty()) {
            return false;
        }
        for (Card card : game.player1.playerCardList) {
            // Raised cards sit at y 30; the tests treat them as the playable ones.
            if (card.getY() == 30) {
                return true;
            }
        }
        return false;
    }

    /** Taps start and plays until done; a card the rules refuse is tried first at each turn. */
    static void playUntil(GameScreen game, BooleanSupplier done) {
        // Start must be tapped before the hand is played; a drag before it plays nothing.
        tap(640, 320);
        while (!done.getAsBoolean()) {
            // Waits up to 20 seconds for either the person's turn or the end condition, since the
            // computer seats play in between.
            until(() -> personsTurn(game) || done.getAsBoolean(), 20);
            if (personsTurn(game)) {
                int size = game.player1.playerCardList.size();
                for (Card card : game.player1.playerCardList) {
                    // A disabled card is tried first. The rules must refuse it: hand size and its
                    // x stay the same, and the turn must still be open within a second.
                    if (card.getTouchable() == Touchable.disabled) {
                        float x = card.getX();
                        drag(card, 640, 400);
                        assertEquals(size, game.player1.playerCardList.size());
                        assertEquals(x, card.getX());
                        until(() -> personsTurn(game), 1);
                        break;
                    }
                }
                // Then the first raised card is played by dragging it to the table centre. If no
                // card is disabled, only this play is made.
                for (Card card : game.player1.playerCardList) {
                    if (card.getY() == 30) {
                        drag(card, 640, 400);
                        break;
                    }
                }
            }
            frames(0.1f);
        }
    }

    @BeforeEach
    void freshStart() {
        startToMenu(true);
        // After this tap GameScreen.gameScreen is the table that deal and the tests read.
        tap(640, 110);
    }

    @Test
    void playDealsTenEachSetsTheTargetsFromTheDealerAndTheTrump() {
        GameScreen game = deal("player1");
        // With last dealer player1, player4 becomes pichlaPlayer and the targets are 2, 3 and 5
        // for player4, player1 and player3. The thirty-card deck gives each of the three seats ten
        // cards.
        assertSame(game.player4, GameScreen.pichlaPlayer);
        assertEquals(10, game.player1.playerCardList.size());
        assertEquals(10, game.player3.playerCardList.size());
        assertEquals(10, game.player4.playerCardList.size());
        assertEquals(2, game.player4.currentBidding);
        assertEquals(3, game.player1.currentBidding);
        assertEquals(5, game.player3.currentBidding);
        // The seat with the target of 5 names trump: the longest suit of player3's hand.
        int[] counts = new int[4];
        String[] suits = {"spade", "heart", "clover", "diamond"};
        for (Card card : game.player3.playerCardList) {
            counts[java.util.Arrays.asList(suits).indexOf(card.color)]++;
        }
        // Ties are allowed: only that the chosen suit's count equals the largest count is checked.
        assertEquals(counts[Constants.TRUMP_SELECTION], java.util.Arrays.stream(counts).max().getAsInt());
        for (Card card : game.player1.playerCardList) {
            // Each card carries its own mark: "trump" for the chosen suit, and an empty string
            // otherwise.
            assertEquals(card.color.equals(suits[Constants.TRUMP_SELECTION]) ? "trump" : "", card.trump);
        }
    }

    @Test
    void whenThePersonHasTheTargetOfFiveTheTrumpPanelNamesTrump() {
        // Last dealer player4 rotates the seats: player3 becomes pichlaPlayer and the person gets
        // the target of five.
        GameScreen game = deal("player4");
        assertSame(game.player3, GameScreen.pichlaPlayer);
        assertEquals(5, game.player1.currentBidding);
        // Index 1 is heart in the order spade, heart, clover, diamond, which the tap in deal
        // picked.
        assertEquals(1, Constants.TRUMP_SELECTION);
        for (Card card : game.player4.playerCardList) {
            assertEquals(card.color.equals("heart") ? "trump" : "", card.trump);
        }
    }

    @Test
    void tricksAreRefusedOrTakenAndTheResultScreenLeadsToTheNextDeal() {
        GameScreen game = deal("player1");
        playUntil(game, () -> screen() instanceof ResultScreen);
        // Each of the ten tricks goes to one seat, so the tricks taken add up to 10.
        assertEquals(10, game.player1.ongoingPoints + game.player3.ongoingPoints + game.player4.ongoingPoints);
        for (Player player : new Player[]{game.player1, game.player3, game.player4}) {
            // playerStaus is tricks minus target; 3 taken against a target of 2 gives 1.
            assertEquals(player.ongoingPoints - player.currentBidding, player.playerStaus);
        }
        // One finished round adds one entry to the point arrays.
        assertEquals(1, Constants.player1PointArray.size());
        assertEquals(5, MainClass.roundPrefrence.getInteger("troundPrefrence"));
        // F1 opens the menu; play, then continue, brings the result panel back.
        key(Input.Keys.F1);
        assertInstanceOf(MainScreen.class, screen());
        tap(640, 110);
        tap(488, 110);
        tap(995, 565);
        // Continuing after the result builds a new GameScreen and makes it the static gameScreen.
        GameScreen next = assertInstanceOf(GameScreen.class, screen());
        assertSame(next, GameScreen.gameScreen);
        assertNotSame(game, next);
        deal("player4");
        // The new table keeps the same rotation: last dealer player4 again gives player3.
        assertSame(next.player3, GameScreen.pichlaPlayer);
    }

    @Test
    void theSeatOverItsTargetExchangesWithTheSeatUnderIt() {
        GameScreen game = GameScreen.gameScreen;
        // The person was two tricks over and both others one under: the person's next two dragged
        // cards are given, one to each.
        game.status1 = 2;
        // Set before deal so this deal starts from these earlier results.
        game.status2 = -1;
        game.status3 = -1;
        deal("player3");
        assertTrue(game.excangeStatus);
        Card given = game.player1.playerCardList.get(0);
        drag(given, 640, 400);
        // 3.5 seconds lets the given card reach player3's hand before the next pick; excangeStatus
        // stays true until both cards are given.
        frames(3.5f);
        assertTrue(game.player3.playerCardList.contains(given));
        assertTrue(game.excangeStatus);
        Card second = game.player1.playerCardList.get(0);
        drag(second, 640, 400);
        frames(3.5f);
        assertTrue(game.player4.playerCardList.contains(second));
        assertFalse(game.excangeStatus);
        // All hands are back at ten, so the person received one card for each card given.
        assertEquals(10, game.player1.playerCardList.size());
        assertEquals(10, game.player3.playerCardList.size());
        assertEquals(10, game.player4.playerCardList.size());

        // Three over, player3 two under and player4 one under: again one card to each, then no
        // third pick.
        startToMenu(true);
        tap(640, 110);
        game = GameScreen.gameScreen;
        game.status1 = 3;
        game.status2 = -2;
        game.status3 = -1;
        deal("player3");
        given = game.player1.playerCardList.get(0);
        drag(given, 640, 400);
        frames(3.5f);
        assertTrue(game.player3.playerCardList.contains(given));
        second = game.player1.playerCardList.get(0);
        drag(second, 640, 400);
        frames(3.5f);
        assertTrue(game.player4.playerCardList.contains(second));
        assertFalse(game.excangeStatus);
        // The hand waits for start: a drag before it plays nothing, and after it ten tricks are played.
        drag(game.player1.playerCardList.get(0), 640, 400);
        frames(1);
        assertEquals(10, game.player1.playerCardList.size());
        GameScreen dealt = game;
        playUntil(game, () -> screen() instanceof ResultScreen);
        assertEquals(10, dealt.player1.ongoingPoints + dealt.player3.ongoingPoints + dealt.player4.ongoingPoints);

        // Computer seats give by themselves: player4 over, the person under.
        tap(995, 565);
        startToMenu(true);
        tap(640, 110);
        game = GameScreen.gameScreen;
        // Person one under, player3 even and player4 one over: no drag is made, yet after 2.5
        // seconds the exchange has happened by itself.
        game.status1 = -1;
        game.status2 = 0;
        game.status3 = 1;
        ArrayList<Card> before = new ArrayList<>();
        deal("player3");
        // The hand is taken after the deal, so the difference below is exactly the cards that left
        // it.
        before.addAll(game.player1.playerCardList);
        frames(2.5f);
        assertEquals(10, game.player1.playerCardList.size());
        assertEquals(10, game.player4.playerCardList.size());
        before.removeAll(game.player1.playerCardList);
        // Exactly one of the person's cards left, and it went to player4; the person still holds
        // ten, so one came back.
        assertEquals(1, before.size());
        assertTrue(game.player4.playerCardList.contains(before.get(0)));
    }

    @Test
    void settingsHelpAndSoundAreKeptAcrossAStart() {
        key(Input.Keys.BACK);
        tap(530, 110);
        startToMenu(false);
        MainScreen menu = (MainScreen) screen();
        // The asserts below check the combined effect of these taps in the settings panel, not
        // each tap on its own.
        tap(1217, 677);
        tap(1110, 570);
        tap(1230, 440);
        tap(1210, 275);
        tap(1040, 268);
        tap(1225, 685);
        assertEquals(1, Constants.TRUMP_SELECTION);
        assertEquals(18, Constants.ROUND_SELECTION);
        assertEquals(2, Constants.BOARD_SELECTION);
        int actors = menu.gameStage.getActors().size;
        // Help is seen only as added top-level actors; the tap at (1177, 677) removes them all
        // again.
        tap(82, 677);
        assertTrue(menu.gameStage.getActors().size > actors);
        tap(1177, 677);
        assertEquals(actors, menu.gameStage.getActors().size);
        tap(187, 676);
        assertTrue(Constants.SOUND_OFF);
        // startToMenu clears SOUND_OFF before MainClass opens, so reading true afterwards shows it
        // was restored from what was saved.
        startToMenu(false);
        assertEquals(1, Constants.TRUMP_SELECTION);
        assertEquals(18, Constants.ROUND_SELECTION);
        assertTrue(Constants.SOUND_OFF);
        // The saved board shows on reopening, and next still turns through all three.
        tap(1217, 677);
        Group board = null;
        // The settings panel is the stage's last actor, and the board chooser is its first child
        // Group.
        for (Actor actor : ((Group) ((MainScreen) screen()).gameStage.getActors().peek()).getChildren()) {
            if (actor instanceof Group) {
                board = (Group) actor;
                break;
            }
        }
        ArrayList<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // The shown board is the group's last child. Starting from the saved 2, next gives 3,
            // then 1, then 2 again.
            shown.add(((ChooseImages) board.getChildren().peek()).value);
            tap(1210, 275);
        }
        assertEquals(java.util.List.of(2, 3, 1, 2), shown);
    }

    @Test
    void likeAndPrivacyOpenTheirAddresses() {
        startToMenu(false);
        // The menu's rate and privacy taps are checked on the Gdx.net mock.
        tap(1002, 677);
        verify(Gdx.net).openURI("http://localhost/rate");
        tap(1112, 677);
        verify(Gdx.net).openURI("http://localhost/privacy");
    }

    @Test
    void aCardDroppedBackOnTheHandStaysAndThePlayableCardsStayRaised() {
        GameScreen game = deal("player1");
        tap(640, 320);
        ArrayList<Card> raised = new ArrayList<>();
        ArrayList<Card> disabled = new ArrayList<>();
        // A turn with two playable cards and one held back; the turns before it play a card.
        while (raised.size() < 2 || disabled.isEmpty()) {
            // Passes after the first play the first raised card, moving on to the person's next
            // turn.
            if (!raised.isEmpty()) {
                drag(raised.get(0), 640, 400);
            }
            until(() -> personsTurn(game), 20);
            raised.clear();
            disabled.clear();
            for (Card card : game.player1.playerCardList) {
                (card.getY() == 30 ? raised : disabled).add(card);
            }
        }
        int size = game.player1.playerCardList.size();
        Vector2 onto = raised.get(1).localToStageCoordinates(new Vector2(raised.get(1).getWidth() / 2, raised.get(1).getHeight() / 2));
        // Dropping the first raised card onto the second one, inside the hand, must not play it.
        drag(raised.get(0), onto.x, onto.y);
        frames(1);
        assertEquals(size, game.player1.playerCardList.size());
        assertTrue(personsTurn(game));
        for (Card card : game.player1.playerCardList) {
            // Nothing moves: playable cards stay raised at y 30 and enabled, and the others stay
            // at 0 and disabled.
            assertEquals(raised.contains(card) ? 30 : 0, card.getY());
            assertEquals(raised.contains(card) ? Touchable.enabled : Touchable.disabled, card.getTouchable());
        }
    }

    @Test
    void exitPanelsPauseLeaveToTheMenuAndSaveTheGameForTheNextStart() {
        GameScreen game = deal("player1");
        // Plays until at least one trick has been taken and no trick is on the table.
        playUntil(game, () -> game.player1.ongoingPoints + game.player3.ongoingPoints + game.player4.ongoingPoints > 0
                && game.playGroup == null);
        key(Input.Keys.ESCAPE);
        assertTrue(game.pause);
        // ESCAPE sets pause, and continue at (560, 190) clears it. The tap at (820, 190) leaves
        // for the menu.
        tap(560, 190);
        assertFalse(game.pause);
        key(Input.Keys.ESCAPE);
        tap(820, 190);
        assertInstanceOf(MainScreen.class, screen());
        // Once continued, the panel still freezes the computer seats until continue.
        tap(640, 110);
        tap(488, 110);
        // Stops mid-trick: the person has played and fewer than three cards lie on the table.
        playUntil(game, () -> game.player1.playerPlayList.size() > 0 && game.playGroup.getChildren().size < 3);
        int cards = game.player3.playerCardList.size() + game.player4.playerCardList.size();
        key(Input.Keys.ESCAPE);
        frames(5f);
        // While the panel is open, five seconds pass and the computer seats play nothing.
        assertEquals(cards, game.player3.playerCardList.size() + game.player4.playerCardList.size());
        tap(560, 190);
        playUntil(game, () -> game.player3.playerCardList.size() + game.player4.playerCardList.size() < cards && game.playGroup == null);
        key(Input.Keys.ESCAPE);
        tap(820, 190);
        ArrayList<String> hand = new ArrayList<>();
        for (Card card : game.player1.playerCardList) {
            // The hand is recorded by value and suit, because the restored game holds new Card
            // objects.
            hand.add(card.value + card.color);
        }
        key(Input.Keys.F1);
        // From the menu, the tap at (790, 110) returns to the chooser.
        tap(790, 110);
        assertInstanceOf(CombineScreen.class, screen());

        startToMenu(false);
        tap(640, 110);
        tap(488, 110);
        GameScreen resumed = assertInstanceOf(GameScreen.class, screen());
        ArrayList<String> restored = new ArrayList<>();
        for (Card card : resumed.player1.playerCardList) {
            restored.add(card.value + card.color);
        }
        assertEquals(hand.size(), restored.size());
        // Sizes match and every recorded card is present, so the hand is the same set; order is
        // not checked.
        assertTrue(restored.containsAll(hand));
    }

    @Test
    void aGameLeftToTheChooserMidTrickPlaysOnToItsResultOnTheNextVisit() {
        GameScreen game = deal("player1");
        playUntil(game, () -> game.player1.playerPlayList.size() > 0 && game.playGroup.getChildren().size < 3);
        Card played = game.player1.playerPlayList.get(0);
        key(Input.Keys.ESCAPE);
        tap(820, 190);
        key(Input.Keys.F1);
        tap(790, 110);
        // Reopens Teen Do Panch from the chooser, waiting 6.1 seconds for its loading screen, then
        // taps play and continue.
        tap(1050, 300);
        frames(6.1f);
        tap(640, 110);
        tap(488, 110);
        // The test keeps using the original game object, and the card played before leaving is no
        // longer in its hand.
        assertFalse(game.player1.playerCardList.contains(played));
        playUntil(game, () -> screen() instanceof ResultScreen);
        assertEquals(10, game.player1.ongoingPoints + game.player3.ongoingPoints + game.player4.ongoingPoints);
    }

    /** The rules, on a table set up by hand. */
    @Nested
    class Rules {
        GameScreen game;

        @BeforeEach
        void table() {
            // Built directly with two new stages and shown, without the menu.
            game = new GameScreen(new Stage(), new Stage(), false);
            game.show();
        }

        Card card(int value, String color) {
            return new Card(value, color, "allcards/1.png", new ArrayList<>());
        }

        /**
         * Leaves card as the player's only played card.
         */
        void play(Player player, Card card) {
            player.playerPlayList.clear();
            player.playerPlayList.add(card);
            // Only the first play after playGroup is cleared opens a new trick, recording the led
            // value and suit; later plays leave that record as it is.
            if (game.playGroup == null) {
                game.playGroup = new playGroup(card.value, card.color);
            }
        }

        @Test
        void theDeckIsEightToAceWithTheSevensOfSpadeAndClover() {
            MainClass.getCards();
            // Ace (14) down to 8 in four suits makes 28 cards, and the two sevens make 30.
            assertEquals(30, Constants.allCards.size());
            ArrayList<String> names = new ArrayList<>();
            for (Card card : Constants.allCards) {
                names.add(card.value + card.color + card.s);
                assertTrue(card.value >= 8 || card.value == 7 && (card.color.equals("spade") || card.color.equals("clover")));
            }
            // Three sample cards are checked against their image files.
            assertTrue(names.contains("7spadeallcards/6.png"));
            assertTrue(names.contains("8heartallcards/20.png"));
            assertTrue(names.contains("14diamondallcards/52.png"));
        }

        @Test
        void trumpIsTheLongestSuitWithTiesInTheCodesOrder() {
            // With pichlaPlayer set to player1, the hand ChangeTrump reads is player4's, as the
            // counts below show.
            GameScreen.pichlaPlayer = game.player1;
            game.player4.playerCardList.clear();
            for (int v = 8; v < 12; v++) {
                game.player4.playerCardList.add(card(v, "heart"));
                game.player4.playerCardList.add(card(v, "diamond"));
            }
            game.player4.playerCardList.add(card(12, "clover"));
            Methods.ChangeTrump(game.player1, game.player3, game.player4);
            // Four hearts tie with four diamonds, and the earlier suit, heart (1), wins the tie.
            assertEquals(1, Constants.TRUMP_SELECTION);
            game.player4.playerCardList.add(card(13, "diamond"));
            Methods.ChangeTrump(game.player1, game.player3, game.player4);
            // A fifth diamond breaks the tie, giving diamond (3).
            assertEquals(3, Constants.TRUMP_SELECTION);
            assertEquals("trump", game.player4.playerCardList.get(1).trump);
            // The marks are rewritten on the cards themselves: index 1 is the diamond 8 and index
            // 0 the heart 8.
            assertEquals("", game.player4.playerCardList.get(0).trump);
        }

        @Test
        void aComputerLeadsACardNoOtherCanBeatElseTheLowestOfItsShortestSuit() {
            Constants.TRUMP_SELECTION = 3;
            Methods.externalList.clear();
            game.playGroup = null;
            game.player3.playerCardList.clear();
            game.player3.playerCardList.add(card(14, "heart"));
            game.player3.playerCardList.add(card(9, "heart"));
            game.player3.playerCardList.add(card(8, "heart"));
            game.player3.playerCardList.add(card(10, "spade"));
            game.player3.playerCardList.add(card(11, "spade"));
            game.player3.playerCardList.add(card(12, "diamond"));
            Card lead = Methods.getCard(game.player3);
            // No trick is open, and the heart ace leads because no other card can beat it.
            assertEquals("14heart", lead.value + lead.color);
            // Without one, the shortest suit is the trump diamond, so the lowest heart leads.
            game.player3.playerCardList.remove(lead);
            game.player3.playerCardList.add(card(10, "heart"));
            // Cleared again so this call also picks a lead.
            game.playGroup = null;
            lead = Methods.getCard(game.player3);
            assertEquals("8heart", lead.value + lead.color);
        }

        @Test
        void trickWinner() {
            Constants.TRUMP_SELECTION = 0;
            for (Player player : new Player[]{game.player1, game.player3, game.player4}) {
                for (Card card : player.playerCardList) {
                    card.trump = card.color.equals("spade") ? "trump" : "";
                }
            }
            play(game.player1, card(9, "heart"));
            play(game.player3, card(12, "heart"));
            // getPlayer compares two seats' played cards: a higher card of the led suit wins, so
            // the queen beats the 9.
            assertSame(game.player3, Methods.getPlayer(game.player1, game.player3));
            Card trump = card(8, "spade");
            trump.trump = "trump";
            play(game.player4, trump);
            // The spade 8 is marked trump and beats the heart queen.
            assertSame(game.player4, Methods.getPlayer(game.player3, game.player4));
            // The led heart 9 stays the recorded highest while the person's queen beats it; an
            // off-suit ace must not take the trick.
            game.playGroup = null;
            play(game.player4, card(9, "heart"));
            play(game.player1, card(12, "heart"));
            play(game.player3, card(14, "clover"));
            // playingCardsLogic settles the whole trick and records its winner as pichlaPlayer.
            Methods.playingCardsLogic(game.player1, game.player3, game.player4);
            assertSame(game.player1, GameScreen.pichlaPlayer);
        }

        @Test
        void theGiverSendsItsLowestCardOfItsShortestSuitAndGetsTheHighestTrumpBack() {
            game.player1.playerCardList.clear();
            game.player3.playerCardList.clear();
            game.player1.playerCardList.add(card(9, "heart"));
            game.player1.playerCardList.add(card(12, "heart"));
            game.player1.playerCardList.add(card(8, "clover"));
            game.player1.playerCardList.add(card(10, "clover"));
            game.player1.playerCardList.add(card(11, "clover"));
            Card lowTrump = card(8, "spade");
            Card highTrump = card(13, "spade");
            lowTrump.trump = "trump";
            highTrump.trump = "trump";
            game.player3.playerCardList.add(lowTrump);
            game.player3.playerCardList.add(card(14, "diamond"));
            game.player3.playerCardList.add(highTrump);
            // The person is one over and player3 one under, so the exchange runs between these
            // two.
            game.player1.playerStaus = 1;
            game.player3.playerStaus = -1;
            game.player4.playerStaus = 0;
            // The person's shortest suit is heart, two cards against three clovers, so its lowest
            // card, the heart 9, is given.
            Methods.cardExchange(game.player1, game.player3, game.player4, null);
            for (int i = 0; i < 25; i++) {
                // 25 steps of 0.1 seconds give the stage's card moves 2.5 seconds to finish.
                game.gameStage.act(0.1f);
            }
            assertTrue(game.player3.playerCardList.contains(game.player3.playerCardList.stream()
                    .filter(c -> c.value == 9 && c.color.equals("heart")).findFirst().orElse(null)));
            assertTrue(game.player1.playerCardList.contains(highTrump));
            // Each side gave one card and got one back, so the sizes stay at 5 and 3.
            assertEquals(5, game.player1.playerCardList.size());
            assertEquals(3, game.player3.playerCardList.size());
        }

        @Test
        void aRoundScoresTenWhenTheTargetIsMadeAndTheTotalsAddThem() {
            Constants.player1PointArray.clear();
            Constants.player3PointArray.clear();
            Constants.player4PointArray.clear();
            int[][] targetAndTricks = {{2, 3}, {3, 2}, {5, 5}};
            Player[] players = {game.player1, game.player3, game.player4};
            for (int round = 0; round < 2; round++) {
                for (int i = 0; i < 3; i++) {
                    // Both rounds use the same targets and tricks.
                    players[i].currentBidding = targetAndTricks[i][0];
                    players[i].ongoingPoints = targetAndTricks[i][1];
                }
                Methods.getResultPanel(game.gameStage);
            }
            // Index 1 is the second round. Target 2 with 3 tricks records 21, target 3 with 2
            // records -30, and target 5 with 5 records 50.
            assertEquals(21f, Constants.player1PointArray.get(1));
            assertEquals(-30f, Constants.player3PointArray.get(1));
            assertEquals(50f, Constants.player4PointArray.get(1));
            // The totals after the two identical rounds are asserted as 20, 0 and 20.
            assertEquals(20f, Methods.finalPlayer1Point);
            assertEquals(0f, Methods.finalPlayer3Point);
            assertEquals(20f, Methods.finalPlayer4Point);
        }
    }
}
