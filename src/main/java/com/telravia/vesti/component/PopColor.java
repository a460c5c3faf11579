/*
 * Shows a full-screen dialog for a Color with a transparent window background: the color's name in
 * the heavy font above either a circle-cropped stamp image or a swatch tinted with the parsed
 * color. For stamps, the small image loads first. Only when it succeeds is the large image
 * requested, posted to a Handler. Tapping the box_dialog view dismisses the dialog, and back also
 * cancels it.
 */
package com.telravia.vesti.component;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telravia.vesti.R;
import com.telravia.vesti.rest.models.api.Color;
import com.telravia.vesti.util.FontsOverride;
import com.telravia.vesti.util.Utils;

public class PopColor {

    public static void show(final Context context, Color color) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.component_dialog_color);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);
        // The transparent window drawable leaves only the inflated layout visible over the
        // full-screen window.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView textView = dialog.findViewById(R.id.text);
        textView.setTypeface(FontsOverride.fontHeavy(context.getAssets()));
        textView.setText(color.getName());

        ImageView imageSmall = dialog.findViewById(R.id.imageSmall);
        ImageView imageLarge = dialog.findViewById(R.id.image);

        // In the swatch branch imageLarge is never set. In the stamp branch it stays empty until
        // the small image has loaded.
        if(color.isStamp()) {
            loadImage(context, color, color.getStamp(), imageSmall, imageLarge);
        } else {
            // MULTIPLY blends the parsed color into the grid shape, so the shape's own shading
            // shows through the tint.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_grid_color);
            drawable.setColorFilter(new PorterDuffColorFilter(Utils.parseColor(context, color),
                    PorterDuff.Mode.MULTIPLY));
            imageSmall.setImageDrawable(drawable);
        }

        dialog.findViewById(R.id.box_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Loads getStampSmall into the small view. If that load fails, the large image is never
     * requested. Returning false from both callbacks lets Glide carry on with its normal handling,
     * which still places a successful image into the view.
     */
    private static void loadImage(final Context context, final Color color, final String url, final ImageView holder, final ImageView holderBig) {
        Glide.with(context).load(color.getStampSmall()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadBiggerImage(context, color, url, holderBig);
                return false;
            }
        }).apply(RequestOptions.circleCropTransform()).into(holder);
    }

    /**
     * The Handler is bound to the calling thread's looper, so the large request starts on a later
     * turn of that loop rather than inside the small request's callback. It loads getStamp with
     * the same circle crop.
     */
    private static void loadBiggerImage(final Context context, final Color color, String url, final ImageView holder) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Glide.with(context).load(color.getStamp()).apply(RequestOptions.circleCropTransform()).into(holder);
            }
        };

        Handler h = new Handler();
        h.post(runnable);
    }

}
