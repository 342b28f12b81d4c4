/*
 * Shows live engine readings on ten dial gauges. When a device is recorded as connected, onCreate
 * binds either the real or the mock gateway service through one shared connection and starts
 * updateRunnable. That runnable polls until the service is connected and its queue is empty, then
 * queues one job per command enabled in preferences and reschedules itself. updateGauge takes a
 * finished job and its pid string, picks the matching gauge and converts units where needed. With
 * no connected device, a local runnable feeds random values each second instead, and onDestroy
 * unbinds the service and removes both runnables from the shared handler.
 */
package com.alnoza.carscanner.Activities

import databinding.ActivityRealTimeBinding
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import com.github.anastr.speedviewlib.SpeedView
import com.alnoza.carscanner.R
import com.alnoza.carscanner.RealTimeServices.MockObdGatewayService
import com.alnoza.carscanner.RealTimeServices.ObdGatewayService1
import com.zipoapps.ads.banner.PhShimmerBannerAdView
import com.zipoapps.premiumhelper.d_2
import obd.*
import control.*
import engine.*
import fuel.*
import pressure.*
import temperature.*
import handlers.BackButtonListener
import enums.FuelTrimBank
import enums.ObdPid
import listeners.PurchaseButtonListener
import jobs.ObdJob
import services.ObdService
import utils.PreRequisites
import java.io.IOException
import java.util.ArrayList
import java.util.Random

class RealTimeActivity : AppCompatActivity()  {

    /**
     * Assigned in onCreate from the binding built by hand below; onResume reads it, which is safe
     * because onCreate always runs first.
     */
    lateinit var binding: ActivityRealTimeBinding


    companion object {
        const val DEFAULT_INDEX = 0
    }
    lateinit var prefs:SharedPreferences
    /**
     * Non-null only after onServiceConnected and not reset on disconnect or unbind, so
     * isServiceBound is the flag that says whether it may be used.
     */
    var obdService: ObdService?= null
    var isServiceBound = false

    /**
     * Created while the activity is constructed on the main thread, so both the update loop and
     * the random-value loop run on that thread's looper.
     */
    val handler = Handler()
    val tag = "RealTimeActivity"
    val connection = object : ServiceConnection {


        // The flag is raised before startLiveData so that, if it throws IOException,
        // unbindObdService sees a bound service and really unbinds. The activity is handed to the
        // service as its context before live data starts.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            isServiceBound = true
            val binder = service as ObdService.LocalBinder
            obdService = binder.getService()
            obdService!!.context = this@RealTimeActivity


            try {
                obdService!!.startLiveData()
            } catch (e: IOException) {
                Log.e(tag, "Failure Starting live data")
                unbindObdService()
            }
        }


