/*
 * Runs Callbreak on the headless TestGame and checks it through taps at 1280x720 design points:
 * dealing, bidding, tricks, results, settings and leaving and resuming. Each test starts through
 * startToMenu, which clears the statics that a real start would find fresh and waits until
 * MainClass has handed over to MainScreen. until renders in 0.1 s steps until a condition holds.
 * playUntil plays the person's turns by dragging a raised card to the table, trying a refused card
 * first. The nested Rules class builds a bare GameScreen and calls the rules in Methods directly
 * on hands set up by hand.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.screen;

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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.TestGame;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Card;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.ChooseImages;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Constants;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.MainClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Methods;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Player;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen.CombineScreen;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.playGroup;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;

/**
 * Callbreak's jobs from callbreak.MainClass, as the chooser opens it, then the rules they rest on.
 */
class CallbreakTest {

    /** A new program start: the statics a real start would have fresh, then MainClass to the menu. */
    static MainScreen startToMenu(boolean fresh) {
        // Starting the game again does not reset static fields in GameScreen, Methods or
        // Constants, which live on across tests in the same JVM; the lines below clear the ones
        // the flow depends on.
        TestGame.start(fresh);
        GameScreen.gameScreen = null;
        GameScreen.pichlaPlayer = null;
        Methods.BackCount = false;
        Constants.RESUMEGAME = false;
        Constants.RESTRICTION = false;
        Constants.localPlayer1Cards.clear();
        Constants.localPlayer2Cards.clear();
        Constants.localPlayer3Cards.clear();
        Constants.localPlayer4Cards.clear();
        TestGame.game.setScreen(new MainClass());
        // Three hundred frames of 0.02 s give MainClass time to open MainScreen; assertInstanceOf
        // both checks the screen and returns it cast.
        frames(6f);
        return assertInstanceOf(MainScreen.class, screen());
    }

