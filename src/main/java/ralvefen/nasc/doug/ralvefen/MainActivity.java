/*
 * Runs a vibration loop whose pace follows a seek bar, with a start/stop button and a banner view,
 * once the consent dialog has been accepted. onCreate only starts GdprConsent.checkConsent; the
 * menu layout and its listeners are set up later in initMenu, which the consent code calls.
 * VibrationTask reposts itself on the handler every intensity milliseconds while playing is true,
 * so playing, intensity, maxReached and vibrator are shared by the button, the seek bar and that
 * task on the main thread. onStop and onDestroy end the loop by clearing playing and cancelling
 * the vibrator.
 */
package ralvefen.nasc.doug.ralvefen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.n;
import com.google.android.gms.ads.y.b_2;
import com.google.android.gms.ads.y.c_2;

import setget.vibrator.R;

public class MainActivity extends Activity {
	
	//AdMob Kit
	h adView;
	
	GdprConsent consent;
	
	/**
	 * Read by VibrationTask on each run; setting it false ends the loop at that task's next run.
	 */
	public boolean playing = false;
	
	/**
	 * Main-thread handler that schedules VibrationTask and the delayed adView call.
	 */
	Handler handler = new Handler(); 
	/**
	 * Milliseconds between beats and the basis of each beat's length; the seek bar keeps it at
	 * least 1, and 301 or more selects continuous vibration.
	 */
	int intensity = 1;
	
	/**
	 * True while the long continuous vibration runs; VibrationTask then stops reposting itself
	 * until the seek bar or start button resets it.
	 */
	boolean maxReached = false;
	
	/**
	 * Fetched lazily by VibrationTask on its first run, so it stays null until a loop has started.
	 */
	Vibrator vibrator = null;
	
	/**
	 * A single shared instance, so removeCallbacks can find and drop a pending post of it.
	 */
	final VibrationTask vibrationTask = new VibrationTask();

