/*
 * Draws a horizontal progress bar. setxy moves a fill position and setTextureSrc turns it into the
 * filled fraction. draw then shows only the leftmost part of the texture, at the fixed start
 * point, with the scale and rotation that act copies from the actor each frame.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Progress extends Actor {
	int srcx,srcy,srcw,srch;
	Texture texture;
	public float startx,starty,x,y,sizex,sizey,drawx,drawy,scalex,scaley,rotation;
	float ratio;
	
	public Progress(Group parent,Texture texture,float x,float y,float sizex,float sizey){
		this.texture=texture;
		this.x=x;
		this.y=y;
		this.sizex=sizex;
		this.sizey=sizey;
		this.startx=x;
		this.starty=y;
		this.texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parent.addActor(this);
		this.setScale(1);
		this.setRotation(0);
		this.setSize(sizex, sizey);
		this.setOrigin(getWidth() / 2, getHeight() / 2);
		srcx=0;
		srcy=0;
		srcw=0;
		srch=texture.getHeight();
		
		drawy=sizey;
		drawx=0;
		setTextureSrc();
		this.setPosition(x, y);
		this.setSize(sizex, sizey);
	}
	
	/**
	 * mx is the filled width in the bar's units. Example: sizex 200 and mx 50 give ratio 0.25, so
	 * with a 400-pixel-wide texture srcw is 100 and drawx is 50.
	 */
	public void setxy(float mx){
		x=startx+mx;
                this.setPosition(x, y);
		setTextureSrc();
	}
	
	// Crops the texture width to the filled fraction of the bar.
	private void setTextureSrc(){

			// Only values of 1 or more are clamped, so the bar stops growing at full width.
			ratio = ((x-this.startx)/this.sizex);
		    if(ratio >= 1){
		    srcw=texture.getWidth();
		    ratio=1;
		    }
		    else
		    srcw=(int) (texture.getWidth()*ratio);

		    drawx=ratio*sizex;
		    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		}
	
	public float getRatio(){
		return ratio;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);

		rotation=this.getRotation();
		scalex=this.getScaleX();
		scaley=this.getScaleY();
		setTextureSrc();
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		// Drawn at startx and starty rather than at the actor's moved position, rotating and
		// scaling about the bar's center, with the source rectangle cropped to srcw.
		batch.draw(texture, startx, starty, sizex / 2, sizey / 2, drawx, drawy, scalex, scaley, rotation, srcx, srcy, srcw, srch, false, false);
		
	}
	
	
}
