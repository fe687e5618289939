/*
 * Checks a timer that carries a data value to its listener; the listener records that data and
 * whether it runs on the event thread.
 */
package dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class DataTimerTest {
	final BlockingQueue fired = new LinkedBlockingQueue();

	DataTimer timer() {
		// The 60 s base delay keeps the timer from firing on its own within the 5 s waits, so each
		// firing seen comes from the call under test.
		return new DataTimer(60000, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fired.add(((DataTimer) e.getSource()).getData() + ":" + SwingUtilities.isEventDispatchThread());
			}
		});
	}

	@Test
	public void firesOnceWithItsDataOnTheEventThread() throws Exception {
		DataTimer t = timer();
		t.setDataAndDelay("a", 20);
		assertEquals(20, t.getInitialDelay());
		assertEquals("a:true", fired.poll(5, TimeUnit.SECONDS));
		// Waiting 200 ms more shows the timer does not fire again.
		assertNull(fired.poll(200, TimeUnit.MILLISECONDS));
		assertFalse(t.isRunning());
	}

	@Test
	public void fireAndStopFiresAtOnceAndStops() throws Exception {
		DataTimer t = timer();
		t.setDataAndRestart("b");
		assertTrue(t.isRunning());
		t.restartOrStart();
		assertTrue(t.isRunning());
		t.fireAndStop();
		assertFalse(t.isRunning());
		assertEquals("b:true", fired.poll(5, TimeUnit.SECONDS));
	}
}
