/*
 * Collects a start time and a duration from four wheels in a bottom dialog and turns them into
 * display labels and epoch millis. bindView fills the wheels and wires their listeners, then
 * getDefaultData snapshots the current time, that time plus two hours and the next three
 * midnights. refreshUp, refreshHours and refreshMin shorten the hour and minute lists so that the
 * earliest time offered is two hours from now. refreshText reads the wheels, parses the start,
 * adds the duration and writes the end label. getDefaultData must run before the other refresh
 * methods, because they read its lateinit calendars.
 */
package com.soldavan.cy.mvp.ui.widget

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnTimeSelectResult
import com.zyyoona7.wheel.WheelView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import me.shaohui.bottomdialog.BaseBottomDialog

/**
 * Bottom dialog with wheels for day, hour, minute and duration in hours; on confirm it reports the
 * start and end as labels, epoch millis and the duration. The listener comes in through the
 * constructor, which the ValidFragment lint check would otherwise flag. Its default gives the
 * no-argument constructor that re-creation needs; a re-created dialog has no listener, so confirm
 * only closes it.
 */
@SuppressLint("ValidFragment")
class TimeSelectorPop(val onTimeSelectResult: OnTimeSelectResult? = null) : BaseBottomDialog() {

    /**
     * Start and end of the picked range in epoch millis; each refreshText call rewrites both, and
     * the confirm handler passes them on.
     */
    private var startTimeLong: Long = 0L
    private var endTimeLong: Long = 0L
    /**
     * Duration in whole hours, parsed from the selected wheelLeyed label, so 1 to 8.
     */
    private var deleyTime = 0

    /**
     * Assigned in bindView; a refresh method that runs before that throws, because these are
     * lateinit.
     */
    lateinit var wheelDay: WheelView<String>
    lateinit var wheelHours: WheelView<String>
    lateinit var wheelMin: WheelView<String>
    lateinit var wheelLeyed: WheelView<String>
    lateinit var textView: TextView;

    var data = 0L
    var str_day: String? = "明天"
    var str_hours: String? = "00时"
    var str_min: String? = "00分"
    var str_leyed: String? = "2小时"

    lateinit var text: String

    /**
     * Set only when getDefaultData runs, so these times stay fixed while the dialog is open.
     */
    private lateinit var thisTime: Calendar
    private lateinit var thisTimeAdd2Hours: Calendar
    /**
     * Midnights at the start of the next one, two and three days; they decide which day a chosen
     * or computed time falls on.
     */
    private lateinit var nextDay00Time: Calendar
    private lateinit var nextnextDay00Time: Calendar
    private lateinit var nextnextnextDay00Time: Calendar

    /**
     * Parsing also accepts a month or day written with one digit, which is the form the date
     * strings in this class use.
     */
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    /**
     * Labels such as "今天 09:30 开始" that are handed to the listener on confirm.
     */
    private var startTimeStr = ""
    private var endTimeStr = ""

