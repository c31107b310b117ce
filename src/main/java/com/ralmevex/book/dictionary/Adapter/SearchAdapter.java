/*
 * Binds a list of Book rows into RecyclerView item views inflated from layout_items, filling the
 * number and both description fields of each row. The row image is looked up by name at bind time:
 * "p" followed by the row's number, or "p0000" when the number is a dash.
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

import junit.framework.Assert;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> {


    private Context context;

    private List<Book> books;

    public SearchAdapter(Context context, List<Book> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_items,parent,false);
        return new SearchViewHolder(view);
    }


    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        holder.number.setText(books.get(position).getNumber());
        holder.engDescription.setText(books.get(position).getEngDescription());
        holder.cnDescription.setText(books.get(position).getCnDescription());


        // A number of "-" (compared ignoring case) gets the fixed "p0000" image. Any other number
        // builds a name such as "p123" for number "123".
        if("-".equalsIgnoreCase(books.get(position).getNumber())) {
            holder.imageView.setImageResource(getDrawable(context, "p0000"));
        }
        else {
            holder.imageView.setImageResource(getDrawable(context, "p" + books.get(position).getNumber()));
        }
    }

    @Override
    public int getItemCount() {
        return books.size();
    }


    /**
     * getIdentifier returns 0 when the app package has no drawable of that name. A null context or
     * name fails the assertion before any lookup.
     */
    public static int getDrawable(final Context context, final String name) {
        Assert.assertNotNull(context);
        Assert.assertNotNull(name);
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
