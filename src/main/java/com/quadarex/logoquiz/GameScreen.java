/*
 * Runs one quiz question at a time for the current level and persists progress through
 * RefrenceWrapper records. onCreate wires every button and popup, then init loads the level's game
 * list and draws question id. Answer taps update the per-level "LevelLock" string, the "HINT"
 * balance and the unlock counters, then slide in a result popup. The popup's next and previous
 * buttons, or the paid retry popup, call init again with a new id and a status taken from that
 * string. All screens share id, games, hint and nextlevel, and clickable() locks the answer and
 * hint buttons whenever an overlay is up.
 */
package com.quadarex.logoquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quadarex.dbhelper.Game;
import com.quadarex.dbhelper.ReadGames;
import com.quadarex.helper.RefrenceWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Holds one level's question list in games and the current index in id. The hint balance lives
 * both in the hint field and in the "HINT" record, and every change writes the record back and
 * refreshes hintTextView.
 */
public class GameScreen extends Activity {
	private ImageView nextlogo, previouslogo, logo1;
	private TextView wikitext, logoname,hintTextView;
	private RelativeLayout nextPoup;
	private Button ans1, ans2, ans3, ans4;
	private ArrayList<Game> games;
	/**
	 * Index of the shown question within games, and also the character position in the level's
	 * "LevelLock" string.
	 */
	private int id;
	private RefrenceWrapper refrenceWrapper;
	/**
	 * Current hint balance; correct answers and level-ups add to it, while hint buttons and paid
	 * retries subtract from it.
	 */
	private int hint;
	RelativeLayout alreadyAnswerd;
	LinearLayout  nextButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_screen);
		Intent intent = this.getIntent();
		// The default is 2 when the caller passes no "id" extra.
		id = intent.getIntExtra("id", 2);
		
		hintTextView=(TextView) findViewById(R.id.nohint);
		String answered = intent.getStringExtra("answered");
		Log.e("answered", "" + answered);

		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		String hintString = refrenceWrapper.getRecordStore(this, "HINT");
		// The "HINT" record must already hold a decimal integer here, because parseInt is called
		// with no fallback.
		hint = Integer.parseInt(hintString);
		hintTextView.setText("Hint" +"\n"+hint);
		// Every setup call must run before init: init uses the answer buttons, nextButton, logo1,
		// nextPoup and alreadyAnswerd, which these methods look up.
		atCreate();
		myAdd();
		ansButtonInit();
		backButton();
		nextPopup();
		alReadyAnswerd();
		hintpopup();
		init(id, answered);

	}
	
	/*
	 * Animation of Next popUp
	 */
	private void nextpopupAnimation() {
		// Both translations cover the full screen width in 600 ms. The main layout leaves to the
		// left while the popup enters from the right, so the popup lands where the layout was.
		final DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		final int screenwidth = displaymetrics.widthPixels;
		final LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainlayout);
		TranslateAnimation animation1 = new TranslateAnimation(0, -screenwidth, 0, 0);
		animation1.setDuration(600);
		animation1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Clearing the animation lets the view return to its normal drawn state once the
				// slide is done.
				mainLayout.setAnimation(null);
			}
		});
		mainLayout.startAnimation(animation1);
		TranslateAnimation animation = new TranslateAnimation(screenwidth, 0, 0, 0);
		animation.setDuration(600);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The popup only becomes visible when its slide starts, which keeps it from
				// flashing in place before moving.
				nextPoup.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				nextPoup.setAnimation(null);
			}
		});
		nextPoup.startAnimation(animation);
	}

	/**
	 * Records which hint button (1, 2 or 3) opened the hint popup, so that hintListener knows the
	 * cost and how many options to hide.
	 */
	private int buttonNo=0;
	
	/**
	 * Confirms or cancels a hint. Levels 1, 2 and 3 cost 4, 8 and 10 hints and hide 1, 2 and 3
	 * wrong options. The cost was already checked against the balance in buttonlistener before the
	 * popup opened. Each branch chooses buttons other than the one tagged with the answer letter.
	 */
	View.OnClickListener hintListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			if(v.getId()==R.id.okhint){
				if(buttonNo==1){
					findViewById(R.id.hintpopup).setVisibility(View.INVISIBLE);
					clickable(true);
					// Example: with a balance of 9, this leaves 5, which is stored and shown at
					// once.
					hint=hint-4;
					refrenceWrapper.addRecordStore(GameScreen.this, "HINT",
							""+ hint);
					hintTextView.setText("Hint" +"\n"+hint);
					String ans=games.get(id).getAns();
					if(ans.equalsIgnoreCase("A")){
						hideAnimation(ans2);
					}
					else if(ans.equalsIgnoreCase("B")){
						hideAnimation(ans4);
					}
					else if(ans.equalsIgnoreCase("C")){
						hideAnimation(ans2);
					}
					else if(ans.equalsIgnoreCase("D")){
						hideAnimation(ans1);
							
					}
					
				}else if(buttonNo==2){
					findViewById(R.id.hintpopup).setVisibility(View.INVISIBLE);
					clickable(true);
					hint=hint-8;
					refrenceWrapper.addRecordStore(GameScreen.this, "HINT",
							""+ hint);
					hintTextView.setText("Hint" +"\n"+hint);
					String ans=games.get(id).getAns();
					if(ans.equalsIgnoreCase("A")){
						hideAnimation(ans2);
						hideAnimation(ans3);
					}
					else if(ans.equalsIgnoreCase("B")){
						hideAnimation(ans1);
						hideAnimation(ans4);
					}
					else if(ans.equalsIgnoreCase("C")){
						hideAnimation(ans1);
						hideAnimation(ans4);
					}
					else if(ans.equalsIgnoreCase("D")){
						hideAnimation(ans2);
						hideAnimation(ans3);
					}
			
				}else if(buttonNo==3){
					findViewById(R.id.hintpopup).setVisibility(View.INVISIBLE);
					clickable(true);
					hint=hint-10;
					refrenceWrapper.addRecordStore(GameScreen.this, "HINT",
							""+ hint);
					hintTextView.setText("Hint" +"\n"+hint);
					// Hiding all three other buttons leaves only the correct option visible.
					if(games.get(id).getAns().equalsIgnoreCase("A")){
						hideAnimation(ans2);
						hideAnimation(ans3);
						hideAnimation(ans4);
					}
					else if(games.get(id).getAns().equalsIgnoreCase("B")){
						hideAnimation(ans1);
						hideAnimation(ans3);
						hideAnimation(ans4);
					}
					else if(games.get(id).getAns().equalsIgnoreCase("C")){
						hideAnimation(ans2);
						hideAnimation(ans1);
						hideAnimation(ans4);
					}
					else if(games.get(id).getAns().equalsIgnoreCase("D")){
						hideAnimation(ans2);
						hideAnimation(ans3);
						hideAnimation(ans1);
					}
		
				}
				
			}
			else if(v.getId()==R.id.cancelhint){
				// Cancel costs nothing; it only closes the popup and unlocks the buttons.
				findViewById(R.id.hintpopup).setVisibility(View.INVISIBLE);
				clickable(true);
			}
		}
	};
	
	/*
	 * Show the hint popup with its cost
	 */
	private void handlehint(String cost,String hide) {
		TextView costofHint = (TextView) findViewById(R.id.cost);
		TextView  wronganswerhide = (TextView) findViewById(R.id.wronganswerhide);
		costofHint.setText(cost);
		wronganswerhide.setText(hide);
		findViewById(R.id.hintpopup).setVisibility(View.VISIBLE);
		clickable(false);
	}
	
	/*
	 * Handle Hint PopUP
	 */
	private void hintpopup(){
		Button ok = (Button) findViewById(R.id.okhint);
		Button cancel = (Button) findViewById(R.id.cancelhint);
		
		ok.setOnClickListener(hintListener);
		cancel.setOnClickListener(hintListener);
	}
	

	/*
	 * Level UP PopUp Listner
	 */
	
	View.OnClickListener levelUpPopUpListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			// Closes the level-up popup; the hint reward was already granted when its drop
			// animation ended.
			findViewById(R.id.levelupPoupup).setVisibility(View.INVISIBLE);
			clickable(true);
		}
	};
	/*
	 * Level Up PopUp
	 */
	private void levelUpPopUp(){
		int unlockedLevel=refrenceWrapper.getLevel()+2;
		if(unlockedLevel<=13){
		clickable(false);
		final RelativeLayout levelupPoupup=(RelativeLayout) findViewById(R.id.levelupPoupup);
		Button ok = (Button) findViewById(R.id.continuebutton);
		TextView levelup = (TextView) findViewById(R.id.levelup);
		levelup.setText("Level "+unlockedLevel+ " UNLOCKED");
		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		final int screenHeight = displaymetrics.heightPixels;
		int popheight=levelupPoupup.getHeight();
		// x is the gap above a vertically centred popup. Example: a 1920 px screen and a 600 px
		// popup give x = 660, so the popup starts 1260 px higher and falls into place over 2
		// seconds.
		int x=(screenHeight-popheight)/2;
		TranslateAnimation animation = new TranslateAnimation(0, 0, -popheight-x, 0);
		animation.setInterpolator(new BounceInterpolator());
		animation.setDuration(2000);
		levelupPoupup.setVisibility(View.VISIBLE);
		levelupPoupup.startAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				levelupPoupup.setAnimation(null);
				// Four hints are awarded only when the drop animation finishes.
				hint=hint+4;
				refrenceWrapper.addRecordStore(GameScreen.this, "HINT",
						""+ hint);
				hintTextView.setText("Hint" +"\n"+hint);
			}
		});
			ok.setOnClickListener(levelUpPopUpListener);
		}
	}
	
	
	
	//Handle Already Answered popup
	private void alReadyAnswerd() {
		
		alreadyAnswerd = (RelativeLayout) findViewById(R.id.alreadyanswerd);

		Button ok = (Button) findViewById(R.id.okbutton);
		Button next = (Button) findViewById(R.id.nextbutton);

		ok.setOnClickListener(answerdlistener);
		next.setOnClickListener(answerdlistener);

	}

	/**
	 * The ok button buys a retry for 3 hints and reopens the question's answers; the next button
	 * skips ahead without paying.
	 */
	View.OnClickListener answerdlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
				if (v.getId() == R.id.okbutton) {
				// With fewer than 3 hints, the popup stays up and the buttons stay locked.
				if(hint >=3){
				alreadyAnswerd.setVisibility(View.INVISIBLE);
				hint=hint-3;
				hintTextView.setText("Hint" +"\n"+hint);
				refrenceWrapper.addRecordStore(GameScreen.this, "HINT",
						""+ hint);
				clickable(true);
				}else{
					Toast.makeText(GameScreen.this, "No More Hint", Toast.LENGTH_SHORT).show();
				
				}
			} else if (v.getId() == R.id.nextbutton) {
				// Moving forward is only allowed inside the current level, since ch[id] needs the
				// LevelLock string to be at least as long as the game list. On the last question the
				// popup stays up, so a retry is still paid.
				if (id + 1 < games.size()) {
					alreadyAnswerd.setVisibility(View.INVISIBLE);
					id++;
					nextPoup.setVisibility(View.INVISIBLE);
					clickable(true);
					String staus = "no";
					String mystr = refrenceWrapper.getRecordStore(GameScreen.this, "LevelLock"
							+ refrenceWrapper.getLevel());
					char[] ch = mystr.toCharArray();
					if (ch[id] == '1') {
						staus = "yes";
					} else if (ch[id] == '2') {
						staus = "onetime";
					}
					init(id, staus);
				}
			}
		}
	};

	/*
	 * Next Popup Button
	 */

	private void nextPopup() {

		nextPoup = (RelativeLayout) findViewById(R.id.nextPopUp);
		logo1 = (ImageView) findViewById(R.id.logo1);
		wikitext = (TextView) findViewById(R.id.wikihint);
		logoname = (TextView) findViewById(R.id.logoname);
		nextlogo = (ImageView) findViewById(R.id.nextLogo);
		previouslogo = (ImageView) findViewById(R.id.prevLogo);
		nextButton = (LinearLayout) findViewById(R.id.next);
		LinearLayout privious = (LinearLayout) findViewById(R.id.previous);

		nextButton.setOnClickListener(nextpoplistener);
		privious.setOnClickListener(nextpoplistener);

	}

	/**
	 * Moves between questions from the result popup. Each move rebuilds the target's status from
	 * its LevelLock character ('1' becomes "yes", '2' becomes "onetime", anything else becomes
	 * "no") and passes it to init, which picks the overlay to show.
	 */
	View.OnClickListener nextpoplistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			if (v.getId() == R.id.previous) {
				// At index 0, there is no earlier question and only a toast is shown.
				if(id!=0){
				id--;
				nextPoup.setVisibility(View.INVISIBLE);
				clickable(true);
				String staus = "no";
				String mystr = refrenceWrapper.getRecordStore(GameScreen.this, "LevelLock"
						+ refrenceWrapper.getLevel());
				char[] ch = mystr.toCharArray();
				if (ch[id] == '1') {
					staus = "yes";
				} else if (ch[id] == '2') {
					staus = "onetime";
				}
				init(id, staus);
			}else{
				Toast.makeText(GameScreen.this, "No Previous Logo", Toast.LENGTH_SHORT).show();
			}
			}

			else if (v.getId() == R.id.next) {
				if (id + 1 < games.size()) {
					id++;
					nextPoup.setVisibility(View.INVISIBLE);
					clickable(true);
					String staus = "no";
					String mystr = refrenceWrapper.getRecordStore(GameScreen.this, "LevelLock"
							+ refrenceWrapper.getLevel());
					char[] ch = mystr.toCharArray();
					if (ch[id] == '1') {
						staus = "yes";
					} else if (ch[id] == '2') {
						staus = "onetime";
					}
					init(id, staus);

				}else if(nextlevel){
					int level=refrenceWrapper.getLevel()+1;
					refrenceWrapper.setLevel(level);
					String mystr = refrenceWrapper.getRecordStore(GameScreen.this, "LevelLock"
							+ refrenceWrapper.getLevel());
					char[] ch = mystr.toCharArray();
					String staus = "";
					id=0;
					if (ch[id] == '1') {
						staus = "yes";
					} else if (ch[id] == '2') {
						staus = "onetime";
					}
					init(id, staus);
				}else{
					Toast.makeText(GameScreen.this, "No Next Logo", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	/**
	 * Compares the tapped button's tag (A to D, set in ansButtonInit) with the answer letter,
	 * case-insensitively. A correct answer marks '1' in LevelLock and grants a hint; a wrong one
	 * marks '2'. Either way, the result popup slides in and the buttons are locked.
	 */
	View.OnClickListener anslistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			String tag = v.getTag().toString();
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			if (tag.equalsIgnoreCase(games.get(id).getAns())) {
				if (refrenceWrapper.getSound() == 1)
					refrenceWrapper.getSoundManager().playSound(2);
				
				// EXPERTUNLOCK counts correct answers across all levels and starts from 0 when the
				// record is absent.
				String mystr = refrenceWrapper.getRecordStore(GameScreen.this, "EXPERTUNLOCK");
				int expertUnlock = 0;
				if (mystr != null) {
					expertUnlock = Integer.parseInt(mystr);
				}
				expertUnlock++;
				refrenceWrapper.addRecordStore(GameScreen.this, "EXPERTUNLOCK", expertUnlock + "");
				
				
				hint=hint+1;
				refrenceWrapper.addRecordStore(GameScreen.this, "HINT",
						""+ hint);
				hintTextView.setText("Hint" +"\n"+hint);
				
				
				
				String gamelockstr = refrenceWrapper.getRecordStore(GameScreen.this, "LevelLock" + refrenceWrapper.getLevel());
				StringBuilder gamestr = new StringBuilder(gamelockstr);
				// The LevelLock string holds one character per question, so id must be a valid
				// index into it or setCharAt throws.
				gamestr.setCharAt(id, '1');
				refrenceWrapper.addRecordStore(GameScreen.this, "LevelLock" + refrenceWrapper.getLevel(), gamestr.toString());
				Log.e("gamestr", gamestr.toString());
				nextpopupAnimation();
				clickable(false);
				char[] ch = refrenceWrapper.getRecordStore(GameScreen.this, "LevelLock" + refrenceWrapper.getLevel()).toCharArray();
				Log.e("string", "" + new String(ch));
				int count = 0;
				// Counts the '1' characters after this answer has been stored, so the current
				// question is included.
				for (int i = 0; i < ch.length; i++) {
					if (("" + ch[i]).equalsIgnoreCase("1")) {
						count++;
					}

				}
				// A level counts as passed at half of its questions, using integer division.
				// Example: level 0 has 25 questions, so the threshold is 25/2 = 12.
				int level = refrenceWrapper.getLevel();
				// Using equality makes the unlock fire only on the answer that first reaches the
				// threshold. Later correct answers push count above it and do not unlock the level
				// again.
				if (count == LevelScreen.LOGOS[level] / 2) {
					Toast.makeText(GameScreen.this, "Level Unlocked", Toast.LENGTH_LONG).show();
					levelUpPopUp();
					if (refrenceWrapper.getVibrate() == 1) {
						Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
					}
					String levelString = refrenceWrapper.getRecordStore(GameScreen.this, "LEVELSTRING");
					StringBuilder levels = new StringBuilder(levelString);
					// LEVELSTRING holds one character per level, and position level + 1 is the
					// level being unlocked.
					levels.setCharAt(1 + level, '1');
					refrenceWrapper.addRecordStore(GameScreen.this, "LEVELSTRING", levels.toString());
					// Level 12 has no level after it, so next cannot advance from there.
					nextlevel = level != 12;
				}

			} else {
				
				if (refrenceWrapper.getVibrate() == 1) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				if (refrenceWrapper.getSound() == 1)
					refrenceWrapper.getSoundManager().playSound(3);

				
				
				String gamelockstr = refrenceWrapper.getRecordStore(GameScreen.this, "LevelLock" + refrenceWrapper.getLevel());
				StringBuilder gamestr = new StringBuilder(gamelockstr);
				gamestr.setCharAt(id, '2');
				refrenceWrapper.addRecordStore(GameScreen.this, "LevelLock" + refrenceWrapper.getLevel(), gamestr.toString());
				Log.e("gamestr", gamestr.toString());

				// The popup normally shows the correct name and wiki text from init. On a wrong
				// answer both are blanked and the wiki image is cleared, and init restores them
				// for the next question.
				logoname.setText("Wrong Answer");
				wikitext.setText("");
				ImageView img = (ImageView) findViewById(R.id.wiki);
				img.setBackgroundResource(android.R.color.transparent);
				nextpopupAnimation();
				clickable(false);
				Toast.makeText(GameScreen.this, "Worng Answer", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/*
	 * Initialize the answer button
	 */
	private void ansButtonInit() {
		ans1 = (Button) findViewById(R.id.ans1);
		ans2 = (Button) findViewById(R.id.ans2);
		ans3 = (Button) findViewById(R.id.ans3);
		ans4 = (Button) findViewById(R.id.ans4);
		ans1.setTag("A");
		ans2.setTag("B");
		ans3.setTag("C");
		ans4.setTag("D");
		ans1.setOnClickListener(anslistener);
		ans2.setOnClickListener(anslistener);
		ans3.setOnClickListener(anslistener);
		ans4.setOnClickListener(anslistener);

	}

	/*
	 * Click listener for back Button
	 */
	private void backButton() {
		Button back = (Button) findViewById(R.id.backButton);
		// Returns to LogoScreen and finishes this activity, so it is not kept on the back stack.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (refrenceWrapper.getSound() == 1)
					refrenceWrapper.getSoundManager().playSound(1);
				
				Intent intent = new Intent(GameScreen.this,LogoScreen.class);
				GameScreen.this.startActivity(intent);
				GameScreen.this.finish();
			}

		});
	}
	/**
	 * Set by the first back press and cleared after 5 seconds, so two presses within that window
	 * leave the screen.
	 */
	boolean isExit=false;
	@Override
	public void onBackPressed() {
if (!isExit) {
			
			Toast.makeText(this, "Please click Back again to Exit ", Toast.LENGTH_SHORT).show();
			isExit = true;
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					isExit = false;
				}
			}, 5000);

		} else {
			Intent intent = new Intent(GameScreen.this,LogoScreen.class);
			startActivity(intent);
			finish();
		}
	}
	/**
	 * True only when the last question of a non-final level is shown and enough questions are
	 * correct; the next control reads it.
	 */
	boolean nextlevel = false;
