/*
 * Grid adapter that shows one square thumbnail per drawable id in three columns and marks the
 * scene saved in shared preferences. getView reuses rows through ViewHolder and sizes both images
 * to a third of the screen width. It shows the marker image only for the position stored under
 * "scene", and gives each thumbnail a SceneClickListener that saves its own position.
 */
package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

@SuppressLint("InflateParams")
public class SceneAdapter extends BaseAdapter {
    /**
     * Holds the two image views found in a row, so a reused row skips findViewById.
     */
    private class ViewHolder {
        ImageView downloadView;

        ImageView pipView;

        ViewHolder() {
        }
    }

    /**
     * Drawable ids, one per scene. The array length is the item count, and each index is the value
     * saved under "scene".
     */
    int[] thumbnails;
    int thumbWidth = 0;// width of thumbnail image
    private LayoutInflater inflater;
    private final Context context;
    SharedPreferences preferences;
    int thumbHeight;

    @SuppressLint("WrongConstant")
    public SceneAdapter(Context context, int[] thumbnails) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.thumbnails = thumbnails;
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);

        // 3 columns to display on screen.We need to calculate width of
        // thumbnail based on that.
        int availableWidth = this.context.getResources().getDisplayMetrics().widthPixels;

        // Integer division: a 1080 px wide screen gives 360 px thumbnails, and 1081 px also gives
        // 360.
        thumbWidth = availableWidth / 3;
        // thumbnail is square.So Height=Width
        thumbHeight = thumbWidth;
    }

    @Override
    public int getCount() {
        return thumbnails.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the drawable id boxed as an Integer.
        return thumbnails[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent, so layout params from the row's XML root are not applied.
            // The explicit params below set the sizes instead.
            view = inflater.inflate(R.layout.smart_img_raw, null);
            viewHolder = new ViewHolder();
            viewHolder.pipView = view.findViewById(R.id.ivpip_tiny);
            viewHolder.downloadView = view.findViewById(R.id.iv_download);

            viewHolder.pipView.setScaleType(ImageView.ScaleType.FIT_XY);

            viewHolder.downloadView.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Compares the stored text with the position as text. With nothing saved, the default "0"
        // marks the first thumbnail, and a stored "2" marks index 2. This runs on every bind, so a
        // reused row drops a marker it no longer needs.
        if (preferences.getString("scene", "0").equalsIgnoreCase(String.valueOf(i)))
            viewHolder.downloadView.setVisibility(View.VISIBLE);
        else viewHolder.downloadView.setVisibility(View.GONE);
        // The size is applied again on every bind, so rows taken from the reuse pool still measure
        // thumbWidth by thumbHeight.
        viewHolder.pipView.setLayoutParams(new LinearLayout.LayoutParams(
                thumbWidth, thumbHeight));
        viewHolder.downloadView.setLayoutParams(new FrameLayout.LayoutParams(
                thumbWidth, thumbHeight));

        // thumbnail image of this scene
        viewHolder.pipView.setBackgroundResource(this.thumbnails[i]);

        // A new listener on every bind captures this position, so a reused row never keeps the
        // click target of its old position.
        viewHolder.pipView.setOnClickListener(new SceneClickListener(this, i));

        return view;

    }

}
