package com.ibm.core.plugin;

/**
 * storedQuery props class
 * 
 * A named SQL query bound to a data source name.
 */
public class StoredQuery {

	/**
	 * The name is the lookup key in StoredQueries.
	 */
	private String name = null;
	private String datasource = null;
	private String sql = null;

	/**
	 * Sets SQL query name.
	 */
	public void setName(String name) {
		this.name = name;
	}// 'name' is the queryname

	/**
	 * Sets SQL query datasource.
	 */
	public void setDatasource(String datasource) {
		// This must match a datasource name attribute, or Config.getDataSource throws
		// NullPointerException.
		this.datasource = datasource;
	}

	/**
	 * Sets SQL query string.
	 */
	public void setQuery(String sql) {
		// This is set from the query child element's text.
		this.sql = sql;
	}

	/**
	 * @return SQL query name. 
	 */
	public String getName() {
		return name;
	}// 'name' is the queryname

	/**
	 * @return SQL query datasource. 
	 */
	public String getDatasource() {
		return datasource;
	}

	/**
	 * @return SQL query string. 
	 */
	public String getQuery() {
		return sql;
	}
}
