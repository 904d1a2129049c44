/*
 * Adds no behaviour to DefaultValueFormatter; the constructor only calls its no-argument super
 * constructor.
 */
package chart.formatters;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends DefaultValueFormatter {

    public DecimalValueFormatter(ChartConfig config, DecimalFormat decimalFormat) {
        super();
    }
}
