package com.talbelix.parkstreet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start command (README): the host starts the manifest's Application and launcher activity,
 * prints the screen it reaches and saves a screenshot of it to target/start-screen.png.
 */
@RunWith(AppTestRunner.class)
public class AppStartTest {
    @Test
    public void startReachesTheLoginScreen() throws Exception {
        AppDriver.backend();
        Activity screen = AppDriver.launch();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + AppDriver.texts(screen));
        AppDriver.screenshot(screen, new File("target/start-screen.png"));
        assertEquals("com.talbelix.parkstreet.view.login.v2.LoginActivity", screen.getClass().getName());
    }
}
