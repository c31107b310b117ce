/*
 * Holds the single TextView, found by the id luckyNo, that SearchLuckyNoAdapter fills with the
 * number for each row.
 */
package com.ralmevex.book.dictionary.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralmevex.book.dictionary.R;

class SearchLuckyNoViewHolder extends RecyclerView.ViewHolder {

    public TextView number;

    public SearchLuckyNoViewHolder(View itemView) {
        super(itemView);
        number = (TextView) itemView.findViewById(R.id.luckyNo);
    }
}
