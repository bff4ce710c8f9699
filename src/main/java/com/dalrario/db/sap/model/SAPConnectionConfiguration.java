/*
 * A settings holder for one named SAP connection: host, client, user, password, language, instance
 * number, trace, pool capacity and free-form custom properties. It has no logic beyond getters and
 * setters. MDXQueryExample fills one and saves it through create(), which is inherited from
 * BaseModel.
 */
package com.dalrario.db.sap.model;

import com.enterprisehorizons.db.model.BaseModel;

/**
 * This class stands as stored sap connection configuration of a JCo destination<br/>
 */
public class SAPConnectionConfiguration extends BaseModel {

    /**
     * MDXQueryExample sets this to "BW" and later looks up its destination by the same string.
     */
    private String name = null;

    /**
     * Stays false until setIsActive(true) is called, as the example does before create().
     */
    private boolean isActive = false;

    private String hostName = null;

    private String client = null;

    private String userName = null;

    /**
     * Holds the string exactly as given; the example passes the output of CryptoUtils.encrypt, not
     * the plain text.
     */
    private String password = null;

    private String sapLanguage = null;

    private String instanceNumber = null;

    private String trace = null;

    /**
     * Boxed, so it can stay null when no capacity is set, while the primitive isActive always has
     * a value.
     */
    private Integer poolCapacity = null;

    private String customProperties = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Named getIsActive rather than isActive, so JavaBeans introspection sees a property called
     * isActive, which pairs with setIsActive.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSapLanguage() {
        return sapLanguage;
    }

    public void setSapLanguage(String sapLanguage) {
        this.sapLanguage = sapLanguage;
    }

    public String getInstanceNumber() {
        return instanceNumber;
    }

    public void setInstanceNumber(String instanceNumber) {
        this.instanceNumber = instanceNumber;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public Integer getPoolCapacity() {
        return poolCapacity;
    }

    public void setPoolCapacity(Integer poolCapacity) {
        this.poolCapacity = poolCapacity;
    }

    public String getCustomProperties() {
        return customProperties;
    }

    public void setCustomProperties(String customProperties) {
        this.customProperties = customProperties;
    }
}
