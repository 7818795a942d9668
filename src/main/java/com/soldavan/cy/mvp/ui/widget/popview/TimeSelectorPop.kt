/*
 * A bottom-dialog picker for a booking window. It has a day wheel with three fixed labels, hour
 * and minute wheels, and a duration wheel of 1 to 8 hours. bindView fills every wheel with full
 * lists, computes the reference instants (now plus one hour and the next three midnights), then
 * narrows the hour and minute lists so the earliest pick is not before now plus one hour. Each
 * item listener rebuilds the dependent wheels and then calls refreshText, which turns the current
 * selections into start and end strings and epoch millis kept in shared fields. Submit hands those
 * fields to OnTimeSelectResult and dismisses the dialog, while cancel only dismisses it.
 */
package com.soldavan.cy.mvp.ui.widget.popview

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.soldavan.cy.R
import com.soldavan.cy.app.listener.OnTimeSelectResult
import com.galnelix.xlog.j
import com.zyyoona7.wheel.WheelView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import me.shaohui.bottomdialog.a_2

@SuppressLint("ValidFragment")
class TimeSelectorPop(private val onTimeSelectResult: OnTimeSelectResult) : a_2() {
  lateinit var tvSubmit: TextView
  private lateinit var textView: TextView
  private lateinit var wheelDay: WheelView<String>
  private lateinit var wheelHours: WheelView<String>
  private lateinit var wheelMin: WheelView<String>
  private lateinit var wheelLeyed: WheelView<String>
  private var str_day: String? = "明天"
  private var str_hours: String? = "00时"
  private var str_min: String? = "00分"
  private var str_leyed: String? = "2小时"
  /**
   * This one formatter both rebuilds the midnight calendars and parses the selected start. The
   * string templates produce unpadded month and day values such as 3 for March, which it accepts
   * when parsing.
   */
  private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
  private lateinit var thisTime: Calendar
  /**
   * getDefaultData sets this to the current time plus one hour. It is the earliest start offered
   * when the first day label is chosen.
   */
  private lateinit var thisTimeAdd2Hours: Calendar
  /**
   * This is midnight at the start of the next day, and the two fields after it are the following
   * two midnights. refreshText uses them as day boundaries when labelling the end time.
   */
  private lateinit var nextDay00Time: Calendar
  private lateinit var nextnextDay00Time: Calendar
  private lateinit var nextnextnextDay00Time: Calendar
  /**
   * The four fields below are written only by refreshText and read by the submit handler. Both
   * times are epoch millis in the device's time zone.
   */
  private var startTimeStr: String = ""
  private var startTimeLong = 0L
  private var endTimeStr: String = ""
  private var endTimeLong = 0L
  /**
   * This is the whole number of hours parsed from the duration wheel label.
   */
  private var deleyTime = 0
  var data = 0L
  lateinit var text: String
  override fun bindView(v: View) {
    wheelDay = v.findViewById(R.id.wheel_day)
    wheelHours = v.findViewById(R.id.wheel_hours)
    wheelMin = v.findViewById(R.id.wheel_min)
    wheelLeyed = v.findViewById(R.id.wheel_leyed)
    textView = v.findViewById(R.id.tv_result_str)
    val tvCancel = v.findViewById<TextView>(R.id.tv_cancle)
    tvSubmit = v.findViewById(R.id.tv_submit)
    tvCancel.setOnClickListener {
      dismiss()
    }
    // Submit recomputes from the wheels' current selections before calling back, so the callback
    // receives values matching the visible wheels rather than a stale earlier computation.
    tvSubmit.setOnClickListener {
      refreshText()
      refreshText()
      onTimeSelectResult.onResult(startTimeStr, startTimeLong, endTimeStr, endTimeLong, deleyTime)
      dismiss()
    }
    // The order matters here. The wheels get their data first, getDefaultData must run before
    // refreshUp and refreshText because both read its lateinit calendars, and refreshText must
    // come last so the first result reflects the narrowed lists.
    mainWheelDay()
    wheelLeyed()
    wheelHours()
    wheelMin()
    setListener()
    getDefaultData()
    refreshUp()
    refreshText()
  }

