/*
 * Shows a background picture with a text, rendered as a bitmap, laid over it; the user can recolor
 * and fade the text, fade or swap the picture, and save or share the result. onCreate wires every
 * view and listener, takes the text from Globalvariable.getTxt, and maps each tapped thumbnail in
 * mThumbnails to the picture at the same position in mPictures. Saving and image sharing both
 * capture the frame frm through its drawing cache and write it as a JPEG. Most buttons also call
 * interstitial.loadAd, and the ad listener shows the interstitial as soon as a load finishes.
 */
package com.calrario.geetastatus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class Gried_item extends AppCompatActivity  {

    ImageView img_display,img_txt;

    TextView txt;
    Button btn_next,btn_prev,btn_nxt,btn_pre,btn_img,btn_color;
    /**
     * b is indexed by color position; the loop in onCreate fills slots 1 onward, so b[0] stays
     * null.
     */
    Button[] b,c;
    int j =1;
    LinearLayout lin_list,lin_seek,rl1,lin_colors,lin_btn;
    ImageButton img_lst,shr_img,save,color_lst,shr_txt,cpy_txt,shr_lnk;
    RelativeLayout rel1,rel2;
    SeekBar seek1,seek_img;
    HorizontalListView img_list;
    Constant_variable cs;
    HorizontalScrollView sv;
    FrameLayout frm;
    AdRequest ad;
    /**
     * Static, so one tally is shared by color taps, picture taps and every instance of this
     * activity. Starting at 0, a load fires on the third tap and then on every second tap: tap 3
     * finds 2, resets to 0 and counts to 1, tap 4 makes 2, and tap 5 loads again.
     */
    public static int count = 0;
    int sum =30;
    /**
     * Read once when the activity object is constructed, before onCreate runs; later setpos calls
     * do not change it.
     */
    int pos = Globalvariable.getPos();

    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_DEVELOPER_ID","YOUR_APP_ID", true);
        // Replaces the instance made by the field initializer near the end of the class, so
        // onBackPressed uses this one.
        startAppAd = new StartAppAd(this);
        startAppAd.showAd();
        startAppAd.loadAd();

        setContentView(R.layout.activity_gried_item);



        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.app_ID_google));


        // Each successful load shows the ad at once, so every loadAd call below can end in a
        // visible interstitial.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        String android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);


        // Built once and reused by every loadAd call; the emulator and this device's ANDROID_ID
        // are registered as test devices.
        ad = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(android_id).build();

        cs = new Constant_variable();
        img_display = (ImageView) findViewById(R.id.img_display);
        img_txt = (ImageView) findViewById(R.id.img_txt);

        txt = (TextView) findViewById(R.id.text_img);
        img_display.setImageResource(R.drawable.shiva);

        frm = (FrameLayout) findViewById(R.id.frm1);
        seek1 = (SeekBar) findViewById(R.id.seek1);
        seek_img = (SeekBar) findViewById(R.id.seek_img);
        rel2 = (RelativeLayout) findViewById(R.id.rl2);
        lin_btn = (LinearLayout) findViewById(R.id.lin_btn);

        lin_list = (LinearLayout) findViewById(R.id.lin_list);


        btn_prev = (Button) findViewById(R.id.prev);
        btn_next = (Button) findViewById(R.id.next);
        save = (ImageButton) findViewById(R.id.save_img);
        shr_img = (ImageButton) findViewById(R.id.share_img);
        shr_txt = (ImageButton) findViewById(R.id.shr_txt);
        cpy_txt = (ImageButton) findViewById(R.id.copy_tx);
        shr_lnk = (ImageButton) findViewById(R.id.share_link);

        img_lst = (ImageButton) findViewById(R.id.img_lst);
        color_lst = (ImageButton) findViewById(R.id.color_list);
        // The scroll view and the row of color buttons are built in code rather than inflated, and
        // are put into rl1 after the loop.
        sv = new HorizontalScrollView(this);
        img_list = (HorizontalListView) findViewById(R.id.img_list);
        lin_colors = new LinearLayout(this);
        lin_seek = (LinearLayout) findViewById(R.id.h1);
        rl1 = (LinearLayout) findViewById(R.id.rl1);

        // The color strip starts hidden; color_lst shows it and img_lst hides it again.
        rl1.setVisibility(View.GONE);
        final TypedArray ta = getResources().obtainTypedArray(R.array.colors);
        b = new Button[ta.length()];

        // Starting at 1 skips the first entry of R.array.colors. Each button's id is its index,
        // which the click handler uses to read the same color back from ta.
        for (j = 1; j < ta.length(); j++) {
            b[j] = new Button(Gried_item.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 4;
            params.width = 80;
            params.height = 80;
            b[j].setText("");
            b[j].setId(j);
            b[j].setBackgroundColor(ta.getColor(j, 0));

            b[j].setLayoutParams(params);
            b[j].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Checked before the increment, so the tap that finds 2 starts the load.
                    if(count==2) {
                        interstitial.loadAd(ad);
                        count=0;
                    }

                    if(img_txt!=null)
                    {
                        // Tints the text bitmap with the color at index v.getId(); for example,
                        // the button with id 3 applies ta.getColor(3, 0), and 0 is returned if
                        // that entry is not a color.
                        img_txt.setColorFilter(ta.getColor(v.getId(), 0));
                        count++;
                    }
                }
            });
            lin_colors.addView(b[j]);
            sum +=100;
        }

        sv.addView(lin_colors);
        rl1.addView(sv);
        // String.valueOf on the Spanned result keeps only the characters, so HTML tags in the
        // stored text are dropped along with their formatting.
        txt.setText(String.valueOf(Html.fromHtml(Globalvariable.getTxt())));
        // The text view is drawn to a bitmap at its natural size and shown in img_txt, so the
        // color filters and alpha set later act on that image, not on the TextView.
        Bitmap bt = convertViewToBitmap(txt);
        img_txt.setImageBitmap(bt);
        img_txt.setOnTouchListener(new Touch());

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                save_Image();

                interstitial.loadAd(ad);
            }
        });

        shr_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures frm, which holds the background picture and the text image, as it is
                // drawn at this moment.
                frm.setDrawingCacheEnabled(true);
                frm.buildDrawingCache(true);
                Bitmap bitmap = frm.getDrawingCache();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");

                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The JPEG is encoded at quality 100 into memory first, then written in one call
                // to HD-Wallpaper.jpg in the external storage root, replacing any earlier copy.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + "HD-Wallpaper.jpg");
                try {
                    f.createNewFile();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();
                    // Runs only when the write succeeds; on an IOException the trace is printed
                    // and the chooser below still opens.
                    frm.setDrawingCacheEnabled(false);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/HD-Wallpaper.jpg"));
                startActivity(Intent.createChooser(share, "Share Image"));
                interstitial.loadAd(ad);
            }
        });

        color_lst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
 interstitial.loadAd(ad);
                // Switches the bottom panel from the picture list to the opacity slider and the
                // color strip; img_lst does the reverse.
                lin_list.setVisibility(View.GONE);
                lin_seek.setVisibility(View.VISIBLE);
                seek1.setVisibility(View.VISIBLE);
              rl1.setVisibility(View.VISIBLE);


            }
        });

        img_lst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
 interstitial.loadAd(ad);
                lin_list.setVisibility(View.VISIBLE);
                rl1.setVisibility(View.GONE);
                lin_seek.setVisibility(View.GONE);
                // Each tap sets a new adapter over mThumbnails.
                setupCustomLists();

            }
        });



        cpy_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the plain text currently shown in txt, under the clip label "label".
                ClipData clip = ClipData.newPlainText("label",txt.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(Gried_item.this, "Your Text Copied", Toast.LENGTH_SHORT).show();
                interstitial.loadAd(ad);
            }
        });



        shr_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendMessage();
                interstitial.loadAd(ad);
            }
        });

        shr_lnk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception while building or starting the chooser is swallowed; the ad load
                // after the block runs either way.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String appname=getResources().getString(R.string.app_name);
                    String PACKAGE_NAME=getApplicationContext().getPackageName();
                    i.putExtra(Intent.EXTRA_SUBJECT, appname);
                    String sAux = "\nLet me recommend you this application\n\n";
                    // The message is the app name, then the recommendation line, then the store
                    // details URL with this package's id appended.
                    sAux =appname+"\n"+ sAux + "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME+"\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
                interstitial.loadAd(ad);
            }
        });


        img_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    final View view, int position, long id) {

                if(count==2) {
                    interstitial.loadAd(ad);
                    count=0;
                }

                // The thumbnail position indexes mPictures directly. Both arrays hold 13 entries
                // in the same order, so tapping ss5 at position 4 shows s5.
                img_display.setImageResource(mPictures[position].getImageId());
                count++;
            }
        });

        seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress maps linearly to opacity: 255 gives 1.0, 128 gives about 0.5, and 0
                // makes the text invisible.
                img_txt.setAlpha(i / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seek_img.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Same mapping as seek1, applied to the background picture.
                img_display.setAlpha(i / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * Returns the bitmap held in the view's drawing cache after forcing a layout at the measured
     * size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Measure and layout the view with no limits on size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Create the bitmap based on the measured dimensions.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


    public void sendMessage() {

        // The package check only decides which branch runs. When it passes, the chooser intent
        // names no package, so every app that accepts plain text is offered.
        boolean isWhatsappInstalled = whatsappInstalledOrNot("com.whatsapp");
        if (isWhatsappInstalled) {

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, txt.getText().toString());
            startActivity(Intent.createChooser(sendIntent,"Share via"));


        } else {

            // Without the package, this branch opens the store page for it through a market: Uri
            // instead of sharing.
            Toast.makeText(this, "App not Installed", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse("market://details?id=com.whatsapp");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is turned into false.
     */
    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Writes the captured frame as a JPEG at quality 90 into Pictures/<app name>, creating the
     * folder when it is absent. It then asks the media scanner to index the file and shows a toast
     * that depends on whether the write finished.
     */
    private void save_Image() {


        String myappname=getResources().getString(R.string.app_name);
        frm.setDrawingCacheEnabled(true);
        frm.buildDrawingCache(true);

        Bitmap finalBitmap = frm.getDrawingCache();

        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        System.out.println(root + " Root value in saveImage Function");
        File myDir = new File(root + "/"+myappname);

        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // Picks a random start n from 0 to 9999 and counts upward past names already taken: if
        // Image-42.jpg and Image-43.jpg exist, the file becomes Image-44.jpg, so n can exceed
        // 9999.
        Random generator = new Random();
        int n = 10000;
        n = generator.nextInt(n);
        String iname = "Image-" + n + ".jpg";
        File file = new File(myDir, iname);
        while (file.exists())
            file = new File(myDir, "Image-" + ++n + ".jpg");
        boolean saved = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // Set only after flush and close succeed, so any exception during the write makes the
            // toast report failure.
            saved = true;
            frm.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the write failed; the callback only logs the scanned path and Uri.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {

                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });

        File[] files = myDir.listFiles();
        // listFiles returns null when the folder cannot be read, and that case counts as 0; the
        // total is only printed.
        int numberOfImages = files == null ? 0 : files.length;

            Toast.makeText(getApplicationContext(), saved ? "Image Saved Successfully" : "Image Not Saved", Toast.LENGTH_SHORT).show();


        System.out.println("Total images in Folder " + numberOfImages);
    }

    /**
     * Index-aligned with mPictures: the list shows these thumbnails, and a tap at position i
     * displays mPictures[i], so both arrays must keep the same length and order.
     */
    private CustomData[] mThumbnails = new CustomData[]{

            new CustomData(R.drawable.ss1),
            new CustomData(R.drawable.ss2),
            new CustomData(R.drawable.ss3),
            new CustomData(R.drawable.ss4),
            new CustomData(R.drawable.ss5),
            new CustomData(R.drawable.ss6),
            new CustomData(R.drawable.ss7),
            new CustomData(R.drawable.ss8),
            new CustomData(R.drawable.ss9),
            new CustomData(R.drawable.ss10),
            new CustomData(R.drawable.ss11),
            new CustomData(R.drawable.ss12),
            new CustomData(R.drawable.ss13),


    };

    private CustomData[] mPictures = new CustomData[]{

            new CustomData(R.drawable.s1),
            new CustomData(R.drawable.s2),
            new CustomData(R.drawable.s3),
            new CustomData(R.drawable.s4),
            new CustomData(R.drawable.s5),
            new CustomData(R.drawable.s6),
            new CustomData(R.drawable.s7),
            new CustomData(R.drawable.s8),
            new CustomData(R.drawable.s9),
            new CustomData(R.drawable.s10),
            new CustomData(R.drawable.s11),
            new CustomData(R.drawable.s12),
            new CustomData(R.drawable.s13),



    };




    /**
     * The adapter displays mThumbnails, and the item click listener set in onCreate maps its
     * positions into mPictures.
     */
    private void setupCustomLists() {

        CustomArrayAdapter adapter = new CustomArrayAdapter(this, mThumbnails);
        img_list.setAdapter(adapter);


    }

    /**
     * Shows the ad only when a load has completed, so calling this earlier does nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Initialized during construction, then replaced in onCreate.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    @Override
    public void onBackPressed() {
        // The activity's default back handling runs first, then the StartApp ad's back hook.
        super.onBackPressed();
        startAppAd.onBackPressed();
    }
}
