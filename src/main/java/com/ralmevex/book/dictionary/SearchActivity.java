/*
 * Lists Book rows from Database in a RecyclerView, adds more rows as the user scrolls, and swaps
 * in search results when a query is confirmed. onCreate loads every row once into bookAllList and
 * shows the first 20 through bookMainList. Each time the list can no longer scroll down, up to 50
 * more rows are appended and the adapter is told about the inserted range. Closing the search bar
 * builds a new adapter over bookMainList, bringing back the rows already paged in. Suggestions
 * come from every stored number. Two buttons finish this screen and open MainActivity or
 * SearchLuckyNoActivity.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mancj.materialsearchbar.MaterialSearchBar;
import com.ralmevex.book.dictionary.Adapter.SearchAdapter;
import com.ralmevex.book.dictionary.Database.Database;
import com.ralmevex.book.dictionary.Modal.Book;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {


    MaterialSearchBar materialSearchBar;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Button buttonBackToMain;
    Button buttonGoToLuckyNo;
    List<String> suggestList = new ArrayList<>();


    private AdView mAdView;

    Database database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);


        //Admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //Init View
        recyclerView = (RecyclerView)findViewById(R.id.recycle_search);
        // A one-column grid lays the rows out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setHasFixedSize(true);
        materialSearchBar = (MaterialSearchBar)findViewById(R.id.search_bar);
        database = new Database(this);
        materialSearchBar.setHint("Search");
        materialSearchBar.setCardViewElevation(10);
        materialSearchBar.setOnSearchActionListener(new MaterialSearchBar.OnSearchActionListener() {
            @Override
            public void onSearchStateChanged(boolean enabled) {
                if(!enabled)  //restore search to full list original
                {
                    adapter = new SearchAdapter(getBaseContext(), bookMainList);
                    recyclerView.setAdapter(adapter);
                }

            }
            @Override
            public void onSearchConfirmed(CharSequence charSequence) {
                // Each confirmed query runs a new database search. Its adapter replaces the paged
                // one until the search bar is closed.
                if(charSequence != null)
                {
                    startSearch(charSequence.toString());
                }
            }
            @Override
            public void onButtonClicked(int i) {
            }
        });
        loadSuggestList();




        //Paging limit

        bookAllList = database.getBook();
        // With 75 rows, bookMainList starts as a new list holding rows 0..19. Copying the rows
        // keeps later appends from writing through a subList view into bookAllList. With 20 or
        // fewer rows both fields point at the same list. In that case onScrolledToBottom sees
        // equal sizes and adds nothing.
        if(bookAllList.size() > 20)
        {
            bookMainList = new ArrayList<>(bookAllList.subList(0,20));
        }
        else
        {
            bookMainList = bookAllList;
        }



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false once no more content lies below. This also
                // happens when every row already fits on screen.
                if(!recyclerView.canScrollVertically(1)) {
                    onScrolledToBottom();
                }
            }
        });

        adapter = new SearchAdapter(this, bookMainList);
        recyclerView.setAdapter(adapter);

        addListenerOnButton();

    }


    /**
     * With 75 rows and 20 shown, 55 remain, which is at least 50, so rows 20..69 are appended. On
     * the next call 5 remain, so limit is 70 + 5 = 75 and rows 70..74 are added. After that the
     * sizes are equal and nothing more happens.
     */
    private void onScrolledToBottom() {

        if(bookMainList.size() < bookAllList.size())
        {
            int size;
            int limit;
            if((bookAllList.size() - bookMainList.size()) >= 50){
                size    = bookMainList.size();
                limit   = size + 50;
            }
            else {
                size    = bookMainList.size();
                limit   = size + bookAllList.size() - bookMainList.size();
            }
            for(int i = size; i < (limit); i++) {
                bookMainList.add(bookAllList.get(i));
            }
            final int insertStart = size;
            final int insertCount = limit - size;
            // The notification is posted to run after the current scroll callback returns, because
            // RecyclerView objects to adapter changes made while it is handling a scroll.
            recyclerView.post(new Runnable()
            {
                @Override
                public void run() {
                    adapter.notifyItemRangeInserted(insertStart, insertCount);
                }
            });
        }

    }


    /**
     * bookAllList holds every row loaded in onCreate. bookMainList is the prefix of it that
     * adapter displays. adapter is the paged adapter that the scroll handler notifies.
     */
    List<Book> bookMainList = new ArrayList<>();
    List<Book> bookAllList = new ArrayList<>();
    SearchAdapter adapter;



    /**
     * The result list always has at least one row, because the database adds a "No records found"
     * row when nothing matches.
     */
    private void startSearch(String text) {

        SearchAdapter searchAdapter = new SearchAdapter(this, database.getBookByEngDescription(text));
        recyclerView.setAdapter(searchAdapter);

    }

    /**
     * The suggestions are every Number value in the table, loaded once when the screen is created.
     */
    private void loadSuggestList() {
        suggestList = database.getNumbers();
        materialSearchBar.setLastSuggestions(suggestList);
    }

    private ArrayList<Book> getTextBookList() {
        ArrayList<Book> bookList = new ArrayList<>();
        Book book = new Book();
        book.setId(1);
        book.setNumber("001");
        book.setEngDescription("Test");
        book.setCnDescription("地上");
        bookList.add(book);
        return bookList;
    }


    /**
     * Each button calls finish() before starting the next screen, so pressing back from that
     * screen does not return here.
     */
    public void addListenerOnButton() {


        final Context context = this;

        buttonBackToMain = (Button) findViewById(R.id.backToMain);

        buttonBackToMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent main = new Intent(context, MainActivity.class);
                finish();
                startActivity(main);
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