/*
 * Initialize The values and UI of Game
 */
	private void init(int id, String staus) {
		nextlevel = false;
		nextButton.setBackgroundResource(R.drawable.next);
		games = ReadGames.getGame(this, "level" + refrenceWrapper.getLevel() + ".txt");
		// Logo names are resolved as drawable resource names at runtime, and the same image
		// appears on the question and in the popup.
		int resId = getResources().getIdentifier(games.get(id).getLogoname(), "drawable", getPackageName());
		ImageView logodis = (ImageView) findViewById(R.id.logo);
		logodis.setBackgroundResource(resId);
		logo1.setBackgroundResource(resId);

		ans1.setText(games.get(id).getOp1());
		ans2.setText(games.get(id).getOp2());
		ans3.setText(games.get(id).getOp3());
		ans4.setText(games.get(id).getOp4());
		// This brings back buttons that hideAnimation left invisible on the previous question.
		ans1.setVisibility(View.VISIBLE);

		ans2.setVisibility(View.VISIBLE);
		ans3.setVisibility(View.VISIBLE);
		ans4.setVisibility(View.VISIBLE);
		ImageView img = (ImageView) findViewById(R.id.wiki);
		img.setBackgroundResource(R.drawable.wikipedia);

		// The popup's title shows the option text that matches the answer letter.
		if (games.get(id).getAns().equalsIgnoreCase("A")) {
			logoname.setText(games.get(id).getOp1());
		} else if (games.get(id).getAns().equalsIgnoreCase("B")) {
			logoname.setText(games.get(id).getOp2());
		} else if (games.get(id).getAns().equalsIgnoreCase("C")) {
			logoname.setText(games.get(id).getOp3());
		} else if (games.get(id).getAns().equalsIgnoreCase("D")) {
			logoname.setText(games.get(id).getOp4());
		}

		wikitext.setText(games.get(id).getHinttext());
		// On the last question, the next thumbnail is cleared. The next control is highlighted
		// only if at least half the level's questions are correct, using the same integer division
		// as anslistener. Here it is >=, not ==, so revisiting a passed level still allows moving
		// on.
		if (id + 1 < games.size()) {
			int resId1 = getResources().getIdentifier(games.get(id + 1).getLogoname(), "drawable", getPackageName());
			nextlogo.setBackgroundResource(resId1);

		} else {
			if(refrenceWrapper.getLevel()!=12){
			char[] ch = refrenceWrapper.getRecordStore(GameScreen.this, "LevelLock" + refrenceWrapper.getLevel()).toCharArray();
			Log.e("level", "" + refrenceWrapper.getLevel());
			int count = 0;
			for (int i = 0; i < ch.length; i++) {
				if (("" + ch[i]).equalsIgnoreCase("1")) {
					count++;
				}
			}

			int level = refrenceWrapper.getLevel();
			nextlogo.setBackgroundResource(0);
			if (count >= LevelScreen.LOGOS[level] / 2) {
				Log.e("next is", "Unlocked");
				nextButton.setBackgroundResource(R.drawable.nextlastsel);
				nextlevel=true;
			} else {
				Log.e("next is", "locked");
			}

		} else {
			Log.e("next is", "13locked");
			nextlogo.setBackgroundResource(0);
			nextlevel = false;
		}

		}
		
		if(id!=0){
			int resId1 = getResources().getIdentifier(games.get(id - 1).getLogoname(), "drawable", getPackageName());
			previouslogo.setBackgroundResource(resId1);	
		}else{
			previouslogo.setBackgroundResource(0);
		}
		
		// Unlocks first, then relocks when an overlay follows, so each status leaves the buttons
		// in the state that matches it.
		clickable(true);
		if (staus.equals("yes")) {
			nextpopupAnimation();
			clickable(false);
		} else if (staus.equals("onetime")) {
			alreadyAnswerd.setVisibility(View.VISIBLE);
			nextPoup.setVisibility(View.INVISIBLE);
			clickable(false);
		} else {
			nextPoup.setVisibility(View.INVISIBLE);
			clickable(true);
		}

	}

	/*
	 * Provide Button  click able or not 
	 */
	private void clickable(boolean b) {
		ans1.setClickable(b);
		ans2.setClickable(b);
		ans3.setClickable(b);
		ans4.setClickable(b);
		ans1.setEnabled(b);
		ans2.setEnabled(b);
		ans3.setEnabled(b);
		ans4.setEnabled(b);
		
		findViewById(R.id.hint1).setClickable(b);
		findViewById(R.id.hint1).setEnabled(b);
		findViewById(R.id.hint2).setClickable(b);
		findViewById(R.id.hint2).setEnabled(b);
		findViewById(R.id.hint3).setClickable(b);
		findViewById(R.id.hint3).setEnabled(b);		
	}

	/**
	 * Attaches one shared listener to the share, review, social and three hint buttons;
	 * buttonlistener tells them apart by view id.
	 */
	private void atCreate() {
		int[] buttons = { R.id.fbbutton, R.id.sharebutton, R.id.reviewbutton, R.id.hint1, R.id.hint2, R.id.hint3 };
		for (int button : buttons)
			findViewById(button).setOnClickListener(buttonlistener);
	}
	
	View.OnClickListener buttonlistener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1)
				refrenceWrapper.getSoundManager().playSound(1);
			
			if(v.getId()==R.id.fbbutton){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://www.facebook.com/pages/Sample-Studio/1234567890"));
				            browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				            browserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				            GameScreen.this.startActivity(browserIntent);	
			}
			else if(v.getId()==R.id.sharebutton){			
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "I am playing an awesome Logo Quiz game. Get Logo Quiz  on Android now! link:- market://details?id=com.quadarex.logoquiz");
				sendIntent.setType("text/plain");
				GameScreen.this.startActivity(Intent.createChooser(sendIntent, "Share  To...."));				
			}
			else if(v.getId()==R.id.reviewbutton){
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.quadarex.logoquiz"));
				            browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				            browserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				            GameScreen.this.startActivity(browserIntent);	
			}else if(v.getId()==R.id.hint1){
				// The popup opens only if the balance covers the cost, so the deduction in
				// hintListener cannot go below zero from this path.
				if(hint>=4){
				buttonNo=1;
				handlehint("4 hints will be reduced","1 wrong answer will be hidden");
				}
				else{
					Toast.makeText(GameScreen.this, "No more hint", Toast.LENGTH_SHORT).show();
				}
				
			}else if(v.getId()==R.id.hint2){
				if(hint>=8){
				buttonNo=2;
				handlehint("8 hints will be reduced", "2 wrong answer will be hidden");
				}else{
					Toast.makeText(GameScreen.this, "No more Hint", Toast.LENGTH_SHORT).show();
				}
			}else if(v.getId()==R.id.hint3){
				if(hint>=10){
				buttonNo=3;
				handlehint("10 hints will be reduced","Get Correct Answer");
				}
				else{
					Toast.makeText(GameScreen.this, "No more Hint", Toast.LENGTH_SHORT).show();
				}
			}
		}
	};
	/*
	 * Hide the answer button which is wrong
	 */
	private void hideAnimation(final View v){
		ScaleAnimation scaleAnimation=new ScaleAnimation(1f, 0f, 1f, 0f,Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(1000);
		v.setClickable(false);
		v.setEnabled(false);
		scaleAnimation.setInterpolator(new BounceInterpolator());
		scaleAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.INVISIBLE);
			}
		});
		v.startAnimation(scaleAnimation);
	}
	
	
	/*
	 * Ad Initialization
	 */
	private void myAdd(){
		// A banner ad is added only when no "Adfree" record exists; any stored value turns ads
		// off.
		String adfree=refrenceWrapper.getRecordStore(GameScreen.this,"Adfree");
		if(adfree==null){
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			LinearLayout adLayout =(LinearLayout) findViewById(R.id.gamescreenAdd);
		    adLayout.addView(adView);
		    AdRequest adrequest =new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		    adView.loadAd(adrequest);
		}
	}
	
	/*
	 * unbinding Drawable for free up the memory when application destroy 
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
		// The view tree is released after super.onDestroy(), once the activity is no longer in
		// use.
		unbindDrawables(findViewById(R.id.rootview));
		System.gc();
	}
}
