/*
 * Collects a guesthouse's registration details (name, opening date, room count, phone, area and
 * street address) and passes them as string extras to UpdateInfoActivity. Area and date are not
 * typed: tapping those fields opens pickers whose callbacks fill the TextViews, and the area
 * callback also stores the matching ids in areaId. The area data is parsed from AreaUtil's JSON
 * into three parallel lists, province, city and district, and these feed a cascading picker. init
 * wires the click handlers and registers a FinishAcReceiver, which onDestroy unregisters; loginOut
 * simply finishes the screen.
 */
package com.tz.mzd.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivityAddingInfoBinding
import com.tz.mzd.login.LoginOutNavigator
import com.tz.mzd.register.bean.AreaBean
import com.tz.mzd.util.AndroidBug5497Workaround
import com.tz.mzd.util.AreaUtil
import com.tz.mzd.util.BaseActivity

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * desc: 填写民宿信息 1
 */
class AddingInfoActivity : BaseActivity<ActivityAddingInfoBinding>(), View.OnClickListener, LoginOutNavigator {
    private lateinit var rxPermission: RxPermissions
    /**
     * Built anew on each showPicker call, so it starts at the first province, city and district
     * each time.
     */
    private var pickerView: OptionsPickerView<AreaBean>? = null
    /**
     * Parallel lists for the cascading picker: list2[i] holds the cities of list1[i], and
     * list3[i][j] holds the districts of list2[i][j], so one picker index triple (i, j, k) reads
     * all three levels.
     */
    private var list1: MutableList<AreaBean> = mutableListOf()
    private val list2: MutableList<MutableList<AreaBean>> = mutableListOf()
    private var list3: MutableList<MutableList<MutableList<AreaBean>>> = mutableListOf()
    /**
     * Empty until a district is confirmed. It then holds "provinceId,cityId,districtId", for
     * example "1,12,123". checkEmpty checks the area TextView, which the same callback fills,
     * rather than this field.
     */
    private var areaId: String = ""
    /**
     * Assigned in initReceiver from init and unregistered in onDestroy, so init must have run
     * before the screen is destroyed.
     */
    private lateinit var receiver: FinishAcReceiver
    override fun getLayoutId(): Int {
        return R.layout.activity_adding_info
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun getActivity(): Activity {
        return this
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.adding_info_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // immersionBar is nullable; when it is null, the safe-call chain skips the status-bar
        // styling.
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.adding_info_toolbar))?.statusBarDarkFont(true)?.init()
        findViewById<Toolbar>(R.id.adding_info_toolbar).setNavigationIcon(R.drawable.ic_back)

    }

    override fun init(savedInstanceState: Bundle?) {
        AndroidBug5497Workaround.assistActivity(this)
        rxPermission = RxPermissions(this)
        initToolbar()
        // This activity is the OnClickListener for all three views, and onClick tells them apart
        // by view id.
        findViewById<Button>(R.id.add_info_next).setOnClickListener(this)
        findViewById<TextView>(R.id.guesthouse_area).setOnClickListener(this)
        findViewById<TextView>(R.id.open_time).setOnClickListener(this)
        initReceiver()
    }

    private fun initReceiver() {
        receiver = FinishAcReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(FinishAcReceiver.action)
        registerReceiver(receiver, intentFilter)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_info_next -> {
                // Hides the soft keyboard first, so it does not stay over the pickers or carry
                // over to the next screen.
                closeKeyBoard()
                // checkEmpty returns true after showing a toast for the first blank field, so the
                // intent is only built when all six fields have text.
                if (!checkEmpty()) {
                    val intent = Intent(this, UpdateInfoActivity::class.java)
                    intent.putExtra("name", findViewById<EditText>(R.id.guesthouse_name).text.toString())
                    intent.putExtra("open_time", findViewById<TextView>(R.id.open_time).text.toString())
                    intent.putExtra("house_count", findViewById<EditText>(R.id.house_count).text.toString())
                    intent.putExtra("guesthouse_phone", findViewById<EditText>(R.id.guesthouse_phone).text.toString())
                    // The names shown in the area field are not sent, only these ids.
                    intent.putExtra("areaId", areaId)
                    intent.putExtra("address", findViewById<EditText>(R.id.address).text.toString())
                    startActivity(intent)

                }
            }
            R.id.open_time -> {
                closeKeyBoard()
                showTimePicker(findViewById(R.id.open_time))
            }
            R.id.guesthouse_area -> {
                closeKeyBoard()
                showPicker(findViewById(R.id.guesthouse_area))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    /**
     * Called through LoginOutNavigator; it only finishes this screen.
     */
    override fun loginOut() {
        finish()
    }

    private fun closeKeyBoard() {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null if the window's decor has not been created, and then there is
        // no window token to hide the keyboard from.
        val view = window.peekDecorView()
        if (view != null) {
            if (inputMethodManager.isActive) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    /**
     * Fields are checked in on-screen order, and only the first blank one gets a toast. isEmpty
     * means zero length, so text made only of spaces passes.
     */
    private fun checkEmpty(): Boolean {
        if (findViewById<EditText>(R.id.guesthouse_name).text.isEmpty()) {
            Toast.makeText(this, "请输入民宿名称", Toast.LENGTH_SHORT).show()
            return true
        }
        if (findViewById<TextView>(R.id.open_time).text.isEmpty()) {
            Toast.makeText(this, "请选择开业时间", Toast.LENGTH_SHORT).show()
            return true
        }
        if (findViewById<EditText>(R.id.house_count).text.isEmpty()) {
            Toast.makeText(this, "请输入房间总数", Toast.LENGTH_SHORT).show()
            return true
        }
        if (findViewById<EditText>(R.id.guesthouse_phone).text.isEmpty()) {
            Toast.makeText(this, "请输入民宿电话", Toast.LENGTH_SHORT).show()
            return true
        }
        if (findViewById<TextView>(R.id.guesthouse_area).text.isEmpty()) {
            Toast.makeText(this, "请选择民宿区域", Toast.LENGTH_SHORT).show()
            return true
        }
        if (findViewById<EditText>(R.id.address).text.isEmpty()) {
            Toast.makeText(this, "请输入具体地址", Toast.LENGTH_SHORT).show()
            return true
        }
        return false
    }

    private fun getAreaStr(): String {
        return AreaUtil.getAreaJsonStr(this)
    }

    @SuppressLint("SetTextI18n")
    private fun showPicker(view: TextView) {
        val json = getAreaStr()
        val gson = Gson()
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds AreaBean
        // objects rather than plain maps.
        val type = object : TypeToken<MutableList<AreaBean>>() {

        }.type
        list1 = gson.fromJson(json, type)
        for (i in 0 until list1.size) {

            // 遍历省下面的市级行政区域
            val cities = mutableListOf<AreaBean>()
            val districts = mutableListOf<MutableList<AreaBean>>()
            val area = list1[i]
            // Each city's own children list is used as its district list, not a copy.
            for (j in 0 until area.children.size) {
                val city = area.children[j]
                cities.add(city)
                districts.add(city.children)
            }
            // 添加城市数据
            list2.add(cities)
            list3.add(districts)
        }
        //条件选择器
        pickerView = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // The three indices pick one entry at each level. For example, (0, 1, 2) shows the
                // names of list1[0], list2[0][1] and list3[0][1][2], separated by spaces.
                val tx = list1[options1].name +
                        " " + list2[options1][options2].name +
                        " " + list3[options1][options2][options3].name

                view.text = tx
                areaId = list1[options1].id.toString() + "," + list2[options1][options2].id.toString() + "," + list3[options1][options2][options3].id.toString()
            }
        })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("城市选择")
            .setSubCalSize(18)
            .setTitleSize(20)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.BLUE)
            .setCancelColor(Color.BLUE)
            .setContentTextSize(18)
            .isCenterLabel(false)
            .setCyclic(false, false, false)
            .setSelectOptions(0, 0, 0)
            .setOutSideCancelable(false)
            .build()

        // Supplies the three levels together, so the city and district wheels follow the selected
        // province and city.
        pickerView?.setPicker(list1, list2, list3)
        pickerView?.show()
    }

    @SuppressLint("SimpleDateFormat")
    private fun showTimePicker(view: TextView) {
        val startDate = Calendar.getInstance()
        // Calendar months count from zero, so (1990, 0, 1) is the first day of the first month.
        // The end date's month 11 is the twelfth month.
        startDate.set(1990, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(2050, 11, 12)
        // The picker opens on the current date.
        val selectedDate = Calendar.getInstance()
        val timePicker = TimePickerBuilder(this,
            OnTimeSelectListener { date, _ ->
                val format = SimpleDateFormat.getDateInstance() as SimpleDateFormat
                // Month and day are zero-padded, so month 3, day 5 becomes "03" and "05" in the
                // displayed text.
                format.applyPattern("yyyy.MM.dd")
                view.text = format.format(date)
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确认")
            .setContentTextSize(18)
            .setTitleSize(20)
            .setTitleText("选择日期")
            .setOutSideCancelable(false)
            .isCyclic(true)
            .setTitleColor(Color.BLACK)
            .setSubmitColor(Color.BLUE)
            .setCancelColor(Color.BLUE)
            .setTitleColor(Color.parseColor("#B5B5B5"))
            .setBgColor(Color.parseColor("#FFFFFF"))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .isCenterLabel(false)
            .build()
        timePicker.show()

    }

}
