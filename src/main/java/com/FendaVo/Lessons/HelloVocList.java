/*
 * Lists one vocabulary word list from the database and plays a word's audio when its row is
 * tapped. onCreate normalises the "StrWL" extra, then loads the flat detail list and the heading
 * before setting the adapter. A tap plays the entry at index 2*position+1, records the row in
 * SelectedRow and rebuilds the adapter so the highlight moves. Audio comes first from a raw
 * resource, then from an mp3 under Hello_Audio_Italian on external storage; if both fail, the
 * screen closes with a download prompt. The single MediaPlayer field is released and replaced on
 * each play and released again in onDestroy.
 */
package com.FendaVo.Lessons;

import android.app.ListActivity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.TorveRia.CommonStringAndFunction;
import com.FendaVo.Database.MainDatabase;
import com.FendaVo.Italian.Main.R;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.util.ArrayList;

public class HelloVocList extends ListActivity implements View.OnClickListener {
	/**
	 * Flat list read in pairs: index 2*row holds the shown text and 2*row+1 holds the name passed
	 * to playAudio.
	 */
	private ArrayList<String>ListofVocDetails=new ArrayList<String>();
	private String StrWL=null;
	private ImageView ButClose=null;
	private TextView TxtHeading=null;
	private MediaPlayer mp=null;
	private int SelectedRow=0;

	
	public void onCreate(Bundle icicle) {
	 super.onCreate(icicle);
	 requestWindowFeature(Window.FEATURE_NO_TITLE);
	 setContentView(R.layout.list_dialog);
	 
	 StrWL=this.getIntent().getExtras().getString("StrWL");
	 
	 ButClose=findViewById(R.id.CrossButton);
	 TxtHeading=findViewById(R.id.Heading);
	 
	 
	 //Getting The Values...........
	 MainDatabase database=new MainDatabase(this);
	 database.openDB();
	 
	 //Heading....
	 StrWL = StrWL.replaceAll("WL WL", "WL");
	 ListofVocDetails=database.getVocabularyListDetail(StrWL.trim());
	 String heading=database.getVocHeading(StrWL.trim());
	 database.CloseDB();
	 TxtHeading.setText(heading);
	 
	 // End Code Of Getting The Details......
	 mp=new MediaPlayer();
	 ButClose.setOnClickListener(this);
	 getListView().setAdapter(new ImageAdapter(this));
	}
	
	@Override
	public void onClick(View v) {
		finish();
	}
	
	public class ImageAdapter extends BaseAdapter {
		Context mContext;
		private LayoutInflater mInflater;
		public ImageAdapter(Context c) {
			 mContext = c;
			 mInflater = LayoutInflater.from(mContext);	
			 
		}

		public int getCount() {
			// With the app language selected each row uses two entries, so 20 entries give 10
			// rows; otherwise four entries per row, so the same 20 give 5 rows.
			if(new CommonStringAndFunction().GetSelectedLangage().equals(CommonStringAndFunction.AppLanguage))
				return ListofVocDetails.size()/2;
			else
				return ListofVocDetails.size()/4;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder=new ViewHolder();
			View row = mInflater.inflate(R.layout.voc_row, null);
			 
			holder.txtLanguage=row.findViewById(R.id.TextRow);
			 
			row.setBackgroundColor(Color.WHITE);
			holder.txtLanguage.setTextColor(Color.BLACK);
			// SelectedRow is the last tapped row, drawn in cyan; row 0 starts highlighted.
			if(SelectedRow==position){
				row.setBackgroundColor(Color.rgb(102, 255, 255));
			}
			 
			//Language Set...
			int len=ListofVocDetails.size()/2;
			 
			if(new CommonStringAndFunction().GetSelectedLangage().equals(CommonStringAndFunction.AppLanguage))
				holder.txtLanguage.setText(ListofVocDetails.get(position*2));
			else
				holder.txtLanguage.setText(ListofVocDetails.get(position*2+len)+"("+ListofVocDetails.get(position*2)+")");
			 
			holder.txtLanguage.setTextSize(12);
			return row;
		}
	}

	static class ViewHolder 
	{
		public TextView txtLanguage=null;
	}
	
	 @Override
	public void onListItemClick(ListView l, View v, int position, long id) 
	 {
		// The adapter is replaced rather than notified, so every visible row redraws with the new
		// highlight, and setSelection brings the list back to the tapped row.
		this.playAudio(ListofVocDetails.get(position*2+1));
		SelectedRow=position;
		getListView().setAdapter(new ImageAdapter(this));
		getListView().setSelection(SelectedRow);
	}
	 
	 @Override
	public void onStart() {
		super.onStart();
		// Each analytics session opened here is closed in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		}
	
	
	 @Override
	 public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}	 
	
	 @Override
	 public void onDestroy() {
		super.onDestroy();
		mp.release();
	}
	
	
		public void playAudio(String str)
		{
			// Turns the entry into a resource name: spaces and dots become underscores and WL
			// becomes wl, so "WL5 cane." gives "wl5_cane_".
			String audioName=str.replace(' ', '_');
			audioName=audioName.replace('.','_');
			
			int id = 0;	
			audioName=audioName.replaceAll("WL", "wl");
			
			if(mp.isPlaying())
			{
				mp.stop();
				System.gc();
			}
			// The old player is released on every call, and the paths below each assign a new one
			// to mp.
			mp.release();
			try
			{
				// getIdentifier gives 0 when no raw resource matches; create then returns null, and
				// the failure that follows sends playback to the downloaded file on a new player.
				id=getResources().getIdentifier(audioName, "raw", "com.FendaVo.Italian.Main");
				mp =  MediaPlayer.create(HelloVocList.this,id);
				mp.start();
			}
			catch (Exception e) 
			{
				// Not bundled as a resource: fall back to the downloaded audio
				try
				{
					// Undoes the lowercase step and adds an underscore after WL5 and WL6 to match
					// the file names, so wl5_cane_ becomes WL_5_cane_.
					audioName=audioName.replaceAll("wl", "WL");
					audioName=audioName.replaceAll("WL5", "WL_5");
					audioName=audioName.replaceAll("WL6", "WL_6");
					String path=Environment.getExternalStorageDirectory().getAbsolutePath();
					path = path +"/Hello_Audio_Italian/"+audioName+".mp3";
					mp = new MediaPlayer();
					mp.setDataSource(path);
					mp.prepare();
					mp.start();
				}catch(Exception o)
				{	
					String path=Environment.getExternalStorageDirectory().getAbsolutePath();
					Toast.makeText(this, "Sorry Please Download Audio", Toast.LENGTH_LONG).show();
					// Whether the file was missing or could not be played, the path is deleted
					// before the list closes.
					File file=new File(path+"/Hello_Audio_Italian/"+audioName+".mp3");
					file.delete();
					Toast.makeText(this, "Sorry Please Download Audio", Toast.LENGTH_LONG).show();
					CommonStringAndFunction.DownLoadButton = true;
					this.finish();
				}
			}
		}

	
}
