/*
 * Body of the worker thread started when the progress page is shown; it calls runWorker.
 */
package com.jp.protection;

class ActivationRunner implements Runnable {

    private final StepProgressPanel panel;

    ActivationRunner(StepProgressPanel panel) {
        super();

        this.panel = panel;

    }

    public void run() {

        panel.runWorker();

    }
}
