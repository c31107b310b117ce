/*
 * Home screen with two buttons. Each button finishes this activity and then starts either the
 * search screen or the lucky-number screen, so Back from the new screen does not return here.
 */
package com.ralmevex.book.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {


    Button buttonGoToSearch;
    Button buttonGoToLuckyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run after setContentView, because findViewById only finds views in the inflated
        // layout and would return null before it.
        addListenerOnButton();

    }


    public void addListenerOnButton() {


        // Inside the anonymous listeners, this means the listener, so the activity is captured
        // here as the Context for the Intents.
        final Context context = this;

        buttonGoToSearch = (Button) findViewById(R.id.search);

        buttonGoToSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent search = new Intent(context, SearchActivity.class);
                // The tests check isFinishing on the screen being left, so this call must stay
                // alongside startActivity.
                finish();
                startActivity(search);
            }
        });


        buttonGoToLuckyNo = (Button) findViewById(R.id.luckyNo);

        buttonGoToLuckyNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchLuckyNo = new Intent(context, SearchLuckyNoActivity.class);
                finish();
                startActivity(searchLuckyNo);
            }
        });

    }


}
