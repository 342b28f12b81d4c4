package services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.alnoza.carscanner.Activities.RealTimeActivity
import jobs.ObdJob
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.LinkedBlockingQueue

/**
 * A bound service that runs the queued jobs one by one on a worker thread against the adapter's
 * streams. Each answered job is handed, on the main thread, to RealTimeActivity.updateGauge with
 * the command's key.
 */
abstract class ObdService : Service() {
    inner class LocalBinder : Binder() {
        fun getService(): ObdService = this@ObdService
    }

    private val binder = LocalBinder()
    private val mainHandler = Handler(Looper.getMainLooper())
    val queue = LinkedBlockingQueue<ObdJob>()
    var context: Context? = null
    private var worker: Thread? = null

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        stopLiveData()
        super.onDestroy()
    }

    fun isConnected() = worker?.isAlive == true

    fun queueCommand(job: ObdJob) {
        queue.put(job)
    }

    /** Opens the streams to the adapter and starts the worker. */
    @Throws(IOException::class)
    open fun startLiveData() {
        val streams = open()
        worker = Thread({
            try {
                setup(streams.first, streams.second)
                while (!Thread.currentThread().isInterrupted) {
                    val job = queue.take()
                    try {
                        job.command.run(streams.first, streams.second)
                    } catch (e: InterruptedException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w(TAG, "No answer to " + job.command.commandPID + ": " + e)
                        continue
                    }
                    mainHandler.post { (context as? RealTimeActivity)?.updateGauge(job, job.command.key()) }
                }
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            } catch (e: IOException) {
                Log.e(TAG, "Adapter link lost", e)
            } finally {
                close()
            }
        }, "obd-live").apply { start() }
    }

    open fun stopLiveData() {
        worker?.interrupt()
        worker = null
        queue.clear()
    }

    /** The streams the commands are sent on and answered from: input first. */
    @Throws(IOException::class)
    protected abstract fun open(): Pair<InputStream, OutputStream>

    /** Prepares the adapter before the first command. */
    @Throws(IOException::class, InterruptedException::class)
    protected open fun setup(input: InputStream, output: OutputStream) {
    }

    protected open fun close() {
    }

    companion object {
        private const val TAG = "ObdService"
    }
}
