package com.dalrario.datasource.sap;

import java.io.Serializable;

/**
 * This is the base class for all sap data sources<br/>
 */
public abstract class BaseSAPDataSource implements Serializable {

    /**
     * JCo destination name
     */
    private String destinationName = null;

    /**
     * Gets the destination name
     * 
     * @return Returns the destinationName
     */
    public String getDestinationName() {
        return destinationName;
    }

    /**
     * Sets the destinationName
     * 
     * @param destinationName The destinationName to set.
     */
    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }
}
