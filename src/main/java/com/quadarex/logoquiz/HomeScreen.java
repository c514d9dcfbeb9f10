/*
 * Runs the start screen: it seeds default settings in the record store on first launch, wires four
 * buttons to one click listener, and loads ads unless an ad-free record exists. The expert
 * button's look and behaviour depend on the stored EXPERTUNLOCK count, which is reread in each
 * onResume so progress made in other screens shows on return; 220 is the threshold in both places.
 * Back must be pressed twice within five seconds to leave, and on destroy the view tree is
 * detached from its drawables.
 */
package com.quadarex.logoquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.appfireworks.android.listener.AppModuleListener;
import com.appfireworks.android.track.AppTracker;
import com.quadarex.helper.RefrenceWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rppaspgcymtiscdxuypn.AdController;

public class HomeScreen extends Activity
{
	private RefrenceWrapper refrenceWrapper;
	private boolean isExit = false;
	private Button playExpertButton;
	private InterstitialAd interstitial;
	/**
	 * Answered-logo count loaded in onResume; it is compared with 220 to unlock expert mode.
	 */
	private int expertunlock;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.home_screen);

	    // Must be obtained first: the record-store reads below, intrestial and soundAndVibrateInit
	    // all go through it.
	    refrenceWrapper=RefrenceWrapper.getRefrenceWrapper(HomeScreen.this);
	    // On first launch no HINT record exists, so a starting balance of 30 is stored; later
	    // launches keep whatever value is saved.
	    String gethint = refrenceWrapper.getRecordStore(HomeScreen.this, "HINT");
		if(gethint==null)
		{
			refrenceWrapper.addRecordStore(HomeScreen.this, "HINT", "30");
		}
		
	 
	    // initScreen assigns playExpertButton, which onResume needs; onCreate always finishes
	    // before onResume runs.
	    initScreen();
	    intrestial();
	    TextView upperTex=(TextView) findViewById(R.id.uppertext);
	    Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/corbel.ttf");
	    upperTex.setTypeface(font1);
	    soundAndVibrateInit();
	}
	@Override
	protected void onResume() {
		super.onResume();
		 String expertstring= refrenceWrapper.getRecordStore(HomeScreen.this,  "EXPERTUNLOCK");
		 if(expertstring==null)
		 {
			 expertunlock=0;
		 }
		 else
		 {
			 expertunlock=Integer.parseInt(expertstring);
		 }
		
		 // Below 220 answered logos the locked background is shown, e.g. 219 stays locked and 220
		 // unlocks.
		 if(expertunlock<220)
			 playExpertButton.setBackgroundResource(R.drawable.playexpertselecter);
		 else
			 playExpertButton.setBackgroundResource(R.drawable.playexpertunlockselecter);
	}

	private void intrestial() {
		interstitial = new InterstitialAd(this);
        // Any stored Adfree value, whatever it is, skips all ad loading; interstitial is still
        // created so onBackPressed can query it, and it then reports not loaded.
        String addfree=refrenceWrapper.getRecordStore(HomeScreen.this, "Adfree");
         if(addfree==null)
         {
        	 initializeLeadBolt();
         interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
         AdRequest adRequest = new AdRequest.Builder().build();
         interstitial.loadAd(adRequest);
         }
	}
	
	 private void initializeLeadBolt()  {
		 
		    AdController audioad = new AdController(this, "YOUR_LEADBOLT_SECTION_ID");
		    audioad.loadAudioAd();
			AppTracker.startSession(this, "YOUR_APPFIREWORKS_API_KEY", new AppModuleListener(){
				@Override
				 public void onModuleCached() {
				}
				@Override
				 public void onModuleClosed() {
				}
				@Override
				 public void onModuleFailed() {
				  // When the tracker's module fails, a display ad is requested instead.
				  loadDisplayAd();
				}
				
				@Override
				 public void onModuleLoaded() {	
				}
			});
	 }

	 private void loadDisplayAd() {
	  AdController displayAd = new AdController(HomeScreen.this, "YOUR_LEADBOLT_SECTION_ID");
	  displayAd.loadAd();
	 }
	@Override
	public void onBackPressed() {
		// The first press arms exit and a handler resets the flag after 5000 ms; a second press
		// inside that window shows the interstitial if it has finished loading, then finishes.
		if (!isExit) {
			Toast.makeText(HomeScreen.this,"Please click Back again to Exit ",
					Toast.LENGTH_SHORT).show();
			isExit = true;
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				public void run() {
					isExit = false;
				}
			}, 5000);

		} else
		{
			if (interstitial.isLoaded()) {
		      interstitial.show();
		    } 
			finish();
		}
	}
	private void soundAndVibrateInit() {
		String sound=refrenceWrapper.getRecordStore(HomeScreen.this, "SOUND");
		if(sound==null)
		{
			refrenceWrapper.addRecordStore(HomeScreen.this, "SOUND", "1");
			refrenceWrapper.setSound(1);
		}
			else
		{
			// Stored values other than 0 or 1 leave the sound setting untouched; a missing record
			// is created as on, with value 1.
			int isSound=Integer.parseInt(sound);
			if(isSound==0)
				refrenceWrapper.setSound(0);
			else if(isSound==1)
				refrenceWrapper.setSound(1);
		}
		
		String vibrate=refrenceWrapper.getRecordStore(HomeScreen.this, "VIBRATE");
		if(vibrate==null)
		{
			refrenceWrapper.addRecordStore(HomeScreen.this, "VIBRATE", "1");
			refrenceWrapper.setVibrate(1);
		}
		else
		{
			// Same rule as sound: a missing record means on and is stored as 1.
			int isVibrate=Integer.parseInt(vibrate);
			if(isVibrate==0)
				refrenceWrapper.setVibrate(0);
			else if(isVibrate==1)
				refrenceWrapper.setVibrate(1);
		}
	}
	View.OnClickListener myListener = new View.OnClickListener()
	{
	   	public void onClick(View v) 
	   	{
	   		if(refrenceWrapper.getSound()==1)
			 refrenceWrapper.getSoundManager().playSound(1);
	   		
	   		if(v.getId()==R.id.playbeginer)
	   		{
	   			Intent intent=new Intent(HomeScreen.this,LevelScreen.class);
	   			startActivity(intent);
	   		}
	   		else if(v.getId()==R.id.playexpert)
	   		{
	   			if(expertunlock>=220)
	   			{
		   			Intent intent=new Intent(HomeScreen.this,LevelScreenExpert.class);
		   			startActivity(intent);
	   			}
	   			else
	   				showAlert();
	   			
	   		}
	   		else if(v.getId()==R.id.gethint)
	   		{
	   			Intent intent=new Intent(HomeScreen.this,InAppPurchase.class);
		   		startActivity(intent);
	   		}
	   		else if(v.getId()==R.id.setting)
	   		{
	   			Intent intent=new Intent(HomeScreen.this,SettingScreen.class);
		   		startActivity(intent);
	   		}
	   		
	   		
	        return;
	    }
	};
	
	private void initScreen() {
		Button playBeginerButton =(Button)findViewById(R.id.playbeginer);
		playExpertButton=(Button)findViewById(R.id.playexpert);
		Button getHintButton =(Button)findViewById(R.id.gethint);
		Button settingButton =(Button)findViewById(R.id.setting);
		
		playBeginerButton.setOnClickListener(myListener);
		playExpertButton.setOnClickListener(myListener);
		getHintButton.setOnClickListener(myListener);
		settingButton.setOnClickListener(myListener);
	}
	
	private void showAlert()
	{
		
		AlertDialog.Builder builder1 = new AlertDialog.Builder(HomeScreen.this);
		// The remainder is 220 minus the count, e.g. 150 answered gives 70 more logos.
		builder1.setMessage("To play expert mode you have to answer "+(220-expertunlock)+" more logos.");
		builder1.setCancelable(false);
		builder1.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int id) {
						dialog.cancel();
						
					}
				});
	
		AlertDialog alert11 = builder1.create();
		alert11.show();

	}
	/**
	 * Walks the view tree depth-first, clearing each background drawable's callback so it no
	 * longer holds the view, and empties every ViewGroup after its children are handled.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the whole layout from its drawables, starting at the root view.
        unbindDrawables(findViewById(R.id.rootview));
        System.gc();
        
    }
	
	
	
	
}
