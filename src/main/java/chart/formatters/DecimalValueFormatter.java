package chart.formatters;

import f.i.b.a.e.f_2;

import java.text.DecimalFormat;

/**
 * Overrides no method, so it behaves exactly as f_2.
 */
public class DecimalValueFormatter extends f_2 {

    public DecimalValueFormatter(ChartConfig config, DecimalFormat decimalFormat) {
        super();
    }
}
