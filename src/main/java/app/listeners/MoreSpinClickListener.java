/*
 * Handles the more-spins button. It reads the count stored under "mo" in the preferences it was
 * given. A count of 0 to 4 loads a rewarded video in SpinActivity, and anything else finishes it.
 * In both cases, the static SpinActivity.spinsLeft is saved as "left" in the "More" preferences
 * and shown in spinLeftText.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.sysalia.gcgiftcard.freegiftcard.Task.SpinActivity;

public class MoreSpinClickListener implements View.OnClickListener {

    /**
     * Read for the "mo" count only; this listener never writes to it, so which branch runs depends
     * on other code.
     */
    public final SharedPreferences preferences;
    public final SpinActivity spinActivity;

    public MoreSpinClickListener(SpinActivity spinActivity, SharedPreferences preferences) {
        this.spinActivity = spinActivity;
        this.preferences = preferences;
    }

    /**
     * The count is read from the injected preferences, but the spin total is written to the "More"
     * file, which may be a different store.
     */
    @Override
    public void onClick(View view) {

        SharedPreferences.Editor editor = spinActivity.
                getSharedPreferences("More", Context.MODE_PRIVATE).edit();
        // A missing key reads as 0, so a first click with nothing stored loads a video.
        int showVideoCount = preferences.getInt("mo", 0);

        // Counts 0 through 4 load a rewarded video. Any other value, including a negative one,
        // finishes the activity.
        if (showVideoCount == 0)
            this.spinActivity.loadRewardedVideo();
        else if (showVideoCount == 1)
            this.spinActivity.loadRewardedVideo();
        else if (showVideoCount == 2)
            this.spinActivity.loadRewardedVideo();
        else if (showVideoCount == 3)
            this.spinActivity.loadRewardedVideo();
        else if (showVideoCount == 4)
            this.spinActivity.loadRewardedVideo();
        else this.spinActivity.finish();
        // The spin total is saved and the label is updated even on the finish path.
        editor.putInt("left", SpinActivity.spinsLeft);
        // commit writes synchronously on the click thread.
        editor.commit();
        // spinsLeft is static, so the text shows the value just saved rather than one read back
        // from the file.
        spinActivity.spinLeftText
                .setText(String.valueOf(SpinActivity.spinsLeft));
    }
}
