/*
 * Tests DBUtil's update and query calls on jdbc/backend, against a PERSON table rebuilt before
 * every test with two London rows. Query rows come back as maps keyed by column name, or as DTOs
 * of a named class.
 */
package com.ibm.core.dev.db;

import static org.junit.Assert.assertEquals;

import com.ibm.core.exception.AppLevelException;
import com.ibm.core.exception.SysLevelException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class DBUtilTest {

	private static final String DS = "jdbc/backend";

	/**
	 * A caller's DTO, filled through its setters.
	 */
	public static class Person {
		private String id;
		private String name;

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	@Before
	public void createTable() throws Exception {
		// Dropping first keeps each test independent: rows added by an earlier test, such as Grace
		// with ID 3, are gone.
		DBUtil.i.executeUpdate(DS, "DROP TABLE IF EXISTS PERSON", null);
		DBUtil.i.executeUpdate(DS, "CREATE TABLE PERSON (ID INT, NAME "
				+ "VARCHAR(20), CITY VARCHAR(20))", null);
		insert(1, "Ada", "London");
		insert(2, "Alan", "London");
	}

	private void insert(int id, String name, String city) throws Exception {
		DBUtil.i.executeUpdate(DS, "INSERT INTO PERSON VALUES (?, ?, ?)",
				Arrays.asList(new Object[] { Integer.valueOf(id), name,
						city }));
	}

	@Test
	public void executeUpdateInsertsRows() throws Exception {
		insert(3, "Grace", "New York");
		List rows = DBUtil.i.executeQuery(DS,
				"SELECT NAME FROM PERSON WHERE ID = 3", null);
		assertEquals("Grace", ((Map) rows.get(0)).get("NAME"));
	}

	@Test
	public void executeQueryGivesRowsAsMaps() throws Exception {
		// This overload supplies the value for the single ? placeholder ahead of the null DTO
		// class name.
		List rows = DBUtil.i.executeQuery(DS,
				"SELECT ID, NAME FROM PERSON WHERE CITY = ? ORDER BY ID",
				"London", null);
		assertEquals(2, rows.size());
		Map row = (Map) rows.get(1);
		// The INT column comes back as the string "2", so row map values are compared as text.
		assertEquals("2", row.get("ID"));
		assertEquals("Alan", row.get("NAME"));
		assertEquals(2, DBUtil.i.executeQuery(DS, "SELECT * FROM PERSON",
				null).size());
	}

	@Test
	public void executeQueryFillsDtosThroughSetters() throws Exception {
		// The lower-case column labels line up with Person's setId and setName, and only those two
		// fields are checked.
		List rows = DBUtil.i.executeQuery(DS,
				"SELECT id, name, city FROM PERSON ORDER BY ID", Person.class
						.getName());
		Person p = (Person) rows.get(1);
		assertEquals("2", p.id);
		assertEquals("Alan", p.name);
	}

	@Test
	public void replaceQueryParametersInOrderAndLiterally() {
		// Placeholders are filled left to right, and the dollar sign and backslash in the value
		// reach the SQL unchanged.
		assertEquals("SELECT * FROM T WHERE A = 1 AND B = a$1\\b",
				DBUtil.i.replaceQueryParameters(
						"SELECT * FROM T WHERE A = ? AND B = ?", Arrays
								.asList(new Object[] { Integer.valueOf(1),
										"a$1\\b" })));
	}

	@Test(expected = AppLevelException.class)
	public void unknownDtoClass() throws Exception {
		DBUtil.i.executeQuery(DS, "SELECT * FROM PERSON", "no.such.Dto");
	}

	/**
	 * A database error arrives unchecked as SysLevelException, unlike the AppLevelException for an
	 * unknown DTO class.
	 */
	@Test(expected = SysLevelException.class)
	public void badSql() throws Exception {
		DBUtil.i.executeQuery(DS, "SELECT * FROM NO_SUCH_TABLE", null);
	}
}
