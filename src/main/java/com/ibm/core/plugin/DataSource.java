package com.ibm.core.plugin;

/**
 * DataSource props class.
 * 
 */
public class DataSource {
	private String dsName = null;
	private String dsPath = null;

	/**
	 * Sets DataSource name.
	 */
	public void setName(String name) {
		// This name is the key in DataSources, so a repeated name replaces the earlier entry.
		this.dsName = name;
	}

	/**
	 * Sets DataSource path.
	 */
	public void setPath(String path) {
		// This is set from the path child element's text.
		this.dsPath = path;
	}

	/**
	 * @return DataSource name. 
	 */
	public String getName() {
		return dsName;
	}

	/**
	 * @return DataSource path.
	 */
	public String getPath() {
		return dsPath;
	}

}
