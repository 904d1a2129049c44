/*
 * Shows one water quality station record passed in the fragment arguments. init reads the
 * serialized bean, copies its fields into the view model's observable values for data binding,
 * draws a twelve-month line chart and sets the toolbar title. initViewModel must assign
 * waterFunctionModel before getDataBindingConfig or init reads it. The chart plots water classes
 * as Roman-numeral grades turned into numbers by strToF: the current month gets one grade and the
 * other eleven months get another. The axes and value formatters share the ChartConfig instance
 * from getInstance.
 */
package com.zenlemex.xcapp.module.patrol.`fun`

import android.graphics.Color
import android.graphics.DashPathEffect
import android.icu.util.Calendar
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import app.common.ext.initToolbar
import chart.formatters.ChartConfig
import chart.formatters.DecimalValueFormatter
import chart.formatters.GradeAxisFormatter
import chart.formatters.GradeValueFormatter
import chart.formatters.MonthValueFormatter
import com.zenlemex.hbhzz.BR
import com.zenlemex.base_library.base.BaseVmFragment
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.base_library.util.log
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.databinding.FragmentWaterfunctionBinding
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel
import com.zenlemex.xcapp.module.patrol.WaterFunctionModel
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.text.DecimalFormat

class WaterFunctionFragment : BaseVmFragment<FragmentWaterfunctionBinding>() {
    /**
     * Reading this lateinit property before initViewModel assigns it throws
     * UninitializedPropertyAccessException, so getDataBindingConfig and init depend on
     * initViewModel having run first.
     */
    lateinit var waterFunctionModel: WaterFunctionModel

    /**
     * Stays null when the arguments have no "bean" entry; init then skips every field, the chart
     * and the toolbar.
     */
    private var bean : HzzWqStaCtrlListModel? = null

    /**
     * requireView throws if the view is not yet created, so this is only safe once the layout
     * exists. The back action uses a safe call, so nothing happens if nav() returns null.
     */
    private fun initToolbar(title: String) {
        mActivity.setSupportActionBar(requireView().findViewById(R.id.toolbar))
        requireView().findViewById<CenterTitleToolbar>(R.id.toolbar).initToolbar(
            mContext,
            title
        ) {
            nav()?.navigateUp()
        }
    }

    /**
     * Maps the Roman numerals Ⅰ to Ⅵ onto 1f to 6f, so "Ⅳ" gives 4f. Null, blank or any other text
     * falls through to 0f.
     */
    private fun strToF(str:String?):Float{
        return when (str) {
            "Ⅰ" -> {
                1.0f
            }
            "Ⅱ" -> {
                2.0f
            }
            "Ⅲ" -> { 3.0f }
            "Ⅳ" -> {
                4.0f
            }
            "Ⅴ" -> { 5.0f }
            "Ⅵ" -> { 6.0f }
            else -> { 0.0f }
        }
    }

    /**
     * Binds the same view model instance under BR.vm, so the layout's value1 to value7 bindings
     * read the values that init sets.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val config = DataBindingConfig(
            com.zenlemex.hbhzz.R.layout.fragment_waterfunction,
            waterFunctionModel
        )
        config.put(BR.vm, waterFunctionModel)
        return config
    }

    /**
     * Must name the same layout as getDataBindingConfig.
     */
    override fun getLayoutId(): Int {
        return com.zenlemex.hbhzz.R.layout.fragment_waterfunction
    }

