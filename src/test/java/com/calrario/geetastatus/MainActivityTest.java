/*
 * Checks the launcher screen from start-up to the tap. The grid's adapter must give one cell per
 * status string, with each cell's grid_txt showing its string in array order. Tapping cell 2 must
 * start Gried_item and leave that status and position in Globalvariable.
 */
package com.calrario.geetastatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app as its launcher does; `mvn -B test -Dtest=MainActivityTest` is the README's start command.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsEveryStatusAndOpensTheTappedOneInTheEditor() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] statuses = activity.getResources().getStringArray(R.array.status);
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        ListAdapter adapter = grid.getAdapter();

        assertEquals(statuses.length, adapter.getCount());
        for (int i = 0; i < statuses.length; i++) {
            // Each cell is inflated fresh, with no recycled view, and read before any layout pass.
            TextView cell = (TextView) adapter.getView(i, null, grid).findViewById(R.id.grid_txt);
            assertEquals(statuses[i], cell.getText().toString());
        }

        // Passing a real cell view rather than null checks the tap with the same view the grid
        // would hand its listener.
        grid.performItemClick(adapter.getView(2, null, grid), 2, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gried_item.class.getName(), started.getComponent().getClassName());
        // The values are read as static calls on the class, so the test needs no reference to the
        // started editor.
        assertEquals(statuses[2], Globalvariable.getTxt());
        assertEquals(2, Globalvariable.getPos());
    }
}
