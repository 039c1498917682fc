/*
 * Feeds an AdapterView with images loaded from the app's assets and turns a tap on any image into
 * a four-slot border color preset. The array of names given to the constructor drives everything:
 * its length is the item count, entry i names the asset "thumb/" plus that name, and position i
 * picks the hard-coded preset in the click handler, so reordering the array changes which preset
 * each image applies. getView inflates a row only for a new view, sizes its two ImageViews from
 * the screen's pixel dimensions and keeps them in a ViewHolder stored as the view's tag. On every
 * call, new or recycled, it decodes the bitmap and attaches a fresh click listener. A tap writes
 * slots 1 to 4 through the hosting SettingActivity_notch, which the context must be, and then
 * calls resetWallpaper.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Quavotia.IPc.R;
import com.Quavotia.IPc.loveedge.BorderlightWallpaperService;
import com.Quavotia.IPc.loveedge.SettingActivity_notch;

import java.io.IOException;
import java.io.InputStream;

import app.shared.prefs.util.ColorBorderFactory;

/**
 * Keeps no record of which preset was chosen; each tap writes straight through the activity and
 * nothing is read back here.
 */
public class ThumbnailAdapter extends BaseAdapter {
    /**
     * Fetched once in the constructor from the context's LAYOUT_INFLATER_SERVICE and reused for
     * every new row.
     */
    public LayoutInflater inflater;
    /**
     * Used for assets and display metrics, and cast to SettingActivity_notch on tap; the adapter
     * holds this reference for its whole life.
     */
    public Context context;
    /**
     * Asset file names under "thumb/"; index i is both the list position and the preset number in
     * the click handler. Must be non-null, since getCount reads its length.
     */
    public String[] thumbNames;

