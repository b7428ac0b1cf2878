/*
 * Converts a typed weight between two units picked in spinners and shows the result in a text
 * view. Each text change runs updateConversion, which converts at once and attaches a listener to
 * the target spinner. It then runs setUnitListener, which attaches one to the source spinner, so
 * spinner changes only recompute after the first keystroke. Partial input such as "", ".", "-",
 * "+", "-." or anything containing ".." clears the result, and other unparseable text clears it
 * through NumberFormatException. A boolean stored in shared preferences decides whether a banner
 * ad is requested.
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

public class Weight extends AppCompatActivity {
    EditText editText;
    TextView resultText;
    Spinner fromSpinner, toSpinner;
    /**
     * Holds the last parsed number and is written by all three conversion paths.
     */
    Double inputValue;
    Toolbar toolbar;
    SharedPreferences preferences;
    boolean isPaid;
    private AdView adView;
    /**
     * Name of the preferences file whose "key" boolean is read in onCreate.
     */
    final String prefsName="myPrefer";
    /**
     * Reads the typed text and both selected unit labels, asks UnitConverter.convertWeight for the
     * result and shows it. It also re-registers the target spinner's listener on every call, and a
     * spinner keeps only one such listener, so each call replaces the previous one.
     */
    public void updateConversion()
    {
        UnitConverter converter=new UnitConverter();
        String inputText = editText.getText().toString();
        // Incomplete numeric input clears the result instead of converting
        if (inputText.equals(""))
            resultText.setText("");
        else if (inputText.equals("."))
            resultText.setText("");
        else if (inputText.contains(".."))
            resultText.setText("");
        else if (inputText.equals("-"))
            resultText.setText("");
        else if (inputText.equals("+"))
            resultText.setText("");
        else if (inputText.equals("-."))
            resultText.setText("");
        else {
            try {
                // Parsing follows Double.valueOf, so "1e3" becomes 1000.0 and surrounding spaces
                // are trimmed, while "1-" throws and falls to the catch below.
                inputValue = new Double(inputText);
                String fromUnit=fromSpinner.getSelectedItem().toString();
                String toUnit=toSpinner.getSelectedItem().toString();
                // The selected labels from the weight_units array are passed as the unit names, so
                // those labels must be the names convertWeight recognises.
                Double result=converter.convertWeight(inputValue,fromUnit,toUnit);
                // Double.toString switches to exponent form outside the range of 10^-3 to 10^7;
                // for example, 10000000.0 shows as 1.0E7.
                String text = Double.toString(result);
                resultText.setText(text);
            } catch (NumberFormatException e) {
                resultText.setText("");
            }
        }
        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Repeats the outer checks so picking a new target unit recomputes from the
                // current text.
                UnitConverter converter=new UnitConverter();
                String inputText = editText.getText().toString();
                if (inputText.equals(""))
                    resultText.setText("");
                else if (inputText.equals("."))
                    resultText.setText("");
                else if (inputText.contains("..")) {
                    resultText.setText("");
                } else if (inputText.equals("-"))
                    resultText.setText("");
                else if (inputText.equals("+"))
                    resultText.setText("");
                else if (inputText.equals("-."))
                    resultText.setText("");
                else {
                    try {
                        inputValue = new Double(inputText);
                        String fromUnit = fromSpinner.getSelectedItem().toString();
                        String toUnit = toSpinner.getSelectedItem().toString();
                        Double result = converter.convertWeight(inputValue, fromUnit, toUnit);
                        String text = Double.toString(result);
                        resultText.setText(text);
                    } catch (NumberFormatException e) {
                        resultText.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    public void setUnitListener()
    {
        // Mirrors the target spinner's handler for the source spinner and is likewise
        // re-registered on each text change.
        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                UnitConverter converter=new UnitConverter();
                String inputText = editText.getText().toString();
                if (inputText.equals(""))
                    resultText.setText("");
                else if (inputText.equals("."))
                    resultText.setText("");
                else if (inputText.contains(".."))
                {
                    resultText.setText("");
                }
                else if (inputText.equals("-"))
                    resultText.setText("");
                else if (inputText.equals("+"))
                    resultText.setText("");
                else if(inputText.equals("-."))
                    resultText.setText("");
                else {
                    try {
                        inputValue = new Double(inputText);
                        String fromUnit=fromSpinner.getSelectedItem().toString();
                        String toUnit=toSpinner.getSelectedItem().toString();
                        Double result=converter.convertWeight(inputValue,fromUnit,toUnit);
                        String text = Double.toString(result);
                        resultText.setText(text);
                    } catch (NumberFormatException e) {
                        resultText.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight);
        toolbar = findViewById(R.id.toollBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Mode 0 is Context.MODE_PRIVATE.
        preferences=getSharedPreferences(prefsName,0);
        // Defaults to false, so ads are requested unless true has been stored under "key".
        isPaid=preferences.getBoolean("key", false);
        Log.d("PUR","Payment = "+String.valueOf(isPaid));
        if(!isPaid)
        {
            Log.d("PUR","Payment not made");
            adView=findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(getString(R.string.test_device))
                    .build();
            adView.loadAd(adRequest);
            // The ad view is shown only once an ad arrives and is removed from layout on failure,
            // so no empty banner space remains.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                    Log.d("Success", "Yahoooo!!!");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adView.setVisibility(View.GONE);
                    Log.d("Fail", "Failll");
                }
            });
        }
        // These views must be bound before the text watcher is attached, because its callback
        // reads all four of them.
        editText = findViewById(R.id.editText1Weight);
        resultText = findViewById(R.id.textView2Weight);
        fromSpinner = findViewById(R.id.spinner1Weight);
        toSpinner = findViewById(R.id.spinner2Weight);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.weight_units, android.R.layout.simple_spinner_dropdown_item);


        // Both spinners share one adapter, so they list the same units.
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s,
                                      int start, int before,
                                      int count) {
                // Converts first, then attaches the source spinner's listener; the target
                // spinner's listener was already attached inside updateConversion.
                updateConversion();
                setUnitListener();

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the action bar only shows the up arrow.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves the same as the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }
}
