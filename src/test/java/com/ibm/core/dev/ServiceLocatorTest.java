/*
 * Checks that the ServiceLocator singleton reads JNDI env entries as a string, a boolean and a
 * URL, and that DAOFactory builds an object of the class named in an env entry.
 */
package com.ibm.core.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.core.example.PersonDAO;
import com.ibm.core.exception.DAOException;

import java.net.URL;

import org.junit.Test;

public class ServiceLocatorTest {

	@Test
	public void envEntries() throws Exception {
		ServiceLocator locator = ServiceLocator.getInstance();
		assertEquals("com.ibm.core.example.PersonDAO", locator
				.getEnvEntry("env/personDAO"));
		assertTrue(locator.getBoolean("env/trace"));
		assertEquals(new URL("http://localhost:8080/backend"), locator
				.getUrl("env/home"));
	}

	@Test
	public void daoFromEnvEntry() throws Exception {
		assertTrue(DAOFactory.getDAO("env/personDAO") instanceof PersonDAO);
	}

	/**
	 * An env name with no binding comes back as the checked DAOException.
	 */
	@Test(expected = DAOException.class)
	public void daoFromUnboundEnvEntry() throws Exception {
		DAOFactory.getDAO("env/noSuchDAO");
	}
}
