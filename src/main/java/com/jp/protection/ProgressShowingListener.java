/*
 * Passes hierarchy changes of a progress page to showingChanged, which starts the worker when the
 * page is shown and interrupts it when hidden.
 */
package com.jp.protection;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

class ProgressShowingListener implements HierarchyListener {

    private final StepProgressPanel panel;

    ProgressShowingListener(StepProgressPanel panel) {
        super();

        this.panel = panel;

    }

    public void hierarchyChanged(HierarchyEvent event) {

        panel.showingChanged(event);

    }
}
