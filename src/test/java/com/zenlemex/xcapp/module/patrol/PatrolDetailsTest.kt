/*
 * Checks three patrol detail screens. Each is opened through RecordScreens, with a serialized
 * model as "bean" where the screen takes one. The test idles the main looper and then reads the
 * screen's texts and toolbar title. For water function it also reads the MPAndroidChart LineChart:
 * its entries, its value formatter and the x-axis label formatter. The water quality screen
 * belongs to no app graph; RecordScreens adds it as a destination, and the test checks only that
 * its binding was created.
 */
package com.zenlemex.xcapp.module.patrol

import android.icu.util.Calendar
import android.os.Bundle
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel
import com.zenlemex.xcapp.model.WrPdoBListModel
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import com.zenlemex.xcapp.module.patrol.water.WaterQualityFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The water function chart, the outfall values and the water quality screen. */
@RunWith(RobolectricTestRunner::class)
class PatrolDetailsTest {
    /**
     * Returns the text of the TextView [id] under [root] as a plain string.
     */
    private fun text(root: android.view.View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun waterFunctionShowsTextsAndTwelveMonthGrades() {
        // The model carries one empty field and one null field; the screen is expected to show "-"
        // for textValue5 and textValue7.
        val bean = HzzWqStaCtrlListModel(stlc = "府河大桥", tm = "2024-05-01", wqtpText = "Ⅲ", wqTypeText = "Ⅴ",
            mespest = "", wqYoyText = "1.2%", wqChainText = null, type = "1")
        val (activity, _) = RecordScreens.open(R.id.action_mainFragment_to_waterFunctionFragment, Bundle().apply { putSerializable("bean", bean) })
        // The open path already ran some frames; this idle runs whatever else the screen posted,
        // such as filling the chart.
        shadowOf(Looper.getMainLooper()).idle()
        val root = RecordScreens.current(activity).requireView()
        assertEquals("府河大桥", text(root, R.id.textValue1))
        assertEquals("-", text(root, R.id.textValue5))
        assertEquals("下降(1.2%)", text(root, R.id.textValue6))
        assertEquals("-", text(root, R.id.textValue7))
        assertEquals("环保人工水质", root.findViewById<CenterTitleToolbar>(R.id.toolbar).title.toString())
        val set = root.findViewById<LineChart>(R.id.chart1).data.getDataSetByIndex(0) as LineDataSet
        // Calendar.MONTH is zero-based, so the current month's entry index equals it. In March,
        // for example, month is 2, so entry 2 must be 5 and the other eleven must be 3.
        val month = Calendar.getInstance()[Calendar.MONTH]
        assertEquals(12, set.entries.size)
        set.entries.forEachIndexed { i, e -> assertEquals(if (i == month) 5f else 3f, e.y) }
        // A y value of 5 is labelled "V类" on the chart.
        assertEquals("V类", set.valueFormatter.getFormattedValue(5f))
        // The x value 2 is labelled "03月": labels are the index plus one, padded to two digits.
        assertEquals("03月", root.findViewById<LineChart>(R.id.chart1).xAxis.valueFormatter.getAxisLabel(2f, null))
    }

    @Test
    fun outfallShowsItsNineValuesAndAreaTitle() {
        val bean = WrPdoBListModel(pdoCd = "PW-001", wrPdoBExt = WrPdoBListModel.WrPdoBExt("江岸区"), powTpNm = "工业",
            pdoScaNm = "规模以上", emisTpNm = "连续", pdoNm = "一号排口", pdoLat = 30.59, addr = "沿江大道")
        val (activity, _) = RecordScreens.open(R.id.action_mainFragment_to_outfallFragment, Bundle().apply { putSerializable("bean", bean) })
        shadowOf(Looper.getMainLooper()).idle()
        val root = RecordScreens.current(activity).requireView()
        // Nine texts in the order of the ids. textG and textH both show the emission type "连续".
        assertEquals(listOf("PW-001", "江岸区", "工业", "规模以上", "连续", "连续", "一号排口", "30.59", "沿江大道"),
            listOf(R.id.textC, R.id.textD, R.id.textE, R.id.textF, R.id.textG, R.id.textH, R.id.textI, R.id.textJ, R.id.textK).map { text(root, it) })
        // The title is the area name from wrPdoBExt followed by "排污口信息".
        assertEquals("江岸区排污口信息", root.findViewById<CenterTitleToolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun waterQualityScreenOpens() {
        val (activity, _) = RecordScreens.open(R.id.waterQualityFragment, null)
        shadowOf(Looper.getMainLooper()).idle()
        // A non-null mBinding shows that the fragment inflated its view; the cast also checks
        // which fragment is shown.
        assertNotNull((RecordScreens.current(activity) as WaterQualityFragment).mBinding)
    }
}
