/*
 * Reads the saved user id, user name and login flag from the private "JALDEVAN" preferences into
 * fields. It then opens Act_Home at once and finishes. The route does not depend on the values it
 * read.
 */
package com.jaldevan.making.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevan.R;

public class Act_Splash extends AppCompatActivity {


    String user_id, user_name;
    boolean is_login = false;

    private static int SPLASH_TIME_OUT = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_splash);

        SharedPreferences sharedpreferences = getSharedPreferences("JALDEVAN", Context.MODE_PRIVATE);

        user_id = sharedpreferences.getString("user_id", "");
        user_name = sharedpreferences.getString("user_name", "");
        is_login = sharedpreferences.getBoolean("is_login", false);

        Intent intent = new Intent(Act_Splash.this, Act_Home.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing Back on the home screen does
        // not return here.
        finish();
    }

}
