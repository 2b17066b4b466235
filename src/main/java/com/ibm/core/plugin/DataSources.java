package com.ibm.core.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * DataSources contains HashMap with one <code>DataSource</code> object or more.
 * 
 */
public class DataSources {
	private HashMap haDataSrc = null;

	/**
	 * initializing HashMap.
	 */
	public DataSources() {
		this.haDataSrc = new HashMap();
	}

	/**
	 * @param DataSource object with datasource name and path. 
	 * add datasource to HashMap. 
	 */
	public void addDataSource(DataSource dataSrc) {
		// Entries are keyed by name. A duplicate name replaces the earlier entry, and an entry
		// without a name is stored under a null key.
		haDataSrc.put(dataSrc.getName(), dataSrc);
	}

	/**
	 * @return datasource collection. 
	 */
	public Map getDataSourceCollection() {
		// This returns the live map, so changes by the caller affect lookups.
		return haDataSrc;
	}

	/**
	 * @param string key for datasource in haDataSrc HashMap. 
	 * @return datasource with specific key. 
	 */
	public DataSource getDataSource(String dsKey) {
		return (DataSource) haDataSrc.get(dsKey);
	}

}