        // Only the flag drops here; obdService keeps the old reference, and the update loop stops
        // queuing because it tests this flag.
        override fun onServiceDisconnected(className: ComponentName) {
            isServiceBound = false
        }
    }
    val updateRunnable = object : Runnable {

        override fun run() {
            // All four conditions must hold. Requiring an empty queue means a new batch is queued
            // only after the previous one has drained, so batches do not stack up when the period
            // is shorter than a batch takes.
            if ((obdService != null) && obdService!!.isConnected() && obdService!!.queue.isEmpty() && isServiceBound) {

                // The list is rebuilt on every pass, so each batch gets fresh command objects with
                // the starting values set below.
                val commands = ArrayList<ObdCommand>()


                    commands.add(ControlVoltageCommand("01 42").also { it.value = 0.0 })



                    commands.add(EquivRatioCommand("01 44", 0))





                    val distanceMilCommand = DistanceMilCommand("01 21")
                    distanceMilCommand.value = 0
                    commands.add(distanceMilCommand)



                    commands.add(MonitorStatusCommand("01 01").also {

                        it.value = 0
                        it.flag = false

                    })




                      commands.add(TimingAdvanceCommand("01 0E", 0))
                      commands.add(TroubleCodesCommand())


                      commands.add(VinCommand("09 02").also { it.vin = "" })

                      commands.add(EngineLoadCommand())



                      commands.add(EngineRpmCommand())


                      commands.add(RuntimeCommand("01 1F").also { it.value = 0 })

                      commands.add(MafCommand())


                      commands.add(ThrottlePosCommand())



                      commands.add(FuelTypeCommand("01 51").also { it.value = 0 })


                      commands.add(FuelRateCommand("01 5E").also { it.value = -1.0f })


                      commands.add(FuelLevelCommand("01 2F", 0))


                      commands.add(FuelTrimCommand(FuelTrimBank.LONG_TERM_BANK_1))
                      commands.add(FuelTrimCommand(FuelTrimBank.LONG_TERM_BANK_2))
                      commands.add(FuelTrimCommand(FuelTrimBank.SHORT_TERM_BANK_1))
                      commands.add(FuelTrimCommand(FuelTrimBank.SHORT_TERM_BANK_2))



                      commands.add(AirFuelRatioCommand("01 44").also { it.value = 0.0f })


                      commands.add(OxygenSensorCommand("01 34").also { it.value = 0.0f })


                      commands.add(OilTempCommand("01 5C", 1))


                      commands.add(BarometricPressureCommand())


                      commands.add(FuelPressureCommand())

                      commands.add(FuelRailPressureCommand("01 23"))

                      commands.add(IntakeManifoldPressureCommand("01 0B"))


                      commands.add(AirIntakeTempCommand())


                      commands.add(AmbientTempCommand())


                      commands.add(EngineCoolantTempCommand())


                      commands.add(SpeedCommand("01 0D").also { it.value = 0 })




                // Only queue the commands that are enabled in the preferences
                for (cmd in commands) {
                    // A key absent from preferences reads as true, so a command is queued unless
                    // its key was stored as false.
                    if (prefs.getBoolean(cmd.key(), true)) {
                        obdService!!.queueCommand(ObdJob(cmd))
                    }
                }

            }

            // The period preference is a string in seconds; for example "0.5" gives 500 ms and
            // "1.25" gives 1250 ms. A value that does not parse leaves 4000, and a zero or
            // negative result falls back to 4000 at the post below.
            val period = prefs.getString("obd_update_period_preference", "4")
            var millis = 4000
            try {
                millis =(period!!.toDouble() * 1000).toInt()
            } catch (_: Exception) {

            }

            // This reschedules on every run, whether or not commands were queued. If the service
            // is not yet connected, the loop keeps polling until it is. onDestroy removes it.
            handler.postDelayed(this, if (millis > 0) millis.toLong() else 4000L)
        }
    }
    /**
     * Stops live data only if the service still reports a connection, then unbinds. The
     * isServiceBound guard turns a second call, such as from onDestroy after a failed start, into
     * a no-op.
     */
    fun unbindObdService(){
        if (isServiceBound) {
            if (obdService!!.isConnected()) {
                obdService!!.stopLiveData()
            }
            Log.d(tag, "Unbinding OBD service..")
            unbindService(connection)
            isServiceBound = false
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The layout is inflated without a parent and each child is checked by hand instead of
        // through the generated inflate call.
        val view = layoutInflater.inflate(R.layout.activity_real_time, null, false)

        // Every required child view must be present; a missing one fails with its resource name
        var missingId = R.id.backrelative
        // A failed lookup returns null from the whole run block. missingId is updated just before
        // each lookup, so it always names the view that failed. banner_container and linearLayout3
        // are only checked for presence, not kept. The root must be a ConstraintLayout, or the
        // cast throws.
        val boundViews: ActivityRealTimeBinding? = run {
            val backrelative = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.backrelative) ?: return@run null
            missingId = R.id.banner_container
            ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.banner_container) ?: return@run null
            missingId = R.id.linearLayout3
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.linearLayout3) ?: return@run null
            val root = view as ConstraintLayout
            missingId = R.id.purchase_relative
            val purchaseRelative = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.purchase_relative) ?: return@run null
            missingId = R.id.speedMeter1
            val speedMeter1 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter1) ?: return@run null
            missingId = R.id.speedMeter10
            val speedMeter10 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter10) ?: return@run null
            missingId = R.id.speedMeter2
            val speedMeter2 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter2) ?: return@run null
            missingId = R.id.speedMeter3
            val speedMeter3 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter3) ?: return@run null
            missingId = R.id.speedMeter4
            val speedMeter4 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter4) ?: return@run null
            missingId = R.id.speedMeter5
            val speedMeter5 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter5) ?: return@run null
            missingId = R.id.speedMeter6
            val speedMeter6 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter6) ?: return@run null
            missingId = R.id.speedMeter7
            val speedMeter7 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter7) ?: return@run null
            missingId = R.id.speedMeter8
            val speedMeter8 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter8) ?: return@run null
            missingId = R.id.speedMeter9
            val speedMeter9 = ViewBindings.findChildViewById<SpeedView>(view, R.id.speedMeter9) ?: return@run null
            ActivityRealTimeBinding(root, backrelative, purchaseRelative, speedMeter1, speedMeter10,
                speedMeter2, speedMeter3, speedMeter4, speedMeter5, speedMeter6, speedMeter7,
                speedMeter8, speedMeter9)
        }
        if (boundViews == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = boundViews
        setContentView(binding.root)

        // Top padding follows the status bar inset. The bottom padding becomes a fixed 10 pixels
        // only when a bottom inset exists, and is left unchanged otherwise.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            val bottom = systemBars.bottom
            if (bottom>0){
                v.updatePadding(bottom= 10)
            }
            insets
        }


        binding.purchaseRelative.setOnClickListener(PurchaseButtonListener(this, 1))
        binding.backrelative.setOnClickListener(BackButtonListener(this, 1))

        prefs = getSharedPreferences("General Shared Preferences", MODE_PRIVATE)


        // Starting positions shown until real or random values arrive: 60 on the first four gauges
        // and 5 on the other six.
        binding.speedMeter1.speedTo(60f)
        binding.speedMeter2.speedTo(60f)
        binding.speedMeter4.speedTo(60f)
        binding.speedMeter3.speedTo(60f)
        binding.speedMeter6.speedTo(5f)
        binding.speedMeter5.speedTo(5f)
        binding.speedMeter7.speedTo(5f)
        binding.speedMeter8.speedTo(5f)
        binding.speedMeter10.speedTo(5f)
        binding.speedMeter9.speedTo(5f)

        val device= PreRequisites.connectedDevice

        // Live mode needs a recorded, non-empty device name. Otherwise the random-value branch
        // below runs and no service is bound.
        if(device!=null && !device.equals("", false)){

            if (!isServiceBound) {
                Log.d(tag, "Binding OBD service..")


                val reqServices =PreRequisites.prerequisitesMet;


                Log.d(tag, "PreRequisites.." + reqServices)


                // Both services are bound through the same connection object, so the rest of the
                // activity works the same with either.
                if (reqServices) {
                    val serviceIntent = Intent(this, ObdGatewayService1::class.java)
                    bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)

                } else {
                    val intent = Intent(this, MockObdGatewayService::class.java)
                    bindService(intent, connection, Context.BIND_AUTO_CREATE)
                }
            }




            // Posted right away even though binding is asynchronous. The first passes find
            // obdService null and only reschedule until the connection arrives.
            handler.post(updateRunnable)

            Log.d("RealTimeTAG","connected device  has data")
        }
        else{
            Log.d("RealTimeTAG","connected device is null")


            // Stored in the field so onDestroy can remove it. nextInt(n) yields 0 to n-1, so the
            // first gauge ranges from 0 to 13999 and the ninth from 0 to 259.
            mockRunnable = object : Runnable {
                override fun run() {
                    // Create random test values for speed meters
                    val random = Random()

                    binding.speedMeter1.speedTo(random.nextInt(14000).toFloat())  // Engine RPM
                    binding.speedMeter2.speedTo(random.nextInt(100).toFloat())     // Engine Coolant Temp
                    binding.speedMeter3.speedTo(random.nextInt(100).toFloat())     // Engine Load
                    binding.speedMeter4.speedTo(random.nextInt(100).toFloat())     // Intake Air Temp
                    binding.speedMeter5.speedTo(random.nextInt(100).toFloat())     // Throttle Position
                    binding.speedMeter6.speedTo(random.nextInt(100).toFloat())     // Absolute Load Value
                    binding.speedMeter7.speedTo(random.nextInt(100).toFloat())     // Fuel Pressure
                    binding.speedMeter8.speedTo(random.nextInt(100).toFloat())     // MAF
                    binding.speedMeter9.speedTo(random.nextInt(260).toFloat())     // Barometric Pressure
                    binding.speedMeter10.speedTo(random.nextInt(100).toFloat())

                    handler.postDelayed(this, 1000) // Update every second
                }
            }

            handler.post(mockRunnable!!)


        }



    }

    /**
     * Both loops reschedule themselves, so they would keep posting after the activity is gone
     * unless removed here. removeCallbacks does nothing for a runnable that was never posted.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindObdService()
        mockRunnable?.let { handler.removeCallbacks(it) }
        handler.removeCallbacks(updateRunnable)
    }

    override fun onResume() {
        super.onResume()
        // When this call returns true, the purchase row is hidden. It runs on each resume, so the
        // row reflects the current result whenever the activity returns to the front.
        val premium = d_2.D.a().i_3.h()
        binding.purchaseRelative.visibility = if (premium) View.GONE else View.VISIBLE

    }

    /**
     * Null unless onCreate took the no-device branch.
     */
    var mockRunnable: Runnable? = null


    /**
     * Tests the pid string against each ObdPid name in order and casts the command to the type for
     * that name. A pid that matches a name but carries a different command type throws
     * ClassCastException. A pid that matches no name changes nothing.
     */
    fun updateGauge(job: ObdJob, pid: String) {
        val cmd = job.command




        // Trouble-code results have no gauge, so they return before any cast is tried.
        if (pid.contains(ObdPid.TROUBLE_CODES.toString())) {
            return
        }

        // Engine RPM is the only exact comparison; every other branch uses contains.
        if (pid == ObdPid.ENGINE_RPM.toString()) {
            val rpm = cmd as EngineRpmCommand
            // The reading is scaled by 100 before display, so a value of 25 moves the needle to
            // 2500.
            val current = (rpm.value*100)
            Log.d("Rmp_Testing","Current Rpm= "+rpm.value)
            Log.d("Rmp_Testing","Current Rpm x 100= "+current)
            binding.speedMeter1.speedTo(current)

        } else if (pid.contains(ObdPid.ENGINE_COOLANT_TEMP.toString())) {
            val cmdTemp = cmd as EngineCoolantTempCommand


        binding.speedMeter2.speedTo(cmdTemp.value)


    } else if (pid.contains(ObdPid.ENGINE_LOAD.toString())) {
            val load = cmd as EngineLoadCommand
            binding.speedMeter3.speedTo(load.value)

        } else if (pid.contains(ObdPid.AIR_INTAKE_TEMP.toString())) {
            val intakeTemp = cmd as AirIntakeTempCommand
            // Celsius to Fahrenheit: 20 becomes 68 and 0 becomes 32.
            val intakeTempFahrenheit = (intakeTemp.value * 1.8f) + 32



            binding.speedMeter4.speedTo(intakeTempFahrenheit)

        } else if (pid.contains(ObdPid.THROTTLE_POS.toString())) {
            val throttlePosition = cmd as ThrottlePosCommand

            binding.speedMeter5.speedTo(throttlePosition.value)

        } else if (pid.contains(ObdPid.ABS_LOAD.toString())) {
            val absEngineLoad = cmd as AbsLoadCommand

            binding.speedMeter6.speedTo(absEngineLoad.value)

        } else if (pid.contains(ObdPid.FUEL_PRESSURE.toString())) {
            val fuelPressure = cmd as FuelPressureCommand
            // Multiplied by the kPa-to-psi factor, so 300 gives about 43.5.
            val fuelPressurePsi = fuelPressure.value * 0.14503774f
            binding.speedMeter7.speedTo(fuelPressurePsi)


        } else if (pid.contains(ObdPid.MAF.toString())) {
            val maf = cmd as MafCommand


            // The MAF value is converted because speedTo takes a Float.
            binding.speedMeter8.speedTo(maf.value.toFloat())

        }

        else if (pid.contains(ObdPid.BAROMETRIC_PRESSURE.toString())) {
            val pressure = cmd as BarometricPressureCommand
            // The same kPa-to-psi factor is applied, for example 101 gives about 14.6.
            val pressurePsi = pressure.value * 0.14503774f

            binding.speedMeter9.speedTo(pressurePsi)

        } else if (pid.contains(ObdPid.AIR_FUEL_RATIO.toString())) {
            // The air-fuel ratio is not shown on any gauge
        }

    }

}
