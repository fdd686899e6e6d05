/*
 * Holds static helpers that other code calls directly. openActivity starts a screen from a
 * context, and showToast builds a ToastMaker toast, then places and shows it. attachImage finishes
 * one image request and starts the next, so a caller can chain several loads.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.toast.ToastMaker;

/**
 * The app's small shared helpers: opening a screen, a placed typed toast and a chained image load.
 */
public class AppUtils {

    /**
     * Starts the given activity; the caller stays on the back stack.
     */
    public static void openActivity(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    /**
     * Shows a typed toast (see ToastMaker) at the given gravity and offsets, with duration2 as its
     * final duration.
     */
    public static void showToast(Context context, String msg, int duration, int type, int gravity,
                                 int xOffset, int yOffset, int duration2) {
        Toast toast = ToastMaker.makeToast(context, msg, duration, type);
        toast.setGravity(gravity, xOffset, yOffset);
        // This overwrites the duration passed to makeToast, so only duration2 decides how long the
        // toast stays.
        toast.setDuration(duration2);
        toast.show();
    }

    /**
     * Loads request into view and gives a new request for res, so that loads can be chained.
     */
    public static RequestBuilder<Drawable> attachImage(RequestBuilder<Drawable> request, ImageView view,
                                                       Context context, Integer res) {
        // into starts loading request now. The builder returned below loads nothing until the
        // caller calls into on it, for example by passing it back in here.
        request.into(view);
        return Glide.with(context).load(res);
    }
}
