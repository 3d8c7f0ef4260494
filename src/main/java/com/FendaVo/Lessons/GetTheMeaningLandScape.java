/*
 * Shows one lesson's HTML text from the database in a WebView and plays that lesson's mp3 from
 * external storage, with play/pause, skip-back and skip-forward buttons. One click handler
 * dispatches on view id. When nothing is playing, the skip buttons hand off to the play case. The
 * flags mpplaying and mppause carry the player state between clicks: neither set loads and starts
 * the file, mpplaying pauses it, and mppause resumes it. The LessonId taken from the intent picks
 * both the HTML and the audio file LESSON_<id>.mp3.
 */
package com.FendaVo.Lessons;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.TorveRia.CommonStringAndFunction;
import com.FendaVo.Database.MainDatabase;
import com.FendaVo.Italian.Main.R;

import java.io.File;

public class GetTheMeaningLandScape extends Activity implements View.OnClickListener {
	
	private Button ButPlayPrev=null,ButPlayPlay=null,ButPlayNext=null,ButCross=null;
	private WebView TxtMainDescription=null;  // Text Of The Lessons...
	/**
	 * mpplaying and mppause are never both true, because every branch that sets one of them clears
	 * the other or leaves it false.
	 */
	private boolean mpplaying=false;
	private boolean mppause=false;
	private MediaPlayer mp=new MediaPlayer();
	/**
	 * Read from the "LessonId" extra in onCreate and stays 0 until then.
	 */
	private int LessonId=0;
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.playPrev)
		{
			if(mp.isPlaying())
			{
				try
				{
					if(mp.getCurrentPosition()-1000>mp.getDuration())
						mp.seekTo(mp.getCurrentPosition()-1000);
					// Moves back 1000 ms from the current position; any exception from the seek is
					// swallowed.
					mp.seekTo(mp.getCurrentPosition()-1000);
				}
				catch (Exception e) {
				}
			}
			else
			{
				// Nothing is playing, so a bare View carrying the play id is sent back through
				// this handler and the button acts as play.
				View v1=new View(this);
				v1.setId(R.id.playPlay);
				onClick(v1);
			}
			
		}
		else if(v.getId() == R.id.playPlay)
		{
			if(mppause)
			{
				mp.start();
				mppause = false;
				mpplaying = true;
				
				ButPlayPlay.setBackgroundResource(R.drawable.pause_icon);
			}
			else if(mpplaying)
			{
				// The flag and icon change before the pause, so if the player is not actually
				// playing, mppause stays false and the next press reloads the file from the start.
				mpplaying = false;
				ButPlayPlay.setBackgroundResource(R.drawable.play_icon);
				if(mp.isPlaying())
				{
					try
					{
						mp.pause();
						mppause = true;
					}
					catch (Exception e) {
					}
				}
						
			}
			else
			{
				mpplaying = true;
				ButPlayPlay.setBackgroundResource(R.drawable.pause_icon);
				
				try
				{
					// For example, LessonId 3 resolves to <external
					// storage>/Hello_Audio_Italian/LESSON_3.mp3.
					String str=Environment.getExternalStorageDirectory().getAbsolutePath();
					str = str +"/Hello_Audio_Italian/LESSON_"+LessonId+".mp3";
					// reset returns the player to idle, so setDataSource is accepted even when the
					// player held an earlier file.
					mp.reset();
					mp.setDataSource(str);
					mp.prepare();
	
					mp.start();
				}catch (Exception e) 
				{
					// The audio is missing or unreadable: remove it and ask for a download
					Toast.makeText(this, "Sorry Please Download Audio", Toast.LENGTH_LONG).show();
					String str=Environment.getExternalStorageDirectory().getAbsolutePath();
					File file=new File(str+"/Hello_Audio_Italian/LESSON_"+LessonId+".mp3");
					file.delete();
					Toast.makeText(this, "Sorry Please Download Audio", Toast.LENGTH_LONG).show();
					CommonStringAndFunction.DownLoadButton = true;
					finish();
				}
			}
		}
		else if(v.getId() == R.id.playNext)
		{
			if(mp.isPlaying())
			{
				try{
					// Skips forward only while at least a second remains: at 58 s of a 60 s track
					// it jumps to 59 s, and at 59.5 s it does nothing.
					if(mp.getCurrentPosition()+1000<mp.getDuration())
						mp.seekTo(mp.getCurrentPosition()+1000);
				}catch (Exception e) 
				{
				}
			}
			else
			{
				View v1=new View(this);
				v1.setId(R.id.playPlay);
				onClick(v1);
			}
			
		}
		else if(v.getId() == R.id.butClose){
			finish();
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.get_the_meaning_landscape);
		
		ButPlayPrev=findViewById(R.id.playPrev);
		ButPlayPlay=findViewById(R.id.playPlay);
		ButPlayNext=findViewById(R.id.playNext);
		ButCross=findViewById(R.id.butClose);
		
		TxtMainDescription=findViewById(R.id.gettheMeaning);
		
		ButPlayPrev.setOnClickListener(this);
		ButPlayPlay.setOnClickListener(this);
		ButPlayNext.setOnClickListener(this);
		ButCross.setOnClickListener(this);
		
		// The intent must carry extras with the LessonId int, because getExtras returns null when
		// there are none.
		LessonId=this.getIntent().getExtras().getInt("LessonId");
		
		
		//For Setting The Description of The Lessons..
		
		MainDatabase database=new MainDatabase(this);
		// The database stays open only for this one query and is closed before the HTML is used.
		database.openDB();
		String str=database.getLesssonHtmlforSayit(LessonId, CommonStringAndFunction.AppLanguage, new CommonStringAndFunction().GetSelectedLangage());
		database.CloseDB();
		
		// Every % becomes its numeric character reference, so the WebView still renders a percent
		// sign.
		str= str.replaceAll("%", "&#037");
		TxtMainDescription.loadDataWithBaseURL(null, str,"text/html","UTF-8",null);
			
		
		Log.d("Text ---------------->",str);
		WebSettings settings=TxtMainDescription.getSettings();
		// The view shows static text only, so scripts, automatic image loading and zoom are all
		// off.
		settings.setJavaScriptEnabled(false);
		settings.setLoadsImagesAutomatically(false);
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		
		try
		{
			// onPause and onStop run the same teardown; each leaves a new player, so play starts
			// afresh when the screen comes back, and a call that the new player refuses is swallowed.
			mp.stop();
			mpplaying=false;
			mppause=false;
			mp.release();
			mp=new MediaPlayer();
			System.gc();
		}
		catch (Exception e) {
		}
		
	};
	
	@Override
	protected void onStop() {
		super.onStop();
		try
		{
			mp.stop();
			mpplaying=false;
			mppause=false;
			mp.release();
			mp=new MediaPlayer();
			System.gc();
		}
		catch (Exception e) {
		}
		
	};
	
	
}