	public void initMenu() {
		
		
		// The guard builds adView only once; on a later call only the layout and listeners below
		// are set again.
		if (adView == null) {
					
				this.adView = new h(this);
				
				// The c_2 callback runs when n.a calls back; it sets size f.g and the unit id,
				// then calls adView.b with a freshly built request 500 ms later.
				n.a(this, new c_2()  {
			        @Override
			        public void a(b_2 initializationStatus) {
			            
			    		adView.setAdSize(f.g);
			    		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			    		
			    		handler.postDelayed(new Runnable(){
			    		    @Override
			    		    public void run(){	
			    		    	adView.b((new com.google.android.gms.ads.e.a_2()).d());
						
					      }
					    }, 500); 
			    		
			        }
			    });
								
			}
												
		 	// The views looked up below exist only after this layout is set.
		 	setContentView(R.layout.menu);		 	
			
			Button revokeButton = findViewById(R.id.revokeButton);
			
			revokeButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{

					// proceed is false here, so accepting again doesn't rebuild the menu;
					// declining still closes the activity.
					consent.showConsentDialog("REVOKE","YES, Continue.",false);

				}
			});	
			
						
			SeekBar seek = findViewById(R.id.seek);		
				
			//Initialize Start Button 			
			
			final Button startButton = findViewById(R.id.btStart);	
						
			startButton.setOnClickListener(new View.OnClickListener(){
				
				@Override
				public void onClick(View v) {
					
	                 if (playing == false)
	                 {
	                	 startButton.setText("STOP");		                	 
		                 startButton.setTextColor(Color.RED);	
		                 playing = true;
		                 maxReached = false;
		                 
			                // Drops a beat still pending from before a quick stop, so only one loop runs.
			                handler.removeCallbacks(vibrationTask);
			                // The first beat fires after one full interval, e.g. 100 ms at the
			                // default seek position.
			                handler.postDelayed(vibrationTask, intensity); 	
			                
			                Toast.makeText(MainActivity.this, "Slide Intensity Bar Above", Toast.LENGTH_SHORT).show();
					                   
			   
	                 }
	                 else
	                 {
	                	 startButton.setText("START");		
		                 startButton.setTextColor(Color.parseColor("#8106b5"));	
		                 
		                 // Clearing playing ends the loop, since VibrationTask's next run sees it
		                 // and doesn't repost; cancel stops any vibration already running.
		                 playing = false;
		                 
		                 if (vibrator != null)
		                 
		                	 vibrator.cancel();
		                 	
	                 }
	                 
	                 
					}	                    
							
				
			}); 
			
			final TextView rageView = findViewById(R.id.rage);	
			
			
			// setProgress runs before the listener is attached, so it doesn't fire; intensity is
			// set to match by hand, and rageView keeps its layout text until the bar moves.
			seek.setProgress(100);
			intensity = 100;
			
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {				  
				  }
				  
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
				    boolean fromUser) {
					  					  					  
					  // Zero becomes 1 so the repost interval is at least 1 ms.
					  if (progress == 0)
						  progress = 1;
					  
					      intensity = progress;
					  	  
						  rageView.setText(intensity+"");
					  
						  // Only this path restarts a loop stopped at maximum: moving below 301
						  // cancels the 360000 ms vibration and posts the task again, e.g.
						  // dragging from 400 to 250 resumes beats every 250 ms.
						  if (playing == true && maxReached == true && intensity < 301)
						  {
							  if (vibrator != null)
								 vibrator.cancel();  				  		
					          
							  maxReached = false;
							  
							  handler.postDelayed(vibrationTask, intensity);	
						
						  }
					  
				  }
				 });
			
			 
			
			//Add AdMob banner  
			final LinearLayout linearLayout = findViewById(R.id.adMob);
			linearLayout.addView(adView);
				
						
	}
		
	@Override
	public void onBackPressed() {
		
		// Calls onDestroy directly in place of the default back handling; that method stops
		// vibration and calls finish.
		onDestroy();
		
	}
	
	@Override
	protected void onResume() {
	  super.onResume();
	}
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
	
		// requestWindowFeature must come before any content view is set, which here happens later
		// in initMenu.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
			
		// The consent object keeps this activity so it can call initMenu and onDestroy on it.
		consent = new GdprConsent(this);
		
		consent.checkConsent();

	}
	
	class VibrationTask implements Runnable {
	
	   @Override
	     public void run() {
	
	       if(playing) 
	       {
	         // Looked up on the first run; if it stays null no vibration happens, but the task
	         // still reposts itself while playing.
	         if (vibrator == null)
	        	 
	        	 vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);	        
	      
	         if (vibrator != null)
	         {	        	    
		        double beat_duration;
		 		
		 		if (intensity >= 301)
		 		{
					  // Long continuous vibration; restarted by the seek bar once it drops below the maximum
					  vibrator.vibrate(360000);
					  maxReached = true;
									  	
		 		}
		 		else
		 		{
		 			
		 			if (intensity >= 90)
		 		    {
		 		          // A beat lasts two thirds of the interval: intensity 150 gives a 100 ms
		 		          // vibration every 150 ms, and 300 gives 200 ms.
		 		          beat_duration = intensity / 1.5f;	
		 		     
		 		          vibrator.vibrate((long) (beat_duration)); 			
		 		          		 		                
	
		 		     }
		 		     else
		 		     {
		 		         // Integer division halves the interval and rounds down: 75 gives 37 ms
		 		         // every 75 ms, and 1 gives 0 ms.
		 		         beat_duration = (intensity/2); 
		 		         
		 		         vibrator.vibrate((long)beat_duration);
		 		      
		 		     }     
	
		 			  
		 		}
			 		   
		          
	          }
	        
	        // At maximum the task stops reposting; the seek bar listener posts it again once
	        // intensity falls below 301.
	        if (maxReached == false)
	        
	      	  handler.postDelayed(this, intensity);
	      
	        
	       }
	       else
	       
	    	   handler.removeCallbacks(this);
	
	    	  
	
	     }
	
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();

		playing = false;
		  
		if (vibrator != null)
		
			vibrator.cancel();		
		
		// Before initMenu sets the menu layout there is no such button, hence the null check.
		Button startButton = findViewById(R.id.btStart);
		
		if (startButton != null)
		{
			// Returns the button to its stopped look so the next tap starts the loop again.
			startButton.setText("START");
			startButton.setTextColor(Color.parseColor("#8106b5"));
		}
		
	}	
	
	@Override
	protected void onDestroy() {
		
		playing = false;
		
		if (vibrator != null)
		
		   vibrator.cancel();		
		
		System.gc();
		
	    // super.finish after super.onDestroy closes the activity when onDestroy is called from the
	    // back key or the consent dialog.
	    super.onDestroy();
	    super.finish();
	}
   
}
