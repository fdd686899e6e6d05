/*
 * Closes the SpecialVideo screen from its limit dialog by dismissing that dialog and then
 * finishing the activity.
 */
package app.listeners;

import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpecialVideo;

public class SpecialVideoCloseListener implements View.OnClickListener {
    public final SpecialVideo video;

    public SpecialVideoCloseListener(SpecialVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        video.limitDialog.dismiss();
        video.finish();
    }
}
