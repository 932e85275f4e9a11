/*
 * Shows one drawable picked at random from a fixed set and reveals it, with a sound, on the first
 * touch of the image view. The menu can set that same drawable as the wallpaper. onCreate starts
 * loading an interstitial ad that is shown as soon as it loads, picks imageIndex once and prepares
 * the media player. The touch listener and the menu handler both read the shared imageIndex, and
 * onDestroy releases the player that onCreate created.
 */
package com.gartevan.deepbroken;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;

public class MainActivity extends Activity {
	ImageView im;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    MediaPlayer mMediaPlayer;
    Random r;
    /**
     * Lets the reveal and the sound happen only once per activity instance; later touches are
     * still consumed but do nothing.
     */
    Boolean firstTouch = true;
    private boolean backPressedOnce = false;
    /**
     * Set once in onCreate and not changed afterwards, so the shown image and the wallpaper image
     * are always the same drawable.
     */
    int imageIndex = 0;
    private InterstitialAd interstitialAd;
    int[] mImageIds = new int[]{
			R.drawable.aa,
			R.drawable.bb,
			R.drawable.cc,
			R.drawable.dd,
			R.drawable.ee,
			R.drawable.ff,
			};
    @Override
    public void onBackPressed() {
    	// The first back press only sets backPressedOnce and stays on the screen; only a second press reaches
    	// super and leaves the activity.
    	if(backPressedOnce==false){
    		try{
    		backPressedOnce=true;
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    	}else{
        super.onBackPressed();
    	}
}
    
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_main);
	        interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(AD_UNIT_ID);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                    .build();
            interstitialAd.loadAd(adRequest);
            // When loading finishes, the ad is shown at once; the isLoaded check guards the show
            // call.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("", "onAdLoaded");
                    if (interstitialAd.isLoaded()) {
                    	
                        interstitialAd.show();
                    } else {
                        Log.d("burdayım", "Interstitial ad was not ready to be shown.");
                        
                    }
                }
            });
	        im=findViewById(R.id.imageView1);
            r = new Random();
	    // With six ids, nextInt(6) returns 0 to 5, so any result is a valid index into mImageIds.
	    imageIndex = r.nextInt(mImageIds.length);
            // The player is prepared here but only started by the first touch; onDestroy releases
            // it.
            mMediaPlayer = MediaPlayer.create(this, R.raw.a);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            
	        im.setOnTouchListener(new View.OnTouchListener(){
	        	public boolean onTouch(View v, MotionEvent event){
	        boolean consumed = false;
	        // Only ACTION_DOWN returns true, which tells the view the touch was handled; every
	        // other action returns false.
	        switch(event.getAction()){
	            case(MotionEvent.ACTION_DOWN):
	               {if(firstTouch){
	        	   im.setVisibility(View.VISIBLE);
	            mMediaPlayer.start();
	            im.setImageResource(mImageIds[imageIndex]);
	    firstTouch = false;}
	                consumed=true;
	               }break;
	        }
	           return consumed;
	        
	            }
	        } );
	    }
    
	public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // Frees the player created in onCreate; it must not be used after this.
        mMediaPlayer.release();
        super.onDestroy();
    }

    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Returning true lets the inflated menu be shown.
        return true;
    }
 public boolean onOptionsItemSelected(MenuItem item) {

        boolean res=false;
        switch (item.getItemId()) {
          
        

        case  R.id.set_wallpaper:
              
            WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
                              // Uses the launch's index imageIndex, so this works even if the image was
                              // never touched into view.
                              Bitmap oldbitmap =((BitmapDrawable) getResources().getDrawable(mImageIds[imageIndex])).getBitmap();
                              try {

                                  int newHeight =  wm.getDesiredMinimumHeight();
                                  int newWidth =wm.getDesiredMinimumWidth();
                                  // If the wallpaper manager reports no usable size (zero or
                                  // negative), the screen's pixel size is used instead, for
                                  // example 0x0 becomes 1080x1920 on such a display.
                                  if (newWidth <= 0 || newHeight <= 0) {
                                      newWidth = getResources().getDisplayMetrics().widthPixels;
                                      newHeight = getResources().getDisplayMetrics().heightPixels;
                                  }

                                  Bitmap newbitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                                  Canvas mcanvas = new Canvas(newbitmap);
                                  // A null source rect draws the whole image, stretched to fill
                                  // the target rect, so its aspect ratio is not kept.
                                  mcanvas.drawBitmap(oldbitmap,null,new Rect(0,0,newWidth,newHeight),null);
                                  // setBitmap can throw IOException, which is handled by the catch
                                  // below.
                                  wm.setBitmap(newbitmap);
                                  Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();

                            res=true;
                              } catch (IOException ioe) {
                                Toast.makeText(getApplicationContext(), getString(R.string.wallpaper_not_set), Toast.LENGTH_SHORT).show();
                                // Returns true even on failure, so the item counts as handled and
                                // super is not called.
                                return true;
                              }
                break;


        }
        // Items other than set_wallpaper leave res false and are passed on to the superclass.
        if(!res)
            res=super.onOptionsItemSelected(item);
        return res;
    }
}
