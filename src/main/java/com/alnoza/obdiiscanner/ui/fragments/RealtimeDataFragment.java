/*
 * Shows live engine readings on a set of gauges, plus a scrolling text area for trouble codes.
 * Creating the view binds a gateway service and starts a polling loop on the main thread;
 * Constants.PreRequisites picks the real service or the mock. Once the binding callback has
 * started the service, each tick queues the enabled commands whenever the service queue is empty.
 * Jobs passed to stateUpdate are routed by their looked-up command id to the matching gauge.
 * stopLiveData ends both the loop and the binding, and it can be called several times during
 * teardown because the unbind step is guarded by isServiceBound.
 */
package com.alnoza.obdiiscanner.ui.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.pires.obd.commands.ObdCommand;
import com.github.pires.obd.commands.control.TroubleCodesCommand;
import com.github.pires.obd.commands.engine.AbsoluteLoadCommand;
import com.github.pires.obd.commands.engine.LoadCommand;
import com.github.pires.obd.commands.engine.MassAirFlowCommand;
import com.github.pires.obd.commands.engine.RPMCommand;
import com.github.pires.obd.commands.engine.ThrottlePositionCommand;
import com.github.pires.obd.commands.pressure.BarometricPressureCommand;
import com.github.pires.obd.commands.pressure.FuelPressureCommand;
import com.github.pires.obd.commands.temperature.AirIntakeTemperatureCommand;
import com.github.pires.obd.commands.temperature.EngineCoolantTemperatureCommand;
import com.github.pires.obd.enums.AvailableCommandNames;
import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.model.ObdCommandJob;
import com.alnoza.obdiiscanner.services.AbstractGatewayService;
import com.alnoza.obdiiscanner.services.MockObdGatewayService;
import com.alnoza.obdiiscanner.services.ObdGatewayService1;
import com.alnoza.obdiiscanner.utils.Constants;
import com.alnoza.obdiiscanner.utils.OBDCommandHelper;
import com.alnoza.obdiiscanner.utils.ObdConfigHelper;

import in.unicodelabs.kdgaugeview.KdGaugeView;

import java.io.IOException;

public class RealtimeDataFragment extends Fragment {


    private static final String TAG = "Realtime Data";

    private TextView tvTroubles;
    private KdGaugeView kdGaugeViewRPM;
    private KdGaugeView kdGaugeViewColent;
    private KdGaugeView kdGaugeViewAirIntakeC;
    private KdGaugeView kdGaugeViewEngineLoad;
    private KdGaugeView kdGaugeViewABSLoad;
    private KdGaugeView kdGaugeViewThrottle;
    private KdGaugeView kdGaugeViewFuelPressure;
    private KdGaugeView kdGaugeViewMassAirFlow;
    private KdGaugeView kdGaugeViewAirFuelRatio;
    private KdGaugeView kdGaugeViewBarometricPressure;

    /**
     * Set only when the binding callback fires, and cleared on unbind or disconnect. It guards
     * both binding and unbinding so neither is done twice.
     */
    private boolean isServiceBound;
    /**
     * Filled in by onServiceConnected and null until then, which is why the polling loop checks it
     * before use.
     */
    private AbstractGatewayService service;
    // Runs mQueueCommands on the main thread; stopLiveData removes it from here.
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private SharedPreferences prefs;
    private Context mContext;

    /**
     * Once bound, hands the service this fragment's context and starts it. If starting throws
     * IOException, the binding is undone at once and the flag is cleared again.
     */
    private ServiceConnection serviceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {

            Constants.showToast("service bounded", mContext);
            isServiceBound = true;
            service = ((AbstractGatewayService.AbstractGatewayServiceBinder) binder).getService();
            service.setContext(mContext);

            try {
                service.startService();
            } catch (IOException ioe) {
                Log.e(TAG, "Failure Starting live data");
                doUnbindService();
            }
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

            // Only the flag is cleared here. The service reference is kept, so the polling loop
            // still consults it.
            isServiceBound = false;
            Constants.showToast("service disconnected", mContext);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Per-command on/off flags are read from this file, keyed by command name.
        prefs = context.getSharedPreferences("General Shared Preferences", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_realtime_data, container, false);
        // Views are looked up before startLiveData so the gauge fields are set before any polling
        // begins.
        initViewParams(view);

        // Live data starts with each new view and onDestroyView stops it, so the loop's lifetime
        // follows the view's.
        startLiveData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeated stopLiveData calls are harmless: removing an absent callback does nothing, and
        // unbinding is skipped once isServiceBound is false.
        stopLiveData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stopLiveData();
    }