    override fun bindView(v: View) {

        wheelDay = v.findViewById(R.id.wheel_day)
        wheelHours = v.findViewById(R.id.wheel_hours)
        wheelMin = v.findViewById(R.id.wheel_min)
        wheelLeyed = v.findViewById(R.id.wheel_leyed)
        textView = v.findViewById(R.id.tv_result_str)

        val tvCancel = v.findViewById<TextView>(R.id.tv_cancle)
        val tvSure = v.findViewById<TextView>(R.id.tv_sure)

        tvCancel.setOnClickListener {
            dismiss()
        }

        // Recomputes from the current wheel positions, so the listener gets values that match the
        // wheels even if no selection event fired; with no listener, confirm only dismisses.
        tvSure.setOnClickListener {

            refreshText()
            refreshText()

            onTimeSelectResult?.onResult(startTimeStr, startTimeLong, endTimeStr, endTimeLong, deleyTime)

            dismiss()
        }

        // Positions 0, 1 and 2 stand for today, tomorrow and the day after; the when blocks below
        // compare against these exact labels.
        wheelDay.data = listOf("今天", "明天", "后天")
        wheelDay.setTextSize(20f, true)
        wheelDay.setAutoFitTextSize(true)
        wheelDay.setSoundEffect(true)
        wheelDay.setSelectedItemPosition(0, true)
        wheelDay.setLineSpacing(5f, true)
        // For "今天", refreshUp re-applies the earliest-time lists and may move the wheel to "明天".
        // For the other days, hours are rebuilt first and minutes second, because refreshMin reads
        // the selected hour.
        wheelDay.setOnItemSelectedListener { view, data, position ->
            Logger.d(data)
            str_day = data

            when (wheelDay.getSelectedItemData()) {
                "今天" -> {
                    refreshUp()
                }

                "明天" -> {
                    refreshHours()
                    refreshMin()
                }

                "后天" -> {
                    refreshHours()
                    refreshMin()
                }
            }
            refreshText()
        }

        // Labels "1小时" to "8小时"; position 3 makes "4小时" the initial duration.
        val dataLeyed = mutableListOf<String>()
        for (j in 1..8) {
            dataLeyed.add(j.toString() + "小时")
        }
        wheelLeyed.data = dataLeyed
        wheelLeyed.setTextSize(20f, true)
        wheelLeyed.setLineSpacing(5f, true)
        wheelLeyed.setSoundEffect(true)
        wheelLeyed.setSelectedItemPosition(3)
        wheelLeyed.setOnItemSelectedListener { v, data, position ->
            Logger.d(data)
            str_leyed = data
            refreshText()
        }

        // Full 00 to 23 list; refreshUp replaces it at the end of bindView.
        val dataHour = mutableListOf<String>()
        for (j in 0..23) {
            if (j < 10) {
                dataHour.add("0${j}点");
            } else {
                dataHour.add("${j}点");
            }
        }
        wheelHours.data = dataHour
        wheelHours.setTextSize(20f, true)
        wheelHours.setSoundEffect(true)
        wheelHours.setAutoFitTextSize(true)
        wheelHours.setLineSpacing(5f, true)
        // A new hour can change the minute floor. For example, if the earliest allowed time is
        // 14:25, picking 14 gives minutes from 25, and any other hour gives 00 to 59.
        wheelHours.setOnItemSelectedListener { v, data, position ->
            Logger.d(data)
            str_hours = data
            refreshMin()
            refreshText()
        }

        val dataMin = mutableListOf<String>()
        for (j in 0..59) {
            if (j < 10) {
                dataMin.add("0${j}分");
            } else {
                dataMin.add("${j}分");
            }
        }
        wheelMin.data = dataMin
        wheelMin.setTextSize(20f, true)
        wheelMin.setSoundEffect(true)
        wheelMin.setAutoFitTextSize(true)
        wheelMin.setLineSpacing(5f, true)
        wheelMin.setOnItemSelectedListener { v, data, position ->
            Logger.d(data)
            str_min = data
            refreshText()
        }

        // Calendars come first because refreshUp and refreshText read them; refreshText runs last
        // so the label reflects the shortened lists.
        getDefaultData()
        refreshUp()
        refreshText()
    }

