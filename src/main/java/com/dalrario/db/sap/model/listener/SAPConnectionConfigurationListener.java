/*
 * Listens to CRUD events on stored models and keeps the SAP destination registry in step with
 * connection records. Each after-create or after-update event for a SAPConnectionConfiguration
 * registers that destination through SAPServerUtils, and each after-delete event unregisters it.
 * The other hooks pass the bean back unchanged. Every hook returns the same bean it received, so
 * the maintenance chain gets back what it passed in.
 */
package com.dalrario.db.sap.model.listener;

import com.enterprisehorizons.db.model.BaseModel;
import com.dalrario.db.sap.model.SAPConnectionConfiguration;
import com.dalrario.magma.dbadmin.IModelMaintenance;
import com.dalrario.magma.dbadmin.ModelMaintenanceBean;
import com.dalrario.sap.util.SAPServerUtils;

/**
 * This class is basically used for registering the sap connection configuration
 * details whenever the corresponding crud operation is performed<br/>
 */
public class SAPConnectionConfigurationListener implements IModelMaintenance {

	/**
	 * Registers the sap connection configuration
	 * 
	 * @see com.dalrario.magma.dbadmin.IModelMaintenance#afterCreate(com.dalrario.magma.dbadmin.ModelMaintenanceBean)
	 */
	public ModelMaintenanceBean afterCreate(ModelMaintenanceBean modelMaintenace) {
		// A null bean is passed back as-is, with nothing registered.
		if (modelMaintenace != null) {
			BaseModel model = modelMaintenace.getBaseModel();
			// Events for any other model type are ignored, so one listener can be attached without
			// filtering by the caller.
			if (model instanceof SAPConnectionConfiguration) {
				SAPServerUtils
						.registerDestination((SAPConnectionConfiguration) model);
			}
		}
		// The bean is returned even when nothing was registered, so later steps still get it.
		return modelMaintenace;
	}

	/**
	 * Un-registers the sap connection configuration
	 * 
	 * @see com.dalrario.magma.dbadmin.IModelMaintenance#afterDelete(com.dalrario.magma.dbadmin.ModelMaintenanceBean)
	 */
	public ModelMaintenanceBean afterDelete(ModelMaintenanceBean modelMaintenace) {
		if (modelMaintenace != null) {
			BaseModel model = modelMaintenace.getBaseModel();
			// Only SAP connection models trigger removal; other deleted models have no destination
			// to drop.
			if (model instanceof SAPConnectionConfiguration) {
				SAPServerUtils
						.unRegisterDestination((SAPConnectionConfiguration) model);
			}
		}
		return modelMaintenace;
	}

	/**
	 * @see com.dalrario.magma.dbadmin.IModelMaintenance#afterUpdate(com.dalrario.magma.dbadmin.ModelMaintenanceBean)
	 */
	public ModelMaintenanceBean afterUpdate(ModelMaintenanceBean modelMaintenace) {
		// An update reuses the create path, so the edited record's settings are registered again
		// under its destination.
		afterCreate(modelMaintenace);
		return modelMaintenace;
	}

	/**
	 * @see com.dalrario.magma.dbadmin.IModelMaintenance#afterRead(com.dalrario.magma.dbadmin.ModelMaintenanceBean)
	 */
	public ModelMaintenanceBean afterRead(ModelMaintenanceBean modelMaintenace) {
		// Reads need no registry change, so the bean passes straight through.
		return modelMaintenace;
	}

	/**
	 * @see com.dalrario.magma.dbadmin.IModelMaintenance#beforeCreate(com.dalrario.magma.dbadmin.ModelMaintenanceBean)
	 */
	public ModelMaintenanceBean beforeCreate(ModelMaintenanceBean modelMaintenace) {
		// Before-hooks do nothing, because registering only makes sense once the create, delete or
		// update has succeeded.
		return modelMaintenace;
	}

	/**
	 * @see com.dalrario.magma.dbadmin.IModelMaintenance#beforeDelete(com.dalrario.magma.dbadmin.ModelMaintenanceBean)
	 */
	public ModelMaintenanceBean beforeDelete(ModelMaintenanceBean modelMaintenace) {
		return modelMaintenace;
	}

	/**
	 * @see com.dalrario.magma.dbadmin.IModelMaintenance#beforeRead(com.dalrario.magma.dbadmin.ModelMaintenanceBean)
	 */
	public ModelMaintenanceBean beforeRead(ModelMaintenanceBean modelMaintenace) {
		return modelMaintenace;
	}

	/**
	 * @see com.dalrario.magma.dbadmin.IModelMaintenance#beforeUpdate(com.dalrario.magma.dbadmin.ModelMaintenanceBean)
	 */
	public ModelMaintenanceBean beforeUpdate(ModelMaintenanceBean modelMaintenace) {
		return modelMaintenace;
	}
}
