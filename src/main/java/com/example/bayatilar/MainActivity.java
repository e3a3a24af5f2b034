/*
 * Shows a random record from a bundled database, renders the screen's text in one of two typeface
 * modes chosen by a saved checkbox setting, and opens two web-page screens. The flag erebceuyqula
 * is the shared switch read by dilqush and onClickbu, and the checkbox listener keeps the flag,
 * the views and the stored preference in step. onCreate copies the database from assets when
 * needed before opening it, and the lifecycle methods close and reopen it.
 */
package com.example.bayatilar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class MainActivity extends Activity {
	
	DBAdapter db = new DBAdapter(this);
		Button bu1, bu2 ;
		TextView tx1, txbaya ;
		CheckBox fontuygusu ;
		Typeface face2;
		Typeface face1, facebu; // the layout's own typefaces, shown when the setting is off
		String fonts2 = "tahoma.ttf";
		/**
		 * Mirrors the saved checkbox preference; true selects face2 and ArabicShaping.shape text
		 * in dilqush and onClickbu.
		 */
		boolean erebceuyqula = false;
	

		@Override
		protected void onCreate( Bundle savedInstanceState ) {
			super.onCreate( savedInstanceState );
			setContentView( R.layout.activity_main );
			
			
			try {
		        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		    } catch (Exception e) { e.printStackTrace();}

			
			try {
				// All five assignments share one try, so if the font asset fails to load, the
				// views stay null and dilqush's calls fail inside its catch.
				face2 = Typeface.createFromAsset(getAssets(),  "font/" + fonts2);
				txbaya=findViewById(R.id.textViewBayati);
				tx1=findViewById(R.id.textView1);
				bu1=findViewById(R.id.button9);
				bu2=findViewById(R.id.button10);
				// Captured before dilqush first runs, so the original typefaces survive for when
				// the setting is turned off.
				face1 = tx1.getTypeface(); facebu = bu1.getTypeface();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			SharedPreferences appPrefs=getSharedPreferences("appPreferences", MODE_PRIVATE);
			fontuygusu=findViewById(R.id.checkBox2);
			fontuygusu.setChecked(appPrefs.getBoolean("fontuyqulamsai", false));
			erebceuyqula=appPrefs.getBoolean("fontuyqulamsai", false);
			
			fontuygusu.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
				
				public void  onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					erebceuyqula=isChecked;
					// Views change before the preference is saved; commit writes synchronously, so
					// the value is stored when the handler returns.
					dilqush();
        			SharedPreferences appPrefs=getSharedPreferences("appPreferences", MODE_PRIVATE);
    				SharedPreferences.Editor prefsEditor= appPrefs.edit();
    				prefsEditor.putBoolean("fontuyqulamsai", isChecked);
    				prefsEditor.commit();
        			
		    
				}	
			}	
			);
			
			// setChecked ran before the listener was attached and did not trigger it, so the
			// restored setting is applied here.
			dilqush();
			
			String dest = getApplicationInfo().dataDir + "/databases";
			try {
				File f = new File(dest);
				// The copy runs only when the databases directory is missing; a directory without
				// MyDB is left to the probe below.
				if (!f.exists()) {
					// Create db dir and file if not exist
					f.mkdirs();
					f.createNewFile();
					CopyDB(getBaseContext().getAssets().open("mydb"), new FileOutputStream(dest + "/MyDB"));
					}
					} catch (FileNotFoundException e) {e.printStackTrace();}
					catch (IOException e) {e.printStackTrace();}
			
			db.open();
			
			try {
				// Any exception from this probe for record 1 is treated as an unusable database
				// and copies the asset over MyDB again.
				db.getContact(1L).close();
			} catch (Exception e) {
				try {
					CopyDB(getBaseContext().getAssets().open("mydb"), new FileOutputStream(dest + "/MyDB"));
					} catch (FileNotFoundException ex) {ex.printStackTrace();}
					catch (IOException dex) {dex.printStackTrace();}
			
				e.printStackTrace();
			}
			
		}

		/**
		 * When erebceuyqula is on, uses face2 and the strings after ArabicShaping.shape; when off,
		 * restores the typefaces captured in onCreate and sets the same strings unchanged.
		 * Exceptions are printed and ignored.
		 */
		private void dilqush() {
			
			try {
				if (erebceuyqula){
					
					tx1.setTypeface(face2); bu1.setTypeface(face2);bu2.setTypeface(face2);
					
					bu2.setText(ArabicShaping.shape("بیزه گؤره"));		
					bu1.setText(ArabicShaping.shape("بایاتی فالینا گؤره"));
					tx1.setText(ArabicShaping.shape("ایلک نیت ائدین سونرا دویمه لردن بیرینه باسین"));
				}else{
					tx1.setTypeface(face1); bu1.setTypeface(facebu);bu2.setTypeface(facebu);
					bu2.setText( "بیزه گؤره");	
					tx1.setText( "ایلک نیت ائدین سونرا دویمه لردن بیرینه باسین");
					bu1.setText("بایاتی فالینا گؤره");
				}}catch (Exception e) {
					e.printStackTrace();
				}

	}

			public void onClickbubizegore(View v) {
				try {
					// An action string, so the target is found through intent filters; if none
					// matches, startActivity throws ActivityNotFoundException and the catch prints
					// it.
					Intent intent = new Intent("com.example.bayatilar.bizegoreActiv");
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			public void onClickbubize(View v) {
				try {
					Intent intent = new Intent("com.example.bayatilar.bayatiyagoreActiv");
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			
			public void onClickbu(View v) {
				Random r = new Random();
				int firstId = 1;
				int idCount = 999-firstId;
				// nextInt(998) yields 0 to 997, so the id runs from 1 to 998; 0 gives 1 and 997
				// gives 998.
				int i1 = r.nextInt(idCount) + firstId;

				Cursor c= db.getContact(i1);
				String text = c.getString(2) + "\n" +  c.getString(1);	
				c.close();
				
				if (erebceuyqula){		txbaya.setTypeface(face2); 
								txbaya.setText(ArabicShaping.shape(text));
					}else{		txbaya.setTypeface(face1);
								txbaya.setText( text);}
				}	
				
				
			@Override
			public boolean onCreateOptionsMenu( Menu menu ) {
				// Inflate the menu; this adds items to the action bar if it is present.
				getMenuInflater().inflate( R.menu.main, menu );
				return true;
			}
			
			public void onStop() {
				super.onStop();
				db.close();
			}//fin onStop
			@Override
			public void onResume() {
				try {
					super.onResume();
					// Reopens the adapter closed in onPause or onStop so later clicks can query
					// it.
					db.open();
				}catch (Exception e) {
				e.printStackTrace();
				}
			}// /on resume
			 
			public void onPause() {
				try {			
				super.onPause();				
				db.close();
	 
				}
				catch (Exception e) {
				e.printStackTrace();
				}
			}//fin onpause
			
			
			
			
			
			// Method to Copy database to device for use
			public void CopyDB(InputStream inputStream, OutputStream outputStream) throws  IOException {
			//---copy 1K bytes at a time---
			byte[] buffer = new byte[1024];
			// read returns -1 at end of stream; a 2500-byte asset is written as 1024, 1024 and 452
			// bytes.
			int length;
			try {
			while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
			}
			} finally {
			// Both streams are closed here, also when the copy fails, so callers must not reuse them.
			inputStream.close();
			outputStream.close();
			}
			}
			// Shows one record in a toast
			public void DisplayContact(Cursor c) { Toast.makeText(this,"id: " + c.getString(0) + "\n" + "Name: " + c.getString(1) + "\n" + "Email:  " + c.getString(2), Toast.LENGTH_LONG).show();
			}
			
}
