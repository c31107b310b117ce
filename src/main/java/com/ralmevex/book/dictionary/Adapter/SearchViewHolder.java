/*
 * Caches the image view and the three text views of one layout_items row, so that SearchAdapter
 * can set them on each bind without searching the view tree.
 */
package com.ralmevex.book.dictionary.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmevex.book.dictionary.R;

class SearchViewHolder extends RecyclerView.ViewHolder {


    public TextView number, engDescription, cnDescription;
    public ImageView imageView;
    public String imageName;

    public SearchViewHolder(View itemView) {
        super(itemView);


        // Each id must exist in the inflated layout. Otherwise findViewById gives null and the
        // adapter's next set call throws.
        imageView = (ImageView) itemView.findViewById(R.id.fourDimage);
        number = (TextView) itemView.findViewById(R.id.number);
        engDescription = (TextView) itemView.findViewById(R.id.engDescription);
        cnDescription = (TextView) itemView.findViewById(R.id.cnDescription);

    }


}
