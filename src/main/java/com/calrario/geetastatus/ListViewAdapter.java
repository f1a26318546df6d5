/*
 * Supplies one inflated row per map in the list. Each row shows the same fixed image, plus the
 * text stored under MainActivity.RANK with its HTML markup stripped to plain characters. getCount
 * follows the list size, while getItem and getItemId return null and 0 for every position, so rows
 * are reachable only through getView.
 */
package com.calrario.geetastatus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListViewAdapter extends BaseAdapter {

    Context context;
    ArrayList<HashMap<String, String>> data;
    LayoutInflater inflater;
    /**
     * Overwritten on every getView call, so it holds the map of the row built most recently.
     */
    HashMap<String, String> resultp = new HashMap<String, String>();
    int imageId;

    public ListViewAdapter(Context context, ArrayList<HashMap<String, String>> arraylist, int prgmImages) {

        this.context = context;
        data = arraylist;
        imageId = prgmImages;

    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView rank;
        ImageView gridimage;

        // A fresh row is inflated on every call and convertView is ignored, so no row view is
        // reused while scrolling.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.img_grid, parent, false);

        resultp = data.get(position);

        rank = (TextView) itemView.findViewById(R.id.grid_txt);
        gridimage = (ImageView) itemView.findViewById(R.id.img_grid1);
        gridimage.setImageResource(imageId);

        // This block only logs the bitmap's height and width when the drawable resolves to a
        // BitmapDrawable; the row's content does not depend on it.
        Drawable d = context.getResources().getDrawable(imageId);
        Drawable current = d.getCurrent();

        if (current instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) current).getBitmap();

            Log.d("gethight", "" + b.getHeight());
            Log.d("gethight", ">>>>>>width" + b.getWidth());

        }


        // String.valueOf on the Spanned result drops the HTML formatting and keeps the plain
        // characters.
        rank.setText(String.valueOf(Html.fromHtml(resultp.get(MainActivity.RANK))));
        Log.d("stringfor text",""+Html.fromHtml(resultp.get(MainActivity.RANK)));


		return itemView;
    }
}
