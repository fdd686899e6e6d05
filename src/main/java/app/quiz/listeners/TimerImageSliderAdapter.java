/*
 * Slider adapter with a fixed five pages, each an image_slider_layout_item view whose picture
 * Glide loads from a quiz_time drawable. onCreateViewHolder wraps each inflated view in a
 * TimerViewHolder. onBindViewHolder casts back to that holder, clears its caption and picks the
 * image by position.
 */
package app.quiz.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.sysalia.gcgiftcard.freegiftcard.R;

public class TimerImageSliderAdapter extends SliderViewAdapter {
    public TimerImageSliderAdapter(Context context) {

    }

    @Override
    public int getCount() {
        // Five matches positions 0 to 4, which are the only ones onBindViewHolder handles.
        return 5;
    }

    @Override
    public TimerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TimerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns TimerViewHolder instances.
        TimerViewHolder timerHolder = (TimerViewHolder) viewHolder;

        // The caption is always set to empty, so no page shows text.
        timerHolder.textView.setText("");
        if (position == 0) {
            Glide.with(timerHolder.itemView)
                    .load(R.drawable.quiz_time1).into(timerHolder.imageView);
            return;
        }
        if (position == 1) {
            Glide.with(timerHolder.itemView)
                    .load(R.drawable.quiz_time2).into(timerHolder.imageView);
            return;
        }
        if (position == 2) {
            Glide.with(timerHolder.itemView)
                    .load(R.drawable.quiz_time3).into(timerHolder.imageView);
            return;
        }
        // Positions 0 to 2 have already returned here, so 3 gets quiz_time4 and any other
        // position, here only 4, gets quiz_time5.
        if (position != 3) {
            Glide.with(timerHolder.itemView)
                    .load(R.drawable.quiz_time5).into(timerHolder.imageView);
        } else {
            Glide.with(timerHolder.itemView)
                    .load(R.drawable.quiz_time4).into(timerHolder.imageView);
        }
    }

    /**
     * Finds the image and caption views once, when the holder is created, so binding does not
     * search the layout again.
     */
    public class TimerViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;
        public View itemView;
        public TextView textView;

        public TimerViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            this.textView = (TextView) itemView.findViewById(R.id.tv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
