package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Card;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.MainClass;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak.Player;
import com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.screen.CombineScreen;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The Hazari table: four seats of 13 cards, each split into three hands of 3 and one of 4, then
 * four showdowns. The best hand of a showdown takes the points of all cards shown in it, and the
 * game ends after the deal in which a seat reaches 1000.
 */
public class Hazari implements Screen {
    public Stage gameStage;
    public Stage bgStage;
    public Player[] players = new Player[4];
    /**
     * hands[seat] holds that seat's hands in showdown order; the person's fills as they select.
     */
    public ArrayList<ArrayList<Card>>[] hands;
    public ArrayList<Card> selected = new ArrayList<>();
    public float[] totals = new float[4];
    public boolean dealOver, gameOver;
    Group playerGroup;
    Group shownGroup;

    public Hazari() {
        gameStage = new Stage(new ExtendViewport(1280, 720));
        bgStage = new Stage(new StretchViewport(1280, 720));
    }

    @Override
    public void show() {
        Methods.getImage(bgStage, "bg/1.jpg", 0, 0, 1280, 720, 1, 1, true, Touchable.disabled);
        Gdx.input.setInputProcessor(new InputMultiplexer(gameStage));
        Gdx.input.setCatchBackKey(true);
        deal();
    }

    /**
     * Clears the table and deals 13 cards to each seat from a new shuffled deck. The computer seats
     * split theirs at once; the person's cards wait in a row for taps.
     */
    @SuppressWarnings("unchecked")
    public void deal() {
        gameStage.getRoot().clearChildren();
        gameStage.getRoot().clearListeners();
        dealOver = false;
        selected.clear();
        Methods.getImage(gameStage, "1.jpg", 70, 60, 1115, 570, 1, 1, true, Touchable.disabled);
        MainClass.getCards();
        playerGroup = new Group();
        gameStage.addActor(playerGroup);
        players[0] = new Player(510, 130, "player1", "call break/you.png", true, 0, playerGroup);
        players[1] = new Player(1060, 230, "player4", "call break/right.png", true, 39, playerGroup);
        players[2] = new Player(520, 515, "player2", "call break/top.png", true, 13, playerGroup);
        players[3] = new Player(80, 230, "player3", "call break/left.png", true, 26, playerGroup);
        hands = new ArrayList[4];
        hands[0] = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            players[i].totalBid.setText((int) totals[i]);
            if (i > 0) {
                players[i].cardGroup.setVisible(true);
                hands[i] = split(players[i].playerCardList);
            }
        }
        shownGroup = new Group();
        gameStage.addActor(shownGroup);
        for (final Card card : players[0].playerCardList) {
            card.addListener(new InputListener() {
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    tapCard(card);
                }
            });
        }
        layoutHand();
        gameStage.addListener(new InputListener() {
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.F1 || keycode == Input.Keys.ESCAPE) {
                    leave();
                }
                return true;
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (gameOver) {
                    leave();
                } else if (dealOver) {
                    deal();
                }
                return true;
            }
        });
    }

    // The person's remaining cards, 70 px apart from x = 175 as on the callbreak table.
    void layoutHand() {
        float startX = 175;
        for (Card card : players[0].playerCardList) {
            playerGroup.addActor(card);
            card.setPosition(startX, 0);
            startX += 70;
        }
    }

    /**
     * A tap raises a card by 30 and selects it; a second tap lowers it again. The third selected
     * card makes the next hand, and after the third hand the four cards left make the last one.
     */
    public void tapCard(Card card) {
        if (hands[0].size() == 4) {
            return;
        }
        if (selected.remove(card)) {
            card.setY(card.getY() - 30);
            return;
        }
        selected.add(card);
        card.setY(card.getY() + 30);
        if (selected.size() == 3) {
            hands[0].add(new ArrayList<>(selected));
            players[0].playerCardList.removeAll(selected);
            selected.clear();
            if (hands[0].size() == 3) {
                hands[0].add(new ArrayList<>(players[0].playerCardList));
                players[0].playerCardList.clear();
            }
            // Made hands wait left of the avatar, at 0.6 of their size.
            for (int h = 0; h < hands[0].size(); h++) {
                for (int i = 0; i < hands[0].get(h).size(); i++) {
                    Card c = hands[0].get(h).get(i);
                    c.setTouchable(Touchable.disabled);
                    c.setScale(0.6f);
                    c.setOrigin(0, 0);
                    c.setPosition(90 + h * 110 + i * 25, 150);
                }
            }
            layoutHand();
            if (hands[0].size() == 4) {
                showdown(0);
            }
        }
    }

    /**
     * Shows every seat's hand of this turn before its seat, gives their points to the best one
     * and, after 1.5 s, moves on to the next turn. After the fourth the deal is over.
     */
    public void showdown(final int turn) {
        shownGroup.clearChildren();
        float[][] spots = {{540, 290}, {850, 330}, {540, 400}, {250, 330}};
        ArrayList<ArrayList<Card>> shown = new ArrayList<>();
        for (int seat = 0; seat < 4; seat++) {
            ArrayList<Card> hand = hands[seat].get(turn);
            shown.add(hand);
            for (int i = 0; i < hand.size(); i++) {
                Card card = hand.get(i);
                card.setOrigin(0, 0);
                card.setScale(0.7f);
                card.setPosition(spots[seat][0] + i * 35, spots[seat][1]);
                shownGroup.addActor(card);
                players[seat].playerCardList.remove(card);
            }
            if (seat > 0) {
                players[seat].drawCards(players[seat].cardGroup, seat == 2 ? -90 : 0, seat == 2 ? -270 : (seat == 1 ? 180 : -180),
                        players[seat].playerCardList, players[seat].img);
            }
        }
        int winner = winner(shown);
        totals[winner] += points(shown);
        players[winner].totalBid.setText((int) totals[winner]);
        shownGroup.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if (turn < 3) {
                    showdown(turn + 1);
                } else {
                    endDeal();
                }
            }
        })));
    }

    void endDeal() {
        dealOver = true;
        int best = 0;
        for (int seat = 1; seat < 4; seat++) {
            if (totals[seat] > totals[best]) {
                best = seat;
            }
        }
        if (totals[best] >= 1000) {
            gameOver = true;
            Label label = new Label(players[best].getName() + " wins", players[0].labelStyle);
            label.setPosition(640 - label.getPrefWidth() / 2, 470);
            gameStage.addActor(label);
        }
    }

    void leave() {
        ((Game) Gdx.app.getApplicationListener()).setScreen(new CombineScreen(new Stage(new ExtendViewport(1280, 720)), new Stage(new StretchViewport(1280, 720))));
    }

    /**
     * Splits 13 cards into three hands of 3 and one of 4: from the highest ranks, each of the first
     * three hands takes three of a kind if there is one, else the highest pair and the highest
     * card left, else the three highest cards.
     */
    public static ArrayList<ArrayList<Card>> split(ArrayList<Card> cards) {
        ArrayList<Card> left = new ArrayList<>(cards);
        Collections.sort(left, Collections.reverseOrder());
        ArrayList<ArrayList<Card>> result = new ArrayList<>();
        for (int h = 0; h < 3; h++) {
            ArrayList<Card> hand = new ArrayList<>();
            for (int size = 3; size >= 2 && hand.isEmpty(); size--) {
                for (Card card : left) {
                    ArrayList<Card> same = new ArrayList<>();
                    for (Card other : left) {
                        if (other.value == card.value) {
                            same.add(other);
                        }
                    }
                    if (same.size() >= size) {
                        hand.addAll(same.subList(0, size));
                        break;
                    }
                }
            }
            left.removeAll(hand);
            while (hand.size() < 3) {
                hand.add(left.remove(0));
            }
            result.add(hand);
        }
        result.add(left);
        return result;
    }

    /**
     * The rank of a hand as {kind, ranks from the highest}: kind 5 three of a kind, 4 three in
     * sequence of one suit, 3 three in sequence, 2 three of one suit, 1 pair (the pair's rank
     * first), 0 highest card. A 4-card hand is judged on its best three cards.
     */
    public static int[] rank(ArrayList<Card> hand) {
        if (hand.size() == 4) {
            int[] best = null;
            for (Card out : hand) {
                ArrayList<Card> three = new ArrayList<>(hand);
                three.remove(out);
                int[] r = rank(three);
                if (best == null || compare(r, best) > 0) {
                    best = r;
                }
            }
            return best;
        }
        ArrayList<Card> sorted = new ArrayList<>(hand);
        Collections.sort(sorted, Collections.reverseOrder());
        int a = sorted.get(0).value, b = sorted.get(1).value, c = sorted.get(2).value;
        boolean suited = sorted.get(0).color.equals(sorted.get(1).color) && sorted.get(1).color.equals(sorted.get(2).color);
        boolean sequence = a == b + 1 && b == c + 1;
        int kind = 0;
        if (a == c) {
            kind = 5;
        } else if (sequence && suited) {
            kind = 4;
        } else if (sequence) {
            kind = 3;
        } else if (suited) {
            kind = 2;
        } else if (a == b) {
            kind = 1;
        } else if (b == c) {
            kind = 1;
            return new int[]{kind, b, c, a};
        }
        return new int[]{kind, a, b, c};
    }

    static int compare(int[] r1, int[] r2) {
        for (int i = 0; i < r1.length; i++) {
            if (r1[i] != r2[i]) {
                return r1[i] - r2[i];
            }
        }
        return 0;
    }

    /**
     * The seat whose hand ranks highest; on equal ranks the earlier seat keeps it.
     */
    public static int winner(ArrayList<ArrayList<Card>> shown) {
        int best = 0;
        for (int seat = 1; seat < shown.size(); seat++) {
            if (compare(rank(shown.get(seat)), rank(shown.get(best))) > 0) {
                best = seat;
            }
        }
        return best;
    }

    /**
     * Card.points of every card shown: 10 for values 10 to 14, 5 for 2 to 9.
     */
    public static float points(ArrayList<ArrayList<Card>> shown) {
        float sum = 0;
        for (ArrayList<Card> hand : shown) {
            for (Card card : hand) {
                sum += card.points;
            }
        }
        return sum;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gameStage.act();
        bgStage.draw();
        gameStage.draw();
    }

    @Override
    public void resize(int width, int height) {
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
}
