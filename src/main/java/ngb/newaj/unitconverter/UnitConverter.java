/*
 * Converts a number between two named units of one kind. Time, volume and weight all go through
 * scale, which multiplies by the source unit's factor and divides by the target's. Temperature is
 * computed by formula through Celsius. Unit names must match the map keys or the temperature
 * strings exactly.
 */
package ngb.newaj.unitconverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts a value between the unit names that the screens' spinners hand it. Time, volume and
 * weight units are scaled through their factor to the smallest unit of their list; temperatures
 * go through Celsius.
 */
class UnitConverter {
    /**
     * Each factor is how many base units (Second, Millilitre, Milligram) one unit holds, so two
     * units of one kind divide out to their ratio.
     */
    private static final Map<String, Double> factors = new HashMap<String, Double>();
    static {
        factors.put("Second", 1.0);
        factors.put("Minute", 60.0);
        factors.put("Hour", 3600.0);
        factors.put("Day", 86400.0);
        factors.put("Week", 604800.0);
        factors.put("Millilitre", 1.0);
        factors.put("Litre", 1000.0);
        factors.put("Cubic metre", 1000000.0);
        factors.put("Gallon (US)", 3785.411784);
        factors.put("Milligram", 1.0);
        factors.put("Gram", 1000.0);
        factors.put("Kilogram", 1000000.0);
        factors.put("Pound", 453592.37);
        factors.put("Ounce", 28349.523125);
    }

    /**
     * Example: 1 Week to Day gives 1 × 604800 / 86400 = 7. A name absent from factors makes get
     * return null, and unboxing that throws NullPointerException.
     */
    private Double scale(Double value, String fromUnit, String toUnit) {
        return value * factors.get(fromUnit) / factors.get(toUnit);
    }

    /**
     * Any name other than Fahrenheit or Kelvin is treated as Celsius, on either side. Example: 100
     * Fahrenheit to Kelvin is (100 − 32) × 5 / 9 = 37.777…, plus 273.15 = 310.927….
     */
    public Double convertTemperature(Double value, String fromUnit, String toUnit) {
        double celsius = value;
        if (fromUnit.equals("Fahrenheit"))
            celsius = (value - 32) * 5 / 9;
        else if (fromUnit.equals("Kelvin"))
            celsius = value - 273.15;
        if (toUnit.equals("Fahrenheit"))
            return celsius * 9 / 5 + 32;
        if (toUnit.equals("Kelvin"))
            return celsius + 273.15;
        return celsius;
    }

    public Double convertTime(Double value, String fromUnit, String toUnit) {
        return scale(value, fromUnit, toUnit);
    }

    public Double convertVolume(Double value, String fromUnit, String toUnit) {
        return scale(value, fromUnit, toUnit);
    }

    public Double convertWeight(Double value, String fromUnit, String toUnit) {
        return scale(value, fromUnit, toUnit);
    }
}
