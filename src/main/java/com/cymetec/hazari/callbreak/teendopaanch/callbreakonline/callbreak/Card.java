/*
 * An on-screen playing card built from a rank (2 to 14), a suit name and an image path. The
 * constructor adds the card to the given list, which is how MainClass fills its decks. Cards order
 * by rank alone.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class Card extends Image implements Comparable<Card>{
    public int cardOrder;
    public float points;
    public String trump, s, color;
    public int value;

    public Card(int value, String color,String path,  ArrayList<Card> playerCardList)
    {
        super(Methods.getTexture(path));
        setOrigin(getWidth() / 2, getHeight() / 2);
        setSize(getWidth() * .75f, getHeight() * .75f);

        this.value = value;
        this.color = color;
        trump = "";
        // TRUMP_SELECTION 0 to 3 picks spade, heart, clover or diamond; a card of any other suit
        // keeps an empty trump.
        if(Constants.TRUMP_SELECTION == 0 && color.equals("spade"))
            trump = "trump";
        else if(Constants.TRUMP_SELECTION == 1 && color.equals("heart"))
            trump = "trump";
        else if(Constants.TRUMP_SELECTION == 2 && color.equals("clover"))
            trump = "trump";
        else if(Constants.TRUMP_SELECTION == 3 && color.equals("diamond"))
            trump = "trump";

        playerCardList.add(this);

        setName("" + value);
        // Spade 4 down to diamond 1; a suit name outside these four leaves cardOrder at 0.
        if(color.equals("spade")){
            cardOrder = 4;
        }
        if(color.equals("heart")){
            cardOrder = 3;
        }
        if(color.equals("clover")){
            cardOrder = 2;
        }
        if(color.equals("diamond")){
            cardOrder = 1;
        }
        if(value < 10)
            points = 5;
        else
            points = 10;
        s = path;
    }


    @Override
    public int compareTo(Card card) {
        // Suit is ignored, so the spade 7 and the heart 7 compare as equal.
        if (value == card.value){
            return 0;
        }
        else if (value > card.value){
            return 1;

        }
        else {
            return -1;
        }
    }

}
