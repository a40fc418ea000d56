package com.melratix.snackonscreenprank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

@SuppressLint("InflateParams")
public class TextListAdapter extends BaseAdapter {

    private final Context context;
    String[] texts;
    private LayoutInflater inflater;

    @SuppressLint("WrongConstant")
    public TextListAdapter(Context context, String[] texts) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public Object getItem(int i) {
        return texts[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (view == null) {
            // inflate the layout
            view = inflater.inflate(R.layout.smart_text_raw, null);
            viewHolder = new ViewHolder();

            viewHolder.label = view.findViewById(R.id.text);
            viewHolder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), AppConstants.fontFileName));
            // store the holder with the view.
            view.setTag(viewHolder);
        } else {
            // we've just avoided calling findViewById() on resource every time
            // just use the viewHolder
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.label.setText(texts[i]);

        return view;
    }

    private class ViewHolder {
        TextView label;
    }
}
