/*
 * Builds one seat of a four-player card table as a scene2d Group. The constructor takes the seat's
 * hand from Constants.allCards, adds the avatar image to itself and places a separate group of bid
 * labels on the shared gameGroup. For seats named player2, player3 and player4, drawCards lays out
 * face-down card backs as a fan inside cardGroup, and that fan starts hidden. Layout depends only
 * on the name string, so any other name gets the default bid offset and no fan.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.callbreak;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;

public class Player extends Group
{
    public Group playerPlayeGroup = new Group();
    public Group bidGroup = new Group();
    public Group cardGroup = new Group();
    public Image img;

    public String currentValueOfPlayingCardGroups;

    public int ongoingPoints;
    public float points;
    
    public int currentBidding;
    public Label.LabelStyle labelStyle;
    public Label bid;

    public Label totalBid;

    /**
     * The seat's hand: drawCards makes one card back per entry and sizes each back from that
     * card's width and height.
     */
    public ArrayList<Card> playerCardList = new ArrayList<>();
    public ArrayList<Card> playerPlayList = new ArrayList<>();


    public Player(float x, float y, String name, String text, boolean status, int currentCard, Group gameGroup)
    {
        // Takes thirteen consecutive cards from the shuffled deck. currentCard + 12 must fall
        // inside allCards, so with the 52-card deck the starting indexes are 0, 13, 26 and 39.
        for(int i = currentCard; i< currentCard + 13; i++)
        {
            playerCardList.add(Constants.allCards.get(i));
        }

        this.addActor(cardGroup);

        // drawCards reads only this image's name, and this image is replaced below, so the one
        // added to the group is the second image.
        img = new Image(Methods.getTexture(text));
        this.setOrigin(getWidth() / 2, getHeight() / 2);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setName(name);


        if(name.equals("player2"))
        {
            drawCards(cardGroup, -90,-270, playerCardList, img);
        }
        if(name.equals("player3"))
        {
            drawCards(cardGroup, 0,-180, playerCardList, img);
        }

        if(name.equals("player4"))
        {
            drawCards(cardGroup, 0,180, playerCardList, img);
        }

        img = new Image(Methods.getTexture(text));
        this.setOrigin(getWidth() / 2, getHeight() / 2);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setName(name);
        this.setName(name);

        this.addActor(img);


        // The group takes the avatar's size and sits at (x, y) in gameGroup coordinates.
        this.setSize(img.getWidth(), img.getHeight());
        this.setPosition(x, y);
        gameGroup.addActor(this);


        // bidGroup goes into gameGroup rather than into this group, so its offsets are in
        // gameGroup coordinates and it does not move with the player group.
        if(name.equals("player3") || name.equals("player4"))
        {
            bidGroup.setPosition(x, y);
        }

        else if(name.equals("player2"))
        {
            bidGroup.setPosition(x + 120, y + 17);
        }
        else
        {
            bidGroup.setPosition(x + 165, y + 4);
        }

        labelStyle = new Label.LabelStyle();
        BitmapFont font = new BitmapFont(Gdx.files.internal("scorefont-export.fnt"));
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font.getData().setScale(1);
        labelStyle.font = font;
        labelStyle.fontColor = Color.WHITE;
        totalBid = new Label("0", labelStyle);
        bid = new Label("0", labelStyle);
        bidGroup.addActor(bid);
        bidGroup.addActor(totalBid);
        totalBid.setPosition(70, 5);
        bid.setPosition(20, 5);
        gameGroup.addActor(bidGroup);

        cardGroup.setVisible(false);

    }

    /**
     * Replaces everything in group with one nested group that holds a card back for each card in
     * cardSubList. x and y are the fan's start and end rotations in degrees.
     */
    public void drawCards(Group group, float x, float y, ArrayList<Card> cardSubList, Image playerImage)
    {
        // Clearing first means a later call with a smaller hand does not stack a new fan on top of
        // the old one.
        group.clearChildren();

        String path = "";

        if(Constants.CARD_SELECTION == 0)
        {
            path = "RedBack.png";
        }
        else
        {
            path = "BlueBack.png";
        }

        float xDiff = 0;
        float yDiff = 0;


        int totalCards = cardSubList.size();

        // Each card missing from a full hand of 13 pulls both ends of the fan 5 degrees inward.
        // For example, player3 holding 10 cards goes from 0..-180 to -15..-165.
        if(playerImage.getName().equals("player2"))
        {
            x = x -  5*(13 - cardSubList.size());
            y = y + 5*(13 - cardSubList.size());
            xDiff = 50;
        }

        if(!playerImage.getName().equals("player2")) {
            yDiff = 30;
        }
        if(playerImage.getName().equals("player3"))
        {
            x = x -  5*(13 - cardSubList.size());
            y = y + 5*(13 - cardSubList.size());
            xDiff = xDiff - 30;
        }

        if(playerImage.getName().equals("player4"))
        {
            xDiff = xDiff + 30;
            x = x +  5*(13 - cardSubList.size());
            y = y - 5*(13 - cardSubList.size());
        }

        // This is the angle step between neighbouring backs, so the last back stops one step short
        // of y. With player3 holding 10 cards the step is (-165 - -15) / 10 = -15, which gives
        // -15, -30, ... -150. With an empty list the loop adds nothing.
        float difference = (y - x) / (totalCards);
        float cardDifference = 0;

        Group cardDrawGroup = new Group();

        for(Card c : cardSubList)
        {
            Image iv = new Image(Methods.getTexture(path));
            cardDrawGroup.addActor(iv);
            iv.setSize(c.getWidth(), c.getHeight());
            // scaleBy subtracts from the current scale, so starting from a scale of 1 each back is
            // drawn at 0.8 of the card's size.
            iv.scaleBy(-0.2f);
            // All backs share this one point, so only their rotation spreads them out; xDiff and
            // yDiff move the point for each seat.
            iv.setPosition(group.getWidth() / 2 + xDiff,group.getHeight() / 2 + yDiff);
            iv.rotateBy(x + cardDifference);
            cardDifference = cardDifference + difference;
        }

        // The whole fan is turned a further -160 degrees, then shifted by a fixed amount for each
        // seat.
        cardDrawGroup.rotateBy(-160);
        if(playerImage.getName().equals("player2"))
        {
            cardDrawGroup.setPosition(cardDrawGroup.getX() + 150,cardDrawGroup.getY() + 80);
        }
        if(playerImage.getName().equals("player3"))
        {
            cardDrawGroup.setPosition(cardDrawGroup.getX(),cardDrawGroup.getY() + 120);
        }
        if(playerImage.getName().equals("player4"))
        {
            cardDrawGroup.setPosition(cardDrawGroup.getX() + 100,cardDrawGroup.getY() + 145);
        }
        group.addActor(cardDrawGroup);
    }




}
