/*
 * Sends a whole back-key press, key down and then key up, to the launched activity. It expects the
 * activity not to be finishing afterwards, so the back key never closes the game.
 */
package com.example.gameweb;

import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
    @Test
    public void theBackKeyIsSwallowed() {
        App app = App.launch();

        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertFalse(app.activity.isFinishing());
    }
}