  // Disables the submit button while any wheel is still scrolling
  private fun setListener() {
    wheelLeyed.setOnWheelChangedListener(object : WheelView.b_2 {
      override fun onWheelScroll(offset: Int) {
      }

      // State 0 enables submit and any other state disables it, so a click cannot land while that
      // wheel is still moving between items.
      override fun onWheelScrollStateChanged(state: Int) {
        if (state != 0) {
          tvSubmit.isEnabled = false
          return
        } else {
          tvSubmit.isEnabled = true
        }
      }

      override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
      }

      override fun onWheelSelected(position: Int) {
      }

    })
    wheelMin.setOnWheelChangedListener(object : WheelView.b_2 {
      override fun onWheelScroll(offset: Int) {
      }

      override fun onWheelScrollStateChanged(state: Int) {
        if (state != 0) {
          tvSubmit.isEnabled = false
          return
        } else {
          tvSubmit.isEnabled = true
        }
      }

      override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
      }

      override fun onWheelSelected(position: Int) {
      }

    })
    wheelHours.setOnWheelChangedListener(object : WheelView.b_2 {
      override fun onWheelScroll(offset: Int) {
      }

      override fun onWheelScrollStateChanged(state: Int) {
        if (state != 0) {
          tvSubmit.isEnabled = false
          return
        } else {
          tvSubmit.isEnabled = true
        }
      }

      override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
      }

      override fun onWheelSelected(position: Int) {
      }

    })
    wheelDay.setOnWheelChangedListener(object : WheelView.b_2 {
      override fun onWheelScroll(offset: Int) {
      }

      override fun onWheelScrollStateChanged(state: Int) {
        if (state != 0) {
          tvSubmit.isEnabled = false
          return
        } else {
          tvSubmit.isEnabled = true
        }
      }

      override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
      }

      override fun onWheelSelected(position: Int) {
      }

    })
  }

  private fun getDefaultData() {

    thisTime = Calendar.getInstance(Locale.CHINA)
    thisTimeAdd2Hours = Calendar.getInstance(Locale.CHINA)
    // Calendar.HOUR with 1 advances the clock by one hour. For example, 21:40 becomes 22:40.
    thisTimeAdd2Hours.add(Calendar.HOUR, 1)
    nextDay00Time = Calendar.getInstance(Locale.CHINA)
    nextDay00Time.add(Calendar.DAY_OF_YEAR, 1)
    // This truncates to midnight by formatting year, month (Calendar.MONTH is 0-based, hence +1)
    // and day, then parsing them back with a fixed 00:00 time. For example, a 1-day shift from
    // 21:40 on the 5th gives midnight starting the 6th.
    nextDay00Time.time = simpleDateFormat.parse(
        "${nextDay00Time.get(Calendar.YEAR)}-" +
            "${nextDay00Time.get(Calendar.MONTH) + 1}-" +
            "${nextDay00Time.get(Calendar.DAY_OF_MONTH)} 00:00"
    )
    nextnextDay00Time = Calendar.getInstance(Locale.CHINA)
    nextnextDay00Time.add(Calendar.DAY_OF_YEAR, 2)
    nextnextDay00Time.time =
        simpleDateFormat.parse(
            "${nextnextDay00Time.get(Calendar.YEAR)}-" +
                "${nextnextDay00Time.get(Calendar.MONTH) + 1}-" +
                "${nextnextDay00Time.get(Calendar.DAY_OF_MONTH)} 00:00"
        )
    nextnextnextDay00Time = Calendar.getInstance(Locale.CHINA)
    nextnextnextDay00Time.add(Calendar.DAY_OF_YEAR, 3)
    nextnextnextDay00Time.time =
        simpleDateFormat.parse(
            "${nextnextnextDay00Time.get(Calendar.YEAR)}-" +
                "${nextnextnextDay00Time.get(Calendar.MONTH) + 1}-" +
                "${nextnextnextDay00Time.get(Calendar.DAY_OF_MONTH)} 00:00"
        )

  }

  private fun wheelMin() {
    val data = ArrayList<String>()
    // Labels are zero-padded to two digits plus the 分 suffix, such as 07分. refreshText strips the
    // suffix with split, so the suffix text must stay identical in every list builder.
    for (i in 0..59) {
      if (i < 10) {
        data.add("0${i}分")
      } else {
        data.add("${i}分")
      }
    }

    wheelMin.setData(data)
    wheelMin.a(20f, true)
    wheelMin.setSoundEffect(true)
    wheelMin.a(18f, true)
    wheelMin.setSelectedItemTextColorRes(R.color.text_r)
    wheelMin.setNormalItemTextColorRes(R.color.text_code)
    wheelMin.c(20f, true)
    wheelMin.setCurved(false)
    // Each newly selected minute immediately recomputes the start and end times.
    wheelMin.setOnItemSelectedListener(object : WheelView.a_2<String> {
      override fun onItemSelected(wheelPicker: WheelView<String>?, data: String?, position: Int) {
        j.b(data)
        str_min = data
        refreshText()
      }


    })
  }

  private fun wheelHours() {

    val data = ArrayList<String>()
    for (d in 0..23) {
      if (d < 10) {
        data.add("0${d}点")
      } else {
        data.add("${d}点")
      }

    }
    wheelHours.setData(data)
    wheelHours.a(20f, true)
    wheelHours.setSoundEffect(true)
    wheelHours.a(18f, true)
    wheelHours.setSelectedItemTextColorRes(R.color.text_r)
    wheelHours.setNormalItemTextColorRes(R.color.text_code)
    wheelHours.c(20f, true)
    wheelHours.setCurved(false)
    wheelHours.setOnItemSelectedListener(object : WheelView.a_2<String> {
      override fun onItemSelected(wheelPicker: WheelView<String>?, data: String?, position: Int) {
        j.b(data)
        str_hours = data
        // The minute list is rebuilt before refreshText reads the selected minute, so that the
        // first-hour minute restriction is applied before the times are computed.
        refreshMin()
        refreshText()
      }

    })
  }

  private fun refreshUp() {
    // If now plus one hour is still today, the first day item is used and both lists start from
    // that instant. For example, at 21:40 the hours become 22点 and 23点 and the minutes 40分 to 59分.
    // Otherwise, for example at 23:30, both lists are full and the second day item is used.
    if (thisTimeAdd2Hours.time.time < nextDay00Time.time.time) {
      wheelDay.b(0, true)
      val data = ArrayList<String>()
      for (i in thisTimeAdd2Hours.get(Calendar.HOUR_OF_DAY)..23) {
        if (i < 10) {
          data.add("0${i}点")
        } else {
          data.add("${i}点")
        }

      }
      wheelHours.setData(data)
      val data1 = ArrayList<String>()
      // Minutes are narrowed from the reference minute regardless of which hour is selected.
      // refreshMin widens them again once a later hour is chosen.
      for (i in thisTimeAdd2Hours.get(Calendar.MINUTE)..59) {
        if (i < 10) {
          data1.add("0${i}分")
        } else {
          data1.add("${i}分")
        }
      }

      wheelMin.setData(data1)
    } else {
      wheelDay.b(1, true)
      val data = ArrayList<String>()
      for (i in 0..23) {
        if (i < 10) {
          data.add("0${i}点")
        } else {
          data.add("${i}点")
        }

      }
      wheelHours.setData(data)
      val data1 = ArrayList<String>()
      for (i in 0..59) {
        if (i < 10) {
          data1.add("0${i}分")
        } else {
          data1.add("${i}分")
        }
      }

      wheelMin.setData(data1)
    }
  }

  private fun refreshHours() {

    // The hours are narrowed only for the 明天 label, and only when now plus one hour has already
    // crossed midnight. For example, 23:30 gives 00:30, so the list starts at 00点. Every other
    // case restores all 24 hours.
    when (wheelDay.selectedItemData) {
      "明天" -> {
        // 今天与明天的分割线还在后面话,就还是用原来的数据
        if (thisTimeAdd2Hours.get(Calendar.DAY_OF_YEAR) == nextDay00Time.get(
                Calendar.DAY_OF_YEAR
            )
        ) {
          // 将时间设置为可预约时间
          val data = ArrayList<String>()
          for (i in thisTimeAdd2Hours.get(Calendar.HOUR_OF_DAY)..23) {
            if (i < 10) {
              data.add("0${i}点")
            } else {
              data.add("${i}点")
            }

          }
          wheelHours.setData(data)
        } else {
          val data1 = ArrayList<String>()

          for (i in 0..23) {
            if (i < 10) {
              data1.add("0${i}点")
            } else {
              data1.add("${i}点")
            }

          }

          wheelHours.setData(data1)


        }


      }
      else -> {
        val data1 = ArrayList<String>()

        for (i in 0..23) {
          if (i < 10) {
            data1.add("0${i}点")
          } else {
            data1.add("${i}点")
          }

        }

        wheelHours.setData(data1)


      }
    }
  }

  private fun refreshMin() {
    // The minutes are narrowed only for the 今天 label when the selected hour equals the reference
    // hour. Any other combination gets the full 00 to 59 list.
    when (wheelDay.selectedItemData) {
      "今天" -> {
        val data1 = ArrayList<String>()

        // The hour number is the text before 点, and toIntOrNull turns 08 into 8 so it compares
        // with HOUR_OF_DAY.
        if (thisTimeAdd2Hours.get(Calendar.HOUR_OF_DAY) == wheelHours.selectedItemData.split(
                "点"
            )[0].toIntOrNull()
        ) {
          for (i in thisTimeAdd2Hours.get(Calendar.MINUTE)..59) {
            if (i < 10) {
              data1.add("0${i}分")
            } else {
              data1.add("${i}分")
            }

          }

          wheelMin.setData(data1)

        } else {
          for (i in 0..59) {
            if (i < 10) {
              data1.add("0${i}分")
            } else {
              data1.add("${i}分")
            }
          }

          wheelMin.setData(data1)

        }
      }
      else -> {
        val data1 = ArrayList<String>()
        for (i in 0..59) {
          if (i < 10) {
            data1.add("0${i}分")
          } else {
            data1.add("${i}分")
          }
        }

        wheelMin.setData(data1)
      }
    }
  }

  @SuppressLint("SetTextI18n")
  private fun refreshText() {

    // These take the number before each suffix, such as 22 from 22点 and 05 from 05分. They are
    // reinserted verbatim into the parse string.
    val str_h = wheelHours.selectedItemData.split("点")[0]

    val str_m = wheelMin.selectedItemData.split("分")[0]
    var setstr = ""
    // The selected day label picks which calendar supplies the date. For example, 明天 with 22 and
    // 30 yields a date string like 2025-6-6 22:30, and the start label is built with the same
    // label.
    when (wheelDay.selectedItemData) {
      "今天" -> {
        setstr = "${thisTime.get(Calendar.YEAR)}-" +
            "${thisTime.get(Calendar.MONTH) + 1}-" +
            "${thisTime.get(Calendar.DAY_OF_MONTH)} $str_h:$str_m"
        startTimeStr = "今天 $str_h:$str_m 开始"
      }
      "明天" -> {
        setstr = "${nextDay00Time.get(Calendar.YEAR)}-" +
            "${nextDay00Time.get(Calendar.MONTH) + 1}-" +
            "${nextDay00Time.get(Calendar.DAY_OF_MONTH)} $str_h:$str_m"
        startTimeStr = "明天 $str_h:$str_m 开始"
      }
      "后天" -> {
        setstr = "${nextnextDay00Time.get(Calendar.YEAR)}-" +
            "${nextnextDay00Time.get(Calendar.MONTH) + 1}-" +
            "${nextnextDay00Time.get(Calendar.DAY_OF_MONTH)} $str_h:$str_m"
        startTimeStr = "后天 $str_h:$str_m 开始"
      }
    }
    // The parsed start becomes startTimeLong before the duration is added, because parse is then
    // mutated in place to become the end time.
    val parse = Calendar.getInstance()
    parse.time = simpleDateFormat.parse(
        setstr
    )
    startTimeLong = parse.timeInMillis
    // The duration label is converted to a number, for example 2小时 becomes 2. Every label built in
    // wheelLeyed has the form digits plus 小时, so toInt succeeds.
    deleyTime = wheelLeyed.selectedItemData.split("小时")[0].toInt()
    // 算出时间
    parse.add(Calendar.HOUR_OF_DAY, deleyTime)
    // The end hour and minute are zero-padded by hand, for example 0 becomes 00, since Calendar
    // returns plain ints.
    var hours = "${parse.get(Calendar.HOUR_OF_DAY)}"
    if (hours.toInt() < 10) {
      hours = "0$hours"
    }
    var minite = "${parse.get(Calendar.MINUTE)}"
    if (minite.toInt() < 10) {
      minite = "0$minite"
    }


    // The end label names the next day once the end reaches the following midnight. For example,
    // 明天 22:30 plus 2 hours is 00:30, which is at or after nextnextDay00Time, giving 后天 00:30 结束.
    // endTimeLong is the same instant either way.
    when (wheelDay.selectedItemData) {
      "今天" -> {


        if (parse.timeInMillis >= nextDay00Time.timeInMillis) {
          endTimeStr = "明天 $hours:$minite 结束"
          endTimeLong = parse.timeInMillis
        } else {
          endTimeStr = "今天 $hours:$minite 结束"
          endTimeLong = parse.timeInMillis
        }
      }
      "明天" -> {


        if (parse.timeInMillis >= nextnextDay00Time.timeInMillis) {
          endTimeStr = "后天 $hours:$minite 结束"
          endTimeLong = parse.timeInMillis
        } else {
          endTimeStr = "明天 $hours:$minite 结束"
          endTimeLong = parse.timeInMillis
        }
        j.b("约会结束时间:$endTimeStr -->> $endTimeLong")
      }
      "后天" -> {
        // The day labels run out past the third midnight, so an end time that late is shown as an
        // explicit year-month-day date instead.
        if (parse.timeInMillis >= nextnextnextDay00Time.timeInMillis) {
          endTimeStr = "${parse.get(Calendar.YEAR)}-" +
              "${parse.get(Calendar.MONTH) + 1}-" +
              "${parse.get(Calendar.DAY_OF_MONTH)} $hours:$minite 结束"
          endTimeLong = parse.timeInMillis
        } else {
          endTimeStr = "后天 $hours:$minite 结束"
          endTimeLong = parse.timeInMillis
        }
        j.b("约会结束时间:$endTimeStr -->> $endTimeLong")

      }

    }
    // The on-screen summary shows only the end description. The start text is passed on only
    // through the callback.
    textView.text = endTimeStr
  }

  private fun wheelLeyed() {

    val data = ArrayList<String>()
    // There are eight durations from 1 to 8 hours. The selected position 1 makes 2小时 the default.
    for (i in 1..8) {
      data.add("${i}小时")
    }
    wheelLeyed.setData(data)
    wheelLeyed.a(20f, true)
    wheelLeyed.setSoundEffect(true)
    wheelLeyed.a(18f, true)
    wheelLeyed.setSelectedItemTextColorRes(R.color.text_r)
    wheelLeyed.setNormalItemTextColorRes(R.color.text_code)
    wheelLeyed.c(20f, true)
    wheelLeyed.setCurved(false)
    wheelLeyed.setVisibleItems(3)
    wheelLeyed.setSelectedItemPosition(1)
    wheelLeyed.setOnItemSelectedListener(object : WheelView.a_2<String> {
      override fun onItemSelected(wheelPicker: WheelView<String>?, data: String?, position: Int) {
        j.b(data)
        str_leyed = data
        refreshText()
      }


    })
  }

  private fun mainWheelDay() {

    // The label order is significant, because refreshUp refers to these items by position 0 and 1,
    // and every when block matches these exact strings.
    wheelDay.setData(listOf<String>("今天", "明天", "后天"))
    wheelDay.a(20f, true)
    wheelDay.setAutoFitTextSize(true)
    wheelDay.setSoundEffect(true)
    wheelDay.b(0, true)
    wheelDay.a(18f, true)
    wheelDay.setSelectedItemTextColorRes(R.color.text_r)
    wheelDay.setNormalItemTextColorRes(R.color.text_code)
    wheelDay.c(20f, true)
    wheelDay.setCurved(false)
    wheelDay.setOnItemSelectedListener(object : WheelView.a_2<String> {
      override fun onItemSelected(wheelPicker: WheelView<String>?, data: String?, position: Int) {
        j.b(data)
        str_day = data
        // Choosing 今天 reapplies the today restrictions through refreshUp. The other two labels
        // rebuild hours and then minutes from the selected day, and refreshText then recomputes
        // the result from the rebuilt lists.
        when (wheelDay.selectedItemData) {
          "今天" -> refreshUp()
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

    })
  }

  /**
   * This inflated layout must contain every view ID that bindView looks up.
   */
  override fun getLayoutRes(): Int {
    return R.layout.popu_timer_selecter
  }

}
