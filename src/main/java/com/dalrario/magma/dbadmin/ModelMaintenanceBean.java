package com.dalrario.magma.dbadmin;

import com.enterprisehorizons.db.model.BaseModel;

/**
 * Holds the model that the DB admin acts on<br/>
 */
public class ModelMaintenanceBean {

	/**
	 * Model
	 */
	private BaseModel baseModel = null;

	/**
	 * Constructs new ModelMaintenanceBean for given model
	 * 
	 * @param baseModel
	 */
	public ModelMaintenanceBean(BaseModel baseModel) {
		this.baseModel = baseModel;
	}

	/**
	 * Gets the model
	 * 
	 * @return Returns the baseModel
	 */
	public BaseModel getBaseModel() {
		return baseModel;
	}
}
