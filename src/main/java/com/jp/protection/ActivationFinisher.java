/*
 * Hands a finished activation worker back to its progress page on the event thread, where a stale
 * worker is ignored.
 */
package com.jp.protection;

class ActivationFinisher implements Runnable {

    private final StepProgressPanel panel;

    private final Thread worker;

    ActivationFinisher(StepProgressPanel panel, Thread worker) {
        super();

        this.panel = panel;
        this.worker = worker;

    }

    public void run() {

        panel.workerFinished(worker);

    }
}
