/*
 * Robolectric tests of the Gried_item editor, each reached by tapping a status in MainActivity's
 * grid as a user would. They check the editor through its views: the status shown over the
 * picture, the thumbnail and colour pickers, the fade seek bars, dragging and pinching, and the
 * back key. They also check saving, sharing and copying. Results are read from shadows of the
 * activity, the package manager and the toasts, and from the clipboard and external storage.
 */
package com.calrario.geetastatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meetme.android.horizontallistview.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Gried_itemTest {

    Gried_item activity;
    /**
     * The string the grid tap chose, which the editor's text, clipboard and share tests compare
     * against.
     */
    String status;

    // Opens the editor as a user does: the launcher's grid, then a tap on the second status.
    @Before
    public void openEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 matches the position tapped next, so the status array needs at least two
        // entries.
        status = main.getResources().getStringArray(R.array.status)[1];
        // A null view suffices because MainActivity's listener reads only the position.
        main.gridView.performItemClick(null, 1, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The editor is built from the very intent MainActivity started.
        activity = Robolectric.buildActivity(Gried_item.class, started).setup().get();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Takes the next started activity, requires it to be a chooser and returns the intent wrapped
     * in it, so each call uses up one started activity.
     */
    Intent chosen() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void rendersTheTappedStatusOverThePicture() {
        assertEquals(status, ((TextView) view(R.id.text_img)).getText().toString());
        assertNotNull(((ImageView) view(R.id.img_txt)).getDrawable());
    }

    @Test
    public void picksAPictureFromTheThumbnails() {
        view(R.id.img_lst).performClick();

        assertEquals(View.VISIBLE, view(R.id.lin_list).getVisibility());
        assertEquals(View.GONE, view(R.id.rl1).getVisibility());
        assertEquals(View.GONE, view(R.id.h1).getVisibility());
        HorizontalListView list = (HorizontalListView) view(R.id.img_list);
        // There are 13 thumbnails, and position 3 holds ss4 while its tap shows s4, so thumbnail
        // and full picture pair up by index.
        assertEquals(13, list.getAdapter().getCount());
        assertEquals(R.drawable.ss4, ((CustomData) list.getAdapter().getItem(3)).getImageId());

        list.performItemClick(null, 3, 0);

        ImageView display = (ImageView) view(R.id.img_display);
        assertEquals(R.drawable.s4, shadowOf(display.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void coloursTheTextWithTheTappedColour() {
        view(R.id.color_list).performClick();

        assertEquals(View.VISIBLE, view(R.id.rl1).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.h1).getVisibility());
        TypedArray colors = activity.getResources().obtainTypedArray(R.array.colors);
        ViewGroup buttons = activity.lin_colors;
        // There is one button fewer than the colour array holds, and button 2 applies colour 3, so
        // the buttons start at the array's second colour.
        assertEquals(colors.length() - 1, buttons.getChildCount());

        buttons.getChildAt(2).performClick();

        assertEquals(new PorterDuffColorFilter(colors.getColor(3, 0), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) view(R.id.img_txt)).getColorFilter());
    }

    @Test
    public void fadesTheTextAndThePicture() {
        ((SeekBar) view(R.id.seek1)).setProgress(51);
        ((SeekBar) view(R.id.seek_img)).setProgress(102);

        // The expected alphas are progress over 255, so 51 gives 0.2 and 102 gives 0.4.
        assertEquals(0.2f, view(R.id.img_txt).getAlpha(), 0.001f);
        assertEquals(0.4f, view(R.id.img_display).getAlpha(), 0.001f);
    }

    /**
     * Builds an event with one pointer per x,y pair in xy, with pointer ids counting up from 0,
     * identical down and event times, precision 1 and every other field 0.
     */
    MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragsAndPinchesTheText() {
        ImageView text = (ImageView) view(R.id.img_txt);
        // Down at (10,10) and a move to (40,50) translate by (30,40). The move after UP is ignored
        // because the mode is then NONE.
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 50));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 40, 50));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 90, 90));

        Matrix moved = new Matrix();
        moved.setTranslate(30, 40);
        assertEquals(moved, text.getImageMatrix());

        // The second finger's index goes into the action's pointer-index bits, since
        // ACTION_POINTER_DOWN alone would name finger 0.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // A fresh down saves the translated matrix. The second finger 100 away sets the midpoint
        // (50,0), and spreading to 200 scales by 2 about it, after the earlier translation.
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        text.dispatchTouchEvent(touch(pointerDown, 0, 0, 100, 0));
        text.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 200, 0));

        moved.postScale(2, 2, 50, 0);
        assertEquals(moved, text.getImageMatrix());
    }

    @Test
    public void savesThePictureIntoTheAppsPictureFolder() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Geeta Status");
        // A file where the folder belongs: the folder can't be made, and the editor stays open.
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        view(R.id.save_img).performClick();
        // Removing the blocking file lets the next tap make the folder, and the single file
        // counted below shows the failed tap wrote nothing there.
        folder.delete();

        view(R.id.save_img).performClick();

        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePictureAsAJpeg() {
        view(R.id.share_img).performClick();

        // The click must write the JPEG at this fixed name in the external storage root before the
        // chooser starts.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HD-Wallpaper.jpg").length() > 0);
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
    }

    @Test
    public void copiesTheText() {
        view(R.id.copy_tx).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Your Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheTextOnlyWhenWhatsAppIsInstalled() {
        view(R.id.shr_txt).performClick();

        // Without the package, the editor toasts and opens the store's market page for it. Once
        // the package is installed in the shadow package manager, the same tap offers the status
        // through a chooser.
        assertEquals("App not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.whatsapp",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        view(R.id.shr_txt).performClick();

        assertEquals(status, chosen().getStringExtra(Intent.EXTRA_TEXT));
        // Nothing else starts, so the market page is not opened again once the package is present.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sharesTheAppsStoreLink() {
        view(R.id.share_link).performClick();

        String text = chosen().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Geeta Status\n"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.calrario.geetastatus"));
    }

    @Test
    public void backLeavesTheEditor() {
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
