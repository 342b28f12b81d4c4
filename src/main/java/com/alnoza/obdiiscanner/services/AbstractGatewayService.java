/*
 * Lets bound clients pass a context, queue jobs and check whether the worker runs. Subclasses
 * supply startService and executeQueue, and start the worker with startQueueWorker. A single
 * worker thread takes jobs in queue order, so no two jobs run at the same time. stopService, which
 * onDestroy also calls, interrupts the worker, drops queued jobs and stops the service.
 */
package com.alnoza.obdiiscanner.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alnoza.obdiiscanner.model.ObdCommandJob;
import com.alnoza.obdiiscanner.ui.fragments.RealtimeDataFragment;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A bound service that queues OBD command jobs and runs them one by one on a worker thread. Each
 * finished job is handed back, on the main thread, to the RealtimeDataFragment of the context's
 * activity.
 */
public abstract class AbstractGatewayService extends Service {
    private static final String TAG = AbstractGatewayService.class.getName();

    /**
     * Through getService, a client in the same process reaches this service object directly.
     */
    private final IBinder binder = new AbstractGatewayServiceBinder();
    /**
     * Bound to the main looper, so stateUpdate touches fragments only on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final BlockingQueue<ObdCommandJob> jobsQueue = new LinkedBlockingQueue<>();
    protected Context ctx;
    protected boolean isRunning = false;
    /**
     * The first queued job gets id 1, the next 2, and so on. stopService does not reset the count.
     */
    private Long queueCounter = 0L;
    private Thread worker;

    public class AbstractGatewayServiceBinder extends Binder {
        public AbstractGatewayService getService() {
            return AbstractGatewayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        stopService();
        super.onDestroy();
    }

    public void setContext(Context context) {
        ctx = context;
    }

    public boolean isRunning() {
        return isRunning;
    }

    public boolean queueEmpty() {
        return jobsQueue.isEmpty();
    }

    public void queueJob(ObdCommandJob job) {
        queueCounter++;
        job.setId(queueCounter);
        try {
            // The queue has no capacity limit, so put does not wait. If the calling thread is
            // already interrupted, the job is marked QUEUE_ERROR.
            jobsQueue.put(job);
        } catch (InterruptedException e) {
            job.setState(ObdCommandJob.ObdCommandJobState.QUEUE_ERROR);
            Log.e(TAG, "Failed to queue job.");
        }
    }

    /** Starts the worker that takes jobs from the queue until the service stops. */
    protected void startQueueWorker() {
        // Set before the thread starts, so isRunning is true as soon as this method returns.
        isRunning = true;
        worker = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    // take blocks while the queue is empty. An interrupt ends the loop through the
                    // catch below.
                    executeQueue(jobsQueue.take());
                }
            } catch (InterruptedException e) {
                // Sets the interrupt flag again before the thread ends.
                Thread.currentThread().interrupt();
            }
        }, "obd-gateway");
        worker.start();
    }

    public void stopService() {
        isRunning = false;
        if (worker != null) {
            // The interrupt wakes a waiting take. A job already inside executeQueue ends early
            // only if it reacts to the interrupt.
            worker.interrupt();
            worker = null;
        }
        // Jobs still queued are dropped without any change to their state.
        jobsQueue.clear();
        stopSelf();
    }

    /** Hands a finished job to the real-time screen on the main thread. */
    protected void stateUpdate(final ObdCommandJob job) {
        mainHandler.post(() -> {
            // Without a FragmentActivity context, the finished job is not passed on.
            if (ctx instanceof FragmentActivity) {
                // The search runs when the post executes, so it finds whichever fragment is
                // attached at that moment.
                RealtimeDataFragment fragment = find(((FragmentActivity) ctx).getSupportFragmentManager());
                if (fragment != null) {
                    fragment.stateUpdate(job);
                }
            }
        });
    }

    /**
     * Searches depth-first through each fragment's child manager and returns the first
     * RealtimeDataFragment found, or null if there is none.
     */
    private static RealtimeDataFragment find(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof RealtimeDataFragment) {
                return (RealtimeDataFragment) fragment;
            }
            RealtimeDataFragment child = find(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public abstract void startService() throws IOException;

    /** Runs one job and reports it through stateUpdate. */
    protected abstract void executeQueue(ObdCommandJob job) throws InterruptedException;
}