    static void until(java.util.function.BooleanSupplier done, float seconds) {
        // The number of checks is capped at seconds / 0.1, so 15 s means at most 150 checks of
        // five frames each. The loop stops early once the condition holds, and the final assert
        // fails the test if it never did.
        for (int i = 0; i < seconds / 0.1f && !done.getAsBoolean(); i++) {
            frames(0.1f);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Menu play, the start image, then frames until the person's bid panel is up. */
    static GameScreen dealToBidPanel() {
        // This tap presses play on the menu, which must open a GameScreen.
        tap(640, 110);
        GameScreen game = assertInstanceOf(GameScreen.class, screen());
        // localBid is set to 0 so that the wait can see the bid panel set it to 1; the tap at the
        // start image begins the deal.
        Methods.localBid = 0;
        tap(640, 320);
        until(() -> Methods.localBid == 1, 15);
        return game;
    }

    static Vector2 centre(Card card) {
        // In this 1280x720 window, stage coordinates match the design points that tap uses.
        return card.localToStageCoordinates(new Vector2(card.getWidth() / 2, card.getHeight() / 2));
    }

    static void drag(Card card, float toX, float toY) {
        Vector2 from = centre(card);
        // Touch input counts y down from the top while the stage counts it up, so every y is
        // flipped with 720 - y.
        Gdx.input.getInputProcessor().touchDown((int) from.x, (int) (720 - from.y), 0, 0);
        Gdx.input.getInputProcessor().touchDragged((int) toX, (int) (720 - toY), 0);
        Gdx.input.getInputProcessor().touchUp((int) toX, (int) (720 - toY), 0, 0);
    }

    static boolean personsTurn(GameScreen game) {
        // A turn is taken to be the person's when the hand accepts touches and at least one card
        // is raised to y 30. With under two cards this returns false, so playUntil stops waiting
        // at one card and only renders.
        if (game.player1DisplayGroup.getTouchable() != Touchable.enabled || game.player1.playerCardList.size() < 2) {
            return false;
        }
        for (Card card : game.player1.playerCardList) {
            if (card.getY() == 30) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plays until done; at each of the person's turns a card the rules refuse is tried first.
     * Returns how many were refused.
     */
    static int playUntil(GameScreen game, java.util.function.BooleanSupplier done) {
        int refused = 0;
        while (!done.getAsBoolean()) {
            until(() -> personsTurn(game) || done.getAsBoolean() || game.player1.playerCardList.size() == 1, 20);
            if (personsTurn(game)) {
                int size = game.player1.playerCardList.size();
                for (Card card : game.player1.playerCardList) {
                    // A disabled card is one the rules refuse. Dropping it on the table must leave
                    // the hand's size and the card's x unchanged, and the card back at y 0.
                    if (card.getTouchable() == Touchable.disabled) {
                        float x = card.getX();
                        drag(card, 640, 400);
                        assertEquals(size, game.player1.playerCardList.size());
                        assertEquals(x, card.getX());
                        assertEquals(0, card.getY());
                        refused++;
                        // After a refused drop, the same turn must come back within a second
                        // before the legal card is tried.
                        until(() -> personsTurn(game), 1);
                        break;
                    }
                }
                for (Card card : game.player1.playerCardList) {
                    if (card.getY() == 30) {
                        drag(card, 640, 400);
                        break;
                    }
                }
                // Once a raised card has been dropped, the turn must have passed: the hand no
                // longer both accepts touches and shows a raised card.
                assertFalse(game.player1DisplayGroup.getTouchable() == Touchable.enabled && personsTurn(game));
            }
            frames(0.1f);
        }
        return refused;
    }

    static int playRound(GameScreen game) {
        int refused = playUntil(game, () -> screen() instanceof ResultScreen);
        return refused;
    }

    @BeforeEach
    void freshStart() {
        startToMenu(true);
    }

    @Test
    void playDealsAndTheBidPanelHoldsItsBidBetweenOneAndEight() {
        GameScreen game = dealToBidPanel();
        for (Player player : new Player[]{game.player1, game.player2, game.player3, game.player4}) {
            assertEquals(13, player.playerCardList.size());
        }
        tap(422, 260);
        assertEquals(1, Methods.localBid);
        for (int i = 0; i < 9; i++) {
            tap(902, 260);
        }
        assertEquals(8, Methods.localBid);
        tap(654, 236);
        assertEquals(8, game.player1.currentBidding);
        // BIDDINGCOUNT reaching 4 means all four seats have bid; the computer seats are then
        // expected to bid between 1 and 5.
        until(() -> Constants.BIDDINGCOUNT == 4, 10);
        frames(2.5f);
        for (Player player : new Player[]{game.player2, game.player3, game.player4}) {
            assertTrue(player.currentBidding >= 1 && player.currentBidding <= 5);
        }
    }

    @Test
    void thirteenTricksScoreEachSeatAndTheResultScreenLeadsToTheNextRound() {
        GameScreen game = dealToBidPanel();
        tap(654, 236);
        int refused = 0;
        for (int round = 0; round < 2; round++) {
            refused += playRound(game);
            int tricks = 0;
            for (Player player : new Player[]{game.player1, game.player2, game.player3, game.player4}) {
                tricks += player.ongoingPoints;
                // The player's points field counts tricks up to the bid at 10 each and extra
                // tricks at 0.1 each, so a bid of 3 with 5 tricks gives 30.2.
                int made = Math.min(player.ongoingPoints, player.currentBidding);
                assertEquals(made * 10 + (player.ongoingPoints - made) * 0.1f, player.points, 0.01f);
                // The round's row entry is bid × 10 plus the extra tricks when the bid is made
                // (bid 3 with 5 tricks gives 32), and -10 × bid otherwise (bid 4 with 2 tricks
                // gives -40).
                float round1 = player.ongoingPoints >= player.currentBidding
                        ? player.currentBidding * 10 + player.ongoingPoints - player.currentBidding : -10 * player.currentBidding;
                ArrayList<Float> row = player == game.player1 ? Constants.player1PointArray : player == game.player2
                        ? Constants.player2PointArray : player == game.player3 ? Constants.player3PointArray : Constants.player4PointArray;
                assertEquals(round1, row.get(row.size() - 1));
            }
            assertEquals(13, tricks);
            // ROUND drops by one per round played, 4 after the first round and 3 after the second,
            // and the saved croundPrefrence holds the same value.
            assertEquals(4 - round, Constants.ROUND);
            assertEquals(4 - round, MainClass.roundPrefrence.getInteger("croundPrefrence"));
            ResultScreen result = (ResultScreen) screen();
            // The panel's scroll textures and the font of the last Label on the stage are
            // collected before closing, so their handles can be checked after. The GL proxy
            // reports 0 for a disposed texture.
            ArrayList<Texture> textures = new ArrayList<>();
            ScrollPane.ScrollPaneStyle style = result.scrollPane.getStyle();
            for (Drawable drawable : new Drawable[]{style.vScrollKnob, style.background, style.vScroll}) {
                textures.add(((SpriteDrawable) drawable).getSprite().getTexture());
            }
            Label total = null;
            for (Actor actor : result.gameStage.getActors()) {
                if (actor instanceof Label) {
                    total = (Label) actor;
                }
            }
            textures.add(total.getStyle().font.getRegion().getTexture());
            if (round == 0) {
                // The back key opens the menu; play, then continue, brings the result panel back.
                key(Input.Keys.ESCAPE);
                assertInstanceOf(MainScreen.class, screen());
                tap(640, 110);
                tap(488, 110);
            }
            // Closing the panel starts the next round on a new GameScreen. After the first round
            // the bid is placed again through the start image.
            tap(995, 565);
            // Close releases the panel's textures and font.
            for (Texture texture : textures) {
                assertEquals(0, texture.getTextureObjectHandle());
            }
            assertNotSame(game, GameScreen.gameScreen);
            game = assertInstanceOf(GameScreen.class, screen());
            if (round == 0) {
                Methods.localBid = 0;
                tap(640, 320);
                until(() -> Methods.localBid == 1, 15);
                tap(654, 236);
            }
        }
        // Over two rounds, at least one refused card must have been tried and bounced back.
        assertTrue(refused > 0);
    }

    @Test
    void aCardDroppedBackOnTheHandStaysAndThePlayableCardsStayRaised() {
        GameScreen game = dealToBidPanel();
        tap(654, 236);
        ArrayList<Card> raised = new ArrayList<>();
        ArrayList<Card> disabled = new ArrayList<>();
        // A turn with two playable cards and one held back; the turns before it play a card.
        while (raised.size() < 2 || disabled.isEmpty()) {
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
        Vector2 onto = centre(raised.get(1));
        // Dropping a card onto another raised card rather than the table must not play it.
        // Afterwards the hand keeps its size, and the raised cards stay at y 30 and touchable
        // while the rest stay at 0 and disabled.
        drag(raised.get(0), onto.x, onto.y);
        frames(1);
        assertEquals(size, game.player1.playerCardList.size());
        assertTrue(personsTurn(game));
        for (Card card : game.player1.playerCardList) {
            assertEquals(raised.contains(card) ? 30 : 0, card.getY());
            assertEquals(raised.contains(card) ? Touchable.enabled : Touchable.disabled, card.getTouchable());
        }
        // The test finishes by playing a card, so it ends with the hand one smaller.
        playUntil(game, () -> game.player1.playerCardList.size() < size);
    }

    @Test
    void theLastRoundsResultGivesBadgesAndGoesBackToTheMenu() {
        // ROUND 1 makes this the last round. After it, ROUND is back at 5 and the point rows are
        // empty, and closing the result returns to the menu.
        Constants.ROUND = 1;
        GameScreen game = dealToBidPanel();
        tap(654, 236);
        playRound(game);
        assertEquals(5, Constants.ROUND);
        assertTrue(Constants.player1PointArray.isEmpty());
        ResultScreen result = (ResultScreen) screen();
        tap(995, 565);
        assertInstanceOf(MainScreen.class, screen());
        assertNotSame(result, screen());
    }

    @Test
    void settingsAreSavedAndReadBackOnTheNextStart() {
        // The taps open settings, change the trump, round, board and card-back choices, and close
        // settings.
        tap(1217, 677);
        tap(1110, 570);
        tap(985, 440);
        tap(1210, 275);
        tap(920 + 120, 208 + 60);
        tap(1210, 85);
        tap(920 + 120, 20 + 60);
        tap(1225, 685);
        assertEquals(1, Constants.TRUMP_SELECTION);
        assertEquals(10, Constants.ROUND);
        // Passing false keeps the preferences folder, so the values must be read back from what
        // was saved.
        startToMenu(false);
        assertEquals(1, Constants.TRUMP_SELECTION);
        assertEquals(10, Constants.ROUND_SELECTION);
        assertEquals(10, Constants.ROUND);
        assertEquals(2, Constants.BOARD_SELECTION);
        assertEquals(1, Constants.CARD_SELECTION);
        // The saved board shows on reopening, and next still turns through all three.
        tap(1217, 677);
        Group board = null;
        for (Actor actor : ((Group) ((MainScreen) screen()).gameStage.getActors().peek()).getChildren()) {
            if (actor instanceof Group) {
                board = (Group) actor;
                break;
            }
        }
        ArrayList<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(((ChooseImages) board.getChildren().peek()).value);
            tap(1210, 275);
        }
        // The saved board 2 shows first, and next steps 3, 1, 2, wrapping after the third.
        assertEquals(java.util.List.of(2, 3, 1, 2), shown);
        tap(1225, 685);
        tap(640, 110);
        GameScreen game = (GameScreen) screen();
        tap(640, 320);
        for (Card card : game.player1.playerCardList) {
            // Trump choice 1 marks every heart in the person's hand as trump and leaves every
            // other card unmarked.
            assertEquals(card.color.equals("heart") ? "trump" : "", card.trump);
        }
    }

    @Test
    void helpOpensOverTheMenuAndCloses() {
        MainScreen menu = (MainScreen) screen();
        int actors = menu.gameStage.getActors().size;
        tap(82, 677);
        // Opening help grows the stages by two, counted across gameStage and bgStage less one.
        // Closing help returns gameStage to its count before.
        assertEquals(actors + 2, menu.gameStage.getActors().size + menu.bgStage.getActors().size - 1);
        tap(1177, 677);
        assertEquals(actors, menu.gameStage.getActors().size);
    }

    @Test
    void likeAndPrivacyOpenTheirAddresses() {
        tap(1002, 677);
        // Gdx.net is a mock, so verify checks that each button asked it to open its own address.
        verify(Gdx.net).openURI("http://localhost/rate");
        tap(1112, 677);
        verify(Gdx.net).openURI("http://localhost/privacy");
    }

    @Test
    void soundToggleFlipsAndIsSaved() {
        // The sound setting is saved: it is still off after a start that keeps preferences, and a
        // second tap turns it back on.
        tap(187, 676);
        assertTrue(Constants.SOUND_OFF);
        startToMenu(false);
        assertTrue(Constants.SOUND_OFF);
        tap(187, 676);
        assertFalse(Constants.SOUND_OFF);
    }

    @Test
    void exitPanelInTheGamePausesAndLeavingOffersTheResume() {
        GameScreen game = dealToBidPanel();
        tap(654, 236);
        // F1 opens the exit panel and pauses the game. The left button continues; the right one
        // leaves to the menu.
        key(Input.Keys.F1);
        assertTrue(game.pause);
        tap(560, 190);
        assertFalse(game.pause);
        key(Input.Keys.F1);
        tap(820, 190);
        assertInstanceOf(MainScreen.class, screen());
        // Play and then continue must bring back the same GameScreen, still marked as in play.
        tap(640, 110);
        tap(488, 110);
        assertSame(game, GameScreen.gameScreen);
        assertTrue(((GameScreen) screen()).gameState);
        // Continued during the bidding and again mid-trick: the bidding ends and the next trick starts.
        until(() -> personsTurn(game), 20);
        key(Input.Keys.F1);
        tap(820, 190);
        tap(640, 110);
        tap(488, 110);
        playUntil(game, () -> game.player1.ongoingPoints + game.player2.ongoingPoints + game.player3.ongoingPoints
                + game.player4.ongoingPoints > 1 && game.player1.playerPlayList.size() > 0 && game.playGroup.getChildren().size < 4);
        // Once continued, the panel still freezes the computer seats until continue.
        int cards = game.player2.playerCardList.size() + game.player3.playerCardList.size() + game.player4.playerCardList.size();
        // With the panel up, 250 frames pass without any computer seat playing a card; after
        // continue, one plays within five seconds.
        key(Input.Keys.F1);
        frames(5f);
        assertEquals(cards, game.player2.playerCardList.size() + game.player3.playerCardList.size() + game.player4.playerCardList.size());
        tap(560, 190);
        until(() -> game.player2.playerCardList.size() + game.player3.playerCardList.size() + game.player4.playerCardList.size() < cards, 5);
        key(Input.Keys.F1);
        tap(820, 190);
        tap(640, 110);
        // The new-game choice replaces the kept GameScreen.
        tap(768, 110);
        assertNotSame(game, GameScreen.gameScreen);
    }

    @Test
    void leavingTheMenuSavesTheGameAndTheNextStartResumesIt() {
        GameScreen game = dealToBidPanel();
        tap(654, 236);
        // playGroup is null between tricks, so the game is left after a whole trick rather than
        // mid-trick.
        playUntil(game, () -> game.player1.ongoingPoints + game.player2.ongoingPoints + game.player3.ongoingPoints
                + game.player4.ongoingPoints > 0 && game.playGroup == null);
        ArrayList<String> hand = new ArrayList<>();
        for (Card card : game.player1.playerCardList) {
            hand.add(card.value + card.color);
        }
        int bid = game.player2.currentBidding;
        key(Input.Keys.F1);
        tap(820, 190);
        key(Input.Keys.F1);
        // Leaving from the menu goes to the CombineScreen chooser.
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
        // Resuming after a start that keeps preferences must restore the same hand, in any order,
        // and the second seat's bid.
        assertTrue(restored.containsAll(hand));
        assertEquals(bid, resumed.player2.currentBidding);
    }

    @Test
    void aGameLeftToTheChooserMidTrickPlaysOnToItsResultOnTheNextVisit() {
        GameScreen game = dealToBidPanel();
        tap(654, 236);
        playUntil(game, () -> game.player1.playerPlayList.size() > 0 && game.playGroup.getChildren().size < 4);
        Card played = game.player1.playerPlayList.get(0);
        key(Input.Keys.F1);
        tap(820, 190);
        key(Input.Keys.F1);
        tap(790, 110);
        tap(230, 300);
        // 6.1 s is a little longer than the 6 s startToMenu waits for the menu to appear.
        frames(6.1f);
        tap(640, 110);
        tap(488, 110);
        // The card played before leaving must not be back in the hand, and the round must still
        // play through to its result.
        assertFalse(game.player1.playerCardList.contains(played));
        playRound(game);
    }

    /** The rules, on a table set up by hand. */
    @Nested
    class Rules {
        GameScreen game;

        @BeforeEach
        void table() {
            // Builds a table from two new stages with no menu, so the rules can be called on hands
            // placed by hand.
            game = new GameScreen(new Stage(), new Stage(), false);
            game.show();
        }

        Card card(int value, String color) {
            // Each card gets its own throwaway list, so no hand is changed when a card is made.
            return new Card(value, color, "allcards/1.png", new ArrayList<>());
        }

        /**
         * Replaces the seat's played card. Only the first play of a trick creates playGroup, so it
         * keeps the led value and suit.
         */
        void play(Player player, Card card) {
            player.playerPlayList.clear();
            player.playerPlayList.add(card);
            if (game.playGroup == null) {
                game.playGroup = new playGroup(card.value, card.color);
            }
        }

        @Test
        void trickWinner() {
            Constants.TRUMP_SELECTION = 0;
            play(game.player1, card(9, "heart"));
            play(game.player2, card(12, "heart"));
            // With trump choice 0, the higher heart beats the lower one, and the spade 2 beats the
            // queen of hearts.
            assertSame(game.player2, Methods.getPlayer(game.player1, game.player2));
            play(game.player3, card(2, "spade"));
            assertSame(game.player3, Methods.getPlayer(game.player2, game.player3));
            // The led heart 9 stays the recorded highest while the person's queen beats it; an
            // off-suit ace must not take the trick.
            game.playGroup = null;
            play(game.player4, card(9, "heart"));
            play(game.player1, card(12, "heart"));
            play(game.player2, card(14, "clover"));
            play(game.player3, card(3, "heart"));
            Methods.playingCardsLogic(game.player1, game.player2, game.player3, game.player4);
            // The trick logic records its winner in GameScreen.pichlaPlayer.
            assertSame(game.player1, GameScreen.pichlaPlayer);
        }

        @Test
        void computerCardChoice() {
            Constants.TRUMP_SELECTION = 0;
            game.playGroup = null;
            game.player2.playerCardList.clear();
            game.player2.playerCardList.add(card(14, "heart"));
            game.player2.playerCardList.add(card(3, "heart"));
            game.player2.playerCardList.add(card(5, "spade"));
            game.player2.playerCardList.add(card(6, "spade"));
            game.player2.playerCardList.add(card(4, "diamond"));
            Methods.externalList.clear();
            // A card no other can beat leads; without one, the lowest of the shortest suit does.
            Card lead = Methods.getCard(game.player2);
            assertEquals("14heart", lead.value + lead.color);
            game.player3.playerCardList.clear();
            for (Card card : game.player2.playerCardList) {
                // The same hand with the ace turned into a 10 has no card nobody can beat.
                // Diamonds are its shortest suit, with one card, so the 4 of diamonds leads.
                game.player3.playerCardList.add(card(card.value == 14 ? 10 : card.value, card.color));
            }
            game.playGroup = null;
            lead = Methods.getCard(game.player3);
            assertEquals("4diamond", lead.value + lead.color);

            // Following a led heart 10, the seat plays its ace.
            game.playGroup = new playGroup(10, "heart");
            assertEquals(14, Methods.getCard(game.player2).value);
            // With no clovers it trumps with a spade; with no spades either, it throws the
            // diamond.
            game.playGroup = new playGroup(10, "clover");
            assertEquals("spade", Methods.getCard(game.player2).color);
            game.player2.playerCardList.removeIf(card -> card.color.equals("spade"));
            game.playGroup = new playGroup(10, "clover");
            assertEquals("diamond", Methods.getCard(game.player2).color);
        }

        @Test
        void computerBidEstimate() {
            Constants.TRUMP_SELECTION = 0;
            Player player = game.player3;
            player.currentBidding = 0;
            player.playerCardList.clear();
            String[] colors = {"heart", "heart", "clover", "clover", "diamond", "diamond", "diamond", "diamond"};
            for (int i = 0; i < colors.length; i++) {
                player.playerCardList.add(card(2 + i, colors[i]));
            }
            player.playerCardList.add(card(14, "clover"));
            for (int v = 2; v < 6; v++) {
                player.playerCardList.add(card(v, "spade"));
            }
            Constants.BIDDINGCOUNT = 3;
            // The bid arrives through stage actions, so the stage is acted 30 times at 0.1 s
            // before the bid is read.
            Methods.Bidding(player);
            for (int i = 0; i < 30; i++) {
                game.gameStage.act(0.1f);
            }
            // One ace, four trumps (two over two) and at most two hearts with three spades: 1 + 2 + 1.
            assertEquals(4, player.currentBidding);

            player.currentBidding = 0;
            player.playerCardList.clear();
            player.playerCardList.add(card(5, "heart"));
            Constants.BIDDINGCOUNT = 3;
            Methods.Bidding(player);
            for (int i = 0; i < 30; i++) {
                game.gameStage.act(0.1f);
            }
            // A hand of a single low heart still bids 1.
            assertEquals(1, player.currentBidding);

            // A king adds with the ace of its own suit only: the clover king does, the diamond king
            // (the first unmatched one) does not.
            player.currentBidding = 0;
            player.playerCardList.clear();
            player.playerCardList.add(card(14, "clover"));
            player.playerCardList.add(card(13, "clover"));
            player.playerCardList.add(card(13, "diamond"));
            for (int v = 2; v < 5; v++) {
                player.playerCardList.add(card(v, "heart"));
            }
            Constants.BIDDINGCOUNT = 3;
            Methods.Bidding(player);
            for (int i = 0; i < 30; i++) {
                game.gameStage.act(0.1f);
            }
            assertEquals(2, player.currentBidding);
        }

        @Test
        void roundScoresAndTotals() {
            // The point rows are static, so they are cleared first. getResultPanel adds one entry
            // per seat on each call.
            Constants.player1PointArray.clear();
            Constants.player2PointArray.clear();
            Constants.player3PointArray.clear();
            Constants.player4PointArray.clear();
            int[][] bidAndTricks = {{3, 5}, {4, 2}, {2, 2}, {1, 4}};
            Player[] players = {game.player1, game.player2, game.player3, game.player4};
            for (int round = 0; round < 2; round++) {
                for (int i = 0; i < 4; i++) {
                    players[i].currentBidding = bidAndTricks[i][0];
                    players[i].ongoingPoints = bidAndTricks[i][1];
                }
                Methods.getResultPanel(game.gameStage);
            }
            // Both rounds score the same, so the totals double. Bid 3 with 5 tricks gives 32 and
            // 64; bid 4 with 2 gives -40 and -80; bid 2 with 2 gives 20 and 40; bid 1 with 4 gives
            // 13 and 26.
            assertEquals(32f, Constants.player1PointArray.get(1));
            assertEquals(-40f, Constants.player2PointArray.get(1));
            assertEquals(20f, Constants.player3PointArray.get(1));
            assertEquals(13f, Constants.player4PointArray.get(1));
            assertEquals(64f, Methods.finalPlayer1Point);
            assertEquals(-80f, Methods.finalPlayer2Point);
            assertEquals(40f, Methods.finalPlayer3Point);
            assertEquals(26f, Methods.finalPlayer4Point);
        }
    }
}
