/*
 * A started Android service whose onStartCommand launches a coroutine on Dispatchers.Default. The
 * coroutine loops on a reportTime delay for as long as startReport stays true. onDestroy clears
 * the flag, so each loop exits after its current delay ends.
 */
package com.selnerex.config.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportService : Service() {
    private var startReport = false
    /**
     * 30 * 1000L = 30,000 ms, the wait for each pass of the loop.
     */
    private var reportTime = 30*1000L
    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        startReport = false
    }

    // 在服务运行期间按 reportTime 间隔循环等待
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startReport = true
        // Each onStartCommand call launches another coroutine in a new scope not tied to the
        // service. Repeated starts therefore run loops side by side, and all of them stop only
        // through the shared flag.
        CoroutineScope(Dispatchers.Default).launch {
            while (startReport){
                withContext(Dispatchers.Default){
                    delay(reportTime)
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
