/*
 * Redraws the step labels on the event thread after a step's state changes.
 */
package com.jp.protection;

class StepRefresher implements Runnable {

    private final StepProgressPanel panel;

    StepRefresher(StepProgressPanel panel) {
        super();

        this.panel = panel;

    }

    public void run() {

        panel.refreshSteps();

    }
}
