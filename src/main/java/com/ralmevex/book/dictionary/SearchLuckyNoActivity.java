/*
 * Lucky-number screen that shows one list, filled by SearchLuckyNoAdapter from the database's
 * getRandomNumber result. It also has a back button that finishes this screen and starts
 * MainActivity.
 */
package com.ralmevex.book.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.ralmevex.book.dictionary.Adapter.SearchLuckyNoAdapter;
import com.ralmevex.book.dictionary.Database.Database;

public class SearchLuckyNoActivity extends AppCompatActivity {


    RecyclerView recyclerView;
    Button buttonBackToMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_lucky_no);


        //Init View
        recyclerView = (RecyclerView)findViewById(R.id.recycle_luckyno);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // The database is queried once per activity creation, so each new instance of this screen
        // shows a fresh result. The adapter gets only the list returned at this moment.
        recyclerView.setAdapter(new SearchLuckyNoAdapter(this, new Database(this).getRandomNumber()));

        addListenerOnButton();

    }


    public void addListenerOnButton() {


        final Context context = this;

        buttonBackToMain = (Button) findViewById(R.id.backToMain);

        buttonBackToMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent main = new Intent(context, MainActivity.class);
                // Finishing before starting MainActivity keeps this screen off the back stack, as
                // the home screen does for its own buttons.
                finish();
                startActivity(main);
            }
        });

    }


}
