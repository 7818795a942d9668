/*
 * Installs itself as the process-wide uncaught-exception handler. On a crash it shows a tip toast,
 * gathers package and Build details, hands them to an optional OnLogResultListener and can write
 * them to a timestamped file, then finishes the tracked activities and kills the process. One of
 * the init overloads must run first, because it stores the Application, registers the activity
 * tracker and swaps in the handler. A crash then flows uncaughtException → handleException →
 * collectDeviceInfo → saveCatchInfo2File, and the infos map filled by collectDeviceInfo is what
 * the file writer reads.
 */
package com.galnelix.em

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.Process
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.Gravity
import android.widget.Toast

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashHelper private constructor() : Thread.UncaughtExceptionHandler {
    private lateinit var mApplication: Application
    /**
     * Holds the handler that was installed before init replaced it; it is used as the fallback
     * when handleException reports the crash as not handled.
     */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    private var isShowLog = false
    private var isSaveLogToFile = false
    private var filePath: String? = ""
    /**
     * Milliseconds the crashing thread waits before the process is killed.
     */
    private var sleepTime: Long = 2500

    private var mIsRestartApp = false
    /**
     * Milliseconds after the crash at which the alarm relaunches firstClass; only read when
     * mIsRestartApp is true.
     */
    private var restartTimeDelay: Long = 0

    private var firstClass: Class<*>? = null
    /**
     * Records created activities so they can all be finished just before the process is killed.
     */
    internal var mMyActivityLifecycleCallbacks = AtyLifecycleCallback()

    private var mCrashTip = "很抱歉,程序出现异常,即将退出."

    private var hasToast = false

    /**
     * 错误日志返回监听
     */
    private var onLogResultListener: OnLogResultListener? = null

    /**
     * 用于格式化日期,作为日志文件名的一部分
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)

    /**
     * Each shorter overload fills in defaults and delegates to the next, ending in the
     * ten-argument version; all of them leave restart off and set no listener.
     */
    fun init(application: Application) {
        init(application, false)
    }

    fun init(application: Application, isShowLog: Boolean) {
        init(application, isShowLog, "很抱歉,程序出现异常,即将退出.")
    }

    fun init(application: Application, isShowLog: Boolean, tip: String) {
        init(application, isShowLog, tip, 2500)
    }

    fun init(application: Application, isShowLog: Boolean, tip: String, sleepTime: Long) {
        init(application, isShowLog, tip, sleepTime, false, "")
    }

    fun init(application: Application, isShowLog: Boolean, tip: String, sleepTime: Long, isSaveLogToFile: Boolean, filePath: String) {
        init(application, isShowLog, tip, sleepTime, isSaveLogToFile, filePath, false, 0, null, null)
    }

    /**
     * Stores every setting before validating, so a rejected path still leaves the fields assigned
     * but the handler not installed.
     */
    fun init(application: Application, isShowLog: Boolean, tip: String, sleepTime: Long, isSaveLogToFile: Boolean, filePath: String?, isRestartApp: Boolean, restartTimeDelay: Long, firstClass: Class<*>?, onLogResultListener: OnLogResultListener?) {
        this.mApplication = application
        this.isShowLog = isShowLog
        this.mCrashTip = tip
        this.sleepTime = sleepTime
        this.isSaveLogToFile = isSaveLogToFile
        this.filePath = filePath

        this.mIsRestartApp = isRestartApp
        this.restartTimeDelay = restartTimeDelay
        this.firstClass = firstClass
        this.onLogResultListener = onLogResultListener

        // Saving to a file needs a directory, so a null or empty path with isSaveLogToFile true is
        // rejected here.
        if (isSaveLogToFile && (filePath == null || filePath.isEmpty())) {
            throw NullPointerException("File path to save log is empty")
        }

        // The file name is appended directly to filePath, so the path must end in a slash:
        // "logs/crash/" passes and "logs/crash" throws. The check runs even when saving is off.
        if (filePath != null && filePath.isNotEmpty()) {
            val endString = filePath.substring(filePath.length - 1, filePath.length)
            if (endString != "/") {
                log(-1,"File path must end with \"/\"")
                throw NullPointerException("File path must end with \"/\"")
            }
        }

        // Registering here means activities created from now on are tracked for removeAllActivity.
        mApplication.registerActivityLifecycleCallbacks(mMyActivityLifecycleCallbacks)
        // Keeps the previous handler so that crashes this class does not handle can still reach
        // it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private fun log(msg: String) {
        log(0, msg)
    }

    /**
     * Type -1 writes an error-level block framed by banner lines and 0 writes a debug-level one;
     * any other type logs nothing.
     */
    private fun log(type: Int, msg: String) {
        when (type) {
            -1 -> {
                Log.e(TAG, "==================================================CrashHelper==================================================")
                Log.e(TAG, msg)
                Log.e(TAG, "==================================================CrashHelper==================================================")
            }
            0 -> {
                Log.d(TAG, "==================================================CrashHelper==================================================")
                Log.d(TAG, msg)
                Log.d(TAG, "==================================================CrashHelper==================================================")
            }
        }
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {

        // Falls back to the earlier handler only when handleException returns false and such a
        // handler existed; otherwise it runs the exit path below.
        if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler!!.uncaughtException(thread, ex)
        } else {
            //Sleep一会后结束程序
            try {
                // The toast is shown on another thread, so this pause keeps the process alive long
                // enough for it to display.
                Thread.sleep(sleepTime)
            } catch (e: InterruptedException) {
                log(-1, "uncaughtException() InterruptedException:" + e)
            }

            // The alarm must be set before the process is killed, since nothing runs afterwards;
            // with restartTimeDelay 1000 it fires one second of wall-clock time after now.
            if (mIsRestartApp) {
                val mgr = mApplication.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                try {
                    val restartIntent = Intent(mApplication, firstClass)
                    restartIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // FLAG_ONE_SHOT lets the pending intent be used once, and NEW_TASK is needed
                    // to start an activity from the Application context.
                    val restartPendingIntent = PendingIntent.getActivity(mApplication, 0, restartIntent, PendingIntent.FLAG_ONE_SHOT)
                    //延迟restartTimeDelay毫秒后重新启动firstClass
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + restartTimeDelay, restartPendingIntent)
                } catch (e: Exception) {
                    // Any failure while building or scheduling the restart is only logged, and the
                    // exit below still happens.
                    log(-1, "first class error:" + e)
                }

            }
            // Finishes every tracked activity, then kills this process and exits the VM with
            // status 1.
            mMyActivityLifecycleCallbacks.removeAllActivity()
            Process.killProcess(Process.myPid())
            System.exit(1)
            System.gc()
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun handleException(ex: Throwable?): Boolean {

        // Toast needs a Looper on the thread that shows it, so a fresh thread prepares one, and
        // Looper.loop() keeps that thread alive to process the toast.
        if (!hasToast) {
            Thread(object : Runnable {
                override fun run() {
                    try {
                        Looper.prepare()
                        val toast = Toast.makeText(mApplication, mCrashTip, Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.BOTTOM, 0, 0)
                        toast.show()
                        Looper.loop()
                        hasToast = true
                    } catch (e: Exception) {
                        log(-1, "handleException Toast error" + e)
                    }

                }
            }).start()
        }
        if (ex == null) {
            return false
        }

        // Must run before saving, because it fills infos, which saveCatchInfo2File writes out.
        collectDeviceInfo(ex)
        if (isSaveLogToFile) {
            val permissionWrite = ContextCompat.checkSelfPermission(mApplication, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val permissionRead = ContextCompat.checkSelfPermission(mApplication, Manifest.permission.READ_EXTERNAL_STORAGE)

            // Either storage permission being granted is enough to try the write; otherwise only
            // an error line is logged, and the crash still counts as handled.
            if (permissionWrite == PackageManager.PERMISSION_GRANTED || permissionRead == PackageManager.PERMISSION_GRANTED) {
                saveCatchInfo2File(ex)
            } else {
                log(-1, "权限不足")
            }
        }
        return true
    }

    /**
     * 收集挂机信息
     */
    private val infos = HashMap<String, String>()
    /**
     * Updates infos with the version name and code and every field declared on Build. It also
     * builds two reports: crashInfo lists every field, and crashInfoAmity lists only BOARD, BRAND,
     * CPU_ABI and MODEL under Chinese labels. Both end with the stack trace and go to the listener
     * together with the throwable.
     */
    private fun collectDeviceInfo(ex: Throwable) {
        try {
            val pm = mApplication.packageManager
            val pi = pm.getPackageInfo(mApplication.packageName, PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                // A missing versionName is stored as the text "null", so the map holds no null
                // values.
                val versionName = if (pi.versionName == null) "null" else pi.versionName
                val versionCode = pi.versionCode.toString() + ""
                infos["versionName"] = versionName
                infos["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            log(-1, "collectDeviceInfo() an error occured when collect package info NameNotFoundException:")
        }

        // The fields are read reflectively with a null receiver, which works for static fields;
        // any field that fails is logged and skipped.
        val fields = Build::class.java.declaredFields

        if (isShowLog) {
            Log.e(TAG, "==================================================CrashHelper==================================================")
        }
        val crashInfo = StringBuffer()
        val crashInfoAmity = StringBuffer()

        crashInfo.append("\n")
        crashInfoAmity.append("\n")
        for (field in fields) {
            try {
                field.isAccessible = true
                infos[field.name] = field.get(null).toString()
                if (isShowLog) {
                    Log.e(TAG, field.name + " : " + field.get(null))
                }
                crashInfo.append(field.name + " : " + field.get(null)).append("\n")
                if (field.name == "BOARD") {
                    crashInfoAmity.append("CPU类型 : " + field.get(null)).append("\n")
                }
                if (field.name == "BRAND") {
                    crashInfoAmity.append("手机型号 : " + field.get(null)).append("\n")
                }
                if (field.name == "CPU_ABI") {
                    crashInfoAmity.append("CPU架构 : " + field.get(null)).append("\n")
                }
                if (field.name == "MODEL") {
                    crashInfoAmity.append("手机类型 : " + field.get(null)).append("\n")
                }
            } catch (e: Exception) {
                Log.e(TAG, "collectDeviceInfo() an error occured when collect crash info Exception:")
            }

        }
        crashInfo.append("奔溃位置：" + getCrashInfo(ex))
        crashInfoAmity.append("奔溃位置：" + getCrashInfo(ex))
        if (isShowLog) {
            Log.e(TAG, getCrashInfo(ex))
        }
        // Each listener call is skipped when no listener was given to init.
        onLogResultListener?.log(crashInfo.toString())
        onLogResultListener?.logAmity(crashInfoAmity.toString())
        onLogResultListener?.logCrashInfo(ex)
        Log.e(TAG, "==================================================CrashHelper==================================================")
    }

    private fun saveCatchInfo2File(ex: Throwable) {

        // The file body is every infos entry as key=value on its own line, then the stack trace,
        // framed by start and end marker lines.
        val sb = StringBuffer()
        sb.append("------------------------start------------------------------\n")
        for ((key, value) in infos) {
            sb.append(key + "=" + value + "\n")
        }


        sb.append(getCrashInfo(ex)).append("\n------------------------end------------------------------")


        try {
            val time = System.currentTimeMillis()
            // Joins the formatted time, at one-second resolution, with epoch milliseconds, so two
            // crashes in the same second still get distinct names.
            val fileName = "Crash-" + formatter.format(Date()) + "-" + time + ".txt"
            val dir = File(filePath)
            val crashFile = File(filePath + fileName)

            if (!dir.exists()) {
                dir.mkdirs()
            }
            if (!crashFile.exists()) {
                crashFile.createNewFile()
            }
            // Opened in append mode; any I/O failure is printed and logged rather than rethrown,
            // so the exit path continues.
            val fos = FileWriter(filePath + fileName, true)
            fos.write(sb.toString())
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            log(-1, "saveCatchInfo2File() an error occured while writing file... Exception:")
        }
    }

    /**
     * 获取log日志
     * @param file
     */
    private fun LogcatCrashInfo(file: File) {
        // Echoes the file to logcat line by line at error level, decoding it as UTF-8; a missing
        // file only logs a message.
        if (!file.exists()) {
            log(-1, "LogcatCrashInfo() 日志文件不存在")
            return
        }

        var fis: FileInputStream? = null
        var reader: BufferedReader? = null
        var s: String?
        try {
            fis = FileInputStream(file)
            reader = BufferedReader(InputStreamReader(fis, "UTF-8"))
            while (true) {
                s = reader.readLine()

                if (s == null) {
                    break
                } else {
                    Log.e(TAG, s)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Renders the throwable's stack trace, with its causes as printStackTrace prints them, into a
     * string.
     */
    private fun getCrashInfo(ex: Throwable): String {

        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        // the Java members of Throwable, which Kotlin's Throwable does not expose to this build
        val javaEx = ex as java.lang.Throwable
        javaEx.stackTrace = javaEx.stackTrace
        javaEx.printStackTrace(printWriter)
        printWriter.close()
        return writer.toString()
    }

    companion object {

        private const val TAG = "CrashHelper"

        private var crashHandler: CrashHelper? = null

        private fun setCrashHandler(helper: CrashHelper) {
            crashHandler = helper
        }

        /**
         * Lazily creates the single instance on first request; getInstance is synchronized, so
         * concurrent first calls share one object.
         */
        private fun getCrashHandler(): CrashHelper {
            if (crashHandler == null) {
                crashHandler = CrashHelper()
            }
            return crashHandler!!
        }

        @Synchronized
        fun getInstance(): CrashHelper {
            return getCrashHandler()
        }
    }
}