    private void initViewParams(View view) {
        tvTroubles = view.findViewById(R.id.tvTroubles);
        kdGaugeViewRPM = view.findViewById(R.id.rpm_meter);
        kdGaugeViewColent = view.findViewById(R.id.colent_meter);
        kdGaugeViewAirIntakeC = view.findViewById(R.id.airIntake_meter);
        kdGaugeViewEngineLoad = view.findViewById(R.id.engineLoad_meter);
        kdGaugeViewABSLoad = view.findViewById(R.id.absLoad_meter);
        kdGaugeViewThrottle = view.findViewById(R.id.throttle_meter);
        kdGaugeViewFuelPressure = view.findViewById(R.id.fuelPressure_meter);
        kdGaugeViewMassAirFlow = view.findViewById(R.id.massAirFlow_meter);
        kdGaugeViewAirFuelRatio = view.findViewById(R.id.airFuelRatio_meter);
        kdGaugeViewBarometricPressure = view.findViewById(R.id.barometricPressure_meter);
        setInitialToKdGaugeViews();
    }

    /**
     * Placeholder state until readings arrive: the first four gauges start at 60 and the rest at
     * 5. The trouble text gets a heading line and vertical scrolling.
     */
    private void setInitialToKdGaugeViews() {
        tvTroubles.setMovementMethod(new ScrollingMovementMethod());
        tvTroubles.setText("Sample Garage Ltd" + "\n");
        kdGaugeViewRPM.setSpeed(60f);
        kdGaugeViewColent.setSpeed(60f);
        kdGaugeViewAirIntakeC.setSpeed(60f);
        kdGaugeViewEngineLoad.setSpeed(60f);
        kdGaugeViewABSLoad.setSpeed(5f);
        kdGaugeViewThrottle.setSpeed(5f);
        kdGaugeViewFuelPressure.setSpeed(5f);
        kdGaugeViewMassAirFlow.setSpeed(5f);
        kdGaugeViewAirFuelRatio.setSpeed(5f);
        kdGaugeViewBarometricPressure.setSpeed(5f);
    }
    public void stateUpdate(final ObdCommandJob job) {
        // The command's name is mapped to an id that the branches in updateTripStatistic compare
        // against.
        final String cmdID = OBDCommandHelper.LookUpCommand(job.getCommand().getName());
        if (job.getState().equals(ObdCommandJob.ObdCommandJobState.EXECUTION_ERROR)) {
            job.getCommand().getResult();
        } else if (job.getState().equals(ObdCommandJob.ObdCommandJobState.BROKEN_PIPE)) {
            // A broken pipe ends polling and unbinds, but only while a binding is held.
            if (isServiceBound)
                stopLiveData();
        } else if (!job.getState().equals(ObdCommandJob.ObdCommandJobState.NOT_SUPPORTED)) {
            job.getCommand().getFormattedResult();
        }

        // Gauges are updated for every job state, including errors and unsupported commands. Any
        // exception from the casts or gauge calls is printed and swallowed, so one bad job does
        // not propagate to the caller.
        try {

                updateTripStatistic(job,cmdID);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching is by suffix of the id, except RPM, which needs an exact match. The first matching
     * branch wins, and each cast assumes the job's command really is that type.
     */
    private void updateTripStatistic(final ObdCommandJob job, final String cmdID) {

        if(cmdID.endsWith(AvailableCommandNames.TROUBLE_CODES.toString())){
            TroubleCodesCommand command = (TroubleCodesCommand) job.getCommand();
            // Replaces the placeholder text with three result fields separated by blank lines.
            if(tvTroubles!=null)
            tvTroubles.setText("Calculated Result :" + command.getCalculatedResult() + "\n" +
                    "\nGet Result :" + command.getResult()+"\n" +
                    "\nResult Unit :" + command.getResultUnit());
        }
        else if (cmdID.equals(AvailableCommandNames.ENGINE_RPM.toString())) {
            RPMCommand command = (RPMCommand) job.getCommand();
                kdGaugeViewRPM.setSpeed(command.getRPM());

        }
        else if(cmdID.endsWith(AvailableCommandNames.ENGINE_COOLANT_TEMP.toString())){
            EngineCoolantTemperatureCommand command = (EngineCoolantTemperatureCommand) job.getCommand();
            // Coolant uses getTemperature, while intake air and both pressures below use
            // getImperialUnit, so the gauges do not all share one unit system.
            kdGaugeViewColent.setSpeed(command.getTemperature());
        }
        else if(cmdID.endsWith(AvailableCommandNames.ENGINE_LOAD.toString())){
            LoadCommand command = (LoadCommand) job.getCommand();
            if(kdGaugeViewEngineLoad!=null)
            kdGaugeViewEngineLoad.setSpeed(command.getPercentage());
        }
        else if(cmdID.endsWith(AvailableCommandNames.AIR_INTAKE_TEMP.toString())){
            AirIntakeTemperatureCommand command = (AirIntakeTemperatureCommand) job.getCommand();
                kdGaugeViewAirIntakeC.setSpeed(command.getImperialUnit());
        }
        else if(cmdID.endsWith(AvailableCommandNames.THROTTLE_POS.toString())){
            ThrottlePositionCommand command = (ThrottlePositionCommand) job.getCommand();
                kdGaugeViewThrottle.setSpeed(command.getPercentage());
        }
        else if(cmdID.endsWith(AvailableCommandNames.ABS_LOAD.toString())){
            AbsoluteLoadCommand command= (AbsoluteLoadCommand) job.getCommand();
                kdGaugeViewABSLoad.setSpeed(command.getPercentage());
        }
        else if(cmdID.endsWith(AvailableCommandNames.FUEL_PRESSURE.toString())){
            FuelPressureCommand command =(FuelPressureCommand) job.getCommand();
                kdGaugeViewFuelPressure.setSpeed(command.getImperialUnit());
        }
        else if(cmdID.endsWith(AvailableCommandNames.MAF.toString())){
            MassAirFlowCommand command = (MassAirFlowCommand) job.getCommand();
                // getMAF gives a double, which is narrowed to float for the gauge.
                kdGaugeViewMassAirFlow.setSpeed((float) command.getMAF());

        }
        else if(cmdID.endsWith(AvailableCommandNames.BAROMETRIC_PRESSURE.toString())){
            BarometricPressureCommand command = (BarometricPressureCommand) job.getCommand();
                kdGaugeViewBarometricPressure.setSpeed(command.getImperialUnit());

        }
        else if(cmdID.endsWith(AvailableCommandNames.AIR_FUEL_RATIO.toString())){
            // air/fuel ratio is not shown on its gauge
        }




    }

    /**
     * The first post runs at once, usually before binding completes, so the loop simply
     * reschedules itself until the service is present and running.
     */
    private void startLiveData() {
        Constants.showToast("starting live data", mContext);
        doBindService();

        mHandler.post(mQueueCommands);
    }


    private void stopLiveData() {
        // Removing the pending callback stops the loop, because each run re-posts itself.
        mHandler.removeCallbacks(mQueueCommands);
        doUnbindService();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopLiveData();
    }

    /**
     * Either way, BIND_AUTO_CREATE creates the service if needed, and the result arrives later in
     * serviceConn rather than here.
     */
    private void doBindService() {
        if (!isServiceBound) {
            Log.d(TAG, "Binding OBD service..");
            if (Constants.PreRequisites) {
                Intent serviceIntent = new Intent(getActivity(), ObdGatewayService1.class);
                getActivity().bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
                Constants.showToast("service binding started obdgatewayservice", mContext);


            } else {
                Intent serviceIntent = new Intent(getActivity(), MockObdGatewayService.class);
                getActivity().bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
                Constants.showToast("service binding started mockobdgatewayservice", mContext);
            }
        }
    }

    private void doUnbindService() {
        if (isServiceBound) {
            // A running service is stopped first; then the binding is released and the flag
            // cleared, so later calls skip this block.
            if (service.isRunning()) {
                service.stopService();

            }
            Log.d(TAG, "Unbinding OBD service..");
            mContext.unbindService(serviceConn);
            isServiceBound = false;
        }
    }

    /**
     * Enqueues a new batch only when the service queue is empty, so batches never pile up. It
     * reschedules itself each period read from preferences, whether or not anything was queued,
     * until stopLiveData removes it.
     */
    private final Runnable mQueueCommands = new Runnable() {
        @Override
        public void run() {

            if (service != null && service.isRunning())
            {
                // For example, with a period of 500 ms the check runs about twice a second, and a
                // batch still waiting in the queue just makes that tick skip queuing.
                if (service.queueEmpty()) {

                    queueCommands();


                }

            }
            // run again in period defined in preferences
            mHandler.postDelayed(mQueueCommands, OBDCommandHelper.getObdUpdatePeriod(prefs));

        }
    };

    private void queueCommands() {


        // Every command from ObdConfigHelper is queued unless its preference is false. A missing
        // key counts as true, so commands stay on until switched off.
        if (isServiceBound) {

            for (ObdCommand command : ObdConfigHelper.getCommands()) {

                if (prefs.getBoolean(command.getName(), true))
                    service.queueJob(new ObdCommandJob(command));

            }
        }
    }



}
