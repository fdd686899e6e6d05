/*
 * Exit handler for the lucky video count dialog. It reaches the activity through its parent click
 * listener.
 */
package app.listeners;

import android.view.View;

public class LuckyVideoExitListener implements View.OnClickListener {
    public final LuckyVideoAdClickListener parent;

    public LuckyVideoExitListener(LuckyVideoAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.video.extraDialog.dismiss();
        parent.video.finish();
    }
}
