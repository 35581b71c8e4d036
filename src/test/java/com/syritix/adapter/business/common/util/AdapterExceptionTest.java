/*
 * Before each test, points the AdapterErrorFile system property at a temporary file; afterwards it
 * restores the old value and deletes the file. The tests read that file to check what
 * AdapterException logs: the lookup key built from code and type, the class name, the exception
 * id, the order of entries and a parent's stack trace.
 */
package com.syritix.adapter.business.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AdapterExceptionTest {

	private File errorFile;
	private String oldProperty;

	@Before
	public void setUp() throws Exception {
		errorFile = File.createTempFile("adapter", ".err");
		oldProperty = System.getProperty("AdapterErrorFile");
		// Set before any exception is built, so every entry lands in this test's own file.
		System.setProperty("AdapterErrorFile", errorFile.getAbsolutePath());
	}

	@After
	public void tearDown() {
		if (oldProperty == null)
			System.clearProperty("AdapterErrorFile");
		else
			System.setProperty("AdapterErrorFile", oldProperty);
		errorFile.delete();
	}

	private String logged() throws Exception {
		return new String(Files.readAllBytes(errorFile.toPath()));
	}

	@Test
	public void payloadConstructorLogsLookupKey() throws Exception {
		AdapterException ex = new AdapterException("C", "m", "12", "S", "payload");
		assertEquals("error.lookup.FATL.12", ex.getErrorNo());
		String log = logged();
		assertTrue(log, log.contains("Error Number : error.lookup.FATL.12"));
		assertTrue(log, log.contains("Class Name : C"));
		assertTrue(log, log.contains("ExceptionId : " + ex.getExceptionId()));
	}

	@Test
	public void otherConstructorsRaiseAndLogThroughDCAException() throws Exception {
		AdapterException unknown = new AdapterException("C", "m", "", "X");
		// An empty code with type X gives the fallback key, which has no type segment.
		assertEquals("error.lookup9999", unknown.getErrorNo());
		// type S with a parent exception also logs the parent's stack trace
		AdapterException fatal = new AdapterException("D", "n", "7", "s", new IllegalStateException("boom"));
		assertEquals("error.lookup.FATL.7", fatal.getErrorNo());
		String log = logged();
		// Entries are appended in creation order, so the unknown-type key comes before the fatal
		// one.
		assertTrue(log, log.indexOf("error.lookup9999") < log.indexOf("error.lookup.FATL.7"));
		assertTrue(log, log.contains("java.lang.IllegalStateException: boom"));
		assertTrue(log, log.contains("Logged Timestamp :"));
	}
}
