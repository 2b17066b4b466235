/*
 * Runs the library end to end: it loads the stored query file, creates PERSON, inserts three rows
 * with IDs 1 to 3, then gets PersonDAO through its env entry and prints the London rows.
 */
package com.ibm.core.example;

import com.ibm.core.dev.DAOFactory;
import com.ibm.core.dev.db.DBUtil;
import com.ibm.core.plugin.Config;

import java.util.Arrays;

/**
 * Example of the library's use, on the test-scope JNDI and H2 stand-ins: run
 * with <code>mvn -q test-compile exec:java</code>.
 * 
 */
public class Example {

	private static final String DS = "jdbc/backend";

	public static void main(String[] args) throws Exception {
		// The config must be loaded before dao.find runs, because find looks up findPersonsByCity
		// by name.
		Config.getInstance().loadConfigFile(
				"src/test/resources/storedqueries.xml");
		DBUtil.i.executeUpdate(DS, "CREATE TABLE PERSON (ID INT, NAME "
				+ "VARCHAR(20), CITY VARCHAR(20))", null);
		String[][] persons = { { "Ada", "London" }, { "Grace", "New York" },
				{ "Alan", "London" } };
		for (int i = 0; i < persons.length; i++) {
			DBUtil.i.executeUpdate(DS, "INSERT INTO PERSON VALUES (?, ?, ?)",
					Arrays.asList(new Object[] { Integer.valueOf(i + 1),
							persons[i][0], persons[i][1] }));
			System.out.println("inserted " + (i + 1) + " " + persons[i][0]
					+ " " + persons[i][1]);
		}
		// The cast holds because env/personDAO names the PersonDAO class.
		PersonDAO dao = (PersonDAO) DAOFactory.getDAO("env/personDAO");
		System.out.println("findPersonsByCity London:");
		System.out.println(dao.find("findPersonsByCity", "London"));
	}
}
