/*
 * Asks the user to accept terms read from a raw text resource, and remembers the answer as boolean
 * OKTERMO in the private GDPR preferences file. checkConsent waits 500 ms, then shows the dialog
 * or, if acceptance is already stored, goes straight to the activity's initMenu. The positive
 * button stores true and may open the menu; the negative one stores false and closes the activity.
 */
package ralvefen.nasc.doug.ralvefen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import setget.vibrator.R;

public class GdprConsent {
	
	ArrayList<String> euCountries = new ArrayList<String>(Arrays.asList("AT","AUT","BE","BEL","BG","BGR","HR","HRV","CY","CYP","CZ","CZE","DK","DNK","EE","EST","FI","FIN","FR","FRA","DE","DEU","GR","GRC","HU","HUN","IS","ISL","IE","IRL","IT","ITA","LV","LVA","LI","LIE","LT","LTU","LU","LUX","MT","MLT","NL","NLD","NO","NOR","PL","POL","PT","PRT","RO","ROU","SK","SVK","SI","SVN","ES","ESP","SE","SWE","GB","GBR"));
	
	/**
	 * Built during MainActivity.onCreate, so it binds to the main thread's looper and its posted
	 * runnables may touch views.
	 */
	Handler handler = new Handler();

	MainActivity activity;
	
	public GdprConsent(MainActivity mainActivity)
	{
		
		activity = mainActivity;
		
	}
	
	public boolean hasAccepted(){
		
		SharedPreferences prefs = activity.getSharedPreferences("GDPR",Context.MODE_PRIVATE);
		
		// Defaults to false, so a first launch with nothing stored counts as not accepted.
		return prefs.getBoolean("OKTERMO",false);
	}
	
	public void setAccepted(boolean ok){
		
		SharedPreferences prefs = activity.getSharedPreferences("GDPR",Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = prefs.edit();
		
		editor.putBoolean("OKTERMO",ok);
		
		// commit writes synchronously, so a following hasAccepted call sees the new value.
		editor.commit();		
	}

	public void showConsentDialog(String negative, String positive, final boolean proceed)
	{
		
		// Any exception while reading the text or building the dialog is swallowed: no dialog
		// appears, no preference changes, and from checkConsent initMenu never runs.
		try {
		
		    InputStream inputStream = activity.getResources().openRawResource(R.raw.consent);
		
		    byte[] bytes = new byte[inputStream.available()];
		
		    inputStream.read(bytes);
		    inputStream.close();
		
		    // Decoded with the platform default charset, which is UTF-8 on Android.
		    final String fullText = new String(bytes);		
		    
		    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity,AlertDialog.THEME_HOLO_LIGHT);
		   	alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
		   	// Not cancelable, so back presses and outside taps can't dismiss it; only the two
		   	// buttons close it.
		   	alertDialogBuilder.setCancelable(false);
	
		    final TextView text = new TextView(activity);
	
		    text.setPadding(5, 0, 4, 0);
		    
		    text.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
		
		    text.setText(fullText);
	
		    SpannableString spanText = new SpannableString(fullText);
	
		    Linkify.addLinks(spanText, Linkify.WEB_URLS);
	
		    text.setText(spanText);
	
		    // Without LinkMovementMethod the links Linkify marks would show but not respond to
		    // taps.
		    text.setMovementMethod(LinkMovementMethod.getInstance());
	
		    alertDialogBuilder.setView(text); 			
			
			alertDialogBuilder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					setAccepted(false);
					
					// MainActivity's onDestroy also calls finish, so declining closes the
					// activity.
					activity.onDestroy();
					
				}
			});
			
			alertDialogBuilder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
							
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					setAccepted(true);
					
					// proceed is true from checkConsent, where the menu isn't built yet, and false
					// from the revoke button, where it already is.
					if (proceed)
					  activity.initMenu();
					
				}
			});
			
			alertDialogBuilder.show();
			
		}
		catch (Exception e)
		{
		}
		
	}
	
	public void checkConsent()
	{
	    
		handler.postDelayed(new Runnable(){
		    @Override
		    public void run(){			    	
					
			    	if (!hasAccepted())
				    {
					    showConsentDialog("NO, Leave.","YES, Continue.",true);
				   
				    }
				    else activity.initMenu();
				    
		      }
		    }, 500);
		        
	}

}
