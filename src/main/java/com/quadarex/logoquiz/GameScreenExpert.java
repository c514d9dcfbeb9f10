/*
 * Runs one round of the expert logo quiz: it shows a logo and has the player spell its name by
 * tapping letter keys into answer slots. init loads the level's logo list and builds both the
 * answer slots and the shuffled keyboard. Key and slot taps animate a copy of the letter between
 * the two, and the last landing letter triggers decision(). decision() scores the attempt, records
 * solved logos in the level's lock string, and can unlock the next level. A hint balance stored
 * under "HINT" is spent on highlight hints and retries and earned by correct answers and
 * level-ups.
 */
package com.quadarex.logoquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

import com.quadarex.dbhelper.Game1;
import com.quadarex.dbhelper.ReadGames;
import com.quadarex.helper.RefrenceWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity's state is shared by all its listeners. textView and keyButton are rebuilt on every
 * init, and a slot's id points back at the key that filled it.
 */
public class GameScreenExpert extends Activity {
	/**
	 * Logos of the current level, reloaded from the level file on each init and indexed by id.
	 */
	private ArrayList<Game1> games;
	/**
	 * Hint balance: 30 when nothing is stored yet, and written back to the "HINT" record after
	 * every change.
	 */
	private int hint;
	/**
	 * Answer text as read from the level file, with its original case and spaces; comparisons use
	 * getNewAnswer(answer).
	 */
	private String answer;
	private Context context;
	private int id;
	private TextView hintTextView;
	/**
	 * Answer slots, one per letter of the answer. The tag holds the placed letter or "". The id is
	 * the index of the source key, 125 after a letter is sent back, or the default id if the slot
	 * was never filled.
	 */
	private TextView[] textView;
	/**
	 * Keyboard keys. Each key's id is its array index and its tag is its upper-case letter.
	 */
	private TextView[] keyButton;
	private ImageView nextlogo, previouslogo, logo1;
	private TextView wikitext, logoname;
	/**
	 * Position in hintLetters of the next letter the sequential hint will light; reset to 0 before
	 * each hint.
	 */
	private int k;
	private String hintLetters;
	private RelativeLayout nextPoup;
	RelativeLayout alreadyAnswerd;
	LinearLayout nextButton;
	private RefrenceWrapper refrenceWrapper;
	/**
	 * Which hint the confirm popup applies: 1 for the all-at-once hint, 2 for the sequential one.
	 * buttonlistener sets it before the popup is shown.
	 */
	private int buttonNo = 0;
	/**
	 * Drives the sequential hint. It is kept so that a new hint or onDestroy can cancel ticks that
	 * are still pending.
	 */
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_screen_expert);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		context = getApplicationContext();
		hintTextView = (TextView) findViewById(R.id.nohint);
		Intent intent = getIntent();
		// Logo index inside the current level; 2 is used when the caller passes no "id" extra.
		id = intent.getIntExtra("id", 2);

		// Lock status for this logo ("yes", "onetime" or anything else). init calls equals on it,
		// so the extra is expected to be present.
		String str = intent.getStringExtra("answered");
		Log.e("answered", str + "");
		String hintString = refrenceWrapper.getRecordStore(GameScreenExpert.this, "HINT");
		if (hintString == null) {
			hint = 30;
		} else
			hint = Integer.parseInt(hintString);
		hintTextView.setText("Hint" + "\n" + hint);
		// These setup calls look up the views and fields that init uses (nextButton, logo1,
		// logoname, wikitext, nextPoup, alreadyAnswerd), so they must run before init.
		atCreate();
		nextPopup();
		backButton();
		alReadyAnswerd();
		hintpopup();

		init(id, str);
		myAdd();

	}

	/**
	 * Slides the game area off to the left while the solved-logo popup slides in from the right.
	 * Both take 600 ms, so one appears to push the other out.
	 */
	private void nextpopupAnimation() {
		int screenwidth = getResources().getDisplayMetrics().widthPixels;
		final LinearLayout mainLayout = (LinearLayout) findViewById(R.id.main);
		TranslateAnimation animation1 = new TranslateAnimation(0, -screenwidth, 0, 0);
		animation1.setDuration(600);
		animation1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				mainLayout.setAnimation(null);

			}
		});
		mainLayout.startAnimation(animation1);

		// The popup starts one screen width to the right and ends at its laid-out place. It is
		// made visible only when its animation starts.
		TranslateAnimation animation = new TranslateAnimation(screenwidth, 0, 0, 0);
		animation.setDuration(600);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				nextPoup.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				nextPoup.setAnimation(null);
			}
		});
		nextPoup.startAnimation(animation);

	}

	/**
	 * Adds a banner ad under the game unless any value is stored under "Adfree". Requests are
	 * marked test requests on the emulator.
	 */
	private void myAdd() {
		String adfree = refrenceWrapper.getRecordStore(GameScreenExpert.this, "Adfree");
		if (adfree != null) {
			// no need ad
		} else {
			final AdView adView1 = new AdView(this);
			adView1.setAdSize(AdSize.BANNER);
			adView1.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			LinearLayout root = (LinearLayout) findViewById(R.id.gamescreenexpertadd);
			root.addView(adView1);

			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

			adView1.loadAd(adRequest);
		}
	}

	/**
	 * Sends every placed letter back to its key and empties the slots. Each hint calls this first
	 * so it starts from a bare keyboard.
	 */
	public void vacantText() {
		for (int j = 0; j < textView.length; j++) {
			int[] loc = new int[2];
			textView[j].getLocationOnScreen(loc);
			// The tag is cleared right away, before the return animation. This keeps keylistener
			// from treating the slot as filled while the letter is in flight.
			final String tag = textView[j].getTag().toString();
			textView[j].setTag("");
			final int id = textView[j].getId();
			final TextView txt = textView[j];

			for (int i = 0; i < keyButton.length; i++) {
				// Only slots whose id is a key index match. Slots that were never filled, or that
				// were already emptied (id 125), fall outside 0..keyCount-1 and are skipped.
				if (i == id && textView[j].getId() != 125) {
					int[] loc1 = new int[2];
					keyButton[i].getLocationOnScreen(loc1);
					translateBack(loc1, loc, txt, tag, i);
					break;
				}
			}
		}
	}

	/**
	 * Removes spaces from the answer so it lines up one-to-one with the slots. For example, "Coca
	 * Cola" becomes "CocaCola", 8 characters for 8 slots.
	 */
	private String getNewAnswer(String answer2) {
		StringBuffer sb = new StringBuffer(answer2);
		for (int i = 0; i < sb.length(); i++) {
			if (sb.charAt(i) == ' ') {
				sb.deleteCharAt(i);
			}
		}
		return sb.toString();

	}

	/**
	 * Wires the popup shown for a logo marked "onetime": OK pays for a retry, Next skips to the
	 * following logo.
	 */
	private void alReadyAnswerd() {
		alreadyAnswerd = (RelativeLayout) findViewById(R.id.alreadyanswerd);
		Button okButton = (Button) findViewById(R.id.okbutton);
		Button nextButton = (Button) findViewById(R.id.nextbutton);
		okButton.setOnClickListener(answerdlistener);
		nextButton.setOnClickListener(answerdlistener);
	}

	/**
	 * Wires the hint confirm popup that buttonlistener opens.
	 */
	private void hintpopup() {
		Button okButton = (Button) findViewById(R.id.okhint);
		Button cancelButton = (Button) findViewById(R.id.cancelhint);

		okButton.setOnClickListener(hintListener);
		cancelButton.setOnClickListener(hintListener);
	}

	/**
	 * Confirm applies the hint chosen earlier through buttonNo; cancel just hides the popup and
	 * leaves the balance untouched.
	 */
	OnClickListener hintListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(1);
			}

			if (v.getId() == R.id.okhint) {

				if (buttonNo == 1) {
					handleHint1();

				} else if (buttonNo == 2) {
					handleHint2();

				} else if (buttonNo == 3) {
					findViewById(R.id.hintpopup).setVisibility(View.INVISIBLE);
				}

			} else if (v.getId() == R.id.cancelhint) {
				findViewById(R.id.hintpopup).setVisibility(View.INVISIBLE);
			}
		}
	};

	/**
	 * All-at-once hint: costs 4, lights every key the answer needs at the same time, then clears
	 * their activated flags.
	 */
	private void handleHint1() {
		findViewById(R.id.hintpopup).setVisibility(View.INVISIBLE);
		vacantText();
		// buttonlistener only opens this popup when the balance is at least 4, so the balance
		// stays at or above zero.
		hint = hint - 4;
		refrenceWrapper.addRecordStore(GameScreenExpert.this, "HINT", hint + "");
		hintTextView.setText("Hint" + "\n" + hint);
		// Collects the answer's letters in slot order. Index i into the spaceless answer matches
		// slot i because there is one slot per non-space letter.
		hintLetters = "";
		k = 0;
		for (int i = 0; i < textView.length; i++) {
			if (textView[i].getId() != 999) {
				hintLetters = hintLetters + getNewAnswer(answer).charAt(i);
			}
		}
		// Every letter is highlighted at once. highlightKey lights only keys not yet active, so a
		// repeated letter lands on a second matching key.
		for (int i = 0; i < hintLetters.length(); i++) {
			highlightKey(hintLetters.charAt(i));
		}

		// The 700 ms delay clears only the activated flags, so later hints can light the same keys
		// again. The key pulse animations keep running.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						for (int i = 0; i < keyButton.length; i++) {
							keyButton[i].setActivated(false);

						}
					}
				});

			}
		}, 700);
	}

	/**
	 * Sequential hint: costs 8 and lights one answer letter every 1300 ms in slot order. The
	 * player therefore sees the spelling order as well as the letters.
	 */
	private void handleHint2() {
		findViewById(R.id.hintpopup).setVisibility(View.INVISIBLE);
		vacantText();

		// buttonlistener requires a balance of at least 8 before this popup can be confirmed.
		hint = hint - 8;
		refrenceWrapper.addRecordStore(GameScreenExpert.this, "HINT", hint + "");
		hintTextView.setText("Hint" + "\n" + hint);
		hintLetters = "";
		k = 0;
		for (int i = 0; i < textView.length; i++) {
			if (textView[i].getId() != 999) {
				hintLetters = hintLetters + getNewAnswer(answer).charAt(i);
			}
		}

		// highlight one letter of the answer per tick; a sequence still running stops and its keys
		// are freed, so the new one starts over alone
		if (timer != null) {
			timer.cancel();
			for (int i = 0; i < keyButton.length; i++) {
				keyButton[i].setActivated(false);
			}
		}
		timer = new Timer();
		// The first tick fires at once, and ticks come every 1300 ms after that. An 8-letter
		// answer lights its last key at 7 × 1300 = 9100 ms and then stops. Ticks run on the
		// Timer's thread, so the work is posted to the UI thread.
		timer.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						highlightKey(hintLetters.charAt(k));
						k++;
						// The timer is cancelled from inside its own last tick, and every key is
						// deactivated so the next hint starts clean.
						if (k == hintLetters.length()) {
							timer.purge();
							timer.cancel();
							for (int i = 0; i < keyButton.length; i++) {
								keyButton[i].setActivated(false);

							}
						}
					}
				});
			}
		}, 0, 1300);

	}

	/**
	 * Lights the first key whose letter matches and that is not already activated. For example, an
	 * answer with two O's lights two different O keys.
	 */
	private void highlightKey(char letter) {
		for (int p = 0; p < keyButton.length; p++) {
			// Key tags are upper case while hint letters come from the raw answer, so the match
			// ignores case.
			if (keyButton[p].getTag().toString().equalsIgnoreCase(letter + "")) {
				if (!keyButton[p].isActivated()) {
					keyButton[p].setActivated(true);
					keyButton[p].setBackgroundResource(R.drawable.button_power);
					// The pulse grows from nothing around the key centre. It runs 600 ms, repeats
					// 4 times in reverse after a 300 ms delay, and lasts about 300 + 5 × 600 =
					// 3300 ms.
					ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

					keyButton[p].startAnimation(animation);
					animation.setDuration(600);
					animation.setRepeatCount(4);
					animation.setStartOffset(300);
					animation.setRepeatMode(Animation.REVERSE);
					break;

				}
			}
		}

	}

	/**
	 * The on-screen back button returns to the expert logo list at once and finishes this screen.
	 */
	private void backButton() {
		Button backButton = (Button) findViewById(R.id.backButton);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (refrenceWrapper.getSound() == 1) {
					refrenceWrapper.getSoundManager().playSound(1);
				}
				Intent intent = new Intent(GameScreenExpert.this, LogoScreenExpert.class);
				startActivity(intent);
				GameScreenExpert.this.finish();

			}
		});

	}

	/**
	 * True for 5 s after a first Back press; a second press within that time leaves the screen.
	 */
	boolean isExit = false;

	@Override
	public void onBackPressed() {
		if (!isExit) {
			Toast.makeText(GameScreenExpert.this, "Please click Back again to Exit ", Toast.LENGTH_SHORT).show();
			isExit = true;
			// Resets the double-press window so that a lone Back press long afterwards only shows
			// the toast again.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					isExit = false;
				}
			}, 5000);
		} else {
			Intent intent = new Intent(GameScreenExpert.this, LogoScreenExpert.class);
			startActivity(intent);
			GameScreenExpert.this.finish();
		}
	}

	/**
	 * Looks up the views of the solved-logo popup and wires its previous and next arrows. init
	 * relies on nextButton, logo1, logoname and wikitext being set here.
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
	 * Wires the social, share, review and the two hint buttons to buttonlistener.
	 */
	private void atCreate() {
		Button fbButton = (Button) findViewById(R.id.fbbutton);
		Button shareButton = (Button) findViewById(R.id.sharebutton);
		Button reviewButton = (Button) findViewById(R.id.reviewbutton);

		Button hint1 = (Button) findViewById(R.id.hint1);
		Button hint2 = (Button) findViewById(R.id.hint2);

		fbButton.setOnClickListener(buttonlistener);
		shareButton.setOnClickListener(buttonlistener);
		reviewButton.setOnClickListener(buttonlistener);

		hint1.setOnClickListener(buttonlistener);
		hint2.setOnClickListener(buttonlistener);
	}

	/**
	 * Social, share and review open outside apps. The hint buttons check the balance, then open
	 * the confirm popup and remember the choice in buttonNo.
	 */
	OnClickListener buttonlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(1);
			}

			if (v.getId() == R.id.fbbutton) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/pages/quiz-apps"));
				browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				browserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				startActivity(browserIntent);
			}

			else if (v.getId() == R.id.sharebutton) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "I am playing an awesome Logo Quiz game. Get Logo Quiz  on Android now! link:- market://details?id=com.quadarex.logoquiz");
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "Share  To...."));

			} else if (v.getId() == R.id.reviewbutton) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.quadarex.logoquiz"));
				browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				browserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				startActivity(browserIntent);
			} else if (v.getId() == R.id.hint1) {
				// Cost check before the popup opens; the deduction happens in handleHint1.
				if (hint >= 4) {
					handlehint("4 hints will be reduced", "All Letter of the answer is highlighted at a time");
					buttonNo = 1;

				} else {
					Toast.makeText(GameScreenExpert.this, "No more hint", Toast.LENGTH_SHORT).show();
				}

			} else if (v.getId() == R.id.hint2) {
				if (hint >= 8) {
					handlehint("8 hints will be reduced", "All Letter of the answer is highlighted in a sequence");
					buttonNo = 2;
				} else {
					Toast.makeText(GameScreenExpert.this, "No more Hint", Toast.LENGTH_SHORT).show();
				}

			}

		}
	};

	/**
	 * OK pays 3 hints to replay a logo marked "onetime" and hides the popup. Next moves on without
	 * paying.
	 */
	OnClickListener answerdlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(1);
			}
			if (v.getId() == R.id.okbutton) {
				if (hint >= 3) {
					alreadyAnswerd.setVisibility(View.INVISIBLE);
					hint = hint - 3;
					hintTextView.setText("Hint" + "\n" + hint);
					refrenceWrapper.addRecordStore(GameScreenExpert.this, "HINT", hint + "");
				} else {
					Toast.makeText(GameScreenExpert.this, "No More Hint", Toast.LENGTH_SHORT).show();
				}
			} else if (v.getId() == R.id.nextbutton) {
				// On the level's last logo the popup stays up, so a retry is still paid.
				if (id + 1 < games.size()) {
					alreadyAnswerd.setVisibility(View.INVISIBLE);
					id = id + 1;
					nextPoup.setVisibility(View.INVISIBLE);
					String str = "no";
					// Reads the lock character for the new id. '1' opens the solved popup, '2' the
					// pay-to-retry popup, and anything else gives a fresh attempt.
					String string = refrenceWrapper.getRecordStore(GameScreenExpert.this, "LevelLockExpert" + refrenceWrapper.getLevel());
					char[] ch = string.toCharArray();
					if (ch[id] == '1') {
						str = "yes";
					} else if (ch[id] == '2') {
						str = "onetime";
					}
					init(id, str);
				}

			}

		}
	};
	/**
	 * Set by init and decision when the last logo's Next arrow should open the following level
	 * instead of saying there is none.
	 */
	boolean nextlevel = false;
	/**
	 * Moves between logos from the solved popup. The lock string decides the status passed to
	 * init, just as in answerdlistener.
	 */
	OnClickListener nextpoplistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(1);
			}
			if (v.getId() == R.id.previous) {
				if (id != 0) {
					id--;
					nextPoup.setVisibility(View.INVISIBLE);
					String str = "no";
					String string = refrenceWrapper.getRecordStore(GameScreenExpert.this, "LevelLockExpert" + refrenceWrapper.getLevel());
					char[] ch = string.toCharArray();
					if (ch[id] == '1') {
						str = "yes";
					} else if (ch[id] == '2') {
						str = "onetime";
					}
					init(id, str);
				} else {
					Toast.makeText(GameScreenExpert.this, "No Previous Logo", Toast.LENGTH_SHORT).show();
				}

			} else if (v.getId() == R.id.next) {
				if (id + 1 < games.size()) {
					id++;
					nextPoup.setVisibility(View.INVISIBLE);
					String str = "no";
					String string = refrenceWrapper.getRecordStore(GameScreenExpert.this, "LevelLockExpert" + refrenceWrapper.getLevel());
					char[] ch = string.toCharArray();
					if (ch[id] == '1') {
						str = "yes";
					} else if (ch[id] == '2') {
						str = "onetime";
					}
					init(id, str);
				} else if (nextlevel) {
					int level = refrenceWrapper.getLevel();
					level++;
					refrenceWrapper.setLevel(level);
					String str = "no";
					String string = refrenceWrapper.getRecordStore(GameScreenExpert.this, "LevelLockExpert" + refrenceWrapper.getLevel());
					char[] ch = string.toCharArray();
					id = 0;
					if (ch[id] == '1') {
						str = "yes";
					} else if (ch[id] == '2') {
						str = "onetime";
					}
					init(id, str);
				} else {
					Toast.makeText(GameScreenExpert.this, "No Next Logo", Toast.LENGTH_SHORT).show();
				}
			}

		}
	};

	/**
	 * Fills the hint confirm popup with the cost and the description of the chosen hint, then
	 * shows it.
	 */
	private void handlehint(String cost, String hide) {
		TextView costofHint = (TextView) findViewById(R.id.cost);
		TextView wronganswerhide = (TextView) findViewById(R.id.wronganswerhide);
		costofHint.setText(cost);
		wronganswerhide.setText(hide);
		findViewById(R.id.hintpopup).setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the whole screen for logo id of the current level, using the given lock status. It is
	 * called again on every move between logos.
	 */
	private void init(int id, String staus) {
		// Reset first, so only the last-logo branch below can set it to true again.
		nextlevel = false;
		nextButton.setBackgroundResource(R.drawable.next);
		games = ReadGames.getGame1(GameScreenExpert.this, "elevel" + refrenceWrapper.getLevel() + ".txt");
		// The drawable is found by the logo name in the level file. If no drawable has that name,
		// the lookup gives 0 and no background is set.
		int background = getResources().getIdentifier(games.get(id).getLogoname(), "drawable", getPackageName());
		// Loads the whole level file again on every call.
		ImageView logo = (ImageView) findViewById(R.id.logo);
		logo.setBackgroundResource(background);
		logo1.setBackgroundResource(background);
		ImageView wikipedia = (ImageView) findViewById(R.id.wiki);
		wikipedia.setBackgroundResource(R.drawable.wikipedia);

		logoname.setText(games.get(id).getOp1());
		answer = games.get(id).getOp1();
		// Slots and keys are built from the upper-case answer; setTextVies must run first so
		// textView exists before any key is tapped.
		setTextVies(answer.toUpperCase());
		setKeyBoard(answer.toUpperCase());

		wikitext.setText(games.get(id).getHinttext());

		// The next thumbnail shows the following logo. On the last logo it shows nothing, and the
		// Next arrow may instead lead to the next level.
		if (id + 1 < games.size()) {
			int nextbg = getResources().getIdentifier(games.get(id + 1).getLogoname(), "drawable", getPackageName());
			nextlogo.setBackgroundResource(nextbg);
		} else {

			// Level 12 has no following level to open.
			if (refrenceWrapper.getLevel() == 12) {
				Log.e("next is", "13locked");
				nextlogo.setBackgroundResource(0);
				nextlevel = false;

			} else {
				// Counts solved logos ('1' characters) in this level. Logos marked '2' do not
				// count.
				int count = 0;
				String str = refrenceWrapper.getRecordStore(GameScreenExpert.this, "LevelLockExpert" + refrenceWrapper.getLevel());
				char[] ch = str.toCharArray();
				Log.e("level", refrenceWrapper.getLevel()+"");
				for (int j = 0; j < ch.length; j++) {
					if ((ch[j] + "").equalsIgnoreCase("1")) {
						count = count + 1;
					}
				}
				// The integer halving must agree with the check in decision().
				int level = refrenceWrapper.getLevel();
				nextlogo.setBackgroundResource(0);
				// For example, with 15 logos, 15 / 2 = 7 solved logos are enough, and the Next
				// arrow switches to its last-logo image.
				if (count >= LevelScreen.LOGOS[level] / 2) {
					Log.e("next is", "Unlocked");
					nextButton.setBackgroundResource(R.drawable.nextlastsel);
					nextlevel = true;

				} else {
					Log.e("next is", "locked");
				}

			}

		}
		// The first logo has no previous thumbnail.
		if (id != 0) {
			int previousbg = getResources().getIdentifier(games.get(id - 1).getLogoname(), "drawable", getPackageName());
			previouslogo.setBackgroundResource(previousbg);
		} else {
			previouslogo.setBackgroundResource(0);
		}

		// "yes" replays the solved slide-in, "onetime" asks to pay for a retry, and anything else
		// hides the solved popup for a fresh attempt.
		if (staus.equals("yes")) {
			nextpopupAnimation();
		} else if (staus.equals("onetime")) {
			alreadyAnswerd.setVisibility(View.VISIBLE);
		} else {
			nextPoup.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Builds one blank slot per answer letter, with each word on its own row inside textBoxes.
	 */
	private void setTextVies(String answer) {

		LinearLayout textBoxes = (LinearLayout) findViewById(R.id.textBoxes);
		textBoxes.removeAllViews();
		String[] mystring = answer.split(" ");
		int screenwidth = getResources().getDisplayMetrics().widthPixels;
		// Each cell is a twelfth of the screen width and 1.5 times as tall. On a 1080 px screen
		// that gives 90 × 135 px.
		int cellwidth = screenwidth / 12;
		LinearLayout.LayoutParams textViewparams = new LinearLayout.LayoutParams(cellwidth, (int) (1.5 * cellwidth));
		int lenghtofmystring = mystring.length;
		Log.e("lengthofmystring", lenghtofmystring + "");
		// x is the number of spaces between words
		int x = 0;
		// Only answers of up to three words are handled. With more words x stays 0, and the array
		// keeps spare entries that the loop below never fills.
		if (lenghtofmystring == 1) {
			x = 0;
		} else if (lenghtofmystring == 2) {
			x = 1;
		} else if (lenghtofmystring == 3) {
			x = 2;
		}

		// For example, "COCA COLA" splits into 2 words, x = 1, and 9 − 1 = 8 slots are created.
		textView = new TextView[answer.length() - x];
		Log.e("length", (answer.length() - x) + "");
		Log.e("answer", answer + "");
		Log.e("x", x + "");
		int c = 0;
		for (int j = 0; j < mystring.length; j++) {
			LinearLayout secondlayout = new LinearLayout(this);
			LinearLayout.LayoutParams secondlayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			secondlayout.setLayoutParams(secondlayoutParams);
			for (int i = 0; i < mystring[j].length(); i++) {
				textView[c] = new TextView(context);
				textView[c].setBackgroundResource(R.drawable.blank_button);
				textView[c].setGravity(Gravity.CENTER);
				textView[c].setLayoutParams(textViewparams);
				textView[c].setTextColor(Color.WHITE);
				textView[c].setTextSize(18);
				textView[c].setTag("");
				textView[c].setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

				textView[c].setOnClickListener(textlistener);
				secondlayout.addView(textView[c]);
				c++;
			}

			textBoxes.addView(secondlayout);

		}

	}

	/**
	 * Builds one row of 11 keys for answers of up to 8 letters, or two rows of 22 keys otherwise.
	 * The rows hold the answer's letters plus random filler letters, in shuffled order.
	 */
	private void setKeyBoard(String answer) {
		int rows;
		int keyCount;
		String str = getNewAnswer(answer);
		// For example, "COCACOLA" has 8 letters, gets one row, and needs 3 filler letters.
		if (str.length() <= 8) {
			rows = 1;
			keyCount = 11;
		} else {
			rows = 2;
			keyCount = 22;
		}

		keyButton = new TextView[keyCount];
		int len = str.length();
		Random random = new Random();
		// fill the remaining keys with random letters
		for (int i = 0; i < keyCount - len; i++) {
			str = str + (char) (random.nextInt(26) + 65);
		}
		// The shuffle places the answer's letters at random positions among the fillers.
		str = shuffle(str);
		Log.e("str", str);
		LinearLayout keyboard = (LinearLayout) findViewById(R.id.keyboard);
		keyboard.removeAllViews();
		int widthp = getResources().getDisplayMetrics().widthPixels;
		int keywidth = widthp / 12;
		int keyheight = (int) (1.5 * keywidth);
		LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(keywidth, keyheight);
		int x = 0;
		for (int i = 0; i < rows; i++) {
			LinearLayout seclayout = new LinearLayout(this);
			seclayout.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams seclayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			seclayoutParams.bottomMargin = 5;
			seclayout.setLayoutParams(seclayoutParams);
			// Exactly 11 keys go in each row, so keyCount must be rows × 11 and str must hold at
			// least keyCount characters.
			for (int j = 0; j < 11; j++) {
				keyButton[x] = new TextView(this);
				keyButton[x].setTag(str.charAt(x) + "");
				// The id equals the array index. A slot copies this id so the letter can later
				// return to this key.
				keyButton[x].setId(x);
				keyButton[x].setText(str.charAt(x) + "");
				keyButton[x].setBackgroundResource(R.drawable.experrtbutton);
				keyButton[x].setGravity(Gravity.CENTER);
				keyButton[x].setTextColor(Color.WHITE);
				keyButton[x].setTextSize(18);
				keyButton[x].setOnClickListener(keylistener);
				keyButton[x].setLayoutParams(keyParams);
				keyButton[x].setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
				seclayout.addView(keyButton[x]);
				x++;
			}
			keyboard.addView(seclayout);
		}

	}

	/**
	 * Builds a random permutation by repeatedly removing a randomly chosen remaining character.
	 * Each order of the input is equally likely.
	 */
	public String shuffle(String input) {
		List<Character> characters = new ArrayList<Character>();
		for (char c : input.toCharArray()) {

			characters.add(c);
		}
		StringBuilder output = new StringBuilder(input.length());
		while (characters.size() != 0) {
			// Math.random() lies in [0, 1), so the index runs from 0 to size − 1.
			int randPicker = (int) (Math.random() * characters.size());
			output.append(characters.remove(randPicker));
		}
		return output.toString();
	}

	/**
	 * A key tap sends its letter into the first empty slot and hides the key. If every slot is
	 * taken, nothing happens.
	 */
	OnClickListener keylistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(5);
			}
			TextView button = (TextView) v;
			String str = button.getTag().toString();

			int[] loc1 = new int[2];
			button.getLocationOnScreen(loc1);
			// Stops any hint pulse on this key before its copy flies off.
			button.clearAnimation();
			for (int i = 0; i < textView.length; i++) {
				if (textView[i].getTag() == "") {
					int[] loc = new int[2];
					textView[i].getLocationOnScreen(loc);
					textView[i].setTag(str);
					// Links the slot to its key so a tap on the slot or vacantText can bring the
					// letter back to this key.
					textView[i].setId(button.getId());
					button.setVisibility(View.INVISIBLE);
					translate(loc, loc1, str, i);
					break;
				}
			}

		}
	};

	/**
	 * A slot tap clears the slot and flies its letter back to the key it came from.
	 */
	OnClickListener textlistener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(4);
			}
			TextView txt = (TextView) v;

			// Read before translateBack changes the id to 125.
			int id = txt.getId();
			String tag = txt.getTag().toString();
			txt.setTag("");
			int[] loc = new int[2];

			int[] loc1 = new int[2];
			txt.getLocationOnScreen(loc);

			// id 125 marks an empty answer slot
			for (int i = 0; i < keyButton.length; i++) {
				// A slot whose id was reset to 125 has no letter to return. Before translateBack
				// resets it, the slot carries the id of the key it came from.
				if (i == id && txt.getId() != 125) {
					keyButton[i].getLocationOnScreen(loc1);
					translateBack(loc1, loc, txt, tag, i);
					break;
				}
			}

		}
	};

	/**
	 * loc is the key's screen position and loc1 the slot's. A blank copy flies from the slot to
	 * the key over 200 ms, and the key reappears when the copy lands.
	 */
	private void translateBack(int[] loc, int[] loc1, final TextView txt, final String tag, final int i) {
		Log.e("translateAnimation1", "translateAnimation1");

		final RelativeLayout fakelayLayout = (RelativeLayout) findViewById(R.id.fake);
		TextView button = new TextView(this);

		int widthp = getResources().getDisplayMetrics().widthPixels;
		int keywidth = widthp / 12;
		int keyheight = (int) (1.5 * keywidth);
		LinearLayout.LayoutParams btLayout = new LinearLayout.LayoutParams(keywidth, keyheight);
		button.setBackgroundResource(R.drawable.experrtbutton);
		button.setLayoutParams(btLayout);
		button.setTextColor(Color.WHITE);
		TranslateAnimation animation = new TranslateAnimation(loc1[0], loc[0], loc1[1], loc[1]);
		fakelayLayout.addView(button);

		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				// The slot is emptied when the flight starts, not when it ends. The id 125 stops a
				// second tap from sending the same letter back again.
				txt.setBackgroundResource(R.drawable.blank_button);
				txt.setId(125);
				txt.setText("");

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				keyButton[i].setVisibility(View.VISIBLE);

				fakelayLayout.removeAllViews();

			}
		});

		animation.setDuration(200);
		animation.setFillBefore(true);
		button.startAnimation(animation);
	}

	/**
	 * loc is the slot's screen position and loc1 the key's. A copy showing the letter flies from
	 * the key to the slot over 200 ms.
	 */
	private void translate(int[] loc, int[] loc1, final String tag, final int i) {
		Log.e("translateAnimation", "translateAnimation");
		final RelativeLayout fakelayLayout = (RelativeLayout) findViewById(R.id.fake);
		TextView button = new TextView(this);
		int widthp = getResources().getDisplayMetrics().widthPixels;
		int keywidth = widthp / 12;
		int keyheight = (int) (1.5 * keywidth);

		LinearLayout.LayoutParams btLayout = new LinearLayout.LayoutParams(keywidth, keyheight);
		button.setText(tag);
		button.setTextSize(18);
		button.setTextColor(Color.WHITE);
		button.setGravity(Gravity.CENTER);
		button.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		button.setBackgroundResource(R.drawable.experrtbutton);
		button.setLayoutParams(btLayout);
		TranslateAnimation animation = new TranslateAnimation(loc1[0], loc[0], loc1[1], loc[1]);
		fakelayLayout.addView(button);
		animation.setDuration(200);
		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				// The letter appears in the slot only when the flight lands, so the slot text
				// stays empty until then.
				textView[i].setBackgroundResource(R.drawable.experrtbutton);
				textView[i].setText(tag);
				fakelayLayout.removeAllViews();
				int i;
				for (i = 0; i < textView.length; i++) {
					// A slot counts as empty if it has no tag or no text yet. Answers are judged
					// only after every flight has landed.
					if (textView[i].getTag() == "" || textView[i].getText().length() == 0) {
						break;
					}
				}
				// The scan ran to the end without finding an empty slot, so every slot holds a
				// letter.
				if (i == textView.length) {
					decision();
				}

			}
		});
		button.startAnimation(animation);

	}

	/**
	 * Judges the filled slots against the answer. A correct answer earns a hint, marks the logo
	 * solved and may unlock the next level. A wrong one turns the slots red and leaves the letters
	 * in place for the player to remove.
	 */
	private void decision() {
		String typed = "";
		for (int i = 0; i < textView.length; i++) {
			typed = typed + textView[i].getText().toString();
		}
		// Slot letters concatenated in order, compared ignoring case with the spaceless answer.
		if (typed.equalsIgnoreCase(getNewAnswer(answer))) {

			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(2);
			}
			hint++;
			refrenceWrapper.addRecordStore(GameScreenExpert.this, "HINT", hint + "");

			hintTextView.setText("Hint" + "\n" + hint);
			String gamelockstr = refrenceWrapper.getRecordStore(GameScreenExpert.this, "LevelLockExpert" + refrenceWrapper.getLevel());
			StringBuilder gamestr = new StringBuilder(gamelockstr);
			// Marks this logo solved. The stored lock string needs at least id + 1 characters.
			gamestr.setCharAt(id, '1');
			refrenceWrapper.addRecordStore(GameScreenExpert.this, "LevelLockExpert" + refrenceWrapper.getLevel(), gamestr.toString());
			Log.e("gamestr", gamestr + "");
			nextpopupAnimation();
			// ========================================LEVEL UP=======================================================
			String string = refrenceWrapper.getRecordStore(GameScreenExpert.this, "LevelLockExpert" + refrenceWrapper.getLevel());
			char[] ch = string.toCharArray();
			Log.e("string", new String(ch) + "");
			int count = 0;
			for (int j = 0; j < ch.length; j++) {
				if ((ch[j] + "").equalsIgnoreCase("1")) {
					count = count + 1;
				}
			}
			// Uses == rather than >=, so the unlock runs only on the solve that brings the count
			// exactly to half. Logos solved later do not repeat it.
			if (count == LevelScreen.LOGOS[refrenceWrapper.getLevel()] / 2) {
				Toast.makeText(GameScreenExpert.this, "Level Unlocked", Toast.LENGTH_LONG).show();
				levelUpPopUp();

				if (refrenceWrapper.getVibrate() == 1) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(100);
				}
				int level = refrenceWrapper.getLevel();
				String levelString = refrenceWrapper.getRecordStore(GameScreenExpert.this, "LEVELSTRINGEXPERT");
				// Character level + 1 marks the next level as open. The stored string must be
				// at least level + 2 characters long.
				StringBuilder levels = new StringBuilder(levelString);
				levels.setCharAt((level + 1), '1');
				refrenceWrapper.addRecordStore(GameScreenExpert.this, "LEVELSTRINGEXPERT", levels.toString());
				// The Next arrow on the last logo can now open the new level, except from level
				// 12.
				nextlevel = level != 12;

			}

		} else {
			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(3);
			}
			if (refrenceWrapper.getVibrate() == 1) {
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
			}

			// Marks every slot with the alert background so the player can see the attempt failed.
			for (int i = 0; i < textView.length; i++) {
				textView[i].setBackgroundResource(R.drawable.button_power);
			}
			Toast.makeText(context, "Try Again", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Drops the "Level N UNLOCKED" popup down with a bounce and grants 4 hints once it lands. For
	 * example, getLevel() = 3 shows "Level 5".
	 */
	private void levelUpPopUp() {
		final int unlockedLevel = refrenceWrapper.getLevel() + 2;// here level is
															// actual level + 1
		if (unlockedLevel <= 13) {
			final RelativeLayout levelupPoupup = (RelativeLayout) findViewById(R.id.levelupPoupup);
			TextView levelupTextView = (TextView) findViewById(R.id.levelup);
			levelupTextView.setText("Level " + unlockedLevel + " UNLOCKED");

			Button continueButton = (Button) findViewById(R.id.continuebutton);
			int screenheight = getResources().getDisplayMetrics().heightPixels;
			int popheight = levelupPoupup.getHeight();
			// For example, with a 1920 px screen and a 600 px popup, translate is 660 and the drop
			// starts 1260 px above the popup's final place.
			int translate = (screenheight - popheight) / 2;
			TranslateAnimation animation = new TranslateAnimation(0, 0, -popheight - translate, 0);
			animation.setInterpolator(new BounceInterpolator());
			animation.setDuration(2000);
			levelupPoupup.setVisibility(View.VISIBLE);
			levelupPoupup.startAnimation(animation);

			animation.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation arg0) {
				}

				@Override
				public void onAnimationRepeat(Animation arg0) {
				}

				@Override
				public void onAnimationEnd(Animation arg0) {
					levelupPoupup.setAnimation(null);
					// The bonus is granted when the drop animation ends, not when the level
					// unlocks.
					hint = hint + 4;
					refrenceWrapper.addRecordStore(GameScreenExpert.this, "HINT", hint + "");
					hintTextView.setText("Hint" + "\n" + hint);
				}
			});
			continueButton.setOnClickListener(levelUpPopUpListener);
		}
	}

	/**
	 * Continue simply hides the level-up popup.
	 */
	OnClickListener levelUpPopUpListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			if (refrenceWrapper.getSound() == 1) {
				refrenceWrapper.getSoundManager().playSound(1);
			}
			findViewById(R.id.levelupPoupup).setVisibility(View.INVISIBLE);
		}
	};

	/**
	 * Walks the view tree depth-first, detaching each background drawable's callback and then
	 * removing the children of every group.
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
		// Stops pending sequential-hint ticks so they do not touch views after the activity is
		// destroyed.
		if (timer != null) {
			timer.cancel();
		}
		// Detaches drawables from the whole layout tree before a garbage collection is requested.
		unbindDrawables(findViewById(R.id.rootview));
		System.gc();
	}

}
