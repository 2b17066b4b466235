/*
 * Root object built by Config's digester; it receives one DataSources through addDataSources and
 * each parsed StoredQuery through addStoredQry, and Config later reads queries back by name.
 */
package com.ibm.core.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * StoredQueries class
 * 
 */
public class StoredQueries {

	private DataSources dataSrc = null;

	private ArrayList arStoredQry = null;

	private HashMap haQry = null;

	public StoredQueries() {
		this.arStoredQry = new ArrayList();
		this.haQry = new HashMap();
	}

	public void addDataSources(DataSources dataSrc) {
		this.dataSrc = dataSrc;
	}

	public void addStoredQry(StoredQuery storedQry) {
		this.arStoredQry.add(storedQry);
		// A repeated name replaces the earlier entry in the map, while the list keeps both.
		this.haQry.put(storedQry.getName(), storedQry);
	}

	public DataSources getDataSources() {
		return dataSrc;
	}

	public StoredQuery getStoredQuery(String sqlKey) {
		return (StoredQuery) haQry.get(sqlKey);
	}

	public List getStoredQueryCollection() {
		return this.arStoredQry;
	}

}
