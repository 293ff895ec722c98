package com.cymetec.hazari.callbreak.teendopaanch.callbreakonline;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.InputProcessor;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Starts the program's own GameClass on libGDX's headless backend and drives it frame by frame
 * from the test thread: GL is a proxy that does nothing, reports shader compile and link success and
 * gives each texture the handle 1 (0 once disposed), the
 * window is 1280x720, each frame lasts 0.02 s, and Preferences live in a folder under the test
 * user.home that a fresh start empties.
 */
public class TestGame {
    public static class App extends HeadlessApplication {
        public boolean exited;

        App(ApplicationListener listener, HeadlessApplicationConfiguration config) {
            super(listener, config);
        }

        @Override
        protected void mainLoop() {
        }

        @Override
        public void exit() {
            exited = true;
        }
    }

    public static App app;
    public static GameClass game;
    public static DesktopAds ads;

    public static GameClass start(boolean fresh) {
        if (fresh) {
            delete(new File(System.getProperty("user.home"), "prefs"));
        }
        ads = spy(new DesktopAds());
        game = new GameClass(ads);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = "prefs";
        app = new App(game, config);
        Gdx.graphics = new MockGraphics() {
            public int getWidth() { return 1280; }
            public int getHeight() { return 720; }
            public int getBackBufferWidth() { return 1280; }
            public int getBackBufferHeight() { return 720; }
            public float getDeltaTime() { return 0.02f; }
        };
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if (name.equals("glGetShaderiv") && (int) args[1] == GL20.GL_COMPILE_STATUS
                    || name.equals("glGetProgramiv") && (int) args[1] == GL20.GL_LINK_STATUS) {
                ((IntBuffer) args[2]).put(0, 1);
            }
            Class<?> type = method.getReturnType();
            return type == int.class ? (Object) (name.startsWith("glCreate") || name.equals("glGenTexture") ? 1 : 0)
                    : type == boolean.class ? (Object) false : type == float.class ? (Object) 0f : type == String.class ? "" : null;
        });
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.net = mock(Net.class);
        Gdx.input = new MockInput() {
            InputProcessor processor;
            public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
            public InputProcessor getInputProcessor() { return processor; }
        };
        game.create();
        return game;
    }

    /** Renders the current screen for about the given number of seconds. */
    public static void frames(float seconds) {
        for (int i = 0; i < seconds / 0.02f; i++) {
            game.render();
        }
    }

    public static Screen screen() {
        return game.getScreen();
    }

    /** A tap, through the input processor the screen set, at a point of the 1280x720 design. */
    public static void tap(float x, float y) {
        Gdx.input.getInputProcessor().touchDown((int) x, (int) (720 - y), 0, 0);
        Gdx.input.getInputProcessor().touchUp((int) x, (int) (720 - y), 0, 0);
    }

    public static void key(int keycode) {
        Gdx.input.getInputProcessor().keyDown(keycode);
        Gdx.input.getInputProcessor().keyUp(keycode);
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