    /**
     * Stores the arguments as given; the array is assigned, not copied, so later changes to the
     * caller's array appear on the next getView.
     */
    public ThumbnailAdapter(Context context, String[] thumbNames) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.thumbNames = thumbNames;
    }

    @Override
    public int getCount() {
        // Count follows the array length: 50 names give positions 0 to 49, which are exactly the
        // positions the click handler has presets for; names beyond that would show images but a
        // tap on them changes nothing.
        return this.thumbNames.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bare asset name, not a path; getView adds the "thumb/" prefix itself. An
        // index outside the array throws ArrayIndexOutOfBoundsException.
        return this.thumbNames[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move with the entries if the array is reordered.
        return position;
    }

    /**
     * The lint suppression covers inflating with a null parent, which drops the layout_*
     * attributes on the row's root; the LayoutParams set below are on the inner ImageViews, not on
     * that root.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Filled either from a fresh inflation or from the tag of a recycled view; both branches
        // must leave it pointing at this row's two ImageViews.
        ViewHolder holder;

        // Inflation, lookups and sizing run only for new rows; recycled rows keep the sizes
        // already applied, and screen metrics are read only in this branch.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.loveedge_row1, null);
            holder = new ViewHolder();
            // The casts assume thumbnail1 and play_thumb1 are ImageViews inside loveedge_row1; a
            // missing id would leave a null that fails on the setLayoutParams calls below.
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail1);
            holder.playThumb = (ImageView) convertView.findViewById(R.id.play_thumb1);

            // Scales 340 by the screen width against 1080, multiplying before dividing so int
            // truncation happens once: a 720-pixel-wide screen gives 340*720/1080 = 226 (226.67
            // cut down).
            int width = 340 * context.getResources().getDisplayMetrics().widthPixels / 1080;
            // Same scaling for height against 1920: a 1280-pixel-high screen gives 410*1280/1920 =
            // 273.
            int height = 410 * context.getResources().getDisplayMetrics().heightPixels / 1920;
            // RelativeLayout params, so play_thumb1's parent in the row layout is expected to be a
            // RelativeLayout; the centring below only takes effect under such a parent.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // playThumb is only sized and centred here; no image is set on it anywhere in this
            // adapter.
            holder.playThumb.setLayoutParams(params);

            // Same width as playThumb, but the height uses 450 instead of 410, so the thumbnail is
            // taller: at 1280 pixels high it gets 450*1280/1920 = 300 against 273.
            int imageWidth = 340 * context.getResources().getDisplayMetrics().widthPixels / 1080;
            int imageHeight = 450 * context.getResources().getDisplayMetrics().heightPixels / 1920;

            // FrameLayout params here, unlike playThumb, so thumbnail1 is expected to sit directly
            // in a FrameLayout.
            FrameLayout.LayoutParams imagePlayParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
            imagePlayParams.gravity = Gravity.CENTER;
            // Margins are raw pixels, not dp, so the 5-pixel gap above and below takes up less of
            // the view on denser screens.
            imagePlayParams.setMargins(0, 5, 0, 5);
            holder.thumbnail.setLayoutParams(imagePlayParams);
            // The tag is what lets the else branch skip findViewById on reuse; without it getTag
            // would return null and the holder would be null.
            convertView.setTag(holder);
        } else {
            // Valid only for views this adapter inflated; a convertView tagged with anything else
            // would fail this cast.
            holder = (ViewHolder) convertView.getTag();
        }

            // Runs for new and recycled rows alike, because a recycled row must now show the image
            // for its new position.
            InputStream ims = null;
            try {
                // A missing or unreadable asset is caught and logged, leaving ims null; that null
                // is then passed to the decode below as is.
                ims = this.context.getAssets().open("thumb/" + this.thumbNames[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Decodes the whole asset on the calling thread each time getView runs; no bitmap is
            // kept between calls.
            holder.thumbnail.setImageBitmap(BitmapFactory.decodeStream(ims));
            // Closed in its own try so a failure while closing is only logged and the row is still
            // returned.
            try {
                if (ims != null) ims.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        // Each thumbnail position applies its own preset of four border colors
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            // Reads the final i captured when this listener was built; because getView attaches a
            // new listener on every call, a recycled view always carries the position it last
            // showed. The ifs are not chained with else, but i never changes, so at most one
            // branch runs.
            @Override
            public void onClick(View view) {
                // Every branch casts context to SettingActivity_notch, so the adapter must be
                // built with that activity; any other Context throws ClassCastException on the
                // first tap that matches a branch. Positions 0 to 6 share one shape: slots 1 to 3
                // get one value and slot 4 gets "#000000", which Color.parseColor turns into the
                // opaque int 0xFF000000, not zero.
                if (i == 0) {
                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#0d9cf5"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#0d9cf5"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#0d9cf5"));
                    ((SettingActivity_notch) context).saveColor(4, Color.parseColor("#000000"));

                    // Called only after all four slots are written, on a newly created
                    // BorderlightWallpaperService, with the activity as context.
                    new BorderlightWallpaperService().resetWallpaper(context);
                }
                // Same shape as position 0, with a different shared value in slots 1 to 3.
                if (i == 1) {
                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#daf50d"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#daf50d"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#daf50d"));
                    ((SettingActivity_notch) context).saveColor(4, Color.parseColor("#000000"));

                    new BorderlightWallpaperService().resetWallpaper(context);
                }
                // Same shape again; the blank line before the reset is the only difference in
                // layout.
                if (i == 2) {
                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#ac0df5"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ac0df5"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#ac0df5"));
                    ((SettingActivity_notch) context).saveColor(4, Color.parseColor("#000000"));
                    new BorderlightWallpaperService().resetWallpaper(context);
                }
                // Same shape, one shared value for slots 1 to 3.
                if (i == 3) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#f5720d"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#f5720d"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#f5720d"));
                    ((SettingActivity_notch) context).saveColor(4, Color.parseColor("#000000"));
                    new BorderlightWallpaperService().resetWallpaper(context);
                }
                // Same shape, one shared value for slots 1 to 3.
                if (i == 4) {
                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#f50de9"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#f50de9"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#f50de9"));
                    ((SettingActivity_notch) context).saveColor(4, Color.parseColor("#000000"));

                    new BorderlightWallpaperService().resetWallpaper( context);
                }
                // Same shape, one shared value for slots 1 to 3.
                if (i == 5) {
                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#a3d7f7"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#a3d7f7"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#a3d7f7"));
                    ((SettingActivity_notch) context).saveColor(4, Color.parseColor("#000000"));

                    new BorderlightWallpaperService().resetWallpaper( context);
                }
                // Last of the single-value presets that write slot 4 through saveColor.
                if (i == 6) {
                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#0df55e"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#0df55e"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#0df55e"));
                    ((SettingActivity_notch) context).saveColor(4, Color.parseColor("#000000"));

                    new BorderlightWallpaperService().resetWallpaper( context);
                }

                // First preset whose slots 1 to 3 each get a different value; slot 4 and the reset
                // still follow the position 0 pattern.
                if (i == 7) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#3c1cff"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ff0100"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#a4f300"));
                    ((SettingActivity_notch) context).saveColor(4, Color.parseColor("#000000"));
                    new BorderlightWallpaperService().resetWallpaper( context);
                }
                // From this position on, slot 4 is written through ColorBorderFactory instead of
                // saveColor.
                if (i == 8) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#ee4345"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#c8ae55"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#acdb20"));
                    // Takes the unparsed hex string, the activity and the slot number; Java
                    // evaluates this call first and then calls resetWallpaper(context) on whatever
                    // it returns, so the reset still follows the slot 4 write.
                    ColorBorderFactory.saveColorForSlot("#c0c152", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }

                // All four slots differ; slot 4 is not the "#000000" used by most presets.
                if (i == 9) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#7162ed"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#abc1e7"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#bbe7e8"));
                    ColorBorderFactory.saveColorForSlot("#92abef", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Again four distinct values, with slot 4 set through the factory.
                if (i == 10) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#59f834"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#9df1b4"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#a5fbe6"));
                    ColorBorderFactory.saveColorForSlot("#9ef2c2", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // One shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 11) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#e0e8f1"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#e0e8f1"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#e0e8f1"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Four distinct values, one per slot.
                if (i == 12) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#1482ff"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ff1482"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#67ca10"));
                    ColorBorderFactory.saveColorForSlot("#7210ca", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 13) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#cda3b9"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#cda3b9"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#cda3b9"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }

                // Slot 4 here reuses the value position 11 puts in slots 1 to 3.
                if (i == 14) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#004080"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#004080"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#004080"));
                    ColorBorderFactory.saveColorForSlot("#e0e8f1", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Writes exactly the same four values as position 34, so the two taps give the
                // same result.
                if (i == 15) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#804040"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#804040"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#804040"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }

                // Shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 16) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#f1137b"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#f1137b"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#f1137b"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 17) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#008080"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#008080"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#008080"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, a separate value in slot 4.
                if (i == 18) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#595900"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#595900"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#595900"));
                    ColorBorderFactory.saveColorForSlot("#ff0000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }

                // Shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 19) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#a6a618"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#a6a618"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#a6a618"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, a separate value in slot 4.
                if (i == 20) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#f26b6b"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#f26b6b"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#f26b6b"));
                    ColorBorderFactory.saveColorForSlot("#f2f26b", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Slots 2 and 3 take the same value; slot 1 differs.
                if (i == 21) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#00ffdb"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#0023ff"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#0023ff"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 22) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#00ffd6"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#00ffd6"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#00ffd6"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 23) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#ff5e5e"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ff5e5e"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#ff5e5e"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values in slots 1 to 3.
                if (i == 24) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#5f5fff"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ff5fff"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#fffe5e"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Slot 3 reuses the value of positions 15 and 34; slot 4 is "#ffffff".
                if (i == 25) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#b292a9"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#5e1eff"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#804040"));
                    ColorBorderFactory.saveColorForSlot("#ffffff", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 26) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#88a288"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#c81cc8"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#7b687b"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Slot 3 again reuses the value of positions 15 and 34.
                if (i == 27) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#ff6b47"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#00bdc6"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#804040"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, "#ffffff" in slot 4.
                if (i == 28) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#000063"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#000063"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#000063"));
                    ColorBorderFactory.saveColorForSlot("#ffffff", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, "#ffffff" in slot 4; position 37 reuses this value
                // in its slot 3.
                if (i == 29) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#513667"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#513667"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#513667"));
                    ColorBorderFactory.saveColorForSlot("#ffffff", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }

                // Shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 30) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#9efaff"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#9efaff"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#9efaff"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3, "#000000" in slot 4.
                if (i == 31) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#ffc4fb"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ffc4fb"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#ffc4fb"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Shared value in slots 1 to 3; position 37 reuses it in its slot 2.
                if (i == 32) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#ffc7c4"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ffc7c4"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#ffc7c4"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Slots 2 and 3 both take "#ffffff"; slot 1 differs.
                if (i == 33) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#78787b"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ffffff"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#ffffff"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }

                // Same four values as position 15.
                if (i == 34) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#804040"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#804040"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#804040"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }

                // Slots 1 and 2 share a value; slot 3 differs.
                if (i == 35) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#a29d51"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#a29d51"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#65999f"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Slots 1 and 3 share a value, with "#ffffff" between them in slot 2.
                if (i == 36) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#6d0271"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ffffff"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#6d0271"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Builds its slots 2 and 3 from values used by positions 32 and 29.
                if (i == 37) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#0b4f68"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ffc7c4"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#513667"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 38) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#8a9300"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#464293"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#a9a6df"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 39) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#70ff78"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ff0b00"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#98ff9d"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#ffffff" in slot 4.
                if (i == 40) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#631313"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#9999c6"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#f06666"));
                    ColorBorderFactory.saveColorForSlot("#ffffff", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // All four slots differ, and slot 4 is neither "#000000" nor "#ffffff".
                if (i == 41) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#2020ff"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#6cff6c"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#ffdeff"));
                    ColorBorderFactory.saveColorForSlot("#feff77", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 42) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#ffa8fa"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#f0f0f0"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#347b7b"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 43) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#04ffff"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#ff50ff"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#ffe8ff"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 44) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#feff81"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#fefff3"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#7366ff"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 45) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#dbd8ff"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#0affff"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#3c3c2f"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#ffffff" in slot 4.
                if (i == 46) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#3c0039"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#c300ba"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#ff00f2"));
                    ColorBorderFactory.saveColorForSlot("#ffffff", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 47) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#98f9ff"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#fdffe4"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#0000ff"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Three distinct values, "#000000" in slot 4.
                if (i == 48) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#ff0000"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#0000b1"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#fffd00"));
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
                // Last preset; slot 3 reuses the value of positions 15 and 34, and any position
                // above 49 matches no branch.
                if (i == 49) {

                    ((SettingActivity_notch) context).saveColor(1, Color.parseColor("#fffd4c"));
                    ((SettingActivity_notch) context).saveColor(2, Color.parseColor("#515100"));
                    ((SettingActivity_notch) context).saveColor(3, Color.parseColor("#804040"));
                    // Same chained factory write and reset as every preset from position 8 on.
                    ColorBorderFactory.saveColorForSlot("#000000", (SettingActivity_notch)context, 4).resetWallpaper(context);
                }
            }
        });

        // The same view, new or recycled, is returned with its image and a listener bound to this
        // position.
        return convertView;

    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; it only carries the
     * two ImageViews through the view tag.
     */
    public class ViewHolder {
        /**
         * The tappable image showing the asset; its click listener is replaced on every getView
         * call.
         */
        public ImageView thumbnail;
        /**
         * Only sized and centred in getView; nothing in this adapter sets its image or a listener.
         */
        public ImageView playThumb;
    }

}
