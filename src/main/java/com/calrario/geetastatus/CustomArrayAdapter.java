/*
 * Supplies an array of CustomData to an adapter view, showing each entry as a bare image set from
 * its image resource id, and reuses a recycled view before inflating custom_data_view.
 */
package com.calrario.geetastatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class CustomArrayAdapter extends ArrayAdapter<CustomData> {

    public CustomArrayAdapter(Context context, CustomData[] values) {
        super(context, R.layout.custom_data_view, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cast requires custom_data_view's root to be an ImageView, or both the recycled and
        // the inflated view fail here.
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.custom_data_view, parent, false);
        }
        image.setImageResource(getItem(position).getImageId());
        return image;
    }
}
