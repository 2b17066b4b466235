package com.ibm.core.dev.db;

import com.ibm.core.dev.ServiceLocator;
import com.ibm.core.exception.DAOException;
import com.ibm.core.exception.SysLevelException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Utility class which provide methods to connects to database and its services
 * by database connection pooling
 * 
 * 
 */
public class DAOUtil {
	private static DataSource getDataSource(String dsName)
			throws SysLevelException, NamingException {

		// Data sources go through the locator cache, so each name reaches JNDI once until
		// clearCache runs.
		return (DataSource) ServiceLocator.getInstance().lookup(dsName);
	}

	/**
	 * 
	 * Returns connection object from data source name
	 */
	public static Connection getDBConnection(String source)
			throws DAOException, SysLevelException {
		try {
			// Each call takes a new connection from the pool. The caller owns it and must hand it
			// to closeConnection.
			return getDataSource(source).getConnection();
		} catch (SQLException se) {
			throw new DAOException(
					"SQL Exception while getting DB connection : \n" + se);
		} catch (NamingException e) {
			throw new SysLevelException(e);
		}
	}

	/**
	 * 
	 * Close the connection
	 */
	public static void closeConnection(Connection dbConnection)
			throws DAOException {
		try {
			// This skips null and already-closed connections, so it can run in a finally block
			// after a partial setup.
			if (dbConnection != null && !dbConnection.isClosed())
				dbConnection.close();
		} catch (SQLException se) {
			throw new DAOException(
					"SQL Exception while closing DB connection : \n" + se);
		}

	}

	/**
	 * Close the result set returned by jdbc, if any.
	 */
	public static void closeResultSet(ResultSet result) throws DAOException {
		try {
			// A null result set is allowed, so finally blocks may call this when the query never
			// ran.
			if (result != null) {
				result.close();
			}
		} catch (SQLException se) {
			throw new DAOException(
					"SQL Exception while closing Result Set : \n" + se);
		}

	}

	/**
	 * 
	 * Close the associated parameter-batched SQL statements with a database
	 * connection
	 */
	public static void closeStatement(PreparedStatement stmt)
			throws DAOException {
		try {
			if (stmt != null)
				stmt.close();
		} catch (SQLException se) {
			throw new DAOException("SQL Exception while closing Statement : \n"
					+ se);
		}
	}
}
