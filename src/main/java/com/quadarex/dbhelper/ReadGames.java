/*
 * Reads colon-separated text assets line by line and turns them into lists of records or a single
 * raw line. getGame expects seven fields per line and fills Game objects, getGame1 expects three
 * and fills Game1 objects, and getLine returns one line by index. Both list readers build a new
 * list on every call and reassign the static field to it, so the field always refers to the most
 * recent result.
 */
package com.quadarex.dbhelper;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ReadGames {
	static ArrayList<Game>gameVector;
	public static ArrayList<Game> getGame(Activity activity,String Filename){
		gameVector=new ArrayList<Game>();
		InputStream inputfile=null;
		InputStreamReader inputreader=null;
		BufferedReader bufferedreader=null;
		try{
			inputfile = activity.getResources().getAssets().open(Filename);
			inputreader=new InputStreamReader(inputfile);
			bufferedreader = new BufferedReader(inputreader);
		    String line = null;
		    while ((line = bufferedreader.readLine()) != null) {
		    	Game game=new Game();
		    	// A line with fewer than seven ':'-separated parts throws on the missing index,
		    	// and the catch below ends reading, so the list keeps only the lines parsed before
		    	// it; split drops trailing empty parts, so "a:b:c:d:e:f:" also has too few.
		    	String[] str = line.split(":");
		    	game.setLogoname(str[0]);
		    	game.setOp1(str[1]);
		    	game.setOp2(str[2]);
		    	game.setOp3(str[3]);
		    	game.setOp4(str[4]);
		    	game.setAns(str[5]);
		    	game.setHinttext(str[6]);
		    	gameVector.add(game);
		     }
		}catch(Exception e){
			e.getMessage();
		}finally{
			try{
				if(inputreader!=null)
					inputreader.close();
				if(inputfile!=null)
					inputfile.close();
				if(bufferedreader!=null)
					bufferedreader.close();
			}catch(Exception e){
				e.getMessage();
			}
		}
		return gameVector;
	}
	
	static ArrayList<Game1>gameVector1;
	/**
	 * Counts lines from zero and returns the one at index line_no, e.g. line_no 2 gives the third
	 * line; a negative index, an index past the end or a read failure gives the empty string.
	 */
	public static String getLine(Activity activity,int line_no,String Filename){
		String line = "",line1 = "";
		InputStream inputfile=null;
		InputStreamReader inputreader=null;
		BufferedReader bufferedreader=null;
		try{
			inputfile = activity.getResources().getAssets().open(Filename);
			inputreader=new InputStreamReader(inputfile);
			bufferedreader = new BufferedReader(inputreader);
		   int i=0;
		    while ((line = bufferedreader.readLine()) != null) {
		    	if(line_no==i)
		    	 {
		    		line1 = line;
		    		break;
		    	 }
		    	
		    	 i++;
		     }
		}catch(Exception e){
			e.getMessage();
		}finally{
			try{
				if(inputreader!=null)
					inputreader.close();
				if(inputfile!=null)
					inputfile.close();
				if(bufferedreader!=null)
					bufferedreader.close();
			}catch(Exception e){
				e.getMessage();
			}
		}
		return line1;
	}
	public static ArrayList<Game1> getGame1(Activity activity,String Filename){
		gameVector1=new ArrayList<Game1>();
		InputStream inputfile=null;
		InputStreamReader inputreader=null;
		BufferedReader bufferedreader=null;
		try{
			inputfile = activity.getResources().getAssets().open(Filename);
			inputreader=new InputStreamReader(inputfile);
			bufferedreader = new BufferedReader(inputreader);
		    String line = null;
		    while ((line = bufferedreader.readLine()) != null) {
		    	Game1 game=new Game1();
		    	// Expects a logo name, an option and a hint; a line with fewer parts stops
		    	// reading, as in getGame.
		    	String[] str = line.split(":");
		    	game.setLogoname(str[0]);
		    	game.setOp1(str[1]);
		    	game.setHinttext(str[2]);
		    	gameVector1.add(game);
		     }
		}catch(Exception e){
			e.getMessage();
		}finally{
			try{
				if(inputreader!=null)
					inputreader.close();
				if(inputfile!=null)
					inputfile.close();
				if(bufferedreader!=null)
					bufferedreader.close();
			}catch(Exception e){
				e.getMessage();
			}
		}
		return gameVector1;
	}
}
