package com.ibm.core.plugin;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.digester.Digester;
import org.xml.sax.SAXException;

/**
 * Config parser.
 * 
 */

public class Config {

	/**
	 * This is created on the first getInstance call. The getters throw NullPointerException until
	 * loadConfigFile has run.
	 */
	private static Config _instance = null;
	private StoredQueries storedQueries = null;

	/**
	 * @return underlying object class <code>Config</code>. 
	 */
	public static Config getInstance() {

		if (_instance == null) {
			_instance = new Config();
		}
		return _instance;
	}


	/**
	 * Loads and parses the configuration file. The config file should have all
	 * 			descriptions about DataSources and SQL queries.
	 */
	public void loadConfigFile(String confFile) throws IOException,
			SAXException {

		// Create a digester.
		Digester digester = new Digester();
		digester.setValidating(false);
		// Do not resolve external entities.
		try {
			// External entities are disabled so the file cannot pull in other files or URLs. A
			// parser lacking these features fails the load as a SAXException.
			digester.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			digester.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
		// Rule paths are matched from the root. The storedqueries element becomes the object that
		// parse returns.
		digester
				.addObjectCreate(
						"storedqueries",
						StoredQueries.class);

		// digester rule for DataSources.
		digester
				.addObjectCreate(
						"storedqueries/datasources",
						DataSources.class);

		// digester rule for DataSource.
		digester.addObjectCreate("storedqueries/datasources/datasource",
				DataSource.class);
		// The name attribute is passed to setName. That name later becomes the key in DataSources.
		digester.addSetProperties("storedqueries/datasources/datasource",
				"name", "name");
		digester.addBeanPropertySetter(
				"storedqueries/datasources/datasource/path", "path");
		// addSetNext fires when the element ends, after path is set, so the entry is complete when
		// it is added.
		digester.addSetNext("storedqueries/datasources/datasource",
				"addDataSource");
		digester.addSetNext("storedqueries/datasources", "addDataSources");

		// digester rule for StoredQueries.

		digester.addObjectCreate("storedqueries/storedquery",
				StoredQuery.class);
		digester.addSetProperties("storedqueries/storedquery", "name", "name");
		digester.addSetProperties("storedqueries/storedquery", "datasource",
				"datasource");
		digester.addBeanPropertySetter("storedqueries/storedquery/query",
				"query");
		digester.addSetNext("storedqueries/storedquery", "addStoredQry");

		File inputFile = new File(confFile);
		FileReader fileReader = new FileReader(inputFile);
		// Each call replaces the whole set of queries and data sources.
		storedQueries = (StoredQueries) digester.parse(fileReader);
	}

	/**
	 * @param qry StoredQuery object. 
	 * @return datasource url string. 
	 */

	public String getDataSource(StoredQuery qry) {
		DataSource ds = storedQueries.getDataSources().getDataSource(
				qry.getDatasource());
		// An unknown data source name leaves ds null, and this line throws NullPointerException.
		return ds.getPath();
	}

	/**
	 * @param qryName query name. 
	 * @return StoredQuery object. 
	 */
	public StoredQuery getQueryString(String qryName) {
		// Returns null for an unknown query name.
		return storedQueries.getStoredQuery(qryName);
	}
}
