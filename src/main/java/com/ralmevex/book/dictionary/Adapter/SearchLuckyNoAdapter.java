/*
 * Shows each Book's number in a layout_items_luckyno row, with one random digit put in front of
 * it. The digit is drawn again every time a row is bound, so a row rebound after scrolling or a
 * refresh can show a different prefix.
 */
package com.ralmevex.book.dictionary.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmevex.book.dictionary.Modal.Book;
import com.ralmevex.book.dictionary.R;

import java.util.List;
import java.util.Random;

public class SearchLuckyNoAdapter extends RecyclerView.Adapter<SearchLuckyNoViewHolder> {


    private Context context;

    private List<Book> books;

    public SearchLuckyNoAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public SearchLuckyNoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_items_luckyno,parent,false);
        return new SearchLuckyNoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchLuckyNoViewHolder holder, int position) {
        // For number "123" and a drawn 7 the text is "7123". A null number gives "7null" through
        // string concatenation.
        holder.number.setText(String.valueOf(getRandomNumberInRange(0,9))+books.get(position).getNumber());

    }

    @Override
    public int getItemCount() {
        return books.size();
    }



    /**
     * nextInt(bound) returns 0..bound-1, so the result covers min..max inclusive. For 0 and 9 the
     * bound is 10 and the result is 0..9. A new Random is created on every call.
     */
    private int getRandomNumberInRange(int min, int max) {

        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }
}
