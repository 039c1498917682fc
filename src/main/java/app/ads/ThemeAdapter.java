/*
 * Shows a list of theme thumbnails and turns a tap on one into a saved four-slot border color
 * scheme. getView inflates a row or reuses one, caches its two image views in a ThumbHolder stored
 * as the view's tag, and sizes them against a 1080×1920 reference screen. It then decodes the
 * thumbnail from the thumb1 assets folder, using the name at that position. The click listener
 * bound at the same time picks a fixed palette by position and writes slots 1 to 3 through the
 * hosting SettingActivity's saveColor. Slot 4 is written either the same way or through
 * ColorBorderFactory.applyColor, and resetWallpaper runs last. Inflation, asset loading and the
 * saves all use the one context passed in, so it must be a SettingActivity.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.Quavotia.IPc.loveedge.SettingActivity;

import java.io.IOException;
import java.io.InputStream;

import app.shared.prefs.util.ColorBorderFactory;

public class ThemeAdapter extends BaseAdapter {

	/**
	 * Obtained once in the constructor and reused for every row inflation instead of being looked
	 * up per row.
	 */
	public LayoutInflater inflater;
	/**
	 * Used for assets and display metrics, and cast to SettingActivity in the click listener; any
	 * other Context type makes those casts throw ClassCastException on the first tap.
	 */
	public Context context;
	/**
	 * Asset file names under thumb1, one per row; the array length is the row count and each index
	 * is also the theme number the listener switches on, so the array order must match the palette
	 * branches.
	 */
	public String[] thumbNames;
	
	/**
	 * Keeps the array reference as given; a null array makes getCount throw a NullPointerException
	 * as soon as the adapter is queried.
	 */
	public ThemeAdapter(Context context,String[] thumbNames) {
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.thumbNames = thumbNames;
	}

	@Override
	public int getCount() {
		// An empty array reports zero rows.
		return thumbNames.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the asset file name rather than a bitmap; an index outside the array throws
		// ArrayIndexOutOfBoundsException.
		return thumbNames[position] ;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id only refers to the same thumbnail while the
		// array order stays unchanged.
		return position;
	}

	/**
	 * Binds one row by creating or recycling the view, then reloads its thumbnail from assets and
	 * replaces its click listener on every call, so a recycled row never keeps the previous row's
	 * image or theme.
	 */
	@SuppressLint("InflateParams") @Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Stays null if the asset cannot be opened; the decode and the close below both go on with
		// that null.
		InputStream ims = null ;
		ThumbHolder holder;
		// A null view means no recycled row is available, so the row is built here and its child
		// views are looked up and sized only this once.
		if (view == null) {
			// Inflated without a parent, so the root's own layout attributes from the XML are not
			// applied; the lint suppression on the method covers this.
			view = inflater.inflate(R.layout.loveedge_row1, null) ;
			holder = new ThumbHolder();
			// Both ids must exist in loveedge_row1; findViewById returns null otherwise and the
			// setLayoutParams calls below throw.
			holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail1);
			holder.playThumb =  (ImageView) view.findViewById(R.id.play_thumb1);
			// Scales a 340×410 design size from the 1080×1920 reference to the real screen,
			// multiplying before the integer division to keep precision; on a 720×1280 screen this
			// gives 720*340/1080 = 226 by 1280*410/1920 = 273 pixels.
			RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams( (context.getResources().getDisplayMetrics().widthPixels *340 )/1080, (context.getResources().getDisplayMetrics().heightPixels *410)/1920 );
			// These params only take effect if the play image's parent in the row layout is a
			// RelativeLayout.
			holderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			holder.playThumb.setLayoutParams(holderParams);
			// Same width as the play image but taller, 450 instead of 410 on the reference height;
			// on a 1280-pixel-high screen this is 1280*450/1920 = 300 pixels.
			FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams( (context.getResources().getDisplayMetrics().widthPixels *340 )/1080, (context.getResources().getDisplayMetrics().heightPixels *450)/1920 );
			flParams.gravity = Gravity.CENTER ;
			// Margins are raw pixels, not density-scaled, so the 5-pixel top and bottom gap looks
			// smaller on denser screens.
			flParams.setMargins(0, 5, 0, 5);
			// These FrameLayout params likewise only apply if the thumbnail's parent is a
			// FrameLayout.
			holder.thumbnail.setLayoutParams(flParams);
			// Storing the holder as the tag lets later calls with this recycled view skip the
			// findViewById lookups and the sizing.
			view.setTag(holder);
		}
		else {
			// A recycled view already carries a holder and the sizes set when it was first
			// created, so only the image and the listener need rebinding.
			holder = (ThumbHolder) view.getTag() ;
		}
		try {
			// Opened fresh on every bind, recycled rows included, with no caching; a position
			// outside the array throws ArrayIndexOutOfBoundsException, which this catch does not
			// handle.
			ims = context.getAssets().open("thumb1/" + thumbNames[position]);
		} catch (IOException e) {
			// A missing asset is only logged, and binding continues with a null stream.
			e.printStackTrace();
		}
		// BitmapFactory returns null when the stream is null or cannot be decoded, so a failed
		// open ends up as a null bitmap rather than an exception.
		Bitmap bm = BitmapFactory.decodeStream(ims);
		try {
			// Closed right after decoding because the bitmap no longer needs the stream; the null
			// check covers a failed open.
			if (ims != null) ims.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Setting the bitmap even when it is null clears any image left over from the row this
		// view showed before.
		holder.thumbnail.setImageBitmap(bm);
		// Each theme stores its four border colors and refreshes the wallpaper
		holder.thumbnail.setOnClickListener(new View.OnClickListener() {
			// Captures position as final, so each listener remembers the row it was bound for;
			// when the view is recycled, the next bind installs a new listener that replaces this
			// one.
			@Override
			public void onClick(View v) {
				// Each position maps to one fixed palette. Positions 0 to 7 write all four slots
				// through saveColor with slot 4 black, then refresh through a new
				// BorderlightWallpaperService. Positions 8 to 49 hand slot 4 to
				// ColorBorderFactory.applyColor and call resetWallpaper on what it returns. A
				// position of 50 or more matches no branch, so its tap saves nothing and refreshes
				// nothing.
				if(position==0){
					((SettingActivity) context).saveColor(1, Color.parseColor("#0d9cf5"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#0d9cf5"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#0d9cf5"));
					((SettingActivity) context).saveColor(4, Color.BLACK);
					// A fresh service object is created only to call resetWallpaper with the
					// context, and the call comes after all four saves, so the whole palette is
					// stored before the refresh starts.
					new BorderlightWallpaperService().resetWallpaper(context);
				}
				else if(position==1){
					((SettingActivity) context).saveColor(1, Color.parseColor("#daf50d"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#daf50d"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#daf50d"));
					((SettingActivity) context).saveColor(4, Color.BLACK);
					new BorderlightWallpaperService().resetWallpaper(context);
				}
				else if(position==2){
					((SettingActivity) context).saveColor(1, Color.parseColor("#ac0df5"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ac0df5"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#ac0df5"));
					((SettingActivity) context).saveColor(4, Color.BLACK);
					new BorderlightWallpaperService().resetWallpaper(context);
				}
				else if(position==3){
					((SettingActivity) context).saveColor(1, Color.parseColor("#f5720d"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#f5720d"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#f5720d"));
					((SettingActivity) context).saveColor(4, Color.BLACK);
					new BorderlightWallpaperService().resetWallpaper(context);
				}
				else if(position==4){
					((SettingActivity) context).saveColor(1, Color.parseColor("#f50de9"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#f50de9"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#f50de9"));
					((SettingActivity) context).saveColor(4, Color.BLACK);
					new BorderlightWallpaperService().resetWallpaper(context);
				}
				else if(position==5){
					((SettingActivity) context).saveColor(1, Color.parseColor("#a3d7f7"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#a3d7f7"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#a3d7f7"));
					((SettingActivity) context).saveColor(4, Color.BLACK);
					new BorderlightWallpaperService().resetWallpaper(context);
				}
				else if(position==6){
					((SettingActivity) context).saveColor(1, Color.parseColor("#0df55e"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#0df55e"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#0df55e"));
					((SettingActivity) context).saveColor(4, Color.BLACK);
					new BorderlightWallpaperService().resetWallpaper(context);
				}
				else if(position==7){
					((SettingActivity) context).saveColor(1, Color.parseColor("#3c1cff"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ff0100"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#a4f300"));
					((SettingActivity) context).saveColor(4, Color.BLACK);
					// Unlike positions 0 to 6, this theme gives slots 1 to 3 three different
					// colors, while slot 4 stays black.
					new BorderlightWallpaperService().resetWallpaper(context);
				}
				else if(position==8){
					((SettingActivity) context).saveColor(1, Color.parseColor("#ee4345"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#c8ae55"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#acdb20"));
					// From here on, slot 4 goes through applyColor, which gets the hex string, the
					// activity and slot number 4, and the refresh is called on its return value,
					// so that call must stay last in each branch.
					ColorBorderFactory.applyColor("#c0c152", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==9){
					((SettingActivity) context).saveColor(1, Color.parseColor("#7162ed"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#abc1e7"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#bbe7e8"));
					// Slots 1 to 3 differ here, and slot 4 gets a fourth shade passed as a string
					// rather than parsed with Color.parseColor first.
					ColorBorderFactory.applyColor("#92abef", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==10){
					((SettingActivity) context).saveColor(1, Color.parseColor("#59f834"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#9df1b4"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#a5fbe6"));
					ColorBorderFactory.applyColor("#9ef2c2", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==11){
					((SettingActivity) context).saveColor(1, Color.parseColor("#e0e8f1"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#e0e8f1"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#e0e8f1"));
					// Slots 1 to 3 share one color and slot 4 takes black; most later single-color
					// themes follow the same pattern.
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==12){
					((SettingActivity) context).saveColor(1, Color.parseColor("#1482ff"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ff1482"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#67ca10"));
					ColorBorderFactory.applyColor("#7210ca", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==13){
					((SettingActivity) context).saveColor(1, Color.parseColor("#cda3b9"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#cda3b9"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#cda3b9"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==14){
					((SettingActivity) context).saveColor(1, Color.parseColor("#004080"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#004080"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#004080"));
					// One of the few single-color themes whose slot 4 is a light color instead of
					// black.
					ColorBorderFactory.applyColor("#e0e8f1", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==15){
					((SettingActivity) context).saveColor(1, Color.parseColor("#804040"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#804040"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#804040"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==16){
					((SettingActivity) context).saveColor(1, Color.parseColor("#f1137b"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#f1137b"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#f1137b"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==17){
					((SettingActivity) context).saveColor(1, Color.parseColor("#008080"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#008080"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#008080"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==18){
					((SettingActivity) context).saveColor(1, Color.parseColor("#595900"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#595900"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#595900"));
					ColorBorderFactory.applyColor("#ff0000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==19){
					((SettingActivity) context).saveColor(1, Color.parseColor("#a6a618"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#a6a618"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#a6a618"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==20){
					((SettingActivity) context).saveColor(1, Color.parseColor("#f26b6b"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#f26b6b"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#f26b6b"));
					ColorBorderFactory.applyColor("#f2f26b", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==21){
					((SettingActivity) context).saveColor(1, Color.parseColor("#00ffdb"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#0023ff"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#0023ff"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==22){
					((SettingActivity) context).saveColor(1, Color.parseColor("#00ffd6"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#00ffd6"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#00ffd6"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==23){
					((SettingActivity) context).saveColor(1, Color.parseColor("#ff5e5e"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ff5e5e"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#ff5e5e"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==24){
					((SettingActivity) context).saveColor(1, Color.parseColor("#5f5fff"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ff5fff"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#fffe5e"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==25){
					((SettingActivity) context).saveColor(1, Color.parseColor("#b292a9"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#5e1eff"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#804040"));
					// Slot 4 is white here, against black in most of the themes from 8 onward.
					ColorBorderFactory.applyColor("#ffffff", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==26){
					((SettingActivity) context).saveColor(1, Color.parseColor("#88a288"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#c81cc8"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#7b687b"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==27){
					((SettingActivity) context).saveColor(1, Color.parseColor("#ff6b47"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#00bdc6"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#804040"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==28){
					((SettingActivity) context).saveColor(1, Color.parseColor("#000063"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#000063"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#000063"));
					ColorBorderFactory.applyColor("#ffffff", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==29){
					((SettingActivity) context).saveColor(1, Color.parseColor("#513667"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#513667"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#513667"));
					ColorBorderFactory.applyColor("#ffffff", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==30){
					((SettingActivity) context).saveColor(1, Color.parseColor("#9efaff"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#9efaff"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#9efaff"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==31){
					((SettingActivity) context).saveColor(1, Color.parseColor("#ffc4fb"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ffc4fb"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#ffc4fb"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==32){
					((SettingActivity) context).saveColor(1, Color.parseColor("#ffc7c4"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ffc7c4"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#ffc7c4"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==33){
					((SettingActivity) context).saveColor(1, Color.parseColor("#78787b"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ffffff"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#ffffff"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==34){
					((SettingActivity) context).saveColor(1, Color.parseColor("#804040"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#804040"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#804040"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==35){
					((SettingActivity) context).saveColor(1, Color.parseColor("#a29d51"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#a29d51"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#65999f"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==36){
					((SettingActivity) context).saveColor(1, Color.parseColor("#6d0271"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ffffff"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#6d0271"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==37){
					((SettingActivity) context).saveColor(1, Color.parseColor("#0b4f68"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ffc7c4"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#513667"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==38){
					((SettingActivity) context).saveColor(1, Color.parseColor("#8a9300"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#464293"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#a9a6df"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==39){
					((SettingActivity) context).saveColor(1, Color.parseColor("#70ff78"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ff0b00"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#98ff9d"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==40){
					((SettingActivity) context).saveColor(1, Color.parseColor("#631313"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#9999c6"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#f06666"));
					// Another theme with slot 4 set to white, paired with three distinct colors in
					// slots 1 to 3.
					ColorBorderFactory.applyColor("#ffffff", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==41){
					((SettingActivity) context).saveColor(1, Color.parseColor("#2020ff"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#6cff6c"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#ffdeff"));
					ColorBorderFactory.applyColor("#feff77", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==42){
					((SettingActivity) context).saveColor(1, Color.parseColor("#ffa8fa"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#f0f0f0"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#347b7b"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==43){
					((SettingActivity) context).saveColor(1, Color.parseColor("#04ffff"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#ff50ff"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#ffe8ff"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==44){
					((SettingActivity) context).saveColor(1, Color.parseColor("#feff81"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#fefff3"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#7366ff"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==45){
					((SettingActivity) context).saveColor(1, Color.parseColor("#dbd8ff"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#0affff"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#3c3c2f"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==46){
					((SettingActivity) context).saveColor(1, Color.parseColor("#3c0039"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#c300ba"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#ff00f2"));
					ColorBorderFactory.applyColor("#ffffff", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==47){
					((SettingActivity) context).saveColor(1, Color.parseColor("#98f9ff"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#fdffe4"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#0000ff"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==48){
					((SettingActivity) context).saveColor(1, Color.parseColor("#ff0000"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#0000b1"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#fffd00"));
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
				else if(position==49){
					((SettingActivity) context).saveColor(1, Color.parseColor("#fffd4c"));					
					((SettingActivity) context).saveColor(2, Color.parseColor("#515100"));
					((SettingActivity) context).saveColor(3, Color.parseColor("#804040"));
					// Last mapped theme; with index 49 as the highest branch, only the first 50
					// thumbnail names respond to taps.
					ColorBorderFactory.applyColor("#000000", ((SettingActivity) context),4).resetWallpaper(context);
				}
			}
		});
		// The same view object is returned whether new or recycled, now showing this position's
		// image and listener.
		return view;
	}

	/**
	 * Per-row cache of the two child views, kept in the row's tag; as a non-static inner class,
	 * each instance also holds a reference to the adapter.
	 */
	public class ThumbHolder {
		public ImageView thumbnail;
		/**
		 * Only sized in getView; this adapter never sets an image on it.
		 */
		public ImageView playThumb ;
	}

}