    /**
     * android.icu.util.Calendar, used for the current month in setupLineChart, needs API 24
     * (Android N).
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun init(savedInstanceState: Bundle?) {
        // A missing key yields null through the nullable cast, but a value of another type throws
        // ClassCastException.
        bean = arguments?.getSerializable("bean") as HzzWqStaCtrlListModel?
        bean.toString().log()
        bean?.let {
            // Each field shows "-" when it is null or blank, so the layout never gets an empty
            // value.
            waterFunctionModel.value1.value = (if(bean?.stlc.isNullOrBlank()) "-" else bean?.stlc)
            waterFunctionModel.value2.value = (if(bean?.tm.isNullOrBlank()) "-" else bean?.tm)
            waterFunctionModel.value3.value = (if(bean?.wqtpText.isNullOrBlank()) "-" else bean?.wqtpText)
            waterFunctionModel.value4.value = (if(bean?.wqTypeText.isNullOrBlank()) "-" else bean?.wqTypeText)
            waterFunctionModel.value5.value = (if(bean?.mespest.isNullOrBlank()) "-" else bean?.mespest)

            // The year-on-year and month-on-month texts are wrapped in a fixed prefix and
            // parentheses, or shown as "-" when blank.
            waterFunctionModel.value6.value = (if(bean?.wqYoyText.isNullOrBlank()) "-" else ("下降(" + (bean?.wqYoyText) + ")"))
            waterFunctionModel.value7.value = (if(bean?.wqChainText.isNullOrBlank()) "-" else ("下降(" + (bean?.wqChainText) + ")"))

            // The first argument gives the grade for the other months and the second gives the
            // grade for the current month.
            setupLineChart(bean?.wqtpText, bean?.wqTypeText)

            // Only type "1" gets the first title; any other value, null included, gets the second.
            if (it.type == "1")
                initToolbar("环保人工水质")
            else
                initToolbar("水功能区水质")
        }
    }

    /**
     * If the binding or its lineChart is null, nothing is drawn. A chart that already holds a data
     * set only has its entries replaced, so styling and axis setup run only on the first call.
     */
    private fun setupLineChart(wqtpText: String?, water: String?) {
        mBinding?.lineChart?.let { chart ->
            val config =
                ChartConfig.getInstance()
            config.setChart(chart)
            //设置描述
            val description = Description()
            description.text = " "
            chart.description = description
            chart.setNoDataText("没有数据")
            chart.setNoDataTextColor(Color.BLUE)
            chart.setDrawGridBackground(false)
            chart.setDrawBorders(false)
            val list: ArrayList<Entry> = ArrayList()


            if (wqtpText != null) {
                wqtpText.log()
            }
            // A blank first grade defaults to "Ⅲ", giving y0 = 3f, while a blank current grade
            // becomes 0f. For example, "Ⅱ" and "Ⅳ" give y0 = 2f and y1 = 4f.
            var y0 = strToF(if (wqtpText.isNullOrBlank()) "Ⅲ" else wqtpText!!)
            var y1 = strToF(if (water.isNullOrBlank()) "" else water!!)
            val calendar = Calendar.getInstance()
            // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3.
            val thisM = calendar[Calendar.MONTH]+1
            thisM.toString().log("月份")

            // In March, thisM - 1 = 2, so only the entry at x = 2 takes y1 and the other eleven
            // entries take y0.
            for (i in 0..11) {
                if (i == thisM-1) {
                    list.add(Entry(i.toFloat(), y1))
                } else {
                    list.add(Entry(i.toFloat(), y0))
                }}

            if (chart != null) {
                // Reusing the first data set keeps its colours and formatter; both notify calls
                // are needed so the data and then the chart recompute their bounds.
                if (chart.data != null &&
                    chart.data.dataSetCount > 0
                ) {
                    val set1 = chart.data.getDataSetByIndex(0) as LineDataSet
                    set1.entries = list
                    chart.data.notifyDataChanged()
                    chart.notifyDataSetChanged()
                } else {
                    //color
                    var blankLineColor = "#259DFF"
                    var blankFillColor =
                        Color.parseColor(blankLineColor)
                    //设置曲线值的名称
                    val set1 = LineDataSet(list, "")
                    set1.color = blankFillColor
                    set1.setCircleColor(blankFillColor)
                    set1.circleHoleRadius = 3f
                    set1.circleRadius = 5f
                    set1.lineWidth = 2f
                    set1.isHighlightEnabled = true
                    // Draws the line as 5-pixel dashes with 5-pixel gaps, starting at phase 0.
                    set1.enableDashedLine(5f, 5f, 0f)
                    set1.setHighLightColor(Color.RED)
                    set1.setValueTextSize(9f)
                    //设置曲线值的圆点是实心还是空心
                    set1.setDrawCircleHole(false)
                    val decimalFormat = DecimalFormat("###,###,##0")
                    //设置折线上显示数据的格式
                    set1.setValueFormatter(DecimalValueFormatter(config, decimalFormat))
                    set1.circleHoleColor = Color.BLACK
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set1) // add the data sets
                    //构建一个LineData 将dataSets放入
                    val lineData = LineData(dataSets)
                    // This later call replaces the DecimalValueFormatter set above, so point
                    // labels come from GradeValueFormatter.
                    set1.setValueFormatter(GradeValueFormatter(config))
                    //将数据插入
                    chart.data = lineData
                    //刷新
                    chart.invalidate()
                    //设置X轴
                    val xAxis = chart.xAxis
                    xAxis.isEnabled = true
                    xAxis.setDrawAxisLine(true)
                    xAxis.setDrawGridLines(true)
                    xAxis.position = XAxis.XAxisPosition.BOTTOM
                    xAxis.textSize = 8f
                    xAxis.enableGridDashedLine(10f, 10f, 0f)
                    xAxis.labelRotationAngle = 10f
                    // The label count is clamped to between 2 and 25. With 12 months it is 12, and
                    // the axis spans -0.5 to 11.5, so each point sits half a slot in from the
                    // edges.
                    val x_size = if (config.getMonths().size > 25) 25 else config.getMonths().size
                    xAxis.labelCount = if (x_size < 2) 2 else x_size
                    xAxis.axisMinimum = -0.5f
                    xAxis.axisMaximum = config.getMonths().size - 0.5f
                    //设置X轴显示的内容 X轴上数据
                    xAxis.valueFormatter = MonthValueFormatter(config)
                    chart.axisRight.isEnabled = false
                    //设置左边 Y轴
                    val yAxis = chart.axisLeft
                    // The grade axis uses the same half-slot margin, so with 6 grades it runs from
                    // -0.5 to 5.5.
                    yAxis.axisMinimum = -0.5f
                    yAxis.axisMaximum = config.getGrades().size - 0.5f
                    yAxis.textSize = 8f
                    yAxis.enableGridDashedLine(5f, 5f, 0f)
                    yAxis.setDrawZeroLine(true)
                    val y_size = if (config.getGrades().size > 25) 25 else config.getGrades().size
                    yAxis.labelCount = if (y_size < 2) 2 else y_size
                    //设置Y轴显示的内容 Y轴上数据
                    yAxis.valueFormatter = GradeAxisFormatter(config)
                    chart.setTouchEnabled(true)
                    chart.isDragEnabled = true
                    // setScaleEnabled sets both axes, and the next two calls switch each back on,
                    // so pinch and double-tap zoom work on X and Y.
                    chart.setScaleEnabled(false)
                    chart.setScaleXEnabled(true)
                    chart.setScaleYEnabled(true)
                    chart.setPinchZoom(true)
                    chart.isDoubleTapToZoomEnabled = true
                    chart.isHighlightPerDragEnabled = true
                    chart.isDragDecelerationEnabled = true
                    chart.dragDecelerationFrictionCoef = 0.99f
                    val legend = chart.legend
                    legend.textSize = 10f
                    // With the legend disabled, the form, size and wrap settings below are not
                    // shown.
                    legend.isEnabled = false
                    legend.form = Legend.LegendForm.CIRCLE
                    legend.formSize = 10f
                    legend.isWordWrapEnabled = true
                    legend.formLineWidth = 10f
                }
            }
        }
    }

    /**
     * Assigns the property that getDataBindingConfig and init read.
     */
    override fun initViewModel() {
        waterFunctionModel = getFragmentViewModel(WaterFunctionModel::class.java)
    }
}
