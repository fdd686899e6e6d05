/*
 * Click handler for a connectivity prompt. It dismisses the given dialog only when
 * video.isNetworkAvailable() is true. Otherwise, it keeps the dialog open and shows a short
 * centered toast, so the user can click again once the connection returns.
 */
package app.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.Task.LuckyVideo;

import app.util.AppUtils;

public class LuckyVideoInternetCheckListener implements View.OnClickListener {
    public final LuckyVideo video;
    public final Dialog dialog;

    public LuckyVideoInternetCheckListener(LuckyVideo video, Dialog dialog) {
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if(video.isNetworkAvailable()){
            this.dialog.dismiss();
        }
        else {
            AppUtils.showToast(video, "Check Your Internet Connection", Toast.LENGTH_SHORT, 3, Gravity.CENTER, 0, 0, 0);
        }
    }
}
