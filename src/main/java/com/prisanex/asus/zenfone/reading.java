/*
 * Shows a gallery of bundled wallpaper thumbnails, decodes the selected full-size image into a
 * preview on a background task, and lets the user apply it as the wallpaper or copy it into the
 * public Downloads folder. Ad and counter settings are kept in one SharedPreferences file:
 * onCreate writes the packaged defaults from string resources, then a single Firebase read
 * replaces them with the node's values, or seeds the node with the defaults when it is empty. A
 * random roll taken once in onCreate can zero the ad limit for the whole session. Scrolling the
 * gallery counts adapter views and, every configured number of views, calls useCredit, which shows
 * at most one ad until onResume clears the charged flag. Applying or downloading bumps counters,
 * stores a message and starts the hazards activity.
 */
package com.prisanex.asus.zenfone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as its own gallery selection listener and button click listener, so both buttons and the
 * gallery feed back into this one instance.
 */
public class reading extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
    /**
     * Shared editor that onCreate, the Firebase callback, useCredit and the wallpaper callbacks
     * each replace with a fresh prefs.edit() before writing.
     */
    SharedPreferences.Editor editor;
    private Gallery gallery;
    private ImageView preview;
    /**
     * Bitmap now shown in the preview; it is recycled when the next decoded preview replaces it.
     */
    private Bitmap currentBitmap;
    /**
     * Preview decode currently running, or null once a result has been shown.
     */
    private WallpaperLoader loader;
    /**
     * Thumbnail and wallpaper resource ids are matched by gallery position, so index i in one list
     * must belong with index i in the other.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> wallpaperIds;
    /**
     * Counts adapter getView calls since the last useCredit; the inner adapter increments this
     * same field.
     */
    int viewCount = 0;
    FirebaseDatabase database;
    /**
     * Drawn once per onCreate in 1..100 and compared with the withheld percentage; with withheld
     * 30, rolls 31 to 100 zero the ad limit, so about 70% of sessions load no ad.
     */
    long roll;
    /**
     * Set once an ad has been shown; while true, gallery selections start no preview decode and
     * useCredit shows nothing, until onResume clears it.
     */
    boolean charged;
    String title;
    SharedPreferences prefs;
    boolean resumed;
    /**
     * Packaged defaults read from string resources, written to prefs and used to seed the remote
     * node when it holds nothing.
     */
    foreach config;

    /**
     * Static setters used by WallpaperLoader to store its result and clear itself on the activity
     * it was built with.
     */
    static void setCurrentBitmap(reading activity, Bitmap bitmap) {
        activity.currentBitmap = bitmap;
    }

    static void setLoader(reading activity, WallpaperLoader loader) {
        activity.loader = loader;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Fills the id lists before the layout is set and before the adapter reads
        // thumbnailIds.size().
        initLists();
        setContentView(R.layout.brunette);
        try
        {
            int pid = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        gallery = (Gallery) findViewById(R.id.reluctant);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.vonage).setOnClickListener(this);
        findViewById(R.id.repertoire).setOnClickListener(this);
        preview = (ImageView) findViewById(R.id.problems);
        viewCount = 0;
        // Every preference key below lives in this file, whose name comes from the same string as
        // the Firebase node path.
        prefs = getSharedPreferences(getString(R.string.avalanche), Context.MODE_PRIVATE);

        config = new foreach();
        config.favorites = getString(R.string.mono);
        config.gandira = getString(R.string.trim);
        // These resource strings must hold decimal integers; Long.parseLong throws otherwise and
        // onCreate fails before the gallery is usable.
        config.withheld = Long.parseLong(getString(R.string.sukhdev));
        config.goods = Long.parseLong(getString(R.string.eshwardutt));
        config.khadim = Long.parseLong(getString(R.string.wooden));
        config.paragon = Long.parseLong(getString(R.string.congenital));
        config.indian = Long.parseLong(getString(R.string.excite));
        config.analogue = getString(R.string.deependu);
        config.crib = getString(R.string.secunia);
        config.concert = getString(R.string.bonded);
        config.damp=getString(R.string.burlington);

        // The per-session counters hayward, mushrooms, length, manuj and shubhashis are reset to 0
        // on every create, while the config keys take the packaged defaults.
        editor = prefs.edit();
        editor.putLong("mayanka", prefs.getLong("phrase", 0) + 1);
        editor.putLong("hayward",0);
        editor.putLong("mushrooms",0);
        editor.putLong("length",0);
        editor.putLong("manuj",0);
        editor.putLong("shubhashis",0);
        editor.putString("rizvan", this.config.favorites);
        editor.putString("compilers", this.config.gandira);
        editor.putLong("swift",this.config.withheld);
        editor.putLong("baldev", this.config.goods);
        editor.putLong("connect", this.config.khadim);
        editor.putLong("hahn", this.config.paragon);
        editor.putLong("offended",this.config.indian);
        editor.putString("unusual", this.config.analogue);
        editor.putString("daamodar", this.config.crib);
        editor.putString("giles", this.config.concert);
        editor.putString("dayakara", this.config.damp);

        voicemail.resetLoadCount();

        Random random = new Random();
        roll=random.nextInt(100)+1;

        // Only baldev is zeroed here; the remote path below also zeroes hahn.
        if(roll>config.withheld)
        {
            editor.putLong("baldev",0);
        }
        // apply() updates the in-memory prefs at once, so the reads right after already see the
        // values just written.
        editor.apply();
        // An ad is loaded only when today's click count is below 3, an ad unit string is set and
        // baldev or mushrooms is non-zero; mushrooms was just reset to 0, so baldev decides.
        if(!(voicemail.getTodayClicks(this)>=3))
        {
            String adUnitId=prefs.getString("compilers",null);
            if(!adUnitId.equals(""))
            {
                if((prefs.getLong("baldev",0)!=0)||(prefs.getLong("mushrooms",0)!=0))
                {
                    voicemail.setAdType(prefs.getString("rizvan",null));
                    voicemail.loadAd(prefs.getString("compilers",null), reading.this);
                }
            }
        }

        try
        {
            // Firebase is used only when Play services report SUCCESS; otherwise the session keeps
            // the packaged defaults.
            if (isPlayServicesAvailable(this)) {//play services check

                database = FirebaseDatabase.getInstance();
                // The node path is "VC" followed by the same string that names the prefs file.
                DatabaseReference ref1 = database.getReference("VC" + getString(R.string.avalanche));

                // A single read, not a live listener, so later remote changes reach the app only
                // on the next onCreate.
                ref1.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Log.e("ContentValues", "configuration is fetched");
                        Gson gson = new Gson();
                        // Maps the node onto the same config class used for the defaults; a
                        // missing node yields null.
                        foreach value = dataSnapshot.getValue(foreach.class);
                        if (value != null) {
                            long cashback = value.goods;
                            editor = prefs.edit();
                            // The key phrase gets openCount plus one here, and onCreate writes
                            // phrase plus one into mayanka.
                            editor.putLong("phrase",prefs.getLong("openCount",0)+1);
                            editor.putLong("hayward",0);
                            editor.putLong("mushrooms",0);
                            editor.putString("rizvan", value.favorites);
                            // A node without an ad unit turns the ads off, as an empty one does.
                            editor.putString("compilers", value.gandira == null ? "" : value.gandira);
                            editor.putLong("swift",value.withheld);
                            editor.putLong("baldev",value.goods);
                            editor.putLong("connect",value.khadim);
                            editor.putLong("hahn",value.paragon);
                            editor.putLong("offended",value.indian);
                            editor.putString("unusual", value.analogue);
                            editor.putString("daamodar", value.crib);
                            editor.putString("giles", value.concert);
                            editor.putString("dayakara", value.damp);

                            // Reuses this session's roll against the remote withheld value, so
                            // remote config can change whether the ad limit stays for this
                            // session.
                            if(roll>value.withheld)
                            {
                                editor.putLong("baldev",0);
                                editor.putLong("hahn",0);
                            }
                            editor.apply();
                            // Same gate as in onCreate, run again with the remote values; a second
                            // loadAd call may follow the first.
                            if(!(voicemail.getTodayClicks(reading.this)>=3))
                            {
                                String adUnitId=prefs.getString("compilers",null);
                                if(!adUnitId.equals(""))
                                {
                                    if(prefs.getLong("baldev",0)!=0)
                                    {
                                        voicemail.setAdType(prefs.getString("rizvan",null));
                                        voicemail.loadAd(prefs.getString("compilers",null), reading.this);
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Empty node: the local defaults are written so the next read finds a
                            // full config.
                            gson = new Gson();
                            String json = gson.toJson(config);
                            database.getReference("VC"+getString(R.string.avalanche)).setValue(config);

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        Log.e("ContentValues", "Failed to read app title value.", error.toException());
                    }
                });


            }
        }
        catch (Exception e)
        {
            System.out.println("Exception occurred");
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // Stops a decode still in progress so only the latest selection reaches the preview.
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel();
        }
        // Once an ad has been charged, selections no longer start a decode until onResume resets
        // the flag.
        if(!charged)
        {
            (loader = new WallpaperLoader(this)).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Supplies thumbnails by position; getCount drives how many gallery items exist.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        reading activity;

        ImageAdapter(reading activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The gallery length follows thumbnailIds, so wallpaperIds must be at least as long
            // for each position to resolve.
            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each view built counts toward the next ad; with connect set to 5, the fifth getView
            // calls useCredit and the count restarts at 0. A connect of 0 is never reached,
            // because the count is 1 or more when compared.
            viewCount++;
            if (activity.viewCount == prefs.getLong("connect", 0)) {
                activity.useCredit();
                activity.viewCount = 0;
            }

            ImageView image;
            // Reuses a recycled view when the gallery passes one, else inflates a new one.
            if (convertView == null)
            {
                image = (ImageView) inflater.inflate(R.layout.ants, parent, false);
            }
            else
            {
                image = (ImageView) convertView;
            }
            int thumbRes = thumbnailIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbDrawable = image.getDrawable();
            // A resource that fails to decode leaves a null drawable, which is logged instead of
            // dithered.
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("stark System", String.format("lobster decoding thumbnail resId=%d for wallpaper #%d", thumbRes, position));
            }
            return image;
        }
    }

    /**
     * Decodes one full wallpaper off the main thread and shows it in the preview on the main
     * thread.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        reading activity;

        WallpaperLoader(reading activity) {
            this.activity = activity;
            // Full 32-bit decode without dithering; the drawable is dithered and filtered later
            // when shown.
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * Asks BitmapFactory to abort a decode already under way as well as cancelling the task;
         * onDestroy calls cancel(true), which skips the decode request.
         */
        void cancel() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // params[0] is the gallery position, used to index wallpaperIds.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b)
        {
            if (b == null) return;

            // A decode whose cancel was requested is dropped and its bitmap recycled at once.
            if (!isCancelled() && !options.mCancel) {
                // Help the GC
                if (activity.currentBitmap != null) {
                    // The old bitmap is recycled before the preview gets the new one; nothing else
                    // should hold a reference to it.
                    activity.currentBitmap.recycle();
                }

                ImageView view = activity.preview;
                view.setImageBitmap(b);

                reading.setCurrentBitmap(activity, b);

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

               // Clearing the loader lets onItemSelected skip the cancel step next time.
               activity.setLoader(activity,null);
            } else {
                b.recycle();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad before the activity is torn down, then cancels any running decode.
        voicemail.releaseAd();
        super.onDestroy();
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    /**
     * setWallpaper reads the raw resource stream; try-with-resources closes it whether or not the
     * call succeeds.
     */
    private void applyWallpaper(int position) {
        // The position is the gallery's selection, looked up in wallpaperIds.
        try (InputStream wallpaperStream = getResources().openRawResource(wallpaperIds.get(position))) {
            setWallpaper(wallpaperStream);
            setResult(RESULT_OK);
            onWallpaperSet();
        }
        catch (IOException e)
        {
            Log.e("stark System", "jacobs to set wallpaper: " + e);
        }
    }

    /**
     * Shows an ad when this session's ad count hayward is below the baldev limit (or mushrooms is
     * non-zero), ratingCount is still 0, the ad is ready, today's clicks are below 3 and none was
     * shown since the last resume.
     */
    private void useCredit()
    {
        if((prefs.getLong("hayward",0)<prefs.getLong("baldev",0))||prefs.getLong("mushrooms",0)!=0)
        {
            if(prefs.getLong("ratingCount",0)<1)
            {
                if(voicemail.isAdReady())
                {
                    if(!(voicemail.getTodayClicks(this)>=3))
                    {
                        if(!charged)
                        {
                            // dayakara is a comma-separated string; only its first field is parsed
                            // as a long for the wait, so it must start with digits.
                            voicemail.showAdAfterWait(Long.parseLong(prefs.getString("dayakara","").split(",")[0]));
                            editor = prefs.edit();
                            editor.putLong("hayward", prefs.getLong("hayward",0) + 1);
                            editor.putLong("particle", prefs.getLong("alps",0) + 1);
                            editor.apply();
                            // Blocks further ads and preview decodes until onResume.
                            charged = true;
                        }

                    }
                }
            }
        }
    }

    /**
     * Resolves each name in two string arrays to a drawable id; names with no drawable (id 0) are
     * skipped, which shifts later entries and breaks the position pairing unless both arrays skip
     * alike.
     */
    private void loadImageIds(Resources resources, String packageName, int wallpapers, int thumbnails) {

        String[] wallpaperNames = resources.getStringArray(wallpapers);
        for (String wallpaperName : wallpaperNames) {
            int resId = resources.getIdentifier(wallpaperName, "drawable", packageName);
            if (resId != 0) {
                wallpaperIds.add(resId);
            }
        }

        String[] thumbnailsNames = resources.getStringArray(thumbnails);
        for (String thumbnailsName : thumbnailsNames) {
            int resId = resources.getIdentifier(thumbnailsName, "drawable", packageName);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }


    }

    private void initLists() {
        // 24 is only the starting capacity; the lists grow to fit all names.
        thumbnailIds = new ArrayList<Integer>(24);
        wallpaperIds = new ArrayList<Integer>(24);

        Resources resources = getResources();
        String packageName=getApplication().getPackageName();
        int wallpaperArray=R.array.zinc;
        int thumbArray=R.array.lone;
        loadImageIds(resources, packageName, wallpaperArray, thumbArray);
    }

    /**
     * Records a success message under judy, increments the length and chennai counters and opens
     * the hazards screen.
     */
    public void onWallpaperSet()
    {
        editor=prefs.edit();
        editor.putString("judy","Your wallpaper is set successfully.");
        editor.putLong("length",prefs.getLong("length",0)+1);
        editor.putLong("chennai",prefs.getLong("chennai",0)+1);
        editor.apply();
        startActivity(new Intent(this,hazards.class));
    }

    /**
     * Same as onWallpaperSet but for a completed download, naming the Download subfolder in the
     * message and bumping manuj and egypt.
     */
    public void onWallpaperDownloaded()
    {
        editor=prefs.edit();
        editor.putString("judy","Your wallpaper is downloaded at Download/"+getString(R.string.ovarian)+".");
        editor.putLong("manuj",prefs.getLong("manuj",0)+1);
        editor.putLong("egypt",prefs.getLong("egypt",0)+1);
        editor.apply();
        startActivity(new Intent(this,hazards.class));
    }

    /**
     * Both buttons act on the gallery's currently selected position.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.repertoire:
                saveWallpaperToDownloads(gallery.getSelectedItemPosition());
                break;
            case R.id.vonage:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
        }
    }

    /**
     * Runs after onCreate on first start and on every return, so the ad load check repeats and a
     * fresh ad can be prepared each time.
     */
    protected void onResume()
    {
        super.onResume();
        resumed=false;
        // Clearing charged allows one more ad and re-enables preview decoding.
        charged=false;
        if(!(voicemail.getTodayClicks(this)>=3))
        {
            String adUnitId=prefs.getString("compilers",null);
            if(!adUnitId.equals(""))
            {
                if((prefs.getLong("baldev",0)!=0)||(prefs.getLong("mushrooms",0)!=0))
                {
                    voicemail.setAdType(prefs.getString("rizvan",null));
                    voicemail.loadAd(prefs.getString("compilers",null), reading.this);
                }
            }
        }
    }


    /**
     * Forwards every result to voicemail without calling super.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        voicemail.onActivityResult(requestCode, resultCode, data);
    }





    /**
     * Copies the selected wallpaper's raw bytes to Download/<folder name>/<array name>.jpg and
     * then reports success.
     */
    private void saveWallpaperToDownloads(int position)
    {
        BitmapFactory.decodeStream(getResources().openRawResource(
                wallpaperIds.get(position)));
        // Get the downloads directory and create if it doesn't exist
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The folder is created up front; copyFile also creates parent directories.
        String destinationFilePath =  downloads.getAbsolutePath() + "/" + getString(R.string.ovarian);
        createFolder(destinationFilePath);
        // Make filename
        String filename = getResources().getStringArray(R.array.zinc)[position];
        String sdCard = destinationFilePath;
        String destinationFile = sdCard + "/" + filename + ".jpg";

        File destination = new File(destinationFile);
        String wallpaperStrId=getResources().getStringArray(R.array.zinc)[position];
        // Resolves the drawable id again from the same name rather than reading wallpaperIds.
        int wallpaperId = getResources().getIdentifier(wallpaperStrId, "drawable", getPackageName());

        InputStream wallpaperStream = getResources().openRawResource(wallpaperId);

        // onWallpaperDownloaded runs only when the copy finished without IOException.
        try {
            copyFile(wallpaperStream, destination);
            onWallpaperDownloaded();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a stream to a file, overwriting any earlier file, and closes the input stream it was
     * given as well as the output.
     */
    public void copyFile(InputStream inputStream, File destination) throws IOException {
        int size;
        byte buffer[];

        // Makes sure the parent directory exists and the file is present before opening it for
        // writing.
        destination.getParentFile().mkdirs();
        destination.createNewFile();

        FileOutputStream fileOutputStream = new FileOutputStream(destination, false);

        size = 1024;
        buffer = new byte[size];

        try {
            // read returns -1 at end of stream, which ends the loop; each chunk is up to 1024
            // bytes.
            while ((size = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, size);
            }
        } finally {
            inputStream.close();
            fileOutputStream.close();
        }

        // The scan runs only after both streams closed without an exception.
        addToMediaStore(destination);
    }

    /**
     * The scan is fire-and-forget: the null callback means no completion is reported, and the type
     * is always given as JPEG.
     */
    private void addToMediaStore(File file) {
        // Has the media scanner register the copied file with MediaStore so gallery apps can list
        // it.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }

    /**
     * Returns true when the path already exists or mkdirs succeeds, false when it cannot be made;
     * an existing file at the path also counts as success.
     */
    public static boolean createFolder(String path) {
        boolean status = false;
        // First: does the directory exist
        File directory = new File(path);
        if (!directory.exists()) {

            // Need to make the folder
            if (directory.mkdirs()) {
                // Success in making a folder on the SD card
                status = true;
            } else {
                // Failed to create folder, lack of permissions or sd can IS READ ONLY
                Log.e("rapids :: ", "gajanan creating Image folder");
                status = false;
            }
        } else {

            // Folder already exists so return a happy status
            status = true;
        }
        return status;
    }

    /**
     * Every result code other than SUCCESS, such as missing or outdated Play services, returns
     * false.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS)
            return true;
        return false;
    }
}
