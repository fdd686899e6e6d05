package app.quiz.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalia.gcgiftcard.freegiftcard.R;

public class TimerImageSliderAdapter extends d.r.a.h {
    public TimerImageSliderAdapter(Context context) {

    }

    @Override
    public int a() {
        return 5;
    }

    @Override
    public void a(d.r.a.h.a_2 viewHolder, int i) {
        TimerViewHolder timerHolder = (TimerViewHolder) viewHolder;

        timerHolder.textView.setText("");
        int i_six = i;
        if (i_six == 0) {
            d.h.a.c_2.a(timerHolder.itemView)
                    .a(Integer.valueOf(R.drawable.quiz_time1)).a(timerHolder.imageView);
            return;
        }
        if (i_six == 1) {
            d.h.a.c_2.a(timerHolder.itemView)
                    .a(Integer.valueOf(R.drawable.quiz_time2)).a(timerHolder.imageView);
            return;
        }
        if (i_six == 2) {
            d.h.a.c_2.a(timerHolder.itemView)
                    .a(Integer.valueOf(R.drawable.quiz_time3)).a(timerHolder.imageView);
            return;
        }
        if (i_six != 3) {
            d.h.a.c_2.a(timerHolder.itemView)
                    .a(Integer.valueOf(R.drawable.quiz_time5)).a(timerHolder.imageView);
        } else {
            d.h.a.c_2.a(timerHolder.itemView)
                    .a(Integer.valueOf(R.drawable.quiz_time4)).a(timerHolder.imageView);
        }
    }

    public class TimerViewHolder extends d.r.a.h.a_2 {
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
