/*
 * Builds f0_2.e_2.d_2.a_2.c_2 process records from a name, pid, importance and default-process
 * flag. listSameUidProcesses queries the ActivityManager for running processes and keeps those
 * whose uid matches the app's. It flags a process as default when its name equals
 * applicationInfo.processName. findCurrentProcess looks up Process.myPid() in that list. If the
 * pid is absent, it falls back to a record built from the OS-reported process name, with
 * importance 0 and not default.
 */
package diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import mh.f0_2

internal object ProcessInfoProvider {

    /**
     * The result is always marked not default, whatever the name.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int,
        importance: Int
    ): f0_2.e_2.d_2.a_2.c_2 =
        buildProcessInfo(processName, pid, importance, isDefaultProcess = false)

    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false
    ): f0_2.e_2.d_2.a_2.c_2 =
        f0_2.e_2.d_2.a_2.c_2.a()
            .e(processName)
            .d(pid)
            .c(importance)
            .b(isDefaultProcess)
            .a()

    fun listSameUidProcesses(
        context: Context
    ): List<f0_2.e_2.d_2.a_2.c_2> {
        val currentUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        // The safe cast gives null if the service is missing or of another type, and orEmpty below
        // then yields an empty list.
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        // A null process list becomes empty and null entries are dropped, so the result may be
        // empty but never null.
        return activityManager
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == currentUid }
            .map {
                f0_2.e_2.d_2.a_2.c_2.a()
                    .e(it.processName)
                    .d(it.pid)
                    .c(it.importance)
                    .b(it.processName == defaultProcessName)
                    .a()
            }
    }

    fun findCurrentProcess(context: Context): f0_2.e_2.d_2.a_2.c_2 {
        val pid = Process.myPid()

        // If no entry matches, the fallback still carries the real pid but has importance 0.
        return listSameUidProcesses(context)
            .firstOrNull { it.c() == pid }
            ?: buildProcessInfo(
                processName = resolveProcessName(),
                pid = pid
            )
    }

    /**
     * API 33 and above uses Process.myProcessName. API 28 to 32 uses Application.getProcessName,
     * with null mapped to "". Older versions get "".
     */
    private fun resolveProcessName(): String =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                Process.myProcessName()

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                Application.getProcessName() ?: ""

            else -> ""
        }
}
