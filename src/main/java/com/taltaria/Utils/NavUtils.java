/*
 * Starts activities by class, adding intent flags and, for the result variant, string extras.
 */
package com.taltaria.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;

public class NavUtils {
	public static void StartActivity(Activity act,Class<?> activityName, int[] flags) throws ActivityNotFoundException
	{
		Intent myIntent = new Intent(act, activityName);
		// A null array adds no flags; each flag is ORed into the intent's flags.
		if (flags != null)
			for (int flag : flags)
				myIntent.addFlags(flag);		
		
		act.startActivity(myIntent);
	}
	
	@SuppressWarnings("rawtypes")
	public static void StartActivityForResult(Activity act,Class activityName, int[] flags,
			ArrayList<Pair<String,String>> data) throws ActivityNotFoundException
	{
		Intent myIntent = new Intent(act, activityName);
		if (flags != null)
			for (int flag : flags)
				myIntent.addFlags(flag);
		
		if (data != null)
			for (Pair<String,String> obj : data)
				myIntent.putExtra(obj.first.toString(), obj.second.toString());
		
		// The request code is always 1, so onActivityResult cannot tell launches made here apart.
		act.startActivityForResult(myIntent, 1);	
	}
}
