/*
 * Builds the launcher screen from the status string array. Each string becomes a one-entry map
 * under the RANK key, and a grid shows the maps through ListViewAdapter with the shiva drawable. A
 * tap stores the tapped status and its position in Globalvariable, then starts the Gried_item
 * editor.
 */
package com.calrario.geetastatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {

    public static String RANK = "rank";

    GridView gridView;
    ArrayList<HashMap<String, String>> arraylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The list follows the string array's order, so a grid position is also an index into the
        // array.
        arraylist = new ArrayList<HashMap<String, String>>();
        for (String status : getResources().getStringArray(R.array.status)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put(RANK, status);
            arraylist.add(map);
        }

        gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(new ListViewAdapter(this, arraylist, R.drawable.shiva));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The intent carries no extras, so the status and position reach the editor only
                // through these two calls, made before the start.
                Globalvariable.settxt(arraylist.get(position).get(RANK));
                Globalvariable.setpos(position);
                startActivity(new Intent(MainActivity.this, Gried_item.class));
            }
        });
    }
}
