/*
 * Robolectric tests drive the calmcount activity by advancing main-looper time in multiples of
 * calmcount.interval, then inspect its text view, the background drawable of im and its
 * MediaPlayer field mp. Each test starts from a freshly set-up activity. Timing assertions rely on
 * the schedule the tests observe: two intervals still show 10, each later interval counts down,
 * and the twelfth reaches the finish state.
 */
package com.cyravan.calmcount;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CalmcountTest {
	ActivityController<calmcount> controller;
	calmcount activity;

	@Before
	public void launch() {
		// Every media source is reported as lasting 1000 ms with zero preparation delay, so the
		// shadow players can accept the raw resources the activity loads.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(calmcount.class).setup();
		activity = controller.get();
	}

	void steps(int n) {
		// Runs every main-looper task due within n intervals, for example steps(3) idles 3 *
		// interval milliseconds.
		ShadowLooper.idleMainLooper(n * calmcount.interval, TimeUnit.MILLISECONDS);
	}

	int shownImage() {
		// Yields 0 when no background is set, otherwise the drawable resource id it was created
		// from.
		return activity.im.getBackground() == null ? 0 : shadowOf(activity.im.getBackground()).getCreatedFromResId();
	}

	void assertSound(int resId, boolean looping) {
		assertEquals(resId, shadowOf(activity.mp).getSourceResId());
		assertTrue(activity.mp.isPlaying());
		assertEquals(looping, activity.mp.isLooping());
	}

	@Test
	public void launchShowsTenInPortraitAndPlaysSoundtrackOnce() {
		assertEquals("10", activity.tv.getText().toString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertSound(R.raw.soundtrack, false);
	}

	@Test
	public void eachStepShowsStepsLeftOverItsImage() {
		steps(2);
		assertEquals("10", activity.tv.getText().toString());
		assertEquals(0, shownImage());
		int[] images = {R.drawable.im_2, R.drawable.im_3, R.drawable.im_4, R.drawable.im_5, R.drawable.im_6,
				R.drawable.im_7, R.drawable.im_8, R.drawable.im_9, R.drawable.im_10};
		for (int left = 9; left >= 1; left--) {
			steps(1);
			assertEquals("" + left, activity.tv.getText().toString());
			// Maps steps left to the image, for example left 9 gives index 0 (im_2) and left 1
			// gives index 8 (im_10).
			assertEquals(images[9 - left], shownImage());
		}
	}

	@Test
	public void finishClearsNumberShowsSmileyAndLoopsLaugh() {
		// Kept because mp is replaced by the laugh player, and this test checks that the old
		// player was released.
		MediaPlayer soundtrack = activity.mp;
		steps(12);
		assertEquals("", activity.tv.getText().toString());
		assertEquals(R.drawable.smiley, shownImage());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(soundtrack).getState());
		assertSound(R.raw.laugh, true);
	}

	@Test
	public void leavingReleasesSoundAndFinishingAwayShowsSmileyWithoutLaugh() {
		MediaPlayer soundtrack = activity.mp;
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(soundtrack).getState());
		assertNull(activity.mp);
		steps(12);
		assertEquals("", activity.tv.getText().toString());
		assertEquals(R.drawable.smiley, shownImage());
		assertNull(activity.mp);
	}
}
