/*
 * Runs a timed countdown screen with sound. onCreate shows the starting number, plays a one-shot
 * soundtrack and starts the timer. Each tick turns the time left into whole steps and updates the
 * number and picture, and finishing shows a smiley and loops a laugh clip. The timer callbacks and
 * the lifecycle methods share the player field mp.
 */
package com.cyravan.calmcount;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

public class calmcount extends Activity 
{
	
	Context ctx;
	TextView tv;
	ImageView im;
	MediaPlayer mp;
	MyCount counter;
	static final int iterations=10;	// 9 numbers + smiley
	static final int interval=1350;	// milliseconds per step
    
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{

		// instantiate a new timer running twelve intervals
		counter = new MyCount(16200L, interval);
		
		super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        
        ctx=this;
        tv = this.findViewById(R.id.text);
        im = this.findViewById(R.id.im);
        
        tv.setText(""+iterations);
        mp=MediaPlayer.create(ctx, R.raw.soundtrack);
        mp.setLooping(false);
        mp.start();
        counter.start();

	}
	
	public class MyCount extends CountDownTimer{
		
		public MyCount(long millisInFuture, long countDownInterval) 
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			tv.setText("");
			im.setBackgroundResource(R.drawable.smiley);
			// mp is null once onPause or onStop has released it, so a timer that finishes in the
			// background plays no sound.
			if(mp!=null)
			{
				mp.stop();
				mp.release();
				mp = MediaPlayer.create(ctx, R.raw.laugh);
				mp.setLooping(true);
				mp.start();
			}
		}
		
		@Override
		public void onTick(long millisUntilFinished) 
		{
			// Steps left, a begun step counting whole: the timer runs 16200 ms, twelve 1350 ms steps,
			// so ticks give 12, 11, 10 and so on down to 1, even when they come a little late.
			long stepsLeft = (millisUntilFinished + calmcount.interval - 1) / calmcount.interval;
			if(stepsLeft<=iterations)
			{
				tv.setText(""+stepsLeft);
				// For example, 12100 ms left gives (12100+1349)/1350 = 9 and shows im_2; a count
				// of 10 matches no case and keeps the current image.
				switch((int)stepsLeft)
				{
					case 9:
						im.setBackgroundResource(R.drawable.im_2);
						break;
					case 8:
						im.setBackgroundResource(R.drawable.im_3);
						break;
					case 7:
						im.setBackgroundResource(R.drawable.im_4);
						break;
					case 6:
						im.setBackgroundResource(R.drawable.im_5);
						break;
					case 5:
						im.setBackgroundResource(R.drawable.im_6);
						break;
					case 4:
						im.setBackgroundResource(R.drawable.im_7);
						break;
					case 3:
						im.setBackgroundResource(R.drawable.im_8);
						break;
					case 2:
						im.setBackgroundResource(R.drawable.im_9);
						break;
					case 1:
						im.setBackgroundResource(R.drawable.im_10);
						break;
				}

			}
		}

    }
    
	@Override
	public void onPause() {
		super.onPause();
		// Setting mp to null makes the later onStop and onFinish skip the player that was already
		// released.
		if(mp!=null)
		{
			mp.stop();
			mp.release();
			mp=null;
		}
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		if(mp!=null)
		{
			mp.stop();
			mp.release();
			mp=null;
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Cancelling stops further onTick and onFinish calls, which would otherwise touch the
		// views of the destroyed activity.
		counter.cancel();
	}
	
}
