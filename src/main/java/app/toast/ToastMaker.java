/*
 * Builds toasts from a padded TextView with a rounded, coloured background. makeToast picks the
 * colour by type and returns the toast unshown, so callers can still set gravity or duration. show
 * makes a toast and shows it in one step.
 */
package app.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast whose background tells its type: 1 success, 2 warning, 3 error, anything else neutral.
 */
public class ToastMaker {

    /**
     * Makes the typed toast without showing it.
     */
    public static Toast makeToast(Context context, String msg, int duration, int type) {
        TextView text = new TextView(context);
        text.setText(msg);
        // Padding is given in pixels, not dp.
        text.setPadding(32, 16, 32, 16);
        int color;
        switch (type) {
            case 1: color = Color.rgb(46, 125, 50); break;
            case 2: color = Color.rgb(255, 179, 0); break;
            case 3: color = Color.rgb(198, 40, 40); break;
            default: color = Color.rgb(97, 97, 97); break;
        }
        // Only type 2 gets black text. Every other type, unknown ones included, gets white.
        text.setTextColor(type == 2 ? Color.BLACK : Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The corner radius is in pixels as well.
        background.setCornerRadius(24);
        text.setBackground(background);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        // The custom view replaces the toast's default layout.
        toast.setView(text);
        return toast;
    }

    /**
     * Makes the typed toast and shows it.
     */
    public static void show(Context context, String msg, int duration, int type) {
        makeToast(context, msg, duration, type).show();
    }
}
