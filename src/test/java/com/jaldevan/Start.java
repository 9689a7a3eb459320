package com.jaldevan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jaldevan.making.activity.Act_Home;
import com.jaldevan.making.activity.Act_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host (Robolectric) against the server at jaldevan.base_url, as a user
 * opens it: Act_Splash forwards to Act_Home. Prints the screen reached. Not part of the test suite;
 * the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        Act_Splash splash = Robolectric.buildActivity(Act_Splash.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Act_Home home = Robolectric.buildActivity(Act_Home.class, next).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Screen reached: " + home.getClass().getSimpleName()
                + " - " + ((TextView) home.findViewById(R.id.tv_logo)).getText());
        System.out.println("Shown: " + AppTest.visibleTexts(home.findViewById(R.id.app_bar_act_home)));
    }
}
