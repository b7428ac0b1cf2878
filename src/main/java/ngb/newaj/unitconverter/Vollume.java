/*
 * Converts a volume typed into a text field between two units chosen from spinners, writing the
 * converted number into a text view. Each text change calls convert, which computes from the
 * current text and selections and then re-attaches a to-spinner listener. After that,
 * setFromUnitListener re-attaches a from-spinner listener, and both listeners repeat the same
 * computation. All paths read the shared widget fields and overwrite inputValue. onCreate sets up
 * the toolbar, loads a banner ad when the stored payment flag is false, and binds the widgets
 * before adding the text watcher.
 */
package ngb.newaj.unitconverter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Vollume extends AppCompatActivity {
	 EditText inputField;
	 TextView resultView;
	 Spinner fromSpinner,toSpinner;
	 /**
	  * Holds the last parsed value, rewritten by every successful parse; null before the first.
	  */
	 Double inputValue;
	 Toolbar toolbar;
	 SharedPreferences prefs;
	 /**
	  * Loaded once in onCreate, and the ad is requested only when this is false.
	  */
	 boolean paymentMade;
	final String prefsName="myPrefer";
		private AdView adView;

	 /**
	  * Computes the result from the typed text and both units, or blanks it for unusable text. It
	  * then registers the to-spinner listener so that later target-unit changes also recompute.
	  */
	 public void convert(){
		
		 UnitConverter converter= new UnitConverter();
	        
	        String inputValStr= inputField.getText().toString();
	        
	        // Strings produced while a number is still being typed, such as "", ".", "-", "+" and
	        // "-.", plus anything with "..", blank the result before parsing.
	        if(inputValStr.equals("")){
	        	resultView.setText("");
	        }
	        else if(inputValStr.equals(".")){
	        	resultView.setText("");
	        }
	        else if(inputValStr.contains("..")){
	        	resultView.setText("");
	        }
	        else if(inputValStr.equals("-")){
	        	resultView.setText("");
	        }
	        else if(inputValStr.equals("+")){
	        	resultView.setText("");
	        }
	        else if(inputValStr.equals("-.")){
	        	resultView.setText("");
	        }
	        else{
	        	// Text the guards let through but Java cannot parse, for example "+." or "5-",
	        	// throws NumberFormatException, which clears the result. Only that exception is
	        	// caught.
	        	try{
		        	// Java double syntax applies, so "2.5" gives 2.5 and "1e3" gives 1000.0.
		        	inputValue=new Double(inputValStr);
					String fromUnit= fromSpinner.getSelectedItem().toString();
		        	String toUnit=toSpinner.getSelectedItem().toString();
		        	// The selected items' display strings are passed as unit names, so they are
		        	// the entries of volume_units.
		        	Double result=converter.convertVolume(inputValue, fromUnit, toUnit);
				
					// Double.toString writes 1000 as "1000.0" and uses exponent form for large
					// magnitudes, e.g. "1.0E7".
					String resultString=Double.toString(result);
					resultView.setText(resultString);
	        	}catch(NumberFormatException e){
	        		resultView.setText("");
	        	}
	        }
	        
        	
        	//Setting ToSpinner click Listener
        	toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

        		// Re-runs the convert logic when the target unit changes, using the text already
        		// in the field.
        		@Override
        		public void onItemSelected(AdapterView<?> parent, View view,
        				int position, long id) {

        			UnitConverter converter= new UnitConverter();
        	        
        	        String inputValStr= inputField.getText().toString();
        	        
        	        if(inputValStr.equals("")){
        	        	resultView.setText("");
        	        }
        	        else if(inputValStr.equals(".")){
        	        	resultView.setText("");
        	        }
        	        else if(inputValStr.contains("..")){
        	        	resultView.setText("");
        	        }
        	        else if(inputValStr.equals("-")){
        	        	resultView.setText("");
        	        }
        	        else if(inputValStr.equals("+")){
        	        	resultView.setText("");
        	        }
        	        else if(inputValStr.equals("-.")){
        	        	resultView.setText("");
        	        }
        	        else{
        	        	try{
	        	        	inputValue=new Double(inputValStr);
	        				String fromUnit= fromSpinner.getSelectedItem().toString();
	        	        	String toUnit=toSpinner.getSelectedItem().toString();
	        	        	Double result=converter.convertVolume(inputValue, fromUnit, toUnit);
        				
	        				String resultString=Double.toString(result);
	        				resultView.setText(resultString);
        	        	}catch(NumberFormatException e){
        	        		resultView.setText("");
        	        	}
        	        }
        		}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
			
				}
        	});
        
	 }
	 
	 /**
	  * Installs the source-unit listener, replacing the previous one on each edit. The listener
	  * recomputes from the current text with the newly chosen source unit.
	  */
	 public void setFromUnitListener(){
		  fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				UnitConverter converter= new UnitConverter();
	 	        
	 	        String inputValStr= inputField.getText().toString();
	 	        
	 	        if(inputValStr.equals("")){
	 	        	resultView.setText("");
	 	        }
	 	        else if(inputValStr.equals(".")){
	 	        	resultView.setText("");
	 	        }
	 	        else if(inputValStr.contains("..")){
	 	        	resultView.setText("");
	 	        }
	 	        else if(inputValStr.equals("-")){
	 	        	resultView.setText("");
	 	        }
	 	        else if(inputValStr.equals("+")){
	 	        	resultView.setText("");
	 	        }
	 	       else if(inputValStr.equals("-.")){
	 	        	resultView.setText("");
	 	        }
	 	        else{
	 	        	
	 	        	try{
		 	        	inputValue=new Double(inputValStr);
	 	       
						String fromUnit= fromSpinner.getSelectedItem().toString();
		 	        	String toUnit=toSpinner.getSelectedItem().toString();
		 	        	Double result=converter.convertVolume(inputValue, fromUnit, toUnit);
					
					
					
						String resultString=Double.toString(result);
						resultView.setText(resultString);
	 	        	}catch(NumberFormatException e){
	 	        		resultView.setText("");
	 	        	}
	 	        	
	 	        }
	 	       
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			   
			}
			  
		});
	 }
	/**
	 * Widgets are bound before the text watcher is added, because its callback uses them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vollume);
		toolbar=findViewById(R.id.toollBar);
		setSupportActionBar(toolbar);
		// The up arrow shown here is handled as android.R.id.home in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
     // For checking whether user made payment on this app
        prefs = getSharedPreferences(prefsName,
	            MODE_PRIVATE);
        // Reads false when nothing has been stored, so the ad is requested by default.
        paymentMade=prefs.getBoolean("key",false);
		Log.d("PUR", "Payment = "+ String.valueOf(paymentMade));
        if(paymentMade==false){
        	Log.d("PUR", "Payment not made");
        	adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(getString(R.string.test_device))
            .build();
            adView.loadAd(adRequest);

		    // Shows the banner once loaded and hides it with GONE on failure, so it takes no
		    // layout space.
		    adView.setAdListener(new AdListener() {
 
		       @Override
		        public void onAdLoaded() {
		        	adView.setVisibility(View.VISIBLE);
		            Log.d("Success","Yahoooo!!!");
		        }
		        
		       @Override
		        public void onAdFailedToLoad(int errorCode) {
		        	adView.setVisibility(View.GONE);
		            Log.d("Fail","Failll");
		        }
		       
		});
        }
        

		 inputField=findViewById(R.id.editText1Vollume);
		 resultView=findViewById(R.id.textView2Vollume);
		 fromSpinner= findViewById(R.id.spinner1Vollume);
		 toSpinner=findViewById(R.id.spinner2Vollume);
		 // Both spinners share one adapter over volume_units, so their unit lists are identical.
		 ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource(this,
		        	R.array.volume_units, android.R.layout.simple_spinner_dropdown_item);
		
		fromSpinner.setAdapter(adapter);
		toSpinner.setAdapter(adapter);
		
		// Spinner listeners are set up only inside this callback, so unit changes before the first
		// edit do not update the result.
		inputField.addTextChangedListener(new TextWatcher() {
			
			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				convert();// Calling Convert function
				// Only registers a listener; convert has already refreshed the result for the new
				// text.
				setFromUnitListener();
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
	}
	


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        // Home acts as back, and returning true reports the item as handled.
	        onBackPressed();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}

}
