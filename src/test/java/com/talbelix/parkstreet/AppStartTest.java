package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start command (README): the host starts the manifest's Application and launcher activity,
 * and prints the screen it reaches.
 */
@RunWith(AppTestRunner.class)
public class AppStartTest {
    @Test
    public void startReachesTheLoginScreen() throws Exception {
        AppDriver.backend();
        Activity screen = AppDriver.launch();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppDriver.texts(screen));
        assertEquals("com.talbelix.parkstreet.view.login.v2.LoginActivity", screen.getClass().getName());
    }
}
