// Stand-in for the image-slider library's page adapter: getCount() the page count, onCreateViewHolder
// makes a page holder, onBindViewHolder(holder, position) binds it.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter {
    public abstract int getCount();

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
