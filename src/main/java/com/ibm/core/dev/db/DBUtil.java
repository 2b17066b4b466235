package com.ibm.core.dev.db;

import com.ibm.core.exception.AppLevelException;
import com.ibm.core.exception.SysLevelException;
import com.ibm.core.plugin.Config;
import com.ibm.core.plugin.StoredQuery;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.apache.log4j.Logger;

/**
 * Utility class used as findQry or updateQry
 * 
 */
public class DBUtil {

	/**
	 * This is a shared instance with no fields. Every method works only from its arguments and
	 * Config.
	 */
	public static final DBUtil i = new DBUtil();

	/**
	 * 
	 * Private constructor: the shared instance is {@link #i}
	 */
	private DBUtil() {
	}

	/**
	 * 
	 * Returns query as a StoredQuery object for a given one
	 */
	public StoredQuery getStoredQuery(String queryName) {
		return Config.getInstance().getQueryString(queryName);
	}

	/**
	 * 
	 * Returns datasource url
	 */
	public String getdataSrcUrl(StoredQuery qry) {
		return Config.getInstance().getDataSource(qry);
	}

	/**
	 * 
	 * Executes an SQL statement without parameters.
	 * 
	 * @param dataSourceName
	 * @param sql
	 * @param dtoClassName
	 * @throws SysLevelException
	 * @throws AppLevelException
	 */
	public List executeQuery(String dataSourceName, String sql,
			String dtoClassName) throws SysLevelException, AppLevelException {
		// An empty list binds nothing, so sql must contain no placeholders.
		return this.executeQuery(dataSourceName, sql, new LinkedList(),
				dtoClassName);
	}

	/**
	 * 
	 * Executes an SQL statement with a single parameter.
	 * 
	 * @param dataSourceName
	 * @param sql
	 * @param param0
	 * @param dtoClassName
	 * @throws SysLevelException
	 * @throws AppLevelException
	 */
	public List executeQuery(String dataSourceName, String sql, Object param0,
			String dtoClassName) throws SysLevelException, AppLevelException {
		List paramList = new LinkedList();
		paramList.add(param0);
		return this.executeQuery(dataSourceName, sql, paramList, dtoClassName);
	}

