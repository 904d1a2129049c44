// Stand-in for the chart library (not served): it keeps the data, settings and formatters the app gives it; see LineChart.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private boolean enabled = true, wordWrapEnabled;
    private float textSize = 10f, formSize = 8f, formLineWidth = 3f;
    private LegendForm form = LegendForm.SQUARE;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isWordWrapEnabled() { return wordWrapEnabled; }

    public void setWordWrapEnabled(boolean b) { wordWrapEnabled = b; }

    public float getTextSize() { return textSize; }

    /**
     * Stores the size as given, unlike the library, which clamps it to 6..24 and converts it from
     * dp to pixels.
     */
    public void setTextSize(float size) { textSize = size; }

    public float getFormSize() { return formSize; }

    public void setFormSize(float size) { formSize = size; }

    public float getFormLineWidth() { return formLineWidth; }

    public void setFormLineWidth(float width) { formLineWidth = width; }

    public LegendForm getForm() { return form; }

    public void setForm(LegendForm form) { this.form = form; }
}
