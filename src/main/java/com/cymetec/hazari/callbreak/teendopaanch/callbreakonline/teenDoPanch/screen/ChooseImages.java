/*
 * Places a tappable image on a settings panel. When it is released, it either opens a further
 * panel or applies one setting chosen by choice: 0 trump suit, 1 card style, 2 board, 3 round
 * count. The chosen value goes into the matching Constants field and is saved through a
 * Preferences object on MainClass. Trump and round choices also re-highlight the shared static
 * image lists. Changing trump outside play, or changing rounds, rebuilds the cards, zeroes stored
 * scores and drops the current GameScreen so a new one is built.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class ChooseImages extends Image {

    public int value;
    /**
     * Both chooseImages and selfImage hold this image so the anonymous listener below can reach
     * it, because inside the listener this refers to the listener.
     */
    ChooseImages chooseImages;
    /**
     * These lists are shared by every instance; the touch handler walks them to show the touched
     * image at full opacity and every other listed image at 0.7.
     */
    public static ArrayList<Image> trumpArray = new ArrayList<Image>(), roundArray = new ArrayList<Image>();
    Image selfImage;
    public ChooseImages(final Group panelGroup, final int choice, float positionX, float positionY, int value
            , String path, final String methodName)
    {
        super(Methods.getTexture(path));
        setPosition(positionX, positionY);
        // Centring the origin makes the press scaling below grow and shrink around the middle of
        // the image.
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        chooseImages = this;
        selfImage = this;
        panelGroup.addActor(this);
        this.value = value;
        // Trump and round images that do not match the current setting start dimmed; card and
        // board images start fully opaque.
        if(choice == 0)
        {
            if(value != Constants.TRUMP_SELECTION)
                chooseImages.addAction(Actions.alpha(0.7f));
        }
        else if(choice == 3)
        {
            if(value != Constants.ROUND)
                chooseImages.addAction(Actions.alpha(0.7f));
        }

        addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch so touchUp is delivered, and touchUp removes
                // exactly the 0.2 added here, so the image returns to its original scale.
                selfImage.scaleBy(.2f) ;
                System.out.println(9999);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                selfImage.scaleBy(-.2f) ;

                // With methodName getMainChoice no setting changes; choice and panelGroup go to
                // Methods.getGameChoicePanel instead.
                if(methodName.equals("getMainChoice"))
                    Methods.getGameChoicePanel(choice, panelGroup);
                else {
                    if (choice == 0) {
                        for (Image image : trumpArray) {
                            if (image == chooseImages)
                                image.addAction(Actions.alpha(1f));
                            else
                                image.addAction(Actions.alpha(.7f));
                        }
                        // This is set before the branch so both the in-game path and the restart
                        // path read the new suit.
                        Constants.TRUMP_SELECTION = value;
                        if (methodName.equals("selectTrump")) {
                            // The selectTrump path changes trump during play: the panel closes, a
                            // 65 by 65 suit icon is drawn at 1050, 550 on the game stage, and the
                            // hands are re-marked.
                            panelGroup.remove();
                            // If TRUMP_SELECTION is outside 0–3, trumpColor stays empty and every
                            // listed card loses its trump flag.
                            String trumpColor = "";
                            if (Constants.TRUMP_SELECTION == 0) {
                                Methods.getImage(GameScreen.gameScreen.gameStage, "setting mainpage/select suits/spades.png",
                                        1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
                                trumpColor = "spade";
                            } else if (Constants.TRUMP_SELECTION == 1) {
                                Methods.getImage(GameScreen.gameScreen.gameStage, "setting mainpage/select suits/hearts.png",
                                        1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
                                trumpColor = "heart";
                            } else if (Constants.TRUMP_SELECTION == 2) {
                                Methods.getImage(GameScreen.gameScreen.gameStage, "setting mainpage/select suits/clubs.png",
                                        1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
                                trumpColor = "clover";
                            } else if (Constants.TRUMP_SELECTION == 3) {
                                Methods.getImage(GameScreen.gameScreen.gameStage, "setting mainpage/select suits/diamonds.png",
                                        1050, 550, 65, 65, 1, 1, true, Touchable.disabled);
                                trumpColor = "diamond";
                            }
                            // Card sets its trump flag only in its constructor, so cards already
                            // dealt must be re-marked. For example, choosing 1 marks every heart
                            // and clears the flag on the other suits.
                            for (Card card : GameScreen.gameScreen.player1.playerCardList) {
                                if (card.color.equals(trumpColor))
                                    card.trump = "trump";
                                else
                                    card.trump = "";
                            }

                            for (Card card : GameScreen.gameScreen.player3.playerCardList) {
                                if (card.color.equals(trumpColor))
                                    card.trump = "trump";
                                else
                                    card.trump = "";
                            }
                            for (Card card : GameScreen.gameScreen.player4.playerCardList) {
                                if (card.color.equals(trumpColor))
                                    card.trump = "trump";
                                else
                                    card.trump = "";
                            }
                            // Flushing writes the choice to storage so it is still there after the
                            // app restarts.
                            MainClass.trumpSelectionPrefrence.putInteger("ttrumpSelectionPrefrence", value);
                            MainClass.trumpSelectionPrefrence.flush();
                        } else {
                            // Restart path: this rebuilds the cards and zeroes the 20 stored score
                            // slots per player. The key suffixes ta, tb, tc and td keep each
                            // player's slots apart. It then clears the in-memory scores and drops
                            // the game screen so a new one is built.
                            MainClass.getCards();
                            for (int i = 0; i < 20; i++) {
                                MainClass.Player1Points[i].putFloat(i + "ta", 0);
                                // Each putFloat is flushed at once, so one restart makes 80
                                // separate writes to storage.
                                MainClass.Player1Points[i].flush();

                                MainClass.Player2Points[i].putFloat(i + "tb", 0);
                                MainClass.Player2Points[i].flush();

                                MainClass.Player3Points[i].putFloat(i + "tc", 0);
                                MainClass.Player3Points[i].flush();

                                MainClass.Player4Points[i].putFloat(i + "td", 0);
                                MainClass.Player4Points[i].flush();
                            }
                            Constants.player1PointArray.clear();
                            Constants.player2PointArray.clear();
                            Constants.player3PointArray.clear();
                            Constants.player4PointArray.clear();
                            MainClass.trumpSelectionPrefrence.putInteger("ttrumpSelectionPrefrence", value);
                            MainClass.trumpSelectionPrefrence.flush();
                            GameScreen.gameScreen = null;
                        }
                    } else if (choice == 1) {
                        // Card and board choices only store and save the value; they re-highlight
                        // no list.
                        Constants.CARD_SELECTION = value;
                        MainClass.cardSelectionPrefrence.putInteger("tcardSelectionPrefrence", value);
                        MainClass.cardSelectionPrefrence.flush();
                    } else if (choice == 2) {
                        Constants.BOARD_SELECTION = value;
                        MainClass.boardSelectionPrefrence.putInteger("tboardSelectionPrefrence", value);
                        MainClass.boardSelectionPrefrence.flush();
                    } else if (choice == 3) {
                        // Round changes dim the other round images, then empty Constants.allCards
                        // and call MainClass.getCards.
                        for (Image image : roundArray) {
                            if (image == chooseImages)
                                image.addAction(Actions.alpha(1f));
                            else
                                image.addAction(Actions.alpha(.7f));
                        }
                        Constants.allCards.clear();
                        MainClass.getCards();
                        // As in the restart path, each of the 20 score slots per player is zeroed
                        // and flushed, with keys 0ta to 19ta for player 1 and so on.
                        for (int i = 0; i < 20; i++) {
                            MainClass.Player1Points[i].putFloat(i + "ta", 0);
                            MainClass.Player1Points[i].flush();

                            MainClass.Player2Points[i].putFloat(i + "tb", 0);
                            MainClass.Player2Points[i].flush();

                            MainClass.Player3Points[i].putFloat(i + "tc", 0);
                            MainClass.Player3Points[i].flush();

                            MainClass.Player4Points[i].putFloat(i + "td", 0);
                            MainClass.Player4Points[i].flush();
                        }
                        Constants.player1PointArray.clear();
                        Constants.player2PointArray.clear();
                        Constants.player3PointArray.clear();
                        Constants.player4PointArray.clear();
                        GameScreen.gameScreen = null;
                        // ROUND and ROUND_SELECTION both take the chosen value and are saved under
                        // two separate preferences and keys.
                        Constants.ROUND = value;
                        Constants.ROUND_SELECTION = Constants.ROUND;
                        MainClass.roundSelectionPrefrences.putInteger("troundSelectionPrefrences", Constants.ROUND_SELECTION);
                        MainClass.roundSelectionPrefrences.flush();
                        MainClass.roundPrefrence.putInteger("troundPrefrence", Constants.ROUND);
                        MainClass.roundPrefrence.flush();


                    }
                }
            }
        });
    }
}
