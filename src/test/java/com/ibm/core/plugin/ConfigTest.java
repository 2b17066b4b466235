/*
 * Loads storedqueries.xml into the Config singleton and checks that the findPersonsByCity query
 * yields its SQL text and the JNDI name of its data source.
 */
package com.ibm.core.plugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConfigTest {

	@Test
	public void storedQueryAndItsDataSourcePath() throws Exception {
		Config config = Config.getInstance();
		config.loadConfigFile("src/test/resources/storedqueries.xml");
		StoredQuery qry = config.getQueryString("findPersonsByCity");
		assertEquals(
				"SELECT ID, NAME, CITY FROM PERSON WHERE CITY = ? ORDER BY ID",
				qry.getQuery());
		assertEquals("jdbc/backend", config.getDataSource(qry));
	}
}
