/*
 * Builds ProcessDetails records describing this app's processes for a crash report session.
 * listAppProcesses reads the running processes from ActivityManager and keeps those with the app's
 * uid. It flags the process whose name matches the package's default process name. currentProcess
 * picks the entry with its own pid, and otherwise builds a record from the process name alone.
 * createProcessInfo builds every record.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashReportModel.Session.Event.Application.ProcessDetails

object ProcessInfoProvider {
    /**
     * The fallback record has importance 0 and is not flagged as the default process.
     */
    fun currentProcess(context: Context): ProcessDetails =
        listAppProcesses(context)
            .firstOrNull { it.pid == Process.myPid() }
            ?: createProcessInfo(processName = currentProcessName(), pid = Process.myPid())

    fun listAppProcesses(context: Context): List<ProcessDetails> {
        val applicationInfo = context.applicationInfo
        val packageProcessName = applicationInfo.processName
        // If ActivityManager is unavailable or the process list is null, the result is an empty
        // list, which sends currentProcess to its fallback.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filter { it.uid == applicationInfo.uid }
            .map { process ->
                createProcessInfo(
                    processName = process.processName,
                    pid = process.pid,
                    importance = process.importance,
                    isCurrent = process.processName == packageProcessName
                )
            }
    }

    fun forProcess(
        processName: String,
        pid: Int,
        importance: Int
    ): ProcessDetails = createProcessInfo(
        processName = processName,
        pid = pid,
        importance = importance
    )

    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isCurrent: Boolean = false
    ): ProcessDetails = ProcessDetails.builder()
        .setProcessName(processName)
        .setPid(pid)
        .setImportance(importance)
        .setDefaultProcess(isCurrent)
        .build()

    private fun currentProcessName(): String =
        when {
            // SDK levels above TIRAMISU use Process.myProcessName, P through TIRAMISU use
            // Application.getProcessName, and older versions get an empty name.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU ->
                Process.myProcessName()

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                Application.getProcessName().orEmpty()

            else -> ""
        }
}
