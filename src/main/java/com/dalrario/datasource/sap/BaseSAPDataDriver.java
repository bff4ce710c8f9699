package com.dalrario.datasource.sap;

import com.enterprisehorizons.magma.datamashup.ScriptableDataDriver;
import com.sap.conn.jco.JCoDestination;
import com.dalrario.sap.SAPDestinationManager;
import com.dalrario.sap.util.ISAPConstants;

/**
 * This is the base class for all sap data drivers<br/>
 */
public abstract class BaseSAPDataDriver extends ScriptableDataDriver implements ISAPConstants {

	/**
	 * Destination
	 */
    protected JCoDestination destination = null;

    /**
     * Constructs new BaseSAPDataDriver with given dataSource
     * 
     * @param dataSource
     */
    public BaseSAPDataDriver(BaseSAPDataSource dataSource) {
        super(dataSource);
    }

    /**
     * Gets the destination for jcodestination name
     * 
     * @return Returns the JCo destination instance
     */
    protected JCoDestination getDestination() {
        // Resolves the destination on every call by the data source's destination name, and yields
        // null when that name is not registered with SAPDestinationRegistrar.
        return SAPDestinationManager.getDestination(((BaseSAPDataSource) getDataSource()).getDestinationName());
    }

    /**
     * Begins the transaction
     * 
     * @return Returns true if success else returns false
     */
    protected boolean beginTransaction() {
        // Returns false when the data source has no destination name or the name is not
        // registered; otherwise a JCo stateful context is begun on that destination.
        return SAPDestinationManager.beginTransaction(((BaseSAPDataSource) getDataSource()).getDestinationName());
    }

    /**
     * Ends the transaction
     * 
     * @return Returns true if success else returns false
     */
    protected boolean endTransaction() {
        return SAPDestinationManager.endTransaction(((BaseSAPDataSource) getDataSource()).getDestinationName());
    }

    /**
     * Closes the current instance
     */
    public void close() {
        // Drops the cached destination before the parent releases its own state.
        destination = null;
        super.close();
    }

}
