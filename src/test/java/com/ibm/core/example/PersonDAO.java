package com.ibm.core.example;

import com.ibm.core.dev.db.DBUtil;
import com.ibm.core.exception.AppLevelException;
import com.ibm.core.plugin.StoredQuery;

import java.util.List;

/**
 * A caller's DAO, created by DAOFactory from the class name in its JNDI env
 * entry.
 * 
 */
public class PersonDAO {
	/**
	 * 
	 * Runs the stored query with one parameter and returns its rows as maps
	 */
	public List find(String queryName, Object param) throws AppLevelException {
		StoredQuery qry = DBUtil.i.getStoredQuery(queryName);
		// The data source comes from the stored query's configuration, not the caller, and null
		// asks for rows as maps.
		return DBUtil.i.executeQuery(DBUtil.i.getdataSrcUrl(qry), qry
				.getQuery(), param, null);
	}
}
