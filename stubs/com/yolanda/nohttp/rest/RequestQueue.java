// Stands in for NoHttp 1.0.x (com.yolanda.nohttp.rest.RequestQueue): worker threads take the queued
// requests in order and send them; onStart, onSucceed/onFailed and onFinish are posted to the main
// thread. A cancelled request gets only onFinish. Any reply with a status goes to onSucceed; only
// transport failures go to onFailed.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class RequestQueue {

    private final BlockingQueue<Work<?>> queue = new LinkedBlockingQueue<>();
    /** Requests added and not finished yet, for cancelBySign and cancelAll. */
    private final Set<Work<?>> unfinished = ConcurrentHashMap.newKeySet();
    private final Thread[] workers;

    public RequestQueue(int threadPoolSize) {
        workers = new Thread[threadPoolSize];
    }

    public void start() {
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (!Thread.currentThread().isInterrupted())
                            queue.take().run();
                    } catch (InterruptedException e) {
                        // stop() ends this worker
                    }
                }
            }, "NoHttp-RequestQueue-" + i);
            workers[i].setDaemon(true);
            workers[i].start();
        }
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        Work<T> work = new Work<>(what, request, listener);
        unfinished.add(work);
        queue.add(work);
    }

    /** Cancels the requests marked with sign. The app marks none, so only null matches: all of them. */
    public void cancelBySign(Object sign) {
        if (sign == null)
            cancelAll();
    }

    public void cancelAll() {
        for (Work<?> work : unfinished)
            work.request.cancel();
    }

    /** Stops the workers; requests still waiting are cancelled. */
    public void stop() {
        for (Thread worker : workers)
            if (worker != null)
                worker.interrupt();
        for (Iterator<Work<?>> it = queue.iterator(); it.hasNext(); ) {
            it.next().request.cancel();
            it.remove();
        }
    }

    private class Work<T> {
        final int what;
        final Request<T> request;
        final OnResponseListener<T> listener;

        Work(int what, Request<T> request, OnResponseListener<T> listener) {
            this.what = what;
            this.request = request;
            this.listener = listener;
        }

        void run() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!request.isCanceled())
                        listener.onStart(what);
                }
            });
            long start = System.currentTimeMillis();
            Response<T> response = null;
            Exception error = null;
            if (!request.isCanceled()) {
                try {
                    response = request.execute();
                } catch (Exception e) {
                    error = e;
                }
            }
            final Response<T> result = response;
            final Exception exception = error;
            final long millis = System.currentTimeMillis() - start;
            post(new Runnable() {
                @Override
                public void run() {
                    unfinished.remove(Work.this);
                    if (!request.isCanceled()) {
                        if (result != null)
                            listener.onSucceed(what, result);
                        else
                            listener.onFailed(what, request.url(), null, exception, 0, millis);
                    }
                    listener.onFinish(what);
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
