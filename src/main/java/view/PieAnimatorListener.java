/*
 * Maps each animated value onto the pie chart's sweep angle, expansion fraction and fade alpha,
 * then requests a redraw. Values below 360 sweep the pie open; higher values keep a full circle
 * and grow the expansion.
 */
package view;

import android.animation.ValueAnimator;

import com.zenlemex.xcapp.common.customview.PieChartView;

public class PieAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PieChartView pieChart;

    public PieAnimatorListener(PieChartView pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float firstRound = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (firstRound < 360.0f) {
            this.pieChart.sweepAngle = firstRound;
            this.pieChart.expandFraction = 0.0f;
            this.pieChart.fadeAlpha = 0;
        } else if (firstRound >= 360.0f) {
            this.pieChart.sweepAngle = 360.0f;
            // Expansion is the amount past 360 as a fraction of 360, so 540 gives 0.5. Alpha rises
            // only after that point: 630 gives expansion 0.75 and alpha (0.25/0.5)*255 = 127.
            this.pieChart.expandFraction = (firstRound - 360.0f) / 360.0f;
            if (this.pieChart.expandFraction > 0.5f) {
                this.pieChart.fadeAlpha = (int) (((this.pieChart.expandFraction - 0.5f) / 0.5f) * ((float) 255));
            } else {
                this.pieChart.fadeAlpha = 0;
            }
        } else if (firstRound == 720.0f) {
            this.pieChart.sweepAngle = 360.0f;
            this.pieChart.expandFraction = 1.0f;
            this.pieChart.fadeAlpha = 255;
        }
        this.pieChart.postInvalidate();
    }

}