	/**
	 * 
	 * Executes an SQL statement that returns List db values.
	 * 
	 * @param dataSourceName
	 * @param sql
	 * @param paramList
	 * @param dtoClassName
	 * @throws SysLevelException
	 * @throws AppLevelException
	 */
	public List executeQuery(String dataSourceName, String sql,
			List paramList, String dtoClassName) throws SysLevelException,
			AppLevelException {
		List recordList = null;
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			conn = DAOUtil.getDBConnection(dataSourceName);
			pstmt = conn.prepareStatement(sql);
			// JDBC parameter indexes start at 1, and list order must match placeholder order.
			// Unlike executeUpdate, paramList may not be null here.
			int i = 1;
			Iterator it = paramList.iterator();
			while (it.hasNext()) {
				pstmt.setObject(i++, it.next());
			}
			rs = pstmt.executeQuery();
			// A null class name yields one LinkedHashMap per row keyed by column name. Otherwise
			// each row becomes one DTO instance.
			if (dtoClassName == null) {
				recordList = createRecordList(rs);
			} else {
				recordList = createRecordList(rs, dtoClassName);
			}
			return recordList;
		} catch (SQLException e) {
			throw new SysLevelException(e);
		} catch (AppLevelException appEx) {
			// DTO mapping failures pass through unchanged; only SQL errors are wrapped.
			throw appEx;
		} finally {
			// Resources close in reverse order of opening. Each close ignores null, so this still
			// runs when the connection was never obtained.
			DAOUtil.closeResultSet(rs);
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * 
	 * Executes an imperative SQL statement
	 * 
	 * @param dataSourceName
	 * @param sql
	 * @param paramList
	 * @throws SysLevelException
	 * @throws AppLevelException
	 */
	public void executeUpdate(String dataSourceName, String sql, List paramList)
			throws SysLevelException, AppLevelException {

		Connection conn = null;
		PreparedStatement pstmt = null;

		try {

			conn = DAOUtil.getDBConnection(dataSourceName);
			pstmt = conn.prepareStatement(sql);
			int i = 1;
			// A null list here means the statement has no parameters.
			if (paramList != null) {
				Iterator it = paramList.iterator();
				while (it.hasNext()) {
					pstmt.setObject(i++, it.next());
				}
			}
			// No commit or rollback is issued here, so the connection's own commit mode decides
			// whether the change persists.
			pstmt.executeUpdate();
		} catch (SQLException e) {
			throw new SysLevelException(e);
		} finally {
			DAOUtil.closeStatement(pstmt);
			DAOUtil.closeConnection(conn);
		}
	}

	/**
	 * 
	 * Creates a List that contains linkedHashMap(rs's content) that represents
	 * all rows of a ResultSet.
	 */
	private List createRecordList(ResultSet rs) throws SQLException {
		List recordList = new LinkedList();
		Map item = null;
		ResultSetMetaData rsmd = rs.getMetaData();
		int columnCount = rsmd.getColumnCount();
		while (rs.next()) {
			// The map keeps select-list order. Every value is read with getString, so numbers
			// arrive as text and SQL NULL as null. A repeated column name keeps only the last
			// value.
			item = new LinkedHashMap(columnCount);
			for (int i = 1; i <= columnCount; i++) {
				String columnName = rsmd.getColumnName(i);
				String columnValue = rs.getString(i);
				item.put(columnName, columnValue);
			}
			recordList.add(item);
		}
		return recordList;
	}

	private static final Logger LOGGER = Logger.getLogger(DBUtil.class);

	/**
	 * 
	 * Creates a List that contains dto objects for all rows of a ResultSet.
	 */
	private List createRecordList(ResultSet rs, String dtoClassName)
			throws AppLevelException, SQLException {
		List recordList = new LinkedList();
		Object o = null;
		try {
			ResultSetMetaData rsmd = rs.getMetaData();
			int columnCount = rsmd.getColumnCount();
			while (rs.next()) {
				// A new instance is created per row, so the class needs a public no-argument
				// constructor.
				o = Class.forName(dtoClassName).newInstance();
				for (int i = 1; i <= columnCount; i++) {
					String columnName = rsmd.getColumnName(i);
					String columnValue = rs.getString(i);
					// Only methods declared on the DTO class itself are searched, so inherited
					// setters are never used. Columns with no matching setter are skipped without
					// error.
					resolveAccessor(o.getClass().getDeclaredMethods(),
							columnName, columnValue, o);
				}
				recordList.add(o);
			}
			return recordList;
		} catch (ClassNotFoundException ce) {
			LOGGER.error("Exception occurred while created DTO instance \n",
					ce);
			throw new AppLevelException(ce);
		} catch (IllegalAccessException iae) {
			LOGGER.error("Exception occurred while created DTO instance \n",
					iae);
			throw new AppLevelException(iae);
		} catch (InstantiationException ie) {
			LOGGER.error("Exception occurred while created DTO instance \n",
					ie);
			throw new AppLevelException(ie);
		}

	}

	/**
	 * 
	 * Sets values for args in a DTO
	 */
	private void resolveAccessor(Method[] m, String colName, String colValue,
			Object o) throws AppLevelException {
		String methodName = null;
		for (int i = 0; i < m.length; i++) {
			try {
				methodName = m[i].getName();
				// The setter name is "set" plus the column name, ignoring case. For example,
				// column USER_ID matches setUser_Id, not setUserId. The first match wins, and it
				// must accept a single String.
				if (methodName.startsWith("set")
						&& methodName.substring(3, methodName.length())
								.equalsIgnoreCase(colName)) {
					m[i].invoke(o, new Object[] { colValue });
					break;
				}
			} catch (IllegalAccessException ae) {
				LOGGER.error("Failed to access Method in DTO object /n", ae);
				throw new AppLevelException(ae);
			} catch (InvocationTargetException ite) {
				LOGGER.error("Failed to access Method in DTO object /n", ite);
				throw new AppLevelException(ite);
			}
		}
	}

	/**
	 * 
	 * Utility replaceQueryParameters()on DBUtil class which replaces all
	 * occurrences of "?" in <code>sql</code> with an param value. The method
	 * replaces the placeholders by fetching the param values in same order in
	 * whihc they have been added in sql.
	 * 
	 * @param sql
	 * @param params
	 * @return sql with all instances of "?" replaced by
	 *         <code>params.get(i).toString()</code> in the same order
	 *         in which the params have been set.
	 */
	public String replaceQueryParameters(String sql, List params) {
		// Each "?" takes the next param's toString(), left to right, and quoteReplacement keeps
		// "$" and "\" literal. For example, "a=? and b=?" with [1, "x"] gives "a=1 and b=x". Extra
		// params are ignored, leftover placeholders stay, and a null param throws
		// NullPointerException.
		for (int i = 0; i < params.size(); i++) {
			if (sql.indexOf("?") != -1) {
				sql = sql.replaceFirst("\\?",
						Matcher.quoteReplacement(params.get(i).toString()));
			}
		}
		return sql;
	}
}
