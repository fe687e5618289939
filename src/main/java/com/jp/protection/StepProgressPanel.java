package com.jp.protection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.HierarchyEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import dev.PropertyBean;
import dev.SettingsPanel;

/**
 * A wizard page that lists the steps of an activation with the state of each:
 * a pending step is grayed, a running one bold, a failed one red. The dialog
 * shows the page only after OK confirmed one of its pages; the page then runs
 * the dialog's activation on a worker thread and hands the result to the
 * dialog's <code>handleOk()</code> on the event thread. When the page or its
 * dialog is hidden the worker is interrupted, so it shows no more messages
 * and its result is dropped.
 */
public abstract class StepProgressPanel extends SettingsPanel {

    protected ArrayList steps = new ArrayList();

    protected ArrayList stepLabels = new ArrayList();

    protected JPanel stepPanel = new JPanel(new GridLayout(0, 1, 0, 5));

    /**
     * The name of the page that was confirmed before this one
     */

    protected String panelName;

    /**
     * The thread running the activation, <code>null</code> when none runs
     */

    protected Thread worker;

    public StepProgressPanel() {
        setName(getClass().getName());
        setLayout(new BorderLayout());
        add(stepPanel, BorderLayout.NORTH);
        addHierarchyListener(new ProgressShowingListener(this));
    }

    /**
     * Adds a step to the list.
     *
     * @param step the step, whose state the list follows
     */

    public void addStep(PropertyBean step) {
        JLabel label = new JLabel();
        stepPanel.add(label);
        steps.add(step);
        stepLabels.add(label);
        step.addListener(this);

        refreshSteps();
    }

    /**
     * Sets the name of the page that was confirmed.
     *
     * @param panelName the name of the confirmed page
     */

    public void setPanelName(String panelName) {

        this.panelName = panelName;

    }

    /**
     * Follows the state of a step on the event thread.
     */

    public void propertyChange(PropertyChangeEvent event) {

        SwingUtilities.invokeLater(new StepRefresher(this));

    }

    /**
     * Shows the name and the state of every step.
     */

    void refreshSteps() {
        for (int i = 0; i < steps.size(); i++) {
            PropertyBean step = (PropertyBean) steps.get(i);
            JLabel label = (JLabel) stepLabels.get(i);
            int state = step.getState();

            label.setText(step.getPrimaryName());
            label.setToolTipText(step.getSecondaryName());
            label.setEnabled(state != PropertyBean.LEVEL_LOW);
            label.setFont(label.getFont().deriveFont(state == PropertyBean.LEVEL_MEDIUM ? Font.BOLD : Font.PLAIN));
            label.setForeground(state == PropertyBean.LEVEL_MAX ? Color.red : stepPanel.getForeground());
        }
    }

    /**
     * Starts the activation when the page is shown and interrupts it when
     * the page or its dialog is hidden.
     */

    void showingChanged(HierarchyEvent event) {
        if ((event.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == 0) {
            return;
        }

        if (isShowing()) {
            if (worker == null) {
                for (int i = 0; i < steps.size(); i++) {
                    ((PropertyBean) steps.get(i)).setState(PropertyBean.LEVEL_LOW);
                }

                worker = new Thread(new ActivationRunner(this));
                worker.setDaemon(true);
                worker.start();
                refreshModel();
            }
        } else if (worker != null) {
            worker.interrupt();
            worker = null;
            refreshModel();
        }
    }

    /**
     * Runs the activation on the worker thread, then hands the result to
     * the event thread.
     */

    void runWorker() {
        try {
            runActivation();
        } finally {
            SwingUtilities.invokeLater(new ActivationFinisher(this, Thread.currentThread()));
        }
    }

    /**
     * Hands the result of the specified worker to the dialog, unless the
     * worker was interrupted in the meantime.
     */

    void workerFinished(Thread thread) {
        if (thread != worker) {
            return;
        }

        worker = null;
        refreshModel();
        finishActivation();
    }

    /**
     * Runs the activation of the dialog for the confirmed page; called on
     * the worker thread.
     */

    protected abstract void runActivation();

    /**
     * Lets the dialog act on the result; called on the event thread.
     */

    protected abstract void finishActivation();

    /**
     * Going back is possible once no activation runs.
     */

    public boolean isSelectable() {

        return worker == null;

    }

    /**
     * The page leads nowhere itself: the dialog moves on when the
     * activation is done.
     */

    public boolean isApplicable() {

        return false;

    }

    public boolean isComplete() {

        return false;

    }

    public int getStatus() {

        return 0;

    }
}