    //处理默认时间数据
    private fun getDefaultData() {
        // Calendar.HOUR added to a Calendar shifts the absolute time, so 23:10 becomes 01:10 on
        // the next day.
        thisTime = Calendar.getInstance(Locale.CHINA)
        thisTimeAdd2Hours = Calendar.getInstance(Locale.CHINA)
        thisTimeAdd2Hours.add(Calendar.HOUR, 2)

        // Midnight is found by adding a day, writing that date as "year-month-day 00:00" and
        // parsing it back, which drops the time of day. Month gets +1 because Calendar months are
        // zero-based. The next two blocks do the same for 2 and 3 days ahead.
        val tempCalendarlll = Calendar.getInstance(Locale.CHINA)
        tempCalendarlll.add(Calendar.DAY_OF_YEAR, 1)
        tempCalendarlll.time = simpleDateFormat.parse(
            "${tempCalendarlll.get(Calendar.YEAR)}-${tempCalendarlll.get(
                Calendar.MONTH
            ) + 1}-${tempCalendarlll.get(Calendar.DAY_OF_MONTH)} 00:00"
        )
        nextDay00Time = tempCalendarlll

        val tempCalendarlll_2 = Calendar.getInstance(Locale.CHINA)
        tempCalendarlll_2.add(Calendar.DAY_OF_YEAR, 2)
        tempCalendarlll_2.time = simpleDateFormat.parse(
            "${tempCalendarlll_2.get(Calendar.YEAR)}-${tempCalendarlll_2.get(
                Calendar.MONTH
            ) + 1}-${tempCalendarlll_2.get(Calendar.DAY_OF_MONTH)} 00:00"
        )
        nextnextDay00Time = tempCalendarlll_2

        val tempCalendarlll_3 = Calendar.getInstance(Locale.CHINA)
        tempCalendarlll_3.add(Calendar.DAY_OF_YEAR, 3)
        tempCalendarlll_3.time = simpleDateFormat.parse(
            "${tempCalendarlll_3.get(Calendar.YEAR)}-${tempCalendarlll_3.get(
                Calendar.MONTH
            ) + 1}-${tempCalendarlll_3.get(Calendar.DAY_OF_MONTH)} 00:00"
        )
        nextnextnextDay00Time = tempCalendarlll_3
    }

    //选择今天，明天之后的刷新
    private fun refreshUp() {
        // "今天" is offered only if now plus two hours is still before tomorrow 00:00. For example,
        // at 22:30 the floor is 00:30 the next day, so the wheel jumps to "明天" with lists that
        // start at that floor.
        if (thisTimeAdd2Hours.time.time < nextDay00Time.time.time) {
            wheelDay.setSelectedItemPosition(0, true)
        } else {
            wheelDay.setSelectedItemPosition(1, true)
        }
        val dataHour_up = mutableListOf<String>()
        // The hour list starts at the earliest allowed hour: at 15:40 it runs from 15点 to 23点, and
        // if that time has rolled into tomorrow, such as 01:10, it starts at 01点.
        for (j in thisTimeAdd2Hours.get(Calendar.HOUR_OF_DAY)..23) {
            if (j < 10) {
                dataHour_up.add("0${j}点");
            } else {
                dataHour_up.add("${j}点");
            }
        }
        wheelHours.data = dataHour_up

        val dataMin_up = mutableListOf<String>()
        // Minutes start at the earliest allowed minute whatever hour is shown; the hour listener
        // later resets them through refreshMin.
        for (j in thisTimeAdd2Hours.get(Calendar.MINUTE)..59) {
            if (j < 10) {
                dataMin_up.add("0${j}分");
            } else {
                dataMin_up.add("${j}分");
            }
        }
        wheelMin.data = dataMin_up
    }

    private fun refreshHours() {
        // Only "明天" gets a reference day; every other label leaves the hour list starting at 0.
        val tempDayStr = wheelDay.getSelectedItemData()
        val tempDay: Calendar? = when (tempDayStr) {
            "明天" -> {
                nextDay00Time
            }

            "后天" -> {
                null
            }

            else -> {
                null
            }
        }

        val dataHour_up = mutableListOf<String>()
        val minHour = if (tempDay == null) {
            0
        } else {

            // Compares only the day of the year. Hours start at the earliest allowed hour only
            // when that time itself falls on tomorrow, which is the late-evening case from
            // refreshUp.
            if (thisTimeAdd2Hours.get(Calendar.DAY_OF_YEAR) ==
                tempDay.get(Calendar.DAY_OF_YEAR)
            ) {
                thisTimeAdd2Hours.get(Calendar.HOUR_OF_DAY)
            } else {
                0
            }
        }
        for (j in minHour..23) {
            if (j < 10) {
                dataHour_up.add("0${j}点");
            } else {
                dataHour_up.add("${j}点");
            }
        }
        wheelHours.data = dataHour_up
    }

    private fun refreshMin() {

        when (wheelDay.selectedItemData) {
            "今天", "明天" -> {

                val dataMin_up = mutableListOf<String>()
                val nowCalendar = thisTimeAdd2Hours

                // Gives the full 00 to 59 list unless the picked hour equals the earliest allowed
                // hour and that time falls on the picked day. For "今天" the second clause is false
                // when the earliest time is still today. For "明天" it is false only when the
                // earliest time is tomorrow. For example, with an earliest time of 01:10 tomorrow,
                // choosing "明天" and 01点 gives minutes from 10.
                if (nowCalendar.get(Calendar.HOUR_OF_DAY)
                    != wheelHours.selectedItemData.split("点")[0].toIntOrNull()
                    || (wheelDay.selectedItemData == "明天") !=
                    (nowCalendar.get(Calendar.DAY_OF_YEAR) == nextDay00Time.get(Calendar.DAY_OF_YEAR))
                ) {
                    for (j in 0..59) {
                        if (j < 10) {
                            dataMin_up.add("0${j}分");
                        } else {
                            dataMin_up.add("${j}分");
                        }
                    }
                } else {
                    for (j in nowCalendar.get(Calendar.MINUTE)..59) {
                        if (j < 10) {
                            dataMin_up.add("0${j}分");
                        } else {
                            dataMin_up.add("${j}分");
                        }
                    }
                }
                wheelMin.data = dataMin_up
            }

            else -> {
                // The day after tomorrow has no earliest time, so every minute is offered.
                val dataMin_up = mutableListOf<String>()
                for (j in 0..59) {
                    if (j < 10) {
                        dataMin_up.add("0${j}分");
                    } else {
                        dataMin_up.add("${j}分");
                    }
                }
                wheelMin.data = dataMin_up
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshText() {
        var tempStr = ""
        // The text before each unit mark keeps its leading zero, for example "09".
        val pickedHour = wheelHours.selectedItemData.split("点")[0]
        val pickedMin = wheelMin.selectedItemData.split("分")[0]

        // Builds "year-month-day HH:mm" from the date of thisTime or the matching midnight, then
        // parses it below into start millis.
        when (wheelDay.selectedItemData) {
            "今天" -> {
                val sb = StringBuilder()
                sb.append(thisTime.get(Calendar.YEAR))
                    .append("-")
                sb.append(thisTime.get(Calendar.MONTH) + 1)
                    .append("-")
                sb.append(thisTime.get(Calendar.DAY_OF_MONTH))
                    .append(" ")
                    .append(pickedHour)
                    .append(":")
                    .append(pickedMin)
                tempStr = sb.toString()

                startTimeStr = "今天 $pickedHour:$pickedMin 开始"
            }

            "明天" -> {
                val sb = StringBuilder()
                sb.append(nextDay00Time.get(Calendar.YEAR))
                    .append("-")
                sb.append(nextDay00Time.get(Calendar.MONTH) + 1)
                    .append("-")
                sb.append(nextDay00Time.get(Calendar.DAY_OF_MONTH))
                    .append(" ")
                    .append(pickedHour)
                    .append(":")
                    .append(pickedMin)
                tempStr = sb.toString()

                startTimeStr = "明天 $pickedHour:$pickedMin 开始"
            }

            "后天" -> {
                val sb = StringBuilder()
                sb.append(nextnextDay00Time.get(Calendar.YEAR))
                    .append("-")
                sb.append(nextnextDay00Time.get(Calendar.MONTH) + 1)
                    .append("-")
                sb.append(nextnextDay00Time.get(Calendar.DAY_OF_MONTH))
                    .append(" ")
                    .append(pickedHour)
                    .append(":")
                    .append(pickedMin)
                tempStr = sb.toString()

                startTimeStr = "后天 $pickedHour:$pickedMin 开始"
            }
        }

        val tempCalendar = Calendar.getInstance()
        tempCalendar.time = simpleDateFormat.parse(tempStr)
        startTimeLong = tempCalendar.timeInMillis

        Logger.d("约会开始时间:$startTimeStr -->> $startTimeLong")

        //结束时间
        deleyTime = (wheelLeyed.selectedItemData.split("小时")[0]).toInt()
        // Calendar carries past midnight: 23:30 plus 2 hours becomes 01:30 on the next day.
        tempCalendar.add(Calendar.HOUR_OF_DAY, deleyTime)
        // Hour and minute are padded to two digits for the end label.
        var pickedHour_end = tempCalendar.get(Calendar.HOUR_OF_DAY).toString()
        pickedHour_end = if (pickedHour_end.toInt() < 10) {
            "0$pickedHour_end"
        } else {
            pickedHour_end
        }
        var pickedMin_end = tempCalendar.get(Calendar.MINUTE).toString()
        pickedMin_end = if (pickedMin_end.toInt() < 10) {
            "0$pickedMin_end"
        } else {
            pickedMin_end
        }

        // The end label names its day by comparing the end with the next midnight after the start
        // day. Because the test is >=, an end of exactly midnight counts as the next day: today
        // 22:00 plus 2 hours gives "明天 00:00 结束".
        when (wheelDay.selectedItemData) {
            "今天" -> {
                if (tempCalendar.timeInMillis >= nextDay00Time.timeInMillis) {
                    endTimeStr = "明天 $pickedHour_end:$pickedMin_end 结束"
                    endTimeLong = tempCalendar.timeInMillis
                } else {
                    endTimeStr = "今天 $pickedHour_end:$pickedMin_end 结束"
                    endTimeLong = tempCalendar.timeInMillis
                }

                Logger.d("约会结束时间:$endTimeStr -->> $endTimeLong")
            }

            "明天" -> {
                if (tempCalendar.timeInMillis >= nextnextDay00Time.timeInMillis) {
                    endTimeStr = "后天 $pickedHour_end:$pickedMin_end 结束"
                    endTimeLong = tempCalendar.timeInMillis
                } else {
                    endTimeStr = "明天 $pickedHour_end:$pickedMin_end 结束"
                    endTimeLong = tempCalendar.timeInMillis
                }

                Logger.d("约会结束时间:$endTimeStr -->> $endTimeLong")
            }

            "后天" -> {
                // There is no day label past the third midnight, so the full date is written. For
                // example, "后天" 20:00 plus 8 hours ends at 04:00 and shows the following day's
                // year-month-day.
                if (tempCalendar.timeInMillis >= nextnextnextDay00Time.timeInMillis) {
                    endTimeStr =
                        "${tempCalendar.get(Calendar.YEAR)}-${tempCalendar.get(Calendar.MONTH) + 1}-${tempCalendar.get(
                            Calendar.DAY_OF_MONTH
                        )} $pickedHour_end:$pickedMin_end 结束"
                    endTimeLong = tempCalendar.timeInMillis
                } else {
                    endTimeStr = "后天 $pickedHour_end:$pickedMin_end 结束"
                    endTimeLong = tempCalendar.timeInMillis
                }

                Logger.d("约会结束时间:$endTimeStr -->> $endTimeLong")
            }

        }

        // Only the end label is shown in the dialog; the start label goes only to the listener.
        textView.text = endTimeStr
    }

    /**
     * This layout must contain every id that bindView looks up; the wheels are lateinit, and a
     * missing one fails when bindView first uses it.
     */
    override fun getLayoutRes(): Int {
        return R.layout.popu_timer_selecter
    }
}
