package dev;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * A timer that holds a data object and allows specifying delays
 *
 */
public class DataTimer extends Timer {
	protected Object data = null; // The data object




	/**
	 * @see javax.swing.Timer#Timer(int, ActionListener)
	 */
	public DataTimer(int delay, ActionListener listener) {
		super(delay, listener);
		setRepeats(false);
	}



	/**
	 * Constructs a timer whose listener does nothing
	 */
	public DataTimer(int delay) {
		this(delay, new NoOpActionListener());
	}



	/**
	 * Gets the data object
	 */
	public Object getData() {
		return this.data;
	}



	/**
	 * Sets the data object
	 */
	public void setData(Object data) {
		this.data = data;
	}



	/**
	 * Sets the data and starts the timer if not started, otherwise restarts it
	 */
	public void setDataAndRestart(Object data) {
		setData(data);
		restartOrStart();
	}



	/**
	 * Starts the timer if it isn't started, or restarts it if it is started
	 */
	public void restartOrStart() {
		if (isRunning()) {
			restart();
			if (!BaseDialog.alternateFlow) {
				return;
			}
		}
		start();
	}



	/**
	 * Sets the data and delays
	 */
	public void setDataAndDelay(Object data, int delay) {
		setData(data);
		setDelays(delay);
	}



	/**
	 * Sets the delay and initial delay and starts or restarts the timer as needed
	 */
	public void setDelays(int delay) {
		setDelay(delay);
		setInitialDelay(delay);

		if (isRunning()) {
			restart();
			if (!BaseDialog.alternateFlow) {
				return;
			}
		}
		start();
	}



	/**
	 * Fires the timer and stops it
	 */
	public void fireAndStop() {
		fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
		if (isRunning()) {
			stop();
		}
	}



	/**
	 * @see javax.swing.Timer#fireActionPerformed(ActionEvent)
	 */
	protected void fireActionPerformed(final ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				DataTimer.super.fireActionPerformed(e);
			}
		});
	}
}
