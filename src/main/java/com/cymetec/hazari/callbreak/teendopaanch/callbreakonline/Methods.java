/*
 * Forwards image and texture loading unchanged to the teenDoPanch screen helpers, so callers here
 * avoid the long qualified name. It also builds a two-button exit panel as a detached Group, which
 * the caller must add to a stage.
 */
package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Image helpers (those of the game packages) and the exit panel for the game chooser, built as the
 * game packages build theirs.
 */
public class Methods {

    public static Image getImage(Stage stage, String path, float x, float y, float w, float h, float xScale, float yScale, boolean visible, Touchable touchable) {
        return com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.Methods.getImage(stage, path, x, y, w, h, xScale, yScale, visible, touchable);
    }

    public static Texture getTexture(String path) {
        return com.cymetec.hazari.callbreak.teendopaanch.callbreakonline.teenDoPanch.screen.Methods.getTexture(path);
    }

    /**
     * Continue removes the panel; leave now closes the program.
     */
    public static Group getExitPanel(int count, Stage gameStage, Stage bgStage) {
        // The panel is built fresh on each call and is not added to any stage here.
        final Group exitPanel = new Group();
        // On the 580-wide panel the two 200-wide buttons at x 60 and x 320 leave 60 px on each
        // side and 60 px between them.
        Image panel = new Image(getTexture("panel/exit/exitpanel.png"));
        panel.setSize(580, 420);
        exitPanel.addActor(panel);
        final Image yes = new Image(getTexture("panel/exit/continue.png"));
        yes.setBounds(60, 50, 200, 84);
        // A centred origin makes the touchDown scaleBy grow the button from its middle rather than
        // from its lower left corner.
        yes.setOrigin(yes.getWidth()/2, yes.getHeight()/2);
        exitPanel.addActor(yes);
        final Image no = new Image(getTexture("panel/exit/leavenow.png"));
        no.setBounds(320, 50, 200, 84);
        no.setOrigin(no.getWidth()/2, no.getHeight()/2);
        exitPanel.addActor(no);

        yes.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // scaleBy adds 0.2 to the current scale. Returning true is what lets this listener
                // receive the matching touchUp.
                yes.addAction(scaleBy(.2f, .2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Removing the group takes the panel and both buttons off the stage together.
                exitPanel.remove();
            }
        });

        no.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                no.addAction(scaleBy(.2f, .2f));
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Asks libGDX to close the whole application, not just this screen.
                Gdx.app.exit();
            }
        });
        return exitPanel;
    }
}
