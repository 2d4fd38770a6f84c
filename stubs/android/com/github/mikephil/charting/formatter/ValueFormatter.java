// Stand-in for MPAndroidChart's formatter class of the same name (the chart library is not served
// here): what turns a value on a chart's axis into its label.
package com.github.mikephil.charting.formatter;

/** Turns a chart value into the text shown for it; by default the number itself. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
