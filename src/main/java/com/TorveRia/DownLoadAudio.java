/*
 * Downloads a list of audio files over HTTP into the Hello_Audio_Italian folder on external
 * storage, on a background thread, with a horizontal progress dialog. DownloadAudio prepares the
 * folder and stores the file list and dialog. It starts the thread only when the marker file
 * Please_do_not_remove.txt is absent, and creates that file first. run fetches each file not yet
 * on disk and deletes the marker when the loop ends. DownloadAudio must be called before run,
 * since run reads the list, dialog and toast that it sets.
 */
package com.TorveRia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class DownLoadAudio implements Runnable {
	/**
	 * Static, so all instances share one dialog; each start replaces it, and run updates whichever
	 * dialog is current.
	 */
	private static ProgressDialog progressDialog = null;
	Context ctx;
	private Toast toast;
	private volatile Thread thread = null;  
	private ArrayList<String> MusicFile = new ArrayList<String>();
	private Toast InternetToast = null;
	String root = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	public void DownloadAudio(String SelectedLanguageName,Context context,ArrayList<String> AudioTrack)
	{
		try
		{
			File  Hello_hello = new  File(root + "/Hello_Audio_Italian/"); 
			Hello_hello.mkdir(); 

			if(Hello_hello.isDirectory())
			{
				  Log.d("No of files ::::::::::: ",""+ Hello_hello.list().length); 
			}
		}
		catch(Exception e)
		{
			Log.d("Error ::::::::::: ",""+ e.getMessage()); 
		}
		
		try
		{ 	
			// Keeps the caller's list itself, not a copy, so run sees later changes to it.
			MusicFile = AudioTrack;
			
			InternetToast = Toast.makeText(context, " Internet Connect Interrupted .", Toast.LENGTH_SHORT);
			
			// the marker file exists only while another download is running
			File f = new File(root + "/Please_do_not_remove.txt");
			// Opening throws when the marker is absent, which sends control to the catch block
			// that starts a download.
			new FileInputStream(f).close();
			
			toast=Toast.makeText(context, "Another download is running Please wait..!", Toast.LENGTH_SHORT);
			toast.show();
		}
		catch(Exception e)
		{
			thread = new Thread(this);	
			
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMessage("Please wait while downloading '" + SelectedLanguageName + "'" + "  Audio Files ...");
			progressDialog.setCancelable(true);
			
			try
			{
				// If the marker can't be created, the dialog is not shown and no thread starts.
				new File(root + "/Please_do_not_remove.txt").createNewFile();
				progressDialog.show();
				thread.start();
			}
			catch (Exception c) 
			{
				Toast.makeText(context, "No Sd Card Found Please Insert to Download !", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void run() {
		String gotoURL,NextString;
		
			for(int i = 0; i<MusicFile.size(); i++)
			{
			
				try 
				{
					
					NextString = MusicFile.get(i);
					if(NextString.equalsIgnoreCase("WL_72_19.mp3"))
						continue;
					gotoURL = "http://dev.audio.example/AndroidI/" + NextString;
					 URL url = new URL(gotoURL);
					 URLConnection conn = url.openConnection();
						InputStream in = null;
					 // Progress counts files reached, not bytes: with 20 files, reaching index 5
					 // shows 25%. Skipped and already-present files still advance it.
					 progressDialog.setProgress((i*100)/MusicFile.size());
					 // skip files that are already downloaded
					 try {
					 
						 new FileInputStream(root + "/Hello_Audio_Italian/" + NextString).close();
						continue;
					} catch (Exception e) 
					{
						
					}
					 try
						{
							// A failed connection ends the whole loop, not just this file; the
							// marker is still deleted after the loop.
							conn.connect();
						}
						catch (Exception e) 
						{
							progressDialog.dismiss();
							break;
						}
						
						in = conn.getInputStream();
						
						int count = 0;
						// Makes up to five more attempts to get a stream; if none arrives, this
						// file is skipped.
						while(count<5 && in == null)
						{
							in = conn.getInputStream();
							count++;
						}
						
						if(in == null)
							continue;
					 
						// A read or write error removes the partial file, so a later run fetches it
						// again, and the loop moves on to the next file.
						FileOutputStream out = null;
						try
						{
							out = new FileOutputStream(root + "/Hello_Audio_Italian/" + NextString);
							DataOutputStream dataOS = new DataOutputStream(out);
							
							byte[] dataBuffer = new byte[512];
							int length;
							while ((length = in.read(dataBuffer)) > 0)
							{ 
								dataOS.write(dataBuffer, 0, length); 
							}
							dataOS.close();
							
						} catch (Exception ex)
						{
							try
							{
								if(out != null)
									out.close();
							}
							catch (IOException e) {}
							new File(root + "/Hello_Audio_Italian/" + NextString).delete();
						}
						finally
						{
							try
							{
								in.close();
							}
							catch (IOException e) {}
						}
					
				}
				 catch (Exception ex)
				 {
					progressDialog.dismiss();
					InternetToast.show();
					 break;
				 }
				
			}

			// Runs after the loop finishes or breaks, so a later DownloadAudio call can start a
			// new download.
			File f = new File(root + "/Please_do_not_remove.txt"); 
			f.delete();
			
			progressDialog.dismiss();
			
			System.gc();
		
	}
	
	public void stop()
	{
		thread = null;
	}
}
