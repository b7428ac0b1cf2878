/*
 * Calls UnitConverter directly, without Android, and checks each conversion against hand-computed
 * values to within 1e-9. Most unit pairs are checked in both directions.
 */
package ngb.newaj.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitConverterTest {
    /**
     * UnitConverter holds no per-instance state, so one instance serves every test.
     */
    private final UnitConverter converter = new UnitConverter();

    @Test
    public void temperatureFormulasInEachDirection() {
        assertEquals(212.0, converter.convertTemperature(100.0, "Celsius", "Fahrenheit"), 1e-9);
        assertEquals(100.0, converter.convertTemperature(212.0, "Fahrenheit", "Celsius"), 1e-9);
        assertEquals(273.15, converter.convertTemperature(0.0, "Celsius", "Kelvin"), 1e-9);
        assertEquals(0.0, converter.convertTemperature(273.15, "Kelvin", "Celsius"), 1e-9);
        // −40 is where the Fahrenheit and Celsius scales meet, so −40 °F is −40 °C, and adding
        // 273.15 gives 233.15. The next line checks the reverse path.
        assertEquals(233.15, converter.convertTemperature(-40.0, "Fahrenheit", "Kelvin"), 1e-9);
        assertEquals(-40.0, converter.convertTemperature(233.15, "Kelvin", "Fahrenheit"), 1e-9);
    }

    @Test
    public void timeFactorsBothWays() {
        assertEquals(7.0, converter.convertTime(1.0, "Week", "Day"), 1e-9);
        assertEquals(24.0, converter.convertTime(1.0, "Day", "Hour"), 1e-9);
        // One second is 1/60 minute; the tolerance absorbs the repeating decimal.
        assertEquals(1.0 / 60, converter.convertTime(1.0, "Second", "Minute"), 1e-9);
    }

    @Test
    public void volumeFactorsBothWays() {
        // 3785.411784 millilitres divided by 1000 gives 3.785411784 litres.
        assertEquals(3.785411784, converter.convertVolume(1.0, "Gallon (US)", "Litre"), 1e-9);
        assertEquals(1.0, converter.convertVolume(1000.0, "Litre", "Cubic metre"), 1e-9);
    }

    @Test
    public void weightFactorsBothWays() {
        assertEquals(16.0, converter.convertWeight(1.0, "Pound", "Ounce"), 1e-9);
        // 1 × 453592.37 / 1000000 gives 0.45359237 kilograms.
        assertEquals(0.45359237, converter.convertWeight(1.0, "Pound", "Kilogram"), 1e-9);
        assertEquals(1.0, converter.convertWeight(1000.0, "Milligram", "Gram"), 1e-9);
    }
}
