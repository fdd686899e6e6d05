/*
 * Click handler for the lucky video limit dialog that dismisses limitDialog and then finishes the
 * LuckyVideo activity.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.LuckyVideo;

public class LuckyVideoDismissListener implements View.OnClickListener {

    public final LuckyVideo luckyVideo;

    public LuckyVideoDismissListener(LuckyVideo luckyVideo) {
        this.luckyVideo = luckyVideo;
    }

    @Override
    public void onClick(View v) {
        luckyVideo.limitDialog.dismiss();
        luckyVideo.finish();
    }
}
