package com.dalrario.datasource.sap;

import com.enterprisehorizons.data.IDataEnumerator;
import com.enterprisehorizons.exception.EHRuntimeException;
import com.enterprisehorizons.util.Logger;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;
import com.dalrario.sap.util.MDXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This stands as MDX datadriver for SAP<br/>
 */
public class MDXDataDriver extends BaseSAPDataDriver {

	/**
	 * MDX dataenumerator
	 */
	private MDXDataEnumerator dataEnumerator = null;

	/**
	 * Prepares the driver for given datasource<br/>
	 * 
	 * @param dataSource
	 */
	public MDXDataDriver(MDXDataSource dataSource) {
		super(dataSource);
	}

	/**
	 * Returns the list of records of the MDX query
	 * 
	 * @return Returns the list of records of the query
	 */
	public List getData() {
		MDXDataSource dataSource = (MDXDataSource) getDataSource();

		List records = null;
		try {
			// The query runs again on every call, and a null function leaves the result null
			// rather than an empty list.
			JCoFunction jcoFunction = MDXUtils.executeQuery(dataSource
					.getDestinationName(), dataSource.getMdxQuery());

			if (jcoFunction != null) {
				JCoTable jcoHeaderTable = jcoFunction.getTableParameterList()
						.getTable(HEADER);
				int noOfColumns = jcoHeaderTable.getNumRows();

				JCoTable jcoTable = jcoFunction.getTableParameterList()
						.getTable(DATA);
				int noOfRecords = jcoTable.getNumRows();

				if (Logger.isInfoEnabled(MDXDataDriver.class))
					Logger.info("No Of Rows = [" + noOfRecords / noOfColumns
							+ "], No Of Columns = [" + noOfColumns
							+ "]  for query =[" + dataSource.getMdxQuery()
							+ "]", MDXDataDriver.class);
				// The data table holds one row per cell, so a result of 3 records by 4 columns
				// arrives as 12 rows, and COLUMN gives each cell's position within its record.
				if (noOfRecords > 0) {

					records = new ArrayList(noOfRecords / noOfColumns / 2);
					int index = 0;
					Object[] record = null;

					do {
						// A column index of 0 opens a new record and later cells fill the record
						// opened last, so the rows must start with column 0 and arrive in column
						// order.
						index = jcoTable.getInt(COLUMN);
						if (index == 0) {
							record = new Object[noOfColumns];
							records.add(record);
						}
						record[index] = jcoTable
								.getString(DATA);
					} while (jcoTable.nextRow());
				}
			}
		} catch (Throwable t) {
			// Framework exceptions pass through unchanged, while anything else, Errors included,
			// is wrapped with the query text.
			if (t instanceof EHRuntimeException) {
				throw (EHRuntimeException) t;
			}
			throw new EHRuntimeException("Error ["
					+ t.getLocalizedMessage()
					+ "] occurred while executing the MDX query = ["
					+ dataSource.getMdxQuery() + "]", t);
		}

		return records;
	}

	/**
	 * It provides the enumerator instance for MDX records
	 */
	public IDataEnumerator getDataEnumerator() {
		// The enumerator runs the query when it is built, so the query runs once per enumerator
		// and not once per call.
		if (dataEnumerator == null) {
			dataEnumerator = new MDXDataEnumerator();
		}
		return dataEnumerator;
	}

	/**
	 * Releases all binded resources
	 */
	@Override
	public void close() {
		// Dropping the enumerator means the next getDataEnumerator call runs the query again.
		if (dataEnumerator != null) {
			dataEnumerator.close();
			dataEnumerator = null;
		}
		super.close();
	}

	/**
	 * This act's as enumerator for MDX records<br/>
	 * 
	 */
	class MDXDataEnumerator implements IDataEnumerator {

		/**
		 * Jco table object to keep the MDX query results in sap format
		 */
		private JCoTable jcoTable;

		/**
		 * Keeps table column count
		 */
		private int noOfColumns = 0;

		/**
		 * Holds current column data
		 */
		private Object[] columnData = null;

		/**
		 * Flag to indicate the function called first time;
		 */
		boolean firstCall = true;

		/**
		 * Create a new MDXDataEnumerator
		 */
		private MDXDataEnumerator() {
			// When the query returns no function, jcoTable stays null and hasMoreElements always
			// answers false.
			MDXDataSource dataSource = (MDXDataSource) getDataSource();
			JCoFunction jcoFunction = MDXUtils.executeQuery(dataSource
					.getDestinationName(), dataSource.getMdxQuery());

			if (jcoFunction != null) {
				noOfColumns = jcoFunction.getTableParameterList().getTable(
						HEADER).getNumRows();
				jcoTable = jcoFunction.getTableParameterList().getTable(
						DATA);
			}
		}

		/**
		 * Returns true if exists else return false
		 * 
		 * @see IDataEnumerator#hasMoreElements()
		 */
		public boolean hasMoreElements() {
			if(jcoTable != null)
			{
				// The table cursor is taken to start on the first row, so the first call only
				// checks for rows and every later call moves the cursor forward.
				if(firstCall)
				{
					firstCall = false;
					return jcoTable.getNumRows() > 0;
				}
				return jcoTable.nextRow();
			}
			return false;
		}

		/**
		 * Returns next element if exists
		 * 
		 * @see IDataEnumerator#nextElement()
		 */
		public Object nextElement() {
			columnData = new Object[noOfColumns];
			for (int iCol = 0; iCol < noOfColumns; iCol++) {
				// Each record spans noOfColumns consecutive rows, and the cursor advances before
				// every cell after the first, leaving it on the record's last row for the next
				// hasMoreElements call.
				if(iCol != 0)
				{
					hasMoreElements();
				}
				columnData[iCol] = jcoTable.getString(DATA);
			}
			return columnData;
		}

		/**
		 * Release held resources
		 */
		public void close() {
			jcoTable = null;
			firstCall = true;
		}
	}
}
