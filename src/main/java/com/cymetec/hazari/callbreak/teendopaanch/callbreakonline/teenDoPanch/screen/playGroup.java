/*
 * Scene2d group for a played card, keeping its value and colour and starting the highest value and
 * colour at those same values.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import com.badlogic.gdx.scenes.scene2d.Group;

public class playGroup extends Group
{
	public int value;
	public String color;
	public String highestColor;
	public int highestValue;
	public playGroup(int Value, String Color) {
		
		value = 	Value;
		color	= Color;
		highestColor = color;
		highestValue = value;
	}
}
