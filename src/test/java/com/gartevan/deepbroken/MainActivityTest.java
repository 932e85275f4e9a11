package com.gartevan.deepbroken;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.fakes.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    // Gives the simulated device the screen size that Robolectric's WallpaperManager leaves at 0 x 0.
    @Implements(WallpaperManager.class)
    public static class ScreenSizedWallpaperManager extends ShadowWallpaperManager {
        @Implementation
        protected int getDesiredMinimumWidth() {
            return 48;
        }

        @Implementation
        protected int getDesiredMinimumHeight() {
            return 64;
        }
    }

    @Before
    public void startActivity() {
        // Without a provider, ShadowMediaPlayer rejects any data source it is given; this one
        // gives every source a default MediaInfo.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // setup() carries the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launchShowsLayoutMakesPlayerAndShowsLoadedAd() {
        assertSame(activity.findViewById(R.id.imageView1), activity.im);
        assertNull(activity.im.getDrawable());
        assertNotNull(activity.mMediaPlayer);
        // Runs the posted onAdLoaded; exactly one log line under the InterstitialAd tag means
        // show() ran once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void firstTouchShowsLaunchImageAndPlaysLaterTouchesChangeNothing() {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        assertTrue(activity.im.dispatchTouchEvent(down));
        assertEquals(activity.mImageIds[activity.imageIndex], shadowOf(activity.im.getDrawable()).getCreatedFromResId());
        assertTrue(activity.mMediaPlayer.isPlaying());
        Object shown = activity.im.getDrawable();
        // Sends the same down event again: it must still be consumed, but the drawable object must
        // not change.
        assertTrue(activity.im.dispatchTouchEvent(down));
        assertSame(shown, activity.im.getDrawable());
    }

    @Test
    public void firstBackStaysSecondLeaves() {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = ScreenSizedWallpaperManager.class)
    public void menuItemSetsLaunchImageAsWallpaperOtherItemsGoToSuper() {
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        MenuItem item = menu.findItem(R.id.set_wallpaper);
        assertEquals(activity.getString(R.string.set_wallpaper), item.getTitle());
        assertTrue(activity.onOptionsItemSelected(item));
        ShadowWallpaperManager wm = Shadow.extract(WallpaperManager.getInstance(activity));
        Bitmap wallpaper = wm.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(48, wallpaper.getWidth());
        assertEquals(64, wallpaper.getHeight());
        Bitmap image = ((BitmapDrawable) activity.getDrawable(activity.mImageIds[activity.imageIndex])).getBitmap();
        // The shadow description records a region 48 wide and 64 high taken at (0,0) from the
        // launch image, so the wallpaper is a crop of that image cut to the desired size.
        assertTrue(shadowOf(wallpaper).getDescription().contains(shadowOf(image).getDescription() + " at (0,0) with height=64 and width=48"));
        assertEquals(activity.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // Item id 0 is not set_wallpaper, so the call reaches super, which returns false.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(0)));
    }
}
