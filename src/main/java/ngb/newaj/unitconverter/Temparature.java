/*
 * Converts a temperature typed into a text field from one unit to another, with both units picked
 * from spinners, and shows the result as text. Each edit runs convert, which computes from the
 * current text and both selections and then re-attaches the to-spinner listener. Next,
 * setFromUnitListener re-attaches the from-spinner listener. Both listeners repeat the same
 * computation, and all three paths share the widget fields and overwrite inputValue. onCreate
 * binds the widgets before adding the text watcher, and it requests a banner ad when the stored
 * payment flag is false.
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

public class Temparature extends AppCompatActivity {
	 EditText inputField;
	 TextView resultView;
	 Spinner fromSpinner,toSpinner;
	 /**
	  * Holds the last parsed input. Every conversion path writes it, and it stays null until a
	  * parse succeeds.
	  */
	 Double inputValue;
	 Toolbar toolbar;
	 SharedPreferences prefs;
	 /**
	  * Read once in onCreate, and only the value false leads to an ad request.
	  */
	 boolean paymentMade;
	final String prefsName="myPrefer";
		private AdView adView;

	 /**
	  * Recomputes the result from the field text and both selections, blanking the result for
	  * partial or invalid input. It then registers the to-spinner listener so that later changes
	  * to the target unit also recompute.
	  */
	 public void convert(){
		
		 UnitConverter converter= new UnitConverter();
	        
	        String inputValStr= inputField.getText().toString();
	        
	        // These guards catch strings a user passes through while typing a number, such as a
	        // lone sign or point, and blank the result without calling the parser.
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
	        	// Strings the guards miss, such as "+." or "1.2.3", still reach the parser. Only
	        	// NumberFormatException is caught here, and it blanks the result.
	        	try{
		        	// Uses Java's double syntax, so "1e2" becomes 100.0 and "-40" becomes -40.0.
		        	inputValue=new Double(inputValStr);
					String fromUnit= fromSpinner.getSelectedItem().toString();
		        	String toUnit=toSpinner.getSelectedItem().toString();
	        	
					// The unit names are the display strings of the selected items, so
					// UnitConverter receives exactly the entries of the temp_units array.
					Double result=converter.convertTemperature(inputValue, fromUnit, toUnit);
				
					// Double.toString writes 100 as "100.0" and switches to exponent form for
					// large magnitudes, e.g. "1.0E7".
					String resultString=Double.toString(result);
					resultView.setText(resultString);
	        	}catch(NumberFormatException e){
	        		resultView.setText("");
	        	}
	        }
	        
        	
        	//Setting ToSpinner click Listener
        	toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

        		// Repeats the body of convert so that picking a new target unit updates the result
        		// from the current text without a new edit.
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
        	        	
	        				Double result=converter.convertTemperature(inputValue, fromUnit, toUnit);
        				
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
	  * Registers the source-unit listener. It is called after convert on every edit, replacing the
	  * previous listener each time.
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
						Double result=converter.convertTemperature(inputValue, fromUnit, toUnit);
					
					
					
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
	 * Widgets are looked up before the text watcher is added, because the watcher's callback uses
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_temparature);
		toolbar=findViewById(R.id.toollBar);
		setSupportActionBar(toolbar);
		// The up arrow reaches onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

     // For checking whether user made payment on this app
        prefs = getSharedPreferences(prefsName,
	            MODE_PRIVATE);
        // Defaults to false when the entry is absent, so a first run requests an ad.
        paymentMade=prefs.getBoolean("key",false);
		Log.d("PUR", "Payment = "+ String.valueOf(paymentMade));
        if(paymentMade==false){
        	Log.d("PUR", "Payment not made");
        	adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(getString(R.string.test_device))
            .build();
            adView.loadAd(adRequest);

		    // The banner is shown once the ad loads and removed from layout if loading fails.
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
        

		 inputField=findViewById(R.id.editText1Tempa);
		 resultView=findViewById(R.id.textView2Tempa);
		 fromSpinner= findViewById(R.id.spinner1Tempa);
		 toSpinner=findViewById(R.id.spinner2Tempa);
		 // One adapter over temp_units feeds both spinners, so both list the same units in the
		 // same order.
		 ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource(this,
		        	R.array.temp_units, android.R.layout.simple_spinner_dropdown_item);
		
		fromSpinner.setAdapter(adapter);
		toSpinner.setAdapter(adapter);
		
		// Spinner listeners are attached only from here, so changing a unit before the first edit
		// does not recompute.
		inputField.addTextChangedListener(new TextWatcher() {
			
			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				convert();// Calling Convert function
				// Only registers a listener and computes nothing now; convert has already updated
				// the result.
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
	        // Home acts like the back button, and returning true marks the item as handled.
	        onBackPressed();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }
	}
	

}
